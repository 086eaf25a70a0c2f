/*
 * Opens the library from home after storing one commonly used food, then checks each tab: 26
 * categories with icons, the common list, and a custom list that refreshes on an event. It also
 * checks that events can switch the tab and clear the search text. Finally it checks that a common
 * row, a category row and the search bar each open the expected screen. Lists are found by their
 * fragment class because every tab uses the same list id.
 */
package com.lansaza.active.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.CommonlyUsed;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.lib.NutritionLibActivity;
import com.lansaza.active.mvp.ui.lib.detail.FoodDetailActivity;
import com.lansaza.active.mvp.ui.lib.fragment.NutritionLibAllFragment;
import com.lansaza.active.mvp.ui.lib.fragment.NutritionLibCommonlyUseFragment;
import com.lansaza.active.mvp.ui.lib.fragment.NutritionLibCustomizeFragment;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchActivity;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchByCategoryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NutritionLibTabsTest {

    @Test
    public void libraryTabsListCategoriesCommonFoodsAndCustomFoods() throws Exception {
        MainActivity main = LibFlow.loggedInMain("en");
        // Stored before the library opens, so the common tab's list includes Banana when it first
        // loads.
        GreenDaoManager.saveOrUpdateCommonlyUsed(new CommonlyUsed("u1", "060002", "Banana", "", "0600", "en", 1, 3));
        main.findViewById(R.id.tv_home_select_food).performClick();
        NutritionLibActivity lib = LibFlow.open(NutritionLibActivity.class);

        TabLayout tabs = lib.findViewById(R.id.lb_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Custom", tabs.getTabAt(2).getText().toString());

        RecyclerView categories = list(lib, NutritionLibAllFragment.class);
        assertEquals(26, LibFlow.names(categories).size());
        assertEquals("Cereals", LibFlow.names(categories).get(0));
        ImageView icon = categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_lib_food_logo);
        // Row 0 must be laid out for its view holder to exist. Its icon is checked to be the first
        // category drawable.
        assertEquals(R.drawable.icm_ic_food_category_1, shadowOf(icon.getDrawable()).getCreatedFromResId());
        RecyclerView common = list(lib, NutritionLibCommonlyUseFragment.class);
        assertEquals(Arrays.asList("Banana"), LibFlow.names(common));

        // A custom food stored meanwhile shows on the custom tab after event 109; 113 switches to it.
        LibFlow.customFood("c1", "Grandma's soup", 80);
        // Event 113 moves the view pager to index 2 before the custom list is refreshed.
        EventBus.getDefault().post(new MessageEvent(113, null));
        LibFlow.idle();
        assertEquals(2, ((ViewPager) lib.findViewById(R.id.viewPager)).getCurrentItem());
        // The custom food was stored after the tab loaded, so it appears only after event 109.
        EventBus.getDefault().post(new MessageEvent(109, null));
        LibFlow.idle();
        assertEquals(Arrays.asList("Grandma's soup"), LibFlow.names(list(lib, NutritionLibCustomizeFragment.class)));

        // Event 107 clears the search bar text.
        ((TextView) lib.findViewById(R.id.lib_searchBar)).setText("x");
        // The search text is checked with no idle after the post.
        EventBus.getDefault().post(new MessageEvent(107, null));
        assertEquals("", ((TextView) lib.findViewById(R.id.lib_searchBar)).getText().toString());

        LibFlow.tapRow(common, 0);
        Food banana = LibFlow.open(FoodDetailActivity.class).getIntent().getParcelableExtra("fooddetail");
        // The common row stores no energy value, yet the detail screen gets kcal 89, so the full
        // Banana record is what gets passed on.
        assertEquals(89, banana.getKcal(), 0.001);

        // In English the sixth category, index 5, is 0600, and it reaches the next screen as the
        // "cid" extra.
        LibFlow.tapRow(categories, 5);
        assertEquals("0600", LibFlow.open(FoodSearchByCategoryActivity.class).getIntent().getStringExtra("cid"));

        lib.findViewById(R.id.container_search_layout).performClick();
        // open fails unless the search bar really started FoodSearchActivity.
        LibFlow.open(FoodSearchActivity.class);
    }

    private static RecyclerView list(NutritionLibActivity lib, Class<? extends Fragment> page) {
        // Checks each fragment the activity's fragment manager holds and stops at the first one of
        // this class.
        for (Fragment fragment : lib.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.rcy_nutrition_lib_all_list);
            }
        }
        // Reached when no fragment of that class is attached.
        throw new AssertionError(page.getSimpleName() + " not shown");
    }
}
