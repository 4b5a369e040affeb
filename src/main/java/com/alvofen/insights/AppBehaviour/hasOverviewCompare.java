package com.alvofen.insights.AppBehaviour;

import com.alvofen.insights.Objects.OverViewObject;

//Guarantees to have overview date results
//The implementer has the right to show or hide UI elements
public interface hasOverviewCompare {

    void setIsDateOne(boolean isit);

    void setOverViewDateOne(OverViewObject overViewObject);

    void setOverviewDateCompare(OverViewObject overViewObject);

    void setIsDateTwo(boolean isit);

    void combining();

    void setNoDataVisibility(int visibility);

    void setProgressVisibility(int visibility);

    /**
     * Null or empty means no compare date. handleOverviewCompare then hides progress after date
     * one alone.
     */
    String getSelectedDateCompare();

    void setRecyclerViewVisibility(int visibility);

    void showOrHideBtnArchivedCards();
}
