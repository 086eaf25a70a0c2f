/*
 * Checks the home tab's record flow for one food. A chosen food fills in its name, but record is
 * enabled only once a weight is typed. The weight field clips its input, and the unit pill cycles
 * through units and recomputes the preview calories. Record then stores the meal locally, uploads
 * it to the stub server and adds it to today's total. The calories helper reads the home list's
 * calories row. Its current value previews the typed weight, and its day value holds what has been
 * recorded today.
 */
package com.lansaza.active.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lansaza.active.R;
import com.lansaza.active.TestSupport;
import com.lansaza.active.calc.CalcUtil;
import com.lansaza.active.calc.TimeUtil;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.IngredientInfo;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.fragment.home.HomeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.Store;

/** A tall screen, so that the whole nutrient list is laid out. */
@Config(qualifiers = "w360dp-h3000dp")
@RunWith(RobolectricTestRunner.class)
public class HomeRecordTest {

    @Test
    public void typedWeightOfAChosenFoodIsRecordedUploadedAndCounted() {
        MainActivity main = TestSupport.loggedIn("home@example.com", "secret123");
        Store.Account account = MainFlow.account("home@example.com");
        BottomNavigationBar bar = main.findViewById(R.id.home_bottom_bar);
        TextView recordTitle = main.findViewById(R.id.toolbar_title);
        bar.selectTab(1);
        // The records tab is moved to yesterday first, so the later check that its title reads
        // Today shows that recording switches it back.
        TestSupport.click(main.findViewById(R.id.iv_left_data));
        assertNotEquals("Today", recordTitle.getText().toString());
        bar.selectTab(0);
        TestSupport.idle(100);

        Food apple = MainFlow.food("060001");
        MainFlow.choose(apple);
        assertEquals("Apple", ((TextView) main.findViewById(R.id.tv_home_select_food)).getText().toString());
        View record = main.findViewById(R.id.tv_home_confirm_record);
        // A chosen food alone does not enable record; a weight is needed too.
        assertFalse(record.isEnabled());

        // At most 18000 and one decimal place.
        EditText weight = main.findViewById(R.id.edit_food_weight);
        // 25000 exceeds the limit, so the field holds 18000.
        MainFlow.type(weight, "25000");
        assertEquals("18000", weight.getText().toString());
        weight.setText("");
        // The hundredths digit of 150.25 is dropped, leaving 150.2.
        MainFlow.type(weight, "150.25");
        assertEquals("150.2", weight.getText().toString());
        weight.setText("");
        MainFlow.type(weight, "150");
        assertTrue(record.isEnabled());
        // Preview: 52 kcal per 100 g times 150 g is 78, while nothing has been recorded for the
        // day yet.
        assertEquals(78, calories(main).getCurrentValue(), 1e-9);
        assertEquals(0, calories(main).getCurrentDayValue(), 1e-9);
        RecyclerView list = main.findViewById(R.id.rcy_home_list);
        // The first count label in the list shows the same 78.
        assertEquals("78", ((TextView) MainFlow.all(list, R.id.food_detail_bar_count).get(0)).getText().toString());
        // Nineteen nutrient name rows are laid out.
        assertEquals(19, MainFlow.all(list, R.id.tv_food_ingredient_name).size());

        // The unit pill cycles through the seven units; the typed number is read in each.
        TextView unit = main.findViewById(R.id.edit_food_weight_unit);
        // Each tap on the unit row moves to the next label, starting from g and wrapping back to
        // ml.
        String[] cycle = {"ml", "ml(milk)", "oz", "lb:oz", "fl'oz", "fl'oz(milk）", "g", "ml"};
        // These are the grams each unit makes of the typed 150. lb:oz reads the number as ounces,
        // and ml counts one to one as grams.
        double[] grams = {150, CalcUtil.ml_milk2g(150), CalcUtil.oz2g(150), CalcUtil.oz2g(150),
                CalcUtil.fl_oz2g(150), CalcUtil.fl_oz_milk2g(150), 150, 150};
        // The unit code stored in the account info for each label, in the same order.
        int[] codes = {1, 5, 3, 2, 6, 7, 0, 1};
        for (int i = 0; i < cycle.length; i++) {
            TestSupport.click(main.findViewById(R.id.ll_unit));
            assertEquals(cycle[i], unit.getText().toString());
            assertEquals(codes[i], GreenDaoManager.loadAccountInfo().getUnit());
            // Preview kcal is 52 per 100 g of the converted weight, so in oz mode it is 52 times
            // oz2g(150) over 100.
            assertEquals(cycle[i], 52 * grams[i] / 100, calories(main).getCurrentValue(), 1e-6);
            // The pound field row shows only in lb:oz mode; otherwise it is INVISIBLE rather than
            // GONE.
            assertEquals(cycle[i].equals("lb:oz") ? View.VISIBLE : View.INVISIBLE,
                    main.findViewById(R.id.ll_home_food_weight_lb).getVisibility());
        }

        // The loop ends on ml, so the meal is stored with unit 1 and 150 g.
        TestSupport.click(record);
        TestSupport.idle(300);
        List<ReportItem> today = GreenDaoManager.loadTodayReportItem(TimeUtil.getCurrentDayYMD());
        assertEquals(1, today.size());
        ReportItem item = today.get(0);
        assertEquals("Apple", item.getName());
        assertEquals(150, item.getWeight_g(), 0);
        assertEquals(1, item.getUnit());
        // The upload runs in the background, so the test waits up to 5 s for the server to hold
        // the item.
        assertTrue("uploaded", TestSupport.idleUntil(() -> account.items.containsKey(item.getData_id()), 5000));
        // After upload the local flag is 0; the start-up sync test shows 1 for an unsent item.
        assertEquals(0, GreenDaoManager.loadReportItemDataId(item.getData_id()).getSynchronize());
        assertEquals(150, account.items.get(item.getData_id()).get("weight_g").getAsDouble(), 0);
        // The chosen unit reaches the server's account as well.
        assertEquals(1, account.unit);
        // Recording raises the food's commonly used count.
        assertEquals(1, GreenDaoManager.loadCommonlyUsedByFoodId("060001", "en").get(0).getCount());
        assertEquals("Today", recordTitle.getText().toString());
        // The home screen is ready for the next food; today's summary holds the meal.
        assertEquals("", ((TextView) main.findViewById(R.id.tv_home_select_food)).getText().toString());
        assertFalse(record.isEnabled());
        assertEquals(78, calories(main).getCurrentDayValue(), 1e-9);

        // A second apple of 50 g adds 26 kcal, so the day reaches 104 and the food's count becomes
        // 2.
        MainFlow.record(main, apple, "50");
        assertEquals(2, GreenDaoManager.loadCommonlyUsedByFoodId("060001", "en").get(0).getCount());
        assertEquals(104, calories(main).getCurrentDayValue(), 1e-9);
        assertTrue(TestSupport.idleUntil(() -> account.items.size() == 2, 5000));
    }

    /** The calories row of the home nutrient list. */
    private static IngredientInfo calories(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rcy_home_list);
        // Position 1 is the calories row.
        return ((HomeAdapter) list.getAdapter()).getData().get(1);
    }
}
