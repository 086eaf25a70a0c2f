/*
 * Resolves food categories, each keyed by a four-digit string id, to display names, icons and
 * ordered lists. Two lookup tables map each id to a drawable and to a string resource, and both
 * are rebuilt as fresh HashMaps on every call, so each caller gets its own copy. The default list
 * picks an id order by the language saved in SPUtils and builds one Category per id from those
 * tables. getCategoryList prefers the user's saved list stored as JSON, refreshes its icons from
 * the local table and drops deleted entries, and the two cid lookups search whatever
 * getCategoryList returns.
 */
package com.lansaza.active.util;

import com.lansaza.active.R;
import com.lansaza.active.app.utils.GsonUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.model.entity.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ICFoodManger {
    /**
     * Category ids are zero-padded four-character strings, and only these 26 exist, with gaps such
     * as 2300 to 2400 and 2600 to 3400. Each id must also appear in both resource maps below, or
     * the default list falls back to an empty name and the 0300 icon.
     */
    public static final String FoodCategory1 = "0100";
    public static final String FoodCategory2 = "0200";
    public static final String FoodCategory3 = "0300";
    public static final String FoodCategory4 = "0400";
    public static final String FoodCategory5 = "0500";
    public static final String FoodCategory6 = "0600";
    public static final String FoodCategory7 = "0700";
    public static final String FoodCategory8 = "0800";
    public static final String FoodCategory9 = "0900";
    public static final String FoodCategory10 = "1000";
    public static final String FoodCategory11 = "1100";
    public static final String FoodCategory12 = "1200";
    public static final String FoodCategory13 = "1300";
    public static final String FoodCategory14 = "1400";
    public static final String FoodCategory15 = "1500";
    public static final String FoodCategory16 = "1600";
    public static final String FoodCategory17 = "1700";
    public static final String FoodCategory18 = "1800";
    public static final String FoodCategory19 = "1900";
    public static final String FoodCategory20 = "2000";
    public static final String FoodCategory21 = "2100";
    public static final String FoodCategory22 = "2200";
    public static final String FoodCategory25 = "2500";
    public static final String FoodCategory35 = "3500";
    public static final String FoodCategory36 = "3600";
    public static final String FoodCategory37 = "3700";

    /**
     * Builds a new id-to-drawable table on each call; every one of the 26 ids gets its own icon.
     */
    public static HashMap<String, Integer> getMapFoodCategoryPicResource() {
        HashMap<String, Integer> mapList = new HashMap<>();
        mapList.put(FoodCategory1, R.drawable.icm_ic_food_category_1);
        mapList.put(FoodCategory2, R.drawable.icm_ic_food_category_2);
        mapList.put(FoodCategory3, R.drawable.icm_ic_food_category_3);
        mapList.put(FoodCategory4, R.drawable.icm_ic_food_category_4);
        mapList.put(FoodCategory5, R.drawable.icm_ic_food_category_5);
        mapList.put(FoodCategory6, R.drawable.icm_ic_food_category_6);
        mapList.put(FoodCategory7, R.drawable.icm_ic_food_category_7);
        mapList.put(FoodCategory8, R.drawable.icm_ic_food_category_8);
        mapList.put(FoodCategory9, R.drawable.icm_ic_food_category_9);
        mapList.put(FoodCategory10, R.drawable.icm_ic_food_category_10);
        mapList.put(FoodCategory11, R.drawable.icm_ic_food_category_11);
        mapList.put(FoodCategory12, R.drawable.icm_ic_food_category_12);
        mapList.put(FoodCategory13, R.drawable.icm_ic_food_category_13);
        mapList.put(FoodCategory14, R.drawable.icm_ic_food_category_14);
        mapList.put(FoodCategory15, R.drawable.icm_ic_food_category_15);
        mapList.put(FoodCategory16, R.drawable.icm_ic_food_category_16);
        mapList.put(FoodCategory17, R.drawable.icm_ic_food_category_17);
        mapList.put(FoodCategory18, R.drawable.icm_ic_food_category_18);
        mapList.put(FoodCategory19, R.drawable.icm_ic_food_category_19);
        mapList.put(FoodCategory20, R.drawable.icm_ic_food_category_20);
        mapList.put(FoodCategory21, R.drawable.icm_ic_food_category_21);
        mapList.put(FoodCategory22, R.drawable.icm_ic_food_category_22);
        mapList.put(FoodCategory25, R.drawable.icm_ic_food_category_25);
        mapList.put(FoodCategory35, R.drawable.icm_ic_food_category_35);
        mapList.put(FoodCategory36, R.drawable.icm_ic_food_category_36);
        mapList.put(FoodCategory37, R.drawable.icm_ic_food_category_37);
        return mapList;
    }

    /**
     * Returns the drawable for cid, or 0 when cid is unknown or null, since containsKey(null) is
     * false for this map; e.g. "0300" gives icm_ic_food_category_3 and "2300" gives 0.
     */
    public static int getMapFoodCategoryPicResourceByCid(String cid) {
        HashMap<String, Integer> mapFoodCategoryPicResource = getMapFoodCategoryPicResource();
        if (mapFoodCategoryPicResource.containsKey(cid)) {
            // The containsKey check means get returns a non-null Integer here, so unboxing to int
            // cannot throw.
            return mapFoodCategoryPicResource.get(cid);
        }
        return 0;
    }

    /**
     * Same shape as the icon table, but it maps each id to a string resource that
     * getListFoodCategoryDefault turns into text through ViewUtil.getTransText.
     */
    public static HashMap<String, Integer> getMapFoodCategoryNameResource() {
        HashMap<String, Integer> mapList = new HashMap<>();
        mapList.put(FoodCategory1, R.string.kitchen_category_01);
        mapList.put(FoodCategory2, R.string.kitchen_category_02);
        mapList.put(FoodCategory3, R.string.kitchen_category_03);
        mapList.put(FoodCategory4, R.string.kitchen_category_04);
        mapList.put(FoodCategory5, R.string.kitchen_category_05);
        mapList.put(FoodCategory6, R.string.kitchen_category_06);
        mapList.put(FoodCategory7, R.string.kitchen_category_07);
        mapList.put(FoodCategory8, R.string.kitchen_category_08);
        mapList.put(FoodCategory9, R.string.kitchen_category_09);
        mapList.put(FoodCategory10, R.string.kitchen_category_10);
        mapList.put(FoodCategory11, R.string.kitchen_category_11);
        mapList.put(FoodCategory12, R.string.kitchen_category_12);
        mapList.put(FoodCategory13, R.string.kitchen_category_13);
        mapList.put(FoodCategory14, R.string.kitchen_category_14);
        mapList.put(FoodCategory15, R.string.kitchen_category_15);
        mapList.put(FoodCategory16, R.string.kitchen_category_16);
        mapList.put(FoodCategory17, R.string.kitchen_category_17);
        mapList.put(FoodCategory18, R.string.kitchen_category_18);
        mapList.put(FoodCategory19, R.string.kitchen_category_19);
        mapList.put(FoodCategory20, R.string.kitchen_category_20);
        mapList.put(FoodCategory21, R.string.kitchen_category_21);
        mapList.put(FoodCategory22, R.string.kitchen_category_22);
        mapList.put(FoodCategory25, R.string.kitchen_category_25);
        mapList.put(FoodCategory35, R.string.kitchen_category_35);
        mapList.put(FoodCategory36, R.string.kitchen_category_36);
        mapList.put(FoodCategory37, R.string.kitchen_category_37);
        return mapList;
    }

    /**
     * Builds the built-in list in the order of the language's id array, e.g. 26 categories for
     * "en" or an unknown language and 20 for "zh_hans"; it ignores anything the user has saved.
     */
    public static List<Category> getListFoodCategoryDefault() {
        List<Category> list = new ArrayList<>();
        HashMap<String, Integer> mapFoodCategoryNameResource = getMapFoodCategoryNameResource();
        HashMap<String, Integer> mapFoodCategoryPicResource = getMapFoodCategoryPicResource();
        // The saved language code selects the id array; a missing or unmapped code lands on the
        // English order inside getFoodCategoryByLanguage.
        String language = SPUtils.getInstance().getString("language");
        String[] foodCategoryByLanguage = getFoodCategoryByLanguage(language);
        for (String cid : foodCategoryByLanguage) {
            Integer nameRes = mapFoodCategoryNameResource.get(cid);
            // When an id has no name resource, the category still appears with an empty name
            // instead of being skipped.
            String cateName = "";
            if (nameRes != null) {
                cateName = ViewUtil.getTransText(nameRes);
            }
            Integer iconRes = mapFoodCategoryPicResource.get(cid);
            // Fallback icon for ids without a drawable entry; with the current tables every listed
            // id has one, so this applies only if an id is added to a list but not to the map.
            int category_img = R.drawable.icm_ic_food_category_3;
            if (iconRes != null) {
                category_img = iconRes;
            }
            Category category = new Category(cid, cateName, category_img);
            list.add(category);
        }
        return list;
    }

    /**
     * Maps saved language codes to id arrays: both Chinese scripts share the shorter Chinese list,
     * and every other listed code uses the full English list. Codes are matched exactly, so
     * "zh-Hans" or "EN" would miss and fall back.
     */
    private static HashMap<String, String[]> getHashMapLanguageName() {
        HashMap<String, String[]> map = new HashMap<>();
        map.put("en", getFoodCategoryEn());
        map.put("zh_hans", getFoodCategoryCN());
        map.put("zh_hant", getFoodCategoryCN());
        map.put("ja", getFoodCategoryEn());
        map.put("ko", getFoodCategoryEn());
        map.put("it", getFoodCategoryEn());
        map.put("uk", getFoodCategoryEn());
        map.put("vi", getFoodCategoryEn());
        map.put("pl", getFoodCategoryEn());
        map.put("es", getFoodCategoryEn());
        map.put("de", getFoodCategoryEn());
        map.put("fr", getFoodCategoryEn());
        map.put("th", getFoodCategoryEn());
        map.put("pt", getFoodCategoryEn());
        map.put("ar", getFoodCategoryEn());
        map.put("ru", getFoodCategoryEn());
        map.put("mn", getFoodCategoryEn());
        map.put("nl", getFoodCategoryEn());
        map.put("el", getFoodCategoryEn());
        return map;
    }

    /**
     * Looks the language up in a freshly built table; null or unlisted codes get the English
     * array, so the result is never null.
     */
    public static String[] getFoodCategoryByLanguage(String language) {
        String[] foodCategories = getHashMapLanguageName().get(language);
        if (foodCategories == null) {
            foodCategories = getFoodCategoryEn();
        }
        return foodCategories;
    }

    /**
     * Full ordering of all 26 ids, returned as a new array on each call.
     */
    public static String[] getFoodCategoryEn() {
        return new String[]{
                FoodCategory1,
                FoodCategory2,
                FoodCategory3,
                FoodCategory4,
                FoodCategory5,
                FoodCategory6,
                FoodCategory7,
                FoodCategory8,
                FoodCategory9,
                FoodCategory10,
                FoodCategory11,
                FoodCategory12,
                FoodCategory13,
                FoodCategory14,
                FoodCategory15,
                FoodCategory16,
                FoodCategory17,
                FoodCategory18,
                FoodCategory19,
                FoodCategory20,
                FoodCategory21,
                FoodCategory22,
                FoodCategory25,
                FoodCategory35,
                FoodCategory36,
                FoodCategory37,
        };
    }

    /**
     * Chinese ordering of 20 ids, leaving out 0600, 2000, 2200, 3500, 3600 and 3700, which the
     * English list includes.
     */
    public static String[] getFoodCategoryCN() {
        return new String[]{
                FoodCategory1,
                FoodCategory2,
                FoodCategory3,
                FoodCategory4,
                FoodCategory5,
                FoodCategory7,
                FoodCategory8,
                FoodCategory9,
                FoodCategory10,
                FoodCategory11,
                FoodCategory12,
                FoodCategory13,
                FoodCategory14,
                FoodCategory15,
                FoodCategory16,
                FoodCategory17,
                FoodCategory18,
                FoodCategory19,
                FoodCategory21,
                FoodCategory25
        };
    }

    /**
     * Returns the user's saved categories when any exist, otherwise the language default list.
     */
    public static List<Category> getCategoryList() {
        List<Category> userList = GsonUtil.jsonToCategoryList(SPUtils.getInstance().getString("SP_FOOD_CATEGORY"));
        // A null or empty result from the saved JSON means nothing has been customized, so the
        // defaults are returned without passing through the deletion filter below.
        if (userList == null || userList.isEmpty()) {
            return getListFoodCategoryDefault();
        }
        // For each known cid the icon is overwritten with the current local drawable, so it always
        // comes from this table rather than the stored value; unknown cids keep the icon they were
        // saved with.
        HashMap<String, Integer> mapFoodCategoryPicResource = getMapFoodCategoryPicResource();
        for (Category category : userList) {
            Integer integer = mapFoodCategoryPicResource.get(category.getCid());
            if (integer != null){
                category.setIconResource(integer);
            }
        }

        //剔除删除的分类
        List<Category> categoryListRef = new ArrayList<>();
        // Only entries whose is_deleted flag equals 0 survive; if every saved entry is flagged,
        // the result is an empty list rather than the defaults.
        for (Category category : userList) {
            if (category.getIs_deleted() == 0) {
                categoryListRef.add(category);
            }

        }
        return categoryListRef;
    }

    /**
     * Finds the first category whose cid matches ignoring case, or null when none does. It reloads
     * and re-parses the saved list on every call, and a null cid throws NullPointerException.
     */
    public static Category getCategoryByCidList(String cid) {
        Category category = null;
        List<Category> userList = getCategoryList();
        for (Category item : userList) {
            if (cid.equalsIgnoreCase(item.getCid())) {
                category = item;
                break;
            }
        }
        return category;
    }

    /**
     * Runs the same search as getCategoryByCidList over getCategoryList, with the same null result
     * when nothing matches and the same exception for a null cid.
     */
    public static Category getCategoryByCidLanguageList(String cid) {
        Category category = null;
        List<Category> userList = getCategoryList();
        for (Category item : userList) {
            if (cid.equalsIgnoreCase(item.getCid())) {
                category = item;
                break;
            }
        }
        return category;
    }


}
