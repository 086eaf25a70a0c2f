/*
 * Drives the Mine tab of a logged-in main screen through one scenario. The header shows the
 * account, and a scale passed in as a scan result becomes the last device once the server binds
 * it. Each listed settings row launches its own screen, and logging out ends the session on the
 * server and clears local state. The steps share one account record from the test server's store
 * and the application's queue of started activities, so each click is matched by exactly one read
 * from that queue, and an assertion cannot pick up an intent left by an earlier click.
 */
package com.lansaza.active.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.DeviceInfo;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.ui.activity.AboutUsActivity;
import com.lansaza.active.mvp.ui.activity.AccountModifyEmailStep1Activity;
import com.lansaza.active.mvp.ui.activity.BaseWebViewActivity;
import com.lansaza.active.mvp.ui.activity.DelAccountActivity;
import com.lansaza.active.mvp.ui.activity.FillUserInfoActivity;
import com.lansaza.active.mvp.ui.activity.FitBitActivity;
import com.lansaza.active.mvp.ui.activity.LanguageSettingActivity;
import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.ModifyPswActivity;
import com.lansaza.active.mvp.ui.activity.PersonalRNIActivity;
import com.lansaza.active.mvp.ui.activity.PrivacyAgreementActivity;
import com.lansaza.active.mvp.ui.activity.QuestionSubmitActivity;
import com.lansaza.active.mvp.ui.activity.ThemeActivity;
import com.lansaza.active.mvp.ui.activity.UnitSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Store;

/** A tall screen, so that every menu row is laid out. */
@Config(qualifiers = "w360dp-h2400dp")
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void headerShowsUserAndLastDeviceRowsOpenTheirScreensAndLogoutEndsTheSession() throws Exception {
        // Logging in returns the main screen. The account is then taken from the test server's
        // store, so binding and session changes can be checked on the server side and not only in
        // the UI.
        MainActivity main = TestSupport.loggedIn("mine@example.com", "secret123");
        Store.Account account = MainFlow.account("mine@example.com");
        ((BottomNavigationBar) main.findViewById(R.id.home_bottom_bar)).selectTab(2);
        // Idling after the tab switch lets the fragment bind its list before its views are looked
        // up.
        TestSupport.idle(100);
        View list = main.findViewById(R.id.rcy_user_list);
        // The name row holds the seeded nickname and the email joined by a newline.
        assertEquals("Tess\nmine@example.com", ((TextView) list.findViewById(R.id.mineFragName)).getText().toString());
        // Before any binding, the no-device block is visible and the device item is gone.
        assertEquals(View.VISIBLE, list.findViewById(R.id.root_no_dev).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.root_dev_item).getVisibility());

        // A scale found by Main's scan is bound on the server and shown as the last device.
        DeviceInfo scale = new DeviceInfo();
        scale.setName("ICKS01");
        scale.setMac("C0:FF:EE:00:00:01");
        // The scan result goes straight to the main screen, with no Bluetooth scan involved. The
        // server bind and the list refresh are asynchronous, so the test idles for up to five
        // seconds until the device item shows.
        main.onScanResult(scale);
        assertTrue(TestSupport.idleUntil(() -> list.findViewById(R.id.root_dev_item).getVisibility() == View.VISIBLE, 5000));
        // A single binding on the server confirms that the scan was bound once.
        assertEquals(1, account.bindings.size());
        assertEquals("ICKS01", ((TextView) list.findViewById(R.id.device_name_tv)).getText().toString());
        assertEquals("C0:FF:EE:00:00:01", ((TextView) list.findViewById(R.id.device_mac_tv)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.root_no_dev).getVisibility());

        // A LinkedHashMap keeps insertion order, so rows are clicked top to bottom. Each row's
        // label doubles as the assertion message when it fails.
        Map<String, Class<? extends Activity>> rows = new LinkedHashMap<>();
        rows.put("Change email", AccountModifyEmailStep1Activity.class);
        rows.put("Personal information", FillUserInfoActivity.class);
        rows.put("Change password", ModifyPswActivity.class);
        rows.put("Delete account", DelAccountActivity.class);
        rows.put("Personal recommended intake", PersonalRNIActivity.class);
        rows.put("Fitbit", FitBitActivity.class);
        rows.put("Theme", ThemeActivity.class);
        rows.put("Language", LanguageSettingActivity.class);
        rows.put("Unit settings", UnitSettingActivity.class);
        rows.put("Feedback", QuestionSubmitActivity.class);
        rows.put("FAQ", BaseWebViewActivity.class);
        rows.put("Privacy policy", PrivacyAgreementActivity.class);
        rows.put("About us", AboutUsActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> row : rows.entrySet()) {
            TextView label = TestSupport.textIn(list, row.getKey());
            assertNotNull(row.getKey(), label);
            TestSupport.click(label);
            // getNextStartedActivity removes the intent it returns, so after each click only that
            // click's launch is compared with the mapped class.
            assertEquals(row.getKey(), row.getValue().getName(), nextStarted().getComponent().getClassName());
        }
        Thread.sleep(1100);
        TestSupport.click(list.findViewById(R.id.root_user_info));
        Intent profile = nextStarted();
        assertEquals(FillUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The header opens the profile screen with an int extra type of 55 and the current user
        // parcelled under "user".
        assertEquals(55, profile.getIntExtra("type", 0));
        assertEquals("Tess", ((User) profile.getParcelableExtra("user")).getNickname());

        TestSupport.click(TestSupport.textIn(list, "Log out"));
        // Logout asks for confirmation; the session only ends after OK is pressed in that dialog.
        MainFlow.press(MainFlow.dialog(main, "Log out"), "OK");
        assertTrue(TestSupport.idleUntil(main::isFinishing, 5000));
        // Main finishing and the launcher scroll screen starting show that the app went back to
        // its entry flow.
        assertEquals(LauncherScrollActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The server keeps the binding but holds no session for this account any more.
        assertTrue(account.bindings.size() == 1 && TestSupport.server().store.sessions.values().stream()
                .noneMatch(s -> s.account == account));
        // Locally, the token becomes an empty string, the login flag is false, and the cached
        // devices for the uid are removed.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
        assertTrue(GreenDaoManager.loadDevices(account.uid).isEmpty());
    }

    /**
     * Takes the next activity intent the application started, failing with "nothing started" if
     * the queue is empty.
     */
    private static Intent nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }
}
