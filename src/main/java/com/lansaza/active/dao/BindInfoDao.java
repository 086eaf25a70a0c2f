/*
 * Maps BindInfo objects to rows of BIND_INFO for greenDAO, keyed by a Long stored in the _id
 * column that SQLite fills in on insert. Each Properties ordinal is the field's cursor offset in
 * readEntity and one less than its parameter index in bindValues. So createTable, Properties, both
 * bindValues methods and both readEntity methods must list the twelve columns in the same order
 * and change together. Only type, communicationType and is_deleted are NOT NULL; every text
 * column, including the two timestamps, may be NULL. After an insert, updateKeyAfterInsert writes
 * the new row id back into the entity.
 */
package com.lansaza.active.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lansaza.active.mvp.model.entity.BindInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BIND_INFO".
*/
public class BindInfoDao extends AbstractDao<BindInfo, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "BIND_INFO";

    /**
     * Properties of entity BindInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * keyId is stored in the column named _id, not KEY_ID, and is the only primary-key
         * property.
         */
        public final static Property KeyId = new Property(0, Long.class, "keyId", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Device_id = new Property(2, String.class, "device_id", false, "DEVICE_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
        public final static Property Remark_name = new Property(5, String.class, "remark_name", false, "REMARK_NAME");
        public final static Property Mac = new Property(6, String.class, "mac", false, "MAC");
        /**
         * type, communicationType and is_deleted are primitive ints and therefore NOT NULL
         * columns.
         */
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property CommunicationType = new Property(8, int.class, "communicationType", false, "COMMUNICATION_TYPE");
        public final static Property Is_deleted = new Property(9, int.class, "is_deleted", false, "IS_DELETED");
        /**
         * Both timestamps are kept as text exactly as set on the entity; this DAO does not parse
         * them.
         */
        public final static Property Created_at = new Property(10, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(11, String.class, "updated_at", false, "UPDATED_AT");
    }


    public BindInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BindInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out _id values that are never reused, even after the row
        // with the highest id is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"BIND_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: keyId
                "\"UID\" TEXT," + // 1: uid
                "\"DEVICE_ID\" TEXT," + // 2: device_id
                "\"NAME\" TEXT," + // 3: name
                "\"REMARK\" TEXT," + // 4: remark
                "\"REMARK_NAME\" TEXT," + // 5: remark_name
                "\"MAC\" TEXT," + // 6: mac
                "\"TYPE\" INTEGER NOT NULL ," + // 7: type
                "\"COMMUNICATION_TYPE\" INTEGER NOT NULL ," + // 8: communicationType
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 9: is_deleted
                "\"CREATED_AT\" TEXT," + // 10: created_at
                "\"UPDATED_AT\" TEXT);"); // 11: updated_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIND_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BindInfo entity) {
        // The statement is reused, and a null field below binds nothing; clearing first makes such
        // a field NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long keyId = entity.getKeyId();
        // A null keyId leaves parameter 1 NULL, so SQLite assigns the next _id on insert; a set
        // keyId targets that exact id.
        if (keyId != null) {
            stmt.bindLong(1, keyId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(3, device_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String remark_name = entity.getRemark_name();
        if (remark_name != null) {
            stmt.bindString(6, remark_name);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(7, mac);
        }
        // Parameters 8 to 10 are the NOT NULL int columns and are always bound, even when 0.
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getCommunicationType());
        stmt.bindLong(10, entity.getIs_deleted());
 
        // created_at is ordinal 10, so it takes parameter 11, after the three ints.
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(11, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(12, updated_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BindInfo entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; change both
        // together.
        stmt.clearBindings();
 
        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(1, keyId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(3, device_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String remark_name = entity.getRemark_name();
        if (remark_name != null) {
            stmt.bindString(6, remark_name);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(7, mac);
        }
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getCommunicationType());
        stmt.bindLong(10, entity.getIs_deleted());
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(11, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(12, updated_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the entity's first column in the cursor; a NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BindInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties ordinals from offset plus 0 to plus 11; NULL text
        // columns become null, and the int columns are read directly.
        BindInfo entity = new BindInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // keyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // device_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remark
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remark_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mac
            cursor.getInt(offset + 7), // type
            cursor.getInt(offset + 8), // communicationType
            cursor.getInt(offset + 9), // is_deleted
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // created_at
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // updated_at
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BindInfo entity, int offset) {
        // Refreshes an existing object in place, using the same offsets as the constructor form
        // above.
        entity.setKeyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDevice_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setCommunicationType(cursor.getInt(offset + 8));
        entity.setIs_deleted(cursor.getInt(offset + 9));
        entity.setCreated_at(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdated_at(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BindInfo entity, long rowId) {
        // Copies SQLite's new row id into the entity so that later updates and deletes find the
        // row; for example, the first insert into an empty table gives keyId 1.
        entity.setKeyId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BindInfo entity) {
        if(entity != null) {
            // A null entity has no key and gives null.
            return entity.getKeyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BindInfo entity) {
        // An entity whose keyId is still null counts as not yet inserted.
        return entity.getKeyId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh existing rows of this table.
        return true;
    }
    
}
