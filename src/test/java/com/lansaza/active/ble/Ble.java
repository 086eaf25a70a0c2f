package com.lansaza.active.ble;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lansaza.active.TestSupport;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import cn.galvilio.icdevicemanager.sim.SimulatedKitchenScale;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The BLE tests' shared steps: the phone's connect conditions, a stand-in scale, dialogs. */
final class Ble {
    /**
     * One password for every test account; a test that registers through the API sends its hash.
     */
    static final String PASSWORD = "secret12";

    private Ble() {
    }

    /** Grants the nearby-devices permissions and switches the phone's Bluetooth on. */
    static void connectConditionsMet() {
        // Exactly these two permissions, the pair the conditions screen asks for.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    /** A stand-in kitchen scale, switched on (advertising). */
    static SimulatedKitchenScale scaleOn(String mac, String advertisedName) {
        SimulatedKitchenScale scale = new SimulatedKitchenScale(mac, advertisedName);
        scale.switchOn();
        return scale;
    }

    /**
     * Logs in with a fresh account and switches a scale on; the app binds it as the first kitchen
     * scale found and connects to it.
     */
    static MainActivity loggedInWithScale(String email, SimulatedKitchenScale[] out) {
        // Conditions come before login, so the SDK starts with the main screen.
        connectConditionsMet();
        MainActivity main = TestSupport.loggedIn(email, PASSWORD);
        out[0] = scaleOn("C0:FF:EE:00:00:01", "ICKS01");
        // Fails with a message if no connection comes within 10000 ms.
        assertTrue("scale not connected", TestSupport.idleUntil(out[0]::isConnected, 10000));
        // More time after the connect, so the bind and screen updates have run before callers
        // check them.
        TestSupport.idle(1500);
        return main;
    }

    /** Runs the main looper for ms of simulated time (no server calls in flight). */
    static void idle(long ms) {
        // Runs in 100 ms steps, rounding ms up: 50 runs 100 ms, 150 runs 200 ms, 0 runs nothing.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types into the dialog's input (if given) and taps its button showing label. */
    static void dialog(String input, String label) {
        // The latest dialog may already be dismissed, so it must also be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue("dialog not showing", dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        if (input != null) {
            // The first EditText in depth-first order gets the input.
            find(root, EditText.class, null).setText(input);
        }
        // The label must match the text exactly; buttons are TextViews, so they match.
        TextView button = find(root, TextView.class, label);
        assertNotNull("no " + label + " in dialog", button);
        button.performClick();
        TestSupport.idle(50);
    }

    /**
     * Depth-first, parent before children, first match wins; null when none. With a text, type
     * must be TextView or a subclass, since the match casts to TextView.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
