/*
 * Wraps one FitbitWeightInfo under weightLog through a plain getter and setter; weightLog stays
 * null until set.
 */
package com.lansaza.active.mvp.model.response;

/**
 * @ProjectName: Active
 * @Package: com.lansaza.active.mvp.model.response
 * @Description: 体重数据
 */
public class FitBitWeightResp {


    private FitbitWeightInfo weightLog;

    public FitbitWeightInfo getWeightLog() {
        return weightLog;
    }

    public void setWeightLog(FitbitWeightInfo weightLog) {
        this.weightLog = weightLog;
    }
}
