/*
 * Sets up an account with a scale already bound, entirely through the server API. It then goes
 * through the launcher and login screens with two scales advertising the same name. Only the bound
 * MAC must connect, and the server must still list one binding. One local row must exist, and
 * deleting it from Mine must disconnect that scale.
 */
package com.lansaza.active.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.ui.activity.LauncherScrollActivity;
import com.lansaza.active.mvp.ui.activity.LoginActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import cn.galvilio.icdevicemanager.sim.SimulatedKitchenScale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A scale the account already has bound is connected at start; nothing new is scanned for. */
@RunWith(RobolectricTestRunner.class)
public class ReattachAtStartTest {

    @Test
    public void boundScaleIsConnectedAtStartAndNoOtherIsBound() {
        JsonObject reg = TestSupport.api("api/users/register", "", "email", "bound@example.com",
                "password", TestSupport.hash(Ble.PASSWORD));
        // The token from the registration response authorises the add_sub and devices/add calls.
        String token = reg.getAsJsonObject("data").get("token").getAsString();
        TestSupport.api("api/users/add_sub", token, "nickname", "Tess", "sex", 0, "birthday", "1990-05-01",
                "height", 168, "weight", 60, "photo", "", "RNI", 0, "weight_unit", 0, "height_unit", 0);
        // device_type 11 is the same type AutoBindTest finds stored for an auto-bound scale.
        JsonObject add = TestSupport.api("api/devices/add", token, "mac", "C0:FF:EE:00:00:07", "name", "Kitchen Scale",
                "communication_type", 1, "device_type", 11);
        // The whole response is the failure message, so a rejected bind shows the server's reply.
        assertEquals(add.toString(), "200", add.get("code").getAsString());

        Ble.connectConditionsMet();
        SimulatedKitchenScale bound = Ble.scaleOn("C0:FF:EE:00:00:07", "ICKS01");
        // Both scales advertise ICKS01 before the app starts, so only the bound MAC separates
        // them.
        SimulatedKitchenScale stranger = Ble.scaleOn("C0:FF:EE:00:00:08", "ICKS01");
        LauncherScrollActivity launcher = TestSupport.launch(LauncherScrollActivity.class);
        TestSupport.click(launcher.findViewById(R.id.btn_login));
        LoginActivity login = TestSupport.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_login_email)).setText("bound@example.com");
        ((EditText) login.findViewById(R.id.edt_login_psw)).setText(Ble.PASSWORD);
        // The privacy box is ticked before tapping next, as the login flow here requires.
        TestSupport.click(login.findViewById(R.id.ckb_privacy_agreement));
        TestSupport.click(login.findViewById(R.id.btn_login_next));
        MainActivity main = TestSupport.next(MainActivity.class);

        // Allows up to 10000 ms of looper time for the connection made at start.
        assertTrue(TestSupport.idleUntil(bound::isConnected, 10000));
        TestSupport.idle(1500);
        assertEquals("Connected", Ble.text(main.getWindow().getDecorView(), R.id.tv_home_bluetooth_state));
        // No other scale is connected or bound, which shows the app did not scan for a new one.
        assertFalse(stranger.isConnected());
        assertEquals(1, TestSupport.server().store.byEmail("bound@example.com").bindings.size());
        // The login and the history pull save the same binding: one local row, and unbinding it drops the scale.
        assertEquals(1, GreenDaoManager.loadAccountBindDevices(SpHelper.getUid()).size());
        TestSupport.openMine(main);
        TestSupport.click(main.findViewById(R.id.btnDelete));
        // Unbinding from Mine must also disconnect the scale within 5000 ms.
        assertTrue(TestSupport.idleUntil(() -> !bound.isConnected(), 5000));
    }
}
