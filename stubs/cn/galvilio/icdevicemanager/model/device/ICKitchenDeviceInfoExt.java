// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.model.device;

/**
 * Extra kitchen-scale device info; the kitchen worker declares a field of this type but fills nothing.
 */
public class ICKitchenDeviceInfoExt {
}
