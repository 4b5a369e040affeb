package com.alvofen.insights.AppBehaviour;

//Guarantees to have Utc milliseconds
public interface hasSpinnerDate {

    /**
     * millis is the chosen date in UTC milliseconds.
     */
    void applyCustomDate(long millis);
}
