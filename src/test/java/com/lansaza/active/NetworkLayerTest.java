/*
 * Checks the stub server's rules directly through signed API calls, then runs a login through the
 * app's screens while the first server redirects it to a second LocalServer. The first test goes
 * from request signing through token expiry to the refresh exchange. The second test changes
 * shared server state and undoes it in a finally block.
 */
package com.lansaza.active;

import static com.lansaza.active.TestSupport.api;
import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.hash;
import static com.lansaza.active.TestSupport.launch;
import static com.lansaza.active.TestSupport.next;
import static com.lansaza.active.TestSupport.post;
import static com.lansaza.active.TestSupport.server;
import static com.lansaza.active.TestSupport.signedUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.LoginActivity;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.LocalServer;

/** The request signing, token rules and the 302 domain switch the app's network layer relies on. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    @Test
    public void serverRefusesBadSignsAndDeadTokensAndRotatesRefreshTokens() {
        // A correctly signed call succeeds, but changing uid after signing or dropping sign
        // returns 403, so the sign covers the query parameters.
        HttpUrl signed = signedUrl("api/devices/get_configs", "");
        assertEquals("200", post(signed, "").get("code").getAsString());
        assertEquals("403", post(signed.newBuilder().setQueryParameter("uid", "42").build(), "").get("code").getAsString());
        assertEquals("403", post(signed.newBuilder().removeAllQueryParameters("sign").build(), "").get("code").getAsString());

        // Registration returns both a token and a refresh_token in data; both are used below.
        JsonObject reg = api("api/users/register", "", "email", "kai@example.com", "password", hash("kaipass1"))
                .getAsJsonObject("data");
        String token = reg.get("token").getAsString();
        assertEquals("200", api("api/users/edit_unit", token, "unit", 2).get("code").getAsString());
        assertEquals(2, server().store.byEmail("kai@example.com").unit);
        // An unknown token gets 10001, while a known token whose session has expired gets 10000.
        assertEquals("10001", api("api/users/edit_unit", "no-such-token", "unit", 1).get("code").getAsString());
        server().store.sessions.get(token).tokenExpires = 0;
        assertEquals("10000", api("api/users/edit_unit", token, "unit", 1).get("code").getAsString());

        // A wrong refresh token is refused with 10001.
        assertEquals("10001", api("api/users/refresh_token", token, "refresh_token", "bogus").get("code").getAsString());
        // The right token and refresh_token pair yields a new token. The new token is accepted,
        // and the old one is now treated as unknown (10001) rather than expired.
        JsonObject fresh = api("api/users/refresh_token", token, "token", token,
                "refresh_token", reg.get("refresh_token").getAsString()).getAsJsonObject("data");
        assertNotEquals(token, fresh.get("token").getAsString());
        assertEquals("200", api("api/users/edit_unit", fresh.get("token").getAsString(), "unit", 1).get("code").getAsString());
        assertEquals("10001", api("api/users/edit_unit", token, "unit", 1).get("code").getAsString());
        // The original refresh token, sent again with no token after it was used, is refused with
        // 10001.
        assertEquals("10001", api("api/users/refresh_token", "", "refresh_token", reg.get("refresh_token").getAsString())
                .get("code").getAsString());
    }

    @Test
    public void loginMovesToTheDomainA302Names() throws Exception {
        LocalServer moved = new LocalServer();
        try {
            // The signed URL is retargeted to the second server's port; only the query parameters
            // are signed, so the sign still holds, and the account exists only there.
            assertEquals("200", post(signedUrl("api/users/register", "").newBuilder().host("127.0.0.1")
                    .port(HttpUrl.get(moved.url()).port()).build(),
                    "{\"email\":\"lea@example.com\",\"password\":\"" + hash("leapass1") + "\"}").get("code").getAsString());
            LauncherScrollActivity launcher = launch(LauncherScrollActivity.class);
            click(launcher.findViewById(R.id.btn_login));
            LoginActivity login = next(LoginActivity.class);
            // Set once the login screen is up, so only requests from the login tap onward see the
            // redirect.
            server().movedTo = moved.url();
            ((EditText) login.findViewById(R.id.edt_login_email)).setText("lea@example.com");
            ((EditText) login.findViewById(R.id.edt_login_psw)).setText("leapass1");
            ((CheckBox) login.findViewById(R.id.ckb_privacy_agreement)).setChecked(true);
            click(login.findViewById(R.id.btn_login_next));
            // That account was registered without a user, and the login ends on the profile
            // screen.
            next(com.lansaza.active.mvp.ui.activity.FillUserInfoActivity.class);

            // The redirect target becomes the saved BaseUrl, and the new session exists on the
            // second server only.
            assertEquals(moved.url(), SPUtils.getInstance().getString("BaseUrl"));
            assertNotNull(moved.store.sessions.get(SPUtils.getInstance().getString("token")));
            assertFalse(server().store.sessions.containsKey(SPUtils.getInstance().getString("token")));
        } finally {
            // Cleared so the shared server from server() stops redirecting for any later test in
            // the same JVM.
            server().movedTo = null;
            moved.stop();
        }
    }
}
