/*
 * Callback contract for weight history records from a device, passing the SDK's raw device and
 * history data.
 */
package com.lansaza.active.devicemgr.data;

import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;

public interface WLDMHistoryDelegate {
    /**
     * 接受历史信息
     *
     * @param historyData 历史信息
     */
    void onRecHistoryData(ICDevice device, ICWeightHistoryData historyData);
}
