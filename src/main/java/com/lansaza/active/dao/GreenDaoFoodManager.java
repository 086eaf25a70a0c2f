/*
 * Reads and writes food and category rows through greenDAO, choosing between a server-supplied
 * database session and a local one. Most methods go through getDaoFoodSession, which uses the
 * server session only when its category table holds at least one row, and falls back to the local
 * session otherwise or when that count throws. Category and food lookups filter on the "language"
 * string saved in SPUtils, so results follow that preference. Custom foods are rows whose cid is
 * "0": loading them checks the chosen session first and then the local one, and deleting all of
 * them clears both sessions.
 */
package com.lansaza.active.dao;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lansaza.active.MainApplication;
import com.lansaza.active.calc.DBController;
import com.lansaza.active.calc.NutridayUtils;
import com.lansaza.active.mvp.model.entity.Category;
import com.lansaza.active.mvp.model.entity.Food;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库获取食物列表的专用方法
 */
public class GreenDaoFoodManager {

    /**
     * Private so that the single instance comes only from getInstance.
     */
    private GreenDaoFoodManager() {

    }

    public static GreenDaoFoodManager getInstance() {
        return GreenDaoManagerHolder.sInstance;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the instance is created
     * lazily and once, without explicit locking.
     */
    private static final class GreenDaoManagerHolder {
        private static final GreenDaoFoodManager sInstance = new GreenDaoFoodManager();
    }

    /**
     * The choice is made again on every call, so each query or write below first runs a category
     * count against the server session.
     */
    public DaoSession getDaoFoodSession() {
        DaoSession daoSession = DBController.getDaoServerSession(MainApplication.getContext());
        try {
            // An empty server category table counts as "no server data", so reads and writes both
            // go to the local database.
            if (daoSession.getCategoryDao().queryBuilder().count() > 0) {
                return daoSession;
            } else {
                return DBController.getDaoLocalSession(MainApplication.getContext());
            }
        } catch (Exception e) {
            // Any failure of the count, such as a server database without that table, also routes
            // to the local session instead of propagating.
            return DBController.getDaoLocalSession(MainApplication.getContext());
        }
    }

    public DaoSession getLocalDaoFoodSession() {
        return DBController.getDaoLocalSession(MainApplication.getContext());
    }

    /**
     * 不带父节点获取分类的列表
     */
    public static List<Category> getCategoryList() {
        String language = SPUtils.getInstance().getString("language");
        // Returns only categories in the stored language that are not marked deleted (is_deleted
        // 0).
        return getInstance().getDaoFoodSession().getCategoryDao().queryBuilder().where(CategoryDao.Properties.Language.eq(language), CategoryDao.Properties.Is_deleted.eq(0)).build().list();
    }

    /**
     * 根据cid获取单个分类信息
     */
    public static Category getCategoryByCidList(String cid) {
        String language = SPUtils.getInstance().getString("language");
        // unique() returns null when no row matches and throws if several rows share the same cid,
        // language and is_deleted 0.
        return (Category) getInstance().getDaoFoodSession().getCategoryDao().queryBuilder().where(CategoryDao.Properties.Language.eq(language), CategoryDao.Properties.Cid.eq(cid), CategoryDao.Properties.Is_deleted.eq(0)).build().unique();
    }

    /**
     * 根据食物id获取食物
     */
    public static Food getFoodListByFoodId(String foodId) {
        // A null id is normalized before it is passed to the eq condition.
        if (StringUtils.isEmpty(foodId)) {
            foodId = "";
        }
        String language = SPUtils.getInstance().getString("language");
        Food food = (Food) getInstance().getDaoFoodSession().getFoodDao().queryBuilder().where(FoodDao.Properties.Food_id.eq(foodId), FoodDao.Properties.Language.eq(language)).build().unique();
        // Returns a fresh empty Food instead of null, so callers never need a null check, unlike
        // getCategoryByCidList.
        return food == null ? new Food() : food;
    }

    /**
     * 根据食物id获取食物-如果带了语言，则不使用默认语言
     */
    public static Food getFoodListByFoodId(String foodId,String language) {
        if (StringUtils.isEmpty(foodId)) {
            foodId = "";
        }
        // An explicit language replaces the stored preference; a null or empty value is normalized
        // rather than falling back to the preference.
        if (StringUtils.isEmpty(language)) {
            language = "";
        }
        Food food = (Food) getInstance().getDaoFoodSession().getFoodDao().queryBuilder().where(FoodDao.Properties.Food_id.eq(foodId), FoodDao.Properties.Language.eq(language)).build().unique();
        return food == null ? new Food() : food;
    }

    /**
     * 根据分类id获取食物
     */
    public static List<Food> getFoodListByCid(String cid) {
        String language = SPUtils.getInstance().getString("language");
        // Unlike the name search, this query has no is_deleted filter, so deleted foods in the
        // category are returned too.
        return getInstance().getDaoFoodSession().getFoodDao().queryBuilder().where(FoodDao.Properties.Cid.eq(cid), FoodDao.Properties.Language.eq(language)).build().list();
    }

    /**
     * 根据名字筛选食物列表
     */
    public static List<Food> getFoodListByBName(String foodName) {
        String language = SPUtils.getInstance().getString("language");
        // A name containing whitespace is searched word by word, each word as its own LIKE query.
        if (NutridayUtils.containSpace(foodName)) {
            List<Food> foodList = new ArrayList<Food>();
            foodList.clear();
            // Example: "rice  egg rice" splits into ["rice", "egg", "rice"]; the loop keeps
            // ["rice", "egg"], so two queries run.
            String[] s = foodName.split("\\s+");
            ArrayList<String> tempList = new ArrayList<String>();
            //去除重复
            for (String str : s) {
                if (!tempList.contains(str)) {
                    tempList.add(str);
                }
            }
            for (String name : tempList) {
                List<Food> foodList2 = getInstance().getDaoFoodSession().getFoodDao().queryBuilder().where(FoodDao.Properties.Name.like("%" + name + "%"), FoodDao.Properties.Language.eq(language), FoodDao.Properties.Is_deleted.eq(0)).build().list();
                if (foodList2 != null && foodList2.size() > 0) {
                    // Results are appended in word order without merging, so a food whose name
                    // contains both "rice" and "egg" appears twice.
                    foodList.addAll(foodList2);
                }
            }
            return foodList;
        }
        // The name goes into the LIKE pattern unescaped, so any % or _ it contains acts as a
        // wildcard.
        return getInstance().getDaoFoodSession().getFoodDao().queryBuilder().where(FoodDao.Properties.Name.like("%" + foodName + "%"),
                FoodDao.Properties.Language.eq(language), FoodDao.Properties.Is_deleted.eq(0)).build().list();
    }

    /**
     * 根据名字筛选食物列表并根据分类筛选
     */
    public static List<Food> getFoodListByBName(String foodName, String cid) {
        String language = SPUtils.getInstance().getString("language");
        // Adds a category condition to the name match; like getFoodListByCid, it does not filter
        // on is_deleted.
        return getInstance().getDaoFoodSession().getFoodDao().queryBuilder().where(FoodDao.Properties.Name.like("%" + foodName + "%"), FoodDao.Properties.Cid.eq(cid), FoodDao.Properties.Language.eq(language)).build().list();
    }

    /**
     * 保存更新食物信息
     */
    public static void saveOrUpdateFoodInfo(Food food) {
        // insertOrReplace overwrites any row that has the same primary key.
        getInstance().getDaoFoodSession().getFoodDao().insertOrReplace(food);
    }

    public static void saveOrUpdateFoodInfo(List<Food> list) {
        // All rows are written in one transaction.
        getInstance().getDaoFoodSession().getFoodDao().insertOrReplaceInTx(list);
    }

    /**
     * 删除食物信息
     */
    public static void delFoodInfo(List<Food> list) {
        // A null or empty list means "delete every custom food" as returned by loadCustomFoodInfo.
        if (list == null || (list != null && list.size() == 0)) {
            list = loadCustomFoodInfo();
        }
        getInstance().getDaoFoodSession().getFoodDao().deleteInTx(list);
    }

    public static void delAllCustomFood() {
        // Deletes custom foods from the chosen session, then queries and deletes the local ones;
        // when the chosen session is the local one, the second query finds nothing left.
        List<Food> foodInfoList = loadCustomFoodInfo();
        getInstance().getDaoFoodSession().getFoodDao().deleteInTx(foodInfoList);
        foodInfoList = getInstance().getLocalDaoFoodSession().getFoodDao().queryBuilder().orderDesc().where(FoodDao.Properties.Cid.eq("0")).build().list();
        getInstance().getLocalDaoFoodSession().getFoodDao().deleteInTx(foodInfoList);
    }

    /**
     * 更新食物信息
     */
    public static void updateFoodInfo(Food foodInfo) {
        // update only changes an existing row, matched by the entity's key.
        getInstance().getDaoFoodSession().getFoodDao().update(foodInfo);
    }

    /**
     * 删除食物
     */
    public static void delFood(Food foodInfo) {
        getInstance().getDaoFoodSession().getFoodDao().delete(foodInfo);
    }

    /**
     * 加载手动输入食物列表
     */
    public static List<Food> loadCustomFoodInfo() {
        // The chosen session is queried first; its custom foods are returned when there is at
        // least one.
        List<Food> foodInfoList = getInstance().getDaoFoodSession().getFoodDao().queryBuilder().orderDesc().where(FoodDao.Properties.Cid.eq("0")).build().list();
        if (foodInfoList != null && foodInfoList.size() > 0) {
            return foodInfoList;
        } else {
            // The local database is used only when the chosen session has no custom foods.
            foodInfoList = getInstance().getLocalDaoFoodSession().getFoodDao().queryBuilder().orderDesc().where(FoodDao.Properties.Cid.eq("0")).build().list();
        }
        return foodInfoList;
    }
}
