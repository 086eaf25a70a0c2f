/*
 * In simplified Chinese, opens a category from the library and checks that its foods are listed
 * with Chinese names. It also checks that picking one gives the detail screen a food with that
 * category id and its energy value.
 */
package com.lansaza.active.lib;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.lansaza.active.R;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.ui.lib.NutritionLibActivity;
import com.lansaza.active.mvp.ui.lib.detail.FoodDetailActivity;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchByCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FoodCategoryTest {

    @Test
    public void categoryListsItsFoodsInTheUserLanguage() throws Exception {
        // The language is stored before the app starts, so the library opens with the Chinese
        // category list.
        LibFlow.loggedInMain("zh_hans").findViewById(R.id.tv_home_select_food).performClick();
        NutritionLibActivity lib = LibFlow.open(NutritionLibActivity.class);
        RecyclerView categories = lib.findViewById(R.id.rcy_nutrition_lib_all_list);
        // The Chinese category list leaves out 0600 (fruits), so 0400 (vegetables) is the fourth.
        LibFlow.tapRow(categories, 3);
        FoodSearchByCategoryActivity category = LibFlow.open(FoodSearchByCategoryActivity.class);
        RecyclerView foods = category.findViewById(R.id.rcy_food_side_search);
        // The list has exactly these two foods, in this order, so index 1 below is the carrot.
        assertEquals(Arrays.asList("番茄", "胡萝卜"), LibFlow.names(foods));

        LibFlow.tapRow(foods, 1);
        // The detail screen receives the chosen Food as the parcelable extra "fooddetail".
        Food carrot = LibFlow.open(FoodDetailActivity.class).getIntent().getParcelableExtra("fooddetail");
        assertEquals(Arrays.asList("胡萝卜", "0400"), Arrays.asList(carrot.getName(), carrot.getCid()));
        assertEquals(41, carrot.getKcal(), 0.001);
    }
}
