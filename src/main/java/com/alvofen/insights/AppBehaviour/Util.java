/*
 * Arms and cancels the repeating alarm that sends the update action to InsightsWidgetProvider.
 * Both methods get the same PendingIntent from getAlarmIntent, so clearUpdate cancels exactly what
 * scheduleUpdate set. scheduleUpdate cancels before re-arming, so repeated calls never stack
 * alarms. Every exception in either method is swallowed.
 */
package com.alvofen.insights.AppBehaviour;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.activities.InsightsWidgetProvider;

public class Util {

    // schedules the repeating widget update alarm
    public static void scheduleUpdate(Context context) {

        try {

            SharedPreferences sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
            TinyDB tdb = new TinyDB(context);
            // The interval is a TinyDB list entry picked by the saved
            // "widgetIntervalPeriodChoice", which defaults to index 6, and it must parse as a
            // whole number of minutes. A bad index or entry throws before cancel, so the alarm
            // already armed is kept.
            String scheduledTime = tdb.getListString("listIntervalsActualValues").
                    get(sharedPreferences.
                            getInt("widgetIntervalPeriodChoice",6));
            AlarmManager alarmManager
                    = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The int minutes times a long constant gives a long. Example: an entry "30" gives 30
            // × 60000 = 1,800,000 ms.
            long updateIntervalMillis = Integer.parseInt(scheduledTime) * DateUtils.MINUTE_IN_MILLIS;
            PendingIntent pendingIntent = getAlarmIntent(context);
            alarmManager.cancel(pendingIntent);
            // RTC_WAKEUP wakes the device, and the first run is due now, then once every interval.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(),
                    updateIntervalMillis, pendingIntent);

        }
        catch(Exception e){

        }
    }


    private static PendingIntent getAlarmIntent( Context context ) {
        Intent intent = new Intent(context, InsightsWidgetProvider.class );
        intent.setAction( "com.alvofen.insights.action.UPDATE" );
        // The fixed action and request code 0 make every call return a matching PendingIntent,
        // which is what lets cancel find the armed alarm.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }


    public static void clearUpdate( Context context ) {
        try{
            AlarmManager alarmManager
                    = ( AlarmManager ) context.getSystemService( Context.ALARM_SERVICE );
            PendingIntent pendingIntent = getAlarmIntent( context );
            alarmManager.cancel( pendingIntent );
        }
        catch(Exception e){

        }
    }
}
