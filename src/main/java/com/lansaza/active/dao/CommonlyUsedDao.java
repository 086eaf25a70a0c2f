/*
 * Maps CommonlyUsed entities to the COMMONLY_USED SQLite table for greenDAO, keyed by the text
 * food id rather than a row id. Writes go through either bindValues overload, which fills
 * statement slots one to eight in column order. Reads go through readKey and the readEntity
 * overloads, which take the same columns by cursor position from an offset. createTable, the
 * Properties ordinals, the bind slots and the cursor positions all rely on one shared column
 * order, so a column that is added or moved must be changed in every one of them.
 */
package com.lansaza.active.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lansaza.active.mvp.model.entity.CommonlyUsed;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMONLY_USED".
*/
public class CommonlyUsedDao extends AbstractDao<CommonlyUsed, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "COMMONLY_USED";

    /**
     * Properties of entity CommonlyUsed.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and in the cursor; the fourth
         * argument marks the primary key, and it is true only for Food_id.
         */
        public final static Property Uid = new Property(0, String.class, "uid", false, "UID");
        public final static Property Food_id = new Property(1, String.class, "food_id", true, "FOOD_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Cid = new Property(4, String.class, "cid", false, "CID");
        public final static Property Language = new Property(5, String.class, "language", false, "LANGUAGE");
        /**
         * Created_time and Count use primitive types over NOT NULL columns, so they are never null
         * on either read or write.
         */
        public final static Property Created_time = new Property(6, long.class, "created_time", false, "CREATED_TIME");
        public final static Property Count = new Property(7, int.class, "count", false, "COUNT");
    }


    public CommonlyUsedDao(DaoConfig config) {
        super(config);
    }
    
    public CommonlyUsedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FOOD_ID is the primary key, so a plain insert of a second row with the same food id
        // fails on the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMONLY_USED\" (" +
                "\"UID\" TEXT," + // 0: uid
                "\"FOOD_ID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 1: food_id
                "\"NAME\" TEXT," + // 2: name
                "\"ICON\" TEXT," + // 3: icon
                "\"CID\" TEXT," + // 4: cid
                "\"LANGUAGE\" TEXT," + // 5: language
                "\"CREATED_TIME\" INTEGER NOT NULL ," + // 6: created_time
                "\"COUNT\" INTEGER NOT NULL );"); // 7: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMONLY_USED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonlyUsed entity) {
        // Clearing first means a null field leaves its slot NULL rather than a value bound earlier
        // on the same statement.
        stmt.clearBindings();
 
        // The slot number is the column ordinal plus one, because statement slots count from 1:
        // uid (column 0) goes to slot 1, and food_id (column 1) goes to slot 2.
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindString(2, food_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(5, cid);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(6, language);
        }
        // The two primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(7, entity.getCreated_time());
        stmt.bindLong(8, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonlyUsed entity) {
        // Same binding as the DatabaseStatement overload, but for Android's native statement type;
        // both overloads must keep the same slot order.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindString(2, food_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(5, cid);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(6, language);
        }
        stmt.bindLong(7, entity.getCreated_time());
        stmt.bindLong(8, entity.getCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is food_id, the second column, so it sits one past the entity's offset; with
        // offset 8 it is read from cursor column 9.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public CommonlyUsed readEntity(Cursor cursor, int offset) {
        // Columns are read by position starting at offset, so this order must follow createTable;
        // text columns map SQL NULL to null, while the NOT NULL numeric columns are read directly.
        CommonlyUsed entity = new CommonlyUsed(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // food_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // language
            cursor.getLong(offset + 6), // created_time
            cursor.getInt(offset + 7) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommonlyUsed entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same positions as the
        // constructing overload.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFood_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLanguage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreated_time(cursor.getLong(offset + 6));
        entity.setCount(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CommonlyUsed entity, long rowId) {
        // The key is the entity's own food_id, not the SQLite row id, so rowId plays no part.
        return entity.getFood_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CommonlyUsed entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getFood_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommonlyUsed entity) {
        // Dereferences entity, so unlike getKey it expects a non-null argument.
        return entity.getFood_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Permits update calls on this DAO, which locate rows by food_id.
        return true;
    }
    
}
