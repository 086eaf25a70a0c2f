// Stands in for Fitbit's web API (with LocalServer), under "fitbit/": OAuth authorize/token,
// token introspect and revoke, and the food, weight and fat logs, with bearer tokens.
package stubserver;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class FitbitApi {
    private FitbitApi() {
    }

    static void install(LocalServer s) {
        Store st = s.store;
        Map<String, String> codes = new ConcurrentHashMap<>();
        // A Fitbit user signs in and consents at once: back to redirect_uri with a code.
        s.raw("fitbit/oauth2/authorize", c -> {
            // Fitbit accepts only a registered client and redirect URI, but this stub ignores
            // client_id and scope and redirects to any redirect_uri.
            String code = st.randomHex();
            codes.put(code, "FB" + st.nextId());
            String target = c.query.get("redirect_uri") + "?code=" + code
                    + (c.query.get("state") == null ? "" : "&state=" + URLEncoder.encode(c.query.get("state"), "UTF-8"));
            LocalServer.Raw reply = new LocalServer.Raw(302, "text/plain", new byte[0]);
            reply.location = target;
            return reply;
        });
        s.raw("fitbit/oauth2/token", c -> {
            Store.FitbitGrant grant = null;
            // Unlike Fitbit's token endpoint, this stub checks no client authentication and no
            // redirect_uri.
            if ("authorization_code".equals(c.form.get("grant_type")) && codes.containsKey(String.valueOf(c.form.get("code")))) {
                grant = st.grantFitbit(codes.remove(c.form.get("code")));
            } else if ("refresh_token".equals(c.form.get("grant_type"))) {
                for (Store.FitbitGrant g : st.fitbitGrants.values()) {
                    if (g.refreshToken.equals(c.form.get("refresh_token"))) {
                        st.fitbitGrants.remove(g.accessToken);
                        grant = st.grantFitbit(g.userId);
                    }
                }
            }
            if (grant == null) {
                return LocalServer.Raw.json(400, error("invalid_grant"));
            }
            Map<String, Object> o = new HashMap<>();
            o.put("access_token", grant.accessToken);
            o.put("refresh_token", grant.refreshToken);
            o.put("expires_in", (grant.expires - System.currentTimeMillis()) / 1000);
            o.put("user_id", grant.userId);
            o.put("token_type", "Bearer");
            // The scope is fixed here, whereas Fitbit reports the scopes actually granted.
            o.put("scope", "nutrition weight");
            return LocalServer.Raw.json(200, o);
        });
        s.raw("fitbit/1.1/oauth2/introspect", c -> {
            if (live(st, c.bearer) == null) {
                return LocalServer.Raw.json(401, error("invalid_token"));
            }
            Store.FitbitGrant g = live(st, c.form.get("token"));
            JsonObject o = new JsonObject();
            o.addProperty("active", g != null);
            if (g != null) {
                o.addProperty("exp", g.expires);
                o.addProperty("user_id", g.userId);
            }
            return LocalServer.Raw.json(200, o);
        });
        s.raw("fitbit/oauth2/revoke", c -> {
            // Only an access token is looked up, so a refresh token leaves the grant alive,
            // whereas Fitbit revokes by either token.
            st.fitbitGrants.remove(String.valueOf(c.form.get("token")));
            return LocalServer.Raw.json(200, new JsonObject());
        });
        // fitbit/1/user/<id>/foods/log.json, .../body/log/weight.json, .../body/log/fat.json
        s.raw("fitbit/1/user/*", c -> {
            Store.FitbitGrant g = live(st, c.bearer);
            if (g == null) {
                return LocalServer.Raw.json(401, error("invalid_token"));
            }
            String[] parts = c.path.split("/", 5);
            if (parts.length < 5 || !(parts[3].equals(g.userId) || parts[3].equals("-"))) {
                return LocalServer.Raw.json(403, error("insufficient_permissions"));
            }
            String kind = parts[4].equals("foods/log.json") ? "foodLog"
                    : parts[4].equals("body/log/weight.json") ? "weightLog"
                    : parts[4].equals("body/log/fat.json") ? "fatLog" : null;
            if (kind == null) {
                return LocalServer.Raw.json(404, error("not_found"));
            }
            // Values are stored unchecked, and missing or non-numeric numbers come back as 0,
            // where Fitbit rejects missing required parameters with a 400.
            Map<String, String> entry = new HashMap<>(c.form);
            entry.put("kind", kind);
            entry.put("logId", st.nextId());
            st.fitbitLogs.computeIfAbsent(g.userId, k -> new ArrayList<>()).add(entry);
            Map<String, Object> logged = new HashMap<>();
            logged.put("logId", Long.parseLong(entry.get("logId")));
            logged.put("logDate", c.form.get("date"));
            logged.put("date", c.form.get("date"));
            logged.put("time", c.form.get("time"));
            logged.put("source", "API");
            if (kind.equals("foodLog")) {
                Map<String, Object> food = new HashMap<>();
                food.put("name", c.form.get("foodName"));
                food.put("brand", c.form.get("brandName"));
                food.put("amount", parse(c.form.get("amount")));
                food.put("calories", parse(c.form.get("calories")));
                logged.put("loggedFood", food);
            } else {
                String key = kind.equals("weightLog") ? "weight" : "fat";
                logged.put(key, parse(c.form.get(key)));
            }
            Map<String, Object> o = new HashMap<>();
            o.put(kind, logged);
            return LocalServer.Raw.json(201, o);
        });
    }

    private static Store.FitbitGrant live(Store st, String token) {
        Store.FitbitGrant g = token == null ? null : st.fitbitGrants.get(token);
        return g != null && g.expires > System.currentTimeMillis() ? g : null;
    }

    private static double parse(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> error(String type) {
        Map<String, Object> e = new HashMap<>();
        e.put("errorType", type);
        Map<String, Object> o = new HashMap<>();
        o.put("errors", new Object[]{e});
        o.put("success", false);
        return o;
    }
}
