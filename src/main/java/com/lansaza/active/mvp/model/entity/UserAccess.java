package com.lansaza.active.mvp.model.entity;

import com.google.gson.Gson;

/**
 * Fitbit OAuth state of the account, kept as JSON (users_setting "FitbitSetting", SP "FitBitInfo").
 * expirationDate is the access token expiry in milliseconds.
 */
public class UserAccess {
    private String accessToken;
    private String refreshToken;
    private String userId;
    /**
     * Milliseconds, as a long, so present-day values beyond the int range fit; 0 when never set.
     */
    private long expirationDate;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * userId has no setter; it gets a value only through JSON parsing or reflection.
     */
    public String getUserId() {
        return userId;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Includes both tokens. A default Gson leaves out null fields, so unset tokens are missing
     * from the JSON rather than written as null.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
