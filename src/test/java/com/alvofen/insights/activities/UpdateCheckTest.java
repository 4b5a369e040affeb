/*
 * Runs Act_Home's version check against a MockWebServer that answers getAppSettings with a chosen
 * minimum and current version, then checks which dialog, if any, appears. homeWithVersions
 * installs the dispatcher and starts the server on AppTest's backendPort. It then saves a token,
 * opens App_Launch and follows it to Act_Home. Finally it waits for both settings requests and a
 * further second before returning. stopServer shuts the server after each test.
 */
package com.alvofen.insights.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.alvofen.insights.AppTest;
import com.alvofen.insights.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.concurrent.atomic.AtomicInteger;

/** Act_Home's update check against the app settings that the back end answers. */
public class UpdateCheckTest extends AppTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The count is atomic because the dispatcher runs on the server's threads while the test
     * thread polls it.
     */
    private final AtomicInteger settingsAsked = new AtomicInteger();

    @Override
    protected boolean withStandIn() {
        return false;
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Opens Act_Home signed in, with the back end naming these minimum and current versions. */
    private Act_Home homeWithVersions(String minimum, String current) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                // Requests are told apart only by substrings of the body; anything other than
                // getAppSettings gets a 404 with a "Data not available." message.
                if (!body.contains("getAppSettings")) {
                    return new MockResponse().setResponseCode(404).setBody("{\"MESSAGE\":\"Data not available.\"}");
                }
                settingsAsked.incrementAndGet();
                // A body naming minappversion gets the minimum; any other settings request gets
                // the current version.
                String version = body.contains("minappversion") ? minimum : current;
                return new MockResponse().setBody("{\"STATUS\":\"ok\",\"DATA\":[{\"STRINGVALUE\":\"" + version + "\"}]}");
            }
        });
        server.start(backendPort());
        Act_Login login = Robolectric.setupActivity(Act_Login.class);
        // The token is saved before App_Launch is built, so the launch finds it and goes on to
        // Act_Home.
        login.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("saved_token", "t").apply();
        App_Launch launch = Robolectric.buildActivity(App_Launch.class).setup().get();
        Act_Home home = open(Act_Home.class, nextActivity(launch));
        // Both the minimum and the current version must have been asked for before any dialog can
        // be judged.
        waitUntil(() -> settingsAsked.get() == 2);
        long answered = System.currentTimeMillis();
        // A further second of wall-clock time gives the check time to act on both answers before
        // the caller inspects the dialogs.
        waitUntil(() -> System.currentTimeMillis() - answered > 1000);
        return home;
    }

    private static String dialogButton() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_nothanks)).getText().toString();
    }

    @Test
    public void minimumAboveThisVersionForcesTheUpdate() throws Exception {
        // Since 1.0.28 asks nothing below, the running version is 1.0.28. A minimum of 1.0.29 is
        // above it, so the dialog must block, offering "Exit App", and cannot be cancelled.
        homeWithVersions("1.0.29", "1.0.29");
        assertEquals("Exit App", dialogButton());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void newerCurrentVersionOffersTheUpdate() throws Exception {
        // Current 1.1 is newer than 1.0.28 and the minimum 1.0.20 is met, so the update is only
        // offered, with "No thanks".
        homeWithVersions("1.0.20", "1.1");
        assertEquals("No thanks", dialogButton());
    }

    @Test
    public void sameVersionAsksNothing() throws Exception {
        homeWithVersions("1.0.28", "1.0.28");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void versionsCompareNumericallyPartByPart() throws Exception {
        Act_Home.AsyncVersionCheck check = homeWithVersions("1.0.28", "1.0.28").new AsyncVersionCheck();
        // Parts compare as numbers: 28 > 3, so 1.0.28 is newer than 1.0.3, though it would lose as
        // text.
        assertEquals(1, check.compareVersions("1.0.28", "1.0.3"));
        assertEquals(1, check.compareVersions("1.1", "1.0.28"));
        assertEquals(-1, check.compareVersions("1.0.27", "1.0.28"));
        // Missing trailing parts count as zero, so 1.0 equals 1.0.0.
        assertEquals(0, check.compareVersions("1.0", "1.0.0"));
        assertThrows(NumberFormatException.class, () -> check.compareVersions("", "1.0.28"));
    }
}
