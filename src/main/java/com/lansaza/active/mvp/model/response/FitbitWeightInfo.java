package com.lansaza.active.mvp.model.response;

/**
 * The "weightLog" object Fitbit returns for a logged weight.
 */
public class FitbitWeightInfo {
    /**
     * No accessors: these fields are reachable only through reflection.
     */
    private Long logId;
    private double weight;
    private double bmi;
    private String date;
    private String time;
    private String source;
}
