package com.lansaza.active.thirdparty;

import static com.lansaza.active.TestSupport.api;
import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.hash;
import static com.lansaza.active.TestSupport.idle;
import static com.lansaza.active.TestSupport.launch;
import static com.lansaza.active.TestSupport.next;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.galvilio.thirdlogin.thirdlogin.ThirdKey;
import com.galvilio.thirdlogin.thirdlogin.facebook.FacebookUnit;
import com.google.gson.JsonObject;
import com.lansaza.active.R;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.LoginActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * The host's and the platforms' part in the third-party sign-ins and Fitbit: installed apps, a
 * browser, what Facebook's SDK and WeChat's app hand back, accounts set up on the server.
 */
final class Host {
    private Host() {
    }

    /** Installs an app (by package name), as from a store. */
    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // An empty Bundle, so code that reads the app's meta-data finds no keys rather than null.
        info.applicationInfo.metaData = new Bundle();
        // A signature is set because code that reads an installed app's signatures would otherwise
        // find null.
        info.signatures = new Signature[]{new Signature(new byte[]{0x30, 0x02})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Installs a web browser, which AppAuth needs for Fitbit's sign-in page. */
    static void installBrowser() {
        install("org.example.browser");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = browser.getPackageName();
        activity.name = browser.getClassName();
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = browser.getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(activity);
        // A browser is found as an activity taking ACTION_VIEW of http or https with the BROWSABLE
        // category. Without this filter, a query for a browser resolves to nothing.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        try {
            // The activity must be added (above) before its filter. The catch only wraps the
            // checked exception this call declares.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * There is no way to Facebook from here: the SDK's own background requests (app settings,
     * events) are sent to a closed loopback port instead, so they fail at once.
     */
    static void facebookOffline() {
        FacebookSdk.setFacebookDomain("offline@127.0.0.1:9");
    }

    /** Launcher, then the log-in screen with the privacy box ticked; zh shows QQ, WeChat and Weibo. */
    static LoginActivity loginScreen(boolean chinese) {
        LauncherScrollActivity launcher = launch(LauncherScrollActivity.class);
        if (chinese) {
            // Set before the click, so the log-in screen created after it sees zh_hans.
            SPUtils.getInstance().put("language", "zh_hans");
        }
        click(launcher.findViewById(R.id.btn_login));
        LoginActivity login = next(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.ckb_privacy_agreement)).setChecked(true);
        return login;
    }

    /** The next activity the app started (its intent only; nothing is created). */
    static Intent started() {
        // Robolectric removes the intent it returns, so each call gives the next started activity,
        // not the same one again.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** What Facebook's SDK hands the login callback when the user signs in: a result with a token. */
    static void facebookSignsIn(String userId, String token) {
        // Reaches the app's login callback inside the SDK's callback manager, where it is
        // registered under the Login request code. A renamed field fails here with
        // IllegalStateException.
        Object manager = field(FacebookUnit.getInstance(), "callbackManager");
        Map<?, ?> callbacks = field(manager, "callbacks");
        FacebookCallback<LoginResult> callback = field(
                callbacks.get(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()), "val$callback");
        // The L keeps this in long: 60 days is 5,184,000,000 ms, more than an int holds.
        Date expires = new Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000);
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), userId,
                Collections.singleton("public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                expires, new Date(), expires);
        // Granted permissions are public_profile, and none are declined.
        callback.onSuccess(new LoginResult(accessToken, Collections.singleton("public_profile"), Collections.emptySet()));
    }

    /**
     * WeChat's app answering the sign-in request the app sent it: its response goes to the app's
     * WXEntryActivity as WeChat's SDK channel sends it. errCode 0 with the code of an approval,
     * -2 cancelled, -4 denied.
     */
    static void weChatAnswers(Intent request, int errCode, String code) {
        // The request must have gone to WeChat's package, or the app never asked WeChat.
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        String state = request.getStringExtra("_wxapi_sendauth_req_state");
        assertNotNull("no sign-in request", state);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        // The response carries back the state of the request it answers.
        resp.state = state;
        // A cancel or denial has no code, so no code or url is set.
        if (code != null) {
            resp.code = code;
            resp.url = ThirdKey.WX_APP_ID + "://oauth?code=" + code + "&state=" + state;
        }
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=" + ThirdKey.WX_APP_ID;
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
    }

    /**
     * The browser and Fitbit's sign-in page for AppAuth's sign-in intent: the user signs in and
     * consents, Fitbit redirects with a code, and AppAuth hands the app its result intent.
     */
    static Intent fitbitSignsIn(Intent authIntent) {
        // These are the extras of AppAuth's sign-in intent: the browser intent under "authIntent"
        // and the serialized request under "authRequest".
        Intent browse = authIntent.getParcelableExtra("authIntent");
        assertNotNull("no sign-in page", browse);
        Request page = new Request.Builder().url(browse.getData().toString()).build();
        // Redirects are not followed, because the 302's Location holds the redirect URI with the
        // code, and that is what AppAuth parses.
        try (Response redirect = new OkHttpClient.Builder().followRedirects(false).build().newCall(page).execute()) {
            assertEquals(302, redirect.code());
            AuthorizationRequest request = AuthorizationRequest.jsonDeserialize(authIntent.getStringExtra("authRequest"));
            // The response is built against the request the app made, so it answers that request.
            return new AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect.header("Location")))
                    .build().toIntent();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's account whose third-party sign-in is "platform:openId", or null. */
    static Store.Account thirdAccount(String thirdId) {
        // A linear scan that returns the first match, e.g. "100:555000111" for a Facebook user.
        for (Store.Account a : server().store.accounts.values()) {
            // Compared from the argument's side, so accounts whose thirdId is null are skipped. A
            // null argument throws.
            if (thirdId.equals(a.thirdId)) {
                return a;
            }
        }
        return null;
    }

    /**
     * An account with a profile whose Fitbit is linked with grant (made on the server and sent to
     * api/fitbit/bind with expiry), then logged in through the app; returns the main screen.
     */
    static MainActivity loggedInWithFitbit(String email, String password, Store.FitbitGrant grant, long expiry) {
        // The server is given the hashed password, while the log-in screen below is given the
        // plain one.
        JsonObject reg = api("api/users/register", "", "email", email, "password", hash(password));
        String token = reg.getAsJsonObject("data").get("token").getAsString();
        // The profile is added so that the log-in ends on the main screen, as next(MainActivity)
        // below requires.
        api("api/users/add_sub", token, "nickname", "Finn", "sex", 0, "birthday", "1988-02-03",
                "height", 180, "weight", 80, "photo", "", "RNI", 0, "weight_unit", 0, "height_unit", 0);
        JsonObject access = new JsonObject();
        access.addProperty("accessToken", grant.accessToken);
        access.addProperty("refreshToken", grant.refreshToken);
        access.addProperty("userId", grant.userId);
        access.addProperty("expirationDate", expiry);
        JsonObject bound = api("api/fitbit/bind", token, "ext_data", access.toString());
        // On failure, the message shows the whole reply.
        assertEquals(bound.toString(), "200", bound.get("code").getAsString());
        LoginActivity login = loginScreen(false);
        ((EditText) login.findViewById(R.id.edt_login_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_login_psw)).setText(password);
        click(login.findViewById(R.id.btn_login_next));
        MainActivity main = next(MainActivity.class);
        // Gives the main screen's start-up work 300 ms of idle time before it is returned.
        idle(300);
        return main;
    }

    /** Taps the Mine tab's row showing text; returns the screen the app opens. */
    static <T extends android.app.Activity> T openMineRow(MainActivity main, String text, Class<T> screen) {
        ((BottomNavigationBar) main.findViewById(R.id.home_bottom_bar)).selectTab(2);
        idle(100);
        RecyclerView list = main.findViewById(R.id.rcy_user_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only rows near the visible area have holders, so each position is scrolled to first.
            // The holder can still be null, and that row is then skipped.
            list.scrollToPosition(i);
            idle(20);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView row = holder == null ? null : com.lansaza.active.TestSupport.findText(holder.itemView, text);
            if (row != null) {
                row.performClick();
                return next(screen);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Reads only a field declared by the runtime class itself, not an inherited one. Reflection
     * errors become IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
