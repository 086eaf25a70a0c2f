package com.lansaza.active.devicemgr;

/**
 * Receives Bluetooth adapter state changes as a WLBleState value.
 */
public interface WLDMBleStateDelegate {
    /**
     * 蓝牙状态回调
     *
     * @param state 状态
     */
    void onDMBleState(WLConstant.WLBleState state);
}
