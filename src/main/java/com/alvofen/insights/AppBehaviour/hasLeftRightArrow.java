package com.alvofen.insights.AppBehaviour;

//Guarantees to have both boolean and Utc millis from ArrowButton object
public interface hasLeftRightArrow {

    /**
     * leftClick tells which arrow was pressed. date carries UTC milliseconds.
     */
    void applyArrowClick(boolean leftClick, long date);
}
