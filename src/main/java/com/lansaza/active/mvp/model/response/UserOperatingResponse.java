package com.lansaza.active.mvp.model.response;

import com.lansaza.active.mvp.model.entity.AppSetting;
import com.lansaza.active.mvp.model.entity.Category;
import com.lansaza.active.mvp.model.entity.User;

import java.util.List;

/**
 * Data of the user endpoints: the added or edited user (users), an uploaded file's server path
 * (path), the app settings (app_set), the food categories (food_category) and Fitbit's token
 * introspection (active, exp). localPath is not sent; the presenter keeps the uploaded local file
 * path in it.
 */
public class UserOperatingResponse {
    /**
     * A single User despite the plural JSON key "users".
     */
    private User users;
    private String path;
    /**
     * Never parsed; null until the presenter sets it.
     */
    private String localPath;
    private List<AppSetting> app_set;
    private List<Category> food_category;
    /**
     * A primitive boolean, so a response without "active" reads as false.
     */
    private boolean active;
    /**
     * A primitive long, so a response without "exp" reads as 0.
     */
    private long exp;

    public User getUsers() {
        return users;
    }

    public String getPath() {
        return path;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public List<AppSetting> getApp_set() {
        return app_set;
    }

    public List<Category> getFood_category() {
        return food_category;
    }

    public boolean isActive() {
        return active;
    }

    public long getExp() {
        return exp;
    }
}
