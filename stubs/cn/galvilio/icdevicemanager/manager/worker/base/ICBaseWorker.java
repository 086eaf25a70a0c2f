// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.manager.worker.base;

import android.os.Handler;
import android.os.Looper;

import cn.galvilio.icdevicemanager.ble.ICBlePeripheral;
import cn.galvilio.icdevicemanager.ble.ICBleScanInfo;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import java.util.List;

/**
 * Talks to one device for ICDeviceManager. Subclasses implement a device protocol: they call the
 * GATT methods (connect, discover, setNotify, writeData...), get the answers through the on*
 * methods on the main thread, and report with postWorkerEvent / postFeedBackSettingEvent. A
 * worker that is over (postWorkerOver) is dealloc'ed by the manager and gets no more answers.
 */
public class ICBaseWorker {
    /** One command as a batch of packets, queued by the workers' write queues. */
    public static class ICBleWriteDataObject {
        public int eventId;
        public List<byte[]> datas;
        public String character;
    }

    /** The manager side of a worker. */
    public interface Owner {
        void onWorkerEvent(ICBaseWorker worker, ICWUploadEvent.ICWUploadEventType type, Object data);

        void onWorkerOver(ICBaseWorker worker);

        void onSettingFeedback(ICBaseWorker worker, Integer eventId, ICConstant.ICSettingCallBackCode code);
    }

    public final ICBaseWorker self = this;
    public ICDevice device;
    public ICUserInfo userInfo;
    public List<ICUserInfo> userInfoList;
    public ICBleScanInfo scanInfo;
    public ICConstant.ICDeviceConnectState state = ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected;
    public boolean bStop;
    /** Set by a worker whose device keeps its own user; updateUserInfo then skips it. */
    public boolean isNotUpdateUserByGlobal;

    private Owner owner;
    private ICBlePeripheral peripheral;
    private Handler handler;
    private boolean over;

    private final ICBlePeripheral.Link link = new ICBlePeripheral.Link() {
        @Override
        public void onConnectState(boolean connected, Exception error) {
            post(() -> {
                state = connected ? ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected
                        : ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected;
                ICBaseWorker.this.onConnectState(state, error);
            });
        }

        @Override
        public void onServices(List<String> serviceUUIDs, Exception error) {
            post(() -> onDiscoverServices(serviceUUIDs, error));
        }

        @Override
        public void onCharacteristics(String serviceUUID, List<ICBleCharacteristicModel> characteristics, Exception error) {
            post(() -> onDiscoverCharacteristics(serviceUUID, characteristics, error));
        }

        @Override
        public void onNotifyState(String serviceUUID, ICBleCharacteristicModel characteristic, Exception error) {
            post(() -> onUpdateNotificationState(serviceUUID, characteristic, error));
        }

        @Override
        public void onWritten(String serviceUUID, ICBleCharacteristicModel characteristic, Exception error) {
            post(() -> onWriteResult(serviceUUID, characteristic, error));
        }

        @Override
        public void onData(byte[] data, String serviceUUID, ICBleCharacteristicModel characteristic, Exception error) {
            post(() -> onUploadData(data, serviceUUID, characteristic, error));
        }

        @Override
        public void onMtu(int mtu, Exception error) {
            post(() -> onMtuChanged(mtu, error));
        }
    };

    /** Called by the manager: binds the worker to its device, then initWorker() starts it. */
    public void start(Owner owner, ICBlePeripheral peripheral, ICDevice device, ICUserInfo userInfo, List<ICUserInfo> userInfoList) {
        this.owner = owner;
        this.peripheral = peripheral;
        this.device = device;
        this.userInfo = userInfo;
        this.userInfoList = userInfoList;
        this.scanInfo = peripheral.getScanInfo();
        this.handler = new Handler(Looper.getMainLooper());
        initWorker();
    }

    private void post(Runnable r) {
        handler.post(() -> {
            if (!over) {
                r.run();
            }
        });
    }

    private boolean live() {
        return peripheral != null && !over;
    }

    public void initWorker() {
    }

    /** Ends the worker: disconnects if connected, else it is over at once. */
    public void stop() {
        bStop = true;
        if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            cancelConnect();
        } else {
            postWorkerOver();
        }
    }

    /** Called by the manager once the worker is over; drops the link. */
    public void dealloc() {
        if (live() && state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            peripheral.disconnect();
        }
        over = true;
        state = ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected;
    }

    // GATT calls, answered through the on* methods.

    public void connect() {
        if (live()) {
            peripheral.connect(link);
        }
    }

    public void cancelConnect() {
        if (live()) {
            peripheral.disconnect();
        }
    }

    public void discoverServices() {
        if (live()) {
            peripheral.discoverServices();
        }
    }

    public void discoverCharacteristics(String serviceUUID) {
        if (live()) {
            peripheral.discoverCharacteristics(serviceUUID);
        }
    }

    public void setNotify(boolean enable, String serviceUUID, String characteristicUUID) {
        if (live()) {
            peripheral.setNotify(enable, serviceUUID, characteristicUUID);
        }
    }

    public void writeData(byte[] data, String serviceUUID, String characteristicUUID, ICBlePWriteDataModel.ICBlePWriteDataType type) {
        if (live()) {
            peripheral.write(data, serviceUUID, characteristicUUID,
                    type == ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    public void readData(String serviceUUID, String characteristicUUID) {
        if (live()) {
            peripheral.read(serviceUUID, characteristicUUID);
        }
    }

    public void requestMtu(int mtu) {
        if (live()) {
            peripheral.requestMtu(mtu);
        }
    }

    /** For broadcast-only scales; the stand-in central has no advertisement listening to stop. */
    public void stopScan() {
    }

    // Reports to the manager.

    public void postWorkerEvent(ICWUploadEvent.ICWUploadEventType type, Object data) {
        if (owner != null && !over) {
            owner.onWorkerEvent(this, type, data);
        }
    }

    public void postWorkerOver() {
        if (owner != null && !over) {
            owner.onWorkerOver(this);
        }
    }

    public void postFeedBackSettingEvent(Integer eventId, ICConstant.ICSettingCallBackCode code) {
        if (owner != null) {
            owner.onSettingFeedback(this, eventId, code);
        }
    }

    // Answers and manager calls; subclasses override what they handle.

    public void onBleStateChange(ICConstant.ICBleState state) {
        postWorkerOver();
    }

    public void onConnectState(ICConstant.ICDeviceConnectState state, Exception error) {
    }

    public void onMtuChanged(Integer mtu, Exception error) {
    }

    public void onDiscoverServices(List<String> serviceUUIDs, Exception error) {
    }

    public void onDiscoverCharacteristics(String serviceUUID, List<ICBleCharacteristicModel> characteristics, Exception error) {
    }

    public void onUpdateNotificationState(String serviceUUID, ICBleCharacteristicModel characteristic, Exception error) {
    }

    public void onWriteResult(String serviceUUID, ICBleCharacteristicModel characteristic, Exception error) {
    }

    public void onUploadData(byte[] data, String serviceUUID, ICBleCharacteristicModel characteristic, Exception error) {
    }

    public void onUpdateUserInfo(ICUserInfo userInfo, ICUserInfo oldUserInfo) {
        this.userInfo = userInfo;
    }

    /** userInfoList is already set when this is called. */
    public void onUpdateUserInfoList(List<ICUserInfo> userList) {
    }

    public void onSettingCmdEvent(Integer cmd, ICSettingPublishEvent.ICSettingPublishCode settingCode, Object data) {
        postFeedBackSettingEvent(cmd, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
    }
}
