/*
 * Drives the home-screen widget under Robolectric through static helpers. They place an
 * InsightsWidgetProvider widget, read its texts and visibilities and reach the alarm manager, and
 * WidgetRulesTest reuses them. Each test combines signing in, from AppTest, with clicks on the
 * widget's views. Because figures arrive asynchronously, the tests poll with waitUntil, and
 * waitForFigures is the gate before any assertion on values. Some tests place the widget before
 * signing in and some after, so both orders must redraw it. The tests cover the signed-out state,
 * branch and day stepping, compare buttons, dark mode, sign-out, resizing, the refresh alarm,
 * boot, and a redraw after the provider's static context is cleared.
 */
package com.alvofen.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.alvofen.insights.AppBehaviour.BootReceiver;
import com.alvofen.insights.Utilities.Utilities;
import com.alvofen.insights.activities.Act_Home;
import com.alvofen.insights.activities.InsightsWidgetProvider;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget and its refresh. */
public class WidgetTest extends AppTest {

    /**
     * Every helper uses this one application context, so widget, alarm and preference lookups all
     * reach the same process.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    /** Places a widget; like a home screen, every full update draws it anew from its layout. */
    static int place() {
        widgets().setAlwaysRecreateViewsDuringUpdate(true);
        return widgets().createWidget(InsightsWidgetProvider.class, R.layout.app_widget_light);
    }

    static View widget(int id) {
        // With views recreated on every full update, a View held across an update goes stale, so
        // callers fetch it anew on each read.
        return widgets().getViewFor(id);
    }

    static String text(int id, int view) {
        // Fails with ClassCastException if the view is not a TextView, or NullPointerException if
        // the id is not in the current layout, such as a control missing from the drawn tree.
        return ((TextView) widget(id).findViewById(view)).getText().toString();
    }

    static boolean shown(int id, int view) {
        return widget(id).findViewById(view).getVisibility() == View.VISIBLE;
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    /** Waits for the widget's figures, which arrive with its progress bar hidden again. */
    static void waitForFigures(int id) {
        // The whole text must end in a currency code and a whole amount, e.g. "USD 1,234.00"; the
        // leading ".*" also admits the percentage prefix shown when comparing.
        waitUntil(() -> text(id, R.id.tv_totalSalesWidget).matches(".*(USD|EUR) [\\d,]+\\.00"));
        // Figures from an earlier load also match the pattern above, so the text alone does not
        // show that a load started by a click has ended; the hidden progress bar covers that.
        waitUntil(() -> !shown(id, R.id.id_progressInWidget));
    }

    @Test
    public void placedSignedOutThenFirstSignInFillsItAndSetsItsAlarm() {
        int id = place();
        // Before any sign-in, the date field carries the sign-in prompt instead of a date.
        assertEquals("Please sign in to use this widget", text(id, R.id.tv_dateInWidget));
        // All eight arrows and compare buttons must be GONE, not merely invisible, while signed
        // out.
        for (int control : new int[]{R.id.leftbranchessWidget, R.id.rightBranchesWidget, R.id.leftDatesWidget,
                R.id.righttDatesWidget, R.id.widgetyear, R.id.widgetmonth, R.id.widgetWeek, R.id.widgetDay}) {
            assertEquals(View.GONE, widget(id).findViewById(control).getVisibility());
        }
        // No refresh alarm is scheduled until the first sign-in.
        assertNull(alarms().getNextScheduledAlarm());

        // The widget already exists here, so the sign-in itself must reach and fill it, with no
        // further place call.
        signedIn(OWNER_PASSWORD);
        waitForFigures(id);
        assertEquals("Harbour Street", text(id, R.id.tv_branchWidget));
        assertEquals("Total Sales Tax Ex", text(id, R.id.textView21));
        assertTrue(text(id, R.id.tv_numberticketsWidget).matches(".*\\d+"));
        assertTrue(shown(id, R.id.rightBranchesWidget));
        // 15 * 60 * 1000 = 900000 ms, so the refresh repeats every quarter hour.
        assertEquals(15 * 60 * 1000L, alarms().getNextScheduledAlarm().interval);
    }

    @Test
    public void arrowsStepBranchesRoundAndDaysAndComparisonsShowTheChange() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        int id = place();
        waitForFigures(id);
        // Left from the first branch steps round to Old Town, whose figures are in EUR; right then
        // brings Harbour Street back.
        widget(id).findViewById(R.id.leftbranchessWidget).performClick();
        waitUntil(() -> text(id, R.id.tv_branchWidget).equals("Old Town"));
        waitForFigures(id);
        assertTrue(text(id, R.id.tv_totalSalesWidget).contains("EUR "));
        widget(id).findViewById(R.id.rightBranchesWidget).performClick();
        waitUntil(() -> text(id, R.id.tv_branchWidget).equals("Harbour Street"));
        waitForFigures(id);

        // The saved widget day is read before stepping so the expected dates follow from it: left
        // shows the day before, and right returns to the saved day.
        long today = Utilities.getSavedTimeWidget(app());
        widget(id).findViewById(R.id.leftDatesWidget).performClick();
        waitUntil(() -> text(id, R.id.tv_dateInWidget).equals(Utilities.returnDisplayDate(Utilities.changeXAmountOfDays(-1, today))));
        waitForFigures(id);
        widget(id).findViewById(R.id.righttDatesWidget).performClick();
        waitUntil(() -> text(id, R.id.tv_dateInWidget).equals(Utilities.returnDisplayDate(today)));
        waitForFigures(id);

        widget(id).findViewById(R.id.widgetWeek).performClick();
        waitUntil(() -> text(id, R.id.tvWidgetDescription).equals("vs Same day last week"));
        // While comparing, the figure gets a bracketed percentage change before it, e.g. " (12.5%)
        // USD 1,200.00", with ">500" in place of larger changes, and the change image is shown.
        waitUntil(() -> text(id, R.id.tv_totalSalesWidget).matches(" \\((\\d+(\\.\\d+)?|>500)%\\)  USD [\\d,]+\\.00")
                && shown(id, R.id.imagetotalsales));
        // Clicking the active compare button again turns comparing off and stores "Disabled" under
        // picked_compare_position_widget.
        widget(id).findViewById(R.id.widgetWeek).performClick();
        waitUntil(() -> text(id, R.id.tvWidgetDescription).equals("Select to compare"));
        assertEquals("Disabled", prefs(home).getString("picked_compare_position_widget", ""));
    }

    @Test
    public void signOutSignInAndDarkModeRedrawIt() {
        int id = place();
        Act_Home home = signedIn(OWNER_PASSWORD);
        waitForFigures(id);
        // In the light look this label is drawn opaque black, 0xFF000000.
        assertEquals(0xFF000000, ((TextView) widget(id).findViewById(R.id.textView21)).getCurrentTextColor());

        // The dark-mode switch is the action view of the drawer's nav_dark item; clicking it must
        // repaint the widget's label white.
        Switch dark = (Switch) ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_dark).getActionView();
        dark.performClick();
        waitUntil(() -> ((TextView) widget(id).findViewById(R.id.textView21)).getCurrentTextColor() == 0xFFFFFFFF);
        waitForFigures(id);

        // Signing out from the drawer must bring back the signed-out prompt and hide the compare
        // buttons again.
        pickDrawerItem(home, R.id.nav_sign_out);
        waitUntil(() -> text(id, R.id.tv_dateInWidget).equals("Please sign in to use this widget"));
        assertEquals(View.GONE, widget(id).findViewById(R.id.widgetDay).getVisibility());
    }

    @Test
    public void resizingHidesTheTopRowsAndKeepsTheButtons() {
        signedIn(OWNER_PASSWORD);
        int id = place();
        waitForFigures(id);
        String figure = text(id, R.id.tv_totalSalesWidget);
        Bundle small = new Bundle();
        // A minimum height of 140 hides both top rows, while 170 below brings the first back; only
        // topLayout1 is checked after the widget is made taller again.
        small.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 140);
        AppWidgetManager.getInstance(app()).updateAppWidgetOptions(id, small);
        waitUntil(() -> !shown(id, R.id.app_widget_topLayout1) && !shown(id, R.id.app_widget_topLayout2));
        // Resizing changes only which rows show; the figure text stays as it was.
        assertEquals(figure, text(id, R.id.tv_totalSalesWidget));
        // The compare buttons still work at the small size.
        widget(id).findViewById(R.id.widgetDay).performClick();
        waitUntil(() -> text(id, R.id.tvWidgetDescription).equals("vs The day before"));

        Bundle tall = new Bundle();
        tall.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 170);
        AppWidgetManager.getInstance(app()).updateAppWidgetOptions(id, tall);
        waitUntil(() -> shown(id, R.id.app_widget_topLayout1));
    }

    @Test
    public void alarmBootEnabledAndDisabledKeepItFresh() throws Exception {
        int id = place();
        // Calling onEnabled before the first sign-in schedules nothing, since there is no interval
        // list yet.
        new InsightsWidgetProvider().onEnabled(app());
        assertNull("no interval list before the first sign-in", alarms().getNextScheduledAlarm());
        signedIn(OWNER_PASSWORD);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        // The alarm scheduled at sign-in fires a PendingIntent whose saved intent carries
        // InsightsWidgetProvider.ACTION_UPDATE.
        assertEquals(InsightsWidgetProvider.ACTION_UPDATE, shadowOf(alarm.operation).getSavedIntent().getAction());
        waitForFigures(id);

        ((TextView) widget(id).findViewById(R.id.tv_totalSalesWidget)).setText("");
        alarm.operation.send();
        waitForFigures(id);

        // onDisabled cancels the alarm. A boot broadcast schedules it again while a token is
        // saved, and schedules nothing once saved_token is emptied.
        new InsightsWidgetProvider().onDisabled(app());
        assertNull(alarms().getNextScheduledAlarm());
        new BootReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotEquals(null, alarms().getNextScheduledAlarm());
        prefs(app()).edit().putString("saved_token", "").apply();
        new BootReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(alarms().getNextScheduledAlarm());
    }

    @Test
    public void aFreshProcessRedrawsInTheNewLookWithoutFailing() throws Exception {
        signedIn(OWNER_PASSWORD);
        int id = place();
        waitForFigures(id);
        // The provider's static context field is cleared by reflection, as in a process where it
        // was never set; the update below must still redraw without failing.
        java.lang.reflect.Field held = InsightsWidgetProvider.class.getDeclaredField("context");
        held.setAccessible(true);
        held.set(null, null);
        // Dark mode is switched on only in the preferences, so white text afterwards shows that
        // the redraw takes its look from there.
        prefs(app()).edit().putBoolean("isusingdarkmode", true).apply();
        // An explicit APPWIDGET_UPDATE broadcast naming this widget's id, handed straight to
        // onReceive.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(app(), InsightsWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
        new InsightsWidgetProvider().onReceive(app(), update);
        waitUntil(() -> ((TextView) widget(id).findViewById(R.id.tv_totalSalesWidget)).getCurrentTextColor() == 0xFFFFFFFF);
    }
}
