/*
 * Ties together the greenDAO DAO classes of one database at schema version 1. The constructor
 * registers every DAO class, so that newSession can build DaoSessions from their configs.
 * createAllTables and dropAllTables call each DAO's own createTable and dropTable. The OpenHelper
 * subclasses call those two methods when Android first creates or upgrades the database file.
 * FoodTranslationDao and ICLocalFoodDao are registered but are neither created nor dropped here.
 */
package com.lansaza.active.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both AbstractDaoMaster and the open helper; raising it makes existing database
     * files go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ICLocalFoodDao and FoodTranslationDao have no createTable: their tables come with the
        // bundled food database.
        AccountInfoDao.createTable(db, ifNotExists);
        BindInfoDao.createTable(db, ifNotExists);
        CommonlyUsedDao.createTable(db, ifNotExists);
        FoodDao.createTable(db, ifNotExists);
        KeyWordFoodDao.createTable(db, ifNotExists);
        KeyWordInfoDao.createTable(db, ifNotExists);
        ReportDataDao.createTable(db, ifNotExists);
        ReportItemDao.createTable(db, ifNotExists);
        TranslationInfoDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AccountInfoDao.dropTable(db, ifExists);
        BindInfoDao.dropTable(db, ifExists);
        CommonlyUsedDao.dropTable(db, ifExists);
        FoodDao.dropTable(db, ifExists);
        KeyWordFoodDao.dropTable(db, ifExists);
        KeyWordInfoDao.dropTable(db, ifExists);
        ReportDataDao.dropTable(db, ifExists);
        ReportItemDao.dropTable(db, ifExists);
        TranslationInfoDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface, then runs the registering
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering builds a DaoConfig for the DAO; a DAO that is not registered gets no config
        // and so no instance in the sessions.
        registerDaoClass(AccountInfoDao.class);
        registerDaoClass(BindInfoDao.class);
        registerDaoClass(CommonlyUsedDao.class);
        registerDaoClass(FoodDao.class);
        registerDaoClass(FoodTranslationDao.class);
        registerDaoClass(ICLocalFoodDao.class);
        registerDaoClass(KeyWordFoodDao.class);
        registerDaoClass(KeyWordInfoDao.class);
        registerDaoClass(ReportDataDao.class);
        registerDaoClass(ReportItemDao.class);
        registerDaoClass(TranslationInfoDao.class);
        registerDaoClass(UserDao.class);
    }

    public DaoSession newSession() {
        // Session scope means that within one session, loading the same key again returns the same
        // cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Android compares this version with the one stored in the file to choose between
            // onCreate and onUpgrade.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false because a freshly created file cannot hold any of the tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every row in the ten tables of dropAllTables is lost; ifExists keeps a missing table
            // from aborting the upgrade before onCreate runs.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
