// Stand-in for MPAndroidChart (not served): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private boolean wordWrap;

    public void setWordWrapEnabled(boolean enabled) { wordWrap = enabled; }
    public boolean isWordWrapEnabled() { return wordWrap; }
}
