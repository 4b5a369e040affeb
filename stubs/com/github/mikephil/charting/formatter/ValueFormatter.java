// Stand-in for MPAndroidChart (not served): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class ValueFormatter {
    public String getFormattedValue(float value, AxisBase axis) {
        // Whole values print without ".0" here, so 3f gives "3"; MPAndroidChart's default
        // formatter gives String.valueOf(value), which is "3.0".
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
