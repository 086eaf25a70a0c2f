package com.lansaza.active.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The open helper GreenDaoManager uses for "Nutrition-db"; the upgrade logic is the one of
 * com.lansaza.active.dao.GreendaoUpgradeHelper.
 */
public class GreendaoUpgradeHelper extends com.lansaza.active.dao.GreendaoUpgradeHelper {
    /**
     * Passes its arguments through unchanged; all upgrade behaviour comes from the dao-package
     * superclass.
     */
    public GreendaoUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
