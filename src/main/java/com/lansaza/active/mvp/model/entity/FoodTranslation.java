/*
 * Holds one food name in one language, with its food id and cid, and implements Serializable so
 * Java serialization can carry it. The Food-based constructor copies those four values from a Food
 * and marks the entry custom. The other constructors leave isCustom false.
 */
package com.lansaza.active.mvp.model.entity;

import java.io.Serializable;

public class FoodTranslation implements Serializable{

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible edits to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    private String cid;

    private String name;

    private String food_id;

    private String language;

    /**
     * False unless the Food constructor or setCustom sets it.
     */
    private boolean isCustom;



    public FoodTranslation(String cid, String name,String food_id,String language ) {
        this.cid = cid;
        this.name = name;
        this.food_id = food_id;
        this.language = language;
    }

    public FoodTranslation() {
    }

    public FoodTranslation(Food food) {
        this.cid = food.getCid();
        this.name = food.getName();
        this.food_id = food.getFood_id();
        this.language = food.getLanguage();
        this.isCustom = true;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
