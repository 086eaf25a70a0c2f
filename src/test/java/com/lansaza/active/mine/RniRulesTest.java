/*
 * Checks the personal recommended intake screen. It opens from the Mine tab of a freshly logged-in
 * account and compares the shown intake with the same formula worked out here. It then drives the
 * row-edit dialog and reads the server's copy of the user to see which values get sent. Empty,
 * blank, unchanged and zero entries must leave the record untouched. A typed value is cut to one
 * decimal and capped at 99999, and only then stored as protein.
 */
package com.lansaza.active.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.PersonalRNIActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RniRulesTest {

    @Test
    public void intakeFollowsTheBmrAndTheRowDialogSendsOnlyNewPositiveValues() {
        MainActivity main = TestSupport.loggedIn("rules@example.com", "secret12");
        JsonObject onServer = TestSupport.server().store.accounts.get(SPUtils.getInstance().getString("uid")).users.get(0);
        PersonalRNIActivity rni = Mine.open(main, "Personal recommended intake", PersonalRNIActivity.class);

        // a man of 60 kg and 168 cm born 1990-05-01: (13.7 w + 66 + 5 h - 6.8 age) x 1.375
        Calendar now = Calendar.getInstance();
        // Counts completed years of a birthday on the first of May. Any month before May still
        // owes that year's birthday, so one is taken off; from May on it has passed.
        int age = now.get(Calendar.YEAR) - 1990 - (now.get(Calendar.MONTH) < Calendar.MAY ? 1 : 0);
        // Worked example at age 34: 13.7×60 = 822, +66 = 888, +840 = 1728, −231.2 = 1496.8, ×1.375
        // = 2058.1.
        double intake = (13.7 * 60 + 66 + 5 * 168 - 6.8 * age) * 1.375;
        // Math.round(x × 10) / 10.0 keeps one decimal, the form the screen prints.
        assertEquals(String.valueOf(Math.round(intake * 10) / 10.0),
                ((TextView) rni.findViewById(R.id.tv_rni_result)).getText().toString());

        RecyclerView list = rni.findViewById(R.id.rcy_rni_food_nutrition_custom);
        // Position 1 is the row whose edit reaches the server as protein, so its current text is
        // the "unchanged" case below.
        String shown = ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_food_ingredient_content)).getText().toString();
        String updated = onServer.get("updated_at").getAsString();
        // Each of these entries must be dropped before any request: empty, a space, the value
        // already shown, and zero written two ways.
        for (String typed : new String[]{"", " ", shown, "0", "0.0"}) {
            EditText value = openRow(list);
            value.setText(typed);
            Mine.tapInDialog("OK");
        }
        // Gives a stray request time to land, so an unchanged updated_at really means nothing was
        // sent.
        TestSupport.idle(300);
        assertEquals(updated, onServer.get("updated_at").getAsString());
        assertFalse(onServer.has("protein"));

        // typed values keep one decimal and stop at 99999
        EditText value = openRow(list);
        value.setText("");
        // Typed key by key so the field's input rules see each character; the fourth digit after
        // "12.3" is refused.
        type(value, "12.34");
        assertEquals("12.3", value.getText().toString());
        value.setText("");
        type(value, "123456");
        assertEquals("99999", value.getText().toString());
        Mine.tapInDialog("OK");
        // The one accepted value is sent asynchronously, so the check polls the server record.
        assertTrue(TestSupport.idleUntil(() -> onServer.has("protein"), 10000));
        assertEquals(99999, onServer.get("protein").getAsDouble(), 0);
    }

    /**
     * Taps row 1 and returns the value field of the dialog that tap opens; the short idle lets the
     * dialog show before it is fetched.
     */
    private static EditText openRow(RecyclerView list) {
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root_rni_custom).performClick();
        TestSupport.idle(50);
        return ShadowDialog.getLatestDialog().findViewById(R.id.edit_custom_rni_value);
    }

    /** Types the characters one by one at the end, as the keyboard does. */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            // Appends at the end rather than setting the whole text, so filters and watchers run
            // per keystroke.
            field.getText().append(c);
        }
    }
}
