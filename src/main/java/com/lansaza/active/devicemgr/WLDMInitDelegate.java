package com.lansaza.active.devicemgr;

/**
 * Reports once whether the device library finished initialising.
 */
public interface WLDMInitDelegate {
    /**
     * sdk 初始化状态回调
     *
     * @param isSuccess true 成功 false 失败
     */
    void onDMInit(boolean isSuccess);
}
