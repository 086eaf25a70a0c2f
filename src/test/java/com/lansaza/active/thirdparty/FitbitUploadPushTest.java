/*
 * Records a meal while the device reports no network, for an account with Fitbit linked. The saved
 * item stays marked unsynchronized and nothing reaches Fitbit. The network is then restored and
 * Main is relaunched, and its start uploads the pending item. That upload must clear the sync flag
 * and send exactly one food log to Fitbit. The log carries the nutrient values scaled to the
 * recorded weight.
 */
package com.lansaza.active.thirdparty;

import static com.lansaza.active.TestSupport.api;
import static com.lansaza.active.TestSupport.click;
import static com.lansaza.active.TestSupport.idle;
import static com.lansaza.active.TestSupport.idleUntil;
import static com.lansaza.active.TestSupport.launch;
import static com.lansaza.active.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.calc.TimeUtil;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.ui.activity.MainActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** A meal recorded offline with Fitbit linked is logged at Fitbit once Main's start uploads it. */
@RunWith(RobolectricTestRunner.class)
public class FitbitUploadPushTest {

    @Test
    public void offlineMealIsLoggedAtFitbitAfterUpload() {
        Store.FitbitGrant grant = server().store.grantFitbit("FBU1");
        MainActivity main = Host.loggedInWithFitbit("upload@example.com", "secret123", grant, grant.expires);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is how the app sees being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Food banana = new Gson().fromJson(api("api/food/get_detail", "", "food_id", "060002").get("data"), Food.class);
        EventBus.getDefault().post(new MessageEvent(105, banana));
        idle(50);
        EditText weight = main.findViewById(R.id.edit_food_weight);
        for (char c : "120".toCharArray()) {
            weight.getText().insert(weight.getSelectionEnd(), String.valueOf(c));
        }
        idle(50);
        click(main.findViewById(R.id.tv_home_confirm_record));
        // Gives the record time to be saved locally; it cannot be sent while offline.
        idle(300);
        ReportItem item = GreenDaoManager.loadTodayReportItem(TimeUtil.getCurrentDayYMD()).get(0);
        // Synchronize 1 marks an item still waiting for upload; it must fall to 0 once uploaded.
        assertEquals(1, item.getSynchronize());
        assertFalse(server().store.fitbitLogs.containsKey("FBU1"));
        shadowOf(cm).setActiveNetworkInfo(online);

        // Finishing and launching Main again re-runs its start, which uploads pending items and
        // then pushes them to Fitbit.
        main.finish();
        launch(MainActivity.class);
        assertTrue(idleUntil(() -> server().store.fitbitLogs.containsKey("FBU1"), 10000));
        // Reloaded by data id, so the flag read is the stored one and not the copy held above.
        assertEquals(0, GreenDaoManager.loadReportItemDataId(item.getData_id()).getSynchronize());
        List<Map<String, String>> logs = server().store.fitbitLogs.get("FBU1");
        assertEquals(1, logs.size());
        Map<String, String> log = logs.get(0);
        assertEquals("foodLog", log.get("kind"));
        assertEquals("Banana", log.get("foodName"));
        assertEquals(TimeUtil.getCurrentDayYMD(), log.get("date"));
        // per 100 g values scaled by 120 g: kcal truncated to int, the rest rounded to one decimal
        assertEquals("120.0", log.get("amount"));
        // Calories are truncated, so any scaled value from 106.0 up to below 107 is sent as 106.
        assertEquals("106", log.get("calories"));
        assertEquals("1.3", log.get("protein"));
        assertEquals("0.4", log.get("totalFat"));
        assertEquals("27.4", log.get("totalCarbohydrate"));
        assertEquals("3.1", log.get("dietaryFiber"));
    }
}
