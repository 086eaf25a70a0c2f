/*
 * Callback contract for scale measurement results: per-step progress, body-fat weight readings,
 * balance-board centre-of-weight data and unit changes. Only the weight callback receives the
 * wrapper device and data types; the others pass the SDK's raw device.
 */
package com.lansaza.active.devicemgr;

import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.lansaza.active.devicemgr.data.WLWeightData;

public interface WLDMDataDelegate {
    void onReceiveStepData(ICDevice device, ICConstant.ICMeasureStep step, Object extraData);

    /**
     * 体脂 数据回调
     */
    void onReceiveWeightData(WLDMDevice device, WLWeightData weightData);

    /**
     * 智能平衡板 数据回调
     */
    void onReceiveWeightCenterData(ICDevice device, ICWeightCenterData data);

    /**
     * 称单位改变回调
     */
    void onReceiveUnit(ICDevice device, ICConstant.ICWeightUnit unit);
}
