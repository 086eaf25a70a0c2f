/*
 * Runs a Facebook sign-in twice for the same Facebook user against the test server. The first pass
 * installs the Facebook app, clicks the button on the log-in screen and lands on the first-profile
 * screen with a new account. The test then posts that profile straight to api/users/add_sub with
 * the first token. The second pass starts from a freshly built log-in screen. It must reuse the
 * same account, get a new token, store the profile locally and show its nickname on the Mine tab.
 */
package com.lansaza.active.thirdparty;

import static com.lansaza.active.TestSupport.api;
import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.next;
import static com.lansaza.active.TestSupport.server;
import static com.lansaza.active.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.CheckBox;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.ui.activity.FillUserInfoActivity;
import com.lansaza.active.mvp.ui.activity.LoginActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The first Facebook sign-in of a user creates the account and asks for the first profile; the
 * next one finds the same account and, as it has a profile now, pulls its history and opens the
 * main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdSecondLoginTest {

    @Test
    public void firstSignInCreatesTheAccountSecondFindsIt() {
        Host.facebookOffline();
        Host.install("com.facebook.katana");
        LoginActivity login = Host.loginScreen(false);
        click(login.findViewById(R.id.login_fb));
        next(com.galvilio.thirdlogin.thirdlogin.facebook.FacebookRespActivity.class);
        // Host.started is called after each FacebookRespActivity opens and before
        // Host.facebookSignsIn; its result is not used here.
        Host.started();
        // This completes the first sign-in, so the app goes on to ask for the first profile.
        Host.facebookSignsIn("555000111", "fb-access-1");
        next(FillUserInfoActivity.class);
        // Facebook is platform 100 on the server, so the account's third-party id is "100:"
        // followed by the Facebook user id.
        Store.Account account = Host.thirdAccount("100:555000111");
        assertNotNull(account);
        // Kept so it can be compared with the token of the second sign-in, which must differ.
        String firstToken = SPUtils.getInstance().getString("token");
        // The profile the first-profile screen sends.
        api("api/users/add_sub", firstToken, "nickname", "Mia", "sex", 1, "birthday", "1995-07-08",
                "height", 160, "weight", 52, "photo", "", "RNI", 0, "weight_unit", 0, "height_unit", 0);
        // This is the count after the first sign-in; the second sign-in must not add to it.
        int accounts = server().store.accounts.size();

        LoginActivity again = start(Robolectric.buildActivity(LoginActivity.class));
        ((CheckBox) again.findViewById(R.id.ckb_privacy_agreement)).setChecked(true);
        click(again.findViewById(R.id.login_fb));
        next(com.galvilio.thirdlogin.thirdlogin.facebook.FacebookRespActivity.class);
        Host.started();
        // Same Facebook user id as before, but a different access token.
        Host.facebookSignsIn("555000111", "fb-access-2");
        // Reaching MainActivity instead of FillUserInfoActivity shows that the account was found
        // with a profile.
        MainActivity main = next(MainActivity.class);

        assertEquals(accounts, server().store.accounts.size());
        assertEquals(account.uid, SPUtils.getInstance().getString("uid"));
        assertNotEquals(firstToken, SPUtils.getInstance().getString("token"));
        // The profile sent through add_sub must now be stored locally under the account's uid,
        // with Mia as the nickname of its first entry.
        assertEquals("Mia", GreenDaoManager.loadAccountUserList(account.uid).get(0).getNickname());
        // With no email on the account, the Mine tab shows the plain nickname.
        ((BottomNavigationBar) main.findViewById(R.id.home_bottom_bar)).selectTab(2);
        // A short idle lets the newly selected tab fill its views before the name is read.
        TestSupport.idle(100);
        assertEquals("Mia", ((TextView) main.findViewById(R.id.mineFragName)).getText().toString());
    }
}
