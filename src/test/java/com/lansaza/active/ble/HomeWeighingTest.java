package com.lansaza.active.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.utils.AccountHelper;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import cn.galvilio.icdevicemanager.model.other.ICConstant.ICKitchenScaleUnit;
import cn.galvilio.icdevicemanager.sim.SimulatedKitchenScale;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scale's live weight on Home in each unit, the unit pushed to the scale, tare, record. */
@RunWith(RobolectricTestRunner.class)
public class HomeWeighingTest {

    @Test
    public void liveWeightInEachUnitUnitPushTareAndRecordButton() {
        SimulatedKitchenScale[] s = new SimulatedKitchenScale[1];
        MainActivity main = Ble.loggedInWithScale("weigh@example.com", s);
        SimulatedKitchenScale scale = s[0];
        View root = main.getWindow().getDecorView();
        assertFalse(root.findViewById(R.id.edit_food_weight).isEnabled());

        // A stable 250 g reading starts the unit cycle.
        scale.setWeight(250, true);
        TestSupport.idle(100);
        assertEquals("250", Ble.text(root, R.id.edit_food_weight));

        // Each tap on the unit pill takes the next unit, shows the reading in it, stores it on the
        // account and sends it to the scale.
        ICKitchenScaleUnit[] units = {
                ICKitchenScaleUnit.ICKitchenScaleUnitMl, ICKitchenScaleUnit.ICKitchenScaleUnitMlMilk,
                ICKitchenScaleUnit.ICKitchenScaleUnitOz, ICKitchenScaleUnit.ICKitchenScaleUnitLb,
                ICKitchenScaleUnit.ICKitchenScaleUnitFlOzWater, ICKitchenScaleUnit.ICKitchenScaleUnitFlOzMilk,
                ICKitchenScaleUnit.ICKitchenScaleUnitG};
        // 250 g per unit: 250 ml, 243 ml of milk, 250 / 28.35 = 8.82 oz, 0 lb 8.8 oz, 8.45 fl oz
        // water, 8.21 fl oz milk. The milk fl oz label closes with a full-width parenthesis,
        // matched as is.
        String[][] shown = {{"ml", "250"}, {"ml(milk)", "243"}, {"oz", "8.82"}, {"lb:oz", "8.8"},
                {"fl'oz", "8.45"}, {"fl'oz(milk）", "8.21"}, {"g", "250"}};
        // The pill starts at g and this order is its cycle; seven taps end back at g.
        for (int i = 0; i < units.length; i++) {
            TestSupport.click(root.findViewById(R.id.ll_unit));
            assertEquals(shown[i][0], Ble.text(root, R.id.edit_food_weight_unit));
            // In lb:oz the ounces are in their own field.
            int field = units[i] == ICKitchenScaleUnit.ICKitchenScaleUnitLb ? R.id.edit_food_weight_oz : R.id.edit_food_weight;
            assertEquals(shown[i][0], shown[i][1], Ble.text(root, field));
            assertEquals(units[i], scale.getUnit());
            assertEquals(units[i].getValue(), AccountHelper.loadAccount().getUnit());
        }

        // Record: with a food chosen and a stable positive weight.
        View record = root.findViewById(R.id.tv_home_confirm_record);
        // Recording needs a food first.
        assertFalse(record.isEnabled());
        Food food = new Food();
        food.setFood_id("f1");
        food.setName("Rice");
        EventBus.getDefault().post(new MessageEvent(105, food));
        // The weight is set after the food is chosen, so a new stable positive reading arrives.
        scale.setWeight(300, true);
        TestSupport.idle(100);
        assertTrue(record.isEnabled());

        // Tare: the scale zeroes the load on it; a zero weight cannot be recorded.
        TestSupport.click(root.findViewById(R.id.iv_home_dinner_plate_cancle));
        // Tare clears the load on the scale itself, not only the number shown.
        assertEquals(0, scale.getNetMg());
        assertEquals("0", Ble.text(root, R.id.edit_food_weight));
        assertFalse(record.isEnabled());
    }
}
