// Stand-in for MPAndroidChart (not served): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * Empty here; MPAndroidChart starts a Description with the text "Description Label".
     */
    private String text = "";

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
