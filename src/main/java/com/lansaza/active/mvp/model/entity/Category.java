package com.lansaza.active.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A food category (server JSON "food_category", kept in SP "SP_FOOD_CATEGORY"). icon is an image
 * url, iconResource the bundled drawable used when there is no url or it fails to load.
 */
@Entity(nameInDb = "CATEGORY", createInDb = false)
public class Category {
    private String cid;
    private String name;
    private String icon;
    private int is_deleted;
    /**
     * This is not a column. Rows read back from the database have 0 here and need the drawable set
     * again.
     */
    @Transient
    private int iconResource;

    /**
     * This constructor leaves icon null, so a category built here falls back to iconResource.
     */
    public Category(String cid, String name, int iconResource) {
        this.cid = cid;
        this.name = name;
        this.iconResource = iconResource;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }
}
