/*
 * Records a meal on Home for an account whose Fitbit link is set up before login. The test fetches
 * a food's details from the API and hands the food to Home. It types the weight and confirms. It
 * then waits for the Fitbit log the app must send. Exactly one food log must arrive, carrying the
 * food's name, the amount, the calories for that amount and today's date.
 */
package com.lansaza.active.thirdparty;

import static com.lansaza.active.TestSupport.api;
import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.idle;
import static com.lansaza.active.TestSupport.idleUntil;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.Gson;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.calc.TimeUtil;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** A meal recorded on Home with Fitbit linked is logged at Fitbit too (foods/log.json). */
@RunWith(RobolectricTestRunner.class)
public class FitbitFoodPushTest {

    @Test
    public void recordedMealIsLoggedAtFitbit() {
        Store.FitbitGrant grant = server().store.grantFitbit("FBF1");
        MainActivity main = Host.loggedInWithFitbit("meal@example.com", "secret123", grant, grant.expires);

        Food apple = new Gson().fromJson(api("api/food/get_detail", "", "food_id", "060001").get("data"), Food.class);
        // A MessageEvent with code 105 and the food selects it on Home, whose weight field is
        // filled next.
        EventBus.getDefault().post(new MessageEvent(105, apple));
        idle(50);
        EditText weight = main.findViewById(R.id.edit_food_weight);
        // Inserted at the cursor one character at a time, as a keyboard would, so the field's
        // watchers see each step.
        for (char c : "150".toCharArray()) {
            weight.getText().insert(weight.getSelectionEnd(), String.valueOf(c));
        }
        idle(50);
        click(main.findViewById(R.id.tv_home_confirm_record));

        // The push to Fitbit is asynchronous and keyed by the Fitbit user id.
        assertTrue(idleUntil(() -> server().store.fitbitLogs.containsKey("FBF1"), 10000));
        List<Map<String, String>> logs = server().store.fitbitLogs.get("FBF1");
        assertEquals(1, logs.size());
        Map<String, String> log = logs.get(0);
        assertEquals("foodLog", log.get("kind"));
        assertEquals("Apple", log.get("foodName"));
        assertEquals(150, Double.parseDouble(log.get("amount")), 1e-9);
        // 78 kcal at 150 g is 1.5 times the food's per-100 g energy.
        assertEquals(78, Double.parseDouble(log.get("calories")), 1e-9);
        assertEquals(TimeUtil.getCurrentDayYMD(), log.get("date"));
    }
}
