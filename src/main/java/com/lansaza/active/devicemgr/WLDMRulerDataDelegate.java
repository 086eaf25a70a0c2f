/*
 * Callback contract for a measuring ruler, reporting readings, unit changes and measure-mode
 * changes as three separate calls, each carrying the SDK's raw device object.
 */
package com.lansaza.active.devicemgr;

import cn.galvilio.icdevicemanager.model.data.ICRulerData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

public interface WLDMRulerDataDelegate {
    /**
     * 测量尺 数据回调
     */
    void onReceiveRulerData(ICDevice device, ICRulerData rulerData);

    /**
     * 测量尺 单位改变回调
     */
    void onReceiveRulerUnitChanged(ICDevice device, ICConstant.ICRulerUnit unit);

    /**
     * 测量尺 测量方式改变回调
     */
    void onReceiveRulerMeasureModeChanged(ICDevice device, ICConstant.ICRulerMeasureMode measureMode);
}
