/*
 * Maps ReportItem objects to rows of the SQLite table REPORT_ITEM and back, through greenDAO's
 * AbstractDao, keyed by the text column DATA_ID. The Properties list, the CREATE TABLE text, both
 * bindValues methods and both readEntity methods describe the same 46 columns in the same order. A
 * column with Property ordinal n is read from cursor position offset+n and bound as statement
 * parameter n+1. greenDAO calls bindValues when writing, readEntity when turning query rows into
 * objects, and the key methods to tie an object to its row. An added, removed or reordered column
 * must be changed in all of these places together.
 */
package com.lansaza.active.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lansaza.active.mvp.model.entity.ReportItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPORT_ITEM".
*/
public class ReportItemDao extends AbstractDao<ReportItem, String> {

    /**
     * The table name is held here unquoted, while createTable and dropTable spell "REPORT_ITEM" in
     * double quotes in their own SQL strings, so renaming the table means editing those strings as
     * well.
     */
    public static final String TABLENAME = "REPORT_ITEM";

    /**
     * Properties of entity ReportItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, entity property name, primary-key flag and
         * column name. Data_id is the only one flagged as key, matching DATA_ID TEXT PRIMARY KEY
         * in createTable. Its ordinal 0 means it is read at cursor offset+0 and bound as parameter
         * 1.
         */
        public final static Property Data_id = new Property(0, String.class, "data_id", true, "DATA_ID");
        /**
         * Id is an ordinary nullable text column, not the key; lookups by key go through Data_id.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Report_id = new Property(2, String.class, "report_id", false, "REPORT_ID");
        public final static Property Cid = new Property(3, String.class, "cid", false, "CID");
        public final static Property Food_id = new Property(4, String.class, "food_id", false, "FOOD_ID");
        public final static Property Language = new Property(5, String.class, "language", false, "LANGUAGE");
        /**
         * Weight_g is a double stored as REAL NOT NULL, while the weight columns at ordinals 7 to
         * 9 are Strings in nullable TEXT columns. A primitive field has no null case, so it is
         * always bound and read without an isNull check.
         */
        public final static Property Weight_g = new Property(6, double.class, "weight_g", false, "WEIGHT_G");
        public final static Property Weight_ml = new Property(7, String.class, "weight_ml", false, "WEIGHT_ML");
        public final static Property Weight_lb = new Property(8, String.class, "weight_lb", false, "WEIGHT_LB");
        public final static Property Weight_fl_oz = new Property(9, String.class, "weight_fl_oz", false, "WEIGHT_FL_OZ");
        public final static Property Is_deleted = new Property(10, int.class, "is_deleted", false, "IS_DELETED");
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        public final static Property Unit = new Property(12, int.class, "unit", false, "UNIT");
        /**
         * created_time is the only long property: it maps to INTEGER and is read with getLong,
         * while the int properties at ordinals 10, 11, 12 and 14 are read with getInt.
         */
        public final static Property Created_time = new Property(13, long.class, "created_time", false, "CREATED_TIME");
        public final static Property Synchronize = new Property(14, int.class, "synchronize", false, "SYNCHRONIZE");
        public final static Property Weight = new Property(15, String.class, "weight", false, "WEIGHT");
        public final static Property Created_at = new Property(16, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(17, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Name = new Property(18, String.class, "name", false, "NAME");
        public final static Property Quantity = new Property(19, double.class, "quantity", false, "QUANTITY");
        public final static Property Kcal = new Property(20, double.class, "kcal", false, "KCAL");
        public final static Property Protein = new Property(21, double.class, "protein", false, "PROTEIN");
        public final static Property Fat = new Property(22, double.class, "fat", false, "FAT");
        public final static Property Carbon_water = new Property(23, double.class, "carbon_water", false, "CARBON_WATER");
        public final static Property Carbohydrates = new Property(24, double.class, "carbohydrates", false, "CARBOHYDRATES");
        public final static Property Dietary_fiber = new Property(25, double.class, "dietary_fiber", false, "DIETARY_FIBER");
        public final static Property VA = new Property(26, double.class, "VA", false, "VA");
        public final static Property Carotene = new Property(27, double.class, "carotene", false, "CAROTENE");
        public final static Property Retinol = new Property(28, double.class, "retinol", false, "RETINOL");
        public final static Property VB1 = new Property(29, double.class, "VB1", false, "VB1");
        public final static Property VB2 = new Property(30, double.class, "VB2", false, "VB2");
        public final static Property Niacin = new Property(31, double.class, "niacin", false, "NIACIN");
        public final static Property VC = new Property(32, double.class, "VC", false, "VC");
        public final static Property VE = new Property(33, double.class, "VE", false, "VE");
        public final static Property Cholesterol = new Property(34, double.class, "cholesterol", false, "CHOLESTEROL");
        public final static Property K = new Property(35, double.class, "K", false, "K");
        public final static Property Na = new Property(36, double.class, "Na", false, "NA");
        public final static Property Ca = new Property(37, double.class, "Ca", false, "CA");
        public final static Property Mg = new Property(38, double.class, "Mg", false, "MG");
        public final static Property Fe = new Property(39, double.class, "Fe", false, "FE");
        public final static Property Mn = new Property(40, double.class, "Mn", false, "MN");
        public final static Property Zn = new Property(41, double.class, "Zn", false, "ZN");
        public final static Property Cu = new Property(42, double.class, "Cu", false, "CU");
        public final static Property P = new Property(43, double.class, "P", false, "P");
        public final static Property Se = new Property(44, double.class, "Se", false, "SE");
        /**
         * Ordinal 45 is the last column: it is bound as parameter 46 and read from offset+45. A
         * new property would take ordinal 46 and need matching entries in every method below.
         */
        public final static Property Is_del = new Property(45, double.class, "is_del", false, "IS_DEL");
    }

    /**
     * Builds the DAO from its DaoConfig alone; the two constructors differ only in whether a
     * DaoSession is handed to AbstractDao.
     */
    public ReportItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao together with the config.
     */
    public ReportItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "REPORT_ITEM"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here follows the Property ordinals given in the trailing comments. String
        // fields become nullable TEXT, double fields REAL NOT NULL, and int and long fields
        // INTEGER NOT NULL, which matches the null checks in bindValues and readEntity. Because
        // DATA_ID is NOT NULL, inserting an entity whose data_id is null fails with a constraint
        // error.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_ITEM\" (" + //
                "\"DATA_ID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: data_id
                "\"ID\" TEXT," + // 1: id
                "\"REPORT_ID\" TEXT," + // 2: report_id
                "\"CID\" TEXT," + // 3: cid
                "\"FOOD_ID\" TEXT," + // 4: food_id
                "\"LANGUAGE\" TEXT," + // 5: language
                "\"WEIGHT_G\" REAL NOT NULL ," + // 6: weight_g
                "\"WEIGHT_ML\" TEXT," + // 7: weight_ml
                "\"WEIGHT_LB\" TEXT," + // 8: weight_lb
                "\"WEIGHT_FL_OZ\" TEXT," + // 9: weight_fl_oz
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 10: is_deleted
                "\"STATUS\" INTEGER NOT NULL ," + // 11: status
                "\"UNIT\" INTEGER NOT NULL ," + // 12: unit
                "\"CREATED_TIME\" INTEGER NOT NULL ," + // 13: created_time
                "\"SYNCHRONIZE\" INTEGER NOT NULL ," + // 14: synchronize
                "\"WEIGHT\" TEXT," + // 15: weight
                "\"CREATED_AT\" TEXT," + // 16: created_at
                "\"UPDATED_AT\" TEXT," + // 17: updated_at
                "\"NAME\" TEXT," + // 18: name
                "\"QUANTITY\" REAL NOT NULL ," + // 19: quantity
                "\"KCAL\" REAL NOT NULL ," + // 20: kcal
                "\"PROTEIN\" REAL NOT NULL ," + // 21: protein
                "\"FAT\" REAL NOT NULL ," + // 22: fat
                "\"CARBON_WATER\" REAL NOT NULL ," + // 23: carbon_water
                "\"CARBOHYDRATES\" REAL NOT NULL ," + // 24: carbohydrates
                "\"DIETARY_FIBER\" REAL NOT NULL ," + // 25: dietary_fiber
                "\"VA\" REAL NOT NULL ," + // 26: VA
                "\"CAROTENE\" REAL NOT NULL ," + // 27: carotene
                "\"RETINOL\" REAL NOT NULL ," + // 28: retinol
                "\"VB1\" REAL NOT NULL ," + // 29: VB1
                "\"VB2\" REAL NOT NULL ," + // 30: VB2
                "\"NIACIN\" REAL NOT NULL ," + // 31: niacin
                "\"VC\" REAL NOT NULL ," + // 32: VC
                "\"VE\" REAL NOT NULL ," + // 33: VE
                "\"CHOLESTEROL\" REAL NOT NULL ," + // 34: cholesterol
                "\"K\" REAL NOT NULL ," + // 35: K
                "\"NA\" REAL NOT NULL ," + // 36: Na
                "\"CA\" REAL NOT NULL ," + // 37: Ca
                "\"MG\" REAL NOT NULL ," + // 38: Mg
                "\"FE\" REAL NOT NULL ," + // 39: Fe
                "\"MN\" REAL NOT NULL ," + // 40: Mn
                "\"ZN\" REAL NOT NULL ," + // 41: Zn
                "\"CU\" REAL NOT NULL ," + // 42: Cu
                "\"P\" REAL NOT NULL ," + // 43: P
                "\"SE\" REAL NOT NULL ," + // 44: Se
                "\"IS_DEL\" REAL NOT NULL );"); // 45: is_del
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this is DROP TABLE IF EXISTS "REPORT_ITEM", which succeeds even when
        // the table is absent. With false, SQLite reports an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportItem entity) {
        // The same statement is reused for many entities, so every parameter is reset to NULL
        // first. A null String field below is then simply left unbound and stays NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based, one above the Property ordinal: data_id, ordinal 0, is
        // parameter 1. Leaving it unbound when null makes the insert hit the NOT NULL constraint
        // on DATA_ID.
        String data_id = entity.getData_id();
        if (data_id != null) {
            stmt.bindString(1, data_id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String report_id = entity.getReport_id();
        if (report_id != null) {
            stmt.bindString(3, report_id);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(4, cid);
        }
 
        String food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindString(5, food_id);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(6, language);
        }
        // Primitive getters cannot return null, so weight_g and every other double, int and long
        // field is bound unconditionally. weight_g, ordinal 6, goes to parameter 7.
        stmt.bindDouble(7, entity.getWeight_g());
 
        String weight_ml = entity.getWeight_ml();
        if (weight_ml != null) {
            stmt.bindString(8, weight_ml);
        }
 
        String weight_lb = entity.getWeight_lb();
        if (weight_lb != null) {
            stmt.bindString(9, weight_lb);
        }
 
        String weight_fl_oz = entity.getWeight_fl_oz();
        if (weight_fl_oz != null) {
            stmt.bindString(10, weight_fl_oz);
        }
        // Int values are widened to long, because bindLong is the statement's only integer bind
        // call. For example, is_deleted, ordinal 10, becomes parameter 11.
        stmt.bindLong(11, entity.getIs_deleted());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getUnit());
        // created_time is already a long; ordinal 13 gives parameter 14.
        stmt.bindLong(14, entity.getCreated_time());
        stmt.bindLong(15, entity.getSynchronize());
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(16, weight);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(17, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(18, updated_at);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(19, name);
        }
        // From quantity onward every field is a double, bound in ordinal order from parameter 20
        // through 46.
        stmt.bindDouble(20, entity.getQuantity());
        stmt.bindDouble(21, entity.getKcal());
        stmt.bindDouble(22, entity.getProtein());
        stmt.bindDouble(23, entity.getFat());
        stmt.bindDouble(24, entity.getCarbon_water());
        stmt.bindDouble(25, entity.getCarbohydrates());
        stmt.bindDouble(26, entity.getDietary_fiber());
        stmt.bindDouble(27, entity.getVA());
        stmt.bindDouble(28, entity.getCarotene());
        stmt.bindDouble(29, entity.getRetinol());
        stmt.bindDouble(30, entity.getVB1());
        stmt.bindDouble(31, entity.getVB2());
        stmt.bindDouble(32, entity.getNiacin());
        stmt.bindDouble(33, entity.getVC());
        stmt.bindDouble(34, entity.getVE());
        stmt.bindDouble(35, entity.getCholesterol());
        stmt.bindDouble(36, entity.getK());
        stmt.bindDouble(37, entity.getNa());
        stmt.bindDouble(38, entity.getCa());
        stmt.bindDouble(39, entity.getMg());
        stmt.bindDouble(40, entity.getFe());
        stmt.bindDouble(41, entity.getMn());
        stmt.bindDouble(42, entity.getZn());
        stmt.bindDouble(43, entity.getCu());
        stmt.bindDouble(44, entity.getP());
        stmt.bindDouble(45, entity.getSe());
        // Parameter 46 is the last column parameter, which matches the 46 Properties and the 46
        // columns of createTable.
        stmt.bindDouble(46, entity.getIs_del());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportItem entity) {
        // Binds exactly as the DatabaseStatement overload above, but on an Android
        // SQLiteStatement. The two bodies must stay identical, or rows written through one path
        // would differ from rows written through the other.
        stmt.clearBindings();
 
        String data_id = entity.getData_id();
        if (data_id != null) {
            stmt.bindString(1, data_id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String report_id = entity.getReport_id();
        if (report_id != null) {
            stmt.bindString(3, report_id);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(4, cid);
        }
 
        String food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindString(5, food_id);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(6, language);
        }
        stmt.bindDouble(7, entity.getWeight_g());
 
        String weight_ml = entity.getWeight_ml();
        if (weight_ml != null) {
            stmt.bindString(8, weight_ml);
        }
 
        String weight_lb = entity.getWeight_lb();
        if (weight_lb != null) {
            stmt.bindString(9, weight_lb);
        }
 
        String weight_fl_oz = entity.getWeight_fl_oz();
        if (weight_fl_oz != null) {
            stmt.bindString(10, weight_fl_oz);
        }
        stmt.bindLong(11, entity.getIs_deleted());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getUnit());
        stmt.bindLong(14, entity.getCreated_time());
        // synchronize, ordinal 14, is parameter 15 and closes the run of integer columns before
        // the text columns at 16 to 19.
        stmt.bindLong(15, entity.getSynchronize());
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(16, weight);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(17, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(18, updated_at);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(19, name);
        }
        stmt.bindDouble(20, entity.getQuantity());
        stmt.bindDouble(21, entity.getKcal());
        stmt.bindDouble(22, entity.getProtein());
        stmt.bindDouble(23, entity.getFat());
        stmt.bindDouble(24, entity.getCarbon_water());
        stmt.bindDouble(25, entity.getCarbohydrates());
        stmt.bindDouble(26, entity.getDietary_fiber());
        stmt.bindDouble(27, entity.getVA());
        stmt.bindDouble(28, entity.getCarotene());
        stmt.bindDouble(29, entity.getRetinol());
        stmt.bindDouble(30, entity.getVB1());
        stmt.bindDouble(31, entity.getVB2());
        stmt.bindDouble(32, entity.getNiacin());
        stmt.bindDouble(33, entity.getVC());
        stmt.bindDouble(34, entity.getVE());
        stmt.bindDouble(35, entity.getCholesterol());
        stmt.bindDouble(36, entity.getK());
        stmt.bindDouble(37, entity.getNa());
        stmt.bindDouble(38, entity.getCa());
        stmt.bindDouble(39, entity.getMg());
        stmt.bindDouble(40, entity.getFe());
        stmt.bindDouble(41, entity.getMn());
        stmt.bindDouble(42, entity.getZn());
        stmt.bindDouble(43, entity.getCu());
        stmt.bindDouble(44, entity.getP());
        stmt.bindDouble(45, entity.getSe());
        // As in the other overload, the final column goes to parameter 46.
        stmt.bindDouble(46, entity.getIs_del());
    }

    @Override
    protected final String updateKeyAfterInsert(ReportItem entity, long rowId) {
        // The key is the entity's own text data_id, so the SQLite rowId produced by the insert is
        // not used and the entity keeps the key it already had.
        return entity.getData_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ReportItem entity) {
        // Returns null for a null entity instead of dereferencing it; otherwise the key is
        // data_id, the same value bound as parameter 1.
        if(entity != null) {
            return entity.getData_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ReportItem entity) {
        // An entity counts as having a key exactly when data_id is non-null.
        return entity.getData_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refill an existing ReportItem in place through the
        // three-argument readEntity, as on a refresh.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of each entity's block, so it sits at offset+0; SQL NULL
        // there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReportItem readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; each value is read at
        // offset plus its ordinal. With offset 0, weight_g comes from column 6 and the final
        // double from column 45. Text columns are checked with isNull and give null for SQL NULL,
        // while primitive columns are read directly. The argument order must match the ReportItem
        // constructor's parameter order exactly, since all arguments are positional.
        ReportItem entity = new ReportItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // data_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // report_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // food_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // language
            cursor.getDouble(offset + 6), // weight_g
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // weight_ml
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // weight_lb
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // weight_fl_oz
            cursor.getInt(offset + 10), // is_deleted
            cursor.getInt(offset + 11), // status
            cursor.getInt(offset + 12), // unit
            cursor.getLong(offset + 13), // created_time
            cursor.getInt(offset + 14), // synchronize
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // weight
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // created_at
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // updated_at
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // name
            cursor.getDouble(offset + 19), // quantity
            cursor.getDouble(offset + 20), // kcal
            cursor.getDouble(offset + 21), // protein
            cursor.getDouble(offset + 22), // fat
            cursor.getDouble(offset + 23), // carbon_water
            cursor.getDouble(offset + 24), // carbohydrates
            cursor.getDouble(offset + 25), // dietary_fiber
            cursor.getDouble(offset + 26), // VA
            cursor.getDouble(offset + 27), // carotene
            cursor.getDouble(offset + 28), // retinol
            cursor.getDouble(offset + 29), // VB1
            cursor.getDouble(offset + 30), // VB2
            cursor.getDouble(offset + 31), // niacin
            cursor.getDouble(offset + 32), // VC
            cursor.getDouble(offset + 33), // VE
            cursor.getDouble(offset + 34), // cholesterol
            cursor.getDouble(offset + 35), // K
            cursor.getDouble(offset + 36), // Na
            cursor.getDouble(offset + 37), // Ca
            cursor.getDouble(offset + 38), // Mg
            cursor.getDouble(offset + 39), // Fe
            cursor.getDouble(offset + 40), // Mn
            cursor.getDouble(offset + 41), // Zn
            cursor.getDouble(offset + 42), // Cu
            cursor.getDouble(offset + 43), // P
            cursor.getDouble(offset + 44), // Se
            cursor.getDouble(offset + 45) // is_del
        );
        // Builds a new instance on every call; filling an existing object is left to the
        // three-argument overload below.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReportItem entity, int offset) {
        // Overwrites every field of the given entity, data_id included, from the row at offset, in
        // the same ordinal order as the constructor call above. A field missing here would keep
        // its old value after a refresh.
        entity.setData_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReport_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFood_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLanguage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // weight_g is a primitive double, so it is read at offset+6 without an isNull check,
        // matching its REAL NOT NULL column.
        entity.setWeight_g(cursor.getDouble(offset + 6));
        entity.setWeight_ml(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWeight_lb(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWeight_fl_oz(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIs_deleted(cursor.getInt(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setUnit(cursor.getInt(offset + 12));
        // created_time is read with getLong at offset+13, matching its INTEGER column and the
        // bindLong at parameter 14.
        entity.setCreated_time(cursor.getLong(offset + 13));
        entity.setSynchronize(cursor.getInt(offset + 14));
        entity.setWeight(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreated_at(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUpdated_at(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // From here to the end every setter takes a double, read at offset+19 through offset+45 in
        // ordinal order.
        entity.setQuantity(cursor.getDouble(offset + 19));
        entity.setKcal(cursor.getDouble(offset + 20));
        entity.setProtein(cursor.getDouble(offset + 21));
        entity.setFat(cursor.getDouble(offset + 22));
        entity.setCarbon_water(cursor.getDouble(offset + 23));
        entity.setCarbohydrates(cursor.getDouble(offset + 24));
        entity.setDietary_fiber(cursor.getDouble(offset + 25));
        entity.setVA(cursor.getDouble(offset + 26));
        entity.setCarotene(cursor.getDouble(offset + 27));
        entity.setRetinol(cursor.getDouble(offset + 28));
        entity.setVB1(cursor.getDouble(offset + 29));
        entity.setVB2(cursor.getDouble(offset + 30));
        entity.setNiacin(cursor.getDouble(offset + 31));
        entity.setVC(cursor.getDouble(offset + 32));
        entity.setVE(cursor.getDouble(offset + 33));
        entity.setCholesterol(cursor.getDouble(offset + 34));
        entity.setK(cursor.getDouble(offset + 35));
        entity.setNa(cursor.getDouble(offset + 36));
        entity.setCa(cursor.getDouble(offset + 37));
        entity.setMg(cursor.getDouble(offset + 38));
        entity.setFe(cursor.getDouble(offset + 39));
        entity.setMn(cursor.getDouble(offset + 40));
        entity.setZn(cursor.getDouble(offset + 41));
        entity.setCu(cursor.getDouble(offset + 42));
        entity.setP(cursor.getDouble(offset + 43));
        entity.setSe(cursor.getDouble(offset + 44));
        // Last column, offset+45. A new column needs a setter call here as well as in the
        // constructor call above, or refreshed entities would keep stale values for it.
        entity.setIs_del(cursor.getDouble(offset + 45));
     }
    
}
