/*
 * Wraps the vendor ICDeviceManager SDK in one process-wide object that sets it up, feeds it user
 * profiles and device lists, and fans its callbacks out to app-level listener lists. Callers get
 * the instance from shared(), call initWithContext once so the SDK has a context and this object
 * as its delegate, then register listeners and add devices. SDK events come back through the
 * ICDeviceManagerDelegate overrides. Most are mapped to WL types or passed through, and then
 * delivered to every registered listener in registration order. Settings commands (scale units,
 * tare) build a bare ICDevice from a MAC address and report results to onCallBack.
 */
package com.lansaza.active.devicemgr;

import android.content.Context;

import cn.galvilio.icdevicemanager.ICDeviceManager;
import cn.galvilio.icdevicemanager.ICDeviceManagerDelegate;
import cn.galvilio.icdevicemanager.ICDeviceManagerSettingManager;
import cn.galvilio.icdevicemanager.model.data.ICCoordData;
import cn.galvilio.icdevicemanager.model.data.ICKitchenScaleData;
import cn.galvilio.icdevicemanager.model.data.ICRulerData;
import cn.galvilio.icdevicemanager.model.data.ICSkipData;
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.model.other.ICDeviceManagerConfig;

import com.lansaza.active.app.utils.GsonUtil;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.bj.util.TimeUtils;
import com.lansaza.active.calc.CalcAge;
import com.lansaza.active.devicemgr.data.WLDMHistoryDelegate;
import com.lansaza.active.devicemgr.data.WLWeightData;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.DeviceInfo;
import com.lansaza.active.mvp.model.entity.User;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

/**
 * Acts both as the SDK's device delegate and as the callback target for settings commands, so one
 * instance receives every SDK event; the private constructor leaves shared() as the only way to
 * get it.
 */
public class WLDeviceMgr implements ICDeviceManagerDelegate, ICDeviceManagerSettingManager.ICSettingCallback {
    /**
     * Filled lazily by getIcDeviceManager or eagerly by initWithContext; both take
     * ICDeviceManager.shared(), so a value set through setIcDeviceManager is replaced when
     * initWithContext runs.
     */
    private ICDeviceManager icDeviceManager = null;

    private static final String TAG = "WLDeviceMgr";
    private Context context = null;
    public static ArrayList<WLDMDevice> addDevices = new ArrayList<>();


    private boolean isInit = false;//是否初始化完成
    private boolean setUint = false;

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    /**
     * Only reachable from shared(), which keeps a single instance and so a single set of listener
     * lists for the whole process.
     */
    private WLDeviceMgr() {

    }

    /**
     * Each listener list below is kept free of duplicates by its add method, and each SDK callback
     * walks its list in insertion order.
     */
    private ArrayList<WLDMDataDelegate> dataDelegates = new ArrayList<>();
    private ArrayList<WLDMKitchenDataDelegate> kitchenDataDelegates = new ArrayList<>();
    private ArrayList<WLDMRulerDataDelegate> rulerData = new ArrayList<>();
    private ArrayList<WLDMInitDelegate> initDelegates = new ArrayList<>(); //初始化
    private ArrayList<WLDMBleStateDelegate> bleStateDelegates = new ArrayList<>(); //蓝牙状态
    private ArrayList<WLDMConnectStateDelegate> connectStateDelegates = new ArrayList<>(); //设备连接状态
    private WLScanDelegate scanDelegate = null;//扫描代理
    private ICConstant.ICBleState bleState = ICConstant.ICBleState.ICBleStatePoweredOff; //当前蓝牙状态

    /**
     * A single slot, unlike the lists: addHistoryDelegate replaces any earlier listener instead of
     * adding another.
     */
    private WLDMHistoryDelegate histroyDelegate = null;  // 历史测量记录
    /**
     * Holds the time value of every history record already forwarded, so a record with a repeated
     * time is not delivered twice; the set is never emptied, so this holds for the life of the
     * instance.
     */
    private HashSet<Integer> times = new HashSet<>();

    /**
     * Volatile so that the unlocked null check in shared() sees a fully built instance published
     * by another thread.
     */
    private static volatile WLDeviceMgr ____gDMG;
    private final static Integer __lock = 1;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static WLDeviceMgr shared() {
        if (____gDMG == null) {
            synchronized (__lock) {
                if (____gDMG == null) {
                    ____gDMG = new WLDeviceMgr();
                }
            }
        }
        return ____gDMG;
    }

    /**
     * Lazy accessor used by most methods here, so device and scan calls work even if
     * initWithContext has not yet stored a manager.
     */
    public ICDeviceManager getIcDeviceManager() {
        if (icDeviceManager == null) {
            icDeviceManager = ICDeviceManager.shared();
        }
        return icDeviceManager;
    }

    public void setIcDeviceManager(ICDeviceManager icDeviceManager) {
        this.icDeviceManager = icDeviceManager;
    }

    //初始化SDK
    public void initWithContext(Context context) {
        // The context must be stored before initSdk runs, because initSdk copies it into the SDK
        // config.
        this.context = context;
        icDeviceManager = ICDeviceManager.shared();
        initSdk();
    }

    /**
     * Overwrites any listener already set; only one history consumer gets records at a time.
     */
    public void addHistoryDelegate(WLDMHistoryDelegate delegate) {
        histroyDelegate = delegate;
    }

    public void removeHistoryDelegate() {
        histroyDelegate = null;
    }

    /**
     * Reads the last state stored by onBleState; until the SDK reports one, the field starts as
     * powered off, so this returns false.
     */
    public boolean isEnableBle() {
        return bleState == ICConstant.ICBleState.ICBleStatePoweredOn;
    }

    public boolean isSupportBLE(Context context) {
        return ICDeviceManager.shared().isSupportBLE(context);
    }

    /**
     * Takes the same lock as shared() and skips the setup when isInit is already true, which only
     * onInitFinish sets.
     */
    private void initSdk() {
        Log.i(TAG, "初始化SDK ");
        synchronized (__lock) {
            if (!isInit) {
                /**
                 * 做SDK初始化,加同步锁,避免页面跳转引起的多次调用,一次即可
                 */
                ICDeviceManagerConfig config = new ICDeviceManagerConfig();

                config.context = context;

                // The delegate is registered before initMgrWithConfig so the onInitFinish and
                // onBleState callbacks that setup produces reach this object.
                icDeviceManager.setDelegate(this);
                icDeviceManager.initMgrWithConfig(config);
            }
        }
    }

    /**
     * Builds the profile for the current user from user and account settings, pushes it to the
     * SDK, then clears the stored "is_need_sync" flag.
     */
    public void updateUserInfo(User user, AccountInfo accountInfo) {
        ICUserInfo icUserInfo = new ICUserInfo();
        // Slot 0 is the fallback; it is used when the stored map is empty, cannot be parsed, or
        // has no entry for this user.
        icUserInfo.userIndex = 0;
        String str = SPUtils.getInstance().getString("sortUserMap");
        if (!StringUtils.isEmpty(str)) {
            HashMap<Long, Integer> hashMap = GsonUtil.jsonToMap(str);
            if (hashMap != null) {
                // The map is keyed by the user's creation time in milliseconds; for example an
                // entry of that time mapped to 2 gives userIndex 2.
                Integer index = hashMap.get(TimeUtils.string2Millis(user.getCreated_at()));
                if (index != null) {
                    icUserInfo.userIndex = index;
                } else {
                    icUserInfo.userIndex = 0;
                }
            }
        }

        ICConstant.ICSexType sexType = ICConstant.ICSexType.ICSexTypeMale;
        // Any nonzero sex code maps to female and zero to male; getSdkUer applies the same rule as
        // a test for zero.
        if (user.getSex() != 0) {
            sexType = ICConstant.ICSexType.ICSexTypeFemal;
        }
        icUserInfo.sex = sexType;

        ICConstant.ICPeopleType peopleType = ICConstant.ICPeopleType.ICPeopleTypeNormal;
        // Any nonzero people type selects the athlete model here, whereas getSdkUer selects it
        // only for exactly 1.
        if (user.getPeople_type() != 0) {
            peopleType = ICConstant.ICPeopleType.ICPeopleTypeSportman;
        }
        icUserInfo.peopleType = peopleType;
        ICConstant.ICBFAType bfaType = ICConstant.ICBFAType.ICBFATypeWLA01;
        // The body-fat algorithm follows the account: 0 gives WLA01 and any other value WLA02,
        // while getSdkUer always uses WLA02.
        if (accountInfo.getBfa_type() != 0) {
            bfaType = ICConstant.ICBFAType.ICBFATypeWLA02;
        }
        icUserInfo.bfaType = bfaType;
        icUserInfo.height = user.getHeight();
        // The SDK's weight field is filled from the user's target weight, not a measured weight;
        // getSdkUer does the same.
        icUserInfo.weight = user.getTarget_weight();
        icUserInfo.age = CalcAge.getAge(user.getBirthday());
        ICConstant.ICRulerUnit rulerUnit = ICConstant.ICRulerUnit.ICRulerUnitCM;//ICRulerUnitCM, 厘米 ICRulerUnitInch, 英尺（英寸）
        // Only code 1 selects inches; every other code, including unknown ones, keeps centimetres.
        if (accountInfo.getRuler_unit() == 1) {
            rulerUnit = ICConstant.ICRulerUnit.ICRulerUnitInch;
        }
        icUserInfo.rulerUnit = rulerUnit;
        icUserInfo.kitchenUnit = ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitG;       //厨房秤单位
        ICConstant.ICWeightUnit waightUnit = ICConstant.ICWeightUnit.ICWeightUnitKg;
        // Codes 0 to 3 map to kg, jin, lb and st; any other code leaves the kg default, so 7 gives
        // kg.
        switch (accountInfo.getWeight_unit()) {
            case 0:
                waightUnit = ICConstant.ICWeightUnit.ICWeightUnitKg;
                break;
            case 1:
                waightUnit = ICConstant.ICWeightUnit.ICWeightUnitJin;
                break;
            case 2:
                waightUnit = ICConstant.ICWeightUnit.ICWeightUnitLb;
                break;
            case 3:
                waightUnit = ICConstant.ICWeightUnit.ICWeightUnitSt;
                break;
        }
        icUserInfo.weightUnit = waightUnit;
        Log.i("wlmgr", icUserInfo.toString());
        ICDeviceManager.shared().updateUserInfo(icUserInfo);
        // The flag is cleared after the SDK call returns, so it marks that the profile was handed
        // over, not that any device applied it.
        SPUtils.getInstance().put("is_need_sync", false);
    }

    /**
     * Wraps one device in a list so single and batch adds share the same path and the same empty
     * check.
     */
    public void addDevice(ICDevice device) {
        List<ICDevice> devices = new ArrayList<>();
        devices.add(device);
        addDevices(devices);
    }

    public void addDevices(List<ICDevice> devices) {
        // A null or empty list returns before the SDK is called, so no add callback fires.
        if (devices == null || devices.size() == 0) {
            return;
        }
        Timber.e("添加设备-- " + devices.size());
        // The per-device callback only logs the MAC address and result code; the outcome is not
        // returned or passed to any listener.
        getIcDeviceManager().addDevices(devices, (device, code) -> {
            if (device != null) {
                Log.i(TAG, "添加设备 " + device.getMacAddr() + " code=" + code);
                Timber.e("添加设备 " + device.getMacAddr() + " code=" + code);
            }
        });
    }

    /**
     * Same single-item wrapping as addDevice, routed through the batch removal.
     */
    public void removeDevice(ICDevice device) {
        List<ICDevice> devices = new ArrayList<>();
        devices.add(device);
        removeDevices(devices);
    }

    public void removeDevices(List<ICDevice> devices) {
        if (devices == null || devices.size() == 0) {
            return;
        }
        // As with adds, the SDK's per-device result is only logged.
        getIcDeviceManager().removeDevices(devices, (device, code) -> {
            Log.i(TAG, "删除设备 " + device.getMacAddr() + " code=" + code);
        });
    }

    /**
     * Adds the listener only if no entry is equal() to it, so registering twice still gives one
     * notification per event.
     */
    public void addKitchenDataDelegate(WLDMKitchenDataDelegate delegate) {
        boolean contain = false;
        for (WLDMKitchenDataDelegate temp : kitchenDataDelegates) {
            if (temp.equals(delegate)) {
                contain = true;
                break;
            }
        }
        if (!contain) {
            kitchenDataDelegates.add(delegate);
        }
    }

    /**
     * Removes one entry equal() to the given listener; a listener that was never added leaves the
     * list unchanged.
     */
    public void removeKitchenDataDelegate(WLDMKitchenDataDelegate delegate) {
        boolean contain = false;
        for (WLDMKitchenDataDelegate temp : kitchenDataDelegates) {
            if (temp.equals(delegate)) {
                contain = true;
                break;
            }
        }
        if (contain) {
            kitchenDataDelegates.remove(delegate);
        }
    }

    /**
     * Weight, body-composition, step and unit events all go to this list.
     */
    public void addDataDelegate(WLDMDataDelegate delegate) {
        boolean contain = false;
        for (WLDMDataDelegate temp : dataDelegates) {
            if (temp.equals(delegate)) {
                contain = true;
                break;
            }
        }
        if (!contain) {
            dataDelegates.add(delegate);
        }
    }

    /**
     * Ruler measurement, ruler unit and measure-mode events go to this list.
     */
    public void addRulerData(WLDMRulerDataDelegate delegate) {
        boolean contain = false;
        for (WLDMRulerDataDelegate temp : rulerData) {
            if (temp.equals(delegate)) {
                contain = true;
                break;
            }
        }
        if (!contain) {
            rulerData.add(delegate);
        }
    }

    public void removeRulerData(WLDMRulerDataDelegate delegate) {
        boolean contain = false;
        for (WLDMRulerDataDelegate temp : rulerData) {
            if (temp.equals(delegate)) {
                contain = true;
                break;
            }
        }
        if (contain) {
            rulerData.remove(delegate);
        }
    }

    public void removeDataDelegate(WLDMDataDelegate delegate) {
        boolean contain = false;
        for (WLDMDataDelegate temp : dataDelegates) {
            if (temp.equals(delegate)) {
                contain = true;
                break;
            }
        }
        if (contain) {
            dataDelegates.remove(delegate);
        }
    }

    /**
     * Receives the mapped On, Off or UnAuth state each time the SDK reports a Bluetooth change.
     */
    public void addBleStateDelegate(WLDMBleStateDelegate delegate) {
        boolean contain = false;
        for (WLDMBleStateDelegate temp : bleStateDelegates) {
            if (temp.equals(delegate)) {
                contain = true;
                break;
            }
        }
        if (!contain) {
            bleStateDelegates.add(delegate);
        }
    }

    public void removeBleStateDelegate(WLDMBleStateDelegate delegate) {
        boolean contain = false;
        for (WLDMBleStateDelegate temp : bleStateDelegates) {
            if (temp.equals(delegate)) {
                contain = true;
                break;
            }
        }
        if (contain) {
            bleStateDelegates.remove(delegate);
        }
    }

    /**
     * Receives a device carrying only its MAC together with the mapped connection state.
     */
    public void addConnectStateDelegate(WLDMConnectStateDelegate delegate) {
        boolean contain = false;
        for (WLDMConnectStateDelegate temp : connectStateDelegates) {
            if (temp.equals(delegate)) {
                contain = true;
                break;
            }
        }
        if (!contain) {
            connectStateDelegates.add(delegate);
        }
    }

    public void removeConnectStateDelegate(WLDMConnectStateDelegate delegate) {
        boolean contain = false;
        for (WLDMConnectStateDelegate temp : connectStateDelegates) {
            if (temp.equals(delegate)) {
                contain = true;
                break;
            }
        }
        if (contain) {
            connectStateDelegates.remove(delegate);
        }
    }

    /**
     * Receives the success flag once the SDK reports that setup has finished.
     */
    public void addInitDelegate(WLDMInitDelegate delegate) {
        boolean contain = false;
        for (WLDMInitDelegate temp : initDelegates) {
            if (temp.equals(delegate)) {
                contain = true;
                break;
            }
        }
        if (!contain) {
            initDelegates.add(delegate);
        }
    }

    public void removeInitDelegate(WLDMInitDelegate delegate) {
        boolean contain = false;
        for (WLDMInitDelegate temp : initDelegates) {
            if (temp.equals(delegate)) {
                contain = true;
                break;
            }
        }
        if (contain) {
            initDelegates.remove(delegate);
        }
    }

    @Override
    public void onInitFinish(boolean bSuccess) {
        // Stores the SDK's result, so a failed setup leaves isInit false and a later initSdk call
        // will try again.
        this.isInit = bSuccess;
        // Goes through shared() and the lazy accessor, which returns the same manager held by this
        // instance.
        String version = WLDeviceMgr.shared().getIcDeviceManager().version();
        Log.i(TAG, "SDK初始化：" + version);
        Timber.e(TAG, "onInitFinish：" + bSuccess);
        //通知上层
        for (WLDMInitDelegate delegate : initDelegates) {
            // Listeners added after this callback has fired do not get the result; they can read
            // isInit instead.
            delegate.onDMInit(bSuccess);
        }
    }

    @Override
    public void onBleState(ICConstant.ICBleState state) {
        // The raw SDK state is stored first so isEnableBle reflects it even when no listener is
        // registered.
        Log.i(TAG, "蓝牙状态" + state.toString());
        //保存当前蓝牙状态
        this.bleState = state;
        //处理蓝牙状态
        WLConstant.WLBleState bleState = WLConstant.WLBleState.UnAuth;
        // Only powered-on and powered-off have their own WL values; every other SDK state is
        // reported as UnAuth.
        if (state == ICConstant.ICBleState.ICBleStatePoweredOn) {
            bleState = WLConstant.WLBleState.On;
        } else if (state == ICConstant.ICBleState.ICBleStatePoweredOff) {
            bleState = WLConstant.WLBleState.Off;
        } else {
            bleState = WLConstant.WLBleState.UnAuth;
        }

        //通知上层
        for (WLDMBleStateDelegate delegate : bleStateDelegates) {
            delegate.onDMBleState(bleState);
        }
    }

    /**
     * Debug, RSSI, node, device-info and similar empty overrides below accept the SDK event and
     * deliver nothing to listeners.
     */
    @Override
    public void onReceiveDebugData(ICDevice device, int type, Object data) {

    }

    @Override
    public void onDeviceConnectionChanged(ICDevice device, ICConstant.ICDeviceConnectState state) {
        Log.i(TAG, "设备 " + device.getMacAddr() + " 状态: " + state);

        //处理状态
        WLConstant.WLConnectState wlState = WLConstant.WLConnectState.Disconnected;
        if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            wlState = WLConstant.WLConnectState.Connnected;
        }

        // A fresh WLDMDevice is built per event with only the MAC set, so listeners should match
        // devices by MAC, not by identity.
        WLDMDevice wlDevice = new WLDMDevice();
        wlDevice.setMac(device.getMacAddr());

        //通知上层
        for (WLDMConnectStateDelegate delegate : connectStateDelegates) {
            delegate.onDMConnectState(wlDevice, wlState);
        }
    }

    @Override
    public void onReceiveWeightData(ICDevice device, ICWeightData data) {
        Log.i(TAG, "设备 " + device.getMacAddr() + " 收到体重数据: " + data.weight_kg + " 阻抗" + data.imp + "  是否稳定:" + data.isStabilized);

        WLDMDevice wlDevice = new WLDMDevice();
        wlDevice.setMac(device.getMacAddr());

        // Copies the SDK reading field by field into the app's own WLWeightData type, so weight
        // listeners receive that type rather than ICWeightData.
        WLWeightData wlData = new WLWeightData();
        wlData.bmi = data.bmi;
        wlData.data_calc_type = data.data_calc_type;
        wlData.bmr = data.bmr;
        wlData.bodyFatPercent = data.bodyFatPercent;
        wlData.boneMass = data.boneMass;
        wlData.imp = data.imp;
        wlData.moisturePercent = data.moisturePercent;
        wlData.musclePercent = data.musclePercent;
        wlData.physicalAge = data.physicalAge;
        wlData.proteinPercent = data.proteinPercent;
        wlData.subcutaneousFatPercent = data.subcutaneousFatPercent;
        wlData.visceralFat = data.visceralFat;
        wlData.weight_kg = data.weight_kg;
        wlData.weight_lb = data.weight_lb;
        wlData.weight_g = data.weight_g;
        wlData.smPercent = data.smPercent;
        wlData.kg_scale_division = data.kg_scale_division;
        wlData.lb_scale_division = data.lb_scale_division;
        wlData.temperature = data.temperature;
        wlData.time = data.time;
        // The stability flag is copied as well, so listeners get both unstable and stable readings
        // and must check it themselves.
        wlData.isStabilized = data.isStabilized;


        //通知上层
        for (WLDMDataDelegate delegate : dataDelegates) {
            delegate.onReceiveWeightData(wlDevice, wlData);
        }
    }

    @Override
    public void onReceiveRSSI(ICDevice device, int i) {

    }

    @Override
    public void onNodeConnectionChanged(ICDevice device, int i, ICConstant.ICDeviceConnectState icDeviceConnectState) {

    }

    @Override
    public void onReceiveDeviceInfo(ICDevice icDevice, ICDeviceInfo icDeviceInfo) {

    }

    @Override
    public void onReceiveKitchenScaleData(ICDevice device, ICKitchenScaleData data) {
        // Kitchen-scale readings and unit changes are passed through with the SDK's own objects,
        // without mapping.
        for (WLDMKitchenDataDelegate delegate : kitchenDataDelegates) {
            delegate.onReceiveKitchenScaleData(device, data);
        }
    }

    @Override
    public void onReceiveKitchenScaleUnitChanged(ICDevice device, ICConstant.ICKitchenScaleUnit unit) {
        for (WLDMKitchenDataDelegate delegate : kitchenDataDelegates) {
            delegate.onReceiveKitchenScaleUnitChanged(device, unit);
        }

    }

    @Override
    public void onReceiveRulerData(ICDevice device, ICRulerData data) {
        // Ruler readings are passed through unchanged to every ruler listener.
        for (WLDMRulerDataDelegate delegate : rulerData) {
            delegate.onReceiveRulerData(device, data);
        }
    }

    @Override
    public void onReceiveRulerHistoryData(ICDevice icDevice, ICRulerData icRulerData) {

    }

    @Override
    public void onReceiveCoordData(ICDevice icDevice, ICCoordData icCoordData) {

    }

    @Override
    public void onReceiveWeightCenterData(ICDevice icDevice, ICWeightCenterData icWeightCenterData) {
        // Centre-of-weight data goes to the same listeners as weight data, using the SDK's type.
        for (WLDMDataDelegate delegate : dataDelegates) {
            delegate.onReceiveWeightCenterData(icDevice, icWeightCenterData);
        }
    }

    @Override
    public void onReceiveConfigWifiResult(ICDevice icDevice, ICConstant.ICConfigWifiState icConfigWifiState) {

    }

    @Override
    public void onReceiveWeightUnitChanged(ICDevice icDevice, ICConstant.ICWeightUnit icWeightUnit) {
        // The null check only protects the log line; a null unit is still passed to listeners.
        if (icWeightUnit != null) {
            Log.i(TAG, icWeightUnit.getValue() + "  onReceiveWeightUnitChanged  ");
        }
        for (WLDMDataDelegate delegate : dataDelegates) {
            // When the stored language is "ko" the method returns on the first pass of the loop,
            // so no weight listener is told of the unit change.
            if ("ko".equals(SPUtils.getInstance().getString("language"))) {
                return;
            }
            delegate.onReceiveUnit(icDevice, icWeightUnit);
        }
    }

    @Override
    public void onReceiveRulerUnitChanged(ICDevice icDevice, ICConstant.ICRulerUnit unit) {
        Log.i(TAG, "收到围度单位变化-->" + icDevice.getMacAddr() + " ->" + unit);
        // The language is read once here; when it is "ko" the loop returns before any ruler
        // listener is notified.
        String language = SPUtils.getInstance().getString("language");
        for (WLDMRulerDataDelegate delegate : rulerData) {
            if ("ko".equals(language)) {
                return;
            }
            delegate.onReceiveRulerUnitChanged(icDevice, unit);
        }
    }

    @Override
    public void onReceiveBattery(ICDevice icDevice, int i, Object o) {

    }

    @Override
    public void onReceiveHR(ICDevice icDevice, int i) {

    }

    @Override
    public void onReceiveUpgradePercent(ICDevice icDevice, ICConstant.ICUpgradeStatus icUpgradeStatus, int i) {

    }

    @Override
    public void onReceiveWeightHistoryData(ICDevice icDevice, ICWeightHistoryData data) {
        // History records are filtered by time and weight before the single history listener gets
        // them.
        Log.i(TAG, "  onReceiveWeightHistoryData 设备 " + icDevice.macAddr + " kg:" + data.weight_kg);
        Timber.e(TAG + "  onReceiveWeightHistoryData 设备 " + icDevice.macAddr + " kg:" + data.weight_kg + "时间 " + data.time + " 心率" + data.hr);

        // SDK times are compared in seconds, so the current time in milliseconds is divided by
        // 1000.
        long curTime = System.currentTimeMillis() / 1000;
        // Drops records more than an hour ahead; the check at the end of this sequence also drops
        // anything later than now, so for example with curTime 1000 a record at 1001 is dropped.
        if (data.getTime() > curTime + 3600) {
            return;
        }

        // 过早的时间戳视为无效
        if (data.getTime() < 1483200000) {
            return;
        }

        // Any record stamped after the current second is dropped.
        if (data.getTime() > curTime) {
            return;
        }

        // The record is forwarded only when a listener exists, the weight is above 0.01 kg and its
        // time has not been seen; the time is recorded only when the record is forwarded, so
        // records dropped earlier can still arrive later.
        if (histroyDelegate != null && data.weight_kg > 0.01 && !times.contains(data.time)) {
            times.add(data.time);
            histroyDelegate.onRecHistoryData(icDevice, data);
        }
    }

    @Override
    public void onReceiveHistorySkipData(ICDevice icDevice, ICSkipData icSkipData) {

    }

    @Override
    public void onReceiveSkipData(ICDevice icDevice, ICSkipData icSkipData) {

    }

    @Override
    public void onReceiveDeviceLightSetting(ICDevice icDevice, Object o) {

    }

    @Override
    public void onReceiveUserInfo(ICDevice icDevice, ICUserInfo icUserInfo) {

    }

    @Override
    public void onReceiveUserInfoList(ICDevice icDevice, List<ICUserInfo> list) {

    }

    @Override
    public void onReceiveRulerMeasureModeChanged(ICDevice device, ICConstant.ICRulerMeasureMode measureMode) {
        // Measure-mode changes from a ruler go to every ruler listener.
        for (WLDMRulerDataDelegate delegate : rulerData) {
            delegate.onReceiveRulerMeasureModeChanged(device, measureMode);
        }
    }

    @Override
    public void onReceiveMeasureStepData(ICDevice device, ICConstant.ICMeasureStep step, Object stepData) {
        // Each step of a multi-step measurement is passed through, with the step kind and its
        // payload as the SDK gives them.
        for (WLDMDataDelegate delegate : dataDelegates) {
            delegate.onReceiveStepData(device, step, stepData);
        }
    }

    // 开始扫描
    public void startScan(WLScanDelegate delegate) {
        // The name map is read from preferences only on the first scan and kept afterwards, so
        // later changes to the stored map are not seen until the process restarts.
        if (configMap == null) {
            configMap = GsonUtil.jsonToStrMap(SPUtils.getInstance().getString("configMap"));
        }
        // A new scan replaces the previous listener; stopScan relies on this field being set.
        scanDelegate = delegate;
        Timber.e("开始扫描");
        Log.i(TAG, "开始扫描");
        getIcDeviceManager().scanDevice(scanInfo -> {
            Timber.e("-扫描到" + scanInfo.getMacAddr() + " 类型 " + scanInfo.getType() + " name " + scanInfo.getName());
            DeviceInfo deviceInfo = new DeviceInfo();
            // A blank advertised name falls back to "galvilio" before the config lookup below.
            if (StringUtils.isEmpty(scanInfo.getName())) {
                deviceInfo.setName("galvilio");
            } else {
                deviceInfo.setName(scanInfo.getName());
            }

            // A configured display name overrides both the advertised name and the "galvilio"
            // fallback; a blank advertised name is looked up as it stands, so it only maps if the
            // config holds that exact key.
            if (configMap != null && configMap.keySet().contains(scanInfo.getName())) {
                deviceInfo.setName(configMap.get(scanInfo.getName()));
            }

            Log.i(TAG, "-扫描到" + scanInfo.getMacAddr() + " 类型 " + scanInfo.getType());
            deviceInfo.setMac(scanInfo.getMacAddr());
            deviceInfo.setRssi(scanInfo.getRssi());
            // Connect-type and unlisted types map to 1, broadcast to 0.
            switch (scanInfo.getCommunicationType()) {
                case ICDeviceCommunicationTypeConnect:
                    deviceInfo.setCommunication_type(1);
                    break;
                case ICDeviceCommunicationTypeBroadcast:
                    deviceInfo.setCommunication_type(0);
                    break;
                default:
                    deviceInfo.setCommunication_type(1);
                    break;
            }
            // Each known SDK type gets a fixed numeric code, for example a fat scale gives 2;
            // types not listed leave device_type unset.
            switch (scanInfo.getType()) {
                case ICDeviceTypeUnKnown:
                    deviceInfo.setDevice_type(7);
                    break;
                case ICDeviceTypeWeightScale:
                    deviceInfo.setDevice_type(0);
                    break;
                case ICDeviceTypeFatScale:
                    deviceInfo.setDevice_type(2);
                    break;
                case ICDeviceTypeFatScaleWithTemperature:
                    deviceInfo.setDevice_type(3);
                    break;
                case ICDeviceTypeKitchenScale:
                    deviceInfo.setDevice_type(11);
                    break;
                case ICDeviceTypeRuler:
                    deviceInfo.setDevice_type(4);
                    break;
                case ICDeviceTypeBalance:
                    deviceInfo.setDevice_type(5);
                    break;
            }
            Log.e(TAG, scanInfo.getMacAddr());
            // Only kitchen scales reach the scan listener; every other scanned type is built,
            // logged and then dropped.
            if (scanDelegate != null && scanInfo.getType() == ICConstant.ICDeviceType.ICDeviceTypeKitchenScale) {
                scanDelegate.onScanResult(deviceInfo);
            }
        });
    }

    //停止扫描
    public void stopScan() {
        Timber.e("停止扫描");
        Log.i(TAG, "stopLeScan: 停止扫描");
        // Without a scan listener the method returns before calling the SDK, so a scan started
        // with a null listener is not stopped here.
        if (scanDelegate == null) {
            return;
        }
        getIcDeviceManager().stopScan();
        // Clearing the listener makes a second stopScan a no-op.
        scanDelegate = null;
    }

    /**
     * Maps advertised device names to display names; it stays null until the first startScan.
     */
    private HashMap<String, String> configMap;

    /**
     * Sends a unit change to the scale with this MAC, using the same 0 to 3 codes as the account
     * weight unit; the reply goes to onCallBack.
     */
    public void setWeightUint(String mac, int unit) {
        Log.i("setWeightUint", "setWeightUint");
        // The SDK device is rebuilt from the MAC alone, so the command depends only on the address
        // matching an added device.
        ICDevice device = new ICDevice();
        device.setMacAddr(mac);
        switch (unit) {
            case 0:
                Log.i("AicareBleConfig", "设置单位kg");
                shared().getIcDeviceManager().getSettingManager().setScaleUnit(device, ICConstant.ICWeightUnit.ICWeightUnitKg, this);
                break;
            case 1:
                Log.i("AicareBleConfig", "设置单位jin");
                shared().getIcDeviceManager().getSettingManager().setScaleUnit(device, ICConstant.ICWeightUnit.ICWeightUnitJin, this);
                break;
            case 2:
                Log.i("AicareBleConfig", "设置单位lb");
                shared().getIcDeviceManager().getSettingManager().setScaleUnit(device, ICConstant.ICWeightUnit.ICWeightUnitLb, this);
                break;
            case 3:
                Log.i("AicareBleConfig", "设置单位st");
                shared().getIcDeviceManager().getSettingManager().setScaleUnit(device, ICConstant.ICWeightUnit.ICWeightUnitSt, this);
                break;
            // Codes outside 0 to 3 fall back to kilograms instead of being ignored.
            default:
                shared().getIcDeviceManager().getSettingManager().setScaleUnit(device, ICConstant.ICWeightUnit.ICWeightUnitKg, this);
                break;
        }
    }

    /**
     * Sends a kitchen-scale unit change with the reply going to onCallBack; the codes are 0 g, 1
     * ml, 2 lb, 3 oz, 5 ml milk, 6 fl oz water and 7 fl oz milk.
     */
    public void setKitchenScaleUnit(String mac, int unit) {
        Log.i("setWeightUint", "setWeightUint");
        ICDevice device = new ICDevice();
        device.setMacAddr(mac);

        // Any code not listed, such as 4, matches no case and sends no command.
        switch (unit) {
            case 0:
                Log.i("setKitchenScaleUnit", "设置单位g");
                shared().getIcDeviceManager().getSettingManager().setKitchenScaleUnit(device, ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitG, this);
                break;

            case 1:
                Log.i("setKitchenScaleUnit", "设置单位ml");
                shared().getIcDeviceManager().getSettingManager().setKitchenScaleUnit(device, ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitMl, this);
                break;


            case 2:
                Log.i("setKitchenScaleUnit", "设置单位lb");
                shared().getIcDeviceManager().getSettingManager().setKitchenScaleUnit(device, ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitLb, this);
                break;

            case 3:
                Log.i("setKitchenScaleUnit", "设置单位oz");
                shared().getIcDeviceManager().getSettingManager().setKitchenScaleUnit(device, ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitOz, this);

                break;
            case 5:

                Log.i("setKitchenScaleUnit", "设置单位ml milk");
                shared().getIcDeviceManager().getSettingManager().setKitchenScaleUnit(device, ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitMlMilk, this);
                break;

            case 6:
                Log.i("setKitchenScaleUnit", "设置单位floz");
                shared().getIcDeviceManager().getSettingManager().setKitchenScaleUnit(device, ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitFlOzWater, this);
                break;

            case 7:
                Log.i("setKitchenScaleUnit", "设置单位floz milk");
                shared().getIcDeviceManager().getSettingManager().setKitchenScaleUnit(device, ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitFlOzMilk, this);
                break;
        }
    }

    /**
     * Asks the kitchen scale with this MAC to delete its stored tare weight; the result comes back
     * through onCallBack.
     */
    public void delKitchenWeigh(String mac) {
        ICDevice device = new ICDevice();
        device.setMacAddr(mac);
        shared().getIcDeviceManager().getSettingManager().deleteTareWeight(device, this);

    }

    /**
     * Every settings command here passes this object as callback, so all their result codes end up
     * only in this log.
     */
    @Override
    public void onCallBack(ICConstant.ICSettingCallBackCode i) {
        Log.i("更新", i.toString());
    }

    /**
     * Users passed to the SDK by the last setUserList call, in the same order as their SDK
     * indexes.
     */
    private List<User> mSdkCacheList;

    public List<User> getmSdkCacheList() {
        return mSdkCacheList;
    }

    public void setmSdkCacheList(List<User> mSdkCacheList) {
        this.mSdkCacheList = mSdkCacheList;
    }

    /**
     * Replaces the SDK's user list with every user of the account, in the order the database load
     * returns them, and rebuilds the cache to match.
     */
    public void setUserList(AccountInfo accountInfo) {
        ICDeviceManager mgr = WLDeviceMgr.shared().getIcDeviceManager();
        List<User> userList = GreenDaoManager.loadAccountUserListAse(accountInfo.getUid());
        mSdkCacheList = new ArrayList<>();
        List<ICUserInfo> sdkUserList = new ArrayList<>();
        // SDK indexes start at 1 and rise with the list position, so with three users the SDK gets
        // indexes 1, 2 and 3, and index k matches cache entry k - 1.
        int index = 1;
        for (int i = 0; i < userList.size(); i++, index++) {
            User aicareUserInfo = userList.get(i);
            sdkUserList.add(getSdkUer(aicareUserInfo, accountInfo, index));
            // The cache is filled in the same loop as the SDK list, keeping both in step entry for
            // entry.
            mSdkCacheList.add(userList.get(i));//sdk绑定过的用户缓存
        }
        // The list is handed over only after all profiles are built, so an empty account sends an
        // empty list.
        mgr.setUserList(sdkUserList);
    }


    /**
     * 获取sdk的人员信息
     *
     * @param aicareUserInfo
     * @param accountInfo
     * @param index
     * @return
     */
    private ICUserInfo getSdkUer(User aicareUserInfo, AccountInfo accountInfo, int index) {

        // Builds one SDK profile for list-based user registration; unlike updateUserInfo the index
        // is the given position rather than a stored mapping.
        ICUserInfo icUserInfo = new ICUserInfo();
        icUserInfo.userIndex = index;
        // Defaults to female and switches to male only for sex code 0, giving the same result as
        // updateUserInfo for every code.
        ICConstant.ICSexType sexType = ICConstant.ICSexType.ICSexTypeFemal;
        if (aicareUserInfo.getSex() == 0) {
            sexType = ICConstant.ICSexType.ICSexTypeMale;
        }
        icUserInfo.sex = sexType;
        ICConstant.ICPeopleType peopleType = ICConstant.ICPeopleType.ICPeopleTypeNormal;
        if (aicareUserInfo.getPeople_type() == 1) {
            //人員 - 普通人0 運動員1
            peopleType = ICConstant.ICPeopleType.ICPeopleTypeSportman;
        }
        icUserInfo.peopleType = peopleType;

        // Always WLA02 here, whatever bfa_type the account holds.
        icUserInfo.bfaType = ICConstant.ICBFAType.ICBFATypeWLA02;
        icUserInfo.height = aicareUserInfo.getHeight();
        // As in updateUserInfo, the SDK weight comes from the target weight.
        icUserInfo.weight = aicareUserInfo.getTarget_weight();//target_weight
        icUserInfo.age = CalcAge.getAge(aicareUserInfo.getBirthday());

        // Only ruler code 1 gives inches; any other value keeps centimetres.
        icUserInfo.rulerUnit = ICConstant.ICRulerUnit.ICRulerUnitCM;
        if (accountInfo.getRuler_unit() == 1) {
            icUserInfo.rulerUnit = ICConstant.ICRulerUnit.ICRulerUnitInch;
        }
        icUserInfo.kitchenUnit = ICConstant.ICKitchenScaleUnit.ICKitchenScaleUnitG;

        // Unknown codes leave weightUnit at whatever ICUserInfo starts with.
        switch (accountInfo.getWeight_unit()) {
            case 0:
                icUserInfo.weightUnit = ICConstant.ICWeightUnit.ICWeightUnitKg;
                break;
            case 1:
                icUserInfo.weightUnit = ICConstant.ICWeightUnit.ICWeightUnitJin;
                break;
            case 2:
                icUserInfo.weightUnit = ICConstant.ICWeightUnit.ICWeightUnitLb;
                break;
            case 3:
                icUserInfo.weightUnit = ICConstant.ICWeightUnit.ICWeightUnitSt;
                break;
        }
        return icUserInfo;
    }
}
