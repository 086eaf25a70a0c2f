/*
 * Resets a forgotten password through ForgetPswActivity against the stub server, then logs in with
 * the new one. It registers an account with one profile and opens the reset screen from the login
 * screen. It captures System.out to read the six-digit code the server prints, first submits a
 * different code, then the real one. Server logins before and after each step show when the
 * password actually changes. The activity result is finally replayed into LoginActivity, which
 * must clear its password field and accept the new password.
 */
package com.lansaza.active;

import static com.lansaza.active.TestSupport.api;
import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.hash;
import static com.lansaza.active.TestSupport.idleUntil;
import static com.lansaza.active.TestSupport.launch;
import static com.lansaza.active.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lansaza.active.mvp.ui.activity.ForgetPswActivity;
import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.LoginActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Forgot password from the login screen: request a code (printed on the server's console in
 * place of an email), a wrong code refused, the right one resets the password, then log in with
 * the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountForgotPasswordTest {

    @Test
    public void resetWithMailedCodeThenLoginWithNewPassword() {
        String token = api("api/users/register", "", "email", "finn@example.com", "password", hash("oldpass1"))
                .getAsJsonObject("data").get("token").getAsString();
        // The account gets one profile before the app signs in, in the same way the other tests
        // add one through the API.
        api("api/users/add_sub", token, "nickname", "Finn", "sex", 0, "birthday", "1985-01-02", "height", 180,
                "weight", 80, "photo", "", "RNI", 0, "weight_unit", 0, "height_unit", 0);
        LauncherScrollActivity launcher = launch(LauncherScrollActivity.class);
        click(launcher.findViewById(R.id.btn_login));
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_login_email)).setText("finn@example.com");
        ((EditText) login.findViewById(R.id.edt_login_psw)).setText("oldpass1");
        click(login.findViewById(R.id.tv_forget_pwd));
        ForgetPswActivity forget = next(ForgetPswActivity.class);

        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The stream is created with auto-flush, so the printed code reaches the buffer while the
        // test is polling for it.
        System.setOut(new PrintStream(printed, true));
        try {
            ((EditText) forget.findViewById(R.id.edt_forget_psw_email)).setText("finn@example.com");
            click(forget.findViewById(R.id.tv_get_verification_code));
            idleUntil(() -> printed.toString().contains("reset code for finn@example.com"), 5000);
        } finally {
            // Restoring the console in finally keeps the redirect from outliving this block when
            // idleUntil fails.
            System.setOut(console);
        }
        // The six digits after the fixed prefix are captured as the code to submit.
        Matcher m = Pattern.compile("reset code for finn@example.com: (\\d{6})").matcher(printed.toString());
        // The captured output is the failure message, so a missing code shows what the server
        // actually printed.
        assertTrue(printed.toString(), m.find());
        String code = m.group(1);
        // This waits for the code-sent toast so the screen has finished the request before the
        // test submits anything.
        idleUntil(() -> forget.getString(R.string.verification_code_sended).equals(ShadowToast.getTextOfLatestToast()), 5000);

        // Adding one modulo 1000000 always gives a different six-digit code, e.g. 012345 becomes
        // 012346 and 999999 wraps to 000000.
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
        submit(forget, wrong, "newpass2");
        idleUntil(() -> forget.getString(R.string.verification_code_error).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(forget.getString(R.string.verification_code_error), ShadowToast.getTextOfLatestToast());
        // The new password is still refused, so the wrong code changed nothing on the server.
        assertEquals("11022", api("api/users/login", "", "email", "finn@example.com", "password", hash("newpass2"))
                .get("code").getAsString());

        submit(forget, code, "newpass2");
        idleUntil(forget::isFinishing, 5000);
        // The reset screen reports success to its caller with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        // The old password now gets the same refusal code, which shows the reset took effect.
        assertEquals("11022", api("api/users/login", "", "email", "finn@example.com", "password", hash("oldpass1"))
                .get("code").getAsString());

        // Android hands the result back to the login screen, which clears the old password.
        shadowOf(login).receiveResult(new Intent(login, ForgetPswActivity.class), Activity.RESULT_OK, null);
        // Receiving RESULT_OK empties the password field that held the old password.
        assertEquals("", ((EditText) login.findViewById(R.id.edt_login_psw)).getText().toString());
        ((EditText) login.findViewById(R.id.edt_login_psw)).setText("newpass2");
        ((android.widget.CheckBox) login.findViewById(R.id.ckb_privacy_agreement)).setChecked(true);
        // The privacy box is ticked first, because the login screen refuses to proceed without it.
        click(login.findViewById(R.id.btn_login_next));
        next(MainActivity.class);
    }

    /**
     * The same value goes into both password fields, so a failure can only come from the
     * verification code.
     */
    private static void submit(ForgetPswActivity forget, String code, String psw) {
        ((EditText) forget.findViewById(R.id.edt_verification_code)).setText(code);
        ((EditText) forget.findViewById(R.id.edt_psw)).setText(psw);
        ((EditText) forget.findViewById(R.id.edt_psw_confirm)).setText(psw);
        click(forget.findViewById(R.id.modify_psw_submit));
    }
}
