/*
 * Checks what MainActivity's start-up does for a logged-in user. A meal recorded with no network
 * stays local. A relaunch then uploads it, reads the account settings including a third-party
 * grant, downloads translations and loads food categories. The cached results of those fetches are
 * cleared before the relaunch, so each must come from the stub server. The test waits on one
 * combined condition and then checks the settings, translation rows and category list that
 * start-up saved.
 */
package com.lansaza.active.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.calc.TimeUtil;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.Category;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.util.ICFoodManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MainStartSyncTest {

    @Test
    public void mainStartUploadsOfflineMealsAndFetchesSettingsTranslationsAndCategories() {
        // German is chosen so the translation check covers a language other than en.
        SPUtils.getInstance().put("language", "de");
        MainActivity main = TestSupport.loggedIn("sync@example.com", "secret123");
        Store.Account account = MainFlow.account("sync@example.com");

        // A meal recorded while offline stays local and unsynchronised.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainFlow.record(main, MainFlow.food("060002"), "120");
        ReportItem item = GreenDaoManager.loadTodayReportItem(TimeUtil.getCurrentDayYMD()).get(0);
        // 1 marks the item as unsent, and nothing has reached the server.
        assertEquals(1, item.getSynchronize());
        assertTrue(account.items.isEmpty());
        shadowOf(cm).setActiveNetworkInfo(online);

        // What Main's start fetches is cleared; the server now has a Fitbit grant for the account.
        SPUtils.getInstance().put("Translation", 0);
        SPUtils.getInstance().put("SP_FOOD_CATEGORY", "");
        GreenDaoManager.getInstance().getDaoSession().getTranslationInfoDao().deleteAll();
        GreenDaoManager.setCurTranslation(new HashMap<>());
        // The grant expires an hour ahead, so it is still valid when start-up reads it.
        account.fitbit = "{\"accessToken\":\"fit-token\",\"refreshToken\":\"fit-refresh\",\"userId\":\"FB1\","
                + "\"expirationDate\":" + (System.currentTimeMillis() + 3600_000L) + "}";
        // Finishing and launching again reruns the start-up work.
        main.finish();
        TestSupport.launch(MainActivity.class);
        // Waits up to 10 s for three things: the upload, the local flag reset to 0, and English
        // translation rows.
        assertTrue("upload", TestSupport.idleUntil(() -> account.items.containsKey(item.getData_id())
                && GreenDaoManager.loadReportItemDataId(item.getData_id()).getSynchronize() == 0
                && GreenDaoManager.loadTrans("en").size() > 0, 10000));

        assertEquals(120, account.items.get(item.getData_id()).get("weight_g").getAsDouble(), 0);
        // No item is left waiting to sync.
        assertEquals(0, GreenDaoManager.loadNotSysReport().size());
        // getsetting
        assertTrue(GreenDaoManager.loadAccountInfo().isFitbitBound());
        // The grant's token and user id are copied into preferences.
        assertEquals("fit-token", SPUtils.getInstance().getString("FitBitToken"));
        assertEquals("FB1", SPUtils.getInstance().getString("fitbitUid"));
        // get_configs and the translation zip: rows per language, the current one in use
        assertEquals(1, SPUtils.getInstance().getInt("Translation"));
        assertEquals(3, GreenDaoManager.loadTrans("de").size());
        // Keys resolve to the German rows, whether looked up by key name or by string resource.
        assertEquals("Anmelden", ViewUtil.getTransText("login", main, R.string.login));
        assertEquals("Registrieren", ViewUtil.getTransText(R.string.register));
        assertFalse(SPUtils.getInstance().getString("LangMap").isEmpty());
        // food categories
        List<Category> categories = ICFoodManger.getCategoryList();
        // There are 26 categories, numbered from 1 in their names, so index 21 is group 22.
        assertEquals(26, categories.size());
        assertEquals("Food group 22", categories.get(21).getName());
    }
}
