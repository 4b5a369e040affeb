package com.alvofen.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alvofen.insights.activities.Act_Login;
import com.alvofen.insights.activities.App_Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the launcher intent opens App_Launch, which on a fresh install hands on to the login
 * screen. Also the README's start command: it saves a picture of the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void freshInstallOpensLoginWithItsFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(App_Launch.class, launcher).setup();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Act_Login.class.getName(), next.getComponent().getClassName());
        Act_Login login = Robolectric.buildActivity(Act_Login.class, next).setup().get();
        for (int id : new int[]{R.id.et_username, R.id.et_password, R.id.cb_remember_me, R.id.btnSignIn}) {
            assertTrue(login.findViewById(id).isShown());
        }

        View screen = login.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File(System.getProperty("screen", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file);
    }
}
