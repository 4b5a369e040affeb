/*
 * Top-level JSON object read by Moshi; callers go from its categories into Category and Report.
 */
package com.alvofen.insights.Objects;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * The getUserReports answer, bound by Moshi: the report categories.
 */
public class Response {

    @Json(name = "categories")
    private List<Category> categories = null;

    public List<Category> getCategories() {
        return categories;
    }

}
