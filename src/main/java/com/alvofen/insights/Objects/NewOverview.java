/*
 * Overview response bound by Moshi: MESSAGE and STATUS strings plus a DATA list of OverviewItem
 * rows whose VALUE is an Integer.
 */
package com.alvofen.insights.Objects;

import com.squareup.moshi.Json;

import java.util.List;

public class NewOverview {

    @Json(name = "MESSAGE")
    private String mESSAGE;
    @Json(name = "STATUS")
    private String sTATUS;
    /**
     * Null if DATA is missing; an empty JSON array gives an empty list.
     */
    @Json(name = "DATA")
    private List<OverviewItem> dATA = null;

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

    public List<OverviewItem> getDATA() {
        return dATA;
    }

    public void setDATA(List<OverviewItem> dATA) {
        this.dATA = dATA;
    }
}
