/*
 * Routes food-category reads to one of two greenDAO sessions and runs those reads.
 * getDaoFoodSession prefers the session from DBController.getDaoServerSessionV2. It falls back to
 * DBController's local session when that server session has no categories or the count query
 * throws. All three static category lookups go through it and keep only rows with Is_deleted 0, in
 * either the stored or the given language. A lazily built singleton holds the state, and
 * initLocalFood opens its own local database once, guarded by a flag.
 */
package com.lansaza.active;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.calc.DBController;
import com.lansaza.active.dao.CategoryDao;
import com.lansaza.active.dao.DaoMaster;
import com.lansaza.active.dao.DaoSession;
import com.lansaza.active.mvp.model.entity.Category;

import java.util.List;

public class GreenDaoFoodManager {

    private DaoSession daoFoodSession;
    private DaoMaster daoMaster;
    /**
     * Set only after the session is built, so later initLocalFood calls keep the first database
     * and session.
     */
    private boolean isFoodInited = false;

    private static final class GreenDaoManagerHolder {
        private static final GreenDaoFoodManager sInstance = new GreenDaoFoodManager();
    }

    public static GreenDaoFoodManager getInstance() {
        return GreenDaoManagerHolder.sInstance;
    }

    private GreenDaoFoodManager() {
    }

    public void initLocalFood(Context context) {
        if (!isFoodInited) {
            DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(context, "local_default.db", null);
            SQLiteDatabase localDb = openHelper.getWritableDatabase();
            // Turns off write-ahead logging on this connection, so SQLite uses its rollback
            // journal for this database.
            localDb.disableWriteAheadLogging();
            daoMaster = new DaoMaster(localDb);
            daoFoodSession = daoMaster.newSession();
            isFoodInited = true;
        }
    }

    public DaoSession getDaoFoodSession() {
        // The local variable hides the field, so the session comes from DBController, not from
        // initLocalFood.
        DaoSession daoFoodSession = DBController.getDaoServerSessionV2(MainApplication.getContext());
        try {
            // Counting categories checks that the server database is readable and filled; a count
            // of 0, or any exception such as a missing table, sends the caller to the local
            // session instead.
            long count = daoFoodSession.getCategoryDao().queryBuilder().count();
            if (count > 0) {
                return daoFoodSession;
            } else {
                return DBController.getDaoLocalSession(MainApplication.getContext());
            }
        } catch (Exception e) {
            return DBController.getDaoLocalSession(MainApplication.getContext());
        }
    }

    public DaoSession getLocalDaoFoodSession() {
        return DBController.getDaoLocalSession(MainApplication.getContext());
    }


    public static List<Category> getCategoryList() {
        // The language is the value stored under "language" in SPUtils, read on every call.
        String language = SPUtils.getInstance().getString("language");
        List<Category> list = getInstance().getDaoFoodSession().getCategoryDao().queryBuilder().where(
                CategoryDao.Properties.Language.eq(language),
                CategoryDao.Properties.Is_deleted.eq(0)
        ).build().list();
        return list;
    }

    public static Category getCategoryByCidList(String cid) {
        String language = SPUtils.getInstance().getString("language");
        // greenDAO's unique() returns null when no row matches and throws when more than one row
        // matches the cid, language and Is_deleted filter.
        return getInstance().getDaoFoodSession().getCategoryDao().queryBuilder().where(
                CategoryDao.Properties.Language.eq(language),
                CategoryDao.Properties.Cid.eq(cid),
                CategoryDao.Properties.Is_deleted.eq(0)
        ).build().unique();
    }

    /**
     * Same lookup as getCategoryByCidList, but with a caller-given language instead of the stored
     * one.
     */
    public static Category getCategoryByCidLanguageList(String cid,String lange) {

        return getInstance().getDaoFoodSession().getCategoryDao().queryBuilder().where(
                CategoryDao.Properties.Language.eq(lange),
                CategoryDao.Properties.Cid.eq(cid),
                CategoryDao.Properties.Is_deleted.eq(0)
        ).build().unique();
    }
}
