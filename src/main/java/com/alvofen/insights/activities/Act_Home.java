/*
 * The main screen loads display settings from the "myprefs" preferences into static fields, which
 * other screens read through the static getters: number and currency masks, plus theme colours
 * chosen from the dark-mode flag. It then themes the toolbar, status bar and navigation drawer,
 * and places the overview fragment in the shared container. It also wires two drawer switches, one
 * for dark mode and one for the biometric app lock. Drawer selections replace the container's
 * fragment after a short delay. Changes to the app-lock switch go through authenticate, whose
 * callback writes the lock preference only on success. Creation ends with a background version
 * check that may show a forced or an optional update dialog, and with the rate-app monitor.
 */
package com.alvofen.insights.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.alvofen.insights.Adapters.Ad_ColoursCustom;
import com.alvofen.insights.BuildConfig;
import com.alvofen.insights.AppBehaviour.Util;
import com.alvofen.insights.Fragments.Fr_ChangePassword;
import com.alvofen.insights.Fragments.Fr_Not;
import com.alvofen.insights.Fragments.Fr_Over;
import com.alvofen.insights.Fragments.Fr_Rep;
import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.Networking;
import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.CustomAlertDialog;
import com.alvofen.insights.Utilities.Utilities;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.navigation.NavigationView;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.prathameshmore.toastylibrary.Toasty;
import com.vorlonsoft.android.rate.AppRate;
import com.vorlonsoft.android.rate.StoreType;
import com.vorlonsoft.android.rate.Time;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the drawer's item listener and as the colour picker's listener, and forwards each picked
 * colour to the static colour adapter.
 */
public class Act_Home extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ColorPickerDialogListener {
   private static final String TAG="Act_Home";
    /**
     * Set only in onCreate from "isusingdarkmode", and static so that other classes can read the
     * theme without holding this activity.
     */
    private static boolean hasDarkTheme=false;
    /**
     * All three are 0 until onCreate runs its theme branch. In dark mode they take resource
     * colours with white as the contrast colour; in light mode they are white, white and black.
     */
    private static  int frontBackgroundColor,deepbackgroundcolor,testColorBlackWhite;
    /**
     * Replaced in every onCreate by the saved masks or their defaults, so the empty initial values
     * last only until the first creation.
     */
    private static String userChosenCurrencyFormat="",userChosenNumberFormat="",userChosenSecondaryCurrencyFormat="";
    /**
     * Starts at 0.0F and changes only through setSecondaryToDefaultConversion; the getter returns
     * it boxed as Float.
     */
    private static Float secondaryToDefaultConversion=0.0F;
    /**
     * Rebuilt in each onCreate, so a colour picked after a restart goes to the newest adapter.
     */
    private static Ad_ColoursCustom ad_coloursCustom;

    public static int getDeepbackgroundcolor() {
        return deepbackgroundcolor;
    }

    public static void setDeepbackgroundcolor(int deepbackgroundcolor) {
        Act_Home.deepbackgroundcolor = deepbackgroundcolor;
    }
    public static int getTestColorBlackWhite() {
        return testColorBlackWhite;
    }

    public static void setTestColorBlackWhite(int testColorBlackWhite) {
         Act_Home.testColorBlackWhite = testColorBlackWhite;
    }

    public static Float getSecondaryToDefaultConversion() {
        return secondaryToDefaultConversion;
    }

    public static void setSecondaryToDefaultConversion(float secondaryToDefaultConversion) {
         Act_Home.secondaryToDefaultConversion = secondaryToDefaultConversion;
    }

    public static String getUserChosenSecondaryCurrencyFormat() {
        return userChosenSecondaryCurrencyFormat;
    }

    public static void setUserChosenSecondaryCurrencyFormat(String userChosenSecondaryCurrencyFormat) {
         Act_Home.userChosenSecondaryCurrencyFormat = userChosenSecondaryCurrencyFormat;
    }

    public static String getUserChosenNumberFormat() {
        return userChosenNumberFormat;
    }

    public static void setUserChosenNumberFormat(String userChosenNumberFormat) {
         Act_Home.userChosenNumberFormat = userChosenNumberFormat;
    }

    public static String getUserChosenCurrencyFormat() {
        return userChosenCurrencyFormat;
    }

    public static void setUserChosenCurrencyFormat(String userChosenCurrencyFormat) {
         Act_Home.userChosenCurrencyFormat = userChosenCurrencyFormat;
    }

    public static boolean isHasDarkTheme() {
        return hasDarkTheme;
    }
    public static int getFrontBackgroundColor() {
        return frontBackgroundColor;
    }

    public static void setFrontBackgroundColor(int frontBackgroundColor) {
        Act_Home.frontBackgroundColor = frontBackgroundColor;
    }
    /**
     * The showcase string must equal, character for character, the one passed to authenticate,
     * including the trailing space in "turnoffbiometric ". Otherwise neither the revert nor the
     * preference write below matches.
     */
    private BiometricPrompt.AuthenticationCallback getAuthenticationCallback(Context context, String showcase) {
        // Each prompt gets a fresh callback that captures showcase, so one callback type can serve
        // both turning the lock on and turning it off.
        return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @androidx.annotation.NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Hardware, lockout and missing-credential errors only show the system's message.
                // The cancel-type group puts the switch back, and any other code is ignored. No
                // error path writes the preference.
                switch (errorCode) {

                    case BiometricPrompt.ERROR_HW_UNAVAILABLE:
                    case BiometricPrompt.ERROR_LOCKOUT:
                    case BiometricPrompt.ERROR_HW_NOT_PRESENT:
                    case BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the context passed in, which authenticate supplies as the
                                // application context; the toast runs on the UI thread because
                                // callbacks may arrive elsewhere.
                                Toast.makeText(context, errString, Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                    case BiometricPrompt.ERROR_UNABLE_TO_PROCESS:
                    case BiometricPrompt.ERROR_TIMEOUT:
                    case BiometricPrompt.ERROR_NO_SPACE:
                    case BiometricPrompt.ERROR_CANCELED:
                    case BiometricPrompt.ERROR_VENDOR:
                    case BiometricPrompt.ERROR_USER_CANCELED:
                    case BiometricPrompt.ERROR_NO_BIOMETRICS:
                    case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                        // put the switch back to the state it had before the attempt
                        runOnUiThread(() -> {
                            // Example: the user unchecks the switch,
                            // authenticate("turnoffbiometric ") runs, and the user cancels. The
                            // switch returns to checked and "isFingerprintAuthEnabled" stays true,
                            // so the switch and the preference agree again.
                            switch (showcase) {
                                case "turnoffbiometric ":
                                    // This programmatic setChecked does not re-run authentication,
                                    // because the listener ignores changes that were not made by a
                                    // press.
                                    switch_applock.setChecked(true);
                                    break;
                                case "setupbiomeric":
                                    switch_applock.setChecked(false);
                                    break;

                            }
                        });
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                // The switch already shows the new state from the user's tap, so success only has
                // to persist it.
                switch (showcase) {
                    case "turnoffbiometric ":
                        sharedPreferences.edit().putBoolean("isFingerprintAuthEnabled", false).apply();
                        break;
                    case "setupbiomeric":
                        sharedPreferences.edit().putBoolean("isFingerprintAuthEnabled", true).apply();
                        break;

                }

            }
            @Override
            public void onAuthenticationFailed() {
                // A rejected biometric only calls the parent method; neither the switch nor the
                // preference changes.
                super.onAuthenticationFailed();
            }
        };

    }
    /**
     * Shared with the toggle, onBackPressed and onNavigationItemSelected, which look up the same
     * layout again.
     */
    DrawerLayout drawerLayout;
    /**
     * Passed into each overview and reports fragment so that they can work with the same drawer
     * toggle.
     */
    ActionBarDrawerToggle mDrawerToggle;
    /**
     * Reassigned whenever the overview is rebuilt, so onBackPressed always checks the editing mode
     * of the latest instance.
     */
    private Fr_Over overview_fragment;
    /**
     * Null until the lock icon is first tapped; onBackPressed uses isAdded to tell whether it is
     * showing.
     */
    private Fr_ChangePassword fr_changePassword;
    private SharedPreferences sharedPreferences;
    private Context context;
    /**
     * Assigned in onCreate before its listener can fire; the authentication callbacks use it to
     * revert the user's toggle.
     */
    private Switch switch_applock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         Log.d(TAG, "onCreate: start");
        // Opened before super.onCreate. The editor created next is kept and reused later by the
        // launch counter and the dark-mode listener.
        sharedPreferences = getSharedPreferences("myprefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
        // Read once per creation; a dark-mode change restarts the activity, so this value never
        // goes stale while the screen is shown.
        boolean isDarkTheme = sharedPreferences.getBoolean("isusingdarkmode", false);
        context=this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        hasDarkTheme=isDarkTheme;
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        // Defaults apply when nothing has been saved. The primary and secondary masks differ only
        // in the ".00" suffix of the secondary one.
        String savedCurrencyMask = sharedPreferences.getString("default_currency_mask_format","#,###,###");
        String savedSecondaryCurrencyMask = sharedPreferences.getString("secondary_currency_mask_format","#,###,###.00");
        String defaultNumberFormat = sharedPreferences.getString("number_format" ,"#,###");

            setUserChosenCurrencyFormat(savedCurrencyMask);
            setUserChosenSecondaryCurrencyFormat(savedSecondaryCurrencyMask);
             setUserChosenNumberFormat(defaultNumberFormat);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ImageView logo_btm = findViewById(R.id.logo_btm);
        TextView footer_alvofen = findViewById(R.id.footer_alvofen);
        // Shows the same BuildConfig.VERSION_NAME that the version check compares against the
        // server's values.
        footer_alvofen.setText("Acme Insights v." + BuildConfig.VERSION_NAME);

        // Opens the product website in whatever app handles ACTION_VIEW.
        footer_alvofen.setOnClickListener(v -> {
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.acme.example"));
            startActivity(intent);
        });
        TinyDB tdb=new TinyDB(context);
        // Runs once per install. Afterwards the flag is true and the stored lists, including any
        // later edits, are kept.
        if (!tdb.getBoolean("booleanIntervalsInitialized")){
            // The two lists are parallel, with 15 entries each; the value at an index is the
            // minute count for the label at the same index. Example: index 10 holds 60 and "1
            // hour", and index 14 holds 960 and "16 hours".
            ArrayList<Integer> listIntervalsActualValues =new ArrayList<>(Arrays.asList(1, 2,3,4,5, 10,15,20,25,30, 60,120,240,480, 960));
            ArrayList<String> listIntervalsList =new ArrayList<>(Arrays.asList("1 minute", "2 minutes","3 minutes","4 minutes","5 minutes", "10 minutes","15 minutes","20 minutes","25 minutes","30 minutes", "1 hour","2 hours","4 hours","8 hours", "16 hours"));
            tdb.putListInt("listIntervalsActualValues",listIntervalsActualValues);
            tdb.putListString("listIntervalsList",listIntervalsList);
            tdb.putBoolean("booleanIntervalsInitialized",true);
            // Sign-in asked for the widget's refresh before these lists existed; ask again now.
            Util.scheduleUpdate(context);

        }
        // Both branches set the same things: popup theme, logo, status bar, header, toolbar and
        // drawer colours, and the three static colours, so every screen sees one consistent
        // palette.
        if (isDarkTheme) {

            toolbar.setPopupTheme(R.style.AppMenuThemeDark);
            logo_btm.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.logo_black));
            int barColor= Utilities.getColor(getApplicationContext(), R.color.customnewblue);
            getWindow().setStatusBarColor(barColor);
            View headerView = navigationView.getHeaderView(0);
            headerView.findViewById(R.id.drawer_layout_mainLayout).setBackgroundColor(barColor);
            toolbar.setBackgroundColor(barColor);
              setTestColorBlackWhite(Color.WHITE);
            int color=Utilities.getColor(getApplicationContext(), R.color.backgroundDark);
            setFrontBackgroundColor(Utilities.getColor(this,R.color.fronbackgrounddark));
            setDeepbackgroundcolor(Utilities.getColor(this,R.color.backgroundDark));
            footer_alvofen.setTextColor(Color.WHITE);
            navigationView.setBackgroundColor(color);
            // ColorStateList uses the first state set that matches the item. All four colours are
            // white here, so every item is white whatever its state.
            int[][] states = {
                    new int[]{-android.R.attr.state_enabled}, // disabled
                    new int[]{android.R.attr.state_enabled}, // enabled
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_pressed}  // pressed
            };
            int[] colors = new int[]{
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE
            };
            ColorStateList itemColors=new ColorStateList(states, colors);
            navigationView.setItemIconTintList(itemColors);
            navigationView.setItemTextColor(itemColors);
        } else {

            // Light mode uses plain white backgrounds and black text, with colorPrimary as the bar
            // colour.
            setFrontBackgroundColor(Color.WHITE);
            setTestColorBlackWhite(Color.BLACK);
            toolbar.setPopupTheme(R.style.AppMenuThemeLight);
            footer_alvofen.setTextColor(Color.BLACK);
            setDeepbackgroundcolor(Color.WHITE);
            logo_btm.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.logo_white));
            int barColor= Utilities.getColor(getApplicationContext(), R.color.colorPrimary);
            getWindow().setStatusBarColor(barColor);
            View headerView = navigationView.getHeaderView(0);
            headerView.findViewById(R.id.drawer_layout_mainLayout).setBackgroundColor(barColor);
            toolbar.setBackgroundColor(barColor);
            navigationView.setBackgroundColor(Color.WHITE);
            int[][] states = {
                    new int[]{-android.R.attr.state_enabled}, // disabled
                    new int[]{android.R.attr.state_enabled}, // enabled
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_pressed}  // pressed
            };
            // Dark grey for every state, mirroring the white list in the dark branch.
            int[] colors = new int[]{
                    Color.DKGRAY,
                    Color.DKGRAY,
                    Color.DKGRAY,
                    Color.DKGRAY
            };
            ColorStateList itemColors=new ColorStateList(states, colors);
            navigationView.setItemIconTintList(itemColors);
            navigationView.setItemTextColor(itemColors);
        }
        navigationView.setNavigationItemSelectedListener(this);
        // Marks Overview as checked so that it matches the fragment placed just below.
        navigationView.setCheckedItem(R.id.nav_overview);
        // inserting fragment
        if ((getSupportFragmentManager().findFragmentByTag("Fr_Over") != null))
        {
            Log.d(TAG, "onCreate: fragment is not exist");
            // When a fragment tagged "Fr_Over" already exists, for example after the activity is
            // recreated, the back stack is popped toward the entry named "Fr_Over" before a fresh
            // overview replaces it.
            getSupportFragmentManager().popBackStack("Fr_Over",0);
        }
        // replace removes whatever the container holds, so only this new overview remains there
        // with the tag "Fr_Over".
        overview_fragment = new Fr_Over(mDrawerToggle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_layout_for_fragments,overview_fragment,"Fr_Over");
        ft.commit();



        // The value stored under "username" fills the email text view, and "usernameeee" fills the
        // username view; both default to empty text.
        String userName = sharedPreferences.getString("username", "");
        String usernameee = sharedPreferences.getString("usernameeee", "");

        View headerView =  navigationView.getHeaderView(0);
        TextView tv_header_email = headerView.findViewById(R.id.textViewemail);
        TextView tv_header_username = headerView.findViewById(R.id.drawer_header_username);
        final ImageView img_lock = headerView.findViewById(R.id.img_lock);
        // Adds the change-password fragment over the whole content area and puts it on the back
        // stack, so Back removes it. The field is kept so that onBackPressed can check it.
        img_lock.setOnClickListener(v -> {
            fr_changePassword=new Fr_ChangePassword();
            FragmentTransaction transaction = Objects.requireNonNull(getSupportFragmentManager()).beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.add(android.R.id.content, fr_changePassword).addToBackStack(null).commit();
        });

        tv_header_username.setText(usernameee);
        tv_header_email.setText(userName);
        // count that app has openned

        editor.putInt("times_app_was_openned", sharedPreferences.getInt("times_app_was_openned", 0) + 1);
        // Increments the launch counter; on a first launch the stored value goes from 0 to 1.
        editor.apply();
        final MenuItem item = navigationView.getMenu().findItem(R.id.nav_dark);
        // The dark-mode drawer item carries a Switch as its action view, and it is initialised
        // from the saved flag.
        final Switch actionView = (Switch) MenuItemCompat.getActionView(item);
        actionView.setChecked(sharedPreferences.getBoolean("isusingdarkmode",false));
        // Saves the flag, shows "Dark Mode" or "Light Mode", and sends a widget-update broadcast
        // tagged "darkmode" limited to this package. It then restarts this activity in a cleared
        // task so that onCreate re-themes everything.
        actionView.setOnClickListener(v -> {
            editor.putBoolean("isusingdarkmode",  actionView.isChecked());
            String modeName=(actionView.isChecked())?"Dark Mode":"Light Mode";
            editor.apply();
            new Toasty(Act_Home.this).infoToasty(Act_Home.this,modeName,Toast.LENGTH_SHORT,Gravity.BOTTOM);
            Intent intent = new Intent();
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            intent.setPackage(context.getPackageName());
            intent.putExtra("extra", "darkmode");
            context.sendBroadcast(intent);
            Intent refresh = new Intent(Act_Home.this, Act_Home.class);
            refresh.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(refresh);


        });

        final MenuItem item2 = navigationView.getMenu().findItem(R.id.nav_lock_fingerprint);
         switch_applock = (Switch) MenuItemCompat.getActionView(item2);
        // Set before the listener is attached, so this initial state does not start
        // authentication.
        switch_applock.setChecked(sharedPreferences.getBoolean("isFingerprintAuthEnabled",false));
         switch_applock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only presses are handled, so the reverts done in code (here and in the callback)
            // never start another prompt.
            if (!buttonView.isPressed()) return;
            // Turning the lock off also requires a successful biometric check, and only the
            // callback writes false.
            if (!isChecked)
            {
                authenticate("turnoffbiometric ");
                return;
            }
            BiometricManager biometricManager = BiometricManager.from(context);
            boolean canUseBiometric = false;
            boolean showPopup = false;
            // Only BIOMETRIC_SUCCESS leads to a prompt. Missing or unavailable hardware shows the
            // alert below, and "none enrolled" shows the setup dialog. Any other result sets
            // neither flag, so it falls through to the reset branch.
            switch (biometricManager.canAuthenticate()) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    canUseBiometric = true;
                    break;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    showPopup = true;
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    // Explains that no biometric is enrolled; the tv_update view only closes it.
                    CustomAlertDialog cad = new CustomAlertDialog(Act_Home.this, R.layout.pop_setupbiometric);
                    cad.showDialog();
                    cad.getView(R.id.tv_update).setOnClickListener(v -> {
                        cad.dismissDialog();
                    });
                    break;

            }
            // The alert has only an OK button, and the reset below still runs.
            if (showPopup) {
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setTitle("No Biometric Device Found ");
                alertDialog.setMessage("To use this feature, make sure your fingerprint or other biometric devices are available.");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (dialog, which) ->
                        dialog.dismiss());
                alertDialog.show();
            }
            // Turning on is written only if the prompt succeeds; until then the switch shows
            // checked while the preference is unchanged.
            if (canUseBiometric) {
                authenticate("setupbiomeric");
            } else {
                // Every non-success path forces the preference to false and unchecks the switch.
                // CompoundButton does not call its listener again from inside it, so this does not
                // re-enter the listener.
                sharedPreferences.edit().putBoolean("isFingerprintAuthEnabled", false).apply();
                switch_applock.setChecked(false);
            }
        });
       // The network calls run off the main thread, and any update dialog appears later from
       // onPostExecute.
       new AsyncVersionCheck().execute();
        // Created after the views are set up, and it becomes the target of onColorSelected.
        ad_coloursCustom=new Ad_ColoursCustom();
       // Registers this launch with the rate library and may show its dialog.
       showRateApp();
    }
    public static Ad_ColoursCustom getAd_coloursCustom() {
        return ad_coloursCustom;
    }

    public static void setAd_coloursCustom(Ad_ColoursCustom ad_coloursCustom) {
        Act_Home.ad_coloursCustom = ad_coloursCustom;
    }
    private void showRateApp() {
        // The rate dialog waits 3 days and 20 launches at first, then 14 days and 30 launches
        // after "Later", with at most 30 dialogs in a 365-day period.
        AppRate.with(this)
                .setStoreType(StoreType.GOOGLEPLAY) // store where the app is reviewed
                .setTimeToWait(Time.DAY, (short) 3)
                .setLaunchTimes((byte) 20)
                .setRemindTimeToWait(Time.DAY, (short) 14)
                .setRemindLaunchesNumber((byte) 30)
                .setSelectedAppLaunches((byte) 4)
                .setShowLaterButton(true)// true - Show "Later" button, false - hide
                .set365DayPeriodMaxNumberDialogLaunchTimes((short) 30)
                .setDebug(false)
                .setOnClickButtonListener(which -> Log.d(getLocalClassName(), Byte.toString(which)))
                .monitor();

        // The store type was set to Google Play just above, so this branch is taken, and the
        // dialog is shown only when Google Play services are not missing.
        if (AppRate.with(this).getStoreType() == StoreType.GOOGLEPLAY) {
            /* skip the dialog when Google Play services are missing */
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != ConnectionResult.SERVICE_MISSING) {
                // Shows the dialog only when the library's launch and time conditions are met.
                AppRate.showRateDialogIfMeetsConditions(this);
            }
        } else {
            AppRate.showRateDialogIfMeetsConditions(this); /* Show default dialog*/
        }


    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
       // Back is handled in this order: leave overview editing mode, then let the change-password
       // fragment close, then close the drawer, and only then do the default action.
       if(overview_fragment.isEditingMode()){
           overview_fragment.setEditingMode(false);
           overview_fragment.editOverOrderMode(false);
          return;
       }
        if (fr_changePassword!=null)
        {
            if (fr_changePassword.isAdded())
            {
                // The default back handling pops the change-password fragment from the back stack.
                super.onBackPressed();
                return;
            }
        }
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else
        {
                super.onBackPressed();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: start");
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // The dialog id is ignored, so every colour picker dialog feeds the same adapter.
        ad_coloursCustom.implementColourSelection(color);
    }

    /**
     * Closing the colour picker without a choice changes nothing.
     */
    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false for every item, so this method consumes no menu item.
        return false;
    }

    /**
     * A blocking update dialog: it cannot be dismissed by an outside touch or by Back, and its
     * second button ends the process instead of closing it.
     */
    private void showInsistUpdate() {


        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.popupupdate, viewGroup, false);
        AlertDialog ad = new AlertDialog.Builder(this).create();
        ad.setView(dialogView);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(Objects.requireNonNull(ad.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        ad.getWindow().setAttributes(layoutParams);
        final TextView textofpop=dialogView.findViewById(R.id.textView4);
        textofpop.setText("A new version is available, please update to continue enjoying your app.");
        TextView tv_nothanks = dialogView.findViewById(R.id.tv_nothanks);
        tv_nothanks.setText("Exit App");
        ad.setCanceledOnTouchOutside(false);
        TextView tv_update = dialogView.findViewById(R.id.tv_update);
        ad.show();
        tv_nothanks.setOnClickListener(v1 -> {
            // Exits the whole process with status 0; there is no path back into the app from this
            // dialog.
            System.exit(0);
        });
        // Tries the store app's market scheme first and falls back to the web store page when no
        // activity can handle it.
        tv_update.setOnClickListener(v -> {
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
        });
        ad.setCancelable(false);

    }

    /**
     * Same layout and store link as the forced dialog, but "no thanks" just dismisses it, and it
     * stays cancelable.
     */
    private void showUpdatePopup() {


        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.popupupdate, viewGroup, false);
         AlertDialog ad = new AlertDialog.Builder(this).create();
        ad.setView(dialogView);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(Objects.requireNonNull(ad.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        ad.getWindow().setAttributes(layoutParams);
        ad.show();
        TextView tv_nothanks = dialogView.findViewById(R.id.tv_nothanks);
        TextView tv_update = dialogView.findViewById(R.id.tv_update);
        tv_nothanks.setOnClickListener(v1 -> {
            ad.dismiss();
        });
        tv_update.setOnClickListener(v -> {
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
        });
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull final MenuItem item) {

        final int id = item.getItemId();
        // The action runs 400 ms later while the drawer closes at once. Each fragment choice first
        // pops one back-stack entry, such as an open change-password screen, and then replaces the
        // container.
        new Handler().postDelayed(() -> {
            if (id == R.id.nav_overview) {
                if (getSupportFragmentManager().getBackStackEntryCount()>0)
                    getSupportFragmentManager().popBackStackImmediate();
                start_overview_fragment();
            } else if (id == R.id.nav_reports) {
                if (getSupportFragmentManager().getBackStackEntryCount()>0)
                    getSupportFragmentManager().popBackStackImmediate();
                start_reports_fragment();
            }  else if (id == R.id.nav_notifications) {
                if (getSupportFragmentManager().getBackStackEntryCount()>0)
                    getSupportFragmentManager().popBackStackImmediate();
                start_notifications_fragment();
            }

            else if (id == R.id.nav_sign_out) {
                // Sign-out is handed to Utilities.signout with false; no fragment is swapped.
                Utilities.signout(context,false);
            }
        }, 400);

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true lets the drawer show the tapped item as selected.
        return true;
    }

    private void start_overview_fragment() {
        // Replaces the field too, so onBackPressed checks this instance's editing mode; this path
        // tags it "overview".
        overview_fragment=new Fr_Over(mDrawerToggle);
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_layout_for_fragments, overview_fragment,"overview");
        ft.commit();
    }
    private void start_reports_fragment() {
        // Receives the drawer toggle like the overview; the replace is not added to the back
        // stack.
        Fr_Rep fr_reports=new Fr_Rep(mDrawerToggle);
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_layout_for_fragments, fr_reports);
        ft.commit();
    }

    private void start_notifications_fragment() {
        // Replaces the container without a tag or a back-stack entry.
        final Fr_Not fr_not=new Fr_Not();
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_layout_for_fragments, fr_not);
        ft.commit();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    // show the biometric prompt for the given action


    private void authenticate(String showcase) {
        // The same showcase string goes to the prompt and to the callback, so the callback's
        // switch branches match this request.
        Act_Security.showBiometric(this, getAuthenticationCallback(getApplicationContext(), showcase),showcase);
    }

    /**
     * Fetches the settings "android.minappversion" and "android.appversion" and compares each with
     * the built-in version, BuildConfig.VERSION_NAME, which the footer shows too.
     */
    class AsyncVersionCheck extends AsyncTask<Void, Void, Pair<String, String>> {

        @Override
        protected Pair<String, String> doInBackground(Void... voids) {
            // Makes two requests one after the other with the same maps, and only the FilterData
            // value changes between them.
            try {
                HashMap<String, String> settingParameters = new HashMap<String, String>();
                HashMap<String, String> otherSettings = new HashMap<String, String>();
                settingParameters.put("Endpoint", "getAppSettings");
                settingParameters.put("FilterData", " { \"SETTINGID\":\"android.minappversion\"}");
                otherSettings.put("action_type","read");

                // Reads the minimum allowed version; the result is passed on as a raw response
                // string.
                String retMin = Networking.url_connection(settingParameters, otherSettings, context,null);

                // Overwrites the filter so that the second call reads the latest published
                // version.
                settingParameters.put("FilterData", " { \"SETTINGID\":\"android.appversion\"}");

                String retCurrent = Networking.url_connection(settingParameters, otherSettings, context,null);

                return new Pair<>(retMin, retCurrent);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, from either request, yields two empty strings, which the JSON
                // parsing below turns into version "0".
                return new Pair<>("", "");
            }
        }

        @Override
        protected void onPostExecute(Pair<String, String> strings) {
            super.onPostExecute(strings);

            JSONObject minJson = null;
            JSONObject currentJson = null;
            JSONArray minData = null;
            JSONArray currentData = null;
            // These stay "0" if parsing fails anywhere; "0" compared with any build version gives
            // -1 or 0, so no dialog is shown.
            String minVersion = "0";
            String currentVersion = "0";
            try {
                minJson = new JSONObject(strings.first);
                currentJson = new JSONObject(strings.second);

                minData = minJson.getJSONArray("DATA");
                currentData = currentJson.getJSONArray("DATA");

                // Each response is expected to hold a "DATA" array whose first object carries the
                // version in "STRINGVALUE".
                minVersion = minData.getJSONObject(0).getString("STRINGVALUE");
                currentVersion = currentData.getJSONObject(0).getString("STRINGVALUE");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // A result of 1 means the server value is newer than this build. Example: minimum
                // "2.1" against build "2.0.5" compares 2 with 2, then 1 with 0, and returns 1,
                // which forces the update.
                int result_min = compareVersions(minVersion, BuildConfig.VERSION_NAME);
                int result_current = compareVersions(currentVersion, BuildConfig.VERSION_NAME);

                // a required update takes priority over an optional one
                if (result_min == 1) {
                    showInsistUpdate();
                } else if (result_current == 1) {
                    showUpdatePopup();
                }

            } catch (NumberFormatException e) {
                // A non-numeric part, such as "1.2-beta", throws during parsing and ends up here,
                // so no dialog appears.
                e.printStackTrace();
            }
        }

        /**
         * Returns 1 when v1 is newer, -1 when v2 is newer and 0 when they are equal. Parts are
         * compared as integers from left to right.
         */
        int compareVersions(String v1, String v2) throws NumberFormatException {
            // The dot is escaped because split takes a regex; an unescaped "." would match every
            // character.
            String[] oldNumbers = v1.split("\\.");
            String[] newNumbers = v2.split("\\.");

            List<Integer> v1_array = new ArrayList<>();
            List<Integer> v2_array = new ArrayList<>();

            // Integer.parseInt throws NumberFormatException on an empty or non-numeric part, and
            // onPostExecute catches it.
            for (String n : oldNumbers)
                v1_array.add(Integer.parseInt(n));


            for (String n : newNumbers)
                v2_array.add(Integer.parseInt(n));

            // missing trailing parts count as 0
            int len_v1 = v1_array.size();
            int len_v2 = v2_array.size();

            int maxlen = Math.max(len_v1, len_v2);

            // The first unequal part decides the result. Example: "1.10" against "1.9" compares 10
            // with 9 and returns 1, because parts are compared numerically and not as text. "1.2"
            // against "1.2.0" compares the missing part as 0 and gives 0.
            for (int i = 0; i < maxlen; i++) {
                int v1_point = (i < len_v1) ? v1_array.get(i) : 0;
                int v2_point = (i < len_v2) ? v2_array.get(i) : 0;

                if (v1_point > v2_point)
                    return 1;

                else if (v1_point < v2_point)
                    return -1;

            }
            // Every compared part was equal, counting missing trailing parts as 0.
            return 0;
        }
    }

}
