/*
 * Exercises the bound-scale card on the Mine tab after an auto-bind login. Renaming through the
 * card's dialog must reach the card text, the local binding's remark and the server's remark_name.
 * Deleting must bring back the empty-device view, mark the server binding deleted and clear the
 * local bindings. It must also drop the connection, so that Home reads Not connected.
 */
package com.lansaza.active.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import cn.galvilio.icdevicemanager.sim.SimulatedKitchenScale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rename and unbind the bound scale from the device card on the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineCardTest {

    @Test
    public void renameThenUnbindFromTheCard() {
        SimulatedKitchenScale[] scale = new SimulatedKitchenScale[1];
        MainActivity main = Ble.loggedInWithScale("card@example.com", scale);
        View root = main.getWindow().getDecorView();
        ((BottomNavigationBar) main.findViewById(R.id.home_bottom_bar)).selectTab(2);
        TestSupport.idle(200);
        // The card starts with the server-side display name of the auto-bound scale.
        assertEquals("Kitchen Scale", Ble.text(root, R.id.device_name_tv));

        TestSupport.click(root.findViewById(R.id.edit_device_name));
        Ble.dialog("Pantry scale", "OK");
        // Waits up to 5000 ms for the rename's round trip to reach the card text.
        assertTrue(TestSupport.idleUntil(() -> "Pantry scale".equals(Ble.text(root, R.id.device_name_tv)), 5000));
        assertEquals("Pantry scale", GreenDaoManager.loadAccountBindDevices(SpHelper.getUid()).get(0).getRemark());
        // The test holds the server's binding object itself, and the is_deleted check after the
        // unbind reads this same object.
        JsonObject bind = TestSupport.server().store.byEmail("card@example.com").bindings.get(0);
        assertEquals("Pantry scale", bind.get("remark_name").getAsString());

        TestSupport.idle(1100);
        TestSupport.click(root.findViewById(R.id.btnDelete));
        // The card flips to the empty-device view once the unbind completes.
        assertTrue(TestSupport.idleUntil(() -> root.findViewById(R.id.root_no_dev).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, root.findViewById(R.id.root_dev_item).getVisibility());
        assertEquals(1, bind.get("is_deleted").getAsInt());
        assertTrue(GreenDaoManager.loadAccountBindDevices(SpHelper.getUid()).isEmpty());
        TestSupport.idle(300);
        // The extra 300 ms gives the disconnect time to reach the scale.
        assertFalse(scale[0].isConnected());
        assertEquals("Not connected", Ble.text(root, R.id.tv_home_bluetooth_state));
    }
}
