package com.lansaza.active.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the Mine tab menu: id identifies the entry, itemType is the MineAdapter view type.
 */
public class MineItemData implements MultiItemEntity {
    private int id;
    private String name;
    private int itemType;

    /**
     * id and itemType have no setters, so a row keeps its entry and its view type; only name can
     * change.
     */
    public MineItemData(int id, String name, int itemType) {
        this.id = id;
        this.name = name;
        this.itemType = itemType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
