/*
 * Holds one lazily opened greenDAO session over the local food database and answers food lookups
 * by food id, category id or name keyword, each filtered by language. The session is created on
 * first use: getDaoFoodSession calls initLocalFood with the application context, which copies the
 * bundled database, opens it and marks the manager initialised. Every query method goes through
 * getDaoFoodSession, so none needs explicit setup beforehand.
 */
package com.lansaza.active.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lansaza.active.MainApplication;
import com.lansaza.active.bj.util.LogUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.DBUtils;
import com.lansaza.active.dao.DaoMaster;
import com.lansaza.active.dao.DaoSession;
import com.lansaza.active.dao.FoodTranslationDao;
import com.lansaza.active.dao.ICLocalFoodDao;
import com.lansaza.active.mvp.model.entity.FoodTranslation;
import com.lansaza.active.mvp.model.entity.ICLocalFood;

import java.io.IOException;
import java.util.List;

public class GreenDaoFoodManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private volatile static GreenDaoFoodManager instance = null;
    private DaoMaster daoMaster;
    private DaoSession daoFoodSession;
    /**
     * Guards initLocalFood from reopening the database; set only after the session is built.
     */
    private boolean isFoodInited;

    public static GreenDaoFoodManager getInstance() {
        if (instance == null) {
            synchronized (GreenDaoFoodManager.class) {
                if (instance == null) {
                    instance = new GreenDaoFoodManager();
                }
            }
        }
        return instance;
    }

    private GreenDaoFoodManager() {

    }

    public DaoSession getDaoFoodSession() {
        if (daoFoodSession == null) {
            initLocalFood(MainApplication.getContext());
        }
        return daoFoodSession;
    }

    /**
     * Leaves isFoodInited alone, so once initialised, a null set here is returned by
     * getDaoFoodSession rather than rebuilt.
     */
    public void setDaoFoodSession(DaoSession daoSession) {
        this.daoFoodSession = daoSession;
    }

    public void initLocalFood(Context context) {
        if (!isFoodInited) {
            // The bundled asset becomes local.db the first time the food database is opened.
            try {
                // A failed copy is only logged; the database below is still opened.
                DBUtils.copyAssetsDBToApkDb(context, DBUtils.getGreendaoDbPath(context), DBUtils.LOCAL_DB_NAME, false);
            } catch (IOException e) {
                LogUtils.e(e);
            }
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
                    context, "local.db", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            // Keeps SQLite in rollback-journal mode, so writes land in the main file rather than a
            // separate -wal file.
            db.disableWriteAheadLogging();
            daoMaster = new DaoMaster(db);
            daoFoodSession = daoMaster.newSession();
            // Set last, so if opening throws above, a later call retries the copy and open.
            isFoodInited = true;

        }
    }

    /**
     * Null or empty arguments become empty strings before the query, so the eq conditions never
     * receive null; the first matching row or null is returned.
     */
    public ICLocalFood getFoodListByFoodId(String foodId, String lang) {
        if (StringUtils.isEmpty(foodId)) {
            foodId = "";
        }
        if (StringUtils.isEmpty(lang)) {
            lang = "";
        }
        List<ICLocalFood> list = getDaoFoodSession().getICLocalFoodDao().queryBuilder().where(ICLocalFoodDao.Properties.Food_id.eq(foodId), ICLocalFoodDao.Properties.Language.eq(lang)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 根据分类id、语言查询列表
     */
    public List<ICLocalFood> getFoodListByCid(String cid, String language) {
        return getDaoFoodSession().getICLocalFoodDao().queryBuilder().where(ICLocalFoodDao.Properties.Cid.eq(cid),
                ICLocalFoodDao.Properties.Language.eq(language)).list();
    }

    /**
     * 根据关键字、语言查询
     */
    public List<ICLocalFood> getFoodListByKeyword(String keywords, String language) {
        // Wraps keywords for a substring match, e.g. "rice" becomes "%rice%"; % or _ typed by the
        // user act as wildcards, and a null keywords becomes "%null%".
        return getDaoFoodSession().getICLocalFoodDao().queryBuilder().where(ICLocalFoodDao.Properties.Name.like("%" + keywords + "%"),
                ICLocalFoodDao.Properties.Language.eq(language)).list();
    }

    /**
     * 根据关键字、语言查询翻译表
     */
    public List<FoodTranslation> getTranslationListByKeyword(String keywords, String language) {
        return getDaoFoodSession().getFoodTranslationDao().queryBuilder().where(FoodTranslationDao.Properties.Name.like("%" + keywords + "%"),
                FoodTranslationDao.Properties.Language.eq(language)).list();
    }

    /**
     * 根据食物id、语言查询详细食物信息
     */
    public ICLocalFood getFoodDetail(String foodId, String language) {
        // Same query as getFoodListByFoodId but without replacing null or empty arguments.
        List<ICLocalFood> list = getDaoFoodSession().getICLocalFoodDao().queryBuilder().where(ICLocalFoodDao.Properties.Food_id.eq(foodId),
                ICLocalFoodDao.Properties.Language.eq(language)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 根据分类id、语言查询翻译表
     */
    public List<FoodTranslation> getTranslationListByCid(String cid, String language) {
        return getDaoFoodSession().getFoodTranslationDao().queryBuilder().where(FoodTranslationDao.Properties.Cid.eq(cid),
                FoodTranslationDao.Properties.Language.eq(language)).list();
    }
}
