/*
 * Callback that passes a RecyclerView row holder to whoever handles deleting it.
 */
package com.alvofen.insights.AppBehaviour;

import androidx.recyclerview.widget.RecyclerView;

public interface StartDeleteListener {
    void requestDelete( RecyclerView.ViewHolder viewHolder );
}
