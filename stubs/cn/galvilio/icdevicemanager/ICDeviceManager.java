// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import cn.galvilio.icdevicemanager.ble.ICBleCentral;
import cn.galvilio.icdevicemanager.ble.ICBlePeripheral;
import cn.galvilio.icdevicemanager.ble.ICBleScanInfo;
import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icdevicemanager.manager.worker.kitchen.ICKitchenScaleGeneralWorker;
import cn.galvilio.icdevicemanager.manager.worker.scale.ICInbodyH20Worker;
import cn.galvilio.icdevicemanager.manager.worker.scale.ICWeightScaleV3Worker;
import cn.galvilio.icdevicemanager.model.data.ICKitchenScaleData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICScanDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.model.other.ICDeviceManagerConfig;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import cn.galvilio.icdevicemanager.notify.worker.model.upload.ICWUUploadDataExModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Entry point of the SDK: scans, keeps the added devices connected through one worker each
 * (chosen by device type) and passes what the workers report to the delegate, on the main thread.
 */
public class ICDeviceManager {
    public interface ICScanDeviceDelegate {
        void onScanResult(ICScanDeviceInfo deviceInfo);
    }

    private static final long RECONNECT_DELAY_MS = 1000;
    private static ICDeviceManager instance;

    private final ICDeviceManagerSettingManager settingManager = new ICDeviceManagerSettingManager(this);
    private final Map<String, ICDevice> devices = new LinkedHashMap<>();
    private final Map<String, ICBaseWorker> workers = new HashMap<>();
    private final Map<Integer, ICDeviceManagerSettingManager.ICSettingCallback> pendingSettings = new HashMap<>();
    private ICDeviceManagerDelegate delegate;
    private ICScanDeviceDelegate scanDelegate;
    private Context context;
    private boolean initialized;
    private ICUserInfo userInfo = new ICUserInfo();
    private List<ICUserInfo> userList = new ArrayList<>();
    private int lastEventId;

    private final ICBleCentral.Listener centralListener = new ICBleCentral.Listener() {
        @Override
        public void onStateChanged(ICConstant.ICBleState state) {
            main().post(() -> {
                if (delegate != null) {
                    delegate.onBleState(state);
                }
                for (ICBaseWorker w : new ArrayList<>(workers.values())) {
                    w.onBleStateChange(state);
                }
                connectInRange();
            });
        }

        @Override
        public void onPeripheralInRange(ICBlePeripheral peripheral) {
            main().post(() -> {
                reportScan(peripheral);
                connectInRange();
            });
        }
    };

    private final ICBaseWorker.Owner owner = new ICBaseWorker.Owner() {
        @Override
        public void onWorkerEvent(ICBaseWorker worker, ICWUploadEvent.ICWUploadEventType type, Object data) {
            dispatch(worker, type, data);
        }

        @Override
        public void onWorkerOver(ICBaseWorker worker) {
            main().post(() -> {
                String key = key(worker.device.getMacAddr());
                if (workers.get(key) == worker) {
                    workers.remove(key);
                }
                boolean wasConnected = worker.state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected;
                worker.dealloc();
                // A worker ended while connected (e.g. Bluetooth switched off) has not reported it.
                if (wasConnected && delegate != null) {
                    delegate.onDeviceConnectionChanged(worker.device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected);
                }
                main().postDelayed(ICDeviceManager.this::connectInRange, RECONNECT_DELAY_MS);
            });
        }

        @Override
        public void onSettingFeedback(ICBaseWorker worker, Integer eventId, ICConstant.ICSettingCallBackCode code) {
            ICDeviceManagerSettingManager.ICSettingCallback callback = pendingSettings.remove(eventId);
            if (callback != null) {
                callback.onCallBack(code);
            }
        }
    };

    public static synchronized ICDeviceManager shared() {
        if (instance == null) {
            instance = new ICDeviceManager();
        }
        return instance;
    }

    public void setDelegate(ICDeviceManagerDelegate delegate) {
        this.delegate = delegate;
    }

    /** Reports onInitFinish and then the Bluetooth state; devices in range that were added connect. */
    public void initMgrWithConfig(ICDeviceManagerConfig config) {
        if (config == null || config.context == null) {
            main().post(() -> {
                if (delegate != null) {
                    delegate.onInitFinish(false);
                }
            });
            return;
        }
        Context app = config.context.getApplicationContext();
        context = app != null ? app : config.context;
        initialized = true;
        ICBleCentral.setListener(centralListener);
        main().post(() -> {
            if (delegate != null) {
                delegate.onInitFinish(true);
                delegate.onBleState(ICBleCentral.getState());
            }
            connectInRange();
        });
    }

    public boolean isSupportBLE(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public String version() {
        return "1.0.0";
    }

    /** Directory for SDK and app logs; empty before a successful init. */
    public String getLogPath() {
        if (context == null) {
            return "";
        }
        File dir = new File(context.getFilesDir(), "ICDeviceManager/log");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public ICDeviceManagerSettingManager getSettingManager() {
        return settingManager;
    }

    /** Reports every device in range that is not connected, now and as more come in range, until stopScan. */
    public void scanDevice(ICScanDeviceDelegate delegate) {
        if (!initialized) {
            return;
        }
        scanDelegate = delegate;
        main().post(() -> {
            for (ICBlePeripheral p : ICBleCentral.getPeripherals()) {
                reportScan(p);
            }
        });
    }

    public void stopScan() {
        scanDelegate = null;
    }

    public void addDevices(List<ICDevice> list, ICConstant.ICAddDeviceCallBack callBack) {
        for (ICDevice device : list) {
            ICConstant.ICAddDeviceCallBackCode code;
            if (!initialized) {
                code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndSDKNotInit;
            } else if (device == null || device.getMacAddr() == null || device.getMacAddr().isEmpty()) {
                code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndDeviceParamError;
            } else if (devices.containsKey(key(device.getMacAddr()))) {
                code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndExist;
            } else {
                devices.put(key(device.getMacAddr()), device);
                code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess;
            }
            if (callBack != null) {
                callBack.onCallBack(device, code);
            }
        }
        connectInRange();
    }

    /** Forgets the devices; a connected one is disconnected and reported so. */
    public void removeDevices(List<ICDevice> list, ICConstant.ICRemoveDeviceCallBack callBack) {
        for (ICDevice device : list) {
            ICConstant.ICRemoveDeviceCallBackCode code;
            if (!initialized) {
                code = ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndSDKNotInit;
            } else if (device == null || device.getMacAddr() == null) {
                code = ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndDeviceParamError;
            } else if (devices.remove(key(device.getMacAddr())) == null) {
                code = ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndNotExist;
            } else {
                ICBaseWorker worker = workers.get(key(device.getMacAddr()));
                if (worker != null) {
                    worker.stop();
                }
                code = ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeSuccess;
            }
            if (callBack != null) {
                callBack.onCallBack(device, code);
            }
        }
    }

    public void updateUserInfo(ICUserInfo info) {
        if (info == null) {
            return;
        }
        ICUserInfo old = userInfo;
        userInfo = info;
        for (ICBaseWorker w : new ArrayList<>(workers.values())) {
            if (!w.isNotUpdateUserByGlobal) {
                w.onUpdateUserInfo(info, old);
            }
        }
    }

    public void setUserList(List<ICUserInfo> list) {
        userList = list != null ? list : new ArrayList<>();
        for (ICBaseWorker w : new ArrayList<>(workers.values())) {
            w.userInfoList = userList;
            w.onUpdateUserInfoList(userList);
        }
    }

    /**
     * Hands a setting to the device's worker. A worker that gives no feedback while handling it
     * has sent it, which counts as success; feedback coming later is then not reported.
     */
    void sendSetting(ICDevice device, ICSettingPublishEvent.ICSettingPublishCode code, Object data,
                     ICDeviceManagerSettingManager.ICSettingCallback callback) {
        ICConstant.ICSettingCallBackCode result;
        ICBaseWorker worker = device != null && device.getMacAddr() != null ? workers.get(key(device.getMacAddr())) : null;
        if (!initialized) {
            result = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSDKNotInit;
        } else if (device == null || device.getMacAddr() == null || data == null) {
            result = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeInvalidParameter;
        } else if (!devices.containsKey(key(device.getMacAddr()))) {
            result = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeDeviceNotFound;
        } else if (worker == null || worker.state != ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            result = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeDeviceDisConnected;
        } else {
            int eventId = ++lastEventId;
            pendingSettings.put(eventId, callback != null ? callback : c -> { });
            worker.onSettingCmdEvent(eventId, code, data);
            if (pendingSettings.remove(eventId) == null) {
                return;
            }
            result = ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess;
        }
        if (callback != null) {
            callback.onCallBack(result);
        }
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static String key(String mac) {
        return mac.toUpperCase(Locale.ROOT);
    }

    /** Starts a worker for every added device in range that has none. */
    private void connectInRange() {
        if (!initialized) {
            return;
        }
        for (ICBlePeripheral p : ICBleCentral.getPeripherals()) {
            ICBleScanInfo info = p.getScanInfo();
            String key = key(info.macAddr);
            ICDevice device = devices.get(key);
            if (device == null || workers.containsKey(key)) {
                continue;
            }
            ICBaseWorker worker = createWorker(info);
            if (worker == null) {
                ICLoggerHandler.logWarn(info.macAddr, "no worker for device type %s", info.type);
                continue;
            }
            workers.put(key, worker);
            worker.start(owner, p, device, userInfo, userList);
        }
    }

    private static ICBaseWorker createWorker(ICBleScanInfo info) {
        if (info.type == null) {
            return null;
        }
        switch (info.type) {
            case ICDeviceTypeKitchenScale:
                return new ICKitchenScaleGeneralWorker();
            case ICDeviceTypeWeightScale:
            case ICDeviceTypeFatScale:
            case ICDeviceTypeFatScaleWithTemperature:
            case ICDeviceTypeBalance:
                String name = info.broadcastName != null ? info.broadcastName : "";
                return name.contains("H20") || name.contains("H30") ? new ICInbodyH20Worker() : new ICWeightScaleV3Worker();
            default:
                return null;
        }
    }

    private void reportScan(ICBlePeripheral p) {
        ICBleScanInfo info = p.getScanInfo();
        if (scanDelegate == null || workers.containsKey(key(info.macAddr))) {
            return;
        }
        ICScanDeviceInfo result = new ICScanDeviceInfo();
        result.setName(info.broadcastName);
        result.setMacAddr(info.macAddr);
        result.setRssi(info.rssi);
        result.setType(info.type);
        result.setSubType(ICConstant.ICDeviceSubType.ICDeviceSubTypeDefault);
        result.setCommunicationType(info.communication_type);
        result.setServices(info.services);
        scanDelegate.onScanResult(result);
    }

    private void dispatch(ICBaseWorker worker, ICWUploadEvent.ICWUploadEventType type, Object data) {
        ICDevice device = worker.device;
        if (delegate == null) {
            return;
        }
        switch (type) {
            case ICWUploadEventTypeConnected:
                delegate.onDeviceConnectionChanged(device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected);
                break;
            case ICWUploadEventTypeDisConnected:
                delegate.onDeviceConnectionChanged(device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected);
                break;
            case ICWUploadEventTypeUploadDeviceInfo:
                delegate.onReceiveDeviceInfo(device, (ICDeviceInfo) data);
                break;
            case ICWUploadEventTypeUploadHistoryData:
                delegate.onReceiveWeightHistoryData(device, (ICWeightHistoryData) data);
                break;
            case ICWUploadEventTypeUploadDataEx:
                ICWUUploadDataExModel ex = (ICWUUploadDataExModel) data;
                if (ex.model instanceof ICWeightData && (ex.step == ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData
                        || ex.step == ICConstant.ICMeasureStep.ICMeasureStepMeasureOver)) {
                    delegate.onReceiveWeightData(device, (ICWeightData) ex.model);
                }
                delegate.onReceiveMeasureStepData(device, ex.step, ex.model);
                break;
            case ICWUploadEventTypeUploadData:
                dispatchData(device, data);
                break;
        }
    }

    /**
     * UploadData payloads: kitchen data, a kitchen unit code (Integer), or a map whose "type" says
     * what it is (1 weight unit, 11 battery, 250 user list; others go to onReceiveDebugData).
     */
    @SuppressWarnings("unchecked")
    private void dispatchData(ICDevice device, Object data) {
        if (data instanceof ICKitchenScaleData) {
            delegate.onReceiveKitchenScaleData(device, (ICKitchenScaleData) data);
        } else if (data instanceof ICWeightData) {
            delegate.onReceiveWeightData(device, (ICWeightData) data);
        } else if (data instanceof Integer) {
            ICConstant.ICKitchenScaleUnit unit = ICConstant.ICKitchenScaleUnit.value((Integer) data);
            if (unit != null) {
                delegate.onReceiveKitchenScaleUnitChanged(device, unit);
            }
        } else if (data instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) data;
            int type = map.get("type") instanceof Integer ? (Integer) map.get("type") : -1;
            if (type == 1) {
                ICConstant.ICWeightUnit unit = ICConstant.ICWeightUnit.valueOf((Integer) map.get("unit"));
                if (unit != null) {
                    delegate.onReceiveWeightUnitChanged(device, unit);
                }
            } else if (type == 11) {
                delegate.onReceiveBattery(device, (Integer) map.get("battery"), null);
            } else if (type == 250) {
                delegate.onReceiveUserInfoList(device, (List<ICUserInfo>) map.get("users"));
            } else {
                delegate.onReceiveDebugData(device, type, map);
            }
        }
    }
}
