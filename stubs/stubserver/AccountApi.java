// Stands in for the app's backend (with LocalServer): accounts, sessions, sub-users, password
// reset, settings, uploads, feedback, history pull and the Fitbit binding (api/users/*, ...).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class AccountApi {
    private static final long RESET_MILLIS = 10 * 60 * 1000L;
    private static final String[] USER_FIELDS = {"nickname", "sex", "birthday", "photo", "height", "weight",
            "RNI", "weight_unit", "height_unit"};

    private AccountApi() {
    }

    static void install(LocalServer s) {
        Store st = s.store;
        s.api("api/users/register", false, c -> {
            String email = c.need("email");
            if (st.byEmail(email) != null) {
                throw new LocalServer.ApiError(11004, "email registered");
            }
            Store.Account a = new Store.Account();
            a.uid = st.nextId();
            a.email = email;
            a.password = c.need("password");
            st.accounts.put(a.uid, a);
            return signedIn(s, a);
        });
        s.api("api/users/login", false, c -> {
            Store.Account a = st.byEmail(c.need("email"));
            if (a == null) {
                throw new LocalServer.ApiError(11010, "no such account");
            }
            if (!a.password.equals(c.str("password"))) {
                throw new LocalServer.ApiError(11022, "wrong password");
            }
            return signedIn(s, a);
        });
        s.api("api/third/login", false, c -> {
            String thirdId = c.need("platform") + ":" + c.need("openId");
            c.need("accessToken");
            Store.Account found = null;
            for (Store.Account a : st.accounts.values()) {
                if (thirdId.equals(a.thirdId)) {
                    found = a;
                }
            }
            if (found == null) {
                found = new Store.Account();
                found.uid = st.nextId();
                found.thirdId = thirdId;
                found.password = "";
                st.accounts.put(found.uid, found);
            }
            return signedIn(s, found);
        });
        s.api("api/users/request_password_reset", false, c -> {
            Store.Account a = st.byEmail(c.need("email"));
            if (a == null) {
                throw new LocalServer.ApiError(11010, "no such account");
            }
            a.resetCode = String.format("%06d", new Random().nextInt(1000000));
            a.verifyToken = st.randomHex();
            a.resetVerified = false;
            a.resetExpires = System.currentTimeMillis() + RESET_MILLIS;
            // Stands in for the email a real server would send.
            System.out.println("[stub server] password reset code for " + a.email + ": " + a.resetCode);
            JsonObject o = new JsonObject();
            o.addProperty("verify_token", a.verifyToken);
            return o;
        });
        s.api("api/users/verify_password_reset_code", false, c -> {
            Store.Account a = resetting(st, c.str("verify_token"));
            if (!a.resetCode.equals(String.format("%06d", c.num("code", -1)))) {
                throw new LocalServer.ApiError(10002, "wrong code");
            }
            a.resetVerified = true;
            return null;
        });
        s.api("api/users/reset_password", false, c -> {
            String password = c.need("password");
            if (c.num("type", 0) == 1) {
                c.session = s.session(c.query.get("token"));
                if (!c.account().password.equals(c.str("old_password"))) {
                    throw new LocalServer.ApiError(11012, "old password wrong");
                }
                c.account().password = password;
            } else {
                Store.Account a = resetting(st, c.str("verify_token"));
                if (!a.resetVerified) {
                    throw new LocalServer.ApiError(10002, "code not verified");
                }
                a.password = password;
                a.resetCode = null;
                a.verifyToken = null;
            }
            return null;
        });
        s.api("api/users/logout", true, c -> {
            st.sessions.remove(c.session.token);
            return null;
        });
        s.api("api/users/modifyemail", true, c -> {
            Store.Account a = c.account();
            if (a.password.isEmpty()) {
                // A third-party account gets its password when it binds an email.
                a.password = c.need("password");
            } else if (!a.password.equals(c.str("password"))) {
                throw new LocalServer.ApiError(11022, "wrong password");
            }
            String email = c.str("email");
            if (email != null) {
                Store.Account other = st.byEmail(email);
                if (other != null && other != a) {
                    throw new LocalServer.ApiError(11004, "email registered");
                }
                a.email = email;
            }
            return null;
        });
        s.api("api/users/refresh_token", false, c -> {
            String refresh = c.need("refresh_token");
            Store.Session old = null;
            for (Store.Session x : st.sessions.values()) {
                if (x.refreshToken.equals(refresh) && x.refreshExpires > System.currentTimeMillis()) {
                    old = x;
                }
            }
            if (old == null) {
                throw new LocalServer.ApiError(10001, "refresh token invalid");
            }
            Store.Session fresh = st.openSession(old.account);
            JsonObject o = new JsonObject();
            o.addProperty("token", fresh.token);
            o.addProperty("refresh_token", fresh.refreshToken);
            return o;
        });
        s.api("api/users/add_sub", true, c -> {
            Store.Account a = c.account();
            if (c.str("nickname") == null || c.str("nickname").trim().isEmpty()) {
                throw new LocalServer.ApiError(11002, "nickname missing");
            }
            JsonObject u = new JsonObject();
            u.addProperty("suid", st.nextId());
            u.addProperty("uid", a.uid);
            u.addProperty("people_type", 0);
            u.addProperty("status", 0);
            u.addProperty("is_deleted", 0);
            u.addProperty("created_at", Store.now());
            copyUserFields(c, u);
            a.users.add(u);
            if (a.activeSuid.isEmpty()) {
                a.activeSuid = u.get("suid").getAsString();
            }
            return users(u);
        });
        s.api("api/users/edit_sub", true, c -> {
            Store.Account a = c.account();
            JsonObject u = a.user(c.str("suid") != null ? c.str("suid") : a.activeSuid);
            if (u == null) {
                throw new LocalServer.ApiError(11005, "no such user");
            }
            copyUserFields(c, u);
            JsonElement custom = c.json.get("custom_element");
            if (custom != null && custom.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : custom.getAsJsonObject().entrySet()) {
                    u.addProperty(e.getKey(), Double.parseDouble(e.getValue().getAsString()));
                }
            } else if (custom != null && !custom.getAsBoolean()) {
                for (String key : FoodApi.NUTRIENTS) {
                    u.remove(key);
                }
            }
            return users(u);
        });
        s.api("api/users/getsetting", true, c -> {
            Store.Account a = c.account();
            JsonObject set = new JsonObject();
            set.addProperty("name", "FitbitSetting");
            set.addProperty("content", "{\"enable\":" + (a.fitbit != null ? 1 : 0) + "}");
            set.addProperty("ext_data", a.fitbit == null ? "" : a.fitbit);
            JsonArray list = new JsonArray();
            list.add(set);
            JsonObject o = new JsonObject();
            o.add("app_set", list);
            return o;
        });
        s.api("api/users/delete", true, c -> {
            Store.Account a = c.account();
            if (!a.password.equals(c.str("password"))) {
                throw new LocalServer.ApiError(11022, "wrong password");
            }
            st.accounts.remove(a.uid);
            st.sessions.values().removeIf(x -> x.account == a);
            return null;
        });
        s.api("api/users/edit_unit", true, c -> {
            c.account().unit = c.num("unit", c.account().unit);
            return null;
        });
        s.api("api/users/feedback", false, c -> {
            JsonObject f = c.json.deepCopy();
            f.addProperty("received_at", Store.now());
            synchronized (st.feedback) {
                st.feedback.add(f);
            }
            return null;
        });
        s.api("api/users/uploadLog", false, c -> upload(s, c));
        s.api("api/upload/file", false, c -> upload(s, c));
        s.raw("files/upload/*", c -> {
            byte[] file = st.files.get(c.path.substring("files/upload/".length()));
            return file == null ? new LocalServer.Raw(404, "text/plain", new byte[0])
                    : new LocalServer.Raw(200, "application/octet-stream", file);
        });
        s.api("api/users/synchronization", true, c -> {
            Store.Account a = c.account();
            long from = c.num("start_time", 0);
            long to = c.num("end_time", 0);
            JsonObject o = new JsonObject();
            o.add("reports", FoodApi.within(a.reports.values(), from, to));
            o.add("report_items", FoodApi.within(a.items.values(), from, to));
            o.add("customer_food", FoodApi.within(a.foods.values(), from, to));
            o.add("common_food", FoodApi.commonFoods(a));
            o.add("bind_device", s.gson.toJsonTree(a.bindings));
            return o;
        });
        s.api("api/fitbit/bind", true, c -> {
            String ext = c.need("ext_data");
            JsonParser.parseString(ext).getAsJsonObject();
            c.account().fitbit = ext;
            return null;
        });
        s.api("api/fitbit/unbind", true, c -> {
            c.account().fitbit = null;
            return null;
        });
    }

    /** Opens a session and answers what login and register answer. */
    private static JsonObject signedIn(LocalServer s, Store.Account a) {
        Store.Session session = s.store.openSession(a);
        JsonObject o = new JsonObject();
        o.addProperty("token", session.token);
        o.addProperty("refresh_token", session.refreshToken);
        o.add("account", a.json());
        o.add("users", s.gson.toJsonTree(a.users));
        o.add("bind_device", s.gson.toJsonTree(a.bindings));
        List<JsonObject> devices = new ArrayList<>();
        for (JsonObject b : a.bindings) {
            JsonObject d = DeviceApi.byId(s.store, b.get("device_id").getAsString());
            if (d != null && !devices.contains(d)) {
                devices.add(d);
            }
        }
        o.add("devices", s.gson.toJsonTree(devices));
        JsonObject content = a.fitbit == null ? new JsonObject() : JsonParser.parseString(a.fitbit).getAsJsonObject();
        content.addProperty("enable", a.fitbit != null ? 1 : 0);
        JsonObject setting = new JsonObject();
        setting.addProperty("name", "FitbitSetting");
        setting.addProperty("content", content.toString());
        JsonArray settings = new JsonArray();
        settings.add(setting);
        o.add("users_setting", settings);
        o.add("name_maps", s.gson.toJsonTree(DeviceApi.NAME_MAPS));
        return o;
    }

    private static Store.Account resetting(Store st, String verifyToken) {
        for (Store.Account a : st.accounts.values()) {
            if (a.verifyToken != null && a.verifyToken.equals(verifyToken)
                    && a.resetExpires > System.currentTimeMillis()) {
                return a;
            }
        }
        throw new LocalServer.ApiError(10002, "no such reset request");
    }

    private static void copyUserFields(LocalServer.Call c, JsonObject u) {
        for (String key : USER_FIELDS) {
            JsonElement v = c.json.get(key);
            if (v != null && !v.isJsonNull()) {
                // The app sends the target weight as "weight".
                u.add(key.equals("weight") ? "target_weight" : key, v);
            }
        }
        u.addProperty("updated_at", Store.now());
    }

    private static JsonObject users(JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("users", u);
        return o;
    }

    /** Keeps the multipart part "files" and answers its URL on this server. */
    private static Map<String, String> upload(LocalServer s, LocalServer.Call c) {
        byte[] file = c.files.get("files");
        if (file == null) {
            throw new LocalServer.ApiError(11016, "no file");
        }
        String name = s.store.nextId() + "-" + c.fileNames.get("files").replaceAll("[^A-Za-z0-9._-]", "_");
        s.store.files.put(name, file);
        Map<String, String> o = new HashMap<>();
        o.put("path", s.url() + "files/upload/" + name);
        return o;
    }
}
