/*
 * Shows one branch's daily figures on a home-screen widget for a chosen date: sales excluding tax,
 * tendered total, customers and tickets, with an optional comparison against an earlier date. All
 * state lives in the "myprefs" SharedPreferences and is read back on every redraw. That state
 * covers the sign-in token, the selected branch index, the selected date, the compare choice, the
 * theme flags and a request counter. Clicks on the widget return as broadcasts with custom actions
 * to onReceive, which updates the preferences, redraws the labels and calls updateDataCompare.
 * That method starts an AsyncWidgetCompare task, which fetches one or two day journals off the
 * main thread and writes the results into a fresh RemoteViews in onPostExecute. Each redraw builds
 * new RemoteViews and pushes them to every instance of the provider.
 */
package com.alvofen.insights.activities;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.alvofen.insights.AppBehaviour.HashMapHandleOverview;
import com.alvofen.insights.AppBehaviour.NeedsCallBack;
import com.alvofen.insights.AppBehaviour.Util;
import com.alvofen.insights.DP.BranchesSingleton;
import com.alvofen.insights.Networking;
import com.alvofen.insights.Objects.ContextHashmap;
import com.alvofen.insights.Objects.ObjectBranches;
import com.alvofen.insights.Objects.OverViewObject;
import com.alvofen.insights.Objects.OverViewRow;
import com.alvofen.insights.Objects.SingleBranch;
import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.ProcessOverview;
import com.alvofen.insights.Utilities.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementation of App Widget functionality.
 */
public class InsightsWidgetProvider extends AppWidgetProvider implements NeedsCallBack {
    private static final String TAG = "InsightsWidgetProvider";
    /**
     * Broadcast action that onReceive answers with a full refresh of every instance. It is checked
     * before the "extra" handling, so nothing else runs for it.
     */
    public static final String ACTION_UPDATE = "com.alvofen.insights.action.UPDATE";
    /**
     * Static copy of the latest broadcast's Context, written at the top of onReceive.
     * changeviews_samplewidget reads it, so a prior onReceive in this process is a precondition
     * for that method.
     */
    private static Context context = null;
    /**
     * The four arrow actions are put on click intents by getPendingSelfIntent and switched on in
     * onReceive, so each value and its case label must stay identical.
     */
    private static final String leftClickBranch = "leftClickBranch";
    private static final String leftClickDate = "leftClickDate";
    private static final String rightClickBranch = "rightClickBranch";
    private static final String rightClickDate = "rightClickDate";

    /**
     * The platform calls this when the first instance of this provider is placed. Util.clearUpdate
     * undoes this schedule in onDisabled, and also in onUpdate when no token is saved.
     */
    @Override
    public void onEnabled(Context context) {

        Util.scheduleUpdate(context);

    }

    /**
     * The platform calls this when the last instance of this provider is removed.
     */
    @Override
    public void onDisabled(Context context) {
        Util.clearUpdate(context);

    }

    /**
     * Redraws each given instance with its date, compare icons and branch name, then starts a
     * fetch through applySavedChanged. applySavedChanged runs once per instance, and each call
     * raises the request counter. A task that finishes after a later request has been counted
     * cancels itself, so only the most recent request normally draws figures.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        int layout_id;

        for (int appWidgetId : appWidgetIds) {
            // With forceupdate false, this returns the layout for the current theme. It first
            // redraws all instances itself only when the theme preference differs from the theme
            // last drawn.
            layout_id = getLayoutDarkMode(context, false);

            // Get the layout for the App Widget and attach an on-click listener
            // to the button
            RemoteViews views = new RemoteViews(context.getPackageName(), layout_id);

            // Click intents are attached again on every new RemoteViews, because updateAppWidget
            // replaces the widget's whole view description with this one.
            changeviews_SetListener(views, this, context);
            // Hidden here; updateDataCompare makes the progress indicator visible again while its
            // request is running.
            views.setViewVisibility(R.id.id_progressInWidget, View.INVISIBLE);


            final SharedPreferences sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
            // An empty saved token means the user is signed out.
            if (sharedPreferences.getString("saved_token", "").equals("")) {

                // One sign-in view is pushed to every id at once and further scheduled refreshes
                // are cleared. The break then leaves the loop, because the remaining ids have
                // already been updated.
                changeviews_SignIn(views);
                Util.clearUpdate(context);

                appWidgetManager.updateAppWidget(appWidgetIds, views);
                break;
            }
            // The saved widget date is shown in display form. The date arrows change it through
            // updateDateText.
            views.setTextViewText(R.id.tv_dateInWidget, Utilities.returnDisplayDate(Utilities.getSavedTimeWidget(context)));

            // "Disabled" is the fallback when no compare choice was ever stored;
            // changingCompareDate then highlights no button and shows "Select to compare".
            String comparePicked = sharedPreferences.getString("picked_compare_position_widget", "Disabled");

            // The change argument is false, so this only draws icons and the description and
            // leaves the stored choice untouched.
            changingCompareDate(context, comparePicked, false, views);

            // This provider is handed to getInstance as its NeedsCallBack. On a null result the
            // branch label and the fetch are skipped here, and implementReceivedBranches reruns
            // applySavedChanged once branches arrive, if the user is signed in.
            ObjectBranches branch_instance = BranchesSingleton.getInstance(context, this, null);
            if (branch_instance != null) {
                try {

                    // The saved index selects the branch. An index outside the list throws, and
                    // the catch only logs it, leaving the branch label and the fetch undone for
                    // this pass.
                    views.setTextViewText(R.id.tv_branchWidget,
                            branch_instance.getDATA().get(sharedPreferences.getInt("selectedBranchWidgetPosition", 0)).getDESCRIPT());
                    applySavedChanged(context);
                } catch (Exception e) {
                    Log.d(TAG, "onUpdate: error " + e.getMessage());
                }


            }

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Convenience overload that refreshes every instance registered for this class. It uses
     * getClass() to look up the ids, the same way the other refresh paths do.
     */
    private void onUpdate(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        onUpdate(context,
                appWidgetManager,
                appWidgetManager.getAppWidgetIds(
                        new ComponentName(
                                context.getPackageName(),
                                getClass().getName())));
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // changeviews_samplewidget is static and reads this field instead of taking a Context.
        // Each broadcast assigns it here, before super.onReceive dispatches to onUpdate.
        InsightsWidgetProvider.context = context;
        // Standard widget broadcasts are dispatched here. Because their action is non-null they
        // also pass through the checks below, but none of the custom cases matches them.
        super.onReceive(context, intent);

        // ACTION_UPDATE gets only a full refresh; the else-if keeps the "extra" and click handling
        // from running for it.
        if (ACTION_UPDATE.equals(intent.getAction())) {
            onUpdate(context);
        } else if (intent.getAction() != null) {
            // The "extra" value picks a mode. "updateAlarm" refreshes and then continues into the
            // token check and the action switch below. "login" and "darkmode" redraw and return at
            // once. "nothing", which is also the default for a missing string, and any unknown
            // value fall through unchanged.
            if (intent.hasExtra("extra")) {
                // requireNonNull holds here because hasExtra returned true, which implies an
                // extras bundle exists.
                switch (Objects.requireNonNull(intent.getExtras()).getString("extra", "nothing")) {
                    case "updateAlarm":
                        onUpdate(context);
                        break;
                    case "login":
                        try {
                            // forceupdate true redraws every instance with the full labels and
                            // controls even when the theme is unchanged. This replaces a sign-in
                            // view left from a signed-out state, and applySavedChanged then
                            // fetches the figures.
                            getLayoutDarkMode(context, true);
                            applySavedChanged(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    case "darkmode":
                        // Non-forced: instances are redrawn only if the dark-mode preference now
                        // differs from the theme last drawn. The fetch that follows then fills in
                        // the figures.
                        getLayoutDarkMode(context, false);

                        try {
                            applySavedChanged(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    case "nothing":
                        break;

                }
            }

            // While signed out, every instance shows the sign-in prompt and all click actions
            // below are ignored. A click that arrives after sign-out therefore changes no
            // preference.
            if (context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("saved_token", "").equals("")) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));

                RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutDarkMode(context, false));
                changeviews_SignIn(views);
                appWidgetManager.updateAppWidget(appWidgetIds, views);
                return;
            }


            final String action = intent.getAction();
            // action is non-null here because of the enclosing else-if. Actions not listed,
            // including the platform's own widget actions, do nothing in this switch.
            switch (action) {
                case rightClickDate:

                    // The right arrow moves the date one day forward and the left arrow one day
                    // back.
                    updateDateText(context, true);
                    break;
                case leftClickDate:
                    updateDateText(context, false);
                    break;
                // The left arrow steps to the previous branch and the right arrow to the next,
                // wrapping at both ends.
                case leftClickBranch:
                    updateBranchesText(context, false);
                    break;
                case rightClickBranch:
                    updateBranchesText(context, true);
                    break;
                // These are the four compare buttons. changingCompareDate with change true toggles
                // the stored choice: tapping the button already stored turns comparison off, and
                // any other button replaces it. The icons are pushed first, then applySavedChanged
                // reads the stored choice back and refetches.
                case "year":
                case "Month":
                case "day":
                case "week":
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));

                    RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutDarkMode(context, false));


                    changingCompareDate(context, intent.getAction(), true, views);
                    appWidgetManager.updateAppWidget(appWidgetIds, views);

                    try {
                        applySavedChanged(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

            }


        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);


    }

    /**
     * Redraws the branch name and starts a fetch using only saved values: branch index, widget
     * date and compare choice. Callers catch the declared exception, including an IndexOutOfBounds
     * from a stale branch index, and only print it.
     */
    private void applySavedChanged(Context context) throws Exception {

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                new ComponentName(
                        context, getClass()));


        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutDarkMode(context, false));
        final SharedPreferences sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        int selected_branch = sharedPreferences.getInt("selectedBranchWidgetPosition", 0);
        // When nothing has ever been picked, no comparison is requested, as on the other paths.
        String comparePicked = sharedPreferences.getString("picked_compare_position_widget", "Disabled");

        // A null instance means no branch data yet, and nothing is pushed or fetched. The
        // NeedsCallBack path reruns this method when branches arrive.
        ObjectBranches branch_instance = BranchesSingleton.getInstance(context, this, null);
        if (branch_instance != null) {
            ArrayList<String> branches = BranchesSingleton.getBranchesFrontEnd();
            // The label comes from the front-end name list, while onUpdate uses getDESCRIPT from
            // the branch data. Both are indexed by the same saved position, so the two lists must
            // line up.
            views.setTextViewText(R.id.tv_branchWidget, branches.get(selected_branch));
            appWidgetManager.updateAppWidget(appWidgetIds, views);

            // The saved values are passed explicitly; with nulls, updateDataCompare would read the
            // same preferences itself.
            updateDataCompare(context, getClass(), selected_branch, Utilities.getSavedTimeWidget(context), comparePicked);


        }

    }

    /**
     * Builds an explicit broadcast back to this provider class with the given action. Every button
     * uses request code 0, but PendingIntent matching compares actions, so each action gets its
     * own PendingIntent instead of replacing another. FLAG_IMMUTABLE keeps the intent exactly as
     * built here.
     */
    protected PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Shifts the saved widget date by one day, stores it and refetches. For example, a date of the
     * 10th becomes the 11th for the right arrow and the 9th for the left, as computed by
     * changeXAmountOfDays.
     */
    private void updateDateText(Context context, boolean right) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                new ComponentName(
                        context, getClass()));


        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutDarkMode(context, false));

        final SharedPreferences sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        long time_saved = Utilities.getSavedTimeWidget(context);

        if (right) {
            time_saved = Utilities.changeXAmountOfDays(1, time_saved);
        } else {
            time_saved = Utilities.changeXAmountOfDays(-1, time_saved);
        }

        views.setTextViewText(R.id.tv_dateInWidget, Utilities.returnDisplayDate(time_saved));

        // The new date is stored under "selectedDateWidgetLONG" before the fetch starts.
        sharedPreferences.edit().putLong("selectedDateWidgetLONG", time_saved).apply();


        // The new date is passed directly, so the request does not depend on reading the
        // preference back. The branch and compare choice are read from preferences.
        // updateDataCompare pushes its own views, and the views built here are pushed after it.
        updateDataCompare(context, getClass(), null, time_saved, null);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetIds, views);

    }

    /**
     * Steps the selected branch index by one with wrap-around, stores it, shows the name and
     * refetches. For example, with three branches, right goes 0→1→2→0 and left goes 0→2→1→0.
     */
    private void updateBranchesText(Context context, boolean right) {
        ArrayList<String> branches = BranchesSingleton.getBranchesFrontEnd();

        // Without a loaded branch list there is nothing to step through, so the click is ignored.
        if (branches == null || branches.size() <= 0) {
            return;
        }
        int selected_branch = 0;
        try {

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                    new ComponentName(
                            context, getClass()));


            RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutDarkMode(context, false));
            final SharedPreferences sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);


            final int size = branches.size();
            selected_branch = sharedPreferences.getInt("selectedBranchWidgetPosition", 0);
            Log.d(TAG, "updateBranchesText: nb of branches " + size);
            Log.d(TAG, "updateBranchesText: selected branch " + selected_branch);

            if (right) {
                int last_position = size - 1;
                // A stored index above the last position is left unchanged by the right arrow.
                // branches.get then throws, and the catch logs it without storing anything.
                if (selected_branch <= last_position) {

                    if (selected_branch == last_position) {
                        // wrap around to the first branch
                        selected_branch = 0;
                    } else {

                        selected_branch = selected_branch + 1;
                    }

                }

            }
            if (!right) {
                if (selected_branch >= 0) {
                    // From the first branch, the left arrow wraps to the last one.
                    if (selected_branch == 0) {
                        int last_position = size - 1;
                        selected_branch = last_position;

                    } else {
                        selected_branch = selected_branch - 1;
                    }
                }

            }

            Log.d(TAG, "updateBranchesText: selected branch " + selected_branch);
            // The name is shown and the index stored before the fetch, so the label changes even
            // while the request is still running.
            views.setTextViewText(R.id.tv_branchWidget, branches.get(selected_branch));
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("selectedBranchWidgetPosition", selected_branch);
            editor.apply();
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetIds, views);
            // Only the branch is passed; the date and compare choice are read from preferences
            // inside updateDataCompare.
            updateDataCompare(context, getClass(), selected_branch, null, null);

        } catch (Exception e) {
            Log.d(TAG, "updateBranchesText: error " + e.getMessage());
            e.printStackTrace();

        }

    }

    /**
     * Returns the dark or light layout id for the "isusingdarkmode" preference. As a side effect,
     * if that preference differs from "widgettheme" (the theme last drawn), or if forceupdate is
     * set, it redraws every instance first. For example, if dark mode is on and widgettheme is
     * false, this stores true and draws the dark layout with placeholder figures; a second call
     * then returns the dark id without drawing.
     */
    private int getLayoutDarkMode(Context context, boolean forceupdate) {
        int layout_id = 0;
        if (context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isusingdarkmode", false)) {
            layout_id = R.layout.app_widget_dark;
        } else {
            layout_id = R.layout.app_widget_light;
        }
        if (context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isusingdarkmode", false) != context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("widgettheme", false) || forceupdate) {
            // The new theme is stored before drawing, so calls nested inside the redraw see the
            // values equal and do not start another redraw.
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("widgettheme", context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isusingdarkmode", false)).apply();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName thisWidgetName = new ComponentName(context, InsightsWidgetProvider.class);
            int[] widgetIds = appWidgetManager.getAppWidgetIds(thisWidgetName);
            RemoteViews views = new RemoteViews(context.getPackageName(), layout_id);
            if (forceupdate) {
                // Only the forced path restores the labels and arrow controls hidden by the
                // sign-in view.
                changeviews_Showall(views);
            }
            // Placeholder zeros and hidden arrows remain until a fetch fills in the figures. This
            // call depends on the static context field having been set by onReceive.
            changeviews_samplewidget(views);
            changeviews_SetListener(views, this, context);
            final SharedPreferences sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);

            int selected_branch = sharedPreferences.getInt("selectedBranchWidgetPosition", 0);
            ArrayList<String> branches = BranchesSingleton.getBranchesFrontEnd();

            String compareDate = sharedPreferences.getString("picked_compare_position_widget", "Disabled");
            // The description written in this block is replaced by changingCompareDate a few steps
            // later, because RemoteViews applies its actions in order and that method writes the
            // same view.
            if (compareDate.equals("Disabled")) {
                views.setTextViewText(R.id.tvWidgetDescription, "Select to compare");
            } else {
                String text = "";
                switch (compareDate) {
                    case "year":
                        text = "vs The day before";
                        break;
                    case "Month":
                        text = "vs Same day last week";
                        break;
                    case "week":
                        text = "vs Same day last month";
                        break;
                    case "day":
                        text = "vs Same day last year";
                        break;
                }
                views.setTextViewText(R.id.tvWidgetDescription, text);
            }
            views.setTextViewText(R.id.tv_dateInWidget, Utilities.returnDisplayDate(Utilities.getSavedTimeWidget(context)));
            // The branch name is written only when the front-end list has entries; the index
            // itself is not range-checked.
            if (branches != null && branches.size() > 0) {
                views.setTextViewText(R.id.tv_branchWidget, branches.get(selected_branch));
            }
            changingCompareDate(context, compareDate, false, views);

            appWidgetManager.updateAppWidget(widgetIds, views);


        }
        return layout_id;

    }

    /**
     * Resolves any null argument from preferences, builds the request filters, shows the progress
     * indicator, raises the request counter and starts one AsyncWidgetCompare task. With
     * comparison enabled, that task also fetches the earlier date. Any exception, such as a stale
     * branch index, is printed, and no request is started.
     */
    private void updateDataCompare(Context ctx, Class class_, Integer selectedBranch, Long selectedDate, String compareDate) {
        try {
            HashMapHandleOverview handleOverview = new HashMapHandleOverview();
            final SharedPreferences sharedPreferences = ctx.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ctx);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                    new ComponentName(
                            ctx, class_));


            RemoteViews views = new RemoteViews(ctx.getPackageName(), getLayoutDarkMode(ctx, false));
            // A null branch or date means "use the saved one", which lets the date and branch
            // handlers pass only the value they changed.
            if (selectedBranch == null) {
                selectedBranch = sharedPreferences.getInt("selectedBranchWidgetPosition", 0);
            }
            if (selectedDate == null) {
                selectedDate = Utilities.getSavedTimeWidget(ctx);
            }

            // Signed out: the progress indicator is hidden and the sign-in prompt is shown; no
            // request is made.
            if (sharedPreferences.getString("saved_token", "").equals("")) {

                views.setViewVisibility(R.id.id_progressInWidget, View.GONE);
                changeviews_SignIn(views);
                appWidgetManager.updateAppWidget(appWidgetIds, views);
                return;
            }


            // The filter is built by string concatenation. For a branch whose RESTID is 12 it
            // reads { "RESTID" : "12", "Date" : "…" }, with the date formatted by getDateforAPI.
            String date = "{ \"RESTID\" : \"";
            // The branch comes from getInstanceBranch, indexed by the resolved position. An index
            // outside its data throws into the outer catch before any view is pushed.
            SingleBranch singleBranch = BranchesSingleton.getInstanceBranch().getDATA().get(selectedBranch);
            date = date + singleBranch.getRESTID() + "\", \"Date\" : \"";
            date = date + Utilities.getDateforAPI(selectedDate) + "\" }";

            String compareDateText = "";
            // Both null and the empty string fall back to the stored compare choice, which itself
            // defaults to "Disabled".
            if (compareDate == null || compareDate.equals("")) {
                compareDate = sharedPreferences.getString("picked_compare_position_widget", "Disabled");
            }


            // This is the day offset of the comparison date: day −1, week −7, Month −31, year
            // −365. Any other value, including "Disabled", keeps −1, and the compare filter built
            // from it is then only logged.
            int number = -1;
            switch (compareDate) {
                case "day":
                    number = -1;
                    break;
                case "Month":
                    number = -31;
                    break;
                case "week":
                    number = -7;
                    break;
                case "year":
                    number = -365;
                    break;
            }
            long timein = Utilities.changeXAmountOfDays(number, selectedDate);
            compareDateText = "{ \"RESTID\" : \"";
            compareDateText = compareDateText + singleBranch.getRESTID() + "\", \"Date\" : \"";
            compareDateText = compareDateText + Utilities.getDateforAPI(timein) + "\" }";

            HashMap<String, String> hashmap1 = new HashMap<>();
            HashMap<String, String> hashmap2 = new HashMap<>();
            hashmap1.put("Endpoint", "getDayJournal");
            hashmap1.put("FilterData", date);
            hashmap2.put("action_type", "read");
            hashmap2.put("async_return_function", "overview_function");
            // handleOverview carries everything the background task needs: the context, both
            // request maps, the branch, the provider class for looking up widget ids, and this
            // provider for click intents and layout choice.
            handleOverview.setContext(ctx);
            handleOverview.setHashMap1(hashmap1);
            handleOverview.setHashMap2(hashmap2);
            handleOverview.setSingleBranch(singleBranch);
            handleOverview.set_class_(class_);
            handleOverview.setInsightsWidgetProvider(this);
            // The progress indicator is pushed to every instance before the request starts, and
            // the task hides it when it draws.
            views.setViewVisibility(R.id.id_progressInWidget, View.VISIBLE);
            appWidgetManager.updateAppWidget(appWidgetIds, views);
            // Each request takes the next counter value and stores it. The task compares the
            // stored value with its own when its fetches end and cancels itself if they differ.
            // For example, if tickets 5 and 6 are issued by two quick taps and task 5 finishes
            // after 6 was stored, task 5 draws nothing.
            int i = sharedPreferences.getInt("insightsWidgetTicketNumber", 0);
            i++;

            handleOverview.setTicketNumber(i);
            sharedPreferences.edit().putInt("insightsWidgetTicketNumber", i).apply();

            // With comparison on, the second request's maps travel on the same handleOverview
            // through the Compare setters, so a single task runs both fetches one after the other.
            if (!compareDate.equals("Disabled")) {
                handleOverview.setCompareEnabled(true);
                HashMapHandleOverview handleOverviewSecond = new HashMapHandleOverview();
                HashMap<String, String> hashmapCompare = new HashMap<>();
                HashMap<String, String> hashmap2Compare = new HashMap<>();
                hashmapCompare.put("Endpoint", "getDayJournal");
                hashmapCompare.put("FilterData", compareDateText);
                hashmap2Compare.put("action_type", "read");
                hashmap2Compare.put("async_return_function", "overview_function");
                handleOverviewSecond.setHashMap1(hashmapCompare);
                handleOverviewSecond.setHashMap1(hashmap2Compare);
                handleOverview.setHashMap1Compare(hashmapCompare);
                handleOverview.setHashMap2Compare(hashmap2Compare);


                new AsyncWidgetCompare().execute(handleOverview);


            } else {
                handleOverview.setCompareEnabled(false);


                new AsyncWidgetCompare().execute(handleOverview);


            }

            Log.d(TAG, "updateDataCompare: final date " + date);
            Log.d(TAG, "updateDataCompare: final date compare " + compareDateText);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NeedsCallBack method. Once the branch list is available it reruns applySavedChanged, but
     * only while a token is saved, so a signed-out widget keeps its sign-in prompt.
     */
    @Override
    public void implementReceivedBranches(Context context) {
        // return after receiving list of branches
        if (!context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("saved_token", "").equals("")) {
            try {
                applySavedChanged(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used when a fetch yields nothing: it writes the date, the compare icons and the branch name
     * from the branch data. A bad saved index is printed and leaves the branch label unset.
     */
    private static void changeviews_setdateandBranch(RemoteViews views, Context context, InsightsWidgetProvider insightsWidgetProvider) {
        views.setTextViewText(R.id.tv_dateInWidget, Utilities.returnDisplayDate(Utilities.getSavedTimeWidget(context)));

        String comparePicked = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("picked_compare_position_widget", "Disabled");

        changingCompareDate(context, comparePicked, false, views);
        ObjectBranches branch_instance = BranchesSingleton.getInstance(context, insightsWidgetProvider, null);
        if (branch_instance != null) {
            try {

                views.setTextViewText(R.id.tv_branchWidget,
                        branch_instance.getDATA().get(context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("selectedBranchWidgetPosition", 0)).getDESCRIPT());
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }


    /**
     * Wires all eight buttons (two branch arrows, two date arrows and four compare choices) to
     * broadcasts back to this provider. It is static and takes the provider instance only to call
     * getPendingSelfIntent.
     */
    private static void changeviews_SetListener(RemoteViews views, InsightsWidgetProvider insightsWidget, Context context) {
        views.setOnClickPendingIntent(R.id.leftbranchessWidget,
                insightsWidget.getPendingSelfIntent(context, leftClickBranch));
        views.setOnClickPendingIntent(R.id.rightBranchesWidget,
                insightsWidget.getPendingSelfIntent(context, rightClickBranch));
        views.setOnClickPendingIntent(R.id.leftDatesWidget,
                insightsWidget.getPendingSelfIntent(context, leftClickDate));
        views.setOnClickPendingIntent(R.id.righttDatesWidget,
                insightsWidget.getPendingSelfIntent(context, rightClickDate));

        views.setOnClickPendingIntent(R.id.widgetyear,
                insightsWidget.getPendingSelfIntent(context, "year"));
        views.setOnClickPendingIntent(R.id.widgetmonth,
                insightsWidget.getPendingSelfIntent(context, "Month"));
        views.setOnClickPendingIntent(R.id.widgetWeek,
                insightsWidget.getPendingSelfIntent(context, "week"));
        views.setOnClickPendingIntent(R.id.widgetDay,
                insightsWidget.getPendingSelfIntent(context, "day"));
    }

    /**
     * Resets the figures to "0", hides arrows and percentage views, shows the navigation controls,
     * restores the labels and sets the text color for the theme. The theme is read through the
     * static context field, so that field must already be set.
     */
    private static void changeviews_samplewidget(RemoteViews views) {
        views.setViewVisibility(R.id.imagetotalsales, View.GONE);
        views.setViewVisibility(R.id.imagetenderedtotal, View.GONE);
        views.setViewVisibility(R.id.imagecustomers, View.GONE);
        views.setViewVisibility(R.id.imagetickets, View.GONE);

        views.setViewVisibility(R.id.tv_tenderedWidgetPercentage, View.GONE);
        views.setViewVisibility(R.id.tv_customersWidgetPercentage, View.GONE);
        views.setViewVisibility(R.id.tv_numberticketsWidgetPercentage, View.GONE);
        views.setViewVisibility(R.id.tv_totalSalesWidgetPercentage, View.GONE);
        views.setTextViewText(R.id.tv_numberticketsWidget, "0");
        views.setTextViewText(R.id.tv_customersWidget, "0");
        views.setTextViewText(R.id.tv_tenderedWidget, "0");
        views.setTextViewText(R.id.tv_totalSalesWidget, "0");
        views.setTextViewText(R.id.tv_openTables, "0");


        views.setViewVisibility(R.id.leftDatesWidget, View.VISIBLE);
        views.setViewVisibility(R.id.righttDatesWidget, View.VISIBLE);
        views.setViewVisibility(R.id.leftbranchessWidget, View.VISIBLE);
        views.setViewVisibility(R.id.rightBranchesWidget, View.VISIBLE);
        views.setViewVisibility(R.id.widgetWeek, View.VISIBLE);
        views.setViewVisibility(R.id.widgetmonth, View.VISIBLE);
        views.setViewVisibility(R.id.widgetyear, View.VISIBLE);
        views.setViewVisibility(R.id.widgetDay, View.VISIBLE);


        views.setTextViewText(R.id.textView21, "Total Sales Tax Ex");
        views.setTextViewText(R.id.textView24, "Customers");
        views.setTextViewText(R.id.textView26, "Tendered Total");
        views.setTextViewText(R.id.textView28, "Tickets");
        views.setTextViewText(R.id.textView30, "Open Tables + Saved Checks");

        if (context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isusingdarkmode", false)) {
            views.setTextColor(R.id.tv_tenderedWidget, Color.WHITE);
            views.setTextColor(R.id.tv_customersWidget, Color.WHITE);
            views.setTextColor(R.id.tv_numberticketsWidget, Color.WHITE);
            views.setTextColor(R.id.tv_totalSalesWidget, Color.WHITE);
        } else {
            views.setTextColor(R.id.tv_tenderedWidget, Color.BLACK);
            views.setTextColor(R.id.tv_customersWidget, Color.BLACK);
            views.setTextColor(R.id.tv_numberticketsWidget, Color.BLACK);
            views.setTextColor(R.id.tv_totalSalesWidget, Color.BLACK);

        }

    }

    /**
     * Restores the metric labels and shows the arrow and compare controls. It is the counterpart
     * of changeviews_SignIn for the forced redraw after sign-in.
     */
    private static void changeviews_Showall(RemoteViews views) {
        views.setTextViewText(R.id.textView21, "Total Sales Tax Ex");
        views.setTextViewText(R.id.textView24, "Customers");
        views.setTextViewText(R.id.textView26, "Tendered Total");
        views.setTextViewText(R.id.textView28, "Tickets");
        views.setTextViewText(R.id.textView30, "Open Tables + Saved Checks");


        views.setViewVisibility(R.id.leftDatesWidget, View.VISIBLE);
        views.setViewVisibility(R.id.righttDatesWidget, View.VISIBLE);
        views.setViewVisibility(R.id.leftbranchessWidget, View.VISIBLE);
        views.setViewVisibility(R.id.rightBranchesWidget, View.VISIBLE);
        views.setViewVisibility(R.id.widgetWeek, View.VISIBLE);
        views.setViewVisibility(R.id.widgetmonth, View.VISIBLE);
        views.setViewVisibility(R.id.widgetyear, View.VISIBLE);
        views.setViewVisibility(R.id.widgetDay, View.VISIBLE);
    }

    /**
     * Blanks every label and figure, puts the sign-in prompt in the date text and hides all
     * navigation and compare buttons, so a signed-out widget offers no clicks.
     */
    private static void changeviews_SignIn(RemoteViews views) {
        views.setViewVisibility(R.id.imagetotalsales, View.GONE);
        views.setViewVisibility(R.id.imagetenderedtotal, View.GONE);
        views.setViewVisibility(R.id.imagecustomers, View.GONE);
        views.setViewVisibility(R.id.imagetickets, View.GONE);
        views.setTextViewText(R.id.textView21, "");
        views.setTextViewText(R.id.textView24, "");
        views.setTextViewText(R.id.textView26, "");
        views.setTextViewText(R.id.textView28, "");
        views.setTextViewText(R.id.textView30, "");

        views.setTextViewText(R.id.tv_numberticketsWidget, "");
        views.setTextViewText(R.id.tv_openTables, "");
        views.setTextViewText(R.id.tv_customersWidget, "");
        views.setTextViewText(R.id.tv_tenderedWidget, "");
        views.setTextViewText(R.id.tv_totalSalesWidget, "");

        views.setTextViewText(R.id.tvWidgetDescription, "");
        views.setTextViewText(R.id.tv_dateInWidget, "Please sign in to use this widget");
        views.setTextViewText(R.id.tv_branchWidget, "");

        views.setViewVisibility(R.id.leftDatesWidget, View.GONE);
        views.setViewVisibility(R.id.righttDatesWidget, View.GONE);
        views.setViewVisibility(R.id.leftbranchessWidget, View.GONE);
        views.setViewVisibility(R.id.rightBranchesWidget, View.GONE);
        views.setViewVisibility(R.id.widgetWeek, View.GONE);
        views.setViewVisibility(R.id.widgetmonth, View.GONE);
        views.setViewVisibility(R.id.widgetyear, View.GONE);
        views.setViewVisibility(R.id.widgetDay, View.GONE);
    }

    /**
     * Draws the compare buttons and description for compareDatePicked. With change true it first
     * toggles the stored choice. For example, with "week" stored, tapping week stores "Disabled",
     * draws all icons plain, shows "Select to compare" and returns. Tapping Month instead stores
     * "Month", highlights it and shows "vs Same day last month".
     */
    private static void changingCompareDate(Context context, String compareDatePicked, boolean change, RemoteViews views) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // The default here is "", not "Disabled", so with nothing stored the first tap never
        // matches and is stored as the picked choice.
        String compare_local = sharedPreferences.getString("picked_compare_position_widget", "");
        boolean dark_mode = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isusingdarkmode", false);

        if (change) {

            if (compare_local.equals(compareDatePicked)) {

                if (dark_mode) {
                    views.setImageViewResource(R.id.widgetyear, R.drawable.ic_widget_y);
                    views.setImageViewResource(R.id.widgetmonth, R.drawable.ic_widget_m);
                    views.setImageViewResource(R.id.widgetDay, R.drawable.ic_widget_d);
                    views.setImageViewResource(R.id.widgetWeek, R.drawable.ic_widget_w);

                } else {
                    views.setImageViewResource(R.id.widgetyear, R.drawable.ic_widget_y_light_theme);
                    views.setImageViewResource(R.id.widgetmonth, R.drawable.ic_widget_m_light_theme);
                    views.setImageViewResource(R.id.widgetDay, R.drawable.ic_widget_d_light_theme);
                    views.setImageViewResource(R.id.widgetWeek, R.drawable.ic_widget_w_light_theme);


                }
                views.setTextViewText(R.id.tvWidgetDescription, "Select to compare");
                context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("picked_compare_position_widget", "Disabled").apply();
                return;
            } else {

                context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("picked_compare_position_widget", compareDatePicked).apply();

            }


        }

        // The picked button gets its "_white" icon variant and the other three get the plain one,
        // for either theme. A value outside the four cases, such as "Disabled", leaves the icons
        // as they are in these views.
        switch (compareDatePicked) {
            case "year":
                if (dark_mode) {
                    views.setImageViewResource(R.id.widgetyear, R.drawable.ic_widget_y_white);
                    views.setImageViewResource(R.id.widgetmonth, R.drawable.ic_widget_m);
                    views.setImageViewResource(R.id.widgetDay, R.drawable.ic_widget_d);
                    views.setImageViewResource(R.id.widgetWeek, R.drawable.ic_widget_w);

                } else {
                    views.setImageViewResource(R.id.widgetyear, R.drawable.ic_widget_y_white_light_theme);
                    views.setImageViewResource(R.id.widgetmonth, R.drawable.ic_widget_m_light_theme);
                    views.setImageViewResource(R.id.widgetDay, R.drawable.ic_widget_d_light_theme);
                    views.setImageViewResource(R.id.widgetWeek, R.drawable.ic_widget_w_light_theme);


                }
                break;
            case "Month":
                if (dark_mode) {
                    views.setImageViewResource(R.id.widgetmonth, R.drawable.ic_widget_m_white);
                    views.setImageViewResource(R.id.widgetDay, R.drawable.ic_widget_d);
                    views.setImageViewResource(R.id.widgetWeek, R.drawable.ic_widget_w);
                    views.setImageViewResource(R.id.widgetyear, R.drawable.ic_widget_y);


                } else {
                    views.setImageViewResource(R.id.widgetmonth, R.drawable.ic_widget_m_white_light_theme);
                    views.setImageViewResource(R.id.widgetDay, R.drawable.ic_widget_d_light_theme);
                    views.setImageViewResource(R.id.widgetWeek, R.drawable.ic_widget_w_light_theme);
                    views.setImageViewResource(R.id.widgetyear, R.drawable.ic_widget_y_light_theme);


                }
                break;
            case "week":
                if (dark_mode) {
                    views.setImageViewResource(R.id.widgetWeek, R.drawable.ic_widget_w_white);
                    views.setImageViewResource(R.id.widgetyear, R.drawable.ic_widget_y);
                    views.setImageViewResource(R.id.widgetDay, R.drawable.ic_widget_d);
                    views.setImageViewResource(R.id.widgetmonth, R.drawable.ic_widget_m);

                } else {
                    views.setImageViewResource(R.id.widgetWeek, R.drawable.ic_widget_w_white_light_theme);
                    views.setImageViewResource(R.id.widgetyear, R.drawable.ic_widget_y_light_theme);
                    views.setImageViewResource(R.id.widgetDay, R.drawable.ic_widget_d_light_theme);
                    views.setImageViewResource(R.id.widgetmonth, R.drawable.ic_widget_m_light_theme);


                }
                break;
            case "day":
                if (dark_mode) {
                    views.setImageViewResource(R.id.widgetDay, R.drawable.ic_widget_d_white);
                    views.setImageViewResource(R.id.widgetmonth, R.drawable.ic_widget_m);
                    views.setImageViewResource(R.id.widgetyear, R.drawable.ic_widget_y);
                    views.setImageViewResource(R.id.widgetWeek, R.drawable.ic_widget_w);

                } else {
                    views.setImageViewResource(R.id.widgetDay, R.drawable.ic_widget_d_white_light_theme);
                    views.setImageViewResource(R.id.widgetmonth, R.drawable.ic_widget_m_light_theme);
                    views.setImageViewResource(R.id.widgetyear, R.drawable.ic_widget_y_light_theme);
                    views.setImageViewResource(R.id.widgetWeek, R.drawable.ic_widget_w_light_theme);


                }
                break;
        }

        // This text is the last description written in the calling paths that invoke this method
        // after their own description.
        if (compareDatePicked.equals("Disabled")) {
            views.setTextViewText(R.id.tvWidgetDescription, "Select to compare");
        } else {
            String text = "";
            switch (compareDatePicked) {
                case "year":
                    text = "vs Same day last year";
                    break;
                case "Month":
                    text = "vs Same day last month";
                    break;
                case "week":
                    text = "vs Same day last week";
                    break;
                case "day":
                    text = "vs The day before";
                    break;
            }
            views.setTextViewText(R.id.tvWidgetDescription, text);
        }

    }

    /**
     * Hides the two top rows when the reported minimum height is strictly between 110 and 170 dp,
     * and shows them otherwise. For example, 140 hides them, while 110 or 170 shows them. Building
     * the layout through getLayoutDarkMode may first redraw every instance if the theme changed.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        Log.d(TAG, "onAppWidgetOptionsChanged: options " + newOptions.toString());



        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        Log.d(TAG, "onAppWidgetOptionsChanged: min height " + minHeight);
        Log.d(TAG, "onAppWidgetOptionsChanged: max height " + maxHeight);

        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutDarkMode(context, false));
        if (minHeight<170&&minHeight>110) {
            views.setViewVisibility(R.id.app_widget_topLayout1, View.GONE);
            views.setViewVisibility(R.id.app_widget_topLayout2, View.GONE);
        } else {
            views.setViewVisibility(R.id.app_widget_topLayout1, View.VISIBLE);
            views.setViewVisibility(R.id.app_widget_topLayout2, View.VISIBLE);
        }




        // Partial, so the figures and click intents already on the widget stay.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
    }

    /**
     * Background task for a single request, created anew in updateDataCompare because an AsyncTask
     * runs only once. Its fields carry the raw responses and success flags from doInBackground to
     * onPostExecute, and AsyncTask makes those writes visible on the main thread.
     */
    static class AsyncWidgetCompare extends AsyncTask<HashMapHandleOverview, Void, ContextHashmap> {
        String response = "", responseCompare = "";
        private boolean dateOneExist = false, dateTwoExist = false;
        private SingleBranch singleBranch;
        private InsightsWidgetProvider insightsWidgetProvider;

        @Override
        protected ContextHashmap doInBackground(HashMapHandleOverview... objects) {

            // The first map holds the endpoint and filter, and the second holds the action type
            // and return-function name; both go to Networking.url_connection.
            HashMap<String, String> hashmap_1 = objects[0].getHashMap1(), hashmap_2 = objects[0].getHashMap2();
            Context ctx = objects[0].getContext();
            singleBranch = objects[0].getSingleBranch();
            insightsWidgetProvider = objects[0].getInsightsWidgetProvider();


            try {

                response = Networking.url_connection(hashmap_1, hashmap_2, ctx, null);
                // True only means the call returned without throwing. Parsing in onPostExecute
                // decides whether the data is usable.
                dateOneExist = true;


            } catch (Exception e) {
                Log.d(TAG, "doInBackground: error " + e.getMessage());
                dateOneExist = false;
                e.printStackTrace();
            }

            if (objects[0].isCompareEnabled()) {

                try {
                    // Set before the call, so an exception from the request turns it back to
                    // false.
                    dateTwoExist = true;
                    responseCompare = Networking.url_connection(objects[0].getHashMap1Compare(),
                            objects[0].getHashMap2Compare(), ctx, null);


                } catch (Exception e) {

                    dateTwoExist = false;
                    e.printStackTrace();
                }
            }


            ContextHashmap contextHashmap = new ContextHashmap();
            // updateDataCompare sets no layout id, so on that path the id stays null and
            // onPostExecute picks the theme layout.
            if (objects[0].getLayoutIdWidget() != null) {
                contextHashmap.setLayoutId(objects[0].getLayoutIdWidget());
            }
            // A newer request has been counted. After cancel, AsyncTask calls onCancelled instead
            // of onPostExecute, so this result is never drawn.
            if (ctx.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("insightsWidgetTicketNumber", 0) != objects[0].getTicketNumber()) {
                cancel(true);
            }
            contextHashmap.setContext(ctx);
            contextHashmap.set_class_(objects[0].get_class_());
            contextHashmap.setInsightsWidgetProvider(objects[0].getInsightsWidgetProvider());

            return contextHashmap;
        }

        /**
         * Parses the responses into overview rows and draws them. Both dates parsed gives a
         * comparison, and only the first parsed gives plain figures. Otherwise, or on any
         * exception while processing, the widget is reset to placeholders with its listeners
         * restored.
         */
        @Override
        protected void onPostExecute(ContextHashmap context_returned) {
            super.onPostExecute(context_returned);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context_returned.getContext());
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                    new ComponentName(
                            context_returned.getContext(), context_returned.get_class_()));

            int layout_id;

            // A null layout id means the theme layout is chosen now, at draw time.
            if (context_returned.getLayoutId() == null) {
                layout_id = context_returned.getInsightsWidgetProvider().getLayoutDarkMode(context_returned.getContext(), false);
            } else {
                layout_id = context_returned.getLayoutId();
            }

            RemoteViews views = new RemoteViews(context_returned.getContext().getPackageName(), layout_id);


            OverViewObject dateOne = null, dateTwo = null;
            try {
                List<OverViewRow> overViewRowList;
                // Each row needs Type, DESCRIPTION and ROWNUMBER. A missing or mistyped one
                // throws, and the whole date is discarded, not just that row.
                if (dateOneExist) {
                    try {
                        Log.d(TAG, "onPostExecute: response " + response);
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("DATA");
                        dateOne = new OverViewObject();
                        dateOne.setDATA(new ArrayList<>());
                        overViewRowList = new ArrayList<>();
                        for (int item = 0; item < jsonArray.length(); item++) {
                            OverViewRow overViewRow = new OverViewRow();
                            overViewRow.setType(jsonArray.getJSONObject(item).getString("Type"));
                            overViewRow.setDESCRIPTION(jsonArray.getJSONObject(item).getString("DESCRIPTION"));
                            overViewRow.setROWNUMBER(jsonArray.getJSONObject(item).getInt("ROWNUMBER"));

                            try {
                                // VALUE is tried as a string, then as an int. If neither works,
                                // the row is kept with an empty value.
                                overViewRow.setVALUE(jsonArray.getJSONObject(item).getString("VALUE"));
                            } catch (Exception e) {
                                try {
                                    overViewRow.setVALUE(String.valueOf(jsonArray.getJSONObject(item).getInt("VALUE")));
                                } catch (Exception e2) {

                                    overViewRow.setVALUE("");
                                }
                            }


                            overViewRowList.add(overViewRow);
                        }
                        dateOne.setDATA(overViewRowList);
                        dateOneExist = true;

                    } catch (Exception jsonException) {
                        dateOne = null;
                        dateOneExist = false;
                    }
                }
                if (dateTwoExist) {
                    try {
                        Log.d(TAG, "onPostExecute: response compare " + responseCompare);
                        JSONObject jsonObject = new JSONObject(responseCompare);
                        JSONArray jsonArray = jsonObject.getJSONArray("DATA");
                        dateTwo = new OverViewObject();
                        dateTwo.setDATA(new ArrayList<>());
                        overViewRowList = new ArrayList<>();
                        for (int item = 0; item < jsonArray.length(); item++) {
                            OverViewRow overViewRow = new OverViewRow();
                            overViewRow.setType(jsonArray.getJSONObject(item).getString("Type"));
                            overViewRow.setDESCRIPTION(jsonArray.getJSONObject(item).getString("DESCRIPTION"));
                            overViewRow.setROWNUMBER(jsonArray.getJSONObject(item).getInt("ROWNUMBER"));

                            try {
                                overViewRow.setVALUE(jsonArray.getJSONObject(item).getString("VALUE"));
                            } catch (Exception e) {
                                try {
                                    overViewRow.setVALUE(String.valueOf(jsonArray.getJSONObject(item).getInt("VALUE")));
                                } catch (Exception e2) {

                                    overViewRow.setVALUE("");
                                }
                            }
                            overViewRowList.add(overViewRow);
                        }
                        dateTwo.setDATA(overViewRowList);
                        dateTwoExist = true;

                    } catch (Exception jsonException) {
                        dateTwo = null;
                        dateTwoExist = false;
                    }
                }

                // The comparison is drawn only when both dates parsed. If only the second parsed,
                // the first branch fails, the second needs dateOne, and the widget is reset.
                if (dateTwoExist && dateOne != null && dateOneExist) {
                    applyReceivedData(context_returned.getContext(), ProcessOverview.returnProcessedOverview(dateOne, dateTwo, singleBranch), context_returned.get_class_(), insightsWidgetProvider, true, views);
                    return;
                } else if (dateOne != null && dateOneExist) {
                    applyReceivedData(context_returned.getContext(), ProcessOverview.returnProcessedOverview(dateOne, null, singleBranch), context_returned.get_class_(), insightsWidgetProvider, false, views);
                    return;
                }


            } catch (Exception e) {
            }

            // incase we dont get any data lets reset the widget
            changeviews_setdateandBranch(views, context_returned.getContext(), context_returned.getInsightsWidgetProvider());
            changeviews_samplewidget(views);
            changeviews_SetListener(views, context_returned.getInsightsWidgetProvider(), context_returned.getContext());
            // Every exit path hides the progress indicator.
            views.setViewVisibility(R.id.id_progressInWidget, View.INVISIBLE);
            appWidgetManager.updateAppWidget(appWidgetIds, views);

            return;
        }

        /**
         * Shows a green or red arrow for "overviewGoneUp" or "overviewGoneDown" and hides it for
         * "overviewSame". Any other value leaves the image as it is.
         */
        void changeBehaviourImage(String change, int image_id, RemoteViews views) {
            switch (change) {
                case "overviewSame":
                    views.setViewVisibility(image_id, View.GONE);
                    break;
                case "overviewGoneUp":
                    views.setViewVisibility(image_id, View.VISIBLE);

                    views.setImageViewResource(image_id,
                            R.drawable.arrowgreen);
                    break;
                case "overviewGoneDown":
                    views.setViewVisibility(image_id, View.VISIBLE);
                    views.setImageViewResource(image_id,
                            R.drawable.arrowred);
                    break;
            }

        }

        /**
         * Colors the figure by direction, using a brighter shade for the dark theme.
         * "overviewSame" uses plain white or black, and any other value leaves the color
         * unchanged.
         */
        void changeTextColor(Context context, String change, int text_id, RemoteViews views) {
            switch (change) {
                case "overviewSame":
                    if (context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isusingdarkmode", false)) {
                        views.setTextColor(text_id, Color.WHITE);
                    } else {
                        views.setTextColor(text_id, Color.BLACK);

                    }
                    break;
                case "overviewGoneUp":
                    if (context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isusingdarkmode", false)) {
                        views.setTextColor(text_id, Color.parseColor("#19D37A"));
                    } else {
                        views.setTextColor(text_id, Color.parseColor("#11a15c"));

                    }
                    break;
                case "overviewGoneDown":
                    if (context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isusingdarkmode", false)) {
                        views.setTextColor(text_id, Color.parseColor("#FF4B3C"));
                    } else {
                        views.setTextColor(text_id, Color.parseColor("#d94134"));

                    }
                    break;
            }

        }


        /**
         * Writes the processed overview into views and pushes it to every instance. The rows are
         * matched to the four metrics by exact DESCRIPTION text, and a metric with no matching row
         * is shown as an empty string. The open-tables figure is not written here.
         */
        void applyReceivedData(Context context_, OverViewObject dateOne, Class class_, InsightsWidgetProvider insightsWidgetProvider, boolean compareExist, RemoteViews views) {


            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context_);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                    new ComponentName(
                            context_, class_));
            String customers = "", totaltender = "", totalsales = "", tickets = "";

            for (OverViewRow overViewRow : dateOne.getDATA()) {

                switch (overViewRow.getDESCRIPTION()) {
                    case "No. of Tickets":
                        // getCompareStringWidget supplies the displayed text, and
                        // getChangeBehaviour drives both the arrow and the color.
                        tickets = overViewRow.getCompareStringWidget();
                        changeBehaviourImage(overViewRow.getChangeBehaviour(), R.id.imagetickets, views);
                        changeTextColor(context_, overViewRow.getChangeBehaviour(), R.id.tv_numberticketsWidget, views);

                        continue;

                    case "No. of Customers":
                        customers = overViewRow.getCompareStringWidget();
                        changeBehaviourImage(overViewRow.getChangeBehaviour(), R.id.imagecustomers, views);
                        changeTextColor(context_, overViewRow.getChangeBehaviour(), R.id.tv_customersWidget, views);

                        continue;
                    case "Total Sales Tax Excluded":


                        totalsales = overViewRow.getCompareStringWidget();
                        changeBehaviourImage(overViewRow.getChangeBehaviour(), R.id.imagetotalsales, views);
                        changeTextColor(context_, overViewRow.getChangeBehaviour(), R.id.tv_totalSalesWidget, views);

                        continue;
                    case "Tendered Total":

                        totaltender = overViewRow.getCompareStringWidget();
                        changeBehaviourImage(overViewRow.getChangeBehaviour(), R.id.imagetenderedtotal, views);
                        changeTextColor(context_, overViewRow.getChangeBehaviour(), R.id.tv_tenderedWidget, views);


                        continue;

                }
            }

            views.setViewVisibility(R.id.id_progressInWidget, View.INVISIBLE);

            // views is a fresh RemoteViews, so the click intents must be attached again here.
            views.setOnClickPendingIntent(R.id.leftbranchessWidget,
                    insightsWidgetProvider.getPendingSelfIntent(context_, leftClickBranch));
            views.setOnClickPendingIntent(R.id.rightBranchesWidget,
                    insightsWidgetProvider.getPendingSelfIntent(context_, rightClickBranch));
            views.setOnClickPendingIntent(R.id.leftDatesWidget,
                    insightsWidgetProvider.getPendingSelfIntent(context_, leftClickDate));
            views.setOnClickPendingIntent(R.id.righttDatesWidget,
                    insightsWidgetProvider.getPendingSelfIntent(context_, rightClickDate));
            views.setOnClickPendingIntent(R.id.widgetyear,
                    insightsWidgetProvider.getPendingSelfIntent(context_, "year"));
            views.setOnClickPendingIntent(R.id.widgetmonth,
                    insightsWidgetProvider.getPendingSelfIntent(context_, "Month"));
            views.setOnClickPendingIntent(R.id.widgetWeek,
                    insightsWidgetProvider.getPendingSelfIntent(context_, "week"));
            views.setOnClickPendingIntent(R.id.widgetDay,
                    insightsWidgetProvider.getPendingSelfIntent(context_, "day"));


            final SharedPreferences sharedPreferences = context_.getSharedPreferences("myprefs", Context.MODE_PRIVATE);

            int selected_branch = sharedPreferences.getInt("selectedBranchWidgetPosition", 0);
            ArrayList<String> branches = BranchesSingleton.getBranchesFrontEnd();

            // As in getLayoutDarkMode, the description set in this block is replaced by the
            // changingCompareDate call below, which writes the same view afterwards.
            String compareDate = sharedPreferences.getString("picked_compare_position_widget", "Disabled");
            if (compareDate.equals("Disabled")) {
                views.setTextViewText(R.id.tvWidgetDescription, "Select to compare");
            } else {
                String text = "";
                switch (compareDate) {
                    case "year":
                        text = "vs The day before";
                        break;
                    case "Month":
                        text = "vs Same day last week";
                        break;
                    case "week":
                        text = "vs Same day last month";
                        break;
                    case "day":
                        text = "vs Same day last year";
                        break;
                }
                views.setTextViewText(R.id.tvWidgetDescription, text);
            }
            views.setTextViewText(R.id.tv_dateInWidget, Utilities.returnDisplayDate(Utilities.getSavedTimeWidget(context_)));
            // The branch name is written only when the front-end list has entries, using the saved
            // index unchecked.
            if (branches != null && branches.size() > 0) {
                views.setTextViewText(R.id.tv_branchWidget, branches.get(selected_branch));
            }
            // change is false, so only the icons and the description are drawn, and the stored
            // choice is not touched.
            changingCompareDate(context_, compareDate, false, views);

            // Without a comparison, the arrows and percentage views are hidden and the colors are
            // reset to the theme's plain color, overriding any color set in the loop. With a
            // comparison, the arrows and colors from the loop stay.
            if (!compareExist) {
                views.setViewVisibility(R.id.imagetotalsales, View.GONE);
                views.setViewVisibility(R.id.imagetenderedtotal, View.GONE);
                views.setViewVisibility(R.id.imagecustomers, View.GONE);
                views.setViewVisibility(R.id.imagetickets, View.GONE);

                views.setViewVisibility(R.id.tv_tenderedWidgetPercentage, View.GONE);
                views.setViewVisibility(R.id.tv_customersWidgetPercentage, View.GONE);
                views.setViewVisibility(R.id.tv_numberticketsWidgetPercentage, View.GONE);
                views.setViewVisibility(R.id.tv_totalSalesWidgetPercentage, View.GONE);
                views.setTextViewText(R.id.tv_numberticketsWidget, tickets);
                views.setTextViewText(R.id.tv_customersWidget, customers);
                views.setTextViewText(R.id.tv_tenderedWidget, totaltender);
                views.setTextViewText(R.id.tv_totalSalesWidget, totalsales);

                if (context_.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isusingdarkmode", false)) {
                    views.setTextColor(R.id.tv_tenderedWidget, Color.WHITE);
                    views.setTextColor(R.id.tv_customersWidget, Color.WHITE);
                    views.setTextColor(R.id.tv_numberticketsWidget, Color.WHITE);
                    views.setTextColor(R.id.tv_totalSalesWidget, Color.WHITE);
                } else {
                    views.setTextColor(R.id.tv_tenderedWidget, Color.BLACK);
                    views.setTextColor(R.id.tv_customersWidget, Color.BLACK);
                    views.setTextColor(R.id.tv_numberticketsWidget, Color.BLACK);
                    views.setTextColor(R.id.tv_totalSalesWidget, Color.BLACK);

                }

            } else {
                views.setTextViewText(R.id.tv_numberticketsWidget, tickets);

                views.setTextViewText(R.id.tv_customersWidget, customers);
                views.setTextViewText(R.id.tv_tenderedWidget, totaltender);

                views.setTextViewText(R.id.tv_totalSalesWidget, totalsales);

            }


            // Instruct the widget manager to update the widget

            appWidgetManager.updateAppWidget(appWidgetIds, views);

        }
    }


}
