package com.alvofen.insights.AppBehaviour;

//Refreshes the Archive Menu if an item is selected or deselected
public interface updateNumberOfArchived {

    /**
     * Call after every selection change so the archive menu count stays current.
     */
    void updateNumberOfArchivedCards();
}
