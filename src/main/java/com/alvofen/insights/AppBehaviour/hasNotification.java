package com.alvofen.insights.AppBehaviour;

//Guarantees to have App status
public interface hasNotification {

    /**
     * string carries the app status handed to the implementer.
     */
    void applyNotification(String string);
}
