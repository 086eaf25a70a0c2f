/*
 * Takes an Activity through each blocker to a device connection, one at a time and always in this
 * order: location permission, nearby-device permission, location switch, then Bluetooth switch.
 * requestConnectPermissions stores the caller's name and listener and runs the check. Each blocker
 * starts a system prompt and returns. The owning Activity must forward onRequestPermissionsResult,
 * onActivityResult and onRestart here so the check runs again after the user answers. When nothing
 * blocks, onGranter fires and the stored request is cleared.
 */
package com.lansaza.active.app.base.page;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.lansaza.active.MainApplication;
import com.lansaza.active.app.utils.GpsUtils;
import com.lansaza.active.devicemgr.WLDeviceMgr;
import com.lansaza.active.util.permisson.ICAPermissionControl;

public class RequestPermissionManager2 {


    /**
     * Result codes of checkConnectPermission: 200 means nothing blocks, and each negative value
     * names the first check that failed.
     */
    public static final int YOU_CAN_CONNECT = 200;
    public static final int NO_LOCATION_PERMISSION = -2;
    public static final int NO_BLUETOOTH_OPEN = -3;
    public static final int NO_GPS_OPEN = -4;
    public static final int NO_BLUETOOTH_PERMISSION = -5;


    private Activity activity;
    /**
     * 蓝牙开关帮助码
     */
    private static final int REQUEST_OPEN_BLUETOOTH = 0x29A;
    /**
     * Set only while the Bluetooth enable dialog from openBluetooth is pending; onActivityResult
     * reads it and then always resets it.
     */
    private boolean isRequestOpenBluetooth = false;

    /**
     * 定位开关帮助码
     */
    private boolean isRequestOpenGPS = false;

    /**
     * 周边设备权限帮助码
     */
    private static final int REQUEST_PERMISSION_NEARBY = 889;
    private boolean isRequestNearbyPermission = false;

    /**
     * 定位权限帮助码
     */
    private static final int REQUEST_PERMISSION_LOCATION = 888;
    /**
     * Set when a fast location denial sends the user to the app's permission settings (the nearby
     * flag works the same way); onRestart re-checks it on return.
     */
    private boolean isRequestLocationPermission = false;

    /**
     * 发起连接请求时间
     */
    private long timeRequestPermission = 0;

    /**
     * Simple class name of the Activity that made the request. isRequestActivity compares it with
     * the current Activity, and clearRequest nulls it so later callbacks are ignored.
     */
    private String strRequestActivityName;
    private OnRequestConnectPermissionListener onRequestConnectPermissionListener;

    /**
     * Acts only while a request is pending for this Activity. Any result other than an accepted
     * Bluetooth enable request, including an unrelated request code, drops the pending request.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        if (!isRequestActivity())
            return;

        if (requestCode == REQUEST_OPEN_BLUETOOTH
                && resultCode == Activity.RESULT_OK
                && isRequestOpenBluetooth) {
            requestConnectPermissionsInside();
        } else {
            clearRequest();
        }
        isRequestOpenBluetooth = false;
    }

    /**
     * A granted first result re-runs the whole check, since later blockers may remain. A refusal
     * or empty result arriving under 200 ms after the request opens the app's permission settings
     * and sets the matching flag for onRestart. A slower refusal leaves the request pending. Only
     * grantResults[0] is read.
     */
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_LOCATION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestConnectPermissionsInside();
            } else if (System.currentTimeMillis() - timeRequestPermission < 200) {
                isRequestLocationPermission = true;
                openAppPermissionSetting();
            }
        } else if (requestCode == REQUEST_PERMISSION_NEARBY) {
            // 周边设备通讯
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestConnectPermissionsInside();
            } else if (System.currentTimeMillis() - timeRequestPermission < 200) {
                isRequestNearbyPermission = true;
                openAppPermissionSetting();
            }
        }
    }

    /**
     * Each set flag is re-checked, then either re-runs the full check or drops the request, and is
     * reset. For example, coming back with the location switch still off clears the listener
     * without calling it.
     */
    public void onRestart() {
        if (!isRequestActivity())
            return;

        if (isRequestOpenGPS) {
            if (checkOpenGps()) {
                requestConnectPermissionsInside();
            } else {
                clearRequest();
            }
            isRequestOpenGPS = false;
        }
        if (isRequestLocationPermission) {
            if (checkLocationPermission()) {
                requestConnectPermissionsInside();
            } else {
                clearRequest();
            }
            isRequestLocationPermission = false;
        }
        if (isRequestNearbyPermission) {
            if (checkBluePermission()) {
                requestConnectPermissionsInside();
            } else {
                clearRequest();
            }
            isRequestNearbyPermission = false;
        }
    }

    public interface OnRequestConnectPermissionListener {
        void onGranter();
    }

    public RequestPermissionManager2(Activity activity) {
        this.activity = activity;
    }

    public void requestConnectPermissions(
            String strRequestActivityName,
            OnRequestConnectPermissionListener onRequestConnectPermissionListener) {
        this.strRequestActivityName = strRequestActivityName;
        this.onRequestConnectPermissionListener = onRequestConnectPermissionListener;

        requestConnectPermissionsInside();

    }

    /**
     * Acts on the first blocker only, so there is one prompt per pass. Permission requests return
     * before initSdk, so initWithContext runs on every pass that gets past both permissions,
     * matching isCanInitSdk. Example on API 31 with nearby permission granted and the location
     * switch needed but off: the code is NO_GPS_OPEN, so initSdk runs, the GPS settings open, and
     * onRestart resumes.
     */
    private void requestConnectPermissionsInside() {
        int isYouCanConnect = checkConnectPermission();
        if (isYouCanConnect == NO_LOCATION_PERMISSION) {
            ActivityCompat.requestPermissions(activity,
                    ICAPermissionControl.getPermissionLocation(),
                    REQUEST_PERMISSION_LOCATION);
            // Stamped right after the request so onRequestPermissionsResult can measure how fast
            // the answer came.
            timeRequestPermission = System.currentTimeMillis();
            return;
        }
        if (isYouCanConnect == NO_BLUETOOTH_PERMISSION) {
            ActivityCompat.requestPermissions(activity,
                    ICAPermissionControl.getPermissionNearby(),
                    REQUEST_PERMISSION_NEARBY);
            timeRequestPermission = System.currentTimeMillis();
            return;
        }

        initSdk();

        if (isYouCanConnect == NO_GPS_OPEN) {
            openGpsSwitchSetting();
            isRequestOpenGPS = true;
            return;
        }
        if (isYouCanConnect == NO_BLUETOOTH_OPEN) {
            openBluetooth();
            return;
        }

        if (onRequestConnectPermissionListener != null) {
            onRequestConnectPermissionListener.onGranter();
        }

        // Clearing after the callback lets the listener fire at most once per stored request.
        clearRequest();
    }

    public void initSdk() {
        //快速设置BleSDK初始化
        WLDeviceMgr.shared().initWithContext(MainApplication.getContext());
    }

    /**
     * Checks run in a fixed order and the first failure wins, so missing location permission hides
     * a disabled Bluetooth switch.
     */
    public int checkConnectPermission() {
        if (!checkLocationPermission()) {
            return NO_LOCATION_PERMISSION;
        }
        if (!checkBluePermission()) {
            return NO_BLUETOOTH_PERMISSION;
        }
        if (!checkOpenGps()) {
            return NO_GPS_OPEN;
        }
        if (!isBleEnabled()) {
            return NO_BLUETOOTH_OPEN;
        }
        return YOU_CAN_CONNECT;
    }

    public boolean checkOpenGps() {
        return !GpsUtils.needOpenGps() || GpsUtils.isOPen(activity);
    }

    /**
     * Location permission is checked only on API 23 to 30; below 23 and from 31 it counts as
     * granted.
     */
    public boolean checkLocationPermission() {
        return android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || android.os.Build.VERSION.SDK_INT >= 31
                || ICAPermissionControl.checkPermission(activity,
                "FUNCTION_LOCATION");
    }

    /**
     * Nearby-device permission is checked only from API 31; earlier versions always pass.
     */
    public boolean checkBluePermission() {
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            return ICAPermissionControl.checkPermission(activity,
                    "FUNCTION_NEARBY");
        }
        return true;
    }

    private void openBluetooth() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(intent, REQUEST_OPEN_BLUETOOTH);
        isRequestOpenBluetooth = true;
    }


    /**
     * No Bluetooth adapter counts as disabled.
     */
    public boolean isBleEnabled() {
        BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        return (null != bluetoothAdapter) && bluetoothAdapter.isEnabled();
    }

    private void openAppPermissionSetting() {
        ICACommonActivityJump.openAppPermissionSetting(activity);
    }

    private void openGpsSwitchSetting() {
        ICACommonActivityJump.openGpsSwitchSetting(activity);
    }

    private void clearRequest() {
        onRequestConnectPermissionListener = null;
        strRequestActivityName = null;
    }

    /**
     * False once clearRequest has run, because the stored name is then null.
     */
    private boolean isRequestActivity() {
        return !TextUtils.isEmpty(strRequestActivityName)
                && strRequestActivityName.equals(activity.getClass()
                .getSimpleName());
    }

    /**
     * True for every code except the two permission failures, the same point where
     * requestConnectPermissionsInside calls initSdk.
     */
    public boolean isCanInitSdk(int isYouCanConnect) {
        return !(isYouCanConnect == NO_LOCATION_PERMISSION || isYouCanConnect == NO_BLUETOOTH_PERMISSION);
    }


}
