/*
 * Shared steps for the food library tests. loggedInMain stores what a login would leave and starts
 * from the splash screen. open and start then follow the app from screen to screen: they take the
 * intent of the next activity the app started and build that activity from it, so each screen gets
 * the app's own extras. names reads a list's adapter data, texts reads the visible view tree, and
 * tapRow clicks a row after skipping any header views.
 */
package com.lansaza.active.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansaza.active.R;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.SplashActivity;
import com.lansaza.active.mvp.ui.lib.NutritionLibActivity;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Steps the food library tests share: a seeded login, following started screens, list texts. */
final class LibFlow {

    /**
     * Private constructor: the class only holds static helpers.
     */
    private LibFlow() {
    }

    /** Stores what a login leaves (SP uid/token, account, user) and the language, then starts the app. */
    static MainActivity loggedInMain(String language) throws Exception {
        // uid u1 appears in SP, the account and the user, and s1 is both the active and the main
        // suid, so the stored rows agree with each other.
        SPUtils.getInstance().put("uid", "u1");
        SPUtils.getInstance().put("token", "t1");
        SPUtils.getInstance().put("language", language);
        AccountInfo account = new AccountInfo();
        account.setUid("u1");
        account.setActive_suid("s1");
        account.setMsuid("s1");
        GreenDaoManager.saveOrUpdateAccount(account);
        User user = new User();
        user.setUid("u1");
        user.setSuid("s1");
        GreenDaoManager.saveOrUpdateUser(user);
        // The splash screen is only set up here. The MainActivity returned is the one built from
        // the intent that the splash screen starts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return open(MainActivity.class);
    }

    /** Home's "select food", then the library's search bar. */
    static FoodSearchActivity openSearch(String language) throws Exception {
        loggedInMain(language).findViewById(R.id.tv_home_select_food).performClick();
        open(NutritionLibActivity.class).findViewById(R.id.container_search_layout).performClick();
        return open(FoodSearchActivity.class);
    }

    /** A custom food as FoodCustomActivity stores it after customer_add (cid "0"). */
    static Food customFood(String id, String name, double kcal) {
        Food food = new Food();
        food.setFood_id(id);
        // cid "0" is the category a custom food carries after customer_add.
        food.setCid("0");
        food.setName(name);
        // The language is read from SP, so loggedInMain must already have stored it for the food
        // to match the current setting.
        food.setLanguage(SPUtils.getInstance().getString("language"));
        // The quantity is fixed at 100, so the given kcal is the value for 100 units.
        food.setQuantity(100);
        food.setKcal(kcal);
        GreenDaoManager.saveOrUpdateFoodInfo(food);
        return food;
    }

    /** Waits for the app to start the given screen and starts it with the app's intent. */
    static <T extends Activity> T open(Class<T> screen) throws Exception {
        return start(screen).get();
    }

    /** As open, keeping the controller for the host's later lifecycle steps (pause, resume). */
    static <T extends Activity> ActivityController<T> start(Class<T> screen) throws Exception {
        Intent next = null;
        // Tries up to 30 times, idling the main looper each time and sleeping 100 ms only when
        // nothing has started yet. That is at most about 3 s of waiting.
        for (int i = 0; i < 30 && next == null; i++) {
            idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(100);
            }
        }
        assertNotNull("no screen started, expected " + screen.getSimpleName(), next);
        // The first activity started must be exactly this class. If another screen was started
        // first, the test fails here.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built from the app's own intent, so extras such as "fooddetail" or "cid" reach the
        // screen.
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        // A second idle after setup runs any work the new screen posted while starting.
        idle();
        return controller;
    }

    static void idle() {
        // Runs every task queued on the main looper up to now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Names in a list, as its adapter holds them in display order. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // getData holds only the list items, without headers, so index 0 here is the first real
        // item.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(nameOf(item));
        }
        return names;
    }

    /** Taps the row showing the list item at this index. */
    static void tapRow(RecyclerView list, int index) {
        idle();
        // Adapter positions count header views first: with one header, index 0 is position 1. The
        // row must be laid out already, which is why the looper is idled first.
        int headers = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.findViewHolderForAdapterPosition(headers + index).itemView.performClick();
        idle();
    }

    /**
     * Collects the text of every visible TextView under the view, depth-first in child order,
     * including buttons and edit fields.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible hides its whole subtree, so none of its texts are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String nameOf(Object item) {
        try {
            // Found by reflection, so any item type with a getName method works, whether a food or
            // a category.
            return (String) item.getClass().getMethod("getName").invoke(item);
        } catch (ReflectiveOperationException e) {
            // An item type without getName fails the test instead of being skipped.
            throw new AssertionError(e);
        }
    }
}
