package com.lansaza.active.mvp.model.entity;

/**
 * One user setting of the account (server JSON "users_setting"); the one named "FitbitSetting"
 * holds the Fitbit tokens as JSON in content.
 */
public class UserSetting {
    private String name;
    /**
     * A raw string; for "FitbitSetting" it must be parsed as UserAccess JSON before use.
     */
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
