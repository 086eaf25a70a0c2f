package com.lansaza.active.mvp.model.response;

/**
 * Data of api/users/refresh_token: the new token pair.
 */
public class RefrshTokenResp {
    /**
     * The names follow the JSON keys, so refresh_token keeps its underscore.
     */
    private String token;
    private String refresh_token;

    public String getToken() {
        return token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
