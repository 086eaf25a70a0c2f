/*
 * Opens MyDeviceActivity directly by intent after an auto-bind login and checks its list against
 * the bound scale. It expects one row with the scale's name and MAC. A rename through the row's
 * dialog must reach the local remark_name, the server and the row. An unbind must empty the list,
 * mark the server binding deleted and disconnect the scale. The add button must start
 * AddDeviceActivity.
 */
package com.lansaza.active.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.ui.activity.AddDeviceActivity;
import com.lansaza.active.mvp.ui.activity.MyDeviceActivity;

import cn.galvilio.icdevicemanager.sim.SimulatedKitchenScale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MyDeviceActivity, which no screen starts, opened by its intent: list, rename, unbind, add. */
@RunWith(RobolectricTestRunner.class)
public class MyDeviceTest {

    @Test
    public void listRenameUnbindAdd() {
        SimulatedKitchenScale[] scale = new SimulatedKitchenScale[1];
        Ble.loggedInWithScale("mydev@example.com", scale);
        // setup() takes the activity through create, start and resume before the list is read.
        MyDeviceActivity screen = Robolectric.buildActivity(MyDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDeviceActivity.class)).setup().get();
        TestSupport.idle(100);
        RecyclerView list = screen.findViewById(R.id.rcy_my_device);
        assertEquals(1, list.getAdapter().getItemCount());
        // Row 0 must already be laid out for its view holder to be found; the 100 ms idle gives it
        // time.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Kitchen Scale", Ble.text(row, R.id.my_device_name));
        assertEquals("C0:FF:EE:00:00:01", Ble.text(row, R.id.my_device_mac));

        TestSupport.click(row.findViewById(R.id.edit_device_name));
        Ble.dialog("Shelf", "OK");
        JsonObject bind = TestSupport.server().store.byEmail("mydev@example.com").bindings.get(0);
        // Waits on the local row first; the server copy and the list row are checked after it.
        assertTrue(TestSupport.idleUntil(() -> "Shelf".equals(
                GreenDaoManager.loadAccountBindDevices(SpHelper.getUid()).get(0).getRemark_name()), 5000));
        assertEquals("Shelf", bind.get("remark_name").getAsString());
        // Row 0's holder is looked up again after the rename instead of reusing the earlier view.
        assertEquals("Shelf", Ble.text(list.findViewHolderForAdapterPosition(0).itemView, R.id.my_device_name));

        TestSupport.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete));
        // An empty adapter shows the unbind went through; the server flag and the local table are
        // checked next.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0, 5000));
        assertEquals(1, bind.get("is_deleted").getAsInt());
        assertTrue(GreenDaoManager.loadAccountBindDevices(SpHelper.getUid()).isEmpty());
        TestSupport.idle(300);
        // The extra 300 ms gives the disconnect time to reach the scale before asserting it.
        assertFalse(scale[0].isConnected());

        TestSupport.click(screen.findViewById(R.id.iv_go_add));
        // Only the target class of the started intent is checked; the add screen itself is not
        // driven here.
        assertEquals(AddDeviceActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
