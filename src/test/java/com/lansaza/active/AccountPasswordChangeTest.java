/*
 * Drives the password-change screen, reached from the Mine tab of a logged-in app, through three
 * submissions against the stub server. It checks the toast, the tokens saved in SPUtils and the
 * server's session and account records after each one. The steps share one ModifyPswActivity and
 * depend on their order: the third submission and its password check use the session found after
 * the token refresh in the second.
 */
package com.lansaza.active;

import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.findText;
import static com.lansaza.active.TestSupport.hash;
import static com.lansaza.active.TestSupport.idleUntil;
import static com.lansaza.active.TestSupport.next;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.ModifyPswActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * Change password from the Mine tab: a wrong old password is refused (11012); with the access
 * token expired the server answers 10000, the app refreshes its tokens (event 61) and the retry
 * succeeds.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordChangeTest {

    @Test
    public void changePasswordRefreshingAnExpiredToken() {
        // Registers the account with one user through the API, then logs in through the screens,
        // so the session the app holds belongs to this account.
        MainActivity main = TestSupport.loggedIn("gus@example.com", "first123");
        TestSupport.openMine(main);
        // findText scrolls the Mine tab's lists page by page until the label shows, so the entry
        // need not be on screen at first.
        click(findText(main, main.getString(R.string.change_password)));
        ModifyPswActivity modify = next(ModifyPswActivity.class);

        submit(modify, "wrong999", "second12");
        // The reply arrives asynchronously, so the test polls up to 5 s for the toast; the assert
        // repeats the check so a timeout fails with both texts shown.
        idleUntil(() -> modify.getString(R.string.old_psw_not_correct).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(modify.getString(R.string.old_psw_not_correct), ShadowToast.getTextOfLatestToast());

        String oldToken = SPUtils.getInstance().getString("token");
        String oldRefresh = SPUtils.getInstance().getString("refresh_token");
        // Both tokens are saved first, so the later checks can compare against them; a session
        // with tokenExpires 0 is answered with 10000, as NetworkLayerTest shows.
        server().store.sessions.get(oldToken).tokenExpires = 0;
        submit(modify, "first123", "second12");
        // Waits for the saved token to change rather than for a toast.
        idleUntil(() -> !oldToken.equals(SPUtils.getInstance().getString("token")), 5000);
        String token = SPUtils.getInstance().getString("token");
        assertNotEquals(oldToken, token);
        assertNotEquals(oldRefresh, SPUtils.getInstance().getString("refresh_token"));
        Store.Session session = server().store.sessions.get(token);
        assertNotNull(session);
        assertEquals(session.refreshToken, SPUtils.getInstance().getString("refresh_token"));
        // When the new token lands, the account still has the first password.
        assertEquals(hash("first123"), session.account.password);

        submit(modify, "first123", "second12");
        // This time success is awaited through the screen finishing.
        idleUntil(modify::isFinishing, 5000);
        assertTrue(modify.isFinishing());
        assertEquals(modify.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
        assertEquals(hash("second12"), session.account.password);
        // After the change, the stored "pwd" value is the empty string.
        assertEquals("", SPUtils.getInstance().getString("pwd"));
    }

    /**
     * Both new-password fields get the same value, so the old password is the only input that
     * differs between the calls; click then idles 50 ms.
     */
    private static void submit(ModifyPswActivity modify, String old, String psw) {
        ((EditText) modify.findViewById(R.id.edt_old_psw)).setText(old);
        ((EditText) modify.findViewById(R.id.edt_psw)).setText(psw);
        ((EditText) modify.findViewById(R.id.edt_psw_confirm)).setText(psw);
        click(modify.findViewById(R.id.modify_psw_submit));
    }
}
