// Stand-in for MPAndroidChart (not served): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.highlight;

/** The selected point handed to OnChartValueSelectedListener; the app reads nothing from it. */
public class Highlight {
}
