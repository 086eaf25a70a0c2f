package com.lansaza.active.mvp.model.response;

/**
 * The "fatLog" object Fitbit returns for a logged body fat value.
 */
public class FitbitFatInfo {
    /**
     * A boxed Long, so a missing logId stays null instead of becoming 0.
     */
    private Long logId;
    private double fat;
    private String date;
    private String time;
    private String source;
}
