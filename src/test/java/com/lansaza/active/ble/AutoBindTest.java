package com.lansaza.active.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import cn.galvilio.icdevicemanager.sim.SimulatedKitchenScale;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** With nothing bound, the first kitchen scale the app hears is bound on the server and connected. */
@RunWith(RobolectricTestRunner.class)
public class AutoBindTest {

    @Test
    public void firstKitchenScaleFoundIsBoundAndConnected() {
        // A one-element array lets the helper hand back the scale it made along with the activity.
        SimulatedKitchenScale[] scale = new SimulatedKitchenScale[1];
        MainActivity main = Ble.loggedInWithScale("auto@example.com", scale);
        View root = main.getWindow().getDecorView();

        List<BindInfo> bound = GreenDaoManager.loadAccountBindDevices(SpHelper.getUid());
        assertEquals(1, bound.size());
        assertEquals("C0:FF:EE:00:00:01", bound.get(0).getMac());
        // The advertised name, as the server's name map shows it.
        assertEquals("Kitchen Scale", bound.get(0).getName());
        // The type stored locally and the device_type kept on the server must agree.
        assertEquals(11, bound.get(0).getType());
        Store.Account account = TestSupport.server().store.byEmail("auto@example.com");
        assertEquals(1, account.bindings.size());
        JsonObject device = TestSupport.server().store.devices.get("C0:FF:EE:00:00:01");
        assertEquals(11, device.get("device_type").getAsInt());
        assertEquals("Connected", Ble.text(root, R.id.tv_home_bluetooth_state));

        // The scan ended with the first scale: a second one is neither bound nor connected.
        SimulatedKitchenScale other = Ble.scaleOn("C0:FF:EE:00:00:02", "ICKS02");
        // 1500 ms gives a still-running scan time to pick up the second scale.
        TestSupport.idle(1500);
        assertFalse(other.isConnected());
        assertEquals(1, GreenDaoManager.loadAccountBindDevices(SpHelper.getUid()).size());

        // Mine's device card shows the bound scale.
        ((BottomNavigationBar) main.findViewById(R.id.home_bottom_bar)).selectTab(2);
        TestSupport.idle(200);
        // The card shows the same mapped name and MAC as the local binding.
        assertEquals("Kitchen Scale", Ble.text(root, R.id.device_name_tv));
        assertEquals("C0:FF:EE:00:00:01", Ble.text(root, R.id.device_mac_tv));
    }
}
