/*
 * Checks when the home screen's record button is enabled, first from a simulated kitchen scale and
 * then from a typed weight, with a food already chosen. Each scale change is followed by a short
 * idle so the reading reaches the screen before the button is checked. Typed text is checked with
 * no idle in between.
 */
package com.lansaza.active.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import cn.galvilio.icdevicemanager.sim.SimulatedKitchenScale;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's record button, with a food chosen: when the scale's reading or a typed weight allows it. */
@RunWith(RobolectricTestRunner.class)
public class RecordButtonRulesTest {

    @Test
    public void stablePositiveScaleReadingOrPositiveTypedWeightOnly() {
        // The helper hands back the scale it switched on through this one-element array, which is
        // read just below.
        SimulatedKitchenScale[] s = new SimulatedKitchenScale[1];
        MainActivity main = Ble.loggedInWithScale("record@example.com", s);
        SimulatedKitchenScale scale = s[0];
        View root = main.getWindow().getDecorView();
        View record = root.findViewById(R.id.tv_home_confirm_record);
        Food food = new Food();
        food.setFood_id("f1");
        food.setName("Rice");
        // Event 105 carries the chosen food. Every button check after this one is made with that
        // food set.
        EventBus.getDefault().post(new MessageEvent(105, food));

        // The same 150 g is sent twice, first unstable and then stable. Only the stability flag
        // differs, and it alone turns the button on.
        scale.setWeight(150, false);
        TestSupport.idle(100);
        assertFalse("unstable", record.isEnabled());
        scale.setWeight(150, true);
        TestSupport.idle(100);
        assertTrue("stable positive", record.isEnabled());

        // Tared with the load on, then the load taken off: a stable reading of -150 g.
        TestSupport.click(root.findViewById(R.id.iv_home_dinner_plate_cancle));
        // This check has no idle after the click, so the button is already off by the time the
        // click returns.
        assertFalse("zero", record.isEnabled());
        // A scale reading of 0 after that tare is what the weight field then shows as -150. A
        // negative reading keeps the button off even when it is stable.
        scale.setWeight(0, true);
        TestSupport.idle(100);
        assertEquals("-150", Ble.text(root, R.id.edit_food_weight));
        assertFalse("stable negative", record.isEnabled());

        // Without the scale the weight is typed in.
        scale.switchOff();
        // This idle is longer than the ones after readings, so the switch-off has reached the
        // screen before the weight field is used for typing.
        TestSupport.idle(300);
        EditText typed = root.findViewById(R.id.edit_food_weight);
        assertTrue(typed.isEnabled());
        // No idle follows the text changes, so the button's state comes straight from the field's
        // current text: 120 enables it and 0 disables it.
        typed.setText("120");
        assertTrue("typed positive", record.isEnabled());
        typed.setText("0");
        assertFalse("typed zero", record.isEnabled());
    }
}
