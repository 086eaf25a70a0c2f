package com.lansaza.active.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.utils.SpHelper;

import cn.galvilio.icdevicemanager.sim.SimulatedKitchenScale;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J21: binding a scale whose name is a customer device (event 88) offers that customer's theme colour. */
@RunWith(RobolectricTestRunner.class)
public class ThemePromptTest {

    @Test
    public void bindingACustomerScaleOffersItsColour() {
        Ble.connectConditionsMet();
        TestSupport.loggedIn("theme@example.com", Ble.PASSWORD);
        // The configuration pulled at start stores the customer maps; this server's are empty, so
        // once it is in, a colour for the scale's name is stored as such a configuration leaves it.
        TestSupport.idle(1000);
        HashMap<String, String> colours = new HashMap<>();
        colours.put("Kitchen Scale", "#89ce5c");
        SpHelper.putCustomerColor(colours);
        TestSupport.idle(500);
        assertTrue("config pulled late", SpHelper.getCustomerColorMap().containsKey("Kitchen Scale"));

        SimulatedKitchenScale scale = Ble.scaleOn("C0:FF:EE:00:00:01", "ICKS01");
        assertTrue(TestSupport.idleUntil(scale::isConnected, 10000));
        assertEquals("Kitchen Scale", SpHelper.getLastCustomerBindDevice());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Ble.dialog(null, "OK");
        assertEquals(R.color.theme_color2, SpHelper.getThemeRezColor());
        assertEquals(11, SpHelper.getInt("SHOW_BIND_FINISH_DEVICE_TYPE"));
    }
}
