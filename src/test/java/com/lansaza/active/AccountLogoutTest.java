/*
 * Covers two ways out of a session in one flow. First the user logs out from the Mine tab and
 * confirms the dialog. The test checks that the server session and saved token are gone, that uid
 * is reset to "0", and that the local profile is kept. After logging in again, a second login
 * through the API ends the app's session. The app's next request, a password change, then sends it
 * back to the launcher with type 63 and the offline dialog, and the password on the server stays
 * unchanged.
 */
package com.lansaza.active;

import static com.lansaza.active.TestSupport.api;
import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.findText;
import static com.lansaza.active.TestSupport.hash;
import static com.lansaza.active.TestSupport.next;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.LoginActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.ModifyPswActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Log out from the Mine tab, log in again, then the server ends the session (the account signed
 * in elsewhere): the next request gets 10001 and the app returns to the launcher with the
 * offline notice (event 63).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLogoutTest {

    @Test
    public void logoutThenForcedLogoutWhenSignedInElsewhere() {
        MainActivity main = TestSupport.loggedIn("hal@example.com", "halpass1");
        String uid = SPUtils.getInstance().getString("uid");
        // The token is kept so the test can check that logging out removes that exact session on
        // the server.
        String token = SPUtils.getInstance().getString("token");
        TestSupport.openMine(main);
        click(findText(main, main.getString(R.string.log_out)));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm button is looked up inside the latest dialog's window.
        click(findText(confirm.getWindow().getDecorView(), main.getString(R.string.confirm)));
        LauncherScrollActivity launcher = next(LauncherScrollActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(server().store.sessions.containsKey(token));
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
        // After logout, uid reads back as "0" rather than blank.
        assertEquals("0", SPUtils.getInstance().getString("uid"));
        // Logging out keeps the profile in the local database.
        assertEquals(1, GreenDaoManager.loadAccountUserList(uid).size());

        click(launcher.findViewById(R.id.btn_login));
        LoginActivity login = next(LoginActivity.class);
        // The login screen is pre-filled with the email of the account that just logged out.
        assertEquals("hal@example.com", ((EditText) login.findViewById(R.id.edt_login_email)).getText().toString());
        ((EditText) login.findViewById(R.id.edt_login_psw)).setText("halpass1");
        ((CheckBox) login.findViewById(R.id.ckb_privacy_agreement)).setChecked(true);
        click(login.findViewById(R.id.btn_login_next));
        main = next(MainActivity.class);
        assertNotNull(server().store.sessions.get(SPUtils.getInstance().getString("token")));

        // This second login through the API is the other sign-in that ends the session the app
        // holds.
        assertEquals("200", api("api/users/login", "", "email", "hal@example.com", "password", hash("halpass1"))
                .get("code").getAsString());
        TestSupport.openMine(main);
        click(findText(main, main.getString(R.string.change_password)));
        ModifyPswActivity modify = next(ModifyPswActivity.class);
        ((EditText) modify.findViewById(R.id.edt_old_psw)).setText("halpass1");
        ((EditText) modify.findViewById(R.id.edt_psw)).setText("halpass2");
        ((EditText) modify.findViewById(R.id.edt_psw_confirm)).setText("halpass2");
        // The password change is the app's first request after its session ended, so this is where
        // the forced logout happens.
        click(modify.findViewById(R.id.modify_psw_submit));
        LauncherScrollActivity offline = next(LauncherScrollActivity.class);
        // The launcher is started with type 63 in its intent, and both screens above it are
        // finishing.
        assertEquals(63, offline.getIntent().getIntExtra("type", 0));
        assertTrue(main.isFinishing());
        assertTrue(modify.isFinishing());
        assertEquals("0", SPUtils.getInstance().getString("uid"));
        // The offline notice is shown in a dialog over the launcher.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                offline.getString(R.string.warn_offline_notify)));
        // The refused request leaves the server password unchanged.
        assertEquals(hash("halpass1"), server().store.byEmail("hal@example.com").password);
    }
}
