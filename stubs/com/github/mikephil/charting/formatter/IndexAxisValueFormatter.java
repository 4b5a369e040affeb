// Stand-in for MPAndroidChart (not served): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.formatter;

/** The formatter the app extends to label an axis value by its index in its list of names. */
public class IndexAxisValueFormatter extends ValueFormatter {
}
