/*
 * Wraps the outer JSON object of a food-log response. Gson fills its single field from the
 * "foodLog" key, and callers reach the nested FoodLog through the getter. @Keep keeps the class
 * through code shrinking, so Gson's reflective binding still finds it.
 */
package com.lansaza.active.mvp.model.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class FitbitFoodResp {
   //{"foodLog":{"isFavorite":false,"logDate":"2020-02-04","logId":80406935457,"loggedFood":{"accessLevel":"PUBLIC","amount":1.0,"brand":"","calories":143.0,"foodId":41024,"locale":"en_US","mealTypeId":7,"name":"Apple - large5"," unit"::{"id":133,"name":"serving","plural":"servings"},"units":[133,226,147]},"nutritionalValues":{"calories":143.0,"carbs":38.1,"fat":0.2,"fiber":6.9,"protein":0.6,"sodium":2.0}}}

    @SerializedName("foodLog")
    private FoodLog mFoodLog;


    /**
     * Returns null when the JSON has no "foodLog" key, because Gson leaves absent fields unset.
     */
    public FoodLog getFoodLog() {
        return mFoodLog;
    }

    public void setFoodLog(FoodLog foodLog) {
        mFoodLog = foodLog;
    }

}
