/*
 * Drives Facebook sign-in from the login screen twice. The Facebook app is installed and the SDK
 * is kept off the network. The first attempt is cancelled in Facebook's screen: the response
 * activity closes and the login screen stays, with no new account and no token. The second attempt
 * feeds a successful login result to the SDK's callback. That must create exactly one third-party
 * account, store its uid and a live server session, save the account locally and open the
 * first-profile screen.
 */
package com.lansaza.active.thirdparty;

import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.idleUntil;
import static com.lansaza.active.TestSupport.next;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookActivity;
import com.galvilio.thirdlogin.thirdlogin.facebook.FacebookRespActivity;
import com.lansaza.active.R;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.ui.activity.FillUserInfoActivity;
import com.lansaza.active.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * Facebook from the log-in screen: a sign-in cancelled in Facebook's screen leaves the user there;
 * a completed one creates the account on the server and opens the first-profile screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {

    @Test
    public void cancelledSignInStaysThenSignInCreatesTheAccount() {
        Host.facebookOffline();
        // The package is installed so the app finds Facebook's app on the device.
        Host.install("com.facebook.katana");
        LoginActivity login = Host.loginScreen(false);
        // The count is taken after setup, so later checks measure only accounts this test creates.
        int accounts = server().store.accounts.size();

        click(login.findViewById(R.id.login_fb));
        FacebookRespActivity resp = next(FacebookRespActivity.class);
        // The response activity in turn starts Facebook's own activity; its intent is what the
        // cancelled result answers.
        Intent facebook = Host.started();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        // Delivers a cancelled result to the response activity as if the Facebook screen had been
        // closed.
        shadowOf(resp).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        assertTrue(idleUntil(resp::isFinishing, 2000));
        assertFalse(login.isFinishing());
        assertEquals(accounts, server().store.accounts.size());
        // An empty token shows no session was saved after the cancel.
        assertEquals("", SPUtils.getInstance().getString("token"));

        click(login.findViewById(R.id.login_fb));
        resp = next(FacebookRespActivity.class);
        Host.started();
        // Calls the SDK's registered login callback directly with a token for this Facebook user
        // id.
        Host.facebookSignsIn("1029384756", "fb-access-1");
        assertTrue(resp.isFinishing());
        FillUserInfoActivity fill = next(FillUserInfoActivity.class);
        assertTrue(fill.getIntent().getBooleanExtra("isThirdPartLogin", false));
        assertTrue(login.isFinishing());

        // The server records the sign-in as platform:openId, with the Facebook user id as the
        // openId.
        Store.Account account = Host.thirdAccount("100:1029384756");
        assertNotNull(account);
        assertEquals(accounts + 1, server().store.accounts.size());
        assertEquals(account.uid, SPUtils.getInstance().getString("uid"));
        // The stored token must map to a server session for this same account.
        assertEquals(account.uid, server().store.sessions.get(SPUtils.getInstance().getString("token")).account.uid);
        assertNotNull(GreenDaoManager.loadAccountInfo(account.uid));
    }
}
