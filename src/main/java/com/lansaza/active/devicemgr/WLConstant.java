/*
 * Groups the Bluetooth state and connection state enums passed to delegate callbacks.
 */
package com.lansaza.active.devicemgr;

public class WLConstant {
    public enum WLBleState {
        On,
        Off,
        UnAuth,
    }

    public enum WLConnectState {
        Connnected,
        Disconnected,
    }
}
