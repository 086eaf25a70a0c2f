package com.lansaza.active.dao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Schema upgrade that keeps the rows of the given DAOs: each table is copied to a temp table, all
 * tables are dropped and recreated through the listener, then the columns that the old and the
 * new table have in common are copied back. NOT NULL columns without an old value get 0 or "".
 */
public class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (!tableExists(db, table)) {
                continue;
            }
            String temp = table + TEMP_SUFFIX;
            // Removes a temp table left by an earlier run that stopped partway, so the CREATE ...
            // AS SELECT below does not fail.
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            // The copy keeps the data and column names but not the constraints; only its column
            // names are read later.
            db.execSQL("CREATE TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
            tables.add(table);
        }

        // Must run only after every snapshot is taken, since the listener drops every table it
        // knows.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);

        for (String table : tables) {
            String temp = table + TEMP_SUFFIX;
            Map<String, Object> oldColumns = columns(db, temp);
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            List<Object> args = new ArrayList<>();
            // Example: old columns A and B, new columns A (nullable), B (NOT NULL TEXT) and C (NOT
            // NULL INTEGER) give INTO "A","B","C" SELECT "A",IFNULL("B", ?),? with args "" and 0.
            // Columns that exist only in the old table are not copied.
            for (Map.Entry<String, Object> column : columns(db, table).entrySet()) {
                String name = column.getKey();
                String value;
                if (oldColumns.containsKey(name) && column.getValue() == null) {
                    value = "\"" + name + "\"";
                } else if (oldColumns.containsKey(name)) {
                    value = "IFNULL(\"" + name + "\", ?)";
                    args.add(column.getValue());
                } else if (column.getValue() != null) {
                    value = "?";
                    args.add(column.getValue());
                } else {
                    // A new nullable column that the old table lacks is left out, so it takes its
                    // default.
                    continue;
                }
                if (into.length() > 0) {
                    into.append(',');
                    select.append(',');
                }
                into.append('"').append(name).append('"');
                select.append(value);
            }
            // When no column qualifies there is nothing to insert, but the temp table is still
            // dropped.
            if (into.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select
                        + " FROM \"" + temp + "\"", args.toArray());
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            // COUNT(*) always returns one row; a value above 0 means the table exists.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** Column name to the value a row without it gets: null if nullable, else "" or 0. */
    private static Map<String, Object> columns(Database db, String table) {
        Map<String, Object> result = new LinkedHashMap<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            while (cursor.moveToNext()) {
                Object fill = null;
                if (cursor.getInt(notNullIndex) != 0) {
                    // Only a declared type of exactly TEXT, ignoring case, gets ""; a NOT NULL
                    // column of any other type gets 0.
                    fill = "TEXT".equalsIgnoreCase(cursor.getString(typeIndex)) ? "" : (Object) 0;
                }
                result.put(cursor.getString(nameIndex), fill);
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
