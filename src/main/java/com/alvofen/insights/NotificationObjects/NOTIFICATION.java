/*
 * Moshi model for one notification, the leaf under NOTIFICATIONTYPE. Its boxed fields stay null
 * when a key is absent or null.
 */
package com.alvofen.insights.NotificationObjects;

import com.squareup.moshi.Json;

public class NOTIFICATION {

    /**
     * Integers are boxed, so callers must null-check before unboxing.
     */
    @Json(name = "NOTIFID")
    private Integer nOTIFID;
    @Json(name = "NOTIFUSERID")
    private Integer nOTIFUSERID;
    @Json(name = "NOTIFBRANCHID")
    private Integer nOTIFBRANCHID;
    @Json(name = "NOTIFSTATUS")
    private Integer nOTIFSTATUS;
    /**
     * Typed Object because the JSON value may take any shape. Moshi then yields a String, Double,
     * Boolean, List, Map or null, so callers must check the runtime type.
     */
    @Json(name = "NOTIFTEXT")
    private Object nOTIFTEXT;

    public Integer getNOTIFID() {
        return nOTIFID;
    }

    public void setNOTIFID(Integer nOTIFID) {
        this.nOTIFID = nOTIFID;
    }

    public Integer getNOTIFUSERID() {
        return nOTIFUSERID;
    }

    public void setNOTIFUSERID(Integer nOTIFUSERID) {
        this.nOTIFUSERID = nOTIFUSERID;
    }

    public Integer getNOTIFBRANCHID() {
        return nOTIFBRANCHID;
    }

    public void setNOTIFBRANCHID(Integer nOTIFBRANCHID) {
        this.nOTIFBRANCHID = nOTIFBRANCHID;
    }

    public Integer getNOTIFSTATUS() {
        return nOTIFSTATUS;
    }

    public void setNOTIFSTATUS(Integer nOTIFSTATUS) {
        this.nOTIFSTATUS = nOTIFSTATUS;
    }

    public Object getNOTIFTEXT() {
        return nOTIFTEXT;
    }

    public void setNOTIFTEXT(Object nOTIFTEXT) {
        this.nOTIFTEXT = nOTIFTEXT;
    }

}
