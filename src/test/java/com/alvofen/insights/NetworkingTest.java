/*
 * These tests cover what Networking does when the back end cannot be reached. A direct
 * url_connection call should come back empty and stay silent unless its headers ask for an
 * explanation. A sign-in from the login screen should end in the same connection-failure toast.
 */
package com.alvofen.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alvofen.insights.activities.Act_Login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Networking's error paths (the token paths run end to end in AccountTest). */
public class NetworkingTest extends AppTest {

    /**
     * Returning false leaves the tests with no back end that answers, which is the condition every
     * test here depends on.
     */
    @Override
    protected boolean withStandIn() {
        return false;
    }

    @Test
    public void unreachableBackEndIsToldOnlyWhereAsked() throws Exception {
        Act_Login activity = Robolectric.setupActivity(Act_Login.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("action_type", "read");
        // An unreachable server yields "" as the response body, and without the requestExplanation
        // header no toast is shown.
        assertEquals("", Networking.url_connection(new HashMap<>(), headers, activity, null));
        assertFalse(ShadowToast.showedToast("Could not connect to server, please try again later."));

        // Setting this header to "true" is what makes the same failure surface as a toast.
        headers.put("requestExplanation", "true");
        assertEquals("", Networking.url_connection(new HashMap<>(), headers, activity, null));
        waitForToast("Could not connect to server, please try again later.");
    }

    @Test
    public void signInWithoutTheBackEndSaysSo() {
        signIn(launchToLogin(), OWNER, OWNER_PASSWORD);
        waitForToast("Could not connect to server, please try again later.");
    }
}
