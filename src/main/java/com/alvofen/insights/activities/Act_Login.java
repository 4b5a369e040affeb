/*
 * Sign-in screen: it collects a username and password, can prefill them from preferences when
 * remember-me is set, checks them and starts SignInUtility.signIn. The reply comes back through
 * signInCallBack. If its status is ok, the reply is stored through TakeInfoFromLogin and branches
 * are loaded through BranchesSingleton, and then implementReceivedBranches decides the outcome.
 * Users with at least one branch go on to Act_Home, the raw reply is forwarded and widget updates
 * are scheduled. Otherwise the session is wiped by signOut and a dialog is shown. The
 * loginResponse field carries the reply between those two callbacks, so signInCallBack must run
 * first.
 */
package com.alvofen.insights.activities;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alvofen.insights.AppBehaviour.ApplyAsync;
import com.alvofen.insights.AppBehaviour.NeedSignIn;
import com.alvofen.insights.AppBehaviour.NeedsCallBack;
import com.alvofen.insights.AppBehaviour.SignInUtility;
import com.alvofen.insights.AppBehaviour.TakeInfoFromLogin;
import com.alvofen.insights.AppBehaviour.Util;
import com.alvofen.insights.DP.BranchesSingleton;
import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.Values;
import com.prathameshmore.toastylibrary.Toasty;

import java.util.Objects;

import org.json.JSONObject;

import static com.alvofen.insights.Utilities.Values.*;

/**
 * Implements the callback interfaces itself, so it can pass itself wherever the sign-in and branch
 * loaders expect a listener.
 */
public class Act_Login extends AppCompatActivity implements  NeedSignIn, NeedsCallBack, ApplyAsync {


    private EditText et_password;
    private EditText et_username;
    private CheckBox cb_remember_me;
    private ProgressBar progressBar;
    /**
     * elapsedRealtime of the last accepted sign-in tap; taps are compared with it in btnSignIn.
     */
    private long mLastClickTime = 0;

    /**
     * Raw reply saved in signInCallBack, even on failure, and forwarded to Act_Home by
     * implementReceivedBranches.
     */
    private String loginResponse;
    private static final String TAG = "loginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        getWindow().setStatusBarColor(Color.WHITE);


        // getExtras() returns null when the activity is started without extras, as App_Launch
        // does; the catch absorbs the resulting exception, so no message is shown.
        try {
            boolean sessionIsExpired = getIntent().getExtras().getBoolean("SessionHasExpired");
            if (sessionIsExpired) {
                showExpiredSessionMessage();
            }
        } catch (Exception e) {

        }

        SharedPreferences dataToBeChanged = getSharedPreferences(prefs_name, MODE_PRIVATE);
        // This editor is captured by the checkbox listener below and reused on every click.
        SharedPreferences.Editor editor = dataToBeChanged.edit();

        if (dataToBeChanged.getBoolean(isusingdarkmode, false)) {

            getApplicationContext().setTheme(R.style.AppThemedark);

        } else {

            getApplicationContext().setTheme(R.style.AppTheme);
        }


        et_password = findViewById(R.id.et_password);
        et_username = findViewById(R.id.et_username);

        cb_remember_me = findViewById(R.id.cb_remember_me);
        // Stores the checkbox state as soon as it is clicked, so the choice survives even if
        // sign-in is never attempted.
        cb_remember_me.setOnClickListener(v -> {
            editor.putBoolean(prefs_remember_me, cb_remember_me.isChecked());
            editor.apply();
        });

        progressBar = findViewById(R.id.fingerprint_animation);

        // Must run after the views are bound, because it writes into them.
        fillFromPrefs();
    }

    private void showExpiredSessionMessage() {
        Toast.makeText(this, "Your session has expired. Please Sign in again to continue.", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Prefills only when the remember flag is true; a missing email or password becomes an empty
     * field.
     */
    private void fillFromPrefs() {
        String email, password;
        SharedPreferences getPrefs = getSharedPreferences(prefs_name, MODE_PRIVATE);
        boolean remember;
        remember = getPrefs.getBoolean(prefs_remember_me, false);
        if (remember) {
            cb_remember_me.setChecked(true);

            email = getPrefs.getString(prefs_email, "");
            password = getPrefs.getString(prefs_password, "");

            et_password.setText(password);
            et_username.setText(email);

        }
    }

    /**
     * Checks run in a fixed order: both empty gives pleaseboth, then empty password, then empty
     * username. For example, username "a" with password "" stops at the second check. Only an
     * exact "" fails, so whitespace-only input passes.
     */
    private boolean check_if_credentials_filled() {

        String email = et_username.getText().toString();
        String password = et_password.getText().toString();

        Toasty toasty = new Toasty(getApplicationContext());



        if (Objects.equals(email, "") && Objects.equals(password, "")) {

            toasty.warningToasty(getApplicationContext(),pleaseboth, Toast.LENGTH_SHORT,Gravity.BOTTOM);


            return false;
        }


        if (Objects.equals(password, "")) {

            toasty.warningToasty(getApplicationContext(),pleasepassword,Toast.LENGTH_SHORT,Gravity.BOTTOM);

            return false;
        }


        if (Objects.equals(email, "")) {

            toasty.warningToasty(getApplicationContext(),pleaseusername,Toast.LENGTH_SHORT,Gravity.BOTTOM);

            return false;
        }


        return true;
    }

    public void btn_open_website(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.vendor.example"));
        startActivity(intent);

    }

    /**
     * The two conditions exclude each other, so exactly one value is written, and it matches the
     * checkbox.
     */
    public void action_remember_me(View view) {

        SharedPreferences dataToBeChanged = getSharedPreferences(prefs_name, MODE_PRIVATE);
        SharedPreferences.Editor editor = dataToBeChanged.edit();


        if (cb_remember_me.isChecked()) {

            editor.putBoolean(prefs_remember_me, true);
            editor.apply();

        }

        if (!(cb_remember_me.isChecked())) {

            editor.putBoolean(prefs_remember_me, false);
            editor.apply();

        }
    }


    /**
     * Taps less than 2000 ms after the last accepted one are dropped. For example, with an
     * accepted tap at 10000 ms, a tap at 11500 is ignored (a gap of 1500) and one at 12100 is
     * accepted.
     */
    public void btnSignIn(View view) {

        // Preventing multiple clicks, using threshold of 2 seconds

        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 2000) {
            return;
        } else {


            // Recorded before the 400 ms delay, so repeat taps during the wait are also dropped.
            mLastClickTime = SystemClock.elapsedRealtime();


            // new Handler() binds to the calling thread's looper, here the main thread, so the
            // delayed block may touch views.
            new Handler().postDelayed(() -> {

                // Runs before validation and whatever the remember flag is, so even empty fields
                // overwrite the stored credentials.
                putCredentialsInPrefs();

                if (check_if_credentials_filled()) {

                    progressBar.setVisibility(View.VISIBLE);
                    // Password is passed before username; the progress bar stays visible until a
                    // callback hides it.
                    SignInUtility.signIn(Act_Login.this, Act_Login.this, et_password.getText().toString(),
                            et_username.getText().toString(), false, progressBar, null);
                }
            }, 400);
        }
    }

    void putCredentialsInPrefs() {
        SharedPreferences credentialsSP = getSharedPreferences(prefs_name, MODE_PRIVATE);
        SharedPreferences.Editor editor = credentialsSP.edit();

        String emailToSave = Objects.requireNonNull(et_username.getText().toString());
        String passwordToSave = Objects.requireNonNull(et_password.getText().toString());

        editor.putString(prefs_email, emailToSave);
        editor.putString(prefs_password, passwordToSave);
        editor.apply();

    }

    /**
     * The progress bar is hidden here only on failure; on success it stays until
     * implementReceivedBranches. Unparseable JSON or a missing status is caught and printed,
     * leaving the screen unchanged, and any status other than ok stops the flow.
     */
    @Override
    public void signInCallBack(boolean isSuccess, String message) {


        loginResponse = message;
        if (!isSuccess) progressBar.setVisibility(View.INVISIBLE);
        try {
            JSONObject response = new JSONObject(message);
            String status = response.getString(Values.status);
            if (status.equals(Values.ok)) {
                TakeInfoFromLogin.takeInfoFromLogin(message, getApplicationContext());
                // Passes this activity for the context and for both listener parameters;
                // implementReceivedBranches later reads the loaded list from BranchesSingleton.
                BranchesSingleton.getInstance(this, this, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the app to a signed-out state. It empties the token (the value App_Launch checks),
     * removes the stored period and date selections and the fingerprint flag, drops the cached
     * branches and calls Util.clearUpdate. It then sends a widget-update broadcast limited to this
     * package.
     */
    private void signOut() {

        new TinyDB(this).remove(tdb_newbranchesList);

        SharedPreferences dataToBeChanged = getSharedPreferences(prefs_name, MODE_PRIVATE);
        SharedPreferences.Editor editor = dataToBeChanged.edit();

        editor.putString(prefs_token, "");
        editor.putString(to_date, "");
        editor.putString(from_date, "");
        editor.remove(day);
        editor.remove(month);
        editor.remove(year);
        editor.remove(int_period_pos);
        editor.remove(DATE_IN_PREF_LONG);
        //start from scratch


        editor.remove(picked_singledateposition);
        editor.remove(picked_compare_position);
        editor.remove("isFingerprintAuthEnabled");

        editor.apply();


        //nullify branches
        BranchesSingleton.nullify();


        Util.clearUpdate(this);

        Intent intent = new Intent();
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);


        SharedPreferences prefsalmostdone = getSharedPreferences(prefs_name, MODE_PRIVATE);
        SharedPreferences.Editor editoralmostdone = prefsalmostdone.edit();
        editoralmostdone.putString(prefs_token, "");


    }


    /**
     * The dialog cannot be dismissed by back or by an outside touch; only Ok closes it.
     */
    private void showDialog(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(Act_Login.this);
        alert.setTitle("Note");
        alert.setMessage(message);
        alert.setPositiveButton("Ok", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        AlertDialog dialog = alert.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Decides the sign-in outcome from the branch count. One or more branches opens Act_Home; an
     * empty list wipes the just-created session through signOut, so the user stays on this screen.
     */
    @Override
    public void implementReceivedBranches(Context context) {
        Log.d(TAG, "implementReceivedBranches: start");

        progressBar.setVisibility(View.INVISIBLE);
        int size = BranchesSingleton.getBranchesBackend().size();

        if (size > 0) {


            Intent intent = new Intent(Act_Login.this, Act_Home.class);
            // Uses the reply saved by signInCallBack, which must already have run.
            intent.putExtra(payload, loginResponse);
            startActivity(intent);


            Intent appWidgetIntent = new Intent();
            appWidgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            appWidgetIntent.setPackage(getPackageName());
            appWidgetIntent.putExtra("extra", "login");


            // Schedules updates before sending the broadcast; the "login" extra lets receivers
            // tell this update apart from the one sent on sign-out.
            Util.scheduleUpdate(Act_Login.this);
            sendBroadcast(appWidgetIntent);

        } else {
            signOut();
            showDialog("Branches not found, account not correctly setup");
        }
    }

    @Override
    public void activateAsync() {
        Log.d(TAG, "activateAsync: start");
    }
}
