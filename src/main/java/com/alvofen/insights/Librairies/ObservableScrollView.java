/*
 * Forwards every vertical scroll offset change to one registered listener, after the base class
 * has handled it, so a caller can keep another view in step. Only the Context constructor is
 * declared, so the view is built in code.
 */
package com.alvofen.insights.Librairies;

import android.content.Context;
import android.widget.ScrollView;

/**
 * A ScrollView that hands each scroll change to its listener, so that another view can follow it.
 */
public class ObservableScrollView extends ScrollView {
    /**
     * Holds one listener at a time; null stops the forwarding.
     */
    private ScrollViewListener scrollViewListener;

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
