/*
 * With German chosen, search looks only at translated names: the English word finds nothing and a
 * German prefix finds one row. Opening that row gives the detail screen the English record with
 * only its name replaced by the translation. Its id, language "en", category and kcal stay as they
 * were.
 */
package com.lansaza.active.lib;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lansaza.active.R;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.ui.lib.detail.FoodDetailActivity;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FoodSearchLanguageTest {

    @Test
    public void otherLanguagesSearchTranslationRowsAndOpenTheEnglishRecord() throws Exception {
        FoodSearchActivity search = LibFlow.openSearch("de");
        EditText bar = search.findViewById(R.id.lib_searchBar);
        RecyclerView results = search.findViewById(R.id.rcy_search);

        bar.setText("Apple");
        // "Apple" gives the empty view, showing that English names are not searched while German
        // is set.
        assertEquals(View.VISIBLE, search.findViewById(R.id.rcy_search_empty_view).getVisibility());
        // A prefix is enough to match: "Apf" finds "Apfel".
        bar.setText("Apf");
        assertEquals(Collections.singletonList("Apfel"), LibFlow.names(results));
        LibFlow.tapRow(results, 0);
        // The English record, renamed to the translation.
        Food apple = LibFlow.open(FoodDetailActivity.class).getIntent().getParcelableExtra("fooddetail");
        assertEquals(Arrays.asList("Apfel", "060001", "en", "0600"),
                Arrays.asList(apple.getName(), apple.getFood_id(), apple.getLanguage(), apple.getCid()));
        assertEquals(52, apple.getKcal(), 0.001);
    }
}
