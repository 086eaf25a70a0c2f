/*
 * Drives the add-device flow end to end. After a fresh login with the connect conditions met, it
 * switches to Mine and taps the empty-device area to reach AddDeviceActivity. It then powers two
 * scales with different signal strengths and checks that the list puts the stronger one first.
 * Tapping that row and confirming the dialog must close the screen, store one binding both locally
 * and on the server, and connect only the chosen scale.
 */
package com.lansaza.active.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.model.entity.DeviceInfo;
import com.lansaza.active.mvp.ui.activity.AddDeviceActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.adapter.AddDeviceListAdapter;

import cn.galvilio.icdevicemanager.sim.SimulatedKitchenScale;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mine's "add device" scans, lists the scales by signal, and binds the one confirmed. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    @Test
    public void scanListConfirmAndBind() {
        // Done before login: ConnectConditionsTest shows the SDK stays uninitialised while the
        // nearby permissions are missing.
        Ble.connectConditionsMet();
        MainActivity main = TestSupport.loggedIn("add@example.com", Ble.PASSWORD);
        ((BottomNavigationBar) main.findViewById(R.id.home_bottom_bar)).selectTab(2);
        // Waits 1100 ms of looper time after selecting tab 2 (Mine) before tapping the
        // empty-device area.
        TestSupport.idle(1100);
        TestSupport.click(main.findViewById(R.id.root_no_dev));
        AddDeviceActivity add = TestSupport.next(AddDeviceActivity.class);

        // rssi is set before switchOn, so each scale advertises its own strength: -75 for far and
        // -45 for near.
        SimulatedKitchenScale far = new SimulatedKitchenScale("C0:FF:EE:00:00:11", "ICKS01");
        far.getScanInfo().rssi = -75;
        far.switchOn();
        SimulatedKitchenScale near = new SimulatedKitchenScale("C0:FF:EE:00:00:12", "ICKS02");
        near.getScanInfo().rssi = -45;
        near.switchOn();
        TestSupport.idle(300);

        RecyclerView list = add.findViewById(R.id.rcy_blind_device);
        List<DeviceInfo> found = ((AddDeviceListAdapter) list.getAdapter()).getData();
        assertEquals(2, found.size());
        // Sorted by signal, strongest first: near (-45) comes before far (-75). The shown name is
        // not the advertised ICKS02.
        assertEquals("C0:FF:EE:00:00:12", found.get(0).getMac());
        assertEquals("Kitchen Scale Pro", found.get(0).getName());
        assertEquals("C0:FF:EE:00:00:11", found.get(1).getMac());

        // Row 0 is the near scale, and tapping it raises a confirmation dialog that is answered
        // with OK.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.idle(50);
        Ble.dialog(null, "OK");
        // Allows up to 5000 ms of looper time for the binding to finish and the add screen to
        // close.
        assertTrue(TestSupport.idleUntil(add::isFinishing, 5000));
        List<BindInfo> bound = GreenDaoManager.loadAccountBindDevices(SpHelper.getUid());
        assertEquals(1, bound.size());
        assertEquals("C0:FF:EE:00:00:12", bound.get(0).getMac());
        assertEquals("Kitchen Scale Pro", bound.get(0).getName());
        assertEquals(1, TestSupport.server().store.byEmail("add@example.com").bindings.size());
        // Only the confirmed scale connects; the other one stays unconnected even though it was
        // listed too.
        assertTrue(TestSupport.idleUntil(near::isConnected, 5000));
        assertFalse(far.isConnected());
    }
}
