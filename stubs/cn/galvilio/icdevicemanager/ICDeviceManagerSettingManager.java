// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager;

import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent.ICSettingPublishCode;

/**
 * Settings sent to a connected device; each result comes once through the callback.
 */
public class ICDeviceManagerSettingManager {
    public interface ICSettingCallback {
        void onCallBack(ICConstant.ICSettingCallBackCode code);
    }

    private final ICDeviceManager manager;

    ICDeviceManagerSettingManager(ICDeviceManager manager) {
        this.manager = manager;
    }

    public void setScaleUnit(ICDevice device, ICConstant.ICWeightUnit unit, ICSettingCallback callback) {
        manager.sendSetting(device, ICSettingPublishCode.ICSettingPublishCodeSetScaleUnit, unit, callback);
    }

    public void setKitchenScaleUnit(ICDevice device, ICConstant.ICKitchenScaleUnit unit, ICSettingCallback callback) {
        manager.sendSetting(device, ICSettingPublishCode.ICSettingPublishCodeSetKitchenScaleUnit, unit, callback);
    }

    /** Tares a kitchen scale: the current load becomes zero. */
    public void deleteTareWeight(ICDevice device, ICSettingCallback callback) {
        manager.sendSetting(device, ICSettingPublishCode.ICSettingPublishCodeSetKitchenScaleTareWeight, 0, callback);
    }
}
