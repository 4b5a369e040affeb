// Stand-in for MPAndroidChart (not served): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Bar sets; grouped, the sets sit side by side in each x unit, bar i of set m at offset m. */
public class BarData {
    private final List<IBarDataSet> dataSets;
    private float barWidth = 0.85f;
    private boolean grouped;
    private float fromX, groupSpace, barSpace;

    public BarData(IBarDataSet... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<IBarDataSet> getDataSets() { return dataSets; }
    public void setBarWidth(float width) { barWidth = width; }
    public float getBarWidth() { return barWidth; }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (IBarDataSet set : dataSets) for (Entry e : set.getEntries()) min = Math.min(min, e.getX());
        return dataSets.isEmpty() || min == Float.MAX_VALUE ? 0 : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (IBarDataSet set : dataSets) for (Entry e : set.getEntries()) max = Math.max(max, e.getX());
        return max == -Float.MAX_VALUE ? 0 : max;
    }

    /**
     * Only records the layout, which barLeft reads when drawing; MPAndroidChart instead moves each
     * entry's x into its group slot and throws when fewer than two sets are held.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        grouped = true;
        this.fromX = fromX;
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
    }

    /** Left edge of a bar: its x centred, or its slot in its group. */
    public float barLeft(int set, int index, Entry entry) {
        if (!grouped) return entry.getX() - barWidth / 2;
        float groupWidth = dataSets.size() * (barWidth + barSpace) + groupSpace;
        return fromX + index * groupWidth + groupSpace / 2 + set * (barWidth + barSpace) + barSpace / 2;
    }
}
