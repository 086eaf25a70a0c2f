// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

public class ICBleUBaseModel {
    /**
     * Characteristic property bits, the same values as Android's BluetoothGattCharacteristic.PROPERTY_*.
     */
    public enum ICBleCharacteristicProperty {
        ICBleCharacteristicPropertyWriteWithoutResponse(0x04),
        ICBleCharacteristicPropertyWrite(0x08),
        ICBleCharacteristicPropertyNotify(0x10),
        ;

        private final int value;

        ICBleCharacteristicProperty(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
