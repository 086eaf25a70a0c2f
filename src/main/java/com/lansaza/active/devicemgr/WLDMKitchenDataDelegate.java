/*
 * Callback contract for kitchen scale readings and unit changes, both reported with the SDK's raw
 * device object rather than the wrapper device type.
 */
package com.lansaza.active.devicemgr;

import cn.galvilio.icdevicemanager.model.data.ICKitchenScaleData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

public interface WLDMKitchenDataDelegate {
    /**
     * 厨房秤 数据回调
     */
    void onReceiveKitchenScaleData(ICDevice device, ICKitchenScaleData kitchenScaleData);

    /**
     * 厨房秤 称单位改变回调
     */
    void onReceiveKitchenScaleUnitChanged(ICDevice device, ICConstant.ICKitchenScaleUnit unit);
}
