/*
 * Follows an account created by a third-party sign-in from first login to a changed email. A
 * second account is registered first so that its email counts as taken later on. The sign-in
 * result is fed to LoginActivity's private listener, after which the profile screen, the bind
 * screen and the main screen follow. The test then checks the server account, the saved email and
 * the profile count. In the two-step change, a wrong password and a taken email must each be
 * refused with their toasts. The new email must be stored on both sides and must work for a server
 * login.
 */
package com.lansaza.active;

import static com.lansaza.active.TestSupport.api;
import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.findText;
import static com.lansaza.active.TestSupport.hash;
import static com.lansaza.active.TestSupport.idleUntil;
import static com.lansaza.active.TestSupport.launch;
import static com.lansaza.active.TestSupport.next;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galvilio.thirdlogin.thirdlogin.ThirdLoginListener;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.ui.activity.AccountBindEmailActivity;
import com.lansaza.active.mvp.ui.activity.AccountModifyEmailStep1Activity;
import com.lansaza.active.mvp.ui.activity.AccountModifyEmailStep2Activity;
import com.lansaza.active.mvp.ui.activity.FillUserInfoActivity;
import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.LoginActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * An account from a third-party sign-in binds an email after its first profile, then changes it
 * in two steps from the Mine tab (password check, an email already taken, the new email).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEmailTest {

    @Test
    public void bindEmailAfterThirdPartyLoginThenChangeItInTwoSteps() throws Exception {
        api("api/users/register", "", "email", "taken@example.com", "password", hash("taken123"));
        LauncherScrollActivity launcher = launch(LauncherScrollActivity.class);
        click(launcher.findViewById(R.id.btn_login));
        LoginActivity login = next(LoginActivity.class);
        // What the Facebook SDK hands over after a sign-in; from here on the app's own code runs.
        Field listener = LoginActivity.class.getDeclaredField("thirdLoginListener");
        listener.setAccessible(true);
        ((ThirdLoginListener) listener.get(login)).onComplete(741, "fb-4711", "fb-access", "");

        FillUserInfoActivity profile = next(FillUserInfoActivity.class);
        // The account object is kept and read again after each step, so later asserts see the
        // server's current values.
        Store.Account account = server().store.accounts.get(SPUtils.getInstance().getString("uid"));
        // The server stores the id given to onComplete behind a "100:" prefix.
        assertEquals("100:fb-4711", account.thirdId);
        // Confirming the first profile leads to the email-binding screen instead of the main
        // screen.
        click(profile.findViewById(R.id.edit_user_btn));
        AccountBindEmailActivity bind = next(AccountBindEmailActivity.class);
        ((EditText) bind.findViewById(R.id.et_account_modify_email)).setText("ivy@example.com");
        ((EditText) bind.findViewById(R.id.et_account_modify_email_psw)).setText("ivypass1");
        click(bind.findViewById(R.id.modify_psw_submit));
        MainActivity main = next(MainActivity.class);
        // This toast text is a literal, not a string resource, so it is compared as written.
        assertEquals("Linked", ShadowToast.getTextOfLatestToast());
        assertEquals("ivy@example.com", account.email);
        // The app must send the password hashed the same way as TestSupport.hash, or this
        // comparison fails.
        assertEquals(hash("ivypass1"), account.password);
        assertEquals("ivy@example.com", SPUtils.getInstance().getString("email"));
        // Exactly one profile exists: the one saved on the profile screen.
        assertEquals(1, account.users.size());

        TestSupport.openMine(main);
        click(findText(main, main.getString(R.string.modify_email_key)));
        AccountModifyEmailStep1Activity step1 = next(AccountModifyEmailStep1Activity.class);
        ((EditText) step1.findViewById(R.id.et_account_modify_email_psw)).setText("wrong999");
        click(step1.findViewById(R.id.modify_psw_submit));
        // After the wrong password the test stays on step 1 and retries with the right one.
        idleUntil(() -> step1.getString(R.string.wrong_password).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(step1.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        ((EditText) step1.findViewById(R.id.et_account_modify_email_psw)).setText("ivypass1");
        click(step1.findViewById(R.id.modify_psw_submit));

        AccountModifyEmailStep2Activity step2 = next(AccountModifyEmailStep2Activity.class);
        ((EditText) step2.findViewById(R.id.et_account_modify_email)).setText("taken@example.com");
        click(step2.findViewById(R.id.modify_psw_submit));
        // The address registered at the start is refused with the email-registered toast.
        idleUntil(() -> step2.getString(R.string.email_registered).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(step2.getString(R.string.email_registered), ShadowToast.getTextOfLatestToast());
        ((EditText) step2.findViewById(R.id.et_account_modify_email)).setText("ivy.new@example.com");
        click(step2.findViewById(R.id.modify_psw_submit));
        // Step 2 finishes itself once the server accepts the new email.
        idleUntil(step2::isFinishing, 5000);
        assertTrue(step2.isFinishing());
        assertEquals("ivy.new@example.com", account.email);
        assertEquals("ivy.new@example.com", SPUtils.getInstance().getString("email"));
        // A direct server login with the new email and the unchanged password must return code
        // 200. This shows the change moved the login without touching the password.
        assertEquals("200", api("api/users/login", "", "email", "ivy.new@example.com", "password", hash("ivypass1"))
                .get("code").getAsString());
    }
}
