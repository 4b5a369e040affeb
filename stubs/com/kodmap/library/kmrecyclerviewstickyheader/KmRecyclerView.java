// Stand-in for KmRecyclerView (not served): a RecyclerView that pins the current section header on top.
package com.kodmap.library.kmrecyclerviewstickyheader;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class KmRecyclerView extends RecyclerView {
    private final ItemDecoration stickyHeader = new ItemDecoration() {
        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, State state) {
            if (!(getAdapter() instanceof KmStickyListener) || parent.getChildCount() == 0) {
                return;
            }
            int top = parent.getChildAdapterPosition(parent.getChildAt(0));
            if (top == NO_POSITION) {
                return;
            }
            KmStickyListener listener = (KmStickyListener) getAdapter();
            int headerPosition = listener.getHeaderPositionForItem(top);
            View header = LayoutInflater.from(getContext()).inflate(listener.getHeaderLayout(headerPosition), parent, false);
            listener.bindHeaderData(header, headerPosition);
            header.measure(MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            header.draw(canvas);
        }
    };

    public KmRecyclerView(Context context) {
        this(context, null);
    }

    public KmRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addItemDecoration(stickyHeader);
    }
}
