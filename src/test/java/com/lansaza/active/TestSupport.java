package com.lansaza.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansaza.active.app.utils.MD5Util;
import com.lansaza.active.bj.util.EncodeUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.LoginActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.LocalServer;

/** Helpers for tests that run the app against the stub server (stubs/stubserver). */
public final class TestSupport {
    /**
     * One server per JVM, shared by all tests. Every call to server() points the app at it again.
     */
    private static LocalServer server;
    /** Activities this class created, until Android would have destroyed them after finish(). */
    private static final List<ActivityController<?>> live = new ArrayList<>();

    private TestSupport() {
    }

    /**
     * Starts the stub server once per JVM and points this test's app at it: SP BaseUrl and
     * FitbitUrl, RetrofitUrlManager's global domain. Also gives the package a signature, which
     * Robolectric leaves out and the login screen's Facebook key hash reads.
     */
    public static LocalServer server() {
        try {
            if (server == null) {
                server = new LocalServer();
            }
            // Written on every call, not only when the server is created, so each test reaches the
            // stub server whatever earlier tests stored.
            SPUtils.getInstance().put("BaseUrl", server.url());
            SPUtils.getInstance().put("FitbitUrl", server.fitbitUrl());
            RetrofitUrlManager.getInstance().setGlobalDomain(server.url());
            // ButterKnife ignores clicks until its re-enable runnable ran on the main looper; one
            // still queued when the previous test ended would block every click of this one.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null target.
            enabled.setBoolean(null, true);
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            PackageInfo info = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_SIGNATURES
                    | PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS
                    | PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            // A signature is only added when none exists, so a package that already has one keeps
            // it.
            if (info.signatures == null) {
                info.signatures = new Signature[]{new Signature(new byte[]{0x30, 0x01, 0x02})};
                shadowOf(pm).installPackage(info);
            }
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The password hash the app sends: md5(md5(password + "hx")). */
    public static String hash(String password) {
        return MD5Util.getMD5String(MD5Util.getMD5String(password + "hx"));
    }

    /**
     * POSTs a JSON body built from key, value pairs to the stub server, signed as the app signs,
     * with token as the session token ("" for none). Returns the reply envelope {code, msg, data}.
     */
    public static JsonObject api(String path, String token, Object... keyValues) {
        Map<String, Object> body = new LinkedHashMap<>();
        // keyValues alternate key and value. An odd count throws on the last key. A repeated key
        // keeps its first position but takes the later value.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        return post(signedUrl(path, token), new Gson().toJson(body));
    }

    /** The stub server's URL for path with the query parameters and sign the app adds. */
    public static HttpUrl signedUrl(String path, String token) {
        // TreeMap keeps the keys in alphabetical order, which is the order of the sign text, e.g.
        // "app_ver=1.2.11&client_id=test&country=&device_model=test&…". Empty values still appear
        // as "key=".
        TreeMap<String, String> params = new TreeMap<>();
        params.put("token", token);
        params.put("request_id", "test");
        params.put("client_id", "test");
        params.put("uid", "0");
        params.put("app_ver", "1.2.11");
        params.put("os_type", "0");
        params.put("country", "");
        params.put("language", "en");
        params.put("source", "4");
        params.put("device_model", "test");
        // In seconds, not milliseconds.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        HttpUrl.Builder url = HttpUrl.get(server().url() + path).newBuilder();
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        // The joined text plus "hxsign" is URL-encoded, hashed and lower-cased. Changing any
        // parameter afterwards invalidates the sign.
        url.addQueryParameter("sign", MD5Util.getMD5String(EncodeUtils.urlEncode(text + "hxsign")).toLowerCase());
        return url.build();
    }

    /** POSTs a JSON text and returns the reply envelope. */
    public static JsonObject post(HttpUrl url, String json) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)).build();
        // try-with-resources closes the response. Each call uses a fresh client that shares
        // nothing with the app's.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and its clock) for about millis of real time. */
    public static void idle(long millis) {
        // A condition that is never true makes this run for the full time.
        idleUntil(() -> false, millis);
    }

    /** Runs the main looper until the condition holds or millis have passed; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // idleFor advances the looper clock by 20 ms and runs tasks due by then. The sleep
            // gives real threads time. The loop runs at least once, even when millis is 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            destroyFinished();
            if (condition.getAsBoolean()) {
                return true;
            }
            // Checked after the condition, so a condition met in the last round still returns
            // true.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Taps the view and lets the main looper run, as a user's next tap would come later. */
    public static void click(View view) {
        assertNotNull("no such view", view);
        view.performClick();
        // The 50 ms idle runs the click's effects and ButterKnife's re-enable before any next tap.
        idle(50);
    }

    /** The first visible TextView under root showing exactly text, or null; unlike findText it neither scrolls nor waits. */
    public static TextView textIn(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters only, so styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textIn(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The visible TextView showing exactly this text in the activity's window; scrolls its lists
     * (RecyclerViews) down page by page until found. Null when not found.
     */
    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** As findText(Activity, String), under root (e.g. a dialog's decor view). */
    public static TextView findText(View root, String text) {
        // Up to 20 rounds of searching, then scrolling each shown RecyclerView by half its height
        // and searching again. The scroll is at least 100 px, so a list still 0 px high moves 100.
        for (int page = 0; page < 20; page++) {
            List<View> views = new ArrayList<>();
            collect(root, views);
            for (View v : views) {
                // isShown also requires every ancestor to be visible, which is stricter than the
                // check in textIn.
                if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
                    return (TextView) v;
                }
            }
            for (View v : views) {
                if (v instanceof RecyclerView && v.isShown()) {
                    v.scrollBy(0, Math.max(100, v.getHeight() / 2));
                }
            }
            idle(50);
        }
        return null;
    }

    /**
     * Turns the wheels of the picker dialog in front as a user would (a String picks the wheel's
     * label, an Integer its value, null leaves it) and taps its confirm button.
     */
    public static void pick(Object... choices) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        int wheel = 0;
        TextView confirm = null;
        for (View v : views) {
            // Only visible wheels count, in view-tree order. Extra choices are ignored and missing
            // ones act as null.
            if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) {
                Object choice = wheel < choices.length ? choices[wheel] : null;
                wheel++;
                NumberPicker picker = (NumberPicker) v;
                if (choice == null) {
                    continue;
                }
                int old = picker.getValue();
                int value = choice instanceof Integer ? (Integer) choice
                        : Arrays.asList(picker.getDisplayedValues()).indexOf(choice);
                picker.setValue(value);
                // setValue does not notify the listener, so it is called by hand with the old and
                // new values, as a turn would do.
                shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
            } else if (v instanceof TextView && !(v instanceof EditText)) {
                // Later TextViews overwrite earlier ones, so the last non-editable one in tree
                // order is tapped as confirm.
                confirm = (TextView) v;
            }
        }
        assertTrue("no confirm button", confirm != null);
        click(confirm);
    }

    /** Switches MainActivity to the Mine tab. */
    public static void openMine(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.home_bottom_bar)).selectTab(2);
        // Tab index 2 is the Mine tab.
        idle(200);
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        // A NumberPicker's own children are skipped, so its inner text views are never taken for
        // the confirm button.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits up to 10 s for the next activity the app starts, checks its class and creates it. */
    public static <T extends Activity> T next(Class<T> cls) {
        // A one-element array lets the lambda hand the intent out.
        Intent[] next = new Intent[1];
        // Each read consumes one started intent. Intents left over from earlier steps come first
        // and would fail the class check.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
        assertNotNull("no activity started, expected " + cls.getSimpleName(), next[0]);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return start(Robolectric.buildActivity(cls, next[0]));
    }

    /** Sets the activity up (created, started, resumed) and tracks it until it finishes. */
    public static <T extends Activity> T start(ActivityController<T> controller) {
        // Kept so that destroyFinished can destroy the activity once it finishes.
        live.add(controller);
        return controller.setup().get();
    }

    /** Destroys finished activities, as Android does; Robolectric alone leaves them alive. */
    private static void destroyFinished() {
        // Iterates over a copy, because finished controllers are removed from live inside the
        // loop.
        for (ActivityController<?> c : new ArrayList<>(live)) {
            if (c.get().isFinishing()) {
                live.remove(c);
                c.pause().stop().destroy();
            }
        }
    }

    /** Starts the app as the launcher does and waits for the screen after the splash. */
    public static <T extends Activity> T launch(Class<T> afterSplash) {
        // Called first so the splash already reads the stub server's URLs.
        server();
        start(Robolectric.buildActivity(SplashActivity.class));
        return next(afterSplash);
    }

    /**
     * Creates the account with one user through the server's API, then logs in through the app
     * (launcher, log-in screen, privacy box) and returns the MainActivity reached after the
     * history pull.
     */
    public static MainActivity loggedIn(String email, String password) {
        // The account and its first user are made through the API, so only logging in goes through
        // the app.
        JsonObject reg = api("api/users/register", "", "email", email, "password", hash(password));
        assertEquals(reg.toString(), "200", reg.get("code").getAsString());
        String token = reg.getAsJsonObject("data").get("token").getAsString();
        JsonObject sub = api("api/users/add_sub", token, "nickname", "Tess", "sex", 0, "birthday", "1990-05-01",
                "height", 168, "weight", 60, "photo", "", "RNI", 0, "weight_unit", 0, "height_unit", 0);
        assertEquals(sub.toString(), "200", sub.get("code").getAsString());
        LauncherScrollActivity launcher = launch(LauncherScrollActivity.class);
        click(launcher.findViewById(R.id.btn_login));
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_login_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_login_psw)).setText(password);
        click(login.findViewById(R.id.ckb_privacy_agreement));
        click(login.findViewById(R.id.btn_login_next));
        MainActivity main = next(MainActivity.class);
        // Lets the work MainActivity starts on opening run before the caller continues.
        idle(300);
        return main;
    }
}
