/*
 * Wraps one FitbitFatInfo under fatLog through a plain getter and setter; fatLog stays null until
 * set.
 */
package com.lansaza.active.mvp.model.response;

/**
 * @ProjectName: Active
 * @Package: com.lansaza.active.mvp.model.response
 * @Description: 体脂数据
 */
public class FitBitFatResp {
    private FitbitFatInfo fatLog;

    public FitbitFatInfo getFatLog() {
        return fatLog;
    }

    public void setFatLog(FitbitFatInfo fatLog) {
        this.fatLog = fatLog;
    }
}
