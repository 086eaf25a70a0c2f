/*
 * Checks the unit rules of the profile wheel dialogs. Switching units converts the shown value,
 * and Cancel leaves both the label and the next opening of the dialog unchanged. A weight chosen
 * in stone is saved in kilograms with its own unit flag. The birthday year cannot go past the
 * current year.
 */
package com.lansaza.active.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.ui.activity.FillUserInfoActivity;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfilePickerRulesTest {

    @Test
    public void unitSwitchesKeepTheValueCancelKeepsTheOldOneAndStoneIsStoredAsKg() {
        MainActivity main = TestSupport.loggedIn("units@example.com", "secret12");
        FillUserInfoActivity fill = Mine.open(main, "Personal information", FillUserInfoActivity.class);
        TextView height = fill.findViewById(R.id.edt_data_height);
        TextView weight = fill.findViewById(R.id.edt_target_weight);

        height.performClick();
        List<NumberPicker> h = Mine.wheels();
        Mine.scroll(h.get(2), "inch");
        // 168 cm ÷ 2.54 ≈ 66.14 inches, shown as 66 and .1.
        assertEquals("66 .1", shown(h.get(0)) + " " + shown(h.get(1)));
        Mine.scroll(h.get(2), "cm");
        // In centimetres the value sits on the second wheel, while inches use the first two
        // wheels.
        assertEquals("168", shown(h.get(1)));
        Mine.scroll(h.get(1), "200");
        Mine.tapInDialog("Cancel");
        assertEquals("168cm", height.getText().toString());
        height.performClick();
        // After the cancel, reopening the dialog still shows 168, not the 200 that was cancelled.
        assertEquals("168", shown(Mine.wheels().get(1)));
        Mine.tapInDialog("Cancel");

        // 60 kg shows as 132.3 lb and as 9.4 st; 9.5 st is kept as 60.33 kg
        weight.performClick();
        List<NumberPicker> w = Mine.wheels();
        assertEquals("60 .0", shown(w.get(0)) + " " + shown(w.get(1)));
        Mine.scroll(w.get(2), "lb");
        // 60 kg ÷ 0.45359 ≈ 132.28 lb, shown as 132 and .3.
        assertEquals("132 .3", shown(w.get(0)) + " " + shown(w.get(1)));
        Mine.scroll(w.get(2), "st");
        // 60 kg ÷ 6.35029 ≈ 9.45 st, shown as 9 and .4.
        assertEquals("9 .4", shown(w.get(0)) + " " + shown(w.get(1)));
        Mine.scroll(w.get(1), ".5");
        Mine.tapInDialog("OK");
        assertEquals("9.5st", weight.getText().toString());

        // no birthday after today
        fill.findViewById(R.id.edt_data_birthday).performClick();
        // The year wheel stops at the current year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), Mine.wheels().get(0).getMaxValue());
        Mine.tapInDialog("Cancel");

        fill.findViewById(R.id.edit_user_btn).performClick();
        assertTrue(TestSupport.idleUntil(fill::isFinishing, 10000));
        JsonObject sent = TestSupport.server().store.accounts.get(SPUtils.getInstance().getString("uid")).users.get(0);
        assertEquals(60.33, sent.get("target_weight").getAsDouble(), 0.005);
        assertEquals(2, sent.get("weight_unit").getAsInt());
        assertEquals(168, sent.get("height").getAsInt());
        // Height stays at 168 with flag 0 because both height edits were cancelled.
        assertEquals(0, sent.get("height_unit").getAsInt());
    }

    /**
     * Returns the label at the wheel's current index; it needs the wheel to have displayed values
     * set.
     */
    private static String shown(NumberPicker wheel) {
        return wheel.getDisplayedValues()[wheel.getValue()];
    }
}
