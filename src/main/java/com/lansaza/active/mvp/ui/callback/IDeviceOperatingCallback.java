/*
 * Callbacks reporting that a device was deleted, bound or given a remark, each with its BindInfo.
 */
package com.lansaza.active.mvp.ui.callback;

import com.lansaza.active.mvp.model.entity.BindInfo;

public interface IDeviceOperatingCallback {
    void onDelDevSuccess(BindInfo bean);
    void onBindDevSuccess(BindInfo bean);
    void onRemarkDevSuccess(BindInfo bean);
}
