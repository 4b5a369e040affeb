/*
 * On each broadcast it receives, re-arms the repeating widget-update alarm when at least one
 * InsightsWidgetProvider widget exists and "myprefs" holds a non-empty "saved_token". Otherwise it
 * cancels the alarm, so updates never run without a widget and a login.
 */
package com.alvofen.insights.AppBehaviour;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alvofen.insights.activities.InsightsWidgetProvider;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                new ComponentName(context, InsightsWidgetProvider.class));

        if (appWidgetIds.length > 0 && !(context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("saved_token", "").equals("")))
            Util.scheduleUpdate(context);
        else
            Util.clearUpdate(context);

    }
}
