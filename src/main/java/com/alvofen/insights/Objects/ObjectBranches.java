/*
 * Branch-list response bound by Moshi: MESSAGE and STATUS strings and a DATA list of SingleBranch
 * records.
 */
package com.alvofen.insights.Objects;

import com.squareup.moshi.Json;

import java.util.List;

public class ObjectBranches {

    @Json(name = "MESSAGE")
    private String mESSAGE;
    @Json(name = "STATUS")
    private String sTATUS;
    /**
     * Left null when DATA is absent, so check before iterating over branches.
     */
    @Json(name = "DATA")
    private List<SingleBranch> dATA = null;

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public List<SingleBranch> getDATA() {
        return dATA;
    }

    public void setDATA(List<SingleBranch> dATA) {
        this.dATA = dATA;
    }
}
