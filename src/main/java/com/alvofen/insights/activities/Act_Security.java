/*
 * Shows the system biometric prompt for one of three purposes: unlocking the app, setting up the
 * lock or turning it off. The action string only chooses the prompt title. Results go to the
 * caller's AuthenticationCallback.
 */
package com.alvofen.insights.activities;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.alvofen.insights.Utilities.Values;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Act_Security {

    // One thread serves every prompt's callbacks.
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();






    /**
     * Any unknown action gives an empty title, and a null action throws when the switch runs.
     * Every variant allows a device credential as a fallback and skips the confirm step.
     */
    public static void showBiometric(FragmentActivity act, BiometricPrompt.AuthenticationCallback authenticationCallback, String action) {


        // Callbacks run on the shared single background thread, not the UI thread, so callers must
        // move UI work over themselves, as App_Launch does with runOnUiThread.
        BiometricPrompt biometricPrompt = new BiometricPrompt(act, executor, authenticationCallback);

        BiometricPrompt.PromptInfo promptInfo = null;

        switch (action) {
            case Values.unlockapp:

                promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle("Insights Locked")
                        .setConfirmationRequired(false)
                        .setDeviceCredentialAllowed(true)
                        .build();


                break;

            case Values.setupbiometric:

                promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle("Set Up Insights Lock")
                        .setConfirmationRequired(false)
                        .setDeviceCredentialAllowed(true)
                        .build();

                break;
            case Values.turnoffbiometric:

                promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle("Confirm Biometrics")
                        .setConfirmationRequired(false)
                        .setDeviceCredentialAllowed(true)
                        .build();

                break;
            default:

                promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle("")
                        .setConfirmationRequired(false)
                        .setDeviceCredentialAllowed(true)
                        .build();

                break;


        }



        assert promptInfo != null;
        biometricPrompt.authenticate(promptInfo);

    }


}
