package com.alvofen.insights.AppBehaviour;

/**
 * position indexes the implementer's list. Its valid range is set there.
 */
public interface updateAdapterOverview {

    //Updates the list at the given position
    void updateList(int position);
}
