// Stands in for the app's backend (with LocalServer): its in-memory state of accounts, sessions,
// devices, reports, foods, files, feedback and Fitbit grants.
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    /** Lifetimes of an access token and a refresh token. */
    public long tokenMillis = 2 * 60 * 60 * 1000L;
    public long refreshMillis = 30L * 24 * 60 * 60 * 1000L;

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Scales known to the server by mac: device_id, name, mac, communication_type, device_type. */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    public final Map<String, FitbitGrant> fitbitGrants = new ConcurrentHashMap<>();
    /** Food log entries Fitbit received, by Fitbit user id. */
    public final Map<String, List<Map<String, String>>> fitbitLogs = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public static class Account {
        public String uid;
        public String email = "";
        /** The password hash exactly as the app sent it. */
        public String password;
        /** "platform:openId" of a third-party sign-in, null for an email account. */
        public String thirdId;
        public String activeSuid = "";
        public int unit;
        public int weightUnit;
        public int rulerUnit;
        public String resetCode;
        public String verifyToken;
        public boolean resetVerified;
        public long resetExpires;
        /** UserAccess JSON the app sent to api/fitbit/bind, null when not bound. */
        public String fitbit;
        public final List<JsonObject> users = new ArrayList<>();
        public final List<JsonObject> bindings = new ArrayList<>();
        public final Map<String, JsonObject> reports = new ConcurrentHashMap<>();
        public final Map<String, JsonObject> items = new ConcurrentHashMap<>();
        public final Map<String, JsonObject> foods = new ConcurrentHashMap<>();

        public JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid);
            o.addProperty("email", email);
            o.addProperty("active_suid", activeSuid);
            o.addProperty("msuid", users.isEmpty() ? "" : users.get(0).get("suid").getAsString());
            o.addProperty("unit", unit);
            o.addProperty("weight_unit", weightUnit);
            o.addProperty("ruler_unit", rulerUnit);
            o.addProperty("bfa_type", 0);
            return o;
        }

        public JsonObject user(String suid) {
            for (JsonObject u : users) {
                if (u.get("suid").getAsString().equals(suid)) {
                    return u;
                }
            }
            return null;
        }
    }

    public static class Session {
        public Account account;
        public String token;
        public String refreshToken;
        public long tokenExpires;
        public long refreshExpires;
    }

    public static class FitbitGrant {
        public String userId;
        public String accessToken;
        public String refreshToken;
        public long expires;
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public String randomHex() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (!a.email.isEmpty() && a.email.equalsIgnoreCase(email)) {
                return a;
            }
        }
        return null;
    }

    /** A new session for the account; earlier sessions of the account end (one device at a time). */
    public Session openSession(Account account) {
        sessions.values().removeIf(s -> s.account == account);
        Session s = new Session();
        s.account = account;
        s.token = randomHex();
        s.refreshToken = randomHex();
        s.tokenExpires = System.currentTimeMillis() + tokenMillis;
        s.refreshExpires = System.currentTimeMillis() + refreshMillis;
        sessions.put(s.token, s);
        return s;
    }

    public FitbitGrant grantFitbit(String userId) {
        FitbitGrant g = new FitbitGrant();
        g.userId = userId;
        g.accessToken = randomHex();
        g.refreshToken = randomHex();
        g.expires = System.currentTimeMillis() + 8 * 60 * 60 * 1000L;
        fitbitGrants.put(g.accessToken, g);
        return g;
    }
}
