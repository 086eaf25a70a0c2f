/*
 * Builds the row lists that the nutrition screens display, and records a logged food locally. Each
 * list method returns IngredientInfo rows in a fixed nutrient order. A row pairs a localized label
 * with one of three values: a food's own figure, a weighted total over logged report items, or the
 * user's recommended amount from NutridayUtils. Totals over report items scale each food's
 * per-quantity figure by the logged gram weight, reading the food through GreenDaoManager or
 * GreenDaoFoodManager. initNutrient folds items into a Nutrient owned by the caller, and
 * saveReportDataLocal1st persists a ReportData header plus one ReportItem and returns both ids.
 */
package com.lansaza.active.mvp.ui.lib.util;

import com.lansaza.active.MainApplication;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.app.utils.MD5Util;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.calc.LogMsg;
import com.lansaza.active.calc.NutridayUtils;
import com.lansaza.active.calc.TimeUtil;
import com.lansaza.active.greendao.GreenDaoFoodManager;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.ICLocalFood;
import com.lansaza.active.mvp.model.entity.IngredientInfo;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.entity.ReportData;
import com.lansaza.active.mvp.model.entity.ReportInfo;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.model.entity.User;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stateless holder of static helpers with no fields, so calls from different screens share nothing
 * but the database tables and translation lookups they read.
 */
public class FoodUitls {

    //home page
    public static List<IngredientInfo> getHomeFoodTopMap(Food foodData, double weight, Nutrient nutrient) {
        // Home-page top card variant for when the day's consumed totals already sit in a Nutrient.
        // A null food or nutrient is swapped for a fresh default object so every getter below can
        // be called without checks. The result is one header row followed by five macro rows in
        // the order calories, protein, fat, carbohydrate, dietary fibre.
        if (foodData == null) {
            foodData = new Food();
        }
        if (nutrient == null) {
            nutrient = new Nutrient();
        }
        // Rows are appended in display order: index 0 is the time header and indexes 1 to 5 are
        // the macro rows, so callers that pick rows by position depend on this sequence.
        List<IngredientInfo> data = new ArrayList<IngredientInfo>();
        // In this overload the consumed amounts are read straight from the passed Nutrient; no
        // report items are summed, unlike the two-argument overload.
        double kcal = 0;
        kcal += nutrient.getKcal();
        double protein = 0;
        protein += nutrient.getProtein();
        double fat = 0;
        fat += nutrient.getFat();
        double carbohydrate = 0;
        carbohydrate += nutrient.getCarbohydrates();
        double dietaryFiber = 0;
        dietaryFiber += nutrient.getDietary_fiber();
        // Each translated label is split at its opening parenthesis so the recommended amount can
        // be inserted in front of the unit part. For a label such as "Protein(g)" the pieces are
        // "Protein" and "g)", and with a recommended value formatted as "60.0" the title becomes
        // "Protein(60.0g)". The translation must contain "(", or reading index 1 below throws
        // ArrayIndexOutOfBoundsException; any text after a second "(" is dropped.
        String[] calories = ViewUtil.getTransText("key_calories", MainApplication.getContext(), R.string.key_calories).split("\\(");
        String[] proteins = ViewUtil.getTransText("key_protein", MainApplication.getContext(), R.string.key_protein).split("\\(");
        String[] fats = ViewUtil.getTransText("key_fat", MainApplication.getContext(), R.string.key_fat).split("\\(");
        String[] carbohydrates = ViewUtil.getTransText("key_carbohydrate", MainApplication.getContext(), R.string.key_carbohydrate).split("\\(");
        String[] dietary_fibers = ViewUtil.getTransText("key_dietary_fiber", MainApplication.getContext(), R.string.key_dietary_fiber).split("\\(");
        // Header row holding only a time and view type 35; the value rows after it are built
        // through constructors and do not set a view type here.
        IngredientInfo ingredientInfo = new IngredientInfo();
        // Today's report items are loaded only to pick the header time. If any exist, the creation
        // time of the first one is formatted with date, hours and minutes; otherwise today's date
        // string is used. "First" is whatever order loadTodayReportItem returns.
        List<ReportItem> reportItems = GreenDaoManager.loadTodayReportItem(TimeUtil.getCurrentDayYMD());
        if (reportItems != null && reportItems.size() > 0) {
            ingredientInfo.setTime(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, reportItems.get(0).getCreated_time()));
        } else {
            ingredientInfo.setTime(TimeUtil.getCurrentDayYMD());
        }
        // View type 35 is set only on this header row, which is what separates it from the five
        // value rows added after it.
        ingredientInfo.setViewType(35);
        data.add(ingredientInfo);
        // Each macro row passes five values: the title with the recommended amount embedded, the
        // food's amount at the chosen weight, the consumed total, the recommended amount again as
        // a number, and the food's reference quantity. The food amount is the per-quantity figure
        // times weight over quantity; a food listing 200 kcal per 100 g at weight 150 gives 200 *
        // 150 / 100 = 300 kcal.
        data.add(new IngredientInfo(calories[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getBmrRecommendedValue()) + calories[1], foodData.getKcal() * weight / foodData.getQuantity(), kcal, NutridayUtils.getBmrRecommendedValue(), foodData.getQuantity()));
        // Protein, fat, carbohydrate and fibre rows follow the calorie pattern exactly; each uses
        // its own NutridayUtils getter for both the embedded title value and the numeric
        // recommended argument.
        data.add(new IngredientInfo(proteins[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getProteinRecommendedValue()) + proteins[1], foodData.getProtein() * weight / foodData.getQuantity(), protein, NutridayUtils.getProteinRecommendedValue(), foodData.getQuantity()));
        data.add(new IngredientInfo(fats[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getFatRecommendedValue()) + fats[1], foodData.getFat() * weight / foodData.getQuantity(), fat, NutridayUtils.getFatRecommendedValue(), foodData.getQuantity()));
        data.add(new IngredientInfo(carbohydrates[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getCarbohydratesRecommendedValue()) + carbohydrates[1], foodData.getCarbohydrates() * weight / foodData.getQuantity(), carbohydrate, NutridayUtils.getCarbohydratesRecommendedValue(), foodData.getQuantity()));
        data.add(new IngredientInfo(dietary_fibers[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getDietaryFiberRecommendedValue()) + dietary_fibers[1], foodData.getDietary_fiber() * weight / foodData.getQuantity(), dietaryFiber, NutridayUtils.getDietaryFiberRecommendedValue(), foodData.getQuantity()));
        return data;
    }

    /**
     * 首页顶部 推荐
     */
    public static List<IngredientInfo> getHomeFoodTopMap(Food foodData, double weight) {
        // Home-page top card variant that computes the consumed totals itself from today's logged
        // items instead of taking a Nutrient. A null food becomes a default Food. The output has
        // the same layout as the three-argument overload: a header row, then calorie, protein,
        // fat, carbohydrate and dietary fibre rows.
        if (foodData == null) {
            foodData = new Food();
        }
        List<IngredientInfo> data = new ArrayList<IngredientInfo>();

        // Running totals for today's intake, all starting at zero, so an empty day gives zero
        // consumed values in every row.
        double kcal = 0;
        double protein = 0;
        double fat = 0;
        double carbohydrate = 0;
        double dietaryFiber = 0;
        // Today's items are iterated directly, so loadTodayReportItem must return a list, which
        // may be empty, for this loop to run.
        List<ReportItem> reportItems = GreenDaoManager.loadTodayReportItem(TimeUtil.getCurrentDayYMD());
        for (ReportItem reportItem : reportItems) {
            // Nutrient figures come from the Food row found by food id and language, not from the
            // values copied onto the ReportItem when it was saved.
            Food food = GreenDaoManager.getFoodListByFoodId(reportItem.getFood_id(), reportItem.getLanguage());
            // Foods with a reference quantity of zero are skipped so the division below never has
            // a zero divisor; such an item adds nothing to any total.
            if (food.getQuantity() == 0) {
                continue;
            }
            // Each contribution scales the food's figure from its reference quantity to the logged
            // gram weight. Two items, 100 kcal per 100 g eaten at 50 g and 300 kcal per 150 g
            // eaten at 100 g, add 50 + 200 = 250 kcal.
            kcal += food.getKcal() * reportItem.getWeight_g() / food.getQuantity();
            protein += food.getProtein() * reportItem.getWeight_g() / food.getQuantity();
            fat += food.getFat() * reportItem.getWeight_g() / food.getQuantity();
            carbohydrate += food.getCarbohydrates() * reportItem.getWeight_g() / food.getQuantity();
            dietaryFiber += food.getDietary_fiber() * reportItem.getWeight_g() / food.getQuantity();
        }
        // Labels are split at "(" as in the other overload, with the same rule that every
        // translation must contain an opening parenthesis.
        String[] calories = ViewUtil.getTransText("key_calories", MainApplication.getContext(), R.string.key_calories).split("\\(");
        String[] proteins = ViewUtil.getTransText("key_protein", MainApplication.getContext(), R.string.key_protein).split("\\(");
        String[] fats = ViewUtil.getTransText("key_fat", MainApplication.getContext(), R.string.key_fat).split("\\(");
        String[] carbohydrates = ViewUtil.getTransText("key_carbohydrate", MainApplication.getContext(), R.string.key_carbohydrate).split("\\(");
        String[] dietary_fibers = ViewUtil.getTransText("key_dietary_fiber", MainApplication.getContext(), R.string.key_dietary_fiber).split("\\(");
        IngredientInfo ingredientInfo = new IngredientInfo();
        // The header time here uses the YMD3 format, without hours and minutes. When nothing is
        // logged the time stays unset; it does not fall back to today's date as the three-argument
        // overload does.
        if (reportItems != null && reportItems.size() > 0) {
            ingredientInfo.setTime(TimeUtil.formatData(TimeUtil.dateFormatYMD3, reportItems.get(0).getCreated_time()));
        }
        ingredientInfo.setViewType(35);
        data.add(ingredientInfo);
        // Rows are built as in the other overload; only the consumed-total argument now comes from
        // the sums above.
        data.add(new IngredientInfo(calories[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getBmrRecommendedValue()) + calories[1], foodData.getKcal() * weight / foodData.getQuantity(), kcal, NutridayUtils.getBmrRecommendedValue(), foodData.getQuantity()));
        data.add(new IngredientInfo(proteins[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getProteinRecommendedValue()) + proteins[1], foodData.getProtein() * weight / foodData.getQuantity(), protein, NutridayUtils.getProteinRecommendedValue(), foodData.getQuantity()));
        data.add(new IngredientInfo(fats[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getFatRecommendedValue()) + fats[1], foodData.getFat() * weight / foodData.getQuantity(), fat, NutridayUtils.getFatRecommendedValue(), foodData.getQuantity()));
        data.add(new IngredientInfo(carbohydrates[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getCarbohydratesRecommendedValue()) + carbohydrates[1], foodData.getCarbohydrates() * weight / foodData.getQuantity(), carbohydrate, NutridayUtils.getCarbohydratesRecommendedValue(), foodData.getQuantity()));
        data.add(new IngredientInfo(dietary_fibers[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getDietaryFiberRecommendedValue()) + dietary_fibers[1], foodData.getDietary_fiber() * weight / foodData.getQuantity(), dietaryFiber, NutridayUtils.getDietaryFiberRecommendedValue(), foodData.getQuantity()));
        return data;
    }

    /**
     * Returns five macro rows for a report screen. Each row holds the title with the recommended
     * amount embedded, the weighted total across the given items, and the recommended amount.
     * There is no header row, unlike the home-page methods.
     */
    public static List<IngredientInfo> getReportDataList(List<ReportItem> reportDataList) {
        // A null list is treated as empty, which gives five rows whose totals are all zero.
        if (reportDataList == null) {
            reportDataList = new ArrayList<>();
        }
        double kcal = 0;
        double protein = 0;
        double fat = 0;
        double carbohydrate = 0;
        double dietaryFiber = 0;
        for (ReportItem reportItem : reportDataList) {
            // Lookup and skip rules match the home-page summing loop: figures come from the Food
            // table by id and language, and items whose food has quantity zero contribute nothing.
            Food food = GreenDaoManager.getFoodListByFoodId(reportItem.getFood_id(), reportItem.getLanguage());
            if (food.getQuantity() == 0) {
                continue;
            }
            // Contribution is food figure times logged grams over reference quantity; 150 kcal per
            // 100 g logged at 40 g adds 60 kcal.
            kcal += food.getKcal() * reportItem.getWeight_g() / food.getQuantity();
            protein += food.getProtein() * reportItem.getWeight_g() / food.getQuantity();
            fat += food.getFat() * reportItem.getWeight_g() / food.getQuantity();
            carbohydrate += food.getCarbohydrates() * reportItem.getWeight_g() / food.getQuantity();
            dietaryFiber += food.getDietary_fiber() * reportItem.getWeight_g() / food.getQuantity();
        }
        // Split at "(" so the recommended amount can be embedded in the title; each translation
        // used must contain an opening parenthesis.
        String[] calories = ViewUtil.getTransText("key_calories", MainApplication.getContext(), R.string.key_calories).split("\\(");
        String[] proteins = ViewUtil.getTransText("key_protein", MainApplication.getContext(), R.string.key_protein).split("\\(");
        String[] fats = ViewUtil.getTransText("key_fat", MainApplication.getContext(), R.string.key_fat).split("\\(");
        String[] carbohydrates = ViewUtil.getTransText("key_carbohydrate", MainApplication.getContext(), R.string.key_carbohydrate).split("\\(");
        String[] dietary_fibers = ViewUtil.getTransText("key_dietary_fiber", MainApplication.getContext(), R.string.key_dietary_fiber).split("\\(");

        List<IngredientInfo> data = new ArrayList<IngredientInfo>();
        // Three-argument rows carry title, consumed total and recommended amount. With a
        // recommended protein value of 60 and 45 g summed above, the protein row holds 45 and 60.
        data.add(new IngredientInfo(calories[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getBmrRecommendedValue()) + calories[1], kcal, NutridayUtils.getBmrRecommendedValue()));
        data.add(new IngredientInfo(proteins[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getProteinRecommendedValue()) + proteins[1], protein, NutridayUtils.getProteinRecommendedValue()));
        data.add(new IngredientInfo(fats[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getFatRecommendedValue()) + fats[1], fat, NutridayUtils.getFatRecommendedValue()));
        data.add(new IngredientInfo(carbohydrates[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getCarbohydratesRecommendedValue()) + carbohydrates[1], carbohydrate, NutridayUtils.getCarbohydratesRecommendedValue()));
        data.add(new IngredientInfo(dietary_fibers[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getDietaryFiberRecommendedValue()) + dietary_fibers[1], dietaryFiber, NutridayUtils.getDietaryFiberRecommendedValue()));
        return data;
    }

    /**
     * Returns the same five rows as the list overload, but reads the totals from a precomputed
     * Nutrient, such as one filled by initNutrient, instead of summing items. A null argument
     * becomes a default Nutrient.
     */
    public static List<IngredientInfo> getReportDataList(Nutrient foodData) {
        if (foodData == null) {
            foodData = new Nutrient();
        }

        // Labels are split at "(" exactly as in the methods above, so each translation must
        // contain an opening parenthesis.
        String[] calories = ViewUtil.getTransText("key_calories", MainApplication.getContext(), R.string.key_calories).split("\\(");
        String[] proteins = ViewUtil.getTransText("key_protein", MainApplication.getContext(), R.string.key_protein).split("\\(");
        String[] fats = ViewUtil.getTransText("key_fat", MainApplication.getContext(), R.string.key_fat).split("\\(");
        String[] carbohydrates = ViewUtil.getTransText("key_carbohydrate", MainApplication.getContext(), R.string.key_carbohydrate).split("\\(");
        String[] dietary_fibers = ViewUtil.getTransText("key_dietary_fiber", MainApplication.getContext(), R.string.key_dietary_fiber).split("\\(");

        List<IngredientInfo> data = new ArrayList<IngredientInfo>();
        // The consumed value is the Nutrient's stored total as it stands; no scaling by weight or
        // quantity happens here.
        data.add(new IngredientInfo(calories[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getBmrRecommendedValue()) + calories[1], foodData.getKcal(), NutridayUtils.getBmrRecommendedValue()));
        data.add(new IngredientInfo(proteins[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getProteinRecommendedValue()) + proteins[1], foodData.getProtein(), NutridayUtils.getProteinRecommendedValue()));
        data.add(new IngredientInfo(fats[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getFatRecommendedValue()) + fats[1], foodData.getFat(), NutridayUtils.getFatRecommendedValue()));
        data.add(new IngredientInfo(carbohydrates[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getCarbohydratesRecommendedValue()) + carbohydrates[1], foodData.getCarbohydrates(), NutridayUtils.getCarbohydratesRecommendedValue()));
        data.add(new IngredientInfo(dietary_fibers[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getDietaryFiberRecommendedValue()) + dietary_fibers[1], foodData.getDietary_fiber(), NutridayUtils.getDietaryFiberRecommendedValue()));
        return data;
    }

    /**
     * Full breakdown of 24 nutrients for a list of logged items: the five macros, then vitamins,
     * cholesterol and minerals. Each row holds the plain translated label, the weighted total and
     * the recommended amount, with 34 as the last constructor argument. The list must not be null.
     * Unlike the five-row methods, no item is skipped for having a zero quantity.
     */
    public static List<IngredientInfo> getFoodSMap(List<ReportItem> reportItems) {
        List<IngredientInfo> map = new ArrayList<>();

        // One accumulator per nutrient, declared in the same order as the rows appended below.
        // Adding a nutrient means adding an accumulator, a sum line and a row, each in the
        // matching position.
        double kcal = 0;
        double protein = 0;
        double fat = 0;
        double carbohydrate = 0;
        double dietaryFiber = 0;
        double va = 0;
        double carotene = 0;
        double retinol = 0;
        double vB1 = 0;
        double vB2 = 0;
        double niacin = 0;
        double vC = 0;
        double vE = 0;
        double cholesterol = 0;
        double k = 0;
        double na = 0;
        double ca = 0;
        double mg = 0;
        double fe = 0;
        double mn = 0;
        double zn = 0;
        double cu = 0;
        double p = 0;
        double se = 0;
        for (ReportItem reportItem : reportItems) {
            // Figures come from the Food table by id and language. Each line below adds food value
            // times logged grams over reference quantity, the same scaling used elsewhere in this
            // class.
            Food food = GreenDaoManager.getFoodListByFoodId(reportItem.getFood_id(), reportItem.getLanguage());
            kcal += food.getKcal() * reportItem.getWeight_g() / food.getQuantity();
            protein += food.getProtein() * reportItem.getWeight_g() / food.getQuantity();
            fat += food.getFat() * reportItem.getWeight_g() / food.getQuantity();
            carbohydrate += food.getCarbohydrates() * reportItem.getWeight_g() / food.getQuantity();
            dietaryFiber += food.getDietary_fiber() * reportItem.getWeight_g() / food.getQuantity();
            // Vitamin and mineral sums use the identical formula; 2 mg iron per 100 g logged at
            // 250 g adds 5 mg to fe.
            va += food.getVA() * reportItem.getWeight_g() / food.getQuantity();
            carotene += food.getCarotene() * reportItem.getWeight_g() / food.getQuantity();
            retinol += food.getRetinol() * reportItem.getWeight_g() / food.getQuantity();
            vB1 += food.getVB1() * reportItem.getWeight_g() / food.getQuantity();
            vB2 += food.getVB2() * reportItem.getWeight_g() / food.getQuantity();
            niacin += food.getNiacin() * reportItem.getWeight_g() / food.getQuantity();
            vC += food.getVC() * reportItem.getWeight_g() / food.getQuantity();
            vE += food.getVE() * reportItem.getWeight_g() / food.getQuantity();
            cholesterol += food.getCholesterol() * reportItem.getWeight_g() / food.getQuantity();
            k += food.getK() * reportItem.getWeight_g() / food.getQuantity();
            na += food.getNa() * reportItem.getWeight_g() / food.getQuantity();
            ca += food.getCa() * reportItem.getWeight_g() / food.getQuantity();
            mg += food.getMg() * reportItem.getWeight_g() / food.getQuantity();
            fe += food.getFe() * reportItem.getWeight_g() / food.getQuantity();
            mn += food.getMn() * reportItem.getWeight_g() / food.getQuantity();
            zn += food.getZn() * reportItem.getWeight_g() / food.getQuantity();
            cu += food.getCu() * reportItem.getWeight_g() / food.getQuantity();
            p += food.getP() * reportItem.getWeight_g() / food.getQuantity();
            se += food.getSe() * reportItem.getWeight_g() / food.getQuantity();
        }

        // Labels are used whole here, without splitting at "(", so the recommended amount is not
        // embedded in the title; it travels as a separate number instead.
        map.add(new IngredientInfo(ViewUtil.getTransText("key_calories", MainApplication.getContext(), R.string.key_calories), kcal, NutridayUtils.getBmrRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_protein", MainApplication.getContext(), R.string.key_protein), protein, NutridayUtils.getProteinRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_fat", MainApplication.getContext(), R.string.key_fat), fat, NutridayUtils.getFatRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_carbohydrate", MainApplication.getContext(), R.string.key_carbohydrate), carbohydrate, NutridayUtils.getCarbohydratesRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_dietary_fiber", MainApplication.getContext(), R.string.key_dietary_fiber), dietaryFiber, NutridayUtils.getDietaryFiberRecommendedValue(), 34));
        // Rows follow the accumulator order: vitamin A, carotene, retinol, B1, B2, niacin, C, E,
        // cholesterol, then potassium through selenium.
        map.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_a", MainApplication.getContext(), R.string.key_vitamin_a), va, NutridayUtils.getVARecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_carotene", MainApplication.getContext(), R.string.key_carotene), carotene, NutridayUtils.getCaroteneRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_retinol_equivalent", MainApplication.getContext(), R.string.key_retinol_equivalent), retinol, NutridayUtils.getRetinolRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_b1", MainApplication.getContext(), R.string.key_vitamin_b1), vB1, NutridayUtils.getVB1RecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_b2", MainApplication.getContext(), R.string.key_vitamin_b2), vB2, NutridayUtils.getVB2RecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_niacin", MainApplication.getContext(), R.string.key_niacin), niacin, NutridayUtils.getNiacinRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_c", MainApplication.getContext(), R.string.key_vitamin_c), vC, NutridayUtils.getVCRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_e", MainApplication.getContext(), R.string.key_vitamin_e), vE, NutridayUtils.getVERecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_cholesterol", MainApplication.getContext(), R.string.key_cholesterol), cholesterol, NutridayUtils.getCholesterolRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_k", MainApplication.getContext(), R.string.key_k), k, NutridayUtils.getKRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_na", MainApplication.getContext(), R.string.key_na), na, NutridayUtils.getNaRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_ca", MainApplication.getContext(), R.string.key_ca), ca, NutridayUtils.getCaRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_mg", MainApplication.getContext(), R.string.key_mg), mg, NutridayUtils.getMgRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_fe", MainApplication.getContext(), R.string.key_fe), fe, NutridayUtils.getFeRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_mn", MainApplication.getContext(), R.string.key_mn), mn, NutridayUtils.getMnRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_zn", MainApplication.getContext(), R.string.key_zn), zn, NutridayUtils.getZnRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_cu", MainApplication.getContext(), R.string.key_cu), cu, NutridayUtils.getCuRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_p", MainApplication.getContext(), R.string.key_p), p, NutridayUtils.getPRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_se", MainApplication.getContext(), R.string.key_se), se, NutridayUtils.getSeRecommendedValue(), 34));
        return map;
    }

    /**
     * Same 24 rows in the same order as the list overload, with totals taken from an existing
     * Nutrient instead of being summed from items. There is no null check, so the caller must pass
     * a Nutrient.
     */
    public static List<IngredientInfo> getFoodSMap(Nutrient foodData) {

        List<IngredientInfo> map = new ArrayList<>();


        // Values are the Nutrient's totals unchanged; recommended amounts come from the same
        // NutridayUtils getters as the list overload, so both overloads give identical rows for
        // the same totals.
        map.add(new IngredientInfo(ViewUtil.getTransText("key_calories", MainApplication.getContext(), R.string.key_calories), foodData.getKcal(), NutridayUtils.getBmrRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_protein", MainApplication.getContext(), R.string.key_protein), foodData.getProtein(), NutridayUtils.getProteinRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_fat", MainApplication.getContext(), R.string.key_fat), foodData.getFat(), NutridayUtils.getFatRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_carbohydrate", MainApplication.getContext(), R.string.key_carbohydrate), foodData.getCarbohydrates(), NutridayUtils.getCarbohydratesRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_dietary_fiber", MainApplication.getContext(), R.string.key_dietary_fiber), foodData.getDietary_fiber(), NutridayUtils.getDietaryFiberRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_a", MainApplication.getContext(), R.string.key_vitamin_a), foodData.getVA(), NutridayUtils.getVARecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_carotene", MainApplication.getContext(), R.string.key_carotene), foodData.getCarotene(), NutridayUtils.getCaroteneRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_retinol_equivalent", MainApplication.getContext(), R.string.key_retinol_equivalent), foodData.getRetinol(), NutridayUtils.getRetinolRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_b1", MainApplication.getContext(), R.string.key_vitamin_b1), foodData.getVB1(), NutridayUtils.getVB1RecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_b2", MainApplication.getContext(), R.string.key_vitamin_b2), foodData.getVB2(), NutridayUtils.getVB2RecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_niacin", MainApplication.getContext(), R.string.key_niacin), foodData.getNiacin(), NutridayUtils.getNiacinRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_c", MainApplication.getContext(), R.string.key_vitamin_c), foodData.getVC(), NutridayUtils.getVCRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_e", MainApplication.getContext(), R.string.key_vitamin_e), foodData.getVE(), NutridayUtils.getVERecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_cholesterol", MainApplication.getContext(), R.string.key_cholesterol), foodData.getCholesterol(), NutridayUtils.getCholesterolRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_k", MainApplication.getContext(), R.string.key_k), foodData.getK(), NutridayUtils.getKRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_na", MainApplication.getContext(), R.string.key_na), foodData.getNa(), NutridayUtils.getNaRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_ca", MainApplication.getContext(), R.string.key_ca), foodData.getCa(), NutridayUtils.getCaRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_mg", MainApplication.getContext(), R.string.key_mg), foodData.getMg(), NutridayUtils.getMgRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_fe", MainApplication.getContext(), R.string.key_fe), foodData.getFe(), NutridayUtils.getFeRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_mn", MainApplication.getContext(), R.string.key_mn), foodData.getMn(), NutridayUtils.getMnRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_zn", MainApplication.getContext(), R.string.key_zn), foodData.getZn(), NutridayUtils.getZnRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_cu", MainApplication.getContext(), R.string.key_cu), foodData.getCu(), NutridayUtils.getCuRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_p", MainApplication.getContext(), R.string.key_p), foodData.getP(), NutridayUtils.getPRecommendedValue(), 34));
        map.add(new IngredientInfo(ViewUtil.getTransText("key_se", MainApplication.getContext(), R.string.key_se), foodData.getSe(), NutridayUtils.getSeRecommendedValue(), 34));
        return map;
    }


    /**
     * Nineteen micronutrient rows, from vitamin A to selenium, for one food at a chosen amount.
     * Each title embeds the recommended value, and each number is the food's figure scaled by
     * value over its reference quantity. A null food becomes a default Food. The macros are left
     * out because the home-page methods cover them.
     */
    public static List<IngredientInfo> getFoodFiledMap(Food foodData, double value) {
        if (foodData == null) {
            foodData = new Food();
        }
        // Split at "(" as elsewhere; each of these nineteen translations must contain an opening
        // parenthesis, or the title built below throws when it reads index 1.
        String[] vAs = ViewUtil.getTransText("key_vitamin_a", MainApplication.getContext(), R.string.key_vitamin_a).split("\\(");
        String[] carotenes = ViewUtil.getTransText("key_carotene", MainApplication.getContext(), R.string.key_carotene).split("\\(");
        String[] retinols = ViewUtil.getTransText("key_retinol_equivalent", MainApplication.getContext(), R.string.key_retinol_equivalent).split("\\(");
        String[] vB1s = ViewUtil.getTransText("key_vitamin_b1", MainApplication.getContext(), R.string.key_vitamin_b1).split("\\(");
        String[] vB2s = ViewUtil.getTransText("key_vitamin_b2", MainApplication.getContext(), R.string.key_vitamin_b2).split("\\(");
        String[] niacins = ViewUtil.getTransText("key_niacin", MainApplication.getContext(), R.string.key_niacin).split("\\(");
        String[] vCs = ViewUtil.getTransText("key_vitamin_c", MainApplication.getContext(), R.string.key_vitamin_c).split("\\(");
        String[] vEs = ViewUtil.getTransText("key_vitamin_e", MainApplication.getContext(), R.string.key_vitamin_e).split("\\(");
        String[] cholesterols = ViewUtil.getTransText("key_cholesterol", MainApplication.getContext(), R.string.key_cholesterol).split("\\(");
        String[] ks = ViewUtil.getTransText("key_k", MainApplication.getContext(), R.string.key_k).split("\\(");
        String[] nas = ViewUtil.getTransText("key_na", MainApplication.getContext(), R.string.key_na).split("\\(");
        String[] cas = ViewUtil.getTransText("key_ca", MainApplication.getContext(), R.string.key_ca).split("\\(");
        String[] mgs = ViewUtil.getTransText("key_mg", MainApplication.getContext(), R.string.key_mg).split("\\(");
        String[] fes = ViewUtil.getTransText("key_fe", MainApplication.getContext(), R.string.key_fe).split("\\(");
        String[] mns = ViewUtil.getTransText("key_mn", MainApplication.getContext(), R.string.key_mn).split("\\(");
        String[] zns = ViewUtil.getTransText("key_zn", MainApplication.getContext(), R.string.key_zn).split("\\(");
        String[] cus = ViewUtil.getTransText("key_cu", MainApplication.getContext(), R.string.key_cu).split("\\(");
        String[] ps = ViewUtil.getTransText("key_p", MainApplication.getContext(), R.string.key_p).split("\\(");
        String[] ses = ViewUtil.getTransText("key_se", MainApplication.getContext(), R.string.key_se).split("\\(");
        // Rows are appended in the same nutrient order as the split arrays above, vitamin A first
        // and selenium last.
        List<IngredientInfo> data = new ArrayList<IngredientInfo>();
        // Two-argument rows carry only the title and the scaled amount, so the recommended value
        // appears only inside the title text. A food with 0.5 mg vitamin B1 per 100 g at value 200
        // yields 0.5 * 200 / 100 = 1.0 mg.
        data.add(new IngredientInfo(vAs[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getVARecommendedValue()) + vAs[1], foodData.getVA() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(carotenes[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getCaroteneRecommendedValue()) + carotenes[1], foodData.getCarotene() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(retinols[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getRetinolRecommendedValue()) + retinols[1], foodData.getRetinol() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(vB1s[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getVB1RecommendedValue()) + vB1s[1], foodData.getVB1() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(vB2s[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getVB2RecommendedValue()) + vB2s[1], foodData.getVB2() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(niacins[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getNiacinRecommendedValue()) + niacins[1], foodData.getNiacin() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(vCs[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getVCRecommendedValue()) + vCs[1], foodData.getVC() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(vEs[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getVERecommendedValue()) + vEs[1], foodData.getVE() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(cholesterols[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getCholesterolRecommendedValue()) + cholesterols[1], foodData.getCholesterol() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(ks[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getKRecommendedValue()) + ks[1], foodData.getK() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(nas[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getNaRecommendedValue()) + nas[1], foodData.getNa() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(cas[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getCaRecommendedValue()) + cas[1], foodData.getCa() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(mgs[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getMgRecommendedValue()) + mgs[1], foodData.getMg() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(fes[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getFeRecommendedValue()) + fes[1], foodData.getFe() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(mns[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getMnRecommendedValue()) + mns[1], foodData.getMn() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(zns[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getZnRecommendedValue()) + zns[1], foodData.getZn() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(cus[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getCuRecommendedValue()) + cus[1], foodData.getCu() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(ps[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getPRecommendedValue()) + ps[1], foodData.getP() * value / foodData.getQuantity()));
        data.add(new IngredientInfo(ses[0] + "(" + DecimalUtil.formatDouble1Sting(NutridayUtils.getSeRecommendedValue()) + ses[1], foodData.getSe() * value / foodData.getQuantity()));
        return data;
    }

    /**
     * Lists a food's 24 stored per-quantity values, unscaled. Each row pairs the plain translated
     * label with the value and a string key given as the third constructor argument. A null food
     * becomes a default Food.
     */
    public static List<IngredientInfo> getFoodFileByFoodList(Food foodData) {
        if (foodData == null) {
            foodData = new Food();
        }
        List<IngredientInfo> data = new ArrayList<IngredientInfo>();
        // No weight is applied; the value is exactly what the Food holds for its reference
        // quantity.
        data.add(new IngredientInfo(ViewUtil.getTransText("key_calories", MainApplication.getContext(), R.string.key_calories), foodData.getKcal(), "kcal"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_protein", MainApplication.getContext(), R.string.key_protein), foodData.getProtein(), "protein"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_fat", MainApplication.getContext(), R.string.key_fat), foodData.getFat(), "fat"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_carbohydrate", MainApplication.getContext(), R.string.key_carbohydrate), foodData.getCarbohydrates(), "carbohydrates"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_dietary_fiber", MainApplication.getContext(), R.string.key_dietary_fiber), foodData.getDietary_fiber(), "dietary_fiber"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_a", MainApplication.getContext(), R.string.key_vitamin_a), foodData.getVA(), "VA"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_carotene", MainApplication.getContext(), R.string.key_carotene), foodData.getCarotene(), "carotene"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_retinol_equivalent", MainApplication.getContext(), R.string.key_retinol_equivalent), foodData.getRetinol(), "dietary_fiber"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_b1", MainApplication.getContext(), R.string.key_vitamin_b1), foodData.getVB1(), "VB1"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_b2", MainApplication.getContext(), R.string.key_vitamin_b2), foodData.getVB2(), "VB2"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_niacin", MainApplication.getContext(), R.string.key_niacin), foodData.getNiacin(), "niacin"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_c", MainApplication.getContext(), R.string.key_vitamin_c), foodData.getVC(), "VC"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_e", MainApplication.getContext(), R.string.key_vitamin_e), foodData.getVE(), "VE"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_cholesterol", MainApplication.getContext(), R.string.key_cholesterol), foodData.getCholesterol(), "cholesterol"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_k", MainApplication.getContext(), R.string.key_k), foodData.getK(), "K"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_na", MainApplication.getContext(), R.string.key_na), foodData.getNa(), "Na"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_ca", MainApplication.getContext(), R.string.key_ca), foodData.getCa(), "Ca"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_mg", MainApplication.getContext(), R.string.key_mg), foodData.getMg(), "Mg"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_fe", MainApplication.getContext(), R.string.key_fe), foodData.getFe(), "Fe"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_mn", MainApplication.getContext(), R.string.key_mn), foodData.getMn(), "Mn"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_zn", MainApplication.getContext(), R.string.key_zn), foodData.getZn(), "Zn"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_cu", MainApplication.getContext(), R.string.key_cu), foodData.getCu(), "Cu"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_p", MainApplication.getContext(), R.string.key_p), foodData.getP(), "P"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_se", MainApplication.getContext(), R.string.key_se), foodData.getSe(), "Se"));
        return data;
    }

    /**
     * Produces the same shape as getFoodFileByFoodList: 24 rows of unscaled stored values, each
     * with a plain label and a key string, in the same nutrient order. A null food becomes a
     * default Food.
     */
    public static List<IngredientInfo> getFoodFileList(Food foodData) {
        if (foodData == null) {
            foodData = new Food();
        }
        List<IngredientInfo> data = new ArrayList<IngredientInfo>();
        // Keys follow the nutrient order; the calorie row uses "kcal" and the rest name the
        // matching nutrient.
        data.add(new IngredientInfo(ViewUtil.getTransText("key_calories", MainApplication.getContext(), R.string.key_calories), foodData.getKcal(), "kcal"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_protein", MainApplication.getContext(), R.string.key_protein), foodData.getProtein(), "protein"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_fat", MainApplication.getContext(), R.string.key_fat), foodData.getFat(), "fat"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_carbohydrate", MainApplication.getContext(), R.string.key_carbohydrate), foodData.getCarbohydrates(), "carbohydrates"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_dietary_fiber", MainApplication.getContext(), R.string.key_dietary_fiber), foodData.getDietary_fiber(), "dietary_fiber"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_a", MainApplication.getContext(), R.string.key_vitamin_a), foodData.getVA(), "VA"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_carotene", MainApplication.getContext(), R.string.key_carotene), foodData.getCarotene(), "carotene"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_retinol_equivalent", MainApplication.getContext(), R.string.key_retinol_equivalent), foodData.getRetinol(), "retinol"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_b1", MainApplication.getContext(), R.string.key_vitamin_b1), foodData.getVB1(), "VB1"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_b2", MainApplication.getContext(), R.string.key_vitamin_b2), foodData.getVB2(), "VB2"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_niacin", MainApplication.getContext(), R.string.key_niacin), foodData.getNiacin(), "niacin"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_c", MainApplication.getContext(), R.string.key_vitamin_c), foodData.getVC(), "VC"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_e", MainApplication.getContext(), R.string.key_vitamin_e), foodData.getVE(), "VE"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_cholesterol", MainApplication.getContext(), R.string.key_cholesterol), foodData.getCholesterol(), "cholesterol"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_k", MainApplication.getContext(), R.string.key_k), foodData.getK(), "K"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_na", MainApplication.getContext(), R.string.key_na), foodData.getNa(), "Na"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_ca", MainApplication.getContext(), R.string.key_ca), foodData.getCa(), "Ca"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_mg", MainApplication.getContext(), R.string.key_mg), foodData.getMg(), "Mg"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_fe", MainApplication.getContext(), R.string.key_fe), foodData.getFe(), "Fe"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_mn", MainApplication.getContext(), R.string.key_mn), foodData.getMn(), "Mn"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_zn", MainApplication.getContext(), R.string.key_zn), foodData.getZn(), "Zn"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_cu", MainApplication.getContext(), R.string.key_cu), foodData.getCu(), "Cu"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_p", MainApplication.getContext(), R.string.key_p), foodData.getP(), "P"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_se", MainApplication.getContext(), R.string.key_se), foodData.getSe(), "Se"));
        return data;
    }

    /**
     * Lists the user's recommended amounts for the same 24 nutrients in the same order as
     * getFoodFileList, so a row here lines up by index with a row there. The calorie row is keyed
     * "RNI" instead of "kcal"; the other keys match getFoodFileList.
     */
    public static List<IngredientInfo> getRNIFileList() {

        List<IngredientInfo> data = new ArrayList<IngredientInfo>();
        // Each value comes straight from a NutridayUtils getter, so this list reflects whatever
        // those getters return at call time.
        data.add(new IngredientInfo(ViewUtil.getTransText("key_calories", MainApplication.getContext(), R.string.key_calories), NutridayUtils.getBmrRecommendedValue(), "RNI"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_protein", MainApplication.getContext(), R.string.key_protein), NutridayUtils.getProteinRecommendedValue(), "protein"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_fat", MainApplication.getContext(), R.string.key_fat), NutridayUtils.getFatRecommendedValue(), "fat"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_carbohydrate", MainApplication.getContext(), R.string.key_carbohydrate), NutridayUtils.getCarbohydratesRecommendedValue(), "carbohydrates"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_dietary_fiber", MainApplication.getContext(), R.string.key_dietary_fiber), NutridayUtils.getDietaryFiberRecommendedValue(), "dietary_fiber"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_a", MainApplication.getContext(), R.string.key_vitamin_a), NutridayUtils.getVARecommendedValue(), "VA"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_carotene", MainApplication.getContext(), R.string.key_carotene), NutridayUtils.getCaroteneRecommendedValue(), "carotene"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_retinol_equivalent", MainApplication.getContext(), R.string.key_retinol_equivalent), NutridayUtils.getRetinolRecommendedValue(), "retinol"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_b1", MainApplication.getContext(), R.string.key_vitamin_b1), NutridayUtils.getVB1RecommendedValue(), "VB1"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_b2", MainApplication.getContext(), R.string.key_vitamin_b2), NutridayUtils.getVB2RecommendedValue(), "VB2"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_niacin", MainApplication.getContext(), R.string.key_niacin), NutridayUtils.getNiacinRecommendedValue(), "niacin"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_c", MainApplication.getContext(), R.string.key_vitamin_c), NutridayUtils.getVCRecommendedValue(), "VC"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_vitamin_e", MainApplication.getContext(), R.string.key_vitamin_e), NutridayUtils.getVERecommendedValue(), "VE"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_cholesterol", MainApplication.getContext(), R.string.key_cholesterol), NutridayUtils.getCholesterolRecommendedValue(), "cholesterol"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_k", MainApplication.getContext(), R.string.key_k), NutridayUtils.getKRecommendedValue(), "K"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_na", MainApplication.getContext(), R.string.key_na), NutridayUtils.getNaRecommendedValue(), "Na"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_ca", MainApplication.getContext(), R.string.key_ca), NutridayUtils.getCaRecommendedValue(), "Ca"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_mg", MainApplication.getContext(), R.string.key_mg), NutridayUtils.getMgRecommendedValue(), "Mg"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_fe", MainApplication.getContext(), R.string.key_fe), NutridayUtils.getFeRecommendedValue(), "Fe"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_mn", MainApplication.getContext(), R.string.key_mn), NutridayUtils.getMnRecommendedValue(), "Mn"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_zn", MainApplication.getContext(), R.string.key_zn), NutridayUtils.getZnRecommendedValue(), "Zn"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_cu", MainApplication.getContext(), R.string.key_cu), NutridayUtils.getCuRecommendedValue(), "Cu"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_p", MainApplication.getContext(), R.string.key_p), NutridayUtils.getPRecommendedValue(), "P"));
        data.add(new IngredientInfo(ViewUtil.getTransText("key_se", MainApplication.getContext(), R.string.key_se), NutridayUtils.getSeRecommendedValue(), "Se"));
        return data;
    }

    /**
     * Adds each report item's nutrients, scaled to its logged grams, onto totleNutrient. The
     * object is changed in place, so it should start at zero, or hold earlier totals the caller
     * wants to keep. Nothing is returned, and a null item list leaves it unchanged.
     */
    public static void initNutrient(Nutrient totleNutrient, ReportData reportData, List<ReportItem> reportItems) {
        if (reportItems != null) {
            for (ReportItem reportItem : reportItems) {
                // An item whose stored kcal is zero or negative is refilled through initReportItem
                // from a food record before it is summed. Items with a positive kcal are summed
                // from their own stored values without any lookup.
                if (reportItem.getKcal() <= 0) {
                    // A cid of "0" selects the custom-food table, looked up by food id alone; any
                    // other cid selects the local food database, looked up by food id and
                    // language.
                    if ("0".equalsIgnoreCase(reportItem.getCid())) {
                        Food queryCustomFood = GreenDaoManager.queryCustomFoodByFoodId(reportItem.getFood_id());
                        // If no record is found, the item keeps its stored values and is still
                        // summed below, adding zero for any field that is zero.
                        if (queryCustomFood != null) {
                            reportItem.initReportItem(queryCustomFood);
                        }
                    } else {
                        ICLocalFood  localFood= GreenDaoFoodManager.getInstance().getFoodListByFoodId(reportItem.getFood_id(), reportItem.getLanguage());
                        if (localFood != null) {
                            reportItem.initReportItem(localFood);
                        }
                    }

                }
                // Each line adds stored value times logged grams over the item's quantity; an item
                // with 250 kcal per 100 g logged at 80 g adds 250 * 80 / 100 = 200 kcal. These
                // lines use the item's own values, not the Food table read by the summing loops
                // above.
                totleNutrient.setKcal(totleNutrient.getKcal() + reportItem.getKcal() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setProtein(totleNutrient.getProtein() + reportItem.getProtein() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setFat(totleNutrient.getFat() + reportItem.getFat() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setCarbohydrates(totleNutrient.getCarbohydrates() + reportItem.getCarbohydrates() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setDietary_fiber(totleNutrient.getDietary_fiber() + reportItem.getDietary_fiber() * reportItem.getWeight_g() / reportItem.getQuantity());
                // carbon_water is accumulated here, although none of the display lists in this
                // class shows it.
                totleNutrient.setCarbon_water(totleNutrient.getCarbon_water() + reportItem.getCarbon_water() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setVA(totleNutrient.getVA() + reportItem.getVA() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setCarotene(totleNutrient.getCarotene() + reportItem.getCarotene() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setRetinol(totleNutrient.getRetinol() + reportItem.getRetinol() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setVB1(totleNutrient.getVB1() + reportItem.getVB1() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setVB2(totleNutrient.getVB2() + reportItem.getVB2() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setNiacin(totleNutrient.getNiacin() + reportItem.getNiacin() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setVC(totleNutrient.getVC() + reportItem.getVC() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setVE(totleNutrient.getVE() + reportItem.getVE() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setCholesterol(totleNutrient.getCholesterol() + reportItem.getCholesterol() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setK(totleNutrient.getK() + reportItem.getK() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setNa(totleNutrient.getNa() + reportItem.getNa() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setCa(totleNutrient.getCa() + reportItem.getCa() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setMg(totleNutrient.getMg() + reportItem.getMg() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setFe(totleNutrient.getFe() + reportItem.getFe() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setMn(totleNutrient.getMn() + reportItem.getMn() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setZn(totleNutrient.getZn() + reportItem.getZn() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setCu(totleNutrient.getCu() + reportItem.getCu() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setP(totleNutrient.getP() + reportItem.getP() * reportItem.getWeight_g() / reportItem.getQuantity());
                totleNutrient.setSe(totleNutrient.getSe() + reportItem.getSe() * reportItem.getWeight_g() / reportItem.getQuantity());
            }
        }
    }

    /**
     * Saves a freshly logged food locally. It writes one ReportData header and one ReportItem that
     * holds the food's per-quantity values and logged weights, both flagged for upload. The result
     * is a two-element array: the report id, then the new data id. data.getDatas() must hold at
     * least one entry, because the first entry supplies the weights.
     */
    public static String[] saveReportDataLocal1st(ReportInfo data, long createdTime, User user, Food foodData, int unit, String weight) {
        // Result array sized for exactly two ids, filled only after both records are saved.
        String[] ids = new String[2];
        ReportData reportData = new ReportData();
        reportData.setReport_id(data.getReport_id());
        // Report time is the given creation time as a string, while report_date is today's date
        // from TimeUtil, so a past createdTime still files the header under today.
        reportData.setReport_time(String.valueOf(createdTime));
        reportData.setSuid(user.getSuid());
        reportData.setHeight(String.valueOf(user.getHeight()));
        // The header's weight field takes the user's target weight. Height, RNI and birthday are
        // copied too, so the header keeps a snapshot of the profile at logging time.
        reportData.setWeight(String.valueOf(user.getTarget_weight()));
        reportData.setRNI(String.valueOf(user.getRNI()));
        reportData.setBirthday(user.getBirthday());
        reportData.setReport_date(TimeUtil.getCurrentDayYMD());
        // 本地创建的数据  需要上传  设为1；
        reportData.setSynchronize(1);  //本地创建 需要同步 1-下载不需要  0

        // The uid is set after the synchronize flag; both are in place before the header is saved
        // just below.
        reportData.setUid(user.getUid());
        // The header is saved before the item; the item created next points to it through the same
        // report id.
        GreenDaoManager.saveOrUpdateReportData(reportData);
        ReportItem reportItem = new ReportItem();
        // The data id is the lowercased MD5 digest string of a random UUID. It links the item to
        // the ReportInfo entries updated below and is returned to the caller.
        String data_Id = MD5Util.getMD5String(UUID.randomUUID().toString()).toLowerCase();
        LogMsg.log("报告食物", data_Id);
        reportItem.setData_id(data_Id);
        reportItem.setReport_id(data.getReport_id());
        // Food id and cid are copied so initNutrient can later refill the item from the right
        // table: cid "0" means custom foods.
        reportItem.setFood_id(foodData.getFood_id());
        reportItem.setCid(foodData.getCid());
        // weight is the raw string as entered, kept alongside the converted weights copied next.
        reportItem.setWeight(weight);


        // All four unit weights come from the first report entry, and the fl oz weight is taken
        // from that entry's weight_oz. The summing methods in this class read only weight_g.
        reportItem.setWeight_g(data.getDatas().get(0).getWeight_g());
        reportItem.setWeight_ml(data.getDatas().get(0).getWeight_ml());
        reportItem.setWeight_lb(data.getDatas().get(0).getWeight_lb());
        reportItem.setWeight_fl_oz(data.getDatas().get(0).getWeight_oz());

        reportItem.setCreated_time(createdTime);
        reportItem.setUnit(unit);
        // Language is stored so later lookups by food id and language find the same food row.
        reportItem.setLanguage(foodData.getLanguage());
        // 本地创建的数据  需要上传  设为1；
        reportItem.setSynchronize(1);

        reportItem.setCreated_time(createdTime);
        reportItem.setName(foodData.getName());
        // Quantity and every nutrient value are copied from the food, so totals can later be
        // computed from the item alone, as initNutrient does, without reading the food table.
        reportItem.setQuantity(foodData.getQuantity());
        reportItem.setKcal(foodData.getKcal());
        reportItem.setProtein(foodData.getProtein());
        reportItem.setFat(foodData.getFat());
        reportItem.setCarbon_water(foodData.getCarbon_water());
        reportItem.setCarbohydrates(foodData.getCarbohydrates());
        reportItem.setDietary_fiber(foodData.getDietary_fiber());
        reportItem.setVA(foodData.getVA());
        reportItem.setCarotene(foodData.getCarotene());
        reportItem.setRetinol(foodData.getRetinol());
        reportItem.setVB1(foodData.getVB1());
        reportItem.setVB2(foodData.getVB2());
        reportItem.setNiacin(foodData.getNiacin());
        reportItem.setVC(foodData.getVC());
        reportItem.setVE(foodData.getVE());
        reportItem.setCholesterol(foodData.getCholesterol());
        reportItem.setK(foodData.getK());
        reportItem.setNa(foodData.getNa());
        reportItem.setCa(foodData.getCa());
        reportItem.setMg(foodData.getMg());
        reportItem.setFe(foodData.getFe());
        reportItem.setMn(foodData.getMn());
        reportItem.setZn(foodData.getZn());
        reportItem.setCu(foodData.getCu());
        reportItem.setP(foodData.getP());
        reportItem.setSe(foodData.getSe());


        // Every entry in the caller's ReportInfo receives the new data id, so the passed object is
        // changed in place before the item is saved.
        List<ReportInfo.Report> datas = data.getDatas();
        if (datas != null) {
            for (ReportInfo.Report param : datas) {
                param.setData_id(reportItem.getData_id());
            }
        }
        // The item is saved after its data id has been pushed into the entries. The array then
        // holds the report id at index 0 and the data id at index 1.
        GreenDaoManager.saveOrUpdateReportItem(reportItem);
        ids[0] = data.getReport_id();
        ids[1] = reportItem.getData_id();
        LogMsg.log("dataIds", ids[0] + "  :" + ids[1]);

        return ids;
    }
}
