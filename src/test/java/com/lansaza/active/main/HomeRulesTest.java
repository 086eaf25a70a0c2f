/*
 * Unit-level checks of the home tab's rules, with no activity started. The first test drives
 * UnitTrans, which holds a weight in grams and remembers the value typed in its unit. That unit
 * shows the value as typed, and the other units are shown converted from grams. The second test
 * feeds keys one by one through CashierInputFilter on a bare edit field to pin down its limit and
 * decimal rules. The third checks that FoodUitls.initNutrient adds each item's nutrients, scaled
 * by its grams over its quantity, onto an existing total. It also checks that a custom food's
 * values are filled in from the stored food.
 */
package com.lansaza.active.main;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;

import androidx.appcompat.widget.AppCompatEditText;

import com.lansaza.active.calc.CalcUtil;
import com.lansaza.active.calc.CashierInputFilter;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.ui.fragment.home.UnitTrans;
import com.lansaza.active.mvp.ui.lib.util.FoodUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.galvilio.icdevicemanager.model.other.ICConstant.ICKitchenScaleUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void unitTransKeepsTheTypedValueAndConvertsTheOthersFromGrams() {
        UnitTrans w = new UnitTrans();
        w.setOz(10.0);
        // 10 oz is 283.49814 g, so one ounce counts as 28.349814 g.
        assertEquals(283.49814, w.getWeight_g(), 1e-9);
        assertEquals("10", w.getValueShow(ICKitchenScaleUnit.ICKitchenScaleUnitOz));
        assertEquals("283.5", w.getValueShow(ICKitchenScaleUnit.ICKitchenScaleUnitG));
        // In lb:oz, 10 oz is 0 pounds and 10 ounces.
        assertEquals("0:10", w.getValueShow(ICKitchenScaleUnit.ICKitchenScaleUnitLb));

        // A third argument of 0 keeps the weight positive; the signed case comes further down.
        w.setWeight_lb_oz(2, 3.5, 0);
        assertEquals(2 * CalcUtil.lbParams + 3.5 * CalcUtil.ozParams, w.getWeight_g(), 1e-9);
        assertEquals("2:3.5", w.getValueShow(ICKitchenScaleUnit.ICKitchenScaleUnitLb));
        // New grams drop the typed lb:oz; the split is then taken from the grams.
        w.setWeight_g(500);
        // 500 g is about 17.637 oz, shown rounded to 17.64. Sixteen ounces make 1 lb, leaving 1.64
        // oz.
        assertEquals("1:1.64", w.getValueShow(ICKitchenScaleUnit.ICKitchenScaleUnitLb));
        assertEquals("17.64", w.getValueShow(ICKitchenScaleUnit.ICKitchenScaleUnitOz));

        w.setMl_milk(100.0);
        // 100 ml of milk weighs 102.986612 g. Plain ml reads grams one to one, so it shows 103.
        assertEquals(102.986612, w.getWeight_g(), 1e-9);
        assertEquals("100", w.getValueShow(ICKitchenScaleUnit.ICKitchenScaleUnitMlMilk));
        assertEquals("103", w.getValueShow(ICKitchenScaleUnit.ICKitchenScaleUnitMl));
        w.changeValueByUnit(250, ICKitchenScaleUnit.ICKitchenScaleUnitMl, 0, 0);
        assertEquals(250, w.getWeight_g(), 0);
        // mg values are divided by 1000: 1500 mg is 1.5 g.
        w.changeValueByUnit(1500, ICKitchenScaleUnit.ICKitchenScaleUnitMg, 0, 0);
        assertEquals(1.5, w.getWeight_g(), 1e-12);
        // For lb, the pounds and ounces come from the last two arguments, here 1 and 4.
        w.changeValueByUnit(0, ICKitchenScaleUnit.ICKitchenScaleUnitLb, 1, 4);
        assertEquals("1:4", w.getValueShow(ICKitchenScaleUnit.ICKitchenScaleUnitLb));
        // A non-zero third argument makes the weight negative: 1 lb becomes minus lbParams grams,
        // shown as -1:0.
        w.setWeight_lb_oz(1, 0, 1);
        assertEquals(-CalcUtil.lbParams, w.getWeight_g(), 1e-9);
        assertEquals("-1:0", w.getValueShow(ICKitchenScaleUnit.ICKitchenScaleUnitLb));
        w.clear();
        // clear leaves zero grams.
        assertEquals("0", w.getValueShow(ICKitchenScaleUnit.ICKitchenScaleUnitG));
    }

    @Test
    public void weightInputKeepsTheLimitOneDecimalAndNoLeadingZero() {
        // An over-limit value is replaced by the limit rather than refused.
        assertEquals("18000", typed(18000, "25000"));
        assertEquals("17999.9", typed(18000, "17999.9"));
        assertEquals("12.3", typed(18000, "12.34"));
        // A second decimal digit is dropped, and so is a second dot.
        assertEquals("12.3", typed(18000, "12..3"));
        // After a leading 0 a digit is refused, so 05 stays 0, while 0.5 is kept.
        assertEquals("0", typed(18000, "05"));
        assertEquals("0.5", typed(18000, "0.5"));
        // A dot typed first is refused, so only the 5 remains.
        assertEquals("5", typed(18000, ".5"));
        assertEquals("12", typed(18000, "1a2"));
        // With a limit of 39, typing 45 clips to 39 instead of refusing the 5.
        assertEquals("39", typed(39, "45"));
    }

    /**
     * Builds a bare edit field whose only filter is the cashier filter, which is also handed the
     * field. It types the keys one at a time and returns the text.
     */
    private static String typed(int max, String keys) {
        AppCompatEditText edit = new AppCompatEditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new CashierInputFilter(max, edit)});
        MainFlow.type(edit, keys);
        return edit.getText().toString();
    }

    @Test
    public void dayTotalsScaleEachItemByItsWeightOverItsQuantity() {
        // A custom food fills an item that was stored without nutrient values.
        Food soup = new Food();
        soup.setFood_id("c9");
        soup.setCid("0");
        soup.setName("Soup");
        soup.setQuantity(250);
        soup.setKcal(100);
        soup.setProtein(5);
        GreenDaoManager.saveOrUpdateFoodInfo(soup);

        Nutrient total = new Nutrient();
        total.setKcal(10);
        // Worked totals: the apple gives 150/100 x 52 = 78 kcal and 0.45 g protein. 110001 gives
        // 60/100 x 144 = 86.4 kcal and 7.98 g. The soup gives 50/250 x 100 = 20 kcal and 1 g. All
        // of these are added to the 10 already in the total.
        FoodUitls.initNutrient(total, null, Arrays.asList(
                item("060001", "0600", 100, 150, 52, 0.3),
                item("110001", "1100", 100, 60, 144, 13.3),
                item("c9", "0", 0, 50, 0, 0)));
        assertEquals(10 + 78 + 86.4 + 20, total.getKcal(), 1e-9);
        assertEquals(0.45 + 7.98 + 1, total.getProtein(), 1e-9);
        // A null list leaves the earlier sum of 194.4 untouched.
        FoodUitls.initNutrient(total, null, null);
        assertEquals(194.4, total.getKcal(), 1e-9);
    }

    private static ReportItem item(String foodId, String cid, double quantity, double grams, double kcal, double protein) {
        ReportItem item = new ReportItem();
        item.setFood_id(foodId);
        item.setCid(cid);
        item.setQuantity(quantity);
        item.setWeight_g(grams);
        item.setKcal(kcal);
        item.setProtein(protein);
        return item;
    }
}
