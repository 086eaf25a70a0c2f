package com.lansaza.active.mvp.model.entity;

/**
 * One app setting of the account (server JSON "app_set").
 */
public class AppSetting {
    private String name;
    private String content;
    private String ext_data;

    /**
     * There are no setters and no constructor, so instances are filled only by parsing the server
     * JSON.
     */
    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getExt_data() {
        return ext_data;
    }
}
