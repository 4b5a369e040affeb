/*
 * This test drives the app from the launcher intent to the login screen and checks that its
 * sign-in fields are shown. When -Dsignin holds an email and password, it also signs in and opens
 * the home screen. Whichever activity ends up shown is drawn into a bitmap and written out as a
 * PNG, so the same test doubles as the start command that produces a screenshot.
 */
package com.alvofen.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alvofen.insights.activities.Act_Home;
import com.alvofen.insights.activities.Act_Login;
import com.alvofen.insights.activities.App_Launch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the launcher intent opens App_Launch, which on a fresh install hands on to the login
 * screen. Also the README's start command: it saves a picture of the screen that opens, or, given
 * -Dsignin=email:password, signs in against the stand-in and saves the screen that follows.
 */
public class LaunchTest extends AppTest {

    @Test
    public void freshInstallOpensLoginWithItsFields() throws Exception {
        // The intent is resolved through the package manager, as a home screen would do, so the
        // manifest's launcher entry is tested rather than a hand-built intent.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        App_Launch launch = Robolectric.buildActivity(App_Launch.class, launcher).setup().get();
        Intent next = nextActivity(launch);
        assertEquals(Act_Login.class.getName(), next.getComponent().getClassName());
        Act_Login login = open(Act_Login.class, next);
        // isShown is true only if the view and all its ancestors are visible, so a field hidden by
        // its container fails here.
        for (int id : new int[]{R.id.et_username, R.id.et_password, R.id.cb_remember_me, R.id.btnSignIn}) {
            assertTrue(login.findViewById(id).isShown());
        }
        Activity shown = login;
        String signin = System.getProperty("signin", "");
        if (signin.contains(":")) {
            signIn(login, signin.substring(0, signin.indexOf(':')), signin.substring(signin.indexOf(':') + 1));
            shown = open(Act_Home.class, nextActivity(login));
            long opened = System.currentTimeMillis();
            // Three seconds of wall-clock time pass before the home screen is drawn, giving its
            // data time to arrive.
            waitUntil(() -> System.currentTimeMillis() - opened > 3000);
        }
        save(shown);
    }

    /**
     * The picture is the decor view drawn onto an ARGB_8888 bitmap of the same size.
     * Bitmap.createBitmap throws if the window has not been laid out and its width or height is
     * zero.
     */
    private static void save(Activity activity) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path comes from -Dscreen and defaults to target/screen.png relative to the working
        // directory. Its parent directory must exist, or FileOutputStream throws.
        File file = new File(System.getProperty("screen", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file);
    }
}
