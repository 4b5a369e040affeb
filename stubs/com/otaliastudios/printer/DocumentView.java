// Stand-in for the printer library (not served): the page container, a view that scrolls vertically
// and lays its content out at full height, lists included, so that the page is printed whole.
package com.otaliastudios.printer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class DocumentView extends NestedScrollView {
    public DocumentView(Context context) {
        super(context);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here, as are horizontal pan and alignment; the library's DocumentView can zoom its
     * pages.
     */
    public void setZoomEnabled(boolean enabled) {
    }

    public void setFlingEnabled(boolean enabled) {
        setSmoothScrollingEnabled(enabled);
    }

    public void setHorizontalPanEnabled(boolean enabled) {
    }

    public void setVerticalPanEnabled(boolean enabled) {
        setVerticalScrollBarEnabled(enabled);
    }

    public void setOverScrollVertical(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setAlignment(int alignment) {
    }
}
