/*
 * Stores one often-logged food per row of table COMMONLY_USED, keyed by food_id, with a use count
 * and a creation time. Getters and setters pass values through without checks.
 */
package com.lansaza.active.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A food the user logs often (dao.CommonlyUsedDao); also sent by the server as common_food.
 */
@Entity(nameInDb = "COMMONLY_USED")
public class CommonlyUsed {
    private String uid;
    /**
     * food_id is the key, so a second food with the same food_id maps to the same row, even under
     * another uid.
     */
    @Id
    private String food_id;
    private String name;
    private String icon;
    private String cid;
    private String language;
    /**
     * created_time is a long here but an int in Food and ICLocalFood, so copying from them widens
     * without loss, while copying back needs a cast that can drop high bits.
     */
    private long created_time;
    /**
     * count is a plain int; this class neither bounds it nor increments it.
     */
    private int count;

    public CommonlyUsed(String uid, String food_id, String name, String icon, String cid, String language,
            long created_time, int count) {
        this.uid = uid;
        this.food_id = food_id;
        this.name = name;
        this.icon = icon;
        this.cid = cid;
        this.language = language;
        this.created_time = created_time;
        this.count = count;
    }

    /**
     * Leaves the strings null and the numbers 0.
     */
    public CommonlyUsed() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFood_id() {
        return food_id;
    }

    public void setFood_id(String food_id) {
        this.food_id = food_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
