/*
 * Callback contract that delivers scan results as DeviceInfo entities, one per call.
 */
package com.lansaza.active.devicemgr;

import com.lansaza.active.mvp.model.entity.DeviceInfo;

public interface WLScanDelegate {
    /**
     * 扫描结果返回
     *
     * @param deviceInfo 设备信息
     */
    void onScanResult(DeviceInfo deviceInfo);
}
