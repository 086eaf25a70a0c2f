/*
 * Checks that a third-party sign-in reported to the log-in screen's listener reaches the server
 * under the platform number that matches its code. For each of the four codes, it opens a fresh
 * log-in screen, reads the screen's private listener through Host.field and feeds it a completed
 * sign-in for the same user id. It then waits until the server holds an account under that
 * platform and the stored uid points to it.
 */
package com.lansaza.active.thirdparty;

import static com.lansaza.active.TestSupport.idleUntil;
import static com.lansaza.active.TestSupport.server;
import static com.lansaza.active.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvilio.thirdlogin.thirdlogin.ThirdKey;
import com.galvilio.thirdlogin.thirdlogin.ThirdLoginListener;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The log-in screen's rule for the sign-in codes of the third-party module: QQ 963, Weibo 134,
 * Facebook 741 and WeChat 234 reach api/third/login as platforms 105, 106, 100 and 104, so each
 * platform's user is a separate account.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPlatformCodeTest {

    @Test
    public void eachPlatformCodeReachesTheServerAsItsPlatform() {
        server();
        int[][] codes = {{ThirdKey.PLATFORM_QQ, 105}, {ThirdKey.PLATFORM_SINA, 106},
                {ThirdKey.PLATFORM_FACEBOOK, 100}, {ThirdKey.PLATFORM_WECHAT, 104}};
        for (int[] code : codes) {
            LoginActivity login = start(Robolectric.buildActivity(LoginActivity.class));
            ThirdLoginListener listener = Host.field(login, "thirdLoginListener");
            listener.onComplete(code[0], "user-7", "token-" + code[0], "7200");
            // The server's third-party id joins the platform number and the user id. For QQ this
            // gives "105:user-7". Because the user id is the same every time, four platforms must
            // yield four separate accounts.
            String thirdId = code[1] + ":user-7";
            assertTrue(thirdId, idleUntil(() -> Host.thirdAccount(thirdId) != null
                    && Host.thirdAccount(thirdId).uid.equals(SPUtils.getInstance().getString("uid")), 5000));
        }
        // The total is exactly four only if the store starts this test with no accounts and each
        // platform added its own.
        assertEquals(4, server().store.accounts.size());
    }
}
