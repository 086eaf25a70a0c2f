/*
 * Holds the nutrition totals Gson binds from an entry's nutritionalValues object, one boxed Double
 * per key, so any key absent from the JSON reads back as null. Unlike FoodLog and LoggedFood, the
 * accessors keep the m prefix in their names, as in getmCalories and setmCarbs, so callers must
 * use those exact names.
 */
package com.lansaza.active.mvp.model.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class NutritionalValues {

    //":{"calories":143.0,"carbs":38.1,"fat":0.2,"fiber":6.9,"protein":0.6,"sodium":2.0}}}
    @SerializedName("calories")
    private Double mCalories;
    @SerializedName("carbs")
    private Double mCarbs;
    @SerializedName("fat")
    private Double mFat;
    @SerializedName("fiber")
    private Double mFiber;
    @SerializedName("protein")
    private Double mProtein;
    @SerializedName("sodium")
    private Double mSodium;

    /**
     * Returns a boxed Double; unboxing a null result into a double throws NullPointerException.
     */
    public Double getmCalories() {
        return mCalories;
    }

    public void setmCalories(Double mCalories) {
        this.mCalories = mCalories;
    }

    public Double getmCarbs() {
        return mCarbs;
    }

    public void setmCarbs(Double mCarbs) {
        this.mCarbs = mCarbs;
    }

    public Double getmFat() {
        return mFat;
    }

    public void setmFat(Double mFat) {
        this.mFat = mFat;
    }

    public Double getmFiber() {
        return mFiber;
    }

    public void setmFiber(Double mFiber) {
        this.mFiber = mFiber;
    }

    public Double getmProtein() {
        return mProtein;
    }

    public void setmProtein(Double mProtein) {
        this.mProtein = mProtein;
    }

    public Double getmSodium() {
        return mSodium;
    }

    public void setmSodium(Double mSodium) {
        this.mSodium = mSodium;
    }
}
