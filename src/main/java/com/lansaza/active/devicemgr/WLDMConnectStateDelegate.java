package com.lansaza.active.devicemgr;

/**
 * Receives per-device connection changes, paired with the WLDMDevice concerned.
 */
public interface WLDMConnectStateDelegate {
    /**
     * 设备连接状态回调
     *
     * @param device 设备
     * @param status 连接状态
     */
    void onDMConnectState(WLDMDevice device, WLConstant.WLConnectState status);
}
