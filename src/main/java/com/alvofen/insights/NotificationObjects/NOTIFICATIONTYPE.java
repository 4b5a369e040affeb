/*
 * Binds one notification type inside a group: an id, a label, a picture string and the
 * notifications filed under it. Groups hold types and types hold NOTIFICATION items, so callers
 * walk both lists to reach each notification.
 */
package com.alvofen.insights.NotificationObjects;

import com.squareup.moshi.Json;

import java.util.List;

public class NOTIFICATIONTYPE {

    @Json(name = "NOTIFTYPEID")
    private Integer nOTIFTYPEID;
    @Json(name = "NOTIFTYPE")
    private String nOTIFTYPE;
    /**
     * Stored as received; nothing here resolves or loads it.
     */
    @Json(name = "NOTIFPICTURE")
    private String nOTIFPICTURE;
    /**
     * Null when the key is absent, so check before iterating.
     */
    @Json(name = "NOTIFICATIONS")
    private List<NOTIFICATION> nOTIFICATIONS = null;

    public Integer getNOTIFTYPEID() {
        return nOTIFTYPEID;
    }

    public void setNOTIFTYPEID(Integer nOTIFTYPEID) {
        this.nOTIFTYPEID = nOTIFTYPEID;
    }

    public String getNOTIFTYPE() {
        return nOTIFTYPE;
    }

    public void setNOTIFTYPE(String nOTIFTYPE) {
        this.nOTIFTYPE = nOTIFTYPE;
    }

    public String getNOTIFPICTURE() {
        return nOTIFPICTURE;
    }

    public void setNOTIFPICTURE(String nOTIFPICTURE) {
        this.nOTIFPICTURE = nOTIFPICTURE;
    }

    public List<NOTIFICATION> getNOTIFICATIONS() {
        return nOTIFICATIONS;
    }

    public void setNOTIFICATIONS(List<NOTIFICATION> nOTIFICATIONS) {
        this.nOTIFICATIONS = nOTIFICATIONS;
    }

}
