// Stand-in for the printer library (not served): the page container, a view that scrolls vertically.
package com.otaliastudios.printer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class DocumentView extends ScrollView {
    public DocumentView(Context context) {
        super(context);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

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
