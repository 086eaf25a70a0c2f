/*
 * Walks the personal recommended-intake screen end to end under Robolectric: a logged-in user
 * opens it from the main activity, sets a total intake with the ruler, overrides protein through a
 * row dialog, then resets both. After each step it checks that three places agree: the on-screen
 * text, the user row that GreenDaoManager loads by uid and suid, and the JSON user the test server
 * holds. The steps share one user and must run in this order.
 */
package com.lansaza.active.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.calc.NutridayUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.PersonalRNIActivity;
import com.lansaza.active.widget.MyRulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PersonalRniTest {

    @Test
    public void rulerSetsTheIntakeARowSetsOneNutrientAndResetClearsBoth() {
        MainActivity main = TestSupport.loggedIn("rni@example.com", "secret12");
        String uid = SPUtils.getInstance().getString("uid");
        JsonObject onServer = TestSupport.server().store.accounts.get(uid).users.get(0);
        // The server's first user supplies suid, which with uid keys every local database lookup
        // below.
        String suid = onServer.get("suid").getAsString();
        PersonalRNIActivity rni = Mine.open(main, "Personal recommended intake", PersonalRNIActivity.class);
        double bmr = NutridayUtils.getBmrRecommendedValue();
        TextView result = rni.findViewById(R.id.tv_rni_result);
        // The starting text is bmr rounded to one decimal, e.g. 1534.56 becomes round(15345.6) =
        // 15346, shown as 1534.6.
        assertEquals(String.valueOf(Math.round(bmr * 10) / 10.0), result.getText().toString());

        // dragging the ruler one unit to the left adds 100 kcal; it snaps to a tenth of a unit
        MyRulerView ruler = rni.findViewById(R.id.rulerView);
        // One ruler unit spans 80 dp, so converting with the screen density makes the move below
        // exactly one unit in pixels.
        float unitPx = 80 * rni.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 50, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 300 - unitPx, 50, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 300 - unitPx, 50, 0));
        // Robolectric draws no frames; the renderer's part is to let the ruler settle on each one
        for (int frame = 0; frame < 30; frame++) {
            TestSupport.idle(16);
            ruler.computeScroll();
        }
        // Worked example: bmr 1534.6 gives 15.346 + 1 = 16.346, round(163.46) = 163, times 10 is
        // "1630".
        String chosen = String.valueOf(Math.round((bmr / 100 + 1) * 10) * 10);
        assertEquals(chosen, result.getText().toString());
        rni.findViewById(R.id.tv_rni_confirm).performClick();
        // Saving happens off the test thread, so poll for up to 10 s until a positive RNI is
        // stored before comparing exact values.
        assertTrue(TestSupport.idleUntil(() -> GreenDaoManager.loadUser(uid, suid).getRNI() > 0, 10000));
        assertEquals(Float.parseFloat(chosen), GreenDaoManager.loadUser(uid, suid).getRNI(), 0);
        // onServer is the server's own object, so reading it again sees what was uploaded.
        assertEquals(Double.parseDouble(chosen), onServer.get("RNI").getAsDouble(), 0);

        RecyclerView list = rni.findViewById(R.id.rcy_rni_food_nutrition_custom);
        // The protein row sits at adapter position 1, as the label check confirms.
        View protein = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Protein(g)", ((TextView) protein.findViewById(R.id.tv_food_ingredient_name)).getText().toString());
        protein.findViewById(R.id.root_rni_custom).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_custom_rni_value)).setText("75");
        Mine.tapInDialog("OK");
        assertTrue(TestSupport.idleUntil(() -> GreenDaoManager.loadUser(uid, suid).getProtein() == 75, 10000));
        assertEquals(75, onServer.get("protein").getAsDouble(), 0);
        // A short idle lets the list rebind before the row's text is read.
        TestSupport.idle(100);
        assertEquals("75", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_food_ingredient_content)).getText().toString());

        // The toolbar image starts the reset, which takes effect only once its dialog is
        // confirmed.
        rni.findViewById(R.id.tool_bar_img).performClick();
        Mine.tapInDialog("OK");
        assertTrue(TestSupport.idleUntil(() -> GreenDaoManager.loadUser(uid, suid).getRNI() == 0, 10000));
        User reset = GreenDaoManager.loadUser(uid, suid);
        assertEquals(0, reset.getProtein(), 0);
        assertEquals(0, onServer.get("RNI").getAsDouble(), 0);
        // The reset removes the protein key on the server instead of storing zero.
        assertFalse(onServer.has("protein"));
        assertEquals(String.valueOf(Math.round(bmr * 10) / 10.0), result.getText().toString());

        // a man of 65 gets the table's 60-70 band, not the 70-80 one
        reset.setSex(0);
        reset.setAge(65);
        // getProteinRecommendedValue takes no arguments, so the edited user must be saved before
        // it can see age 65.
        GreenDaoManager.saveOrUpdateUser(reset);
        assertEquals(75, NutridayUtils.getProteinRecommendedValue(), 0);
    }
}
