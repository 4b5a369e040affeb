package com.alvofen.insights.AppBehaviour;

//Guarantees to have a selected colour
public interface realColourPicker {

    /**
     * colour arrives as a single int value.
     */
    void implementColourSelection(int colour);
}
