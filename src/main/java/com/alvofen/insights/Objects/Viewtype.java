/*
 * Package-private model wrapping one viewtype string, so only classes in this package, such as
 * Report, can name it.
 */
package com.alvofen.insights.Objects;

import com.squareup.moshi.Json;

class Viewtype {

    @Json(name = "viewtype")
    private String viewtype;

    public String getViewtype() {
        return viewtype;
    }

    public void setViewtype(String viewtype) {
        this.viewtype = viewtype;
    }

}
