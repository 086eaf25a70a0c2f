/*
 * Follows home, then the library, then a search for "egg", then the first result's detail screen.
 * On the detail screen it checks the title, a header row showing 100 g, 24 nutrient entries with
 * calories second, and the category icon. Tapping select then hands the food back: home shows its
 * name and all three library screens finish.
 */
package com.lansaza.active.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansaza.active.R;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.lib.NutritionLibActivity;
import com.lansaza.active.mvp.ui.lib.detail.FoodDetailActivity;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FoodDetailSelectTest {

    @Test
    public void detailShowsNutrientsAndSelectHandsTheFoodToHome() throws Exception {
        MainActivity main = LibFlow.loggedInMain("en");
        main.findViewById(R.id.tv_home_select_food).performClick();
        NutritionLibActivity lib = LibFlow.open(NutritionLibActivity.class);
        lib.findViewById(R.id.container_search_layout).performClick();
        FoodSearchActivity search = LibFlow.open(FoodSearchActivity.class);
        ((TextView) search.findViewById(R.id.lib_searchBar)).setText("egg");
        LibFlow.tapRow(search.findViewById(R.id.rcy_search), 0);
        FoodDetailActivity detail = LibFlow.open(FoodDetailActivity.class);

        RecyclerView rows = detail.findViewById(R.id.rcy_food_nutrition_detail);
        assertEquals("Eggs", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
        // This is the first visible text in the top row. It reads "Egg", while the toolbar title
        // reads "Eggs".
        assertEquals("Egg ( 100.0g)", LibFlow.texts(rows.getChildAt(0)).get(0));
        // The count comes from the adapter's data, not from laid-out rows, so all 24 entries count
        // even if only some are on screen.
        assertEquals(24, LibFlow.names(rows).size());
        // The second row holds exactly two visible texts: the label and the value.
        assertEquals(Arrays.asList("Calories(kcal)", "144"), LibFlow.texts(rows.getChildAt(1)));

        // The category icon arrives through the image loader.
        ImageView icon = detail.findViewById(R.id.iv_food_detail_head_belong);
        // Polls up to 30 times with a 100 ms real sleep, so at most about 3 s. Idling the main
        // looper alone is not relied on to bring in the image.
        for (int i = 0; i < 30 && shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.icm_ic_food_category_11; i++) {
            Thread.sleep(100);
            LibFlow.idle();
        }
        // The assertion comes after the loop, so a timeout fails and shows the resource id the
        // icon ended up with.
        assertEquals(R.drawable.icm_ic_food_category_11, shadowOf(icon.getDrawable()).getCreatedFromResId());

        detail.findViewById(R.id.btn_food_detail_select).performClick();
        LibFlow.idle();
        // Home's select-food text takes the food's name, "Egg", as shown in the header row.
        assertEquals("Egg", ((TextView) main.findViewById(R.id.tv_home_select_food)).getText().toString());
        assertTrue(detail.isFinishing() && search.isFinishing() && lib.isFinishing());
    }
}
