/*
 * Takes one custom food through its whole life against the stub server: checks on required fields,
 * creation from the library's custom tab, an edit from that tab's detail screen, a second edit
 * from a search result, and deletion from the edit screen. After each step it compares three
 * places: the server account's foods map, the local GreenDao store and the library's custom list.
 * The library screen is kept as a controller so it can be paused while the add screen is in front
 * and resumed once that screen finishes.
 */
package com.lansaza.active.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.lib.NutritionLibActivity;
import com.lansaza.active.mvp.ui.lib.detail.FoodCustomActivity;
import com.lansaza.active.mvp.ui.lib.detail.FoodDetailActivity;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CustomFoodTest {

    @Test
    public void customFoodIsCheckedCreatedEditedFromTabAndSearchAndDeletedOnTheServer() throws Exception {
        // English is set before login, so the toast text compared below is the English one.
        SPUtils.getInstance().put("language", "en");
        MainActivity main = TestSupport.loggedIn("cook@example.com", "secret123");
        // This is the stub store's own map, kept for the whole test, so later checks see what the
        // app's requests changed without a new lookup.
        Map<String, JsonObject> serverFoods = account().foods;
        TestSupport.click(main.findViewById(R.id.tv_home_select_food));
        ActivityController<NutritionLibActivity> libScreen = LibFlow.start(NutritionLibActivity.class);
        NutritionLibActivity lib = libScreen.get();
        ((TabLayout) lib.findViewById(R.id.lb_tab)).getTabAt(2).select();
        TestSupport.idle(100);
        TestSupport.click(lib.findViewById(R.id.btn_food_custom_add));
        FoodCustomActivity add = TestSupport.next(FoodCustomActivity.class);
        // Robolectric does not pause the library screen by itself when the add screen starts, so
        // that lifecycle step is done by hand here.
        libScreen.pause();

        // Name, a quantity above 0 and kcal are required; nothing is sent before.
        int toasts = ShadowToast.shownToastCount();
        // Each call leaves exactly one required field bad: an empty name, a quantity of 0, then an
        // empty kcal. The checks below expect one toast per call and still no food on the server.
        save(add, "", "250", "120");
        save(add, "Soup", "0", "120");
        save(add, "Soup", "250", "");
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
        assertEquals("Please fill in the basic information", ShadowToast.getTextOfLatestToast());
        assertTrue(serverFoods.isEmpty());

        ((EditText) ((ViewGroup) add.findViewById(R.id.ll_select_info_layout)).getChildAt(0)
                .findViewById(R.id.et_custom_food_detail_count)).setText("6.5");
        // The first nutrient row was set to 6.5 just above. That value reaches the server as
        // "protein", and the quantity 250.5 is sent unrounded.
        save(add, "Soup", "250.5", "120");
        // The add screen finishes once the save has gone through, and the test waits for that
        // before reading the server map.
        assertTrue(TestSupport.idleUntil(add::isFinishing, 5000));
        libScreen.resume();
        // The map was empty before this save, so its first value is the food just created.
        JsonObject created = serverFoods.values().iterator().next();
        assertEquals(6.5, created.get("protein").getAsDouble(), 0.001);
        assertEquals(250.5, created.get("quantity").getAsDouble(), 0.001);
        assertEquals(2, ((ViewPager) lib.findViewById(R.id.viewPager)).getCurrentItem());
        // This list is the custom tab's own list, so it shows only custom foods.
        RecyclerView customList = customList(lib);
        assertEquals(Collections.singletonList("Soup"), LibFlow.names(customList));

        // Edit: custom tab → detail → edit icon.
        editRow(customList, 0, "Pea soup");
        // The edit changes the server record itself: the same JsonObject taken at creation now has
        // the new name.
        assertEquals("Pea soup", created.get("name").getAsString());
        Food stored = GreenDaoManager.loadCustomFoodInfo().get(0);
        assertEquals("Pea soup", stored.getName());
        // editRow always saves 150 kcal, so the local copy shows the edit as well as the server
        // does.
        assertEquals(150, stored.getKcal(), 0.001);

        // The same food opened from a search result: edit, then delete with the edit screen's icon.
        TestSupport.click(lib.findViewById(R.id.container_search_layout));
        FoodSearchActivity search = TestSupport.next(FoodSearchActivity.class);
        ((EditText) search.findViewById(R.id.lib_searchBar)).setText("pea soup");
        RecyclerView results = search.findViewById(R.id.rcy_search);
        // The row is found by name instead of assuming index 0, because the search for "pea soup"
        // can list other foods too.
        FoodCustomActivity edit = editRow(results, LibFlow.names(results).indexOf("Pea soup"), "Split pea soup");
        assertEquals("Split pea soup", created.get("name").getAsString());
        assertEquals("Split pea soup", GreenDaoManager.loadCustomFoodInfo().get(0).getName());
        // The edit screen's toolbar icon opens a confirm dialog, and its OK button deletes the
        // food.
        TestSupport.click(edit.findViewById(R.id.tool_bar_img));
        TestSupport.click(TestSupport.textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        assertTrue(TestSupport.idleUntil(edit::isFinishing, 5000));
        // After the delete the server record still exists and carries is_deleted 1.
        assertEquals(1, created.get("is_deleted").getAsInt());
        assertTrue(GreenDaoManager.loadCustomFoodInfo().isEmpty());
        // The library's custom list empties too, and the library screen itself stays open.
        assertTrue(LibFlow.names(customList).isEmpty());
        assertFalse(lib.isFinishing());
    }

    /** Row → detail → edit icon → saved with this name, 300 g, 150 kcal; returns the edit screen. */
    private static FoodCustomActivity editRow(RecyclerView list, int row, String name) {
        // Opens the detail screen from the row. Its toolbar icon then opens the edit screen, where
        // the food is saved with fixed values.
        LibFlow.tapRow(list, row);
        FoodDetailActivity detail = TestSupport.next(FoodDetailActivity.class);
        TestSupport.click(detail.findViewById(R.id.tool_bar_img));
        FoodCustomActivity edit = TestSupport.next(FoodCustomActivity.class);
        save(edit, name, "300", "150");
        // It is the detail screen, not the edit screen, that is expected to finish after the save.
        // The edit screen is returned for the delete step.
        assertTrue(TestSupport.idleUntil(detail::isFinishing, 5000));
        return edit;
    }

    /**
     * Sets all three fields every time, empty text included, so each call replaces any earlier
     * input. It then taps save and idles 300 ms so any request or toast has happened before the
     * caller checks.
     */
    private static void save(FoodCustomActivity screen, String name, String quantity, String kcal) {
        ((EditText) screen.findViewById(R.id.et_custom_food_name_count)).setText(name);
        ((EditText) screen.findViewById(R.id.et_custom_food_quantity_count)).setText(quantity);
        ((EditText) screen.findViewById(R.id.et_custom_food_kcal_count)).setText(kcal);
        TestSupport.click(screen.findViewById(R.id.btn_food_detail_save));
        TestSupport.idle(300);
    }

    private static Store.Account account() {
        // Searches the stub server's accounts by email. Login created the account, but the test
        // does not know its key.
        for (Store.Account a : TestSupport.server().store.accounts.values()) {
            if ("cook@example.com".equals(a.email)) {
                return a;
            }
        }
        // Reached only if no account has this email.
        throw new AssertionError("no account");
    }

    private static RecyclerView customList(NutritionLibActivity lib) {
        View add = lib.findViewById(R.id.btn_food_custom_add);
        // Several tabs use the same list id, so the list is searched for from the parent of the
        // custom tab's add button, which finds this tab's list.
        return ((View) add.getParent()).findViewById(R.id.rcy_nutrition_lib_all_list);
    }
}
