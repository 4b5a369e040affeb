/*
 * Holds two strings together with a Context and a ProgressBar, each set and read through its own
 * getter and setter, so the four values travel as one object.
 */
package com.alvofen.insights.DP;

import android.content.Context;
import android.widget.ProgressBar;

public class StringContext {
    private String string;
    private String string2;
    private Context context;
    /**
     * May stay null, since nothing here requires it to be set.
     */
    private ProgressBar progressBar;

    public String getString2() {
        return string2;
    }

    public void setString2(String string2) {
        this.string2 = string2;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
