/*
 * A singleton holding one greenDAO session over "Nutrition-db", with static helpers for users,
 * account info, bound devices, translations, commonly used foods and diary report rows. init must
 * run before any helper, because each one reaches daoSession through
 * getInstance().getDaoSession(), which stays null until then. Translations are also cached in an
 * in-memory map: getCurTrans fills it from the table for the stored "language" preference on first
 * use, and resetTransMap rebuilds it after a language switch. Diary items link to a report row by
 * report id, and loadTodayReportId creates that row when none exists for the date.
 */
package com.lansaza.active.dao;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lansaza.active.app.utils.MD5Util;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.model.entity.CommonlyUsed;
import com.lansaza.active.mvp.model.entity.ReportData;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.model.entity.TranslationInfo;
import com.lansaza.active.mvp.model.entity.User;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.greendao.database.Database;

public class GreenDaoManager {
    /**
     * Null until init runs; every static helper dereferences it.
     */
    private DaoSession daoSession;
    /**
     * Set once init has opened the database, so later init calls do nothing.
     */
    private boolean isInited;
    /**
     * Key-to-text cache for the current language; null or empty means getCurTrans reloads it from
     * the database.
     */
    private HashMap<String, String> translationList;

    private GreenDaoManager() {
    }

    public static GreenDaoManager getInstance() {
        return GreenDaoManagerHolder.sInstance;
    }

    private static final class GreenDaoManagerHolder {
        private static final GreenDaoManager sInstance = new GreenDaoManager();
    }

    public void init(Application application) {
        if (!isInited) {
            // The upgrade helper migrates tables when the schema version rises; getWritableDb
            // opens or creates the file and triggers onCreate or onUpgrade as needed.
            GreendaoUpgradeHelper upgradeHelper = new GreendaoUpgradeHelper(application, "Nutrition-db", null);
            Database database = upgradeHelper.getWritableDb();
            daoSession = new DaoMaster(database).newSession();
            isInited = true;
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 根据uid和suid加载个人
     */
    public static User loadUser(String id, String suid) {
        // Several rows may match; only the first is returned, and null when there is none.
        List<User> users = getInstance().getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.Uid.eq(id), UserDao.Properties.Suid.eq(suid)).build().list();
        if (users.size() > 0) {
            return users.get(0);
        }
        return null;
    }

    /**
     * 删除表中所有User数据
     */
    public static void delAllUser() {
        getInstance().getDaoSession().getUserDao().deleteAll();
    }

    public static void saveOrUpdateUsers(List<User> list) {
        // The list size is logged before writing, so a null list fails here rather than inside
        // greenDAO.
        Log.i("saveOrUpdateUsers", list.size() + " ");
        getInstance().getDaoSession().getUserDao().insertOrReplaceInTx(list);

    }

    public static void saveOrUpdateUser(User user) {
        getInstance().getDaoSession().getUserDao().insertOrReplace(user);
    }

    public static long insertUser(User userInfo) {
        Log.i("insertUser", userInfo.toString());
        // Returns the row id that greenDAO reports for the inserted or replaced row.
        return getInstance().getDaoSession().getUserDao().insertOrReplace(userInfo);
    }

    public static List<User> loadAccountUserList(String uid) {
        return getInstance().getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.Uid.eq(uid)).build().list();
    }

    public static List<User> loadAccountUserListAse(String uid) {
        // Same filter as loadAccountUserList, ordered by creation time with the oldest first.
        return getInstance().getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.Uid.eq(uid)).orderAsc(UserDao.Properties.Created_at).build().list();
    }


    /**
     * 加载账号信息
     */
    public static AccountInfo loadAccountInfo(String uid) {
        // unique() gives null when the uid has no row and throws if it has several.
        return (AccountInfo) getInstance().getDaoSession().getAccountInfoDao().queryBuilder().where(AccountInfoDao.Properties.Uid.eq(uid)).build().unique();
    }

    /**
     * 加载账号信息
     */
    public static AccountInfo loadAccountInfo() {
        // Returns the first row of the whole table with no uid filter, or null when the table is
        // empty.
        List<AccountInfo> infoList = getInstance().getDaoSession().getAccountInfoDao().loadAll();
        if (infoList != null && infoList.size() > 0) {
            return infoList.get(0);
        }
        return null;
    }


    /**
     * 根据uid加载账号下绑定的设备
     */
    public static List<BindInfo> loadAccountBindDevices(String uid) {
        return getInstance().getDaoSession().getBindInfoDao().queryBuilder().where(BindInfoDao.Properties.Uid.eq(uid)).build().list();
    }

    /**
     * 获取账号下绑定的除类型4外的所有设备
     */
    public static List<BindInfo> loadDevices(String uid) {
        // Every device bound to the uid except those whose type equals 4.
        return getInstance().getDaoSession().getBindInfoDao().queryBuilder().where(BindInfoDao.Properties.Uid.eq(uid), BindInfoDao.Properties.Type.notEq(4)).build().list();
    }


    public static List<BindInfo> loadDeviceByMac(String uid, String mac) {
        return getInstance().getDaoSession().getBindInfoDao().queryBuilder().where(BindInfoDao.Properties.Uid.eq(uid), BindInfoDao.Properties.Mac.eq(mac)).build().list();
    }

    /**
     * 根据mac获取绑定信息
     */
    public static BindInfo loadBindInfoByMac(String mac) {
        // The lookup ignores uid, so if the same mac is stored under two accounts, unique()
        // throws.
        return (BindInfo) getInstance().getDaoSession().getBindInfoDao().queryBuilder().where(BindInfoDao.Properties.Mac.eq(mac)).build().unique();
    }

    /**
     * 删除设备
     */
    public static void delBindDevice(Long id) {
        Log.i("delBindDevice", String.valueOf(id));
        // Deletes by primary key; a missing key deletes nothing.
        getInstance().getDaoSession().getBindInfoDao().deleteByKey(id);
    }

    /**
     * 删除所有设备
     */
    public static void delBindAll() {
        getInstance().getDaoSession().getBindInfoDao().deleteAll();
    }

    public static void saveOrUpdateAccount(AccountInfo info) {
        Log.i("saveOrUpdateAccount", info.toString());
        getInstance().getDaoSession().getAccountInfoDao().insertOrReplace(info);
    }

    public static void saveOrUpdateBindDevice(BindInfo info) {
        Log.i("saveOrUpdateBindDevice", info.toString());
        getInstance().getDaoSession().getBindInfoDao().insertOrReplace(info);
    }

    public static void saveOrUpdateBindDevices(List<BindInfo> list) {
        getInstance().getDaoSession().getBindInfoDao().insertOrReplaceInTx(list);
    }


    /**
     * 保存翻译
     */
    public static void saveTranslation(List<TranslationInfo> translationInfos) {
        getInstance().getDaoSession().getTranslationInfoDao().insertOrReplaceInTx(translationInfos);
    }

    /**
     * 存储当前的翻译文案
     */
    public static void setCurTranslation(HashMap<String, String> list) {
        // Stores the caller's map itself, so later changes to that map show up in lookups.
        getInstance().translationList = list;
    }

    /**
     * 获取文案信息
     */
    public static Map<String, String> getCurTrans() {
        // A non-empty cache is returned as is; if the language has no rows, the cache stays empty
        // and every call queries the table again.
        if (getInstance().translationList != null && getInstance().translationList.size() > 0) {
            return getInstance().translationList;
        }
        String language = SPUtils.getInstance().getString("language");
        // The return value is discarded, so this line only fetches the DAO.
        getInstance().getDaoSession().getTranslationInfoDao();
        List<TranslationInfo> list = loadTrans(language);
        HashMap<String, String> langList = new HashMap<>(16);
        for (TranslationInfo info : list) {
            // If two rows share a key, the one read later wins.
            langList.put(info.getKey(), info.getValue());
        }
        setCurTranslation(langList);
        return langList;
    }

    /**
     * 加载数据库翻译
     */
    public static List<TranslationInfo> loadTrans(String language) {
        List<TranslationInfo> translationInfos = getInstance().getDaoSession().getTranslationInfoDao().queryBuilder().where(TranslationInfoDao.Properties.Language.eq(language)).build().list();
        return translationInfos;
    }

    /**
     * 获取翻译：如果翻译map中为空，则从数据库读缓存
     */
    public static String getLanguageValue(String key) {
        // Returns null when the key has no translation in the current language.
        return getCurTrans().get(key);
    }

    /**
     * 切换语言时，初始化map
     */
    public static void resetTransMap() {
        // Unlike getCurTrans, this always reloads, even when the cache is filled, so text from the
        // previous language is replaced.
        String language = SPUtils.getInstance().getString("language");
        List<TranslationInfo> list = loadTrans(language);
        HashMap<String, String> langList = new HashMap<>(16);
        for (TranslationInfo info : list) {
            langList.put(info.getKey(), info.getValue());
        }
        setCurTranslation(langList);
    }

    /**
     * 用于缓存常用食物
     */
    public static void saveOrUpdateCommonlyUsed(CommonlyUsed commonlyUsed) {
        getInstance().getDaoSession().getCommonlyUsedDao().insertOrReplace(commonlyUsed);
    }


    public static void saveOrUpdateCommonlyUsed(List<CommonlyUsed> list) {
        getInstance().getDaoSession().getCommonlyUsedDao().insertOrReplaceInTx(list);
    }


    public static void delAllCommonlyUsed() {
        getInstance().getDaoSession().getCommonlyUsedDao().deleteAll();
    }


    /**
     * 加载常用食物
     */
    public static List<CommonlyUsed> loadCommonlyUsed() {
        // Most used first (highest count), ties broken by earlier created_time, at most 30 rows.
        return getInstance().getDaoSession().getCommonlyUsedDao().queryBuilder()
                .orderDesc(CommonlyUsedDao.Properties.Count)
                .orderAsc(CommonlyUsedDao.Properties.Created_time).limit(30).build().list();
    }

    /**
     * 加载常用食物
     */
    public static List<CommonlyUsed> loadCommonlyUsedByFoodId(String foodId,String language) {
        // Matches on both food id and language, so the same food in another language is a separate
        // entry.
        return getInstance().getDaoSession().getCommonlyUsedDao()
                .queryBuilder()
                .where(CommonlyUsedDao.Properties.Food_id.eq(foodId), CommonlyUsedDao.Properties.Language.eq(language)).build().list();
    }


    /********************************************
     * 健康日记：
     ********************************************/

    public static void delAllReportData() {
        // Clears report headers only; items are removed separately by delAllReportItem.
        getInstance().getDaoSession().getReportDataDao().deleteAll();
    }

    public static void delAllReportItem() {
        getInstance().getDaoSession().getReportItemDao().deleteAll();
    }

    public static void saveOrUpdateReportData(ReportData item) {
        getInstance().getDaoSession().getReportDataDao().insertOrReplace(item);
    }

    public static void saveOrUpdateReportItem(List<ReportItem> items) {
        // Writes every item in one transaction.
        getInstance().getDaoSession().getReportItemDao().insertOrReplaceInTx(items);
    }

    public static void saveOrUpdateReportItem(ReportItem item) {
        getInstance().getDaoSession().getReportItemDao().insertOrReplace(item);
    }

    public static void delReportItem(ReportItem item) {
        getInstance().getDaoSession().getReportItemDao().delete(item);
    }

    public static List<ReportData> loadAllReport() {
        return getInstance().getDaoSession().getReportDataDao().loadAll();
    }

    public static ReportData loadReportByReportIdAndSy(String reportId) {
        // Only rows whose synchronize flag is 1 are considered; the first is returned if it has a
        // non-empty report id, otherwise null.
        List<ReportData> reportDataList = getInstance().getDaoSession().getReportDataDao().queryBuilder()
                .where(ReportDataDao.Properties.Report_id.eq(reportId), ReportDataDao.Properties.Synchronize.eq(1)).build().list();
        if (reportDataList != null && reportDataList.size() > 0 && !StringUtils.isEmpty(reportDataList.get(0).getReport_id())) {
            return reportDataList.get(0);
        }
        return null;
    }

    /**
     * 获取今天的reportId
     */
    public static String loadTodayReportId(String reportDate) {
        List<ReportData> reportDataList = getInstance().getDaoSession().getReportDataDao().queryBuilder().where(ReportDataDao.Properties.Report_date.eq(reportDate)).build().list();
        // An existing row for the date is reused only if its report id is non-empty; otherwise a
        // new id is created.
        if (reportDataList != null && reportDataList.size() > 0 && !StringUtils.isEmpty(reportDataList.get(0).getReport_id())) {
            return reportDataList.get(0).getReport_id();
        }
        //从数据库查找--如果没有就创建一条，返回今天的reportId
        String reportId = MD5Util.getMD5String(UUID.randomUUID().toString()).toLowerCase();
        ReportData data = new ReportData(reportId, reportDate);
        // Storing the row right away means the next call for the same date finds it and returns
        // the same id.
        getInstance().getDaoSession().getReportDataDao().insertOrReplace(data);
        return reportId;
    }

    /**
     * 根据日期加载item
     */
    public static List<ReportItem> loadTodayReportItem(String reportDate) {
        // Resolving the report id may insert a new report row as a side effect; items come newest
        // first.
        return getInstance().getDaoSession().getReportItemDao().queryBuilder().orderDesc(ReportItemDao.Properties.Created_time)
                .where(ReportItemDao.Properties.Report_id.eq(loadTodayReportId(reportDate)))
                .build().list();
    }

    /**
     * 获取未同步的健康日志
     */
    public static List<ReportItem> loadReportItemNotSyn() {
        // Returns items whose synchronize flag equals 1.
        return getInstance().getDaoSession().getReportItemDao().queryBuilder().
                where(ReportItemDao.Properties.Synchronize.eq(1)).build().list();
    }


}
