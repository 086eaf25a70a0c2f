// Stands in for WeChat's open-platform web API (with LocalServer), under "wechat/": the exchange of
// a sign-in code for the user's openid and access token (sns/oauth2/access_token).
package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class WeChatApi {
    /** Sign-in codes not yet exchanged: code to {appid, user}. */
    private static final Map<String, String[]> codes = new ConcurrentHashMap<>();

    private WeChatApi() {
    }

    /** What WeChat's app obtains when user approves appId's sign-in: a one-time code. */
    public static String approve(String appId, String user) {
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, new String[]{appId, user});
        return code;
    }

    /** The openid WeChat gives user in appId: one per app and user. */
    public static String openId(String appId, String user) {
        return "o" + LocalServer.md5(appId + "/" + user).substring(0, 27);
    }

    static void install(LocalServer s) {
        s.raw("wechat/sns/oauth2/access_token", c -> {
            String appId = c.query.get("appid");
            // Any non-empty secret passes and codes never expire here, unlike WeChat, which checks
            // the secret against the appid and expires unused codes.
            if (c.query.get("secret") == null || c.query.get("secret").isEmpty()) {
                return LocalServer.Raw.json(200, error(41004, "appsecret missing"));
            }
            String[] grant = codes.remove(String.valueOf(c.query.get("code")));
            if (grant == null || !grant[0].equals(appId) || !"authorization_code".equals(c.query.get("grant_type"))) {
                return LocalServer.Raw.json(200, error(40029, "invalid code"));
            }
            Map<String, Object> o = new HashMap<>();
            o.put("access_token", s.store.randomHex());
            o.put("expires_in", 7200);
            o.put("refresh_token", s.store.randomHex());
            o.put("openid", openId(appId, grant[1]));
            o.put("scope", "snsapi_userinfo");
            return LocalServer.Raw.json(200, o);
        });
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> o = new HashMap<>();
        o.put("errcode", code);
        o.put("errmsg", msg);
        return o;
    }
}
