// Stand-in for MPAndroidChart (not served): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars from the value axis minimum up to each value, labelled by the x axis formatter. */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() { return data; }
    /**
     * These three setters ignore their argument in this stub, whereas MPAndroidChart's BarChart
     * uses them to draw bar shadows, place value labels above the bars and fit the x range to the
     * bars.
     */
    public void setDrawBarShadow(boolean enabled) { }
    public void setDrawValueAboveBar(boolean enabled) { }
    public void setFitBars(boolean enabled) { }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) return;
        Float min = getXAxis().getAxisMinimum(), max = getXAxis().getAxisMaximum();
        float xMin = min != null ? min : data.getXMin() - 0.5f;
        float xMax = max != null ? max : data.getXMax() + 0.5f;
        float top = 0;
        for (IBarDataSet set : data.getDataSets()) for (BarEntry e : set.getEntries()) top = Math.max(top, e.getY());
        top = top * (1 + getAxisLeft().getSpaceTop() / 100f);
        float w = getWidth(), h = getHeight() - 30f;
        if (xMax <= xMin || top <= 0 || w <= 0 || h <= 0) return;
        float scale = w / (xMax - xMin);
        List<IBarDataSet> sets = data.getDataSets();
        for (int m = 0; m < sets.size(); m++) {
            List<BarEntry> entries = sets.get(m).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float left = (data.barLeft(m, i, e) - xMin) * scale;
                paint.setColor(sets.get(m).getColor(i));
                canvas.drawRect(left, h - e.getY() / top * h, left + data.getBarWidth() * scale, h, paint);
            }
        }
        paint.setColor(getXAxis().getTextColor());
        paint.setTextSize(24f);
        for (BarEntry e : sets.get(0).getEntries()) {
            String text = getXAxis().getValueFormatter().getFormattedValue(e.getX(), getXAxis());
            canvas.drawText(text, (e.getX() - xMin) * scale, getHeight() - 6f, paint);
        }
    }
}
