/*
 * In English, checks that search lists a library food and a custom food together. It also checks
 * that a search with no hits hides the list, shows the empty view, and that the view's link opens
 * the custom-food screen with flag 1.
 */
package com.lansaza.active.lib;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lansaza.active.R;
import com.lansaza.active.mvp.ui.lib.detail.FoodCustomActivity;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FoodSearchTest {

    @Test
    public void typingSearchesLocalAndCustomFoodsAndNoResultOffersCustomFood() throws Exception {
        FoodSearchActivity search = LibFlow.openSearch("en");
        // The custom food is stored after the search screen is already open, yet typing still
        // finds it, so searches read the store at the time they run.
        LibFlow.customFood("c1", "Banana bread", 260);
        EditText bar = search.findViewById(R.id.lib_searchBar);
        RecyclerView results = search.findViewById(R.id.rcy_search);

        bar.setText("ban");
        // The library's match comes before the custom one in the list.
        assertEquals(Arrays.asList("Banana", "Banana bread"), LibFlow.names(results));
        assertEquals(View.VISIBLE, results.getVisibility());

        bar.setText("caviar");
        // The list is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, results.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.rcy_search_empty_view).getVisibility());
        search.findViewById(R.id.tv_go_to_custom_food).performClick();
        // The intent's default here is 0, so a missing extra fails as well as a wrong value.
        assertEquals(1, LibFlow.open(FoodCustomActivity.class).getIntent().getIntExtra("addcustomfoodflag", 0));
    }
}
