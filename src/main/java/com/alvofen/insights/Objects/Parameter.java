/*
 * One report parameter: name, caption, type and format, all kept as plain strings with no parsing
 * or validation here.
 */
package com.alvofen.insights.Objects;

import com.squareup.moshi.Json;

public class Parameter {
    /**
     * The keys are lowercase and equal to the field names, so the annotations keep the JSON key
     * fixed even if a field is renamed.
     */
    @Json(name = "paramname")
    private String paramname;
    @Json(name = "paramcaption")
    private String paramcaption;
    @Json(name = "paramtype")
    private String paramtype;
    @Json(name = "paramformat")
    private String paramformat;

    public String getParamname() {
        return paramname;
    }

    public void setParamname(String paramname) {
        this.paramname = paramname;
    }

    public String getParamcaption() {
        return paramcaption;
    }

    public void setParamcaption(String paramcaption) {
        this.paramcaption = paramcaption;
    }

    public String getParamtype() {
        return paramtype;
    }

    public void setParamtype(String paramtype) {
        this.paramtype = paramtype;
    }

    public String getParamformat() {
        return paramformat;
    }

    public void setParamformat(String paramformat) {
        this.paramformat = paramformat;
    }
}
