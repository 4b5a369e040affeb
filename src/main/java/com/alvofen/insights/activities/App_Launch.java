/*
 * Launch gate that picks the first screen. With no stored token it opens Act_Login. With a token
 * and the fingerprint flag set, it shows a lock screen, plays the first half of the animation and
 * opens the biometric prompt; otherwise it goes straight to Act_Home. After a successful unlock,
 * fingerprintSuccess plays the second half and then opens Act_Home. The preferences file and its
 * editor are shared by all methods, and the fingerprint flag is switched off whenever the device
 * reports it cannot do biometrics.
 */
package com.alvofen.insights.activities;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.appizona.yehiahd.fastsave.FastSave;
import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.Values;

import java.util.Objects;

import static com.alvofen.insights.Utilities.Values.prefs_name;
import static com.alvofen.insights.Utilities.Values.prefs_token;

public class App_Launch extends AppCompatActivity implements View.OnClickListener {


    private TextView lockText;
    private SharedPreferences sharedPreferences;
    /**
     * One editor, created in onCreate, is reused by every method and callback that clears the
     * fingerprint flag.
     */
    private SharedPreferences.Editor editor;
    private LottieAnimationView lottieAnimationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.WHITE);
        // FastSave is initialized here, before any other screen runs.
        FastSave.init(getApplicationContext());
        sharedPreferences = getSharedPreferences(prefs_name, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        if (Objects.requireNonNull(sharedPreferences.getString(prefs_token, "")).equals("")) {

            Intent intent = new Intent(App_Launch.this, Act_Login.class);
            startActivity(intent);
            App_Launch.this.finish();

        } else if (sharedPreferences.getBoolean("isFingerprintAuthEnabled", false)) {

            BiometricManager biometricManager = BiometricManager.from(this);

            boolean canAuthenticate = true;
            // No hardware, unavailable hardware or no enrolled biometrics clears the flag, so
            // later launches skip the lock. Any other result skips the lock only this time and
            // keeps the flag.
            switch (biometricManager.canAuthenticate()) {
                case BiometricManager.BIOMETRIC_SUCCESS:


                    break;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    editor.putBoolean("isFingerprintAuthEnabled", false).apply();
                    canAuthenticate = false;
                    break;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    editor.putBoolean("isFingerprintAuthEnabled", false).apply();
                    canAuthenticate = false;
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:

                    editor.putBoolean("isFingerprintAuthEnabled", false).apply();
                    canAuthenticate = false;
                    break;
                default:
                    canAuthenticate = false;
                    break;

            }

            if (!canAuthenticate) {
                openHomeActivity();
                finish();
                return;
            }


            boolean islightmode = !sharedPreferences.getBoolean(Values.isusingdarkmode, false);

            setContentView(R.layout.fr_fingerprint_auth);


            ConstraintLayout constraintLayout = findViewById(R.id.constraintinsightislocked);


            lockText = findViewById(R.id.textView17);


            if (!islightmode) {

                constraintLayout.setBackgroundColor(Color.parseColor("#2d2E32"));
                lockText.setTextColor(Color.WHITE);

            } else {

                constraintLayout.setBackgroundColor(Color.WHITE);
                lockText.setTextColor(Color.BLACK);

            }


            lottieAnimationView = findViewById(R.id.fingerprint_animation);
            lottieAnimationView.loop(false);
            // Plays only progress 0 to 0.5 now; fingerprintSuccess later plays 0.5 to 1.0.
            lottieAnimationView.setMaxProgress(0.5f);
            lottieAnimationView.playAnimation();
            // Tapping the animation reopens the prompt through canWeShowBiometric.
            lottieAnimationView.setOnClickListener(this);


            canWeShowBiometric();

        } else {
            openHomeActivity();
            finish();

        }
    }

    /**
     * Repeats the capability check because it also runs on later taps, when the device state may
     * have changed. The prompt opens only if the check passes and the flag is still set; on
     * failure it clears the flag but does not navigate.
     */
    private void canWeShowBiometric() {

        boolean canAuthenticate = true;
        switch (BiometricManager.from(this).canAuthenticate()) {

            case BiometricManager.BIOMETRIC_SUCCESS:

                canAuthenticate = true;
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                editor.putBoolean("isFingerprintAuthEnabled", false).apply();

                canAuthenticate = false;
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                editor.putBoolean("isFingerprintAuthEnabled", false).apply();

                canAuthenticate = false;
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                editor.putBoolean("isFingerprintAuthEnabled", false).apply();

                canAuthenticate = false;
                break;
            default:

                canAuthenticate = false;
                break;
        }


        if (canAuthenticate) {
            boolean fingerPrintAuthEnabled = sharedPreferences.getBoolean("isFingerprintAuthEnabled", false);
            if (fingerPrintAuthEnabled) {
                authenticate();
            }
        }
    }

    private void authenticate() {
        Act_Security.showBiometric(App_Launch.this, getAuthenticationCallback(getApplicationContext()), Values.unlockapp);
    }


    private void openHomeActivity() {
        Intent intent = new Intent(App_Launch.this, Act_Home.class);
        startActivity(intent);
    }


    /**
     * These callbacks arrive on Act_Security's executor thread, so toasts and view work are posted
     * with runOnUiThread.
     */
    private BiometricPrompt.AuthenticationCallback getAuthenticationCallback(final Context context) {

        return new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errorCode, final CharSequence errString) {

                super.onAuthenticationError(errorCode, errString);

                // Hardware, lockout and missing-credential errors show the system's error text.
                // Transient errors show a generic retry message. Missing biometrics clears the
                // lock and opens Act_Home. Any other code, such as a user cancel, does nothing, so
                // the lock screen stays until the animation is tapped.
                switch (errorCode) {
                    case BiometricPrompt.ERROR_HW_UNAVAILABLE:
                    case BiometricPrompt.ERROR_LOCKOUT:
                    case BiometricPrompt.ERROR_HW_NOT_PRESENT:
                    case BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL: {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Toast.makeText(context, errString, Toast.LENGTH_SHORT).show();

                            }

                        });
                        break;
                    }

                    case BiometricPrompt.ERROR_UNABLE_TO_PROCESS:
                    case BiometricPrompt.ERROR_NO_SPACE:
                    case BiometricPrompt.ERROR_CANCELED:
                    case BiometricPrompt.ERROR_VENDOR:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Toast.makeText(context, "Please try again later", Toast.LENGTH_SHORT).show();

                            }

                        });
                        break;


                    case BiometricPrompt.ERROR_NO_BIOMETRICS: //nothing enrolled: drop the lock and go on
                        editor.putBoolean("isFingerprintAuthEnabled", false).apply();
                        openHomeActivity();
                        finish();
                        break;


                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult authenticationResult) {
                super.onAuthenticationSucceeded(authenticationResult);
                final SharedPreferences sharedPreferences = getSharedPreferences(prefs_name, MODE_PRIVATE);
                fingerprintSuccess(sharedPreferences);

            }

            // A non-matching read; the prompt stays open for another try, so nothing is done here.
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        };
    }


    /**
     * Plays the rest of the animation and uses it as a timer: Act_Home starts only in
     * onAnimationEnd, without a transition animation, and this screen finishes then.
     */
    private void fingerprintSuccess(final SharedPreferences sharedPreferences) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                lockText.setText("Insights Unlocked");
                final Intent intent = new Intent(getApplicationContext(), Act_Home.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                lottieAnimationView.setMaxProgress(1.0f);
                lottieAnimationView.setMinProgress(0.5f);
                lottieAnimationView.playAnimation();

                lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {


                        if (sharedPreferences.getBoolean(Values.isusingdarkmode, false)) {

                            getApplicationContext().setTheme(R.style.AppThemedark);

                        } else {

                            getApplicationContext().setTheme(R.style.AppTheme);
                        }

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {


                        startActivity(intent);
                        finish();


                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });


            }
        });

    }

    @Override
    public void onClick(View v) {

        // The animation view is the only one registered with this listener.
        switch (v.getId()) {


            case R.id.fingerprint_animation:
                canWeShowBiometric();
                break;
        }

    }

}
