/*
 * Holds one category's name and its reports, filled by Moshi from the JSON keys given in @Json.
 */
package com.alvofen.insights.Objects;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * One report category of getUserReports, bound by Moshi.
 */
public class Category {

    @Json(name = "catname")
    private String catname;

    @Json(name = "reports")
    private List<Report> reports = null;

    public String getCatname() {
        return catname;
    }

    public List<Report> getReports() {
        return reports;
    }

}
