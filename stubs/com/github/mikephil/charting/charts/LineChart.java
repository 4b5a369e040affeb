// Stand-in for MPAndroidChart (not served): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineDataSet;

/**
 * Nothing is drawn for this chart's data in the stub, unlike MPAndroidChart, which draws the
 * lines.
 */
public class LineChart extends BarLineChartBase<LineDataSet> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
