// Stand-in for the BLE transport of the device SDK (cn.galvilio.icdevicemanager); own code.
package cn.galvilio.icdevicemanager.ble;

import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;

import java.util.List;

/**
 * One remote BLE device as the SDK talks to it (GATT client calls). Every call is answered
 * through the Link given to connect(), on any thread; ICBaseWorker moves answers to the main thread.
 */
public interface ICBlePeripheral {
    interface Link {
        void onConnectState(boolean connected, Exception error);

        void onServices(List<String> serviceUUIDs, Exception error);

        void onCharacteristics(String serviceUUID, List<ICBleCharacteristicModel> characteristics, Exception error);

        void onNotifyState(String serviceUUID, ICBleCharacteristicModel characteristic, Exception error);

        void onWritten(String serviceUUID, ICBleCharacteristicModel characteristic, Exception error);

        /** A notification, or the answer to read(). */
        void onData(byte[] data, String serviceUUID, ICBleCharacteristicModel characteristic, Exception error);

        void onMtu(int mtu, Exception error);
    }

    ICBleScanInfo getScanInfo();

    void connect(Link link);

    void disconnect();

    void discoverServices();

    void discoverCharacteristics(String serviceUUID);

    void setNotify(boolean enable, String serviceUUID, String characteristicUUID);

    /** Answers through Link.onWritten only when withResponse. */
    void write(byte[] data, String serviceUUID, String characteristicUUID, boolean withResponse);

    void read(String serviceUUID, String characteristicUUID);

    void requestMtu(int mtu);
}
