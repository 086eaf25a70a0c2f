/*
 * Keeps one greenDAO session over the local database and exposes static helpers that read and
 * write users, accounts, bound devices, translations, commonly used foods, reports, report items,
 * foods and keyword entries. init must run once with the Application before any helper, because
 * each helper reaches the session through getInstance().getDaoSession(), which stays null until
 * then. Several queries filter by the current uid or language taken from SpHelper or SPUtils, so
 * results follow whoever and whatever language those preferences hold at call time. Translations
 * are also cached in memory in translationList, filled lazily by getCurTrans and replaced by
 * setCurTranslation or resetTransMap.
 */
package com.lansaza.active.greendao;

import android.app.Application;

import com.lansaza.active.app.utils.MD5Util;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.LogMsg;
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
import org.greenrobot.greendao.query.QueryBuilder;

public class GreenDaoManager {
    /**
     * Set by init after the session is built, so later init calls skip reopening the database.
     */
    private boolean isInited;
    /**
     * Null until init runs; every static helper dereferences it and fails with a
     * NullPointerException if called earlier.
     */
    private DaoSession daoSession;
    /**
     * In-memory cache of translation key to value for the current language; getCurTrans treats
     * null or empty as not loaded and rebuilds it from the database.
     */
    private HashMap<String, String> translationList;

    /**
     * Holder class: the JVM creates sInstance only when getInstance first touches this class,
     * giving one lazily built instance without explicit locking.
     */
    private static final class GreenDaoManagerHolder {
        private static final GreenDaoManager sInstance = new GreenDaoManager();
    }

    public static GreenDaoManager getInstance() {
        return GreenDaoManagerHolder.sInstance;
    }

    private GreenDaoManager() {
    }

    /**
     * Opens the database named "Nutrition-db" through GreendaoUpgradeHelper and builds the shared
     * session; repeat calls do nothing once isInited is true.
     */
    public void init(Application context) {
        if (!isInited) {
            GreendaoUpgradeHelper helper = new GreendaoUpgradeHelper(context, "Nutrition-db", null);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
            isInited = true;
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 查询user
     */
    public static User loadUser(String uid, String suid) {
        // Matches both uid and suid; when several rows match, the first in query order is
        // returned, and null when none match.
        QueryBuilder<User> userQueryBuilder = GreenDaoManager.getInstance().getDaoSession().getUserDao().queryBuilder();
        List<User> users = userQueryBuilder.where(UserDao.Properties.Uid.eq(uid), UserDao.Properties.Suid.eq(suid)).build().list();
        if (users.size() > 0) {
            return users.get(0);
        }
        return null;
    }

    public static void delAllUser() {
        GreenDaoManager.getInstance().getDaoSession().getUserDao().deleteAll();
    }
    /**
     * 保存或更新user
     */
    public static void saveOrUpdateUsers(List<User> users) {
        Log.i("saveOrUpdateUsers", users.size() + " ");
        // Writes the whole list in one transaction, replacing rows whose key already exists and
        // inserting the rest.
        GreenDaoManager.getInstance().getDaoSession().getUserDao().insertOrReplaceInTx(users);
    }

    public static void saveOrUpdateUser(User user) {
        GreenDaoManager.getInstance().getDaoSession().getUserDao().insertOrReplace(user);
    }

    public static long insertUser(User user) {
        Log.i("insertUser", user.toString());
        // Returns the row id that greenDAO's insertOrReplace reports for the written entity.
        return GreenDaoManager.getInstance().getDaoSession().getUserDao().insertOrReplace(user);
    }

    /**
     * 获得用户下所有user
     */
    public static List<User> loadAccountUserList(String uid) {
        return GreenDaoManager.getInstance().getDaoSession().getUserDao().queryBuilder()
                .where(UserDao.Properties.Uid.eq(uid))
                .build().list();
    }

    /**
     * Same filter as loadAccountUserList but sorted by Created_at ascending, so the oldest user of
     * the account comes first.
     */
    public static List<User> loadAccountUserListAse(String uid) {
        return GreenDaoManager.getInstance().getDaoSession().getUserDao().queryBuilder()
                .where(UserDao.Properties.Uid.eq(uid))
                .orderAsc(UserDao.Properties.Created_at)
                .build().list();
    }

    /**
     * 查询用户
     */
    public static AccountInfo loadAccountInfo(String uid) {
        // unique() returns null when no row has this uid and throws greenDAO's DaoException when
        // more than one does.
        return GreenDaoManager.getInstance().getDaoSession().getAccountInfoDao().queryBuilder()
                .where(AccountInfoDao.Properties.Uid.eq(uid))
                .build().unique();
    }

    /**
     * Ignores uid and returns the first AccountInfo row from loadAll, or null when the table is
     * empty.
     */
    public static AccountInfo loadAccountInfo() {
        List<AccountInfo> list = GreenDaoManager.getInstance().getDaoSession().getAccountInfoDao().loadAll();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 获取用户所有绑定的设备信息
     */
    public static List<BindInfo> loadAccountBindDevices(String uid) {
        return GreenDaoManager.getInstance().getDaoSession().getBindInfoDao().queryBuilder()
                .where(BindInfoDao.Properties.Uid.eq(uid))
                .build().list();
    }

    /**
     * Like loadAccountBindDevices but drops rows whose Type equals 4.
     */
    public static List<BindInfo> loadDevices(String uid) {
        return GreenDaoManager.getInstance().getDaoSession().getBindInfoDao().queryBuilder()
                .where(BindInfoDao.Properties.Uid.eq(uid), BindInfoDao.Properties.Type.notEq(4))
                .build().list();
    }

    /**
     * 获取用户绑定的设备信息
     */
    public static List<BindInfo> loadDeviceByMac(String uid, String mac) {
        return GreenDaoManager.getInstance().getDaoSession().getBindInfoDao().queryBuilder()
                .where(BindInfoDao.Properties.Uid.eq(uid), BindInfoDao.Properties.Mac.eq(mac))
                .build().list();
    }

    /**
     * Looks up by mac alone across all accounts; unique() yields null for no match and throws if
     * several accounts share the mac.
     */
    public static BindInfo loadBindInfoByMac(String mac) {
        return GreenDaoManager.getInstance().getDaoSession().getBindInfoDao().queryBuilder()
                .where(BindInfoDao.Properties.Mac.eq(mac))
                .build().unique();
    }


    /**
     * 查询账户最后绑定的设备
     */
    public static BindInfo loadAccountLastBindDevices(String uid) {
        // Sorted by Updated_at descending, so element 0 is the most recently updated binding of
        // this uid; null when the uid has none.
        List<BindInfo> bindInfos = GreenDaoManager.getInstance().getDaoSession().getBindInfoDao().queryBuilder()
                .orderDesc(BindInfoDao.Properties.Updated_at)
                .where(BindInfoDao.Properties.Uid.eq(uid))
                .build().list();
        if (bindInfos != null && bindInfos.size() > 0) {
            return bindInfos.get(0);
        }
        return null;
    }

    /**
     * 删除绑定的设备
     */
    public static void delBindDevice(Long key) {
        Log.i("delBindDevice", String.valueOf(key));
        // Deletes by primary key; the log line records which key was requested.
        GreenDaoManager.getInstance().getDaoSession().getBindInfoDao().deleteByKey(key);
    }

    public static void delBindAll() {
        GreenDaoManager.getInstance().getDaoSession().getBindInfoDao().deleteAll();
    }

    /**
     * 保存或更新用户数据
     */
    public static void saveOrUpdateAccount(AccountInfo accountInfo) {
        Log.i("saveOrUpdateAccount", accountInfo.toString());
        GreenDaoManager.getInstance().getDaoSession().getAccountInfoDao().insertOrReplace(accountInfo);
    }

    /**
     * 保存或更新绑定设备
     */
    public static void saveOrUpdateBindDevice(BindInfo bindInfo) {
        Log.i("saveOrUpdateBindDevice", bindInfo.toString());
        GreenDaoManager.getInstance().getDaoSession().getBindInfoDao().insertOrReplace(bindInfo);
    }

    /**
     * 保存或更新绑定设备
     */
    public static void saveOrUpdateBindDevices(List<BindInfo> bindInfos) {
        GreenDaoManager.getInstance().getDaoSession().getBindInfoDao().insertOrReplaceInTx(bindInfos);
    }


    /**
     * 保存翻译
     */

    public static void saveTranslation(List<TranslationInfo> infos) {
        // Replaces existing rows by key and inserts new ones within a single transaction.
        GreenDaoManager.getInstance().getDaoSession().getTranslationInfoDao().insertOrReplaceInTx(infos);
    }

    /**
     * 全局当前翻译
     */

    public static void setCurTranslation(HashMap<String, String> translationList) {
        // Replaces the cache with the caller's map object; later edits to that map show through
        // getCurTrans.
        GreenDaoManager.getInstance().translationList = translationList;
    }

    /**
     * Returns the cached map when it has entries; otherwise loads all rows of the language stored
     * under "language" in SPUtils, builds a key to value map, caches it and returns it.
     */
    public static Map<String, String> getCurTrans() {
        if (GreenDaoManager.getInstance().translationList != null
                && GreenDaoManager.getInstance().translationList.size() > 0) {
            return GreenDaoManager.getInstance().translationList;
        }
        String language = SPUtils.getInstance().getString("language");
        GreenDaoManager.getInstance().getDaoSession().getTranslationInfoDao();
        List<TranslationInfo> translationInfos = loadTrans(language);
        HashMap<String, String> map = new HashMap<>(16);
        // Duplicate keys within one language collapse to the value of the last row in query order.
        for (TranslationInfo info : translationInfos) {
            map.put(info.getKey(), info.getValue());
        }
        // Caching an empty result is harmless but means the next call queries the database again,
        // since only a non-empty cache short-circuits.
        setCurTranslation(map);
        return map;
    }

    public static List<TranslationInfo> loadTrans(String language) {
        return GreenDaoManager.getInstance().getDaoSession().getTranslationInfoDao()
                .queryBuilder()
                .where(TranslationInfoDao.Properties.Language.eq(language))
                .build().list();
    }

    /**
     * Returns null when the key has no translation in the current language.
     */
    public static String getLanguageValue(String key) {
        return getCurTrans().get(key);
    }

    /**
     * Unlike getCurTrans, always reloads from the database, so call it after the stored language
     * changes or new translations are saved.
     */
    public static void resetTransMap() {
        List<TranslationInfo> translationInfos = loadTrans(SPUtils.getInstance().getString("language"));
        HashMap<String, String> map = new HashMap<>(16);
        for (TranslationInfo info : translationInfos) {
            map.put(info.getKey(), info.getValue());
        }
        setCurTranslation(map);
    }

    /**
     * 保存食物计数
     */
    public static void saveOrUpdateCommonlyUsed(CommonlyUsed commonlyUsed) {
        // A single CommonlyUsed row is replaced if its key exists, otherwise inserted.
        GreenDaoManager.getInstance().getDaoSession().getCommonlyUsedDao().insertOrReplace(commonlyUsed);
    }

    /**
     * 批量更新
     */
    public static void saveOrUpdateCommonlyUsed(List<CommonlyUsed> commonlyUseds) {
        GreenDaoManager.getInstance().getDaoSession().getCommonlyUsedDao().insertOrReplaceInTx(commonlyUseds);
    }

    /**
     * 删除全部
     */
    public static void delAllCommonlyUsed(){
        GreenDaoManager.getInstance().getDaoSession().getCommonlyUsedDao().deleteAll();
    }

    /**
     * 获取
     */
    public static List<CommonlyUsed> loadCommonlyUsed() {
        // Returns at most 30 rows: highest Count first and, for equal counts, the earliest
        // Created_time first.
        return GreenDaoManager.getInstance().getDaoSession().getCommonlyUsedDao().queryBuilder()
                .orderDesc(CommonlyUsedDao.Properties.Count)
                .orderAsc(CommonlyUsedDao.Properties.Created_time)
                .limit(30)
                .build().list();
    }

    /**
     * 获取
     */
    public static List<CommonlyUsed> loadCommonlyUsedByFoodId(String foodId, String language) {
        // Both foodId and language must match; the result may hold several rows.
        return GreenDaoManager.getInstance().getDaoSession().getCommonlyUsedDao().queryBuilder()
                .where(CommonlyUsedDao.Properties.Food_id.eq(foodId),CommonlyUsedDao.Properties.Language.eq(language))
                .build().list();
    }

    /**
     * 删除
     */
    public static void delAllReportData(){
        GreenDaoManager.getInstance().getDaoSession().getReportDataDao().deleteAll();
    }

    /**
     * 删除
     */
    public static void delAllReportItem(){
        GreenDaoManager.getInstance().getDaoSession().getReportItemDao().deleteAll();
    }

    /**
     * 新增
     */
    public static void saveOrUpdateReportData(ReportData data) {
        GreenDaoManager.getInstance().getDaoSession().getReportDataDao().insertOrReplace(data);
    }

    /**
     * 新增
     */
    public static void saveOrUpdateReportItem(List<ReportItem> data) {
        GreenDaoManager.getInstance().getDaoSession().getReportItemDao().insertOrReplaceInTx(data);
    }

    public static void saveOrUpdateReportItem(ReportItem data) {
        LogMsg.log("数据库更新",data.getData_id());
        // Logs the data id, then writes this one item through the transactional variant, replacing
        // any row with the same key.
        GreenDaoManager.getInstance().getDaoSession().getReportItemDao().insertOrReplaceInTx(data);
    }

    public static void delReportItem(ReportItem data) {
        // Deletes by the entity's key.
        GreenDaoManager.getInstance().getDaoSession().getReportItemDao().delete(data);
    }

    /**
     * 查询当前用户的全部reportData
     */
    public static List<ReportData> loadAllReport() {
        // Scoped to the uid currently stored in SpHelper, so results change after a different user
        // signs in.
        String uid = SpHelper.getUid();
        return GreenDaoManager.getInstance().getDaoSession().getReportDataDao().queryBuilder()
                .where(ReportDataDao.Properties.Uid.eq(uid))
                .build().list();
    }

    public static ReportData loadReportByReportId(String reportId) {
        // Not limited to the current uid; the first row with this report id is returned, or null
        // when there is none.
        List<ReportData> report = GreenDaoManager.getInstance().getDaoSession().getReportDataDao().queryBuilder()
                .where(ReportDataDao.Properties.Report_id.eq(reportId))
                .build().list();
        if (report != null && report.size() > 0) {
            return report.get(0);
        }
        return null;
    }

    /**
     * 查询所有未同步的reportData
     */
    public static List<ReportData> loadNotSysReport() {
        // Returns the current uid's reports whose Synchronize field equals 1.
        String uid = SpHelper.getUid();
        return GreenDaoManager.getInstance().getDaoSession().getReportDataDao().queryBuilder()
                .where(ReportDataDao.Properties.Synchronize.eq(1), ReportDataDao.Properties.Uid.eq(uid))
                .build().list();
    }

    //**------------------------------------reportItem------------------------------------**//

    /**
     * 查询当天的reportId，没有则新建
     */
    public static String loadTodayReportId(String date) {
        // Returns the report id for this date and the current uid, creating and storing a new
        // ReportData when no row exists or the first row's id is empty.
        LogMsg.log("日期", date);
        String uid = SpHelper.getUid();
        List<ReportData> report = GreenDaoManager.getInstance().getDaoSession().getReportDataDao().queryBuilder()
                .where(ReportDataDao.Properties.Report_date.eq(date), ReportDataDao.Properties.Uid.eq(uid))
                .build().list();
        // Only the first matching row is checked; if its report id is empty, a new report is
        // created even if a later row has an id.
        if (report != null && report.size() > 0 && !StringUtils.isEmpty(report.get(0).getReport_id())) {
            LogMsg.log("数据库reportId", report.get(0).getReport_id());
            return report.get(0).getReport_id();
        } else {
            // The new id is the MD5 string of a random UUID, lowercased, so repeated creations for
            // the same date give different ids.
            String reportId = MD5Util.getMD5String(UUID.randomUUID().toString()).toLowerCase();
            ReportData reportData = new ReportData(reportId, date);
            reportData.setUid(uid);
            // insertOrReplace persists the new report immediately, so later calls for the same
            // date and uid find it and return the same id.
            GreenDaoManager.getInstance().getDaoSession().getReportDataDao().insertOrReplace(reportData);
            LogMsg.log("新的reportId", reportId);
            return reportId;
        }
    }

    /**
     * 查询今天的ReportItem
     */
    public static List<ReportItem> loadTodayReportItem(String date) {
        // Calling this can insert a ReportData row as a side effect, since loadTodayReportId
        // creates one for a date with none; items come newest Created_time first.
        return GreenDaoManager.getInstance().getDaoSession().getReportItemDao().queryBuilder()
                .orderDesc(ReportItemDao.Properties.Created_time)
                .where(ReportItemDao.Properties.Report_id.eq(loadTodayReportId(date)))
                .build().list();
    }

    /**
     * 查询ReportItem
     */
    public static List<ReportItem> loadReportItemByReportId(String reportId) {
        // Items of the given report sorted newest Created_time first.
        return GreenDaoManager.getInstance().getDaoSession().getReportItemDao().queryBuilder()
                .orderDesc(ReportItemDao.Properties.Created_time)
                .where(ReportItemDao.Properties.Report_id.eq(reportId))
                .build().list();
    }

    /**
     * 查询未同步的ReportItem
     */
    public static List<ReportItem> loadReportItemByReportIdNotSys(String reportId) {
        // Items of the report whose Synchronize equals 1, newest first.
        List<ReportItem> reportItem =GreenDaoManager.getInstance().getDaoSession().getReportItemDao().
                queryBuilder().orderDesc(ReportItemDao.Properties.Created_time)
                .where(ReportItemDao.Properties.Report_id.eq(reportId),
                        ReportItemDao.Properties.Synchronize.eq(1))
                .build().list();
        // Callers receive an empty list instead of null.
        if (reportItem == null){
            reportItem = new ArrayList<>();
        }
        return reportItem;
    }

    /**
     * 查询
     */
    public static ReportItem loadReportItemDataId(String dataId) {
        LogMsg.log("数据库查询item",dataId);
        // unique() returns null when no item has this data id and throws when more than one does;
        // the result is logged either way.
        ReportItem item = GreenDaoManager.getInstance().getDaoSession().getReportItemDao().queryBuilder()
                .where(ReportItemDao.Properties.Data_id.eq(dataId))
                .build().unique();
        LogMsg.log("数据库查询结果",String.valueOf(item));
        return item;
    }

    /**
     * 查询所有未同步的reportItem
     */
    public static List<ReportItem> loadReportItemNotSyn() {
        // Not scoped to any report or user: every item whose Synchronize equals 1.
        return GreenDaoManager.getInstance().getDaoSession().getReportItemDao().queryBuilder()
                .where(ReportItemDao.Properties.Synchronize.eq(1)).build().list();
    }

    /**
     * 查询食物
     */
    public static Food getFoodListByFoodIdIngoreLangue(String food_id) {
        // A null or empty id is turned into "" so the query receives a concrete string rather than
        // null.
        if (StringUtils.isEmpty(food_id)){
            food_id = "";
        }
        // limit(1) keeps unique() from throwing when the same food id exists in several languages;
        // the first row in query order is taken.
        Food food = GreenDaoManager.getInstance().getDaoSession().getFoodDao().queryBuilder()
                .where(FoodDao.Properties.Food_id.eq(food_id)).limit(1).build().unique();
        // Returns a newly constructed Food instead of null when nothing matches, so callers can
        // test its fields without a null check.
        if (food == null){
            food = new Food();
        }
        return food;
    }

    /**
     * 查询食物
     */
    public static Food getFoodListByFoodId(String food_id,String language) {
        if (StringUtils.isEmpty(food_id)){
            food_id = "";
        }
        if (StringUtils.isEmpty(language)){
            language = "";
        }

        // Matches id and language together; unique() throws if that pair appears on more than one
        // row.
        Food food = GreenDaoManager.getInstance().getDaoSession().getFoodDao().queryBuilder()
                .where(FoodDao.Properties.Food_id.eq(food_id),FoodDao.Properties.Language.eq(language)).build().unique();
        if (food == null){
            food = new Food();
        }
        return food;
    }

    public static List<Food> getFoodListByLang(String language) {
        if (StringUtils.isEmpty(language)){
            language = "";
        }
        // Returns every food stored under the language, and an empty list rather than null.
        List<Food> foods = GreenDaoManager.getInstance().getDaoSession().getFoodDao().queryBuilder()
                .where(FoodDao.Properties.Language.eq(language)).build().list();
        if (foods == null){
            foods = new ArrayList<>();
        }
        return foods;
    }

    public static List<Food> getFoodListByCid(String cid,int page) {
        String language = SPUtils.getInstance().getString("language");
        // Pages of 20 rows: page 0 gives rows 1 to 20, page 2 skips 40 rows and gives rows 41 to
        // 60 in database order.
        return GreenDaoManager.getInstance().getDaoSession().getFoodDao().queryBuilder()
                .offset(page*20).limit(20)
                .where(FoodDao.Properties.Cid.eq(cid),FoodDao.Properties.Language.eq(language)).build().list();
    }

    public static List<Food> getFoodListByBName(String bName,String cid) {
        String language = SPUtils.getInstance().getString("language");
        // Substring match with SQL LIKE, so a bName containing % or _ acts as a wildcard; cid and
        // the stored language must also match.
        return GreenDaoManager.getInstance().getDaoSession().getFoodDao().queryBuilder()
                .where(FoodDao.Properties.Name.like("%" + bName + "%"),
                        FoodDao.Properties.Cid.eq(cid),
                        FoodDao.Properties.Language.eq(language))
                .build().list();
    }
    /**
     * Upserts by food id and language: when a stored row matches, its keyId is copied into inBean
     * so update writes over that row; otherwise inBean is inserted as a new row.
     */
    public static void saveOrUpdateFoodInfo(Food inBean) {
        Food foodListByFoodId = getFoodListByFoodId(inBean.getFood_id(),inBean.getLanguage());
        // The lookup returns an empty Food when nothing matches, so this test on its id chooses
        // update or insert.
        if (foodListByFoodId.getFood_id() != null && foodListByFoodId.getFood_id().equals(inBean.getFood_id())){

            inBean.setKeyId(foodListByFoodId.getKeyId());
            GreenDaoManager.getInstance().getDaoSession().getFoodDao().update(inBean);

        }else {
            GreenDaoManager.getInstance().getDaoSession().getFoodDao().insert(inBean);

        }
    }

    /**
     * Each food is handled separately, each with its own lookup and write, with no enclosing
     * transaction.
     */
    public static void saveOrUpdateFoodInfo(List<Food> inBeans) {
        for (Food inBean : inBeans){
            saveOrUpdateFoodInfo(inBean);
        }
    }
    public static void delFoodInfo(List<Food> inBeans) {

        // A null or empty list means delete every food with Cid "0", as returned by
        // loadCustomFoodInfo.
        if (inBeans == null || (inBeans != null  && inBeans.size() == 0)){
            inBeans = loadCustomFoodInfo();
        }

        // All given foods are deleted in one transaction.
        GreenDaoManager.getInstance().getDaoSession().getFoodDao().deleteInTx(inBeans);
    }

    public static void delAllCustomFood() {
        // Deletes every food whose Cid is "0" in one transaction.
        List<Food> foods = loadCustomFoodInfo();
        GreenDaoManager.getInstance().getDaoSession().getFoodDao().deleteInTx(foods);
    }
    public static List<Food> fuzzyQueryCustomFood(String name,String language) {
        // Substring match on the name among foods with Cid "0" whose Is_deleted is not 1; the
        // language argument does not enter the query.
        return GreenDaoManager.getInstance().getDaoSession().getFoodDao().queryBuilder()
                .where(FoodDao.Properties.Name.like("%"+name+"%"),
                        FoodDao.Properties.Is_deleted.notEq(1),
                        FoodDao.Properties.Cid.eq("0")
                ).list();
    }
    /**
     * 按foodId查询食物
     */
    public static Food queryCustomFoodByFoodId(String foodId) {
        // Matches by food id across all languages and categories, returning the first row or null.
        List<Food> userlist = GreenDaoManager.getInstance().getDaoSession().getFoodDao().queryBuilder()
                .where(FoodDao.Properties.Food_id.eq(foodId)).list();
        if (userlist != null && userlist.size() > 0) {
            return userlist.get(0);
        }
        return null;
    }
    public static void updateFoodInfo(Food food) {
        // Writes by the entity's key, so food must carry the key of an existing row.
        GreenDaoManager.getInstance().getDaoSession().getFoodDao().update(food);
    }

    public static void delFood(Food food) {
        GreenDaoManager.getInstance().getDaoSession().getFoodDao().delete(food);
    }

    public static List<Food> loadCustomFoodInfo() {
        // Foods with Cid "0", newest Created_time first.
        List<Food> foods = GreenDaoManager.getInstance().getDaoSession().getFoodDao().queryBuilder()
                .orderDesc(FoodDao.Properties.Created_time)
                .where(FoodDao.Properties.Cid.eq("0"))
                .build().list();
        if (foods != null && foods.size()>0){
            return foods;
        }
        return GreenDaoManager.getInstance().getDaoSession().getFoodDao().queryBuilder()
                .orderDesc(FoodDao.Properties.Created_time)
                .where(FoodDao.Properties.Cid.eq("0"))
                .build().list();
    }


    /**
     * Key word 数据库操作
     */
    public static KeyWordInfo loadKeyInfoByKey(String key) {
        // The language comes from SpHelper here, while getCurTrans and the food queries read
        // "language" from SPUtils.
        String language = SpHelper.getLanguage();

        // Key and current language must both match; the first match or null is returned.
        List<KeyWordInfo> list =GreenDaoManager.getInstance().getDaoSession().getKeyWordInfoDao().queryBuilder()
                .where(KeyWordInfoDao.Properties.Key.eq(key),
                        KeyWordInfoDao.Properties.Language.eq(language)).build().list();
        if (list != null && list.size() >0){
            return list.get(0);
        }
        return null;
    }

    public static List<KeyWordFood> loadKeyFoods(String key,int page) {
        String language = SpHelper.getLanguage();
        // Keyword foods for the key in the current language, oldest CreateTime first, 20 per page;
        // page 1 skips the first 20 rows.
        return GreenDaoManager.getInstance().getDaoSession().getKeyWordFoodDao().queryBuilder()
                .offset(page*20).limit(20)
                .orderAsc(KeyWordFoodDao.Properties.CreateTime)
                .where(KeyWordFoodDao.Properties.Key.eq(key),KeyWordFoodDao.Properties.Language.eq(language))
                .build().list();
    }


    public static void saveKeyWordInfo(KeyWordInfo wordInfo) {
        // Replaces a stored entry with the same key or inserts it, inside a transaction.
        GreenDaoManager.getInstance().getDaoSession().getKeyWordInfoDao().insertOrReplaceInTx(wordInfo);
    }

    public static void saveKeyFoodList(List<KeyWordFood> keyWordFoods) {
        GreenDaoManager.getInstance().getDaoSession().getKeyWordFoodDao().insertOrReplaceInTx(keyWordFoods);
    }


    /**
     * 查询绑定设备并降序
     */
    public static List<BindInfo> loadAccountBindDevicesOrderDesc(String uid){
        // Same rows as loadAccountBindDevices, ordered by Updated_at descending, so the most
        // recently updated device comes first.
        return GreenDaoManager.getInstance().getDaoSession().getBindInfoDao().queryBuilder()
                .orderDesc(BindInfoDao.Properties.Updated_at)
                .where(BindInfoDao.Properties.Uid.eq(uid))
                .build().list();
    }
}
