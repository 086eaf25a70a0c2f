/*
 * Maps KeyWordInfo objects to a SQLite table named KeyWord, which has five columns: an id, key,
 * pageIndex, totalPage and language. The key is a Long held in the "_id" column, declared INTEGER
 * PRIMARY KEY. SQLite can therefore assign it on insert, and updateKeyAfterInsert writes that
 * rowId back into the entity. Binding, reading and the Properties ordinals share one column order:
 * ordinal n is bound at n+1 and read at offset+n.
 */
package com.lansaza.active.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lansaza.active.mvp.model.entity.KeyWordInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class KeyWordInfoDao extends AbstractDao<KeyWordInfo, Long> {

    /**
     * The table name "KeyWord" differs from the entity name and must match the literal name used
     * in createTable and dropTable.
     */
    public static final String TABLENAME = "KeyWord";

    /**
     * Properties of entity KeyWordInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * KeyId is the only primary-key property. It is a Long rather than a long, so null can
         * stand for "not yet inserted".
         */
        public final static Property KeyId = new Property(0, Long.class, "keyId", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property PageIndex = new Property(2, int.class, "pageIndex", false, "PAGE_INDEX");
        public final static Property TotalPage = new Property(3, int.class, "totalPage", false, "TOTAL_PAGE");
        public final static Property Language = new Property(4, String.class, "language", false, "LANGUAGE");
    }


    public KeyWordInfoDao(DaoConfig config) {
        super(config);
    }
    
    public KeyWordInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the column an alias of SQLite's rowid. pageIndex and
        // totalPage are NOT NULL integers, while key and language are nullable text.
        db.execSQL("CREATE TABLE " + constraint + "\"KeyWord\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: keyId
                "\"KEY\" TEXT," + // 1: key
                "\"PAGE_INDEX\" INTEGER NOT NULL ," + // 2: pageIndex
                "\"TOTAL_PAGE\" INTEGER NOT NULL ," + // 3: totalPage
                "\"LANGUAGE\" TEXT);"); // 4: language
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KeyWord\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyWordInfo entity) {
        stmt.clearBindings();
 
        // A null keyId leaves parameter 1 unbound. After clearBindings that means NULL, so SQLite
        // picks the rowid itself. For example, the first insert into an empty table gets id 1.
        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(1, keyId);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        stmt.bindLong(3, entity.getPageIndex());
        stmt.bindLong(4, entity.getTotalPage());
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(5, language);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyWordInfo entity) {
        stmt.clearBindings();
 
        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(1, keyId);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        stmt.bindLong(3, entity.getPageIndex());
        stmt.bindLong(4, entity.getTotalPage());
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(5, language);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the Long key at offset + 0, returning null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KeyWordInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity in column order. Only the nullable keyId, key and language columns
        // need an isNull check.
        KeyWordInfo entity = new KeyWordInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // keyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.getInt(offset + 2), // pageIndex
            cursor.getInt(offset + 3), // totalPage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // language
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeyWordInfo entity, int offset) {
        entity.setKeyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPageIndex(cursor.getInt(offset + 2));
        entity.setTotalPage(cursor.getInt(offset + 3));
        entity.setLanguage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(KeyWordInfo entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so a later update or delete of the
        // same object finds its row. For example, if rowId is 5, then keyId becomes 5 and 5 is
        // returned.
        entity.setKeyId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KeyWordInfo entity) {
        if(entity != null) {
            return entity.getKeyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyWordInfo entity) {
        // True once the entity has been inserted or given an id. A null entity is not handled
        // here.
        return entity.getKeyId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
