/*
 * Overview response whose DATA rows are OverViewRow items with string VALUEs, plus a hasCompare
 * flag carried alongside them.
 */
package com.alvofen.insights.Objects;

import com.squareup.moshi.Json;

import java.util.List;

public class OverViewObject {

    @Json(name = "MESSAGE")
    private String mESSAGE;
    @Json(name = "STATUS")
    private String sTATUS;
    @Json(name = "DATA")
    private List<OverViewRow> dATA = null;
    private boolean hasCompare;

    public boolean isHasCompare() {
        return hasCompare;
    }

    public void setHasCompare(boolean hasCompare) {
        this.hasCompare = hasCompare;
    }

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

    public List<OverViewRow> getDATA() {
        return dATA;
    }

    public void setDATA(List<OverViewRow> dATA) {
        this.dATA = dATA;
    }

}
