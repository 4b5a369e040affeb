/*
 * Checks three settings of Act_Home and App_Launch using Robolectric shadows: the dark-mode drawer
 * switch, the biometric lock and the rate prompt. The lock state lives in the shared preference
 * isFingerprintAuthEnabled, which locked() reads. ShadowBiometricManager decides whether
 * biometrics are available. prompt() waits for a BiometricPrompt and returns its title, so a test
 * can see which flow started before it answers through ShadowBiometricPrompt.
 */
package com.alvofen.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvofen.insights.activities.Act_Home;
import com.alvofen.insights.activities.App_Launch;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Dark mode, the biometric app lock and the rate prompt. */
public class SettingsTest extends AppTest {

    static Switch drawerSwitch(Act_Home home, int item) {
        // The switch is the action view of a NavigationView menu item.
        return (Switch) ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(item).getActionView();
    }

    static int toolbarColour(Act_Home home) {
        // The cast requires the toolbar background to be a ColorDrawable.
        return ((ColorDrawable) home.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    static ShadowBiometricManager biometrics() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
    }

    static boolean locked() {
        return prefs(RuntimeEnvironment.getApplication()).getBoolean("isFingerprintAuthEnabled", false);
    }

    static String prompt() {
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        return ShadowBiometricPrompt.getCurrentPrompt().getTitle().toString();
    }

    @Test
    public void darkModeIsKeptAndRedrawsHome() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getColor(R.color.colorPrimary), toolbarColour(home));
        // Toggling dark mode shows a toast and starts Act_Home again. Both that new activity and a
        // later relaunch use customnewblue, so the choice is kept.
        drawerSwitch(home, R.id.nav_dark).performClick();
        assertTrue(ShadowToast.showedToast("Dark Mode"));
        Intent again = nextActivity(home);
        assertEquals(Act_Home.class.getName(), again.getComponent().getClassName());
        Act_Home dark = open(Act_Home.class, again);
        assertEquals(app.getColor(R.color.customnewblue), toolbarColour(dark));
        assertEquals(app.getColor(R.color.customnewblue), toolbarColour(relaunch()));

        Act_Home next = relaunch();
        assertTrue(drawerSwitch(next, R.id.nav_dark).isChecked());
        drawerSwitch(next, R.id.nav_dark).performClick();
        assertTrue(ShadowToast.showedToast("Light Mode"));
        // Switching back shows the Light Mode toast and gives the next Act_Home the primary colour
        // again.
        assertEquals(app.getColor(R.color.colorPrimary), toolbarColour(open(Act_Home.class, nextActivity(next))));
    }

    @Test
    public void lockIsSetAndClearedOnlyThroughASuccessfulPrompt() {
        biometrics().setCanAuthenticate(true);
        Act_Home home = signedIn(OWNER_PASSWORD);
        Switch lock = drawerSwitch(home, R.id.nav_lock_fingerprint);

        tap(lock);
        assertEquals("Set Up Insights Lock", prompt());
        // A cancelled setup prompt leaves the switch off and the preference false.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        waitUntil(() -> !lock.isChecked());
        assertFalse(locked());

        tap(lock);
        assertEquals("Set Up Insights Lock", prompt());
        // Only a successful setup prompt sets the preference and checks the switch.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitUntil(SettingsTest::locked);
        assertTrue(lock.isChecked());

        tap(lock);
        // Turning the lock off starts a different, confirming prompt.
        assertEquals("Confirm Biometrics", prompt());
        assertTrue("still locked until confirmed", locked());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // The preference clears only after that confirmation succeeds.
        waitUntil(() -> !locked());
    }

    @Test
    public void withoutHardwareOrEnrolmentTheLockStaysOff() {
        biometrics().setCanAuthenticate(false);
        Act_Home home = signedIn(OWNER_PASSWORD);
        Switch lock = drawerSwitch(home, R.id.nav_lock_fingerprint);
        tap(lock);
        AlertDialog noDevice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Without biometric hardware, a dialog appears instead of a prompt, and nothing is
        // switched on.
        assertTrue(shadowOf(noDevice).getTitle().toString().startsWith("No Biometric Device Found"));
        assertFalse(lock.isChecked());
        assertFalse(locked());

        // With hardware but nothing enrolled, a different dialog appears, and the lock still stays
        // off.
        biometrics().setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);
        tap(lock);
        assertEquals("Set up biometrics", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView3)).getText().toString());
        assertFalse(lock.isChecked());
        assertFalse(locked());
    }

    @Test
    public void launchWithTheLockAsksAgainOnATapAndOpensHomeWhenUnlocked() {
        biometrics().setCanAuthenticate(true);
        signedIn(OWNER_PASSWORD);
        // The preference is set directly after sign-in so that the next launch starts locked.
        prefs(RuntimeEnvironment.getApplication()).edit().putBoolean("isFingerprintAuthEnabled", true).apply();
        App_Launch launch = Robolectric.buildActivity(App_Launch.class).setup().get();
        assertEquals("Insights Locked", prompt());
        // The first prompt is kept so that the prompt raised by tapping the animation can be told
        // apart from it.
        BiometricPrompt first = ShadowBiometricPrompt.getCurrentPrompt();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        settle(500);
        // After cancelling, either the lock is off or the launch screen is not finishing.
        assertFalse(locked() && launch.isFinishing());
        launch.findViewById(R.id.fingerprint_animation).performClick();
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != first);
        assertEquals("Insights Locked", prompt());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitUntil(() -> ((TextView) launch.findViewById(R.id.textView17)).getText().toString().equals("Insights Unlocked"));
        assertEquals(Act_Home.class.getName(), nextActivity(launch).getComponent().getClassName());
        // Unlocking opens Home and leaves the lock enabled.
        assertTrue(locked());
    }

    @Test
    public void launchWithTheLockButNoBiometricsDropsItAndOpensHome() {
        signedIn(OWNER_PASSWORD);
        prefs(RuntimeEnvironment.getApplication()).edit().putBoolean("isFingerprintAuthEnabled", true).apply();
        // Biometrics are made unavailable only after the lock is stored.
        biometrics().setCanAuthenticate(false);
        App_Launch launch = Robolectric.buildActivity(App_Launch.class).setup().get();
        assertEquals(Act_Home.class.getName(), nextActivity(launch).getComponent().getClassName());
        // On that launch the lock preference is dropped, no prompt is raised, and Home opens
        // directly.
        assertFalse(locked());
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
    }

    private static void install(String name, long version) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        // Registers a package with this name and long version code with the shadow package
        // manager.
        info.setLongVersionCode(version);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void ratePromptWaitsForItsLaunchesDaysAndPlayServices() {
        Context app = RuntimeEnvironment.getApplication();
        install("com.android.vending", 1);
        signedIn(OWNER_PASSWORD);
        SharedPreferences rate = app.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE);
        assertTrue(rate.contains("androidrate_install_date"));
        // The install date is moved four days back and the launch count set to 22.
        rate.edit().putLong("androidrate_install_date", System.currentTimeMillis() - 4 * 86400000L)
                .putInt("androidrate_launch_times", 22).apply();
        relaunch();
        // One relaunch raises the count by one.
        assertEquals(23, rate.getInt("androidrate_launch_times", 0));
        assertNull("23 is not one of every 4th launches", ShadowDialog.getLatestDialog());
        // The count is reset to 23 so the next launch makes 24. Without the Play services package
        // there is still no dialog.
        rate.edit().putInt("androidrate_launch_times", 23).apply();
        relaunch();
        assertNull("no Play services, no prompt", ShadowDialog.getLatestDialog());

        // With a Play services package at a high version and the count again reaching 24 on
        // relaunch, the rate dialog shows.
        install("com.google.android.gms", Long.MAX_VALUE / 2);
        rate.edit().putInt("androidrate_launch_times", 23).apply();
        relaunch();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
