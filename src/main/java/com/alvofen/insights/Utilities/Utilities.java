/*
 * Static helpers shared across the app: date arithmetic and date text for display and for API
 * requests, currency and percentage formatting, toasts, screen measurements, sign-out, and the
 * per-user order and archive of overview rows. Several methods read and write the "myprefs"
 * SharedPreferences file, and signout removes a number of its keys. The overview order and archive
 * live in FastSave under "savedOrders" and "savedArchiveOrder", each mapping the stored username
 * to a list of row positions. getOverviewOrder creates or resets both; getOverOrderExisting,
 * updateOrderOverview and updateArchiveOverview expect the stored objects to exist already, while
 * getArchiveExisting creates the archive when it is missing. The single-branch selection stores
 * one branch id and resolves it against the branch list held by BranchesSingleton.
 */
package com.alvofen.insights.Utilities;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.util.Pair;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.appizona.yehiahd.fastsave.FastSave;
import com.alvofen.insights.AppBehaviour.SavedOrdersList;
import com.alvofen.insights.AppBehaviour.Util;
import com.alvofen.insights.DP.BranchesSingleton;
import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.Objects.ObjectBranches;
import com.alvofen.insights.Objects.OverViewObject;
import com.alvofen.insights.Objects.SingleBranch;
import com.alvofen.insights.activities.Act_Home;
import com.alvofen.insights.activities.Act_Login;
import com.otaliastudios.printer.DocumentView;
import com.prathameshmore.toastylibrary.Toasty;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utilities {

    /**
     * The number is added to today, so a negative number goes back: -1 names yesterday and 0 names
     * today, in the device locale's language.
     */
    public static String getNameOfDayFromInt(int daysBefore) {

        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysBefore);

        return sdf.format(c.getTime());

    }

    public static String getDateFormatInString(int daysBefore) {
        // API required date stripped from -
        android.icu.text.DateFormat dateInstance = new android.icu.text.SimpleDateFormat("yyyy-MM-dd");

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysBefore);

        // The result has the form yyyyMMdd, eight digits, because the dashes of yyyy-MM-dd are
        // stripped after formatting.
        return dateInstance.format(c.getTime()).replaceAll("-", "");
    }

    /**
     * Joins the descriptions of branches whose REST id is in the saved list "tdb_newbranchesList",
     * in the order of the branch list held by BranchesSingleton. No match gives an empty string.
     * Any exception is printed and also gives an empty string, so an empty result does not tell
     * the two cases apart.
     */
    public static String getStringofSelectedBranches(Context context) {

        StringBuilder selectedBranches = new StringBuilder();

        try {
            TinyDB tdb = new TinyDB(context);
            int selected = 0;

            ArrayList<String> newBranchList = tdb.getListString("tdb_newbranchesList");

            ObjectBranches objectBranches = BranchesSingleton.getInstanceBranch();
            int allBranches = objectBranches.getDATA().size();

            for (int a = 0; a < allBranches; a++) {
                if (newBranchList.contains(objectBranches.getDATA().get(a).getRESTID())) {
                    selected++;

                    // The first match is appended bare so that the separator only goes between
                    // names: matches A and B give "A , B".
                    if (selected == 1) {
                        selectedBranches.append(objectBranches.getDATA().get(a).getDESCRIPT());
                    } else {
                        selectedBranches.append(" , ").append(objectBranches.getDATA().get(a).getDESCRIPT());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return selectedBranches.toString();
    }

    /**
     * Package-private overload used by ProcessOverview that takes the currency code from the
     * branch. The float goes through BigDecimal and toBigInteger, which drops the fraction toward
     * zero, so 99.99 prints as 99.
     */
    static String returnInCurrency(float currencyWithDec, SingleBranch branchPicked) {
        BigInteger bigInteger = new BigDecimal(currencyWithDec).toBigInteger();

        // The pattern is the user's currency setting from Act_Home, read on every call.
        DecimalFormat currencyFormat = new DecimalFormat(Act_Home.getUserChosenCurrencyFormat());

        return branchPicked.getDEFAULT_CURRENCY_CODE() + " " + currencyFormat.format(bigInteger);
    }


    /**
     * Same as the branch overload, but the currency code is passed in directly.
     */
    public static String returnInCurrency(float currencyWithDec, String currencyCode) {

        BigInteger bigInteger = new BigDecimal(currencyWithDec).toBigInteger();

        DecimalFormat currencyFormat = new DecimalFormat(Act_Home.getUserChosenCurrencyFormat());

        return currencyCode + " " + currencyFormat.format(bigInteger);
    }

    /**
     * Only the amount is truncated; the percentage keeps two decimals. With a plain currency
     * pattern, a value of 25 against a total of 200 with code C gives "(12.50%) C 25". Because the
     * division is done in float, a zero total does not throw.
     */
    public static String returnInCurrencyAndPercentage(Float value, Float total_value, String currencyCode) {

        BigInteger bigInteger = new BigDecimal(value).toBigInteger();

        DecimalFormat currencyFormat = new DecimalFormat(Act_Home.getUserChosenCurrencyFormat());

        DecimalFormat df = new DecimalFormat("0.00");
        String amount = currencyCode + " " + currencyFormat.format(bigInteger);

        return "(" + df.format((value * 100) / total_value) + "%) " + amount;
    }

    /**
     * A toast appears only when toastType matches Values.danger, Values.warning or the literal
     * "success"; otherwise nothing happens. A null toastType throws NullPointerException inside
     * the try, which is printed instead of thrown.
     */
    public static void showToast(String message, String toastType, Context context, int duration) {
        try {

            Toasty toasty = new Toasty(context);

            if (toastType.equals(Values.danger)) {
                toasty.dangerToasty(context, message, duration, Gravity.BOTTOM);
            }

            if (toastType.equals(Values.warning)) {
                toasty.warningToasty(context, message, duration, Gravity.BOTTOM);
            }

            if (toastType.equals("success")) {
                toasty.successToasty(context, message, duration, Gravity.BOTTOM);
            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * Sets up the view for vertical-only scrolling: zoom off, horizontal pan off, fling on, and no
     * vertical overscroll.
     */
    public static void setUpDocumentView(DocumentView documentView) {

        documentView.setZoomEnabled(false);
        documentView.setFlingEnabled(true);
        documentView.setHorizontalPanEnabled(false);
        documentView.setVerticalPanEnabled(true);
        documentView.setOverScrollVertical(false);
        documentView.setAlignment(1);

    }

    /**
     * Returns only the x size of the default display in pixels, the width. getScreenWidth does the
     * same.
     */
    public static int getScreenDimension(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Lowercases everything, then uppercases the first letter of a word when the character two
     * places on is neither a space nor past the end. For example, "the big OX" gives "The Big ox".
     * ch starts as a space, so the first character counts as a word start. Leading and trailing
     * spaces survive the loop and are cut by trim. A null input throws inside the try and comes
     * back as null.
     */
    public static String capitalizeWord(String str) {

        try {
            str = str.toLowerCase();
            StringBuilder s = new StringBuilder();

            char ch = ' ';
            for (int i = 0; i < str.length(); i++) {
                // A word whose third character is a space or the end, meaning a word of one or two
                // letters, stays lowercase.
                if (ch == ' ' && str.charAt(i) != ' ') {
                    if (i + 2 < str.length() && str.charAt(i + 2) != ' ') {
                        s.append(Character.toUpperCase(str.charAt(i)));
                    } else {
                        s.append(str.charAt(i));
                    }
                } else {
                    s.append(str.charAt(i));
                }
                ch = str.charAt(i);
            }
            // Return the string with trimming
            return s.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * MessageFormat puts name on the first line and title below it: title "Sales" with name "Main"
     * gives "Main\nSales". If both name and descript are null, the first line reads "null".
     */
    public static void setupHeaderText(String title, String date, String name, String descript, TextView heading, TextView dateDisplay) {
        // Ensure name is not null; use descript if name is null
        if (name == null) {
            name = descript;
        }

        // Format the heading text using MessageFormat
        heading.setText(MessageFormat.format("{1}\n{0}", title, name));

        // Set the date text
        dateDisplay.setText(date);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
    public static int getScreenWidth(Context context) {
        // Measure youre phone screen size
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }
    // Convert dp to pixels
    public static int dpTopixel(Context context,float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates: 10 dp at density 2.625 is 26.25 and becomes 26 pixels.
        return (int) (dp * density);
    }
    /**
     * Falls back to the current time when nothing is stored under DATE_IN_PREF_LONG, a key that
     * signout removes.
     */
    public static long getSavedTime(Context activity) {
        // get saved time from prefrences
        SharedPreferences sp = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return sp.getLong("DATE_IN_PREF_LONG", Calendar.getInstance().getTimeInMillis());
    }
    /**
     * Same fallback, but for the widget's date under selectedDateWidgetLONG, which signout does
     * not remove.
     */
    public static long getSavedTimeWidget(Context activity) {
        // get saved time from prefrences
        SharedPreferences sp = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return sp.getLong("selectedDateWidgetLONG", Calendar.getInstance().getTimeInMillis());
    }
    /**
     * Hours, minutes and seconds are set to zero in the default time zone. The millisecond part of
     * the current time is left as it was.
     */
    public static long getTodayMidnight() {
        Date midnight = Calendar.getInstance().getTime();
        midnight.setHours(0);
        midnight.setMinutes(0);
        midnight.setSeconds(0);
        return midnight.getTime();
    }
    public static long getMaxDate() {
        return Calendar.getInstance().getTimeInMillis();
    }
    // change date based on calendar without having the corner cases
    public static long changeXAmountOfDays(int daysToAdd, long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Calendar.add rolls over month and year boundaries. Adding 1 to the last day of a month
        // lands on the first day of the next month, and adding -1 to the first day lands on the
        // last day of the month before.
        c.add(Calendar.DAY_OF_MONTH, daysToAdd);
        return c.getTimeInMillis();
    }
    /**
     * Builds text in the shape weekday, month, day, comma, year, for example "Mon Jan 5, "
     * followed by the year. The day of the month has no leading zero.
     */
    public static String returnDisplayDate(long timeLong) {

        String dayOfWeek, monthName, selectedDate;
        int month, day, year;

        // spinner date
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeLong);

        SimpleDateFormat formatDay = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        // The day abbreviation is always English. The month name follows the device locale.
        dayOfWeek = formatDay.format(new Date(timeLong)).substring(0, 3);
        month = c.get(Calendar.MONTH);
        // The first three letters; a shorter name, as in Japanese, stays whole.
        monthName = new DateFormatSymbols().getMonths()[month].replaceFirst("^(...).*", "$1");
        day = c.get(Calendar.DAY_OF_MONTH);
        year = c.get(Calendar.YEAR);
        return dayOfWeek + " " + monthName + " " + day + ", " + year;
    }
    public static String getDateforAPI(long timemillis) {
        String monthPlusPadding, dayPlusPadding, year;

        try {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(timemillis);

            // Calendar months start at 0, hence the +1. The month and day are then padded to two
            // digits, so the result has the form yyyyMMdd.
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            year = String.valueOf(c.get(Calendar.YEAR));

            if (month < 10) {
                monthPlusPadding = "0" + month;
            } else {
                monthPlusPadding = String.valueOf(month);
            }

            if (day < 10) {
                dayPlusPadding = "0" + day;
            } else {
                dayPlusPadding = String.valueOf(day);
            }

            return year
                    + monthPlusPadding
                    + dayPlusPadding;
        } catch (Exception ex) {
            // If anything in the try throws, the same text is built for the current day instead of
            // the given time.
            Calendar c = Calendar.getInstance();

            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            year = String.valueOf(c.get(Calendar.YEAR));

            if (month < 10) {
                monthPlusPadding = "0" + month;
            } else {
                monthPlusPadding = String.valueOf(month);
            }

            if (day < 10) {
                dayPlusPadding = "0" + day;
            } else {
                dayPlusPadding = String.valueOf(day);
            }
            return year
                    + monthPlusPadding
                    + dayPlusPadding;
        }
    }
    public static String getDateForPeriodPicker(long time) {
        String year, month, day;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);

        // Unlike getDateforAPI, the month and day are not padded: the ninth day of the first month
        // becomes year/1/9.
        month = String.valueOf(c.get(Calendar.MONTH) + 1);
        day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        year = String.valueOf(c.get(Calendar.YEAR));


        return year + "/" + month + "/" + day;
    }
    /**
     * Falls back to the current time when nothing is stored under selectedFromPeriod.
     */
    public static long getSavedDateFromPeriod(Context context) {
        Calendar c = Calendar.getInstance();
        SharedPreferences sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return sp.getLong("selectedFromPeriod", c.getTimeInMillis());
    }

    /**
     * Falls back to the current time when nothing is stored under selectedToPeriod.
     */
    public static long getSavedDateToPeriod(Context context) {
        Calendar c = Calendar.getInstance();
        SharedPreferences sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return sp.getLong("selectedToPeriod", c.getTimeInMillis());
    }
    /**
     * first is the saved start and second the saved end. Each falls back to now on its own, so one
     * missing key does not affect the other.
     */
    public static Pair<Long, Long> getSavedPairPeriod(Context context) {
        return new Pair<>(getSavedDateFromPeriod(context), getSavedDateToPeriod(context));

    }
    public static String getDisplayPeriod(Pair<Long, Long> periodPair) {

        // Both calendars only split the stored milliseconds into year, month and day in the
        // default time zone. first is read as the start and second as the end, matching
        // getSavedPairPeriod.
        Calendar c1 = Calendar.getInstance(); // today
        Calendar c2 = Calendar.getInstance(); // today

        c1.setTimeInMillis(periodPair.first);
        c2.setTimeInMillis(periodPair.second);

        // Produces "year Mon day - year Mon day" using 3-letter month names in the device locale;
        // a shorter name, as in Japanese, stays whole.
        return c1.get(Calendar.YEAR) + " "
                + new DateFormatSymbols().getMonths()[c1.get(Calendar.MONTH)].replaceFirst("^(...).*", "$1") + " "
                + c1.get(Calendar.DAY_OF_MONTH) + " - " + c2.get(Calendar.YEAR) + " "
                + new DateFormatSymbols().getMonths()[c2.get(Calendar.MONTH)].replaceFirst("^(...).*", "$1") + " "
                + c2.get(Calendar.DAY_OF_MONTH);
    }
    /**
     * Clears the saved branch list, the token and the saved date and picker keys, and calls
     * BranchesSingleton.nullify and Util.clearUpdate. It then broadcasts a widget update to this
     * package and opens the login screen. When showSessionExpired is true, the SessionHasExpired
     * extra is added for the login screen.
     */
    public static void signout(Context context, boolean showSessionExpired) {

        TinyDB tdb = new TinyDB(context);
        tdb.remove("tdb_newbranchesList");
        SharedPreferences prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        // The token, to_date and from_date are set to empty strings rather than removed, so
        // readers get "" instead of their own default.
        editor.putString("saved_token", "");
        editor.putString("to_date", "");
        editor.putString("from_date", "");

        editor.remove("day");
        editor.remove("Month");
        editor.remove("year");
        editor.remove("int_period_pos");

        editor.remove("DATE_IN_PREF_LONG");
        editor.remove("picked_singledateposition");
        editor.remove("picked_compare_position");
        editor.remove("isFingerprintAuthEnabled");

        BranchesSingleton.nullify();

        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();

        Util.clearUpdate(context);

        Intent intent = new Intent();
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setPackage(context.getPackageName());
        // setPackage limits the broadcast to components of this app, so only its own receivers get
        // ACTION_APPWIDGET_UPDATE.
        context.sendBroadcast(intent);

        editor.putString("saved_token", "");
        Intent signoutBackToLogin = new Intent(context, Act_Login.class);
        // NEW_TASK is needed because context may not be an Activity. Together with CLEAR_TASK it
        // removes the task's existing activities, so Back does not return to signed-in screens.
        signoutBackToLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if(showSessionExpired) {
            signoutBackToLogin.putExtra("SessionHasExpired", true);
        }

        context.startActivity(signoutBackToLogin);
    }
    /**
     * Returns the row order for the current user. The saved order and the archive together must
     * account for every row of currentOverview. When they don't, or nothing is stored yet, both
     * are reset: the order becomes 0 to n-1 and the archive becomes empty. With 5 rows, an order
     * of 3 and an archive of 2 is kept, while an order of 3 and an archive of 1 is replaced by [0,
     * 1, 2, 3, 4].
     */
    public static ArrayList<Integer> getOverviewOrder(Context context, OverViewObject currentOverview) {

        SavedOrdersList savedOrders = FastSave.getInstance().getObject("savedOrders", SavedOrdersList.class);
        SavedOrdersList savedArchive = FastSave.getInstance().getObject("savedArchiveOrder", SavedOrdersList.class);

        if(savedOrders == null){

            SavedOrdersList savedOrderSingleton = new SavedOrdersList();

            ArrayList<Integer> tempOrderList = getNewOrderList(currentOverview.getDATA().size());

            savedOrderSingleton.getSavedList().put(getUserEmail(context), tempOrderList);

            FastSave.getInstance().saveObject("savedOrders", savedOrderSingleton);

            // nothing was saved yet, so the archive is created here as well
            SavedOrdersList tempOrderArchiveSaved = new SavedOrdersList();
            ArrayList<Integer> emptyOrderList = new ArrayList<>();
            tempOrderArchiveSaved.getSavedList().put(getUserEmail(context), emptyOrderList);
            FastSave.getInstance().saveObject("savedArchiveOrder", tempOrderArchiveSaved);

            return tempOrderList;
        }else{

            // Keys are the username from getUserEmail, so each user signed in on the device has
            // their own order.
            if(savedOrders.getSavedList().containsKey(getUserEmail(context))){

                // a saved order exists
                ArrayList<Integer> savedOrder = savedOrders.getSavedList().get(getUserEmail(context));

                // The archive is read again here and expected to hold an entry for this user.
                // Every branch below that creates an order also creates that entry.
                SavedOrdersList archiveOrders = FastSave.getInstance().getObject("savedArchiveOrder", SavedOrdersList.class);
                ArrayList<Integer> archivedOrder = archiveOrders.getSavedList().get(getUserEmail(context));


                // RULE: size of all widgets from backend should be SUM of archive lists and saved product order list as well
                if((savedOrder.size() + archivedOrder.size()) == currentOverview.getDATA().size()){
                    return savedOrder;
                }else{

                    // sizes no longer match: reset the order and empty the archive
                    ArrayList<Integer> tempOrderList = getNewOrderList(currentOverview.getDATA().size());
                    savedOrders.getSavedList().put(getUserEmail(context), tempOrderList);
                    FastSave.getInstance().saveObject("savedOrders", savedOrders);

                    ArrayList<Integer> emptyOrderList = new ArrayList<>();
                    savedArchive.getSavedList().put(getUserEmail(context), emptyOrderList);
                    FastSave.getInstance().saveObject("savedArchiveOrder", savedArchive);

                    return tempOrderList;
                }

            }else{
                // no saved order added yet # create it temp, with an empty archive as on first run
                ArrayList<Integer> tempOrderList = getNewOrderList(currentOverview.getDATA().size());
                savedOrders.getSavedList().put(getUserEmail(context), tempOrderList);
                FastSave.getInstance().saveObject("savedOrders", savedOrders);
                savedArchive.getSavedList().put(getUserEmail(context), new ArrayList<>());
                FastSave.getInstance().saveObject("savedArchiveOrder", savedArchive);

                return tempOrderList;
            }
        }
    }
    /**
     * Builds the identity order 0, 1, …, size-1. A size of 0 gives an empty list.
     */
    private static ArrayList<Integer> getNewOrderList(int size) {
        ArrayList<Integer> tempOrderList = new ArrayList<Integer>();
        for(int i = 0; i < size;i++){
            tempOrderList.add(i);
        }
        return tempOrderList;
    }
    /**
     * Reads the stored order without creating or checking it. getOverviewOrder is what creates the
     * stored object.
     */
    public static ArrayList<Integer> getOverOrderExisting(Context context) {

        SavedOrdersList savedOrders = FastSave.getInstance().getObject("savedOrders", SavedOrdersList.class);

        return savedOrders.getSavedList().get(getUserEmail(context));
    }
    /**
     * Replaces the current user's order and saves the whole object back. Nothing here checks that
     * the order and archive sizes still add up to the row count; getOverviewOrder checks that on
     * its next call.
     */
    public static void updateOrderOverview(ArrayList<Integer> order, Context context) {

        SavedOrdersList savedOrders = FastSave.getInstance().getObject("savedOrders", SavedOrdersList.class);

        savedOrders.getSavedList().put(getUserEmail(context), order);

        FastSave.getInstance().saveObject("savedOrders", savedOrders);
    }
    /**
     * Stores currentOrderList as the user's archive and leaves the order untouched.
     */
    public static void updateArchiveOverview(ArrayList<Integer> currentOrderList, Context context) {

        SavedOrdersList savedArchive = FastSave.getInstance().getObject("savedArchiveOrder", SavedOrdersList.class);

        savedArchive.getSavedList().put(getUserEmail(context), currentOrderList);

        FastSave.getInstance().saveObject("savedArchiveOrder", savedArchive);
    }
    /**
     * Unlike the other getters, this one creates what is missing. When no archive is stored, or
     * none exists for this user, it saves an empty list and returns that same list.
     */
    public static ArrayList<Integer> getArchiveExisting(Context context) {

        SavedOrdersList savedArchive = FastSave.getInstance().getObject("savedArchiveOrder", SavedOrdersList.class);
        ArrayList<Integer> tempOrderList = new ArrayList<Integer>();

        if (savedArchive == null) {
            // create object for first time, so that it is not null
            SavedOrdersList archive = new SavedOrdersList();
            archive.getSavedList().put(getUserEmail(context), tempOrderList);
            FastSave.getInstance().saveObject("savedArchiveOrder", archive);

        } else {

            if (savedArchive.getSavedList().containsKey(getUserEmail(context))) {

                // archive already saved for this user
                tempOrderList = savedArchive.getSavedList().get(getUserEmail(context));

            } else {

                savedArchive.getSavedList().put(getUserEmail(context), tempOrderList);
                FastSave.getInstance().saveObject("savedArchiveOrder", savedArchive);

            }
        }

        return tempOrderList;
    }
    /**
     * The username from preferences is the key in both saved maps.
     */
    private static String getUserEmail(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return prefs.getString("username", "");
    }


    /**
     * Returns the stored branch id. The methods below resolve it to a position in the backend
     * branch list.
     */
    public static String getSelectedSingleBranchId(Context context){
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("NEWSINGLEPICKEDBRANCH", "");
    }
    public static void setSelectedSingleBranchId(Context context, String branchId){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("NEWSINGLEPICKEDBRANCH", branchId).apply();
    }
    /**
     * A position at or past the end of the backend list resets the selection to the first branch
     * instead.
     */
    public static void setSelectedSingleBranchId(Context context, int position){

        if(position >= BranchesSingleton.getBranchesBackend().size()) {
            // position out of range: set to beginning
            resetSingleBranchSelection(context);
        }else {
            setSelectedSingleBranchId(context, BranchesSingleton.getBranchesBackend().get(position));
        }
    }
    /**
     * Returns the index of the saved id in the backend list, or -1 when the list is empty. An id
     * that is not found is overwritten by the first branch's id, and 0 is returned.
     */
    public static int getPositionSavedSingleBranch(Context context){

        if(BranchesSingleton.getBranchesBackend().size() > 0){
            String pickedId = getSelectedSingleBranchId(context);
            int pickedPosition = BranchesSingleton.getBranchesBackend().indexOf(pickedId);
            if(pickedPosition == -1){
                resetSingleBranchSelection(context);
                return 0;
            }

            return pickedPosition;
        }else{
            return -1;
        }

    }
    /**
     * With an empty backend list nothing is written, and the previously stored id stays.
     */
    public static void resetSingleBranchSelection(Context context){
        // fall back to the first available branch

        if(BranchesSingleton.getBranchesBackend().size() > 0){
            setSelectedSingleBranchId(context, BranchesSingleton.getBranchesBackend().get(0));
        }

    }
}
