// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.notify.setting;

public class ICSettingPublishEvent {
    /**
     * The setting commands the manager hands to a worker's onSettingCmdEvent.
     */
    public enum ICSettingPublishCode {
        ICSettingPublishCodeSetScaleUnit,
        ICSettingPublishCodeSetScaleConfigWifi,
        ICSettingPublishCodeSetScaleServerUrl,
        ICSettingPublishCodeSetScaleSoundSetting,
        ICSettingPublishCodeSetScaleUIItem,
        ICSettingPublishCodeSendData,
        ICSettingPublishCodeCancelSendData,
        ICSettingPublishCodeCommand,
        ICSettingPublishCodeSetKitchenScaleUnit,
        ICSettingPublishCodeSetKitchenScaleTareWeight,
        ICSettingPublishCodeSetKitchenScalePowerOff,
        ICSettingPublishCodeSetKitchenScaleWeight,
        ICSettingPublishCodeSetKitchenScaleFactory,
    }
}
