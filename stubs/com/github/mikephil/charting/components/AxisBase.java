// Stand-in for MPAndroidChart (not served): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected Float minimum, maximum;
    protected int labelCount = 6;
    protected float granularity = 1f;
    protected boolean drawGridLines = true, drawAxisLine = true, centerAxisLabels;
    protected ValueFormatter valueFormatter = new ValueFormatter();

    public void setAxisMinimum(float min) { minimum = min; }
    public void setAxisMaximum(float max) { maximum = max; }
    public Float getAxisMinimum() { return minimum; }
    public Float getAxisMaximum() { return maximum; }
    /**
     * This stub only raises negative counts to zero, whereas MPAndroidChart clamps the label count
     * to between 2 and 25.
     */
    public void setLabelCount(int count) { labelCount = Math.max(count, 0); }
    public int getLabelCount() { return labelCount; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }
    public void setDrawAxisLine(boolean draw) { drawAxisLine = draw; }
    public void setCenterAxisLabels(boolean center) { centerAxisLabels = center; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
}
