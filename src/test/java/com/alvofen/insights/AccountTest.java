/*
 * Drives sign-in and account flows end to end through the AppTest helpers, with the app talking to
 * the back-end process that AppTest starts for each test. Each test starts from the launcher or a
 * fresh sign-in and acts through real views and menus. It then checks the outcome through started
 * intents, toasts, dialogs, the shown fragment and the saved preferences.
 */
package com.alvofen.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.Fragments.Fr_ChangePassword;
import com.alvofen.insights.Fragments.Fr_Not;
import com.alvofen.insights.Fragments.Fr_Over;
import com.alvofen.insights.Fragments.Fr_Rep;
import com.alvofen.insights.Utilities.Values;
import com.alvofen.insights.activities.Act_Home;
import com.alvofen.insights.activities.Act_Login;
import com.alvofen.insights.activities.App_Launch;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch, sign in, remember me, links, session, drawer, sign out, change password. */
public class AccountTest extends AppTest {

    /**
     * Nothing but a token is written to the app's preferences, and that is enough for App_Launch
     * to skip the login screen. The login activity is created only to supply a Context for prefs.
     */
    @Test
    public void savedTokenWithoutLockOpensHome() {
        prefs(Robolectric.setupActivity(Act_Login.class)).edit().putString("saved_token", "t").apply();
        App_Launch launch = Robolectric.buildActivity(App_Launch.class).setup().get();
        assertEquals(Act_Home.class.getName(), nextActivity(launch).getComponent().getClassName());
    }

    @Test
    public void signInOpensHomeWithTheUsersName() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        NavigationView nav = home.findViewById(R.id.nav_view);
        // The drawer header shows the user name from the sign-in, and a non-empty token has been
        // saved.
        TextView name = nav.getHeaderView(0).findViewById(R.id.drawer_header_username);
        assertEquals("Olivia Owner", name.getText().toString());
        assertNotEquals("", prefs(home).getString("saved_token", ""));
    }

    @Test
    public void wrongCredentialsToast() {
        Act_Login login = launchToLogin();
        signIn(login, OWNER, "wrong");
        waitForToast("The email or password you entered is incorrect");
        // The sign-in has ended once its progress is hidden again.
        waitUntil(() -> login.findViewById(R.id.fingerprint_animation).getVisibility() == View.INVISIBLE);
        // With no connection-error toast, the rejection came from the server's answer, not a
        // failed request.
        assertFalse(ShadowToast.showedToast("Could not connect to server, please try again later."));
    }

    @Test
    public void emptyFieldsWarn() {
        Act_Login login = launchToLogin();
        // Each case waits for its own toast before the next attempt; signIn idles three seconds
        // first, so each tap clears the double-tap guard.
        signIn(login, "", "");
        waitForToast(Values.pleaseboth);
        signIn(login, OWNER, "");
        waitForToast(Values.pleasepassword);
        signIn(login, "", OWNER_PASSWORD);
        waitForToast(Values.pleaseusername);
    }

    @Test
    public void userWithoutBranchesIsToldSo() {
        // An account the back-end process knows but with no branches: sign-in ends in a dialog
        // instead of the home screen.
        signIn(launchToLogin(), "new@example.com", "secret2");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Branches not found, account not correctly setup", message.getText().toString());
    }

    @Test
    public void rememberMeFillsTheNextLoginScreen() {
        Act_Login login = launchToLogin();
        // Ticked before signing in. nextActivity then takes Home's intent off the queue, and a
        // second launch shows both saved credentials filled in.
        login.findViewById(R.id.cb_remember_me).performClick();
        signIn(login, OWNER, OWNER_PASSWORD);
        nextActivity(login);
        Act_Login next = launchToLogin();
        assertEquals(OWNER, ((EditText) next.findViewById(R.id.et_username)).getText().toString());
        assertEquals(OWNER_PASSWORD, ((EditText) next.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void linksOpenTheBrowser() {
        Act_Login login = launchToLogin();
        // Only the action and host of the intent's data URI are checked, here for the login
        // screen's button and then for the home screen's footer.
        login.findViewById(R.id.btn_open_website).performClick();
        Intent website = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("www.vendor.example", website.getData().getHost());

        Act_Home home = signedIn(OWNER_PASSWORD);
        home.findViewById(R.id.footer_alvofen).performClick();
        Intent footer = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, footer.getAction());
        assertEquals("www.acme.example", footer.getData().getHost());
    }

    @Test
    public void staleTokenSignsInAgainAndFetchesAgain() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        RecyclerView.Adapter<?> before = overviewCards(home).getAdapter();
        // A token the server rejects, while the stored password is still right, so the refresh has
        // to sign in again silently.
        prefs(home).edit().putString("saved_token", "stale").apply();
        tapMenu(home, R.id.refresh_over);
        // The refresh is done once the token is replaced and the list has a new adapter, the sign
        // that the data was fetched again.
        waitUntil(() -> !prefs(home).getString("saved_token", "").equals("stale")
                && overviewCards(home).getAdapter() != null && overviewCards(home).getAdapter() != before);
        assertNotSame(before, overviewCards(home).getAdapter());
        assertFalse(ShadowToast.showedToast("Could not connect to server, please try again later."));
    }

    @Test
    public void failedSilentSignInSignsOut() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        // Both token and stored password are wrong, so the silent sign-in fails too.
        prefs(home).edit().putString("saved_token", "stale").putString("password", "changed elsewhere").apply();
        tapMenu(home, R.id.refresh_over);
        Intent login = nextActivity(home);
        assertEquals(Act_Login.class.getName(), login.getComponent().getClassName());
        // The null default tells a token cleared to an empty string apart from a removed key.
        assertEquals("", prefs(home).getString("saved_token", null));
        // The session message is a toast from the login screen opened with that intent, so it is
        // checked only after open.
        open(Act_Login.class, login);
        assertTrue(ShadowToast.showedToast("Your session has expired. Please Sign in again to continue."));
    }

    @Test
    public void drawerSwapsTheScreenAndBackClosesIt() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        pickDrawerItem(home, R.id.nav_reports);
        waitUntil(() -> shownFragment(home) instanceof Fr_Rep);
        pickDrawerItem(home, R.id.nav_notifications);
        waitUntil(() -> shownFragment(home) instanceof Fr_Not);
        pickDrawerItem(home, R.id.nav_overview);
        waitUntil(() -> shownFragment(home) instanceof Fr_Over);

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        View screen = home.getWindow().getDecorView();
        // The decor view must already be laid out, since createBitmap throws on a zero width or
        // height.
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(frame));
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Back closes the open drawer instead of finishing the activity, as isFinishing confirms
        // at the end.
        home.onBackPressed();
        // The drawer slides shut frame by frame, as the screen draws it.
        waitUntil(() -> {
            screen.draw(new Canvas(frame));
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
        assertFalse(home.isFinishing());
    }

    @Test
    public void signOutClearsTheTokenAndOpensLogin() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        pickDrawerItem(home, R.id.nav_sign_out);
        assertEquals(Act_Login.class.getName(), nextActivity(home).getComponent().getClassName());
        // Sign-out stores an empty token rather than removing the key.
        assertEquals("", prefs(home).getString("saved_token", null));
    }

    @Test
    public void changePasswordChecksTheOldOneAndTheNewOneSignsIn() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        NavigationView nav = home.findViewById(R.id.nav_view);
        // The lock icon in the drawer header opens the change-password form.
        nav.getHeaderView(0).findViewById(R.id.img_lock).performClick();
        waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Fr_ChangePassword));
        // A wrong old password leaves the form open, so the second attempt fills the same fields.
        changePassword(home, "wrong", "newpass");
        waitForToast("Old password is not valid");
        changePassword(home, OWNER_PASSWORD, "newpass");
        waitForToast("Password was successfully changed");

        pickDrawerItem(home, R.id.nav_sign_out);
        nextActivity(home);
        // Signing in with the new password reaches the overview, so the server took the change.
        signedIn("newpass");
    }

    @Test
    public void passwordChangedWhileTheScreenIsStoppedClosesTheForm() {
        ActivityController<Act_Home> controller = signedInController();
        Act_Home home = controller.get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.img_lock).performClick();
        // Idling commits the fragment transaction, so the form's fields exist before the activity
        // stops.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().saveInstanceState(new Bundle()).stop();
        // The form is filled and submitted while the activity is stopped, after its state was
        // saved.
        changePassword(home, OWNER_PASSWORD, "newpass");
        waitForToast("Password was successfully changed");
        // The app stores the new password in its preferences, where later silent sign-ins read it.
        assertEquals("newpass", prefs(home).getString("password", ""));
    }

    private static void changePassword(Act_Home home, String old, String fresh) {
        ((EditText) home.findViewById(R.id.et_currentpassword)).setText(old);
        ((EditText) home.findViewById(R.id.et_newpasswordone)).setText(fresh);
        ((EditText) home.findViewById(R.id.et_newpasswordtwo)).setText(fresh);
        // Both new-password fields always get the same text, so the tests never cause a mismatch
        // between them.
        home.findViewById(R.id.imageView13).performClick();
    }
}
