/*
 * Wraps one greenDAO session on the "Nutrition-db" database behind static helpers for users,
 * accounts, bound devices, translations, commonly used foods, reports and report items, foods and
 * search keywords. init must run before any helper, because getDaoSession returns the field it
 * sets and that field is null until then. Most helpers are a single query, insertOrReplace or
 * delete on the matching DAO; many filter by the uid from SpHelper or the language stored under
 * "language" in SPUtils. Translations are cached in memory as a key-to-value map that getCurTrans
 * fills from the database on first use and resetTransMap rebuilds. loadTodayReportId inserts a
 * report row when a date has none, so even reading today's items can write.
 */
package com.lansaza.active;

import android.app.Application;

import com.lansaza.active.app.utils.MD5Util;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.LogMsg;
import com.lansaza.active.calc.NutridayUtils;
import com.lansaza.active.dao.AccountInfoDao;
import com.lansaza.active.dao.BindInfoDao;
import com.lansaza.active.dao.CommonlyUsedDao;
import com.lansaza.active.dao.DaoMaster;
import com.lansaza.active.dao.DaoSession;
import com.lansaza.active.dao.FoodDao;
import com.lansaza.active.dao.KeyWordFoodDao;
import com.lansaza.active.dao.KeyWordInfoDao;
import com.lansaza.active.dao.ReportDataDao;
import com.lansaza.active.dao.ReportItemDao;
import com.lansaza.active.dao.TranslationInfoDao;
import com.lansaza.active.dao.UserDao;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.model.entity.CommonlyUsed;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.KeyWordFood;
import com.lansaza.active.mvp.model.entity.KeyWordInfo;
import com.lansaza.active.mvp.model.entity.ReportData;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.model.entity.TranslationInfo;
import com.lansaza.active.mvp.model.entity.User;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.greendao.database.Database;

public class GreenDaoManager {

    private DaoSession daoSession;
    /**
     * Guards init so the database is opened and the session created once; later calls return
     * without touching them.
     */
    private boolean isInited = false;

    //翻译
    private HashMap<String, String> translationList;

    /**
     * The holder class is initialised on the first getInstance call, so the JVM builds the single
     * instance lazily and only once.
     */
    private static final class GreenDaoManagerHolder {
        private static final GreenDaoManager sInstance = new GreenDaoManager();
    }

    public static GreenDaoManager getInstance() {
        return GreenDaoManagerHolder.sInstance;
    }

    private GreenDaoManager() {
    }

    public void init(Application application) {
        if (!isInited) {
            GreendaoUpgradeHelper helper = new GreendaoUpgradeHelper(application, "Nutrition-db", null); //建立数据库
            // This writable handle backs the one session that every static helper below uses.
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
            isInited = true;
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Both uid and suid must match; when several rows match, the first in query order is returned,
     * and an empty result gives null.
     */
    public static User loadUser(String uid, String suid) {
        List<User> list = getInstance().getDaoSession().getUserDao()
                .queryBuilder().where(
                        UserDao.Properties.Uid.eq(uid),
                        UserDao.Properties.Suid.eq(suid)).build().list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public static void delAllUser() {
        getInstance().getDaoSession().getUserDao().deleteAll();
    }

    public static void saveOrUpdateUsers(List<User> user) {
        Log.i("saveOrUpdateUsers", user.size() + " ");
        // insertOrReplaceInTx writes the whole list in one transaction, replacing any row whose
        // key already exists.
        getInstance().getDaoSession().getUserDao().insertOrReplaceInTx(user);
    }

    public static void saveOrUpdateUser(User user) {
        getInstance().getDaoSession().getUserDao().insertOrReplace(user);
    }

    public static long insertUser(User user) {
        Log.i("insertUser", user.toString());
        // Returns the row id that greenDAO's insertOrReplace reports for the written row.
        return getInstance().getDaoSession().getUserDao().insertOrReplace(user);
    }

    public static List<User> loadAccountUserList(String uid) {
        List<User> users = getInstance().getDaoSession().getUserDao().queryBuilder()
                .where(UserDao.Properties.Uid.eq(uid)).build().list();
        return users;
    }

    public static List<User> loadAccountUserListAse(String uid) {
        List<User> users = getInstance().getDaoSession().getUserDao().queryBuilder()
                .where(UserDao.Properties.Uid.eq(uid)).orderAsc(UserDao.Properties.Created_at).build().list();
        return users;
    }

    public static AccountInfo loadAccountInfo(String uid) {
        // unique() gives null when the uid has no row and throws when it has more than one.
        return getInstance().getDaoSession().getAccountInfoDao().queryBuilder().where(AccountInfoDao.Properties.Uid.eq(uid)).build().unique();
    }

    public static AccountInfo loadAccountInfo() {
        // loadAll has no ordering, so with several stored accounts the returned one is whichever
        // the database yields first.
        List<AccountInfo> accountInfo = getInstance().getDaoSession().getAccountInfoDao().loadAll();
        if (accountInfo != null && accountInfo.size() > 0) {
            return accountInfo.get(0);
        } else {
            return null;
        }
    }

    public static List<BindInfo> loadAccountBindDevices(String uid) {
        return getInstance().getDaoSession().getBindInfoDao().queryBuilder().where(BindInfoDao.Properties.Uid.eq(uid)).build().list();
    }

    public static List<BindInfo> loadDevices(String uid) {
        // Same as loadAccountBindDevices, but rows with Type 4 are left out.
        return getInstance().getDaoSession().getBindInfoDao().queryBuilder().where(BindInfoDao.Properties.Uid.eq(uid), BindInfoDao.Properties.Type.notEq(4)).build().list();
    }

    public static List<BindInfo> loadDeviceByMac(String uid, String mac) {
        return getInstance().getDaoSession().getBindInfoDao().queryBuilder().where(BindInfoDao.Properties.Uid.eq(uid), BindInfoDao.Properties.Mac.eq(mac)).build().list();
    }

    public static BindInfo loadBindInfoByMac(String mac) {
        // Filters by mac alone across all uids, so unique() throws if the same mac is bound under
        // two rows.
        return getInstance().getDaoSession().getBindInfoDao().queryBuilder().where(BindInfoDao.Properties.Mac.eq(mac)).build().unique();
    }

    public static BindInfo loadAccountLastBindDevices(String uid) {
        // Sorted by Updated_at descending, so element 0 is the most recently updated binding; no
        // rows gives null.
        List<BindInfo> ss = getInstance().getDaoSession().getBindInfoDao().queryBuilder().orderDesc(BindInfoDao.Properties.Updated_at).where(BindInfoDao.Properties.Uid.eq(uid)).build().list();
        if (ss != null && ss.size() > 0) {
            return ss.get(0);
        }
        return null;
    }

    public static void delBindDevice(Long id) {
        Log.i("delBindDevice", String.valueOf(id));
        // Deletes by primary key; an id with no row deletes nothing.
        getInstance().getDaoSession().getBindInfoDao().deleteByKey(id);
    }

    public static void delBindAll() {
        getInstance().getDaoSession().getBindInfoDao().deleteAll();
    }

    public static void saveOrUpdateAccount(AccountInfo in) {
        Log.i("saveOrUpdateAccount", in.toString());
        getInstance().getDaoSession().getAccountInfoDao().insertOrReplace(in);
    }

    public static void saveOrUpdateBindDevice(BindInfo in) {

        Log.i("saveOrUpdateBindDevice", in.toString());
        getInstance().getDaoSession().getBindInfoDao().insertOrReplace(in);
    }

    public static void saveOrUpdateBindDevices(List<BindInfo> in) {
        getInstance().getDaoSession().getBindInfoDao().insertOrReplaceInTx(in);
    }

    public static void saveTranslation(List<TranslationInfo> list) {
        getInstance().getDaoSession().getTranslationInfoDao().insertOrReplaceInTx(list);
    }


    public static void setCurTranslation(HashMap<String, String> list) {
        // Stores the caller's map itself, so later changes the caller makes to that map show up in
        // lookups.
        getInstance().translationList = list;
    }

    public static Map<String, String> getCurTrans() {
        // A null or empty cache counts as a miss, so if the language has no rows the database is
        // queried again on every call.
        if (getInstance().translationList != null && getInstance().translationList.size() > 0) {
            return getInstance().translationList;
        } else {

            String language = SPUtils.getInstance().getString("language");
            getInstance().getDaoSession().getTranslationInfoDao();
            List<TranslationInfo> langs = loadTrans(language);
            HashMap<String, String> seMap = new HashMap<>(16);
            // Each row becomes one map entry, e.g. rows (k1, v1) and (k2, v2) give {k1=v1, k2=v2};
            // a repeated key keeps the value of the last row read.
            for (TranslationInfo translationInfo : langs) {
                seMap.put(translationInfo.getKey(), translationInfo.getValue());
            }
            setCurTranslation(seMap);
            return seMap;
        }
    }

    public static List<TranslationInfo> loadTrans(String language) {
        return getInstance().getDaoSession().getTranslationInfoDao().queryBuilder().where(TranslationInfoDao.Properties.Language.eq(language)).build().list();
    }


    public static String getLanguageValue(String key) {
        // Returns null when the key has no translation in the current language.
        return getCurTrans().get(key);
    }

    public static void resetTransMap(){
        // Unlike getCurTrans, this always queries and replaces the cache, even when the cache is
        // already filled.
        String language = SPUtils.getInstance().getString("language");
        List<TranslationInfo> langs = loadTrans(language);
        HashMap<String, String> seMap = new HashMap<>(16);
        for (TranslationInfo translationInfo : langs) {
            seMap.put(translationInfo.getKey(), translationInfo.getValue());
        }
        setCurTranslation(seMap);
    }
    /****************************************用户常用*****************************************/
    /**
     * 添加到用户常用
     */
    public static void saveOrUpdateCommonlyUsed(CommonlyUsed commonlyUsed) {
        // A row with the same key is replaced, so re-adding an item overwrites its stored count
        // and times.
        getInstance().getDaoSession().getCommonlyUsedDao().insertOrReplace(commonlyUsed);
    }

    public static void saveOrUpdateCommonlyUsed(List<CommonlyUsed> commonlyUsed) {
        getInstance().getDaoSession().getCommonlyUsedDao().insertOrReplaceInTx(commonlyUsed);
    }

    /**
     * 清楚所有常用信息
     */
    public static void delAllCommonlyUsed() {
        getInstance().getDaoSession().getCommonlyUsedDao().deleteAll();
    }

    /**
     * 获取所用的常用列表
     */
    public static List<CommonlyUsed> loadCommonlyUsed() {
        // Most used first, ties broken by oldest Created_time, capped at 30 rows; e.g. counts 5,
        // 5, 2 list the older of the two 5s first.
        List<CommonlyUsed> CommonlyUsedList = getInstance().getDaoSession().getCommonlyUsedDao().queryBuilder()
                .orderDesc(CommonlyUsedDao.Properties.Count)
                .orderAsc(CommonlyUsedDao.Properties.Created_time)
                .limit(30)
                .build().list();
        return CommonlyUsedList;

    }

    /**
     * 查找用户常用
     */
    public static List<CommonlyUsed> loadCommonlyUsedByFoodId(String foodId, String language) {
        // Both the food id and the language must match; several rows can come back.
        return getInstance().getDaoSession().getCommonlyUsedDao().queryBuilder()
                .where(CommonlyUsedDao.Properties.Food_id.eq(foodId), CommonlyUsedDao.Properties.Language.eq(language)).build().list();
    }
/******************************************record**************************************************/
    public static void delAllReportData() {
        // Removes report rows for every uid; report items are left in place and need
        // delAllReportItem.
        getInstance().getDaoSession().getReportDataDao().deleteAll();
    }

    public static void delAllReportItem() {
        getInstance().getDaoSession().getReportItemDao().deleteAll();
    }

    public static void saveOrUpdateReportData(ReportData reportData) {
        getInstance().getDaoSession().getReportDataDao().insertOrReplace(reportData);
    }

    public static void saveOrUpdateReportItem(List<ReportItem> reportItem) {
        getInstance().getDaoSession().getReportItemDao().insertOrReplaceInTx(reportItem);
    }

    public static void saveOrUpdateReportItem(ReportItem reportItem) {
        LogMsg.log("数据库更新", reportItem.getData_id());
        // The single item is still written through the transactional varargs call, as a
        // one-element batch.
        getInstance().getDaoSession().getReportItemDao().insertOrReplaceInTx(reportItem);
    }


    public static void delReportItem(ReportItem item) {
        getInstance().getDaoSession().getReportItemDao().delete(item);
    }

    /**
     * 全部record信息
     */
    public static List<ReportData> loadAllReport() {
        String uid = SpHelper.getUid();
        // Only reports of the uid currently held by SpHelper are returned.
        return getInstance().getDaoSession().getReportDataDao().queryBuilder().where(
                ReportDataDao.Properties.Uid.eq(uid)
        ).build().list();
    }

    public static ReportData loadReportByReportId(String report_id) {
        // When several rows share the report id, the first in query order is returned; none gives
        // null.
        List<ReportData> data = getInstance().getDaoSession().getReportDataDao().queryBuilder().where(
                ReportDataDao.Properties.Report_id.eq(report_id)
        ).build().list();
        if (data != null && data.size() > 0) {
            return data.get(0);
        } else {
            return null;
        }
    }


    public static List<ReportData> loadNotSysReport() {
        String uid = SpHelper.getUid();
        // Picks this uid's reports whose Synchronize field is 1.
        return getInstance().getDaoSession().getReportDataDao().queryBuilder().where(
                ReportDataDao.Properties.Synchronize.eq(1),
                ReportDataDao.Properties.Uid.eq(uid)
        ).build().list();
    }

    /**
     * 获取今天的reportid
     */
    public static String loadTodayReportId(String reportDate) {
        LogMsg.log("日期", reportDate);
        String uid = SpHelper.getUid();
        // Looks up this uid's report row for the given date string; the date is matched exactly as
        // text.
        List<ReportData> data = getInstance().getDaoSession().getReportDataDao().queryBuilder().where(
                ReportDataDao.Properties.Report_date.eq(reportDate),
                ReportDataDao.Properties.Uid.eq(uid)
        ).build().list();
        // An existing row counts only when its report id is not empty; otherwise a new id is made
        // and a new row is stored.
        if (data != null && data.size() > 0 && !StringUtils.isEmpty(data.get(0).getReport_id())) {
            LogMsg.log("数据库reportId", data.get(0).getReport_id());
            return data.get(0).getReport_id();
        } else {
            // A random UUID is hashed with MD5Util and lower-cased, giving a fresh id not tied to
            // the date or uid.
            String uuid = UUID.randomUUID().toString();
            String reportId = MD5Util.getMD5String(uuid).toLowerCase();
            ReportData reportData = new ReportData(reportId, reportDate);
            reportData.setUid(uid);
            // The new row holds the id, the date and the uid, so the next call for the same date
            // finds it and returns the same id.
            getInstance().getDaoSession().getReportDataDao().insertOrReplace(reportData);
            LogMsg.log("新的reportId", reportId);
            return reportId;
        }

    }

    /**
     * 获取今日数据
     */
    public static List<ReportItem> loadTodayReportItem(String reportDate) {
        // Calls loadTodayReportId first, which may insert a new report row, then returns that
        // report's items newest first.
        return getInstance().getDaoSession().getReportItemDao().queryBuilder()
                .orderDesc(ReportItemDao.Properties.Created_time)
                .where(ReportItemDao.Properties.Report_id.eq(loadTodayReportId(reportDate)))
                .build().list();
    }




    public static List<ReportItem> loadReportItemByReportId(String reportId) {
        return getInstance().getDaoSession().getReportItemDao().queryBuilder()
                .orderDesc(ReportItemDao.Properties.Created_time)
                .where(ReportItemDao.Properties.Report_id.eq(reportId))
                .build().list();
    }

    /**
     * Items of one report whose Synchronize is 1, newest first; a null result becomes an empty
     * list.
     */
    public static List<ReportItem> loadReportItemByReportIdNotSys(String reportId) {
        List<ReportItem> items = getInstance().getDaoSession().getReportItemDao().queryBuilder()
                .orderDesc(ReportItemDao.Properties.Created_time)
                .where(ReportItemDao.Properties.Report_id.eq(reportId),
                        ReportItemDao.Properties.Synchronize.eq(1))
                .build().list();
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }

    public static ReportItem loadReportItemDataId(String data_id) {
        LogMsg.log("数据库查询item", data_id);
        // unique() gives null when no item has this data id and throws when more than one does.
        ReportItem items = getInstance().getDaoSession().getReportItemDao().queryBuilder()
                .where(ReportItemDao.Properties.Data_id.eq(data_id))
                .build().unique();
        LogMsg.log("数据库查询结果", String.valueOf(items));
        return items;
    }


    public static List<ReportItem> loadReportItemNotSyn() {
        // Not limited to one report or uid: every item whose Synchronize is 1 is returned.
        return getInstance().getDaoSession().getReportItemDao().queryBuilder()
                .where(ReportItemDao.Properties.Synchronize.eq(1))
                .build().list();
    }


    /****************************************food*******************************************/
    public static Food getFoodListByFoodIdIngoreLangue(String food_id) {
        // A null or empty id is replaced by "", so the query binds an empty string instead of
        // null.
        if (StringUtils.isEmpty(food_id)) {
            food_id = "";
        }
        Food food = getInstance().getDaoSession().getFoodDao().queryBuilder().where(
                FoodDao.Properties.Food_id.eq(food_id)
        ).limit(1).build().unique();
        // Never returns null: a miss gives a blank Food whose food id is unset.
        if (food == null) {
            food = new Food();
        }
        return food;
    }

    public static Food getFoodListByFoodId(String food_id, String language) {
        if (StringUtils.isEmpty(food_id)) {
            food_id = "";
        }
        if (StringUtils.isEmpty(language)) {
            language = "";
        }

        // unique() throws if the same food id and language appear in more than one row.
        Food food = getInstance().getDaoSession().getFoodDao().queryBuilder().where(
                FoodDao.Properties.Food_id.eq(food_id),
                FoodDao.Properties.Language.eq(language)
        ).build().unique();
        if (food == null) {
            food = new Food();
        }
        return food;
    }

    public static List<Food> getFoodListByLang(String language) {
        if (StringUtils.isEmpty(language)) {
            language = "";
        }

        List<Food> foods = getInstance().getDaoSession().getFoodDao().queryBuilder().where(
                FoodDao.Properties.Language.eq(language)
        ).build().list();
        if (foods == null) {
            foods = new ArrayList<>();
        }
        return foods;
    }


    public static List<Food> getFoodListByCid(String cid, int page) {
        String language = SPUtils.getInstance().getString("language");
        // Pages of 20 by offset, e.g. page 0 reads rows 0–19 and page 2 starts at row 40; with no
        // ordering, page contents follow database order.
        List<Food> list = getInstance().getDaoSession().getFoodDao().queryBuilder()
                .offset(page * 20)
                .limit(20)
                .where(
                        FoodDao.Properties.Cid.eq(cid),
                        FoodDao.Properties.Language.eq(language)
                ).build().list();
        return list;
    }


    public static List<Food> getFoodListByBName(String name) {
        String language = SPUtils.getInstance().getString("language");
        // A name with whitespace is split into distinct non-blank words, one LIKE query per word,
        // and the results are concatenated. For "rice  egg rice" the words are rice and egg, and a
        // food matching both appears twice.
        if (NutridayUtils.containSpace(name)) {
            List<Food> list = new ArrayList<>();
            list.clear();
            String[] ns = name.split("\\s+");
            ArrayList<String> key = new ArrayList<>();
            for (String s : ns) {
                if (!StringUtils.isTrimEmpty(s) && !key.contains(s)) {
                    key.add(s);
                }
            }
            for (String k : key) {
                List<Food> seLists = getInstance().getDaoSession().getFoodDao().queryBuilder().where(
                        FoodDao.Properties.Name.like("%" + k + "%"),
                        FoodDao.Properties.Language.eq(language),
                        FoodDao.Properties.Is_deleted.eq(0)
                ).build().list();
                if (seLists != null && seLists.size() > 0) {
                    list.addAll(seLists);
                }
            }
            return list;
        } else {
            // The name is wrapped in % for a substring match; any % or _ inside the name also acts
            // as a LIKE wildcard.
            List<Food> list = getInstance().getDaoSession().getFoodDao().queryBuilder().where(
                    FoodDao.Properties.Name.like("%" + name + "%"),
                    FoodDao.Properties.Language.eq(language),
                    FoodDao.Properties.Is_deleted.eq(0)
            ).build().list();
            return list;
        }
    }


    public static List<Food> getFoodListByBName(String name, String cid) {
        String language = SPUtils.getInstance().getString("language");
        // Substring match on the name, limited to one category and the stored language.
        List<Food> list = getInstance().getDaoSession().getFoodDao().queryBuilder().where(
                FoodDao.Properties.Name.like("%" + name + "%"),
                FoodDao.Properties.Cid.eq(cid),
                FoodDao.Properties.Language.eq(language)
        ).build().list();
        return list;
    }


    public static void saveOrUpdateFoodInfo(Food in) {
        // getFoodListByFoodId returns a blank Food on a miss, so a non-null matching food id means
        // a row with this id and language already exists.
        Food seFood = getFoodListByFoodId(in.getFood_id(), in.getLanguage());
        if (seFood.getFood_id() != null && seFood.getFood_id().equals(in.getFood_id())) {
            // Copying the stored key onto the incoming object makes update() write over the
            // existing row instead of needing a new one.
            in.setKeyId(seFood.getKeyId());
            getInstance().getDaoSession().getFoodDao().update(in);
        } else {
            getInstance().getDaoSession().getFoodDao().insert(in);
        }
    }

    public static void saveOrUpdateFoodInfo(List<Food> in) {
        // Each food is looked up and written on its own, not in one shared transaction.
        for (Food food : in) {
            saveOrUpdateFoodInfo(food);
        }
    }


    public static void delFoodInfo(List<Food> food) {
        // A null or empty list is treated as "delete all custom foods", so passing nothing clears
        // every food with cid "0".
        if (food == null || (food != null && food.size() == 0)) {
            food = loadCustomFoodInfo();
        }
        getInstance().getDaoSession().getFoodDao().deleteInTx(food);
    }

    public static void delAllCustomFood() {
        List<Food> customFoodInfos = loadCustomFoodInfo();
        getInstance().getDaoSession().getFoodDao().deleteInTx(customFoodInfos);
    }

    public static void updateFoodInfo(Food info) {
        getInstance().getDaoSession().getFoodDao().update(info);
    }

    public static void delFood(Food del) {
        getInstance().getDaoSession().getFoodDao().delete(del);
    }

    public static List<Food> loadCustomFoodInfo() {
        // Custom foods are those stored with cid "0", returned newest first by Created_time.
        List<Food> list = getInstance().getDaoSession().getFoodDao().queryBuilder()
                .orderDesc(FoodDao.Properties.Created_time)
                .where(
                        FoodDao.Properties.Cid.eq("0")
                ).build().list();
        if (list == null || list.size() <= 0) {
            list = getInstance().getDaoSession().getFoodDao().queryBuilder()
                    .orderDesc(FoodDao.Properties.Created_time)
                    .where(
                            FoodDao.Properties.Cid.eq("0")
                    ).build().list();
        }
        return list;
    }


    /****************************************关键词*****************************************/
    public static KeyWordInfo loadKeyInfoByKey(String key) {
        // The language here comes from SpHelper.getLanguage, not from the SPUtils "language" value
        // used by the food queries.
        List<KeyWordInfo> keys = getInstance().getDaoSession().getKeyWordInfoDao()
                .queryBuilder().where(
                        KeyWordInfoDao.Properties.Key.eq(key),
                        KeyWordInfoDao.Properties.Language.eq(SpHelper.getLanguage())).build().list();
        if (keys != null && keys.size() > 0) {

            return keys.get(0);
        } else {
            return null;
        }
    }

    public static List<KeyWordFood> loadKeyFoods(String key, int page) {
        // Pages of 20 words' foods, oldest first by CreateTime, e.g. page 1 returns rows 20–39.
        return getInstance().getDaoSession().getKeyWordFoodDao().queryBuilder()
                .offset(page * 20).limit(20)
                .orderAsc(KeyWordFoodDao.Properties.CreateTime).
                        where(KeyWordFoodDao.Properties.Key.eq(key),
                                KeyWordFoodDao.Properties.Language.eq(SpHelper.getLanguage())).build().list();
    }

    public static void saveKeyWordInfo(KeyWordInfo key) {
        getInstance().getDaoSession().getKeyWordInfoDao().insertOrReplaceInTx(key);
    }

    public static void saveKeyFoodList(List<KeyWordFood> key) {
        getInstance().getDaoSession().getKeyWordFoodDao().insertOrReplaceInTx(key);
    }


    public static List<BindInfo> loadAccountBindDevicesOrderDesc(String uid) {
        // Same query as loadAccountLastBindDevices, but it returns the whole list ordered newest
        // Updated_at first.
        return getInstance().getDaoSession().getBindInfoDao().queryBuilder().orderDesc(BindInfoDao.Properties.Updated_at).where(BindInfoDao.Properties.Uid.eq(uid)).build().list();
    }


}
