/*
 * Switches on five simulated scales with chosen signal strengths while the add-device screen is
 * showing, then checks the order of its list. The order is read from the adapter's data, using the
 * last pair of each address as a short label. The expected order is traced step by step in the
 * comment above the assertion.
 */
package com.lansaza.active.ble;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.mvp.model.entity.DeviceInfo;
import com.lansaza.active.mvp.ui.activity.AddDeviceActivity;
import com.lansaza.active.mvp.ui.adapter.AddDeviceListAdapter;

import cn.galvilio.icdevicemanager.sim.SimulatedKitchenScale;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * AddDeviceActivity's list: a scale heard with a stronger signal than the one heard before it
 * goes to the top, any other to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanListOrderTest {

    @Test
    public void strongerThanPreviousOnTopOthersAtEnd() {
        Ble.connectConditionsMet();
        TestSupport.loggedIn("order@example.com", Ble.PASSWORD);
        // The screen is built before any scale is switched on, so every scale is heard while it is
        // up.
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        scale("C0:FF:EE:00:00:01", -70);
        scale("C0:FF:EE:00:00:02", -50);
        scale("C0:FF:EE:00:00:03", -80);
        // Two scales share -60, so the second of them covers the equal-strength case, which goes
        // to the end.
        scale("C0:FF:EE:00:00:04", -60);
        scale("C0:FF:EE:00:00:05", -60);
        // A single idle after all five switch-ons lets the screen handle every scan result before
        // the list is read.
        TestSupport.idle(300);

        List<String> macs = new ArrayList<>();
        RecyclerView list = add.findViewById(R.id.rcy_blind_device);
        for (DeviceInfo d : ((AddDeviceListAdapter) list.getAdapter()).getData()) {
            // Each address is 17 characters long, so substring(15) keeps the last pair:
            // "C0:FF:EE:00:00:04" gives "04".
            macs.add(d.getMac().substring(15));
        }
        // -70; -50 > -70 on top; -80 < -50 at the end; -60 > -80 on top; -60 = -60 at the end.
        assertEquals(List.of("04", "02", "01", "03", "05"), macs);
    }

    /**
     * Makes a new scale named ICKS01 with this address. The signal strength is set in its scan
     * info before switchOn, so the value is already there when the scale is heard.
     */
    private static void scale(String mac, int rssi) {
        SimulatedKitchenScale scale = new SimulatedKitchenScale(mac, "ICKS01");
        scale.getScanInfo().rssi = rssi;
        scale.switchOn();
    }
}
