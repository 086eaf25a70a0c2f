package com.lansaza.active.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.utils.SpHelper;

import cn.galvilio.icdevicemanager.sim.SimulatedKitchenScale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Binding a scale whose name is a customer device (event 88) offers that customer's theme colour. */
@RunWith(RobolectricTestRunner.class)
public class ThemePromptTest {

    @Test
    public void bindingACustomerScaleOffersItsColour() {
        Ble.connectConditionsMet();
        TestSupport.loggedIn("theme@example.com", Ble.PASSWORD);
        // The configuration pulled at start stores the server's customer maps (Chef Scale's colour).
        assertTrue("config pulled late", TestSupport.idleUntil(() -> SpHelper.getCustomerColorMap().containsKey("Chef Scale"), 5000));

        SimulatedKitchenScale scale = Ble.scaleOn("C0:FF:EE:00:00:01", "ICKS03");
        // Connecting is given up to 10 s of idled time.
        assertTrue(TestSupport.idleUntil(scale::isConnected, 10000));
        assertEquals("Chef Scale", SpHelper.getLastCustomerBindDevice());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Accepting the offer stores theme_color2 and device type 11.
        Ble.dialog(null, "OK");
        assertEquals(R.color.theme_color2, SpHelper.getThemeRezColor());
        assertEquals(11, SpHelper.getInt("SHOW_BIND_FINISH_DEVICE_TYPE"));
    }
}
