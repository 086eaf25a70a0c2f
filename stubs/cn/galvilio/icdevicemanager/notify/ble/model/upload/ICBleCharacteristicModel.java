// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

/**
 * A GATT characteristic: its UUID and its property bits (see ICBleUBaseModel.ICBleCharacteristicProperty).
 */
public class ICBleCharacteristicModel {
    public String characteristic;
    public Integer property;

    public ICBleCharacteristicModel(String characteristic, int property) {
        this.characteristic = characteristic;
        this.property = property;
    }
}
