package com.lansaza.active.thirdparty;

import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.idle;
import static com.lansaza.active.TestSupport.next;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvilio.thirdlogin.thirdlogin.weibo.WeiboRespActivity;
import com.lansaza.active.R;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Weibo from the log-in screen: there is no Weibo SDK, so the sign-in fails into the listener's
 * error path; the user stays on the log-in screen, signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiboLoginTest {

    @Test
    public void failedSignInLeavesTheUserOnTheLoginScreen() {
        // zh, so the Weibo button is shown.
        LoginActivity login = Host.loginScreen(true);
        int accounts = server().store.accounts.size();

        click(login.findViewById(R.id.login_weibo));
        // The response screen finishes once the sign-in has failed.
        WeiboRespActivity resp = next(WeiboRespActivity.class);
        assertTrue(resp.isFinishing());
        // Gives any follow-up work 300 ms of idle time before checking that the user stayed.
        idle(300);
        assertFalse(login.isFinishing());
        assertEquals(accounts, server().store.accounts.size());
        // An empty token means still signed out.
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
