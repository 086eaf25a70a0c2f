/*
 * Collects one food log entry for Fitbit through setters only; with no getters, the private fields
 * can be read only by reflection, as a JSON or form serializer would do.
 */
package com.lansaza.active.mvp.model.entity;

/**
 * A food log entry for Fitbit (names as in the Fitbit food log form).
 */
public class FitbitReqModel {
    /**
     * Unset doubles stay 0.0 and unset strings stay null, so an entry that skips a setter still
     * carries those values.
     */
    private double amount;
    private String foodName;
    private String brandName;
    private String foodId;
    /**
     * date is free text; no format is checked here.
     */
    private String date;
    private double calories;
    private double totalCarbohydrate;
    private double totalFat;
    private double dietaryFiber;
    private double protein;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public void setTotalCarbohydrate(double totalCarbohydrate) {
        this.totalCarbohydrate = totalCarbohydrate;
    }

    public void setTotalFat(double totalFat) {
        this.totalFat = totalFat;
    }

    public void setDietaryFiber(double dietaryFiber) {
        this.dietaryFiber = dietaryFiber;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }
}
