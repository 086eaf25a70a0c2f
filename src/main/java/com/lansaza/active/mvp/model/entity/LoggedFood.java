/*
 * Describes the food inside a food-log entry as Gson binds it. Each @SerializedName key maps to an
 * m-prefixed boxed field, "unit" becomes a nested Unit object, and "units" becomes a list of Long
 * ids. FoodLog holds one instance under its loggedFood key. The class has no logic beyond getters
 * and setters, so an absent key reaches the caller as null from its getter.
 */
package com.lansaza.active.mvp.model.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class LoggedFood {
//"accessLevel":"PUBLIC","amount":1.0,"brand":"","calories":143.0,"foodId":41024,"locale":"en_US","mealTypeId":7,"name":"Apple - large5"," unit"::{"id":133,"name":"serving","plural":"servings"},"units":[133,226,147]

    @SerializedName("accessLevel")
    private String mAccessLevel;
    /**
     * Double, so a JSON integer such as 1 is read as 1.0.
     */
    @SerializedName("amount")
    private Double mAmount;
    @SerializedName("brand")
    private String mBrand;
    @SerializedName("calories")
    private Double mCalories;
    @SerializedName("foodId")
    private Long mFoodId;
    @SerializedName("locale")
    private String mLocale;
    /**
     * Stored as the raw number; nothing here maps it to a meal name.
     */
    @SerializedName("mealTypeId")
    private Long mMealTypeId;
    @SerializedName("name")
    private String mName;
    /**
     * Gson matches the key text exactly, so only a key spelled "unit" fills this field; otherwise
     * it stays null.
     */
    @SerializedName("unit")
    private Unit mUnit;
    /**
     * Gson builds this list from a JSON array; it stays null when the key is absent.
     */
    @SerializedName("units")
    private List<Long> mUnits;

    public String getAccessLevel() {
        return mAccessLevel;
    }

    public void setAccessLevel(String accessLevel) {
        mAccessLevel = accessLevel;
    }

    public Double getAmount() {
        return mAmount;
    }

    public void setAmount(Double amount) {
        mAmount = amount;
    }

    public String getBrand() {
        return mBrand;
    }

    public void setBrand(String brand) {
        mBrand = brand;
    }

    public Double getCalories() {
        return mCalories;
    }

    public void setCalories(Double calories) {
        mCalories = calories;
    }

    public Long getFoodId() {
        return mFoodId;
    }

    public void setFoodId(Long foodId) {
        mFoodId = foodId;
    }

    public String getLocale() {
        return mLocale;
    }

    public void setLocale(String locale) {
        mLocale = locale;
    }

    public Long getMealTypeId() {
        return mMealTypeId;
    }

    public void setMealTypeId(Long mealTypeId) {
        mMealTypeId = mealTypeId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Unit getUnit() {
        return mUnit;
    }

    public void setUnit(Unit unit) {
        mUnit = unit;
    }

    public List<Long> getUnits() {
        return mUnits;
    }

    public void setUnits(List<Long> units) {
        mUnits = units;
    }



}
