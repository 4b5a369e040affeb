/*
 * Static helpers that configure MPAndroidChart bar and line charts. Two of them set up behaviour
 * and layout, and two apply a light or dark colour scheme chosen by a flag from the caller. The
 * colours come from Values constants copied into static fields when the class is loaded. The
 * helpers do not depend on each other, so a caller can apply setup and colours to the same chart
 * objects in either order.
 */
package com.alvofen.insights.Utilities;

import android.content.Context;
import android.graphics.Color;

import com.alvofen.insights.Fragments.Fr_Dets;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineDataSet;

public class GraphsSetup {
    /**
     * These hold whatever the Values fields contained when GraphsSetup was first used.
     */
    private static final int color_newblue = Values.customnewblue;
    private static final int int_colorprimary = Values.colorPrimary;
    private static final int int_fronbackgrounddark = Values.fronbackgrounddark;
    private static final int int_lightorange = Values.int_lightorange;

    /**
     * Only has_dark_theme picks the scheme. Legend, x-axis and value text become white on dark and
     * black on light, and the bars take the new-blue or primary colour.
     */
    public static void setupbarchartcolors(BarChart mChart, BarDataSet dataSet, XAxis xAxis, Boolean has_dark_theme, Context context) {
        if (has_dark_theme) {
            xAxis.setTextColor(Color.WHITE);
            dataSet.setValueTextColor(Color.WHITE);
            mChart.getLegend().setTextColor(Color.WHITE);
            dataSet.setColor(color_newblue);
        } else {
            xAxis.setTextColor(Color.BLACK);
            dataSet.setColor(int_colorprimary);
            dataSet.setValueTextColor(Color.BLACK);
            mChart.getLegend().setTextColor(Color.BLACK);
        }
    }

    /**
     * The fragment is registered both as the gesture listener and as the value-selection listener,
     * so Fr_Dets has to implement both chart listener interfaces.
     */
    public static void setupLineChart(LineChart mChart, Fr_Dets fragment) {
        mChart.setTouchEnabled(true);

        mChart.setOnChartGestureListener(fragment);
        mChart.setOnChartValueSelectedListener(fragment);

        // enable dragging on x-axis and y-axis
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDragDecelerationEnabled(true);
        mChart.setDragDecelerationFrictionCoef(1f);
        // Grid lines and the left axis line are hidden; this method leaves the right axis at its
        // defaults.
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);

        mChart.getAxisLeft().setDrawAxisLine(false);
        mChart.getDescription().setEnabled(false);
    }

    public static void setUpBarChart(BarChart mChart, XAxis xAxis) {
        mChart.setDragEnabled(true);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        // Value labels are drawn only while no more than 50 entries are visible.
        mChart.setMaxVisibleValueCount(50);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);

        // Labels on the x-axis are kept at least 3 units apart, so with one bar per x value there
        // is at most one label for every three bars.
        xAxis.setGranularity(3f);

        YAxis leftAxis = mChart.getAxisLeft();
        // Bars start at zero, and setSpaceTop(30f) leaves 30 percent of the axis range empty above
        // the tallest bar, which keeps room for the values drawn above bars.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(30f);
        leftAxis.setEnabled(true);

        mChart.getAxisRight().setEnabled(false);
        mChart.setFitBars(true);
        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * Colours the line data set, the chart's legend and the given x-axis. In light mode the fill
     * and highlight colours are both white.
     */
    public static void setupcolorsforlinedataset(LineDataSet set1, XAxis mXAxis, LineChart chart, boolean has_dark_theme) {
        if (has_dark_theme) {
            set1.setFillColor(int_fronbackgrounddark);
            set1.setHighLightColor(int_lightorange);
            set1.setValueTextColor(Color.WHITE);
            chart.getLegend().setTextColor(Color.WHITE);
            mXAxis.setTextColor(Color.WHITE);
        } else {
            set1.setFillColor(Color.WHITE);
            set1.setHighLightColor(Color.WHITE);
            set1.setValueTextColor(Color.BLACK);
            chart.getLegend().setTextColor(Color.BLACK);
            mXAxis.setTextColor(Color.BLACK);
        }
    }
}
