/*
 * Starts SplashActivity on its own, waits for the next activity it starts and checks that this is
 * the launcher and that the splash is finishing. It then builds the launcher from that same intent
 * and checks the labels on its two buttons.
 */
package com.lansaza.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallGoesFromSplashToLauncherWithLoginAndRegister() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Each round sleeps 100 ms of real time and then runs the looper's due tasks, for up to 50
        // rounds, about 5 s.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("splash started nothing", next);
        assertEquals(LauncherScrollActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the intent the splash sent, so anything the splash put into it reaches the
        // launcher.
        LauncherScrollActivity launcher = Robolectric.buildActivity(LauncherScrollActivity.class, next).setup().get();
        TextView login = launcher.findViewById(R.id.btn_login);
        TextView register = launcher.findViewById(R.id.btn_register);
        // The labels are compared as literal English text.
        assertEquals("Log in", login.getText().toString());
        assertEquals("Register", register.getText().toString());
    }
}
