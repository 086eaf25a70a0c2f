/*
 * Drives two WeChat sign-ins from one log-in screen, with the WeChat web API address pointed at
 * the test server's wechat path. The first answer carries error code -4 and no code; it must
 * finish WXEntryActivity, leave the log-in screen open and add no account. The second answer is
 * approved by the test server for one WeChat user and arrives through WXEntryActivity. The app
 * must then reach the first-profile screen flagged as a third-party login, with exactly one new
 * account under platform 104 whose uid is stored.
 */
package com.lansaza.active.thirdparty;

import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.idle;
import static com.lansaza.active.TestSupport.next;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galvilio.thirdlogin.thirdlogin.ThirdKey;
import com.lansaza.active.R;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.ui.activity.FillUserInfoActivity;
import com.lansaza.active.mvp.ui.activity.LoginActivity;
import com.lansaza.active.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.WeChatApi;

/**
 * WeChat from the log-in screen: WeChat's answer comes back through WXEntryActivity. A denied
 * sign-in leaves the user there; an approved one has its code swapped for the openid at WeChat's
 * web API (the stand-in, reached through the setting WeChatUrl), then the account is created.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Test
    public void deniedSignInStaysThenApprovedOneCreatesTheAccount() {
        // This is set before the screen opens, so that the app's exchange of the code for the
        // openid goes to the test server's wechat path.
        SPUtils.getInstance().put("WeChatUrl", server().url() + "wechat");
        Host.install("com.tencent.mm");
        LoginActivity login = Host.loginScreen(true);
        int accounts = server().store.accounts.size();

        click(login.findViewById(R.id.login_wechat));
        // This is the denied answer: WeChat's error code -4 with no code. Host.started's result is
        // handed to Host.weChatAnswers together with it.
        Host.weChatAnswers(Host.started(), -4, null);
        WXEntryActivity entry = next(WXEntryActivity.class);
        assertTrue(entry.isFinishing());
        // Gives any follow-up work time to run before the test checks that nothing changed.
        idle(300);
        assertFalse(login.isFinishing());
        assertEquals(accounts, server().store.accounts.size());

        click(login.findViewById(R.id.login_wechat));
        // The test server issues a code for user li.lei under the app's WeChat id; the app must
        // swap this code for the matching openid.
        String code = WeChatApi.approve(ThirdKey.WX_APP_ID, "li.lei");
        Host.weChatAnswers(Host.started(), 0, code);
        next(WXEntryActivity.class);
        FillUserInfoActivity fill = next(FillUserInfoActivity.class);
        assertTrue(fill.getIntent().getBooleanExtra("isThirdPartLogin", false));

        // WeChat is platform 104, so the account id is "104:" followed by the openid the server
        // derives for the same app id and user.
        Store.Account account = Host.thirdAccount("104:" + WeChatApi.openId(ThirdKey.WX_APP_ID, "li.lei"));
        assertNotNull(account);
        assertEquals(accounts + 1, server().store.accounts.size());
        assertEquals(account.uid, SPUtils.getInstance().getString("uid"));
    }
}
