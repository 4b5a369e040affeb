// Stand-in for MPAndroidChart (not served): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** A view that holds chart data and draws it in onDraw; the animations draw at once. */
public abstract class Chart<T> extends View {
    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    protected OnChartGestureListener gestureListener;
    protected OnChartValueSelectedListener selectionListener;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() { return data; }

    public void clear() {
        data = null;
        invalidate();
    }

    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public void setTouchEnabled(boolean enabled) { setClickable(enabled); }
    public void setOnChartGestureListener(OnChartGestureListener listener) { gestureListener = listener; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { selectionListener = listener; }
    /**
     * Deceleration settings are ignored in this stub, whereas MPAndroidChart uses them to keep the
     * chart moving after a fling.
     */
    public void setDragDecelerationEnabled(boolean enabled) { }
    public void setDragDecelerationFrictionCoef(float coef) { }
    /**
     * The animations here only redraw at once, while MPAndroidChart animates the drawing over the
     * given milliseconds.
     */
    public void animateX(int millis) { invalidate(); }
    public void animateY(int millis) { invalidate(); }
    public void animateXY(int millisX, int millisY) { invalidate(); }
}
