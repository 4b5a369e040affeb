/*
 * Base class for the Robolectric app tests. Before each test it resets process-wide singletons and
 * starts a Python back-end server; after each test it drains queued background work and stops that
 * server. The app's network calls run on other threads and report back through the main looper, so
 * the helpers move Robolectric's looper clock and real time on together. Subclasses override
 * withStandIn or standInPort to run without the server or to put it on another port.
 */
package com.alvofen.insights;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.DP.BranchesSingleton;
import com.alvofen.insights.Fragments.Fr_Over;
import com.alvofen.insights.activities.Act_Home;
import com.alvofen.insights.activities.Act_Login;
import com.alvofen.insights.activities.App_Launch;
import com.google.android.material.navigation.NavigationView;
import com.vorlonsoft.android.rate.AppRate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * Runs the app against the back-end stand-in (stubs/backend/server.py), started fresh for each
 * test on the port that R.string.base_url names, and drives it the way a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {DeviceWidgets.Spinner.class, DeviceWidgets.Tabs.class, DeviceWidgets.Tab.class, DeviceWidgets.Widgets.class})
public abstract class AppTest {
    // The account the back-end process accepts; signedIn always uses it, with whatever password
    // the caller gives.
    static final String OWNER = "owner@example.com";
    static final String OWNER_PASSWORD = "secret1";
    private Process backend;

    /** False where a test answers as the back end itself. */
    protected boolean withStandIn() {
        return true;
    }

    /** The stand-in's port: the one the app calls, unless a test puts itself in between. */
    protected int standInPort() {
        return backendPort();
    }

    protected static int backendPort() {
        return Integer.parseInt(RuntimeEnvironment.getApplication().getString(R.string.base_url).split("[:/]+")[2]);
    }

    @Before
    public void startBackend() throws Exception {
        // Each test starts as a fresh process: no branches held, and AppRate not yet holding an
        // earlier test's application.
        BranchesSingleton.nullify();
        // Reflection on the library's private static field; getDeclaredField throws
        // NoSuchFieldException if that field is absent, failing every test.
        Field rate = AppRate.class.getDeclaredField("singleton");
        rate.setAccessible(true);
        rate.set(null, null);
        if (!withStandIn()) {
            return;
        }
        // The script path is relative to the working directory. stderr is merged into stdout, so a
        // startup error becomes the line read next.
        backend = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", String.valueOf(standInPort()))
                .directory(new File(".").getAbsoluteFile()).redirectErrorStream(true).start();
        // readLine blocks until the server prints its first line, or returns null if it exits
        // first; the assertion message shows what it printed.
        String ready = new BufferedReader(new InputStreamReader(backend.getInputStream())).readLine();
        assertTrue("back-end stand-in did not start: " + ready, ready != null && ready.startsWith("Back-end stand-in on"));
    }

    @After
    public void stopBackend() throws Exception {
        // Lets the app's queued background work finish within this test, not in the next one.
        CountDownLatch drained = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in order, so this countdown runs only after
        // every AsyncTask queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
        // waitUntil keeps running the main looper meanwhile, so results posted back to the main
        // thread are delivered while the queue drains.
        waitUntil(() -> drained.getCount() == 0);
        // Runs what the drained tasks posted back, such as onPostExecute, before the server goes
        // away.
        shadowOf(Looper.getMainLooper()).idle();
        if (backend != null) {
            backend.destroy();
            // Waiting for the exit frees the port before the next test starts a new server on it.
            backend.waitFor();
        }
    }

    /** Runs the main looper, with the clock going on, until the condition holds (at most 20 s). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass moves the looper clock on by 100 ms and runs what fell due, so the app's
            // delays elapse; the short real sleep gives network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity that this one starts next, waited for. */
    protected static Intent nextActivity(Activity from) {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep what it found; getNextStartedActivity removes the intent
        // from the queue, so each started activity is returned once.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Starts the app as the launcher does; on a fresh install that is the login screen. */
    protected static Act_Login launchToLogin() {
        App_Launch launch = Robolectric.buildActivity(App_Launch.class).setup().get();
        // App_Launch chooses the next screen itself, so this waits for the intent it starts and
        // opens the login with it.
        return open(Act_Login.class, nextActivity(launch));
    }

    /** Types the credentials and taps Sign in (past the screen's two-second double-tap guard). */
    protected static void signIn(Act_Login login, String email, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Three seconds of looper time clear the two-second guard, whatever tap came before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        login.findViewById(R.id.btnSignIn).performClick();
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    protected static Act_Home signedIn(String password) {
        Act_Login login = launchToLogin();
        signIn(login, OWNER, password);
        Act_Home home = open(Act_Home.class, nextActivity(login));
        // Returns only once the overview list has an adapter; otherwise the test fails by timeout.
        waitUntil(() -> overviewCards(home).getAdapter() != null);
        return home;
    }

    /** Signs in, then opens the overview in an activity that the test takes through its lifecycle. */
    protected static ActivityController<Act_Home> signedInController() {
        signedIn(OWNER_PASSWORD);
        // Built without an intent, relying on the sign-in just made; the Act_Home that signedIn
        // opened is not destroyed.
        ActivityController<Act_Home> controller = Robolectric.buildActivity(Act_Home.class).setup();
        waitUntil(() -> overviewCards(controller.get()).getAdapter() != null);
        return controller;
    }

    /** Rebuilds the activity as the system does, on a rotation, and waits for the overview. */
    protected static Act_Home rebuilt(ActivityController<Act_Home> controller) {
        controller.recreate();
        waitUntil(() -> shownFragment(controller.get()) instanceof Fr_Over);
        settle(300);
        return controller.get();
    }

    protected static RecyclerView overviewCards(Act_Home home) {
        return home.findViewById(R.id.recyler1);
    }

    protected static SharedPreferences prefs(Context context) {
        // Same name and mode as the preferences where the app keeps saved_token and password, so
        // tests can read and change them.
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
    }

    protected static void pickDrawerItem(Act_Home home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    protected static Fragment shownFragment(Act_Home home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_for_fragments);
    }

    /** Taps an item of the toolbar's menu, a second after any earlier tap (the menus' double-tap guard). */
    protected static void tapMenu(Act_Home home, int item) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    /** Lets the app run on for a while (real time, with the looper's clock going too). */
    protected static void settle(long millis) {
        long start = System.currentTimeMillis();
        // Counts real time, while each pass moves looper time 100 ms for about 20 ms of sleep, so
        // the looper clock runs well ahead.
        waitUntil(() -> System.currentTimeMillis() - start > millis);
    }

    /** Starts the app again as the launcher does, signed in: it opens the overview. */
    protected static Act_Home relaunch() {
        App_Launch launch = Robolectric.buildActivity(App_Launch.class).setup().get();
        // Needs a token saved by an earlier sign-in; App_Launch then starts Act_Home instead of
        // the login screen.
        Act_Home home = open(Act_Home.class, nextActivity(launch));
        waitUntil(() -> overviewCards(home).getAdapter() != null);
        return home;
    }

    /** A tap: the view is pressed while it is clicked. */
    protected static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /** Lays a list out at full length, so that every row has its view. */
    protected static void layOut(RecyclerView list) {
        // Fixes the width at 320 px; the unspecified height lets the list grow as tall as its rows
        // need.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 320, list.getMeasuredHeight());
    }
}
