/*
 * Walks the path from missing permissions to a started SDK. With Bluetooth reported off and no
 * nearby permissions granted, login leaves the SDK uninitialised, checkConnectPermission returns
 * -5 and Home shows the nearby-devices banner. Tapping the banner opens the conditions screen,
 * whose button requests BLUETOOTH_CONNECT and BLUETOOTH_SCAN. Granting them starts the SDK and
 * raises the Bluetooth enable request. Once the adapter and the SDK state are on, a RESULT_OK from
 * that request closes the screen, the check returns 200 and the banner hides.
 */
package com.lansaza.active.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.view.View;

import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.devicemgr.WLDeviceMgr;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.permission.ICAPermissionConnectConditionActivity;

import cn.galvilio.icdevicemanager.ble.ICBleCentral;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Without the nearby permission the SDK waits; Home's banner leads through the conditions screen. */
@RunWith(RobolectricTestRunner.class)
public class ConnectConditionsTest {

    @Test
    public void bannerOpensConditionsScreenWhichGetsPermissionAndBluetoothThenSdkStarts() {
        // The SDK's Bluetooth state is set on its own, apart from the adapter; both are switched
        // on together before the prompt result comes back.
        ICBleCentral.setState(ICConstant.ICBleState.ICBleStatePoweredOff);
        MainActivity main = TestSupport.loggedIn("conditions@example.com", Ble.PASSWORD);
        View root = main.getWindow().getDecorView();

        // With neither the permissions nor Bluetooth on, the check gives -5 and the manager has
        // not been initialised.
        assertEquals(-5, main.checkConnectPermission());
        assertFalse(WLDeviceMgr.shared().isInit());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_permission_state).getVisibility());
        assertEquals("Nearby devices", Ble.text(root, R.id.tv_center));

        TestSupport.click(root.findViewById(R.id.ll_permission_state));
        ICAPermissionConnectConditionActivity cond = TestSupport.next(ICAPermissionConnectConditionActivity.class);
        View condRoot = cond.getWindow().getDecorView();
        // Android 12 and later: the nearby-devices and Bluetooth rows, no location rows.
        assertEquals(View.VISIBLE, condRoot.findViewById(R.id.ll_permission_nearby).getVisibility());
        assertEquals(View.GONE, condRoot.findViewById(R.id.ll_permission_location).getVisibility());
        // Both rows start as Off, since nothing has been granted or enabled yet.
        assertEquals("Off", Ble.text(condRoot, R.id.tv_permission_nearby_status));
        assertEquals("Off", Ble.text(condRoot, R.id.tv_switch_bluetooth_status));

        TestSupport.click(condRoot.findViewById(R.id.bt_open));
        // The last permission request holds both permissions, in this order; the assertion
        // compares the arrays in order.
        ShadowActivity.PermissionsRequest request = shadowOf(cond).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN},
                request.requestedPermissions);
        // The permissions are granted on the application shadow and the result callback is called
        // by hand. Both steps are needed for the screen to see them as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        cond.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestSupport.idle(300);
        // With the permissions held the SDK starts, and Bluetooth is asked for next.
        assertTrue(WLDeviceMgr.shared().isInit());
        // The next activity started for a result must be the system prompt to enable Bluetooth.
        ShadowActivity.IntentForResult enable = shadowOf(cond).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());

        BluetoothAdapter.getDefaultAdapter().enable();
        // Adapter and SDK state are turned on before the result is delivered, so the screen's
        // recheck finds every condition met.
        ICBleCentral.setState(ICConstant.ICBleState.ICBleStatePoweredOn);
        // The Bluetooth prompt comes back with OK: the conditions are met, the screen closes.
        shadowOf(cond).receiveResult(enable.intent, Activity.RESULT_OK, null);
        TestSupport.idle(300);
        assertTrue(cond.isFinishing());
        // 200 is the check's result once both conditions hold, and the banner it drives is gone.
        assertEquals(200, main.checkConnectPermission());
        assertEquals(View.GONE, root.findViewById(R.id.ll_permission_state).getVisibility());
    }
}
