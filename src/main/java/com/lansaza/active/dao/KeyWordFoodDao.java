/*
 * Maps KeyWordFood objects to and from a SQLite table of 36 columns for greenDAO. Each row holds a
 * food's text fields (cid, name, language, key), paging and time fields, and a long run of
 * nutrient amounts. The Properties ordinals, the column order in createTable, the bind indexes in
 * bindValues and the cursor offsets in readEntity all follow one sequence: ordinal n is bound at
 * index n+1 and read at offset+n. The primary key is the FOOD_ID text column. The caller supplies
 * it, and SQLite never generates it.
 */
package com.lansaza.active.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lansaza.active.mvp.model.entity.KeyWordFood;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for KeyWordFood, keyed by a String. AbstractDao drives the insert, load and update
 * paths through the overrides below.
 */
public class KeyWordFoodDao extends AbstractDao<KeyWordFood, String> {

    /**
     * Table name used by queries built from this DAO. It has to match the quoted name written
     * literally in createTable and dropTable.
     */
    public static final String TABLENAME = "KeyWordFood";

    /**
     * Properties of entity KeyWordFood.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, whether it is the primary key,
         * and the column name. Ordinal n matches column position n in createTable, bind index n+1
         * and cursor offset+n. Adding or reordering a field means changing all four places
         * together.
         */
        public final static Property Cid = new Property(0, String.class, "cid", false, "CID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Language = new Property(2, String.class, "language", false, "LANGUAGE");
        public final static Property Key = new Property(3, String.class, "key", false, "KEY");
        public final static Property PageIndex = new Property(4, int.class, "pageIndex", false, "PAGE_INDEX");
        public final static Property CreateTime = new Property(5, long.class, "createTime", false, "CREATE_TIME");
        /**
         * This is the only property with the primary-key flag set to true. FOOD_ID, ordinal 6, is
         * therefore the key that readKey, getKey and hasKey use.
         */
        public final static Property Food_id = new Property(6, String.class, "food_id", true, "FOOD_ID");
        public final static Property Unit = new Property(7, int.class, "unit", false, "UNIT");
        public final static Property Quantity = new Property(8, double.class, "quantity", false, "QUANTITY");
        public final static Property Kcal = new Property(9, double.class, "kcal", false, "KCAL");
        public final static Property Protein = new Property(10, double.class, "protein", false, "PROTEIN");
        public final static Property Fat = new Property(11, double.class, "fat", false, "FAT");
        public final static Property Carbon_water = new Property(12, double.class, "carbon_water", false, "CARBON_WATER");
        public final static Property Carbohydrates = new Property(13, double.class, "carbohydrates", false, "CARBOHYDRATES");
        public final static Property Dietary_fiber = new Property(14, double.class, "dietary_fiber", false, "DIETARY_FIBER");
        public final static Property VA = new Property(15, double.class, "VA", false, "VA");
        public final static Property Carotene = new Property(16, double.class, "carotene", false, "CAROTENE");
        public final static Property Retinol = new Property(17, double.class, "retinol", false, "RETINOL");
        public final static Property VB1 = new Property(18, double.class, "VB1", false, "VB1");
        public final static Property VB2 = new Property(19, double.class, "VB2", false, "VB2");
        public final static Property Niacin = new Property(20, double.class, "niacin", false, "NIACIN");
        public final static Property VC = new Property(21, double.class, "VC", false, "VC");
        public final static Property VE = new Property(22, double.class, "VE", false, "VE");
        public final static Property Cholesterol = new Property(23, double.class, "cholesterol", false, "CHOLESTEROL");
        public final static Property K = new Property(24, double.class, "K", false, "K");
        public final static Property Na = new Property(25, double.class, "Na", false, "NA");
        public final static Property Ca = new Property(26, double.class, "Ca", false, "CA");
        public final static Property Mg = new Property(27, double.class, "Mg", false, "MG");
        public final static Property Fe = new Property(28, double.class, "Fe", false, "FE");
        public final static Property Mn = new Property(29, double.class, "Mn", false, "MN");
        public final static Property Zn = new Property(30, double.class, "Zn", false, "ZN");
        public final static Property Cu = new Property(31, double.class, "Cu", false, "CU");
        public final static Property P = new Property(32, double.class, "P", false, "P");
        public final static Property Se = new Property(33, double.class, "Se", false, "SE");
        /**
         * IS_DELETED and CREATED_TIME are int fields, bound with bindLong and read back with
         * getInt.
         */
        public final static Property Is_deleted = new Property(34, int.class, "is_deleted", false, "IS_DELETED");
        public final static Property Created_time = new Property(35, int.class, "created_time", false, "CREATED_TIME");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session.
     */
    public KeyWordFoodDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO and passes the DaoSession on to AbstractDao together with the config.
     */
    public KeyWordFoodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement gains IF NOT EXISTS, so running it against a schema
        // that already has the table does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions that readEntity reads by offset. Every primitive
        // column is NOT NULL, which is why readEntity reads them with no isNull check. FOOD_ID is
        // a TEXT PRIMARY KEY NOT NULL, so SQLite never fills it in on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"KeyWordFood\" (" + //
                "\"CID\" TEXT," + // 0: cid
                "\"NAME\" TEXT," + // 1: name
                "\"LANGUAGE\" TEXT," + // 2: language
                "\"KEY\" TEXT," + // 3: key
                "\"PAGE_INDEX\" INTEGER NOT NULL ," + // 4: pageIndex
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 5: createTime
                "\"FOOD_ID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 6: food_id
                "\"UNIT\" INTEGER NOT NULL ," + // 7: unit
                "\"QUANTITY\" REAL NOT NULL ," + // 8: quantity
                "\"KCAL\" REAL NOT NULL ," + // 9: kcal
                "\"PROTEIN\" REAL NOT NULL ," + // 10: protein
                "\"FAT\" REAL NOT NULL ," + // 11: fat
                "\"CARBON_WATER\" REAL NOT NULL ," + // 12: carbon_water
                "\"CARBOHYDRATES\" REAL NOT NULL ," + // 13: carbohydrates
                "\"DIETARY_FIBER\" REAL NOT NULL ," + // 14: dietary_fiber
                "\"VA\" REAL NOT NULL ," + // 15: VA
                "\"CAROTENE\" REAL NOT NULL ," + // 16: carotene
                "\"RETINOL\" REAL NOT NULL ," + // 17: retinol
                "\"VB1\" REAL NOT NULL ," + // 18: VB1
                "\"VB2\" REAL NOT NULL ," + // 19: VB2
                "\"NIACIN\" REAL NOT NULL ," + // 20: niacin
                "\"VC\" REAL NOT NULL ," + // 21: VC
                "\"VE\" REAL NOT NULL ," + // 22: VE
                "\"CHOLESTEROL\" REAL NOT NULL ," + // 23: cholesterol
                "\"K\" REAL NOT NULL ," + // 24: K
                "\"NA\" REAL NOT NULL ," + // 25: Na
                "\"CA\" REAL NOT NULL ," + // 26: Ca
                "\"MG\" REAL NOT NULL ," + // 27: Mg
                "\"FE\" REAL NOT NULL ," + // 28: Fe
                "\"MN\" REAL NOT NULL ," + // 29: Mn
                "\"ZN\" REAL NOT NULL ," + // 30: Zn
                "\"CU\" REAL NOT NULL ," + // 31: Cu
                "\"P\" REAL NOT NULL ," + // 32: P
                "\"SE\" REAL NOT NULL ," + // 33: Se
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 34: is_deleted
                "\"CREATED_TIME\" INTEGER NOT NULL );"); // 35: created_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KeyWordFood\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity, using the library's
     * DatabaseStatement wrapper. The bind indexes are 1-based, one past each Property ordinal.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyWordFood entity) {
        // A null String field is skipped and not bound. Clearing first makes a skipped parameter
        // read as NULL, instead of keeping the value from the last entity bound to this reused
        // statement.
        stmt.clearBindings();
 
        // cid, name, language and key are nullable TEXT columns, so a null field is stored as
        // NULL.
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(1, cid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(3, language);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
        // Primitive getters can't return null, so these fields are always bound, which satisfies
        // their NOT NULL columns.
        stmt.bindLong(5, entity.getPageIndex());
        stmt.bindLong(6, entity.getCreateTime());
 
        // food_id goes in at index 7, matching ordinal 6. If it is null the parameter stays NULL.
        // The NOT NULL primary key then makes the insert fail, so entities need a food_id before
        // they are saved.
        String food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindString(7, food_id);
        }
        stmt.bindLong(8, entity.getUnit());
        stmt.bindDouble(9, entity.getQuantity());
        stmt.bindDouble(10, entity.getKcal());
        stmt.bindDouble(11, entity.getProtein());
        stmt.bindDouble(12, entity.getFat());
        stmt.bindDouble(13, entity.getCarbon_water());
        stmt.bindDouble(14, entity.getCarbohydrates());
        stmt.bindDouble(15, entity.getDietary_fiber());
        stmt.bindDouble(16, entity.getVA());
        stmt.bindDouble(17, entity.getCarotene());
        stmt.bindDouble(18, entity.getRetinol());
        stmt.bindDouble(19, entity.getVB1());
        stmt.bindDouble(20, entity.getVB2());
        stmt.bindDouble(21, entity.getNiacin());
        stmt.bindDouble(22, entity.getVC());
        stmt.bindDouble(23, entity.getVE());
        stmt.bindDouble(24, entity.getCholesterol());
        stmt.bindDouble(25, entity.getK());
        stmt.bindDouble(26, entity.getNa());
        stmt.bindDouble(27, entity.getCa());
        stmt.bindDouble(28, entity.getMg());
        stmt.bindDouble(29, entity.getFe());
        stmt.bindDouble(30, entity.getMn());
        stmt.bindDouble(31, entity.getZn());
        stmt.bindDouble(32, entity.getCu());
        stmt.bindDouble(33, entity.getP());
        stmt.bindDouble(34, entity.getSe());
        stmt.bindLong(35, entity.getIs_deleted());
        // Index 36 is the last of the 36 columns and must line up with ordinal 35.
        stmt.bindLong(36, entity.getCreated_time());
    }

    /**
     * Same binding as the DatabaseStatement version, but for a raw Android SQLiteStatement. Any
     * change to one method must be made to the other as well.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyWordFood entity) {
        stmt.clearBindings();
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(1, cid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(3, language);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
        stmt.bindLong(5, entity.getPageIndex());
        stmt.bindLong(6, entity.getCreateTime());
 
        // Same food_id rule as above: a null value leaves the key unbound.
        String food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindString(7, food_id);
        }
        stmt.bindLong(8, entity.getUnit());
        stmt.bindDouble(9, entity.getQuantity());
        stmt.bindDouble(10, entity.getKcal());
        stmt.bindDouble(11, entity.getProtein());
        stmt.bindDouble(12, entity.getFat());
        stmt.bindDouble(13, entity.getCarbon_water());
        stmt.bindDouble(14, entity.getCarbohydrates());
        stmt.bindDouble(15, entity.getDietary_fiber());
        stmt.bindDouble(16, entity.getVA());
        stmt.bindDouble(17, entity.getCarotene());
        stmt.bindDouble(18, entity.getRetinol());
        stmt.bindDouble(19, entity.getVB1());
        stmt.bindDouble(20, entity.getVB2());
        stmt.bindDouble(21, entity.getNiacin());
        stmt.bindDouble(22, entity.getVC());
        stmt.bindDouble(23, entity.getVE());
        stmt.bindDouble(24, entity.getCholesterol());
        stmt.bindDouble(25, entity.getK());
        stmt.bindDouble(26, entity.getNa());
        stmt.bindDouble(27, entity.getCa());
        stmt.bindDouble(28, entity.getMg());
        stmt.bindDouble(29, entity.getFe());
        stmt.bindDouble(30, entity.getMn());
        stmt.bindDouble(31, entity.getZn());
        stmt.bindDouble(32, entity.getCu());
        stmt.bindDouble(33, entity.getP());
        stmt.bindDouble(34, entity.getSe());
        stmt.bindLong(35, entity.getIs_deleted());
        stmt.bindLong(36, entity.getCreated_time());
    }

    /**
     * Reads the primary key straight from the cursor, without building an entity. offset is the
     * index of this table's first column in the cursor row, so offset + 6 reaches FOOD_ID. For
     * example, with offset 0 it reads column 6.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }    

    /** @inheritdoc */
    @Override
    public KeyWordFood readEntity(Cursor cursor, int offset) {
        // Builds a new entity in constructor order, which must match ordinals 0 to 35. Nullable
        // TEXT columns go through an isNull check; the NOT NULL numeric columns are read directly.
        KeyWordFood entity = new KeyWordFood( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // language
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // key
            cursor.getInt(offset + 4), // pageIndex
            cursor.getLong(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // food_id
            cursor.getInt(offset + 7), // unit
            cursor.getDouble(offset + 8), // quantity
            cursor.getDouble(offset + 9), // kcal
            cursor.getDouble(offset + 10), // protein
            cursor.getDouble(offset + 11), // fat
            cursor.getDouble(offset + 12), // carbon_water
            cursor.getDouble(offset + 13), // carbohydrates
            cursor.getDouble(offset + 14), // dietary_fiber
            cursor.getDouble(offset + 15), // VA
            cursor.getDouble(offset + 16), // carotene
            cursor.getDouble(offset + 17), // retinol
            cursor.getDouble(offset + 18), // VB1
            cursor.getDouble(offset + 19), // VB2
            cursor.getDouble(offset + 20), // niacin
            cursor.getDouble(offset + 21), // VC
            cursor.getDouble(offset + 22), // VE
            cursor.getDouble(offset + 23), // cholesterol
            cursor.getDouble(offset + 24), // K
            cursor.getDouble(offset + 25), // Na
            cursor.getDouble(offset + 26), // Ca
            cursor.getDouble(offset + 27), // Mg
            cursor.getDouble(offset + 28), // Fe
            cursor.getDouble(offset + 29), // Mn
            cursor.getDouble(offset + 30), // Zn
            cursor.getDouble(offset + 31), // Cu
            cursor.getDouble(offset + 32), // P
            cursor.getDouble(offset + 33), // Se
            cursor.getInt(offset + 34), // is_deleted
            cursor.getInt(offset + 35) // created_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeyWordFood entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row, using the same offsets
        // as the constructor-based readEntity above. This lets a held object be refreshed in
        // place.
        entity.setCid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLanguage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPageIndex(cursor.getInt(offset + 4));
        // createTime is read with getLong, so the full 64-bit value is kept.
        entity.setCreateTime(cursor.getLong(offset + 5));
        entity.setFood_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnit(cursor.getInt(offset + 7));
        entity.setQuantity(cursor.getDouble(offset + 8));
        entity.setKcal(cursor.getDouble(offset + 9));
        entity.setProtein(cursor.getDouble(offset + 10));
        entity.setFat(cursor.getDouble(offset + 11));
        entity.setCarbon_water(cursor.getDouble(offset + 12));
        entity.setCarbohydrates(cursor.getDouble(offset + 13));
        entity.setDietary_fiber(cursor.getDouble(offset + 14));
        entity.setVA(cursor.getDouble(offset + 15));
        entity.setCarotene(cursor.getDouble(offset + 16));
        entity.setRetinol(cursor.getDouble(offset + 17));
        entity.setVB1(cursor.getDouble(offset + 18));
        entity.setVB2(cursor.getDouble(offset + 19));
        entity.setNiacin(cursor.getDouble(offset + 20));
        entity.setVC(cursor.getDouble(offset + 21));
        entity.setVE(cursor.getDouble(offset + 22));
        entity.setCholesterol(cursor.getDouble(offset + 23));
        entity.setK(cursor.getDouble(offset + 24));
        entity.setNa(cursor.getDouble(offset + 25));
        entity.setCa(cursor.getDouble(offset + 26));
        entity.setMg(cursor.getDouble(offset + 27));
        entity.setFe(cursor.getDouble(offset + 28));
        entity.setMn(cursor.getDouble(offset + 29));
        entity.setZn(cursor.getDouble(offset + 30));
        entity.setCu(cursor.getDouble(offset + 31));
        entity.setP(cursor.getDouble(offset + 32));
        entity.setSe(cursor.getDouble(offset + 33));
        entity.setIs_deleted(cursor.getInt(offset + 34));
        // created_time is read with getInt, matching its int setter.
        entity.setCreated_time(cursor.getInt(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(KeyWordFood entity, long rowId) {
        // The rowId SQLite reports is ignored. The key is the food_id the entity already carries,
        // so inserting never changes the entity's key.
        return entity.getFood_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(KeyWordFood entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getFood_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyWordFood entity) {
        // Dereferences the entity directly, so it expects a non-null argument. It is true only
        // when food_id has been set.
        return entity.getFood_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that KeyWordFood entities may be modified and written
        // back.
        return true;
    }
    
}
