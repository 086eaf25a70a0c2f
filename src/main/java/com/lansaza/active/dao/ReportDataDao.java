/*
 * Maps ReportData objects to rows of the REPORT_DATA SQLite table for greenDAO, whose AbstractDao
 * calls these hooks during inserts, updates and queries. Properties fixes each column's ordinal.
 * bindValues turns that ordinal into a 1-based statement slot, and readEntity turns it into a
 * 0-based cursor offset, so all three must follow the column order of the CREATE TABLE statement.
 * The key is the caller-supplied text report_id, not a database row id, so an insert leaves the
 * entity unchanged. The nine text fields may be null, while the two int flags are always written.
 */
package com.lansaza.active.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lansaza.active.mvp.model.entity.ReportData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPORT_DATA".
*/
public class ReportDataDao extends AbstractDao<ReportData, String> {

    public static final String TABLENAME = "REPORT_DATA";

    /**
     * Properties of entity ReportData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks ordinal 0 as the primary key. Each ordinal must match the column
         * position in createTable and the cursor offset in readEntity: Synchronize at ordinal 9 is
         * cursor column offset+9 and bind slot 10.
         */
        public final static Property Report_id = new Property(0, String.class, "report_id", true, "REPORT_ID");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Suid = new Property(2, String.class, "suid", false, "SUID");
        public final static Property Report_date = new Property(3, String.class, "report_date", false, "REPORT_DATE");
        public final static Property Report_time = new Property(4, String.class, "report_time", false, "REPORT_TIME");
        public final static Property Birthday = new Property(5, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Height = new Property(6, String.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(7, String.class, "weight", false, "WEIGHT");
        public final static Property RNI = new Property(8, String.class, "RNI", false, "RNI");
        /**
         * Synchronize and Is_deleted are primitive ints, so the entity can never hold null for
         * them, and they map to NOT NULL columns.
         */
        public final static Property Synchronize = new Property(9, int.class, "synchronize", false, "SYNCHRONIZE");
        public final static Property Is_deleted = new Property(10, int.class, "is_deleted", false, "IS_DELETED");
    }


    public ReportDataDao(DaoConfig config) {
        super(config);
    }
    
    public ReportDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REPORT_ID is declared NOT NULL, so inserting an entity whose report_id is null fails
        // with a constraint error instead of getting a generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_DATA\" (" + //
                "\"REPORT_ID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: report_id
                "\"UID\" TEXT," + // 1: uid
                "\"SUID\" TEXT," + // 2: suid
                "\"REPORT_DATE\" TEXT," + // 3: report_date
                "\"REPORT_TIME\" TEXT," + // 4: report_time
                "\"BIRTHDAY\" TEXT," + // 5: birthday
                "\"HEIGHT\" TEXT," + // 6: height
                "\"WEIGHT\" TEXT," + // 7: weight
                "\"RNI\" TEXT," + // 8: RNI
                "\"SYNCHRONIZE\" INTEGER NOT NULL ," + // 9: synchronize
                "\"IS_DELETED\" INTEGER NOT NULL );"); // 10: is_deleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportData entity) {
        // The statement is reused across entities, so it must be cleared first. A null field skips
        // its bind call, and without the clear that slot would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        String report_id = entity.getReport_id();
        if (report_id != null) {
            // Slots are 1-based, one above the Property ordinal, so report_id at ordinal 0 goes to
            // slot 1.
            stmt.bindString(1, report_id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String suid = entity.getSuid();
        if (suid != null) {
            stmt.bindString(3, suid);
        }
 
        String report_date = entity.getReport_date();
        if (report_date != null) {
            stmt.bindString(4, report_date);
        }
 
        String report_time = entity.getReport_time();
        if (report_time != null) {
            stmt.bindString(5, report_time);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(6, birthday);
        }
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(7, height);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(8, weight);
        }
 
        String RNI = entity.getRNI();
        if (RNI != null) {
            stmt.bindString(9, RNI);
        }
        // The two int flags are bound unconditionally into slots 10 and 11, matching their NOT
        // NULL columns.
        stmt.bindLong(10, entity.getSynchronize());
        stmt.bindLong(11, entity.getIs_deleted());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for the raw Android
     * SQLiteStatement; change the two together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportData entity) {
        stmt.clearBindings();
 
        String report_id = entity.getReport_id();
        if (report_id != null) {
            stmt.bindString(1, report_id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String suid = entity.getSuid();
        if (suid != null) {
            stmt.bindString(3, suid);
        }
 
        String report_date = entity.getReport_date();
        if (report_date != null) {
            stmt.bindString(4, report_date);
        }
 
        String report_time = entity.getReport_time();
        if (report_time != null) {
            stmt.bindString(5, report_time);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(6, birthday);
        }
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(7, height);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(8, weight);
        }
 
        String RNI = entity.getRNI();
        if (RNI != null) {
            stmt.bindString(9, RNI);
        }
        stmt.bindLong(10, entity.getSynchronize());
        stmt.bindLong(11, entity.getIs_deleted());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so offset + 0 is the
        // report_id column. A SQL NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ReportData readEntity(Cursor cursor, int offset) {
        // Text columns map SQL NULL to null explicitly. The two int columns are read with getInt
        // directly because the schema forbids NULL in them.
        ReportData entity = new ReportData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // report_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // suid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // report_date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // report_time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // birthday
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // height
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // weight
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // RNI
            cursor.getInt(offset + 9), // synchronize
            cursor.getInt(offset + 10) // is_deleted
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReportData entity, int offset) {
        // Refills an existing instance in place, reading the columns in the same order as the
        // constructor path above.
        entity.setReport_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReport_date(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReport_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBirthday(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeight(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWeight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRNI(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSynchronize(cursor.getInt(offset + 9));
        entity.setIs_deleted(cursor.getInt(offset + 10));
     }
    
    /**
     * The key is the caller's report_id, so the SQLite rowId is ignored and the entity is not
     * modified.
     */
    @Override
    protected final String updateKeyAfterInsert(ReportData entity, long rowId) {
        return entity.getReport_id();
    }
    
    @Override
    public String getKey(ReportData entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getReport_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReportData entity) {
        // A null report_id means the entity has no identity to update or delete by.
        return entity.getReport_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks ReportData as writable, so greenDAO permits update calls on it
        // instead of treating it as read-only.
        return true;
    }
    
}
