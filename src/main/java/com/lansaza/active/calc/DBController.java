/*
 * Lazily opens greenDAO databases and caches one master and one session per database in static
 * fields, so every caller shares the same connection. The local session uses LOCAL_DB_NAME. The
 * two server-session getters fill the same field, so whichever runs first decides which file backs
 * it, and later calls return it unchanged.
 */
package com.lansaza.active.calc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lansaza.active.bj.util.LogUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.dao.DaoMaster;
import com.lansaza.active.dao.DaoSession;

public class DBController {

	private static DaoMaster daoMasterEcmc;
	private static DaoMaster daoMasterSchool;

	private static DaoSession daoSessionDefault;
	private static DaoSession daoServerSession;

	/**
	 * Opens the named database for writing through DevOpenHelper and turns WAL off before wrapping
	 * it, so the file uses a rollback journal instead of a write-ahead log.
	 */
	private static DaoMaster obtainMaster(Context context, String name) {
		SQLiteDatabase db = new DaoMaster.DevOpenHelper(context, name, null)
				.getWritableDatabase();
		// 禁用 WAL 日志
		db.disableWriteAheadLogging();
		return new DaoMaster(db);
	}

	private static DaoMaster getDaoMaster(Context context, String name) {
		if (name == null) {
			return null;
		}
		if (daoMasterEcmc == null) {
			daoMasterEcmc = obtainMaster(context, name);
		}
		return daoMasterEcmc;
	}

	/**
	 * Returns null for a null name. Otherwise the first name given opens the master, and every
	 * later name is ignored.
	 */
	private static DaoMaster getSchoolDaoMaster(Context context, String name) {
		if (name == null) {
			return null;
		}
		if (daoMasterSchool == null) {
			daoMasterSchool = obtainMaster(context, name);
		}
		return daoMasterSchool;
	}

	public static DaoSession getDaoServerSession(Context context) {
		String name = DBUtils.SERVRE_DB_NAME;
		if (daoServerSession == null) {
			daoServerSession = getSchoolDaoMaster(context, name).newSession();
		}
		return daoServerSession;

	}

	/**
	 * The database name is read from the stored FoodDbName preference, and only when no server
	 * session is cached yet.
	 */
	public static DaoSession getDaoServerSessionV2(Context context) {
		if (daoServerSession == null) {
			String dbName = SPUtils.getInstance().getString("FoodDbName");
			LogUtils.e("DaoSession dbName " + dbName);
			daoServerSession = getSchoolDaoMaster(context, dbName).newSession();
		}
		return daoServerSession;
	}

	public static DaoSession getDaoLocalSession(Context context) {
		if (daoSessionDefault == null) {
			daoSessionDefault = getDaoMaster(context, DBUtils.LOCAL_DB_NAME).newSession();
		}
		return daoSessionDefault;
	}

}
