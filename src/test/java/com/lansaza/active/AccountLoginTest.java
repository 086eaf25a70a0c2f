/*
 * Exercises LoginActivity against the stub server. Setup goes through the API: an account, a
 * profile, a custom food and a two-item report. The test then walks the screen's local checks
 * (empty email, bad format, short password, privacy box) and the server's refusals (wrong
 * password, unknown account), and expects no token to be saved. A successful login with
 * remember-password must store the session and encoded password. It must also pull the profile,
 * report, items, custom food and commonly-used entries into GreenDao. A freshly built login screen
 * must then show the saved credentials.
 */
package com.lansaza.active;

import static com.lansaza.active.TestSupport.api;
import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.hash;
import static com.lansaza.active.TestSupport.idleUntil;
import static com.lansaza.active.TestSupport.launch;
import static com.lansaza.active.TestSupport.next;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lansaza.active.app.utils.MD5Util;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.CommonlyUsed;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.LoginActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in from the launcher: the screen's field checks, a wrong password and an unknown account
 * refused by the server, then a login with remember-password whose history pull fills the local
 * database; the next visit of the login screen is pre-filled.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @Test
    public void loginChecksFieldsAndPasswordThenPullsHistory() {
        String token = api("api/users/register", "", "email", "eva@example.com", "password", hash("apple123"))
                .getAsJsonObject("data").get("token").getAsString();
        // The profile id returned by add_sub is kept to tie the report to this profile and to
        // check the pulled user list.
        String suid = api("api/users/add_sub", token, "nickname", "Eva", "sex", 1, "birthday", "1992-03-04",
                "height", 165, "weight", 58, "photo", "", "RNI", 0, "weight_unit", 0, "height_unit", 0)
                .getAsJsonObject("data").getAsJsonObject("users").get("suid").getAsString();
        // The food_id returned here is reused as a report item's food id and for the local
        // custom-food lookup.
        String foodId = api("api/food/customer_add", token, "name", "Granola", "quantity", "100", "kcal", "450",
                "protein", "10", "language", "en", "unit", 0).getAsJsonObject("data").getAsJsonObject("food")
                .get("food_id").getAsString();
        JsonArray datas = new JsonArray();
        // One item uses a non-zero cid with a built-in-looking food id, and the other uses the
        // custom food with cid "0". The history pull therefore stores both kinds.
        datas.add(item("d1", "010001", "0100", "Rice", 150));
        datas.add(item("d2", foodId, "0", "Granola", 60));
        JsonObject added = api("api/reports/add", token, "suid", suid, "report_id", "r1", "report_date", "2024-05-01",
                "report_time", "1714550400", "RNI", "0", "height", "165", "weight", "58", "birthday", "1992-03-04",
                "datas", datas);
        // The whole response is the failure message, so a rejected report shows the server's
        // reason.
        assertEquals(added.toString(), "200", added.get("code").getAsString());

        LauncherScrollActivity launcher = launch(LauncherScrollActivity.class);
        click(launcher.findViewById(R.id.btn_login));
        LoginActivity login = next(LoginActivity.class);
        tryLogin(login, "", "apple123", true);
        assertEquals(login.getString(R.string.warn_email_input), ShadowToast.getTextOfLatestToast());
        // Passing false leaves the box ticked from the previous call, so only the email format
        // fails here.
        tryLogin(login, "eva@", "apple123", false);
        assertEquals(login.getString(R.string.warn_email_format), ShadowToast.getTextOfLatestToast());
        tryLogin(login, "eva@example.com", "abc", false);
        // Only the prefix is compared, because the toast may continue past the resource text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(login.getString(R.string.pwd_format_error)));
        ((CheckBox) login.findViewById(R.id.ckb_privacy_agreement)).setChecked(false);
        // With the box unticked and otherwise valid input, only the privacy tip should appear.
        tryLogin(login, "eva@example.com", "apple123", false);
        assertEquals(login.getString(R.string.tips_privacy_agreement2), ShadowToast.getTextOfLatestToast());
        // The box is ticked again, so this attempt reaches the server and fails only on the
        // password.
        tryLogin(login, "eva@example.com", "pear1234", true);
        idleUntil(() -> login.getString(R.string.wrong_password).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(login.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        // The box is still ticked from the previous call, so the refusal here comes from the
        // server.
        tryLogin(login, "nobody@example.com", "apple123", false);
        idleUntil(() -> login.getString(R.string.account_not_exist).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(login.getString(R.string.account_not_exist), ShadowToast.getTextOfLatestToast());
        // None of the refused attempts may leave a token behind, and the login screen stays open.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.edt_login_email)).setText("eva@example.com");
        ((EditText) login.findViewById(R.id.edt_login_psw)).setText("apple123");
        // Clicking the label turns on remember-password; the fresh login screen at the end must
        // show this box checked.
        click(login.findViewById(R.id.tv_remember_psw));
        click(login.findViewById(R.id.btn_login_next));
        next(MainActivity.class);
        assertTrue(login.isFinishing());

        String uid = server().store.byEmail("eva@example.com").uid;
        assertEquals(uid, SPUtils.getInstance().getString("uid"));
        // The saved token must be a live session on the server for the same account.
        assertEquals(uid, server().store.sessions.get(SPUtils.getInstance().getString("token")).account.uid);
        // The password is stored encoded, and decoding it with MD5Util gives back the typed text.
        assertEquals("apple123", MD5Util.decodeString(SPUtils.getInstance().getString("pwd"), 64));
        assertEquals(suid, GreenDaoManager.loadAccountUserList(uid).get(0).getSuid());
        assertEquals("2024-05-01", GreenDaoManager.loadReportByReportId("r1").getReport_date());
        List<ReportItem> items = GreenDaoManager.loadReportItemByReportId("r1");
        assertEquals(2, items.size());
        // The pulled items come back in no fixed order, so rice is picked by its data_id.
        ReportItem rice = "d1".equals(items.get(0).getData_id()) ? items.get(0) : items.get(1);
        // item() sends no kcal, so this value is filled in outside the request; only the grams are
        // echoed back.
        assertEquals(346, rice.getKcal(), 0.01);
        assertEquals(150, rice.getWeight_g(), 0.01);
        // The custom food from setup is pulled into the local food table with its kcal.
        Food granola = GreenDaoManager.queryCustomFoodByFoodId(foodId);
        assertEquals("Granola", granola.getName());
        assertEquals(450, granola.getKcal(), 0.01);
        List<CommonlyUsed> common = GreenDaoManager.loadCommonlyUsed();
        // Each of the two report items yields one commonly-used entry.
        assertEquals(2, common.size());

        // A new LoginActivity, built outside the launcher flow, shows the remembered email and
        // password.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("eva@example.com", ((EditText) again.findViewById(R.id.edt_login_email)).getText().toString());
        assertEquals("apple123", ((EditText) again.findViewById(R.id.edt_login_psw)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.ckb_remember_psw)).isChecked());
    }

    /**
     * tickPrivacy only ever ticks the box; false leaves it in whatever state earlier steps left
     * it.
     */
    private static void tryLogin(LoginActivity login, String email, String psw, boolean tickPrivacy) {
        ((EditText) login.findViewById(R.id.edt_login_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_login_psw)).setText(psw);
        if (tickPrivacy) {
            ((CheckBox) login.findViewById(R.id.ckb_privacy_agreement)).setChecked(true);
        }
        click(login.findViewById(R.id.btn_login_next));
    }

    private static JsonObject item(String dataId, String foodId, String cid, String name, double grams) {
        JsonObject o = new JsonObject();
        o.addProperty("data_id", dataId);
        o.addProperty("food_id", foodId);
        o.addProperty("cid", cid);
        o.addProperty("name", name);
        o.addProperty("weight_g", grams);
        // The same grams go out as a number and as text, e.g. 150 is sent as 150.0 and "150.0".
        o.addProperty("weight", String.valueOf(grams));
        o.addProperty("unit", 0);
        o.addProperty("language", "en");
        // The created time is the same value as the report_time in setup.
        o.addProperty("created_time", 1714550400L);
        return o;
    }
}
