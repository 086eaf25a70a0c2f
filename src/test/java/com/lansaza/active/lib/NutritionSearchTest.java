/*
 * Starts the category search screen directly from an intent, without going through the library,
 * and loads its page from the stub server. It checks the toolbar title, the foods the server
 * returned, a count stored under the category id, and that a row opens the detail screen with that
 * food.
 */
package com.lansaza.active.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.lib.detail.FoodDetailActivity;
import com.lansaza.active.mvp.ui.lib.search.NutritionSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NutritionSearchTest {

    @Test
    public void startedByItsIntentItListsTheServersCategoryPage() throws Exception {
        SPUtils.getInstance().put("language", "en");
        MainActivity main = TestSupport.loggedIn("browse@example.com", "secret123");
        // The screen's toolbar title comes from "cid_name". "cid" chooses which category is
        // fetched.
        Intent intent = new Intent(main, NutritionSearchActivity.class).putExtra("cid", "0400").putExtra("cid_name", "Vegetables");
        NutritionSearchActivity screen = Robolectric.buildActivity(NutritionSearchActivity.class, intent).setup().get();
        assertEquals("Vegetables", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rcy_food_side_search);
        // The list fills only after the server replies, so the test waits up to 5 s for a first
        // item.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0, 5000));
        assertEquals(Arrays.asList("Tomato", "Carrot"), LibFlow.names(list));
        // After loading, SpHelper holds 2 under the key "0400", the same as the number of foods
        // listed.
        assertEquals(2, SpHelper.getInt("0400"));

        LibFlow.tapRow(list, 1);
        // The detail screen's extra holds the server's Carrot, with food id 040002 and kcal 41.
        Food carrot = TestSupport.next(FoodDetailActivity.class).getIntent().getParcelableExtra("fooddetail");
        assertEquals(Arrays.asList("Carrot", "040002"), Arrays.asList(carrot.getName(), carrot.getFood_id()));
        assertEquals(41, carrot.getKcal(), 0.001);
    }
}
