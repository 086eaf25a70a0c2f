/*
 * An opening helper for the greenDAO database that keeps existing data when the schema version
 * rises. onUpgrade hands MigrationHelper six DAO classes plus callbacks that drop and recreate
 * every table through DaoMaster. Creation and downgrade are left to the parent class.
 */
package com.lansaza.active.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class GreendaoUpgradeHelper extends DaoMaster.OpenHelper {
    public GreendaoUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Migration runs only when the version goes up; an equal or lower new version leaves the
        // tables untouched here.
        if (newVersion > oldVersion) {

            //版本升级时迁移表数据
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                // Called by MigrationHelper to rebuild the full schema from DaoMaster's
                // definitions.
                @Override
                public void onCreateAllTables(Database db, boolean ifNotExists) {
                    //重建所有表
                    DaoMaster.createAllTables(db, ifNotExists);
                }

                // Called by MigrationHelper to drop every DaoMaster table before the rebuild.
                @Override
                public void onDropAllTables(Database db, boolean ifExists) {
                    //删除所有表
                    DaoMaster.dropAllTables(db, ifExists);
                }


            }, AccountInfoDao.class, UserDao.class, BindInfoDao.class, CommonlyUsedDao.class, ReportDataDao.class, ReportItemDao.class);
        }
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
    }
}
