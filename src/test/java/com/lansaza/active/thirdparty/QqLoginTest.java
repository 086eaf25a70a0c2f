package com.lansaza.active.thirdparty;

import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.idleUntil;
import static com.lansaza.active.TestSupport.next;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvilio.thirdlogin.thirdlogin.qq.QQRespActivity;
import com.lansaza.active.R;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * QQ from the log-in screen: QQ's SDK is a stand-in that cannot sign in, so the attempt ends in
 * the listener's "QQ missing" path and the user stays on the log-in screen, signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class QqLoginTest {

    @Test
    public void signInThatQqCannotTakeLeavesTheUserOnTheLoginScreen() {
        // QQ is installed, yet the listener's QQ-missing toast is still expected, because the SDK
        // here cannot sign in.
        Host.install("com.tencent.mobileqq");
        // zh, so the QQ button is shown.
        LoginActivity login = Host.loginScreen(true);
        // Counted beforehand, so an unchanged count shows no account was created.
        int accounts = server().store.accounts.size();

        click(login.findViewById(R.id.login_qq));
        QQRespActivity resp = next(QQRespActivity.class);
        assertTrue(resp.isFinishing());
        // The toast may come later, so it is polled for up to 2000 ms.
        assertTrue(idleUntil(() -> "QQ没有安装".equals(ShadowToast.getTextOfLatestToast()), 2000));
        assertFalse(login.isFinishing());
        assertEquals(accounts, server().store.accounts.size());
        // An empty token means signed out.
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
