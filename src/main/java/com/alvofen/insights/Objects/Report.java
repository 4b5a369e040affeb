/*
 * Report definition read from lowercase JSON keys that equal the field names. It holds identity
 * and display strings, a list of Viewtype entries, an endpoint string, a list of Parameter entries
 * and five key-name strings. Nothing here validates or combines the fields; callers read them
 * through getters and decide how to use them.
 */
package com.alvofen.insights.Objects;

import com.squareup.moshi.Json;

import java.util.List;

public class Report {

    /**
     * A boxed Integer, so a missing id reads as null.
     */
    @Json(name = "reportid")
    private Integer reportid;
    @Json(name = "reporticon")
    private String reporticon;
    @Json(name = "reportname")
    private String reportname;
    @Json(name = "reportdescription")
    private String reportdescription;
    /**
     * Null when the key is absent. Viewtype is package-private, so code outside this package can
     * hold these elements but cannot name their type.
     */
    @Json(name = "viewtypes")
    private List<Viewtype> viewtypes = null;
    /**
     * Stored exactly as received; this class builds no URL from it.
     */
    @Json(name = "endpoint")
    private String endpoint;
    /**
     * Null rather than empty when the report has no parameters key; each entry carries name,
     * caption, type and format strings.
     */
    @Json(name = "parameters")
    private List<Parameter> parameters = null;
    /**
     * This field and the four key fields below are stored as plain strings and never checked
     * against any data here.
     */
    @Json(name = "datadimension")
    private String datadimension;
    @Json(name = "datadescriptkey")
    private String datadescriptkey;
    @Json(name = "datavaluekey")
    private String datavaluekey;
    @Json(name = "d3descriptkey")
    private String d3descriptkey;
    @Json(name = "d3datakey")
    private String d3datakey;

    public Integer getReportid() {
        return reportid;
    }

    public void setReportid(Integer reportid) {
        this.reportid = reportid;
    }

    public String getReporticon() {
        return reporticon;
    }

    public void setReporticon(String reporticon) {
        this.reporticon = reporticon;
    }

    public String getReportname() {
        return reportname;
    }

    public void setReportname(String reportname) {
        this.reportname = reportname;
    }

    public String getReportdescription() {
        return reportdescription;
    }

    public void setReportdescription(String reportdescription) {
        this.reportdescription = reportdescription;
    }

    public List<Viewtype> getViewtypes() {
        return viewtypes;
    }

    public void setViewtypes(List<Viewtype> viewtypes) {
        this.viewtypes = viewtypes;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<Parameter> parameters) {
        this.parameters = parameters;
    }

    public String getDatadimension() {
        return datadimension;
    }

    public void setDatadimension(String datadimension) {
        this.datadimension = datadimension;
    }

    public String getDatadescriptkey() {
        return datadescriptkey;
    }

    public void setDatadescriptkey(String datadescriptkey) {
        this.datadescriptkey = datadescriptkey;
    }

    public String getDatavaluekey() {
        return datavaluekey;
    }

    public void setDatavaluekey(String datavaluekey) {
        this.datavaluekey = datavaluekey;
    }

    public String getD3descriptkey() {
        return d3descriptkey;
    }

    public void setD3descriptkey(String d3descriptkey) {
        this.d3descriptkey = d3descriptkey;
    }

    public String getD3datakey() {
        return d3datakey;
    }

    public void setD3datakey(String d3datakey) {
        this.d3datakey = d3datakey;
    }
}
