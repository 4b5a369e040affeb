/*
 * Top-level notifications response for Moshi: MESSAGE and STATUS strings plus the DATA object that
 * leads to groups, types and single notifications. No value is checked here, so callers judge
 * STATUS themselves.
 */
package com.alvofen.insights.NotificationObjects;

import com.squareup.moshi.Json;

public class Notifications {

    @Json(name = "MESSAGE")
    private String mESSAGE;
    @Json(name = "STATUS")
    private String sTATUS;
    @Json(name = "DATA")
    private DATA dATA;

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

    public DATA getDATA() {
        return dATA;
    }

    public void setDATA(DATA dATA) {
        this.dATA = dATA;
    }

}
