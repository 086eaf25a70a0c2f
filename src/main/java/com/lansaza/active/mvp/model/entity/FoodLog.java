/*
 * Models one food-log entry. Gson binds each @SerializedName key to an m-prefixed field, and turns
 * the nested loggedFood and nutritionalValues objects into LoggedFood and NutritionalValues
 * instances. Every field is a boxed type, so a key missing from the JSON leaves null rather than
 * false or 0, and callers must null-check before unboxing.
 */
package com.lansaza.active.mvp.model.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class FoodLog {
    //"logDate":"2020-02-04","logId":80406935457,"loggedFood":{"accessLevel":"PUBLIC","amount":1.0,"brand":"","calories":143.0,"foodId":41024,"locale":"en_US","mealTypeId":7,"name":"Apple - large5"," unit"::{"id":133,"name":"serving","plural":"servings"},"units":[133,226,147]},"nutritionalValues":{"calories":143.0,"carbs":38.1,"fat":0.2,"fiber":6.9,"protein":0.6,"sodium":2.0}}

    @SerializedName("isFavorite")
    private Boolean mIsFavorite;
    @SerializedName("logDate")
    private String mLogDate;
    /**
     * Held as Long because ids such as 80406935457 exceed the int maximum of 2147483647.
     */
    @SerializedName("logId")
    private Long mLogId;
    @SerializedName("loggedFood")
    private LoggedFood mLoggedFood;
    @SerializedName("nutritionalValues")
    private NutritionalValues mNutritionalValues;


    public Boolean getIsFavorite() {
        return mIsFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        mIsFavorite = isFavorite;
    }

    /**
     * Returns the date exactly as the JSON string carried it; nothing here parses or validates it.
     */
    public String getLogDate() {
        return mLogDate;
    }

    public void setLogDate(String logDate) {
        mLogDate = logDate;
    }

    public Long getLogId() {
        return mLogId;
    }

    public void setLogId(Long logId) {
        mLogId = logId;
    }

    public LoggedFood getLoggedFood() {
        return mLoggedFood;
    }

    public void setLoggedFood(LoggedFood loggedFood) {
        mLoggedFood = loggedFood;
    }

    public NutritionalValues getNutritionalValues() {
        return mNutritionalValues;
    }

    public void setNutritionalValues(NutritionalValues nutritionalValues) {
        mNutritionalValues = nutritionalValues;
    }

}
