/*
 * Binds one notification group from JSON: an id, a display string and the list of NOTIFICATIONTYPE
 * entries, each of which holds its own notifications.
 */
package com.alvofen.insights.NotificationObjects;

import com.squareup.moshi.Json;

import java.util.List;

public class NOTIFICATIONGROUP {

    @Json(name = "NOTIFGROUPID")
    private Integer nOTIFGROUPID;
    @Json(name = "NOTIFGROUP")
    private String nOTIFGROUP;
    /**
     * Null, not empty, when the response has no NOTIFICATIONTYPES key; a JSON empty array gives an
     * empty list.
     */
    @Json(name = "NOTIFICATIONTYPES")
    private List<NOTIFICATIONTYPE> nOTIFICATIONTYPES = null;

    public Integer getNOTIFGROUPID() {
        return nOTIFGROUPID;
    }

    public void setNOTIFGROUPID(Integer nOTIFGROUPID) {
        this.nOTIFGROUPID = nOTIFGROUPID;
    }

    public String getNOTIFGROUP() {
        return nOTIFGROUP;
    }

    public void setNOTIFGROUP(String nOTIFGROUP) {
        this.nOTIFGROUP = nOTIFGROUP;
    }

    public List<NOTIFICATIONTYPE> getNOTIFICATIONTYPES() {
        return nOTIFICATIONTYPES;
    }

    public void setNOTIFICATIONTYPES(List<NOTIFICATIONTYPE> nOTIFICATIONTYPES) {
        this.nOTIFICATIONTYPES = nOTIFICATIONTYPES;
    }

}
