/*
 * Registers through the launcher's register screen, with three refused attempts and then one that
 * succeeds. It then fills in the first profile with its pickers and checks that the data reached
 * both the stub server's account and the app's local GreenDao store. The single test relies on the
 * server-side account created at the start and on the order of its steps, since each later check
 * reads state left by the earlier ones.
 */
package com.lansaza.active;

import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.idle;
import static com.lansaza.active.TestSupport.launch;
import static com.lansaza.active.TestSupport.next;
import static com.lansaza.active.TestSupport.pick;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.ui.activity.FillUserInfoActivity;
import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.RegisterStepOneActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * Register from the launcher (field checks, an email already taken), then the first profile
 * (FillUserInfoActivity type 6) with its pickers, ending on MainActivity. One test per class:
 * the app's singletons live as long as the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRegisterTest {

    @Test
    public void registerChecksFieldsAndTakenEmailThenFirstProfileLeadsToMain() {
        TestSupport.api("api/users/register", "", "email", "taken@example.com", "password", TestSupport.hash("other123"));
        RegisterStepOneActivity register = openRegister();
        fill(register, "not-an-email", "pass1234", "pass1234");
        click(register.findViewById(R.id.btn_register));
        // Asserted right after the click's 50 ms idle, with no wait for a server reply.
        assertEquals(register.getString(R.string.warn_email_format), ShadowToast.getTextOfLatestToast());
        fill(register, "new@example.com", "pass1234", "pass9999");
        click(register.findViewById(R.id.btn_register));
        assertEquals(register.getString(R.string.warn_twice_psw_not_match), ShadowToast.getTextOfLatestToast());
        fill(register, "taken@example.com", "pass1234", "pass1234");
        click(register.findViewById(R.id.btn_register));
        // This refusal comes back from the server, so the test polls for the toast instead.
        TestSupport.idleUntil(() -> register.getString(R.string.email_registered).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(register.getString(R.string.email_registered), ShadowToast.getTextOfLatestToast());
        assertEquals(TestSupport.hash("other123"), server().store.byEmail("taken@example.com").password);
        // After the refusal, no token is saved and the register screen stays open.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertFalse(register.isFinishing());

        fill(register, "new@example.com", "pass1234", "pass1234");
        click(register.findViewById(R.id.btn_register));
        // next waits up to 10 s for the profile screen to start.
        FillUserInfoActivity profile = next(FillUserInfoActivity.class);
        Store.Account account = server().store.byEmail("new@example.com");
        assertEquals(TestSupport.hash("pass1234"), account.password);
        assertEquals(account.uid, SPUtils.getInstance().getString("uid"));
        // The saved uid is the new account's, and the saved token maps to a server session on that
        // same account.
        assertEquals(account, server().store.sessions.get(SPUtils.getInstance().getString("token")).account);
        assertEquals(View.GONE, profile.findViewById(R.id.back).getVisibility());

        click(profile.findViewById(R.id.tv_male));
        click(profile.findViewById(R.id.edt_data_birthday));
        // Integers set each wheel's value directly: year 1988, month 7, day 15, checked later as
        // "1988-07-15".
        pick(1988, 7, 15);
        click(profile.findViewById(R.id.edt_data_height));
        // null leaves the first wheel alone; Strings pick by displayed label, here "180" then
        // "cm", giving height 180.
        pick(null, "180", "cm");
        click(profile.findViewById(R.id.edt_target_weight));
        // "72" is chosen by label; the later target_weight assert accepts any value from 71.05 to
        // 72.95.
        pick("72", null, null);
        ((EditText) profile.findViewById(R.id.edt_nick_name)).setText("Max");
        click(profile.findViewById(R.id.edit_user_btn));

        MainActivity main = next(MainActivity.class);
        // The first user on the server account holds the profile just sent, with sex 0 for the
        // male button.
        JsonObject user = account.users.get(0);
        assertEquals("Max", user.get("nickname").getAsString());
        assertEquals(0, user.get("sex").getAsInt());
        assertEquals("1988-07-15", user.get("birthday").getAsString());
        assertEquals(180, user.get("height").getAsInt());
        assertEquals(72.0, user.get("target_weight").getAsDouble(), 0.95);
        // Locally there must be exactly one user, with the server's suid, and AccountInfo must
        // name it as both msuid and active_suid.
        List<User> local = GreenDaoManager.loadAccountUserList(account.uid);
        assertEquals(1, local.size());
        assertEquals(user.get("suid").getAsString(), local.get(0).getSuid());
        AccountInfo info = GreenDaoManager.loadAccountInfo(account.uid);
        assertEquals(local.get(0).getSuid(), info.getMsuid());
        assertEquals(local.get(0).getSuid(), info.getActive_suid());
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
        // Lets the main looper run 500 ms, after which MainActivity must still be open.
        idle(500);
        assertFalse(main.isFinishing());
    }

    private static RegisterStepOneActivity openRegister() {
        // launch starts the splash and waits for the launcher it opens.
        LauncherScrollActivity launcher = launch(LauncherScrollActivity.class);
        click(launcher.findViewById(R.id.btn_register));
        return next(RegisterStepOneActivity.class);
    }

    /**
     * Ticks the privacy box on every call, so each attempt differs only in the three text fields.
     */
    private static void fill(RegisterStepOneActivity register, String email, String psw, String again) {
        ((EditText) register.findViewById(R.id.edt_register_email)).setText(email);
        ((EditText) register.findViewById(R.id.edt_register_psw)).setText(psw);
        ((EditText) register.findViewById(R.id.edt_register_psw_confirm)).setText(again);
        ((android.widget.CheckBox) register.findViewById(R.id.ckb_register_privacy)).setChecked(true);
    }
}
