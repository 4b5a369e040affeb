/*
 * Central store of shared string and int constants: SharedPreferences and TinyDB keys, API
 * parameter and endpoint names, intent extra keys, user-facing messages, widget titles, action
 * labels for the biometric prompt, and a few colors. Every screen reads the same keys from here,
 * so changing a key's value makes data written under the old value unreadable. In Act_Login the
 * values are used to store credentials, parse the login reply and clear state on sign-out. In
 * Act_Security and App_Launch they choose the biometric prompt and the theme. Fields not marked
 * final can be reassigned by any code in the app, but the shown code only reads them.
 */
package com.alvofen.insights.Utilities;

import android.graphics.Color;

public class Values {

    public static final String base_url = "https://203.0.113.1/public/api/";
    public static final String networking_filterdata = "FilterData";
    public static final String networking_endpoint = "Endpoint";

    /**
     * Name of the single preferences file that both activities open with MODE_PRIVATE; every
     * prefs_ key below is stored inside it.
     */
    public static final String prefs_name = "myprefs";
    public static final String prefs_remember_me = "remember_me";
    /**
     * The key is "username", but the value it holds is the text of the username field, which
     * Act_Login writes before each sign-in and reads back when remember-me is set.
     */
    public static final String prefs_email = "username";
    public static final String prefs_usernamee = "usernameeee";
    public static final String prefs_password = "password";
    /**
     * App_Launch treats an empty or missing value here as signed out and sends the user to
     * Act_Login; signOut in Act_Login writes "" to get that state.
     */
    public static final String prefs_token = "saved_token";



    /**
     * JSON field name that signInCallBack reads from the login reply; the sign-in continues only
     * when its value equals ok below.
     */
    public static String status = "status";
    public static String udid = "UDID";



    public static String password = "password";
    public static final String please_try_another_combo = "The email or password you entered is incorrect";

    /**
     * Validation messages picked by check_if_credentials_filled, depending on which field is
     * empty.
     */
    public static String  pleaseboth = "Please Enter Username and Password";
    public static String  pleaseusername = "Please enter Username";
    public static String  pleasepassword= "Please enter password";
//api

    public static final String param_type_RESTID = "RESTID";
    public static final String param_type_RESTIDS = "RESTIDS";
    public static final String param_type_DATE= "DATE";


    public static String  email = "email";
    public static String  token= "token";

    public static final String  spinner_itemstoshow = "spinner_itemstoshow";
    public static final String day = "day";
    public static final String week = "week";
    public static final String month = "Month";
    public static final String year = "year";
    /**
     * The trailing space is part of the value, so callers must pass this constant rather than
     * retyping the text.
     */
    public static final String turnoffbiometric = "turnoffbiometric ";
    /**
     * Together with unlockapp, these are case labels in Act_Security.showBiometric, so they must
     * stay final compile-time constants with distinct values or that switch will not compile.
     */
    public static final String setupbiometric = "setupbiomeric";
    public static final String unlockapp = "unlockapp";

    public static String lifetime = "Lifetime";
    public static final String widgetIntervalPeriodChoice = "widgetIntervalPeriodChoice";

    public static String custom_period = "Custom Period";
    public static final String requestExplanation = "requestExplanation";
    public static String barchart =  "barchart";
    public static String piechart = "piechart";
    public static String linechart = "linechart";


    public static final String Result = "result";
    /**
     * Intent extra key under which Act_Login hands the raw login JSON to Act_Home.
     */
    public static final String payload = "payload";
    public static final String selectedFromPeriod = "selectedFromPeriod";
    public static final String selectedToPeriod = "selectedToPeriod";
    public static final String selectedCustomColours = "selectedCustomColours";
    public static final String listIntervalsActualValues = "listIntervalsActualValues";
    public static final String listIntervalsList = "listIntervalsList";
    public static final String booleanIntervalsInitialized = "booleanIntervalsInitialized";


    public static final String async_return_function = "async_return_function";
    public static final String async_return_function_notifications = "notifications";


    //endpoint
    public static final String networking_get_branch_day_journal = "getDayJournal";
    public static final String networking_get_user_report = "getUserReports";
    public static final String networking_get_user_notifications = "getNotifications";

    public static final String networking_get_user_branches = "getUserBranches";

    public static final String overview_function = "overview_function";
    public static final String action_type = "action_type";


    //data


    public static final String NEWSINGLEPICKEDBRANCH = "NEWSINGLEPICKEDBRANCH";


    public static final String colorTemplateChoice = "colorTemplateChoice";


    public static final String action_type_login = "login";
    public static final String action_type_user = "user";
    public static final String action_type_read = "read";

    /**
     * TinyDB key for the cached branch list, removed on sign-out.
     */
    public static final String tdb_newbranchesList = "tdb_newbranchesList";

    /**
     * Package-private, unlike danger and ok, so it is visible only inside this package.
     */
    static String warning ="warning";
    public static String danger ="danger";
    /**
     * Status value that marks a successful login reply in signInCallBack.
     */
    public static String ok ="ok";


    /**
     * Date pattern in year-month-day form with dashes; twothousand below holds a date in compact
     * digits-only form.
     */
    public static String pattern = "yyyy-MM-dd";
    public static String twothousand = "20000101";
    public static String zeroone = "01";

    public static final String int_period_pos = "int_period_pos";
    /**
     * Cleared to "" on sign-out, together with the stored day, month and year selections.
     */
    public static final String from_date = "from_date";
    public static final String to_date = "to_date";
    public static final String tinydb_singledatesactual = "tinydb_singledatesactual";
    public static final String tinydb_singledatesdescription = "tinydb_singledatesdescription";

    public static final String NUMBER_FORMAT = "number_format";
    public static final String USER_NAME = "user_name";
    public static final String DEFAULT_CURRENCY_MASK_FORMAT = "default_currency_mask_format";
    public static final String SECONDARY_CURRENCY_MASK_FORMAT = "secondary_currency_mask_format";

    public static final String selectedBranchWidgetPosition = "selectedBranchWidgetPosition";
    public static final String tinydb_singledatesdisplay = "tinydb_singledatesdisplay";
    /**
     * Removed on sign-out so the next user starts without a stored date.
     */
    public static final String DATE_IN_PREF_LONG = "DATE_IN_PREF_LONG";
    public static final String selectedDateWidgetLONG = "selectedDateWidgetLONG";
    public static final String insightsWidgetTicketNumber = "insightsWidgetTicketNumber";
    public static final String selectedPredefinedColours = "selectedPredefinedColours";


    public static final String ticketsWidgetTitle = "Tickets";
    public static final String customersWidgetTitle = "Customers";
    public static final String totalSalesWidgetTitle = "Total Sales Tax Ex";
    public static final String openTablesWidgetTitle = "Open Tables + Saved Checks";
    public static final String tenderedTotalWidgetTitle = "Tendered Total";

    public static final String picked_compare_position = "picked_compare_position";
    public static final String picked_singledateposition = "picked_singledateposition";

    public static final String bim_url = "https://www.vendor.example";
    public static final String bimposwebsite = "https://www.vendor.example";
    public static final String times_app_was_openned = "times_app_was_openned";
    public static final String reports_categories = "categories_reports";


    /**
     * Packed ARGB ints computed once when the class loads; Color.rgb gives full opacity. The two
     * package-private ones can only be read inside this package.
     */
    static final int fronbackgrounddark = Color.rgb(45,46,50);
    public static final int customnewblue = Color.rgb(0,128,164);
    static final int int_lightorange = Color.rgb(255,217,91);

    /**
     * Both activities read this flag to choose between AppThemedark and AppTheme, and App_Launch
     * uses it to color the lock screen.
     */
    public static final String isusingdarkmode = "isusingdarkmode";
    public static final String lastpickedPeriodPositionB = "lastpickedPeriodPositionB";

    public static final String lastpickedPeriodPositionA = "lastpickedPeriodPositionA";
    public static final String lastpickedpositionA = "lastpickedpositionA";
    public static final String lastpickedpositionB = "lastpickedpositionB";
    public static final String lastpickedPeriodpositionturnA = "lastpickedpositionturnA";
    public static final String lastpickedpositionturnA = "lastpickedpositionturnA";
    public static final int colorPrimary = Color.rgb(25, 118, 210);
    public static final String picked_compare_position_widget = "picked_compare_position_widget";
    public static final String overviewdatetwo = "overviewdatetwo";
public static final String atLeastOneBranchSelected = "atLeastOneBranchSelected";

    public static final String overviewGoneDown = "overviewGoneDown";
    public static final String overviewGoneUp = "overviewGoneUp";
    public static final String overviewSame = "overviewSame";
    /**
     * MIME type string, not a preferences key.
     */
    public static final String PRINT_PDF = "application/pdf";
    public static final String picked_reporttype = "picked_reporttype";

    public static final String overviewNumber = "number";
    static final String overviewMoney = "money";
    static final String overviewstring = "string";
    static final String overviewcountvalue = "count/value";
    public static final String overviewdateone = "overviewdateone";
    public static final String overviewdateposition = "overviewdateposition";
    /**
     * As with turnoffbiometric, the trailing space is part of the key.
     */
    public static final String newColoursFastSave = "newColoursFastSave ";

}
