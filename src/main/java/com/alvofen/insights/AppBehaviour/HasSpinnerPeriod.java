/*
 * Implemented by screens with a period spinner, so that HandleSelectionPeriod can read presets,
 * set the period, track first creation and request refreshes.
 */
package com.alvofen.insights.AppBehaviour;

import android.content.Context;
import android.util.Pair;
import android.widget.Spinner;

import java.util.ArrayList;

public interface HasSpinnerPeriod {

    void pushUpdate();

    int getPageIsCreated();
    void setPageIsCreated(int set);

    void setThinText();

    Context getContextFromActivity();

    Spinner getPeriodSpinner();

    void setPeriod(Pair<Long, Long> last_from);


    ArrayList<Pair<Long, Long>> getPeriod_backend();
}
