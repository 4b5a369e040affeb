/*
 * Holds a RemoteViews, an AppWidgetManager and the target widget ids together, so they can be
 * passed around as one value. The fields are package-private, so code in this package can also
 * read them directly.
 */
package com.alvofen.insights.AppBehaviour;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

public class widgetObject {

    RemoteViews remoteViews;
    AppWidgetManager appWidgetManager;
    int[] appWidgetids;

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    public void setRemoteViews(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
    }

    public AppWidgetManager getAppWidgetManager() {
        return appWidgetManager;
    }

    public void setAppWidgetManager(AppWidgetManager appWidgetManager) {
        this.appWidgetManager = appWidgetManager;
    }

    public int[] getAppWidgetids() {
        return appWidgetids;
    }

    /**
     * The array is stored by reference, so later changes the caller makes to it show through here.
     */
    public void setAppWidgetids(int[] appWidgetids) {
        this.appWidgetids = appWidgetids;
    }
}
