/*
 * Builds and holds one DAO per entity type for a single database, and lets greenDAO's generic
 * session methods find the DAO for an entity's class. The constructor first copies each DAO's
 * config from the shared map and gives the copy an identity scope of the requested type. It then
 * creates each DAO on its copy and registers it by entity class. clear empties the identity scopes
 * of all twelve DAOs at once. Adding an entity means a config field, a DAO field, a construction,
 * a registration, a clear entry and a getter.
 */
package com.lansaza.active.dao;

import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.model.entity.CommonlyUsed;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.FoodTranslation;
import com.lansaza.active.mvp.model.entity.ICLocalFood;
import com.lansaza.active.mvp.model.entity.KeyWordFood;
import com.lansaza.active.mvp.model.entity.KeyWordInfo;
import com.lansaza.active.mvp.model.entity.ReportData;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.model.entity.TranslationInfo;
import com.lansaza.active.mvp.model.entity.User;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the shared configs; each carries this session's identity
     * scope, which the matching DAO uses to cache loaded entities.
     */
    private final DaoConfig accountInfoDaoConfig;
    private final DaoConfig bindInfoDaoConfig;
    private final DaoConfig commonlyUsedDaoConfig;
    private final DaoConfig foodDaoConfig;
    private final DaoConfig foodTranslationDaoConfig;
    private final DaoConfig iCLocalFoodDaoConfig;
    private final DaoConfig keyWordFoodDaoConfig;
    private final DaoConfig keyWordInfoDaoConfig;
    private final DaoConfig reportDataDaoConfig;
    private final DaoConfig reportItemDaoConfig;
    private final DaoConfig translationInfoDaoConfig;
    private final DaoConfig userDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and returned unchanged by the getters.
     */
    private final AccountInfoDao accountInfoDao;
    private final BindInfoDao bindInfoDao;
    private final CommonlyUsedDao commonlyUsedDao;
    private final FoodDao foodDao;
    private final FoodTranslationDao foodTranslationDao;
    private final ICLocalFoodDao iCLocalFoodDao;
    private final KeyWordFoodDao keyWordFoodDao;
    private final KeyWordInfoDao keyWordInfoDao;
    private final ReportDataDao reportDataDao;
    private final ReportItemDao reportItemDao;
    private final TranslationInfoDao translationInfoDao;
    private final UserDao userDao;

    /**
     * daoConfigMap must hold a config for each of the twelve DAO classes used here; a missing
     * entry makes get return null and clone throw a NullPointerException. type selects the
     * identity scope kind applied to every DAO in this session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the map's template config, so several
        // sessions built from the same map each get their own scope.
        accountInfoDaoConfig = daoConfigMap.get(AccountInfoDao.class).clone();
        accountInfoDaoConfig.initIdentityScope(type);

        bindInfoDaoConfig = daoConfigMap.get(BindInfoDao.class).clone();
        bindInfoDaoConfig.initIdentityScope(type);

        commonlyUsedDaoConfig = daoConfigMap.get(CommonlyUsedDao.class).clone();
        commonlyUsedDaoConfig.initIdentityScope(type);

        foodDaoConfig = daoConfigMap.get(FoodDao.class).clone();
        foodDaoConfig.initIdentityScope(type);

        foodTranslationDaoConfig = daoConfigMap.get(FoodTranslationDao.class).clone();
        foodTranslationDaoConfig.initIdentityScope(type);

        iCLocalFoodDaoConfig = daoConfigMap.get(ICLocalFoodDao.class).clone();
        iCLocalFoodDaoConfig.initIdentityScope(type);

        keyWordFoodDaoConfig = daoConfigMap.get(KeyWordFoodDao.class).clone();
        keyWordFoodDaoConfig.initIdentityScope(type);

        keyWordInfoDaoConfig = daoConfigMap.get(KeyWordInfoDao.class).clone();
        keyWordInfoDaoConfig.initIdentityScope(type);

        reportDataDaoConfig = daoConfigMap.get(ReportDataDao.class).clone();
        reportDataDaoConfig.initIdentityScope(type);

        reportItemDaoConfig = daoConfigMap.get(ReportItemDao.class).clone();
        reportItemDaoConfig.initIdentityScope(type);

        translationInfoDaoConfig = daoConfigMap.get(TranslationInfoDao.class).clone();
        translationInfoDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // Each DAO reads the scope from its config when it is built, so all scopes must be set
        // first; building a DAO before its initIdentityScope call would leave it without a cache.
        accountInfoDao = new AccountInfoDao(accountInfoDaoConfig, this);
        bindInfoDao = new BindInfoDao(bindInfoDaoConfig, this);
        commonlyUsedDao = new CommonlyUsedDao(commonlyUsedDaoConfig, this);
        foodDao = new FoodDao(foodDaoConfig, this);
        foodTranslationDao = new FoodTranslationDao(foodTranslationDaoConfig, this);
        iCLocalFoodDao = new ICLocalFoodDao(iCLocalFoodDaoConfig, this);
        keyWordFoodDao = new KeyWordFoodDao(keyWordFoodDaoConfig, this);
        keyWordInfoDao = new KeyWordInfoDao(keyWordInfoDaoConfig, this);
        reportDataDao = new ReportDataDao(reportDataDaoConfig, this);
        reportItemDao = new ReportItemDao(reportItemDaoConfig, this);
        translationInfoDao = new TranslationInfoDao(translationInfoDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registration maps each entity class to its DAO, so session calls that take an entity,
        // such as insert or delete, are routed to the right table; a class that is not registered
        // has no DAO to route to.
        registerDao(AccountInfo.class, accountInfoDao);
        registerDao(BindInfo.class, bindInfoDao);
        registerDao(CommonlyUsed.class, commonlyUsedDao);
        registerDao(Food.class, foodDao);
        registerDao(FoodTranslation.class, foodTranslationDao);
        registerDao(ICLocalFood.class, iCLocalFoodDao);
        registerDao(KeyWordFood.class, keyWordFoodDao);
        registerDao(KeyWordInfo.class, keyWordInfoDao);
        registerDao(ReportData.class, reportDataDao);
        registerDao(ReportItem.class, reportItemDao);
        registerDao(TranslationInfo.class, translationInfoDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Empties every DAO's identity scope, so later loads read from the database instead of
     * returning cached objects; rows in the database are not touched.
     */
    public void clear() {
        accountInfoDaoConfig.clearIdentityScope();
        bindInfoDaoConfig.clearIdentityScope();
        commonlyUsedDaoConfig.clearIdentityScope();
        foodDaoConfig.clearIdentityScope();
        foodTranslationDaoConfig.clearIdentityScope();
        iCLocalFoodDaoConfig.clearIdentityScope();
        keyWordFoodDaoConfig.clearIdentityScope();
        keyWordInfoDaoConfig.clearIdentityScope();
        reportDataDaoConfig.clearIdentityScope();
        reportItemDaoConfig.clearIdentityScope();
        translationInfoDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance on every call, bound to this session's config and scope.
     */
    public AccountInfoDao getAccountInfoDao() {
        return accountInfoDao;
    }

    public BindInfoDao getBindInfoDao() {
        return bindInfoDao;
    }

    /**
     * This DAO serves the COMMONLY_USED table, keyed by food id.
     */
    public CommonlyUsedDao getCommonlyUsedDao() {
        return commonlyUsedDao;
    }

    public FoodDao getFoodDao() {
        return foodDao;
    }

    public FoodTranslationDao getFoodTranslationDao() {
        return foodTranslationDao;
    }

    public ICLocalFoodDao getICLocalFoodDao() {
        return iCLocalFoodDao;
    }

    public KeyWordFoodDao getKeyWordFoodDao() {
        return keyWordFoodDao;
    }

    public KeyWordInfoDao getKeyWordInfoDao() {
        return keyWordInfoDao;
    }

    public ReportDataDao getReportDataDao() {
        return reportDataDao;
    }

    public ReportItemDao getReportItemDao() {
        return reportItemDao;
    }

    public TranslationInfoDao getTranslationInfoDao() {
        return translationInfoDao;
    }

    /**
     * Like the other getters, this returns the session-owned DAO, so callers share its identity
     * scope with every other user of this session.
     */
    public UserDao getUserDao() {
        return userDao;
    }

}
