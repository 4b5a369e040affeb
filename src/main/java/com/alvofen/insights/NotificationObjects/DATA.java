/*
 * Moshi model for the DATA object of a notifications response, which carries the notification
 * groups.
 */
package com.alvofen.insights.NotificationObjects;

import com.squareup.moshi.Json;

import java.util.List;

public class DATA {

    /**
     * Stays null if the response omits the key.
     */
    @Json(name = "NOTIFICATIONGROUPS")
    private List<NOTIFICATIONGROUP> nOTIFICATIONGROUPS = null;

    public List<NOTIFICATIONGROUP> getNOTIFICATIONGROUPS() {
        return nOTIFICATIONGROUPS;
    }

    public void setNOTIFICATIONGROUPS(List<NOTIFICATIONGROUP> nOTIFICATIONGROUPS) {
        this.nOTIFICATIONGROUPS = nOTIFICATIONGROUPS;
    }

}
