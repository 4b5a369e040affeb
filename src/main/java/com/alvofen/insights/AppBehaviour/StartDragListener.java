/*
 * Callback that passes a RecyclerView row holder to whoever starts dragging it.
 */
package com.alvofen.insights.AppBehaviour;

import androidx.recyclerview.widget.RecyclerView;

public interface StartDragListener {
    void requestDrag( RecyclerView.ViewHolder viewHolder );
}
