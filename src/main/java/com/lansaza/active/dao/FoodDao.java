/*
 * Maps Food objects to rows of the SQLite table "Food" and back, as a greenDAO data access class.
 * The Properties ordinals, the column order in createTable, the 1-based bind positions in both
 * bindValues overloads and the cursor offsets in both readEntity methods all follow one column
 * order. A column that is added or moved must therefore change in all of them together. Writes go
 * through bindValues, reads go through readKey and readEntity, and after an insert
 * updateKeyAfterInsert copies the new row id back into the entity's keyId.
 */
package com.lansaza.active.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lansaza.active.mvp.model.entity.Food;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "Food".
*/
public class FoodDao extends AbstractDao<Food, Long> {

    /**
     * Table name for this DAO; createTable and dropTable repeat it as a quoted literal, so
     * renaming the table means changing those strings as well.
     */
    public static final String TABLENAME = "Food";

    /**
     * Properties of entity Food.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make keyId the entity key, mapped to the "_id" column
         * that readKey reads at offset + 0. Each ordinal equals the column's index in a row, and
         * its bind position is the ordinal plus one, so Kcal with ordinal 7 is bound at position 8
         * and read at offset + 7.
         */
        public final static Property KeyId = new Property(0, Long.class, "keyId", true, "_id");
        public final static Property Food_id = new Property(1, String.class, "food_id", false, "FOOD_ID");
        public final static Property Cid = new Property(2, String.class, "cid", false, "CID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Language = new Property(4, String.class, "language", false, "LANGUAGE");
        /**
         * From unit onward every property has a primitive type, matching the NOT NULL columns in
         * createTable, so these fields cannot hold null and are bound on every write.
         */
        public final static Property Unit = new Property(5, int.class, "unit", false, "UNIT");
        public final static Property Quantity = new Property(6, double.class, "quantity", false, "QUANTITY");
        public final static Property Kcal = new Property(7, double.class, "kcal", false, "KCAL");
        public final static Property Protein = new Property(8, double.class, "protein", false, "PROTEIN");
        public final static Property Fat = new Property(9, double.class, "fat", false, "FAT");
        public final static Property Carbon_water = new Property(10, double.class, "carbon_water", false, "CARBON_WATER");
        public final static Property Carbohydrates = new Property(11, double.class, "carbohydrates", false, "CARBOHYDRATES");
        public final static Property Dietary_fiber = new Property(12, double.class, "dietary_fiber", false, "DIETARY_FIBER");
        public final static Property VA = new Property(13, double.class, "VA", false, "VA");
        public final static Property Carotene = new Property(14, double.class, "carotene", false, "CAROTENE");
        public final static Property Retinol = new Property(15, double.class, "retinol", false, "RETINOL");
        public final static Property VB1 = new Property(16, double.class, "VB1", false, "VB1");
        public final static Property VB2 = new Property(17, double.class, "VB2", false, "VB2");
        public final static Property Niacin = new Property(18, double.class, "niacin", false, "NIACIN");
        public final static Property VC = new Property(19, double.class, "VC", false, "VC");
        public final static Property VE = new Property(20, double.class, "VE", false, "VE");
        public final static Property Cholesterol = new Property(21, double.class, "cholesterol", false, "CHOLESTEROL");
        public final static Property K = new Property(22, double.class, "K", false, "K");
        public final static Property Na = new Property(23, double.class, "Na", false, "NA");
        public final static Property Ca = new Property(24, double.class, "Ca", false, "CA");
        public final static Property Mg = new Property(25, double.class, "Mg", false, "MG");
        public final static Property Fe = new Property(26, double.class, "Fe", false, "FE");
        public final static Property Mn = new Property(27, double.class, "Mn", false, "MN");
        public final static Property Zn = new Property(28, double.class, "Zn", false, "ZN");
        public final static Property Cu = new Property(29, double.class, "Cu", false, "CU");
        public final static Property P = new Property(30, double.class, "P", false, "P");
        public final static Property Se = new Property(31, double.class, "Se", false, "SE");
        /**
         * is_deleted and created_time are int fields kept in INTEGER NOT NULL columns and read
         * back with getInt.
         */
        public final static Property Is_deleted = new Property(32, int.class, "is_deleted", false, "IS_DELETED");
        public final static Property Created_time = new Property(33, int.class, "created_time", false, "CREATED_TIME");
    }


    /**
     * Passes only the configuration to the greenDAO base class; the two-argument constructor below
     * also hands over the DaoSession.
     */
    public FoodDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Gives the greenDAO base class the session along with the configuration.
     */
    public FoodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "Food" (...), so
        // running it on an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a new id when an insert
        // leaves it NULL; the four text columns allow NULL while every numeric column is NOT NULL,
        // mirroring the nullable and primitive fields of Food.
        db.execSQL("CREATE TABLE " + constraint + "\"Food\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: keyId
                "\"FOOD_ID\" TEXT," + // 1: food_id
                "\"CID\" TEXT," + // 2: cid
                "\"NAME\" TEXT," + // 3: name
                "\"LANGUAGE\" TEXT," + // 4: language
                "\"UNIT\" INTEGER NOT NULL ," + // 5: unit
                "\"QUANTITY\" REAL NOT NULL ," + // 6: quantity
                "\"KCAL\" REAL NOT NULL ," + // 7: kcal
                "\"PROTEIN\" REAL NOT NULL ," + // 8: protein
                "\"FAT\" REAL NOT NULL ," + // 9: fat
                "\"CARBON_WATER\" REAL NOT NULL ," + // 10: carbon_water
                "\"CARBOHYDRATES\" REAL NOT NULL ," + // 11: carbohydrates
                "\"DIETARY_FIBER\" REAL NOT NULL ," + // 12: dietary_fiber
                "\"VA\" REAL NOT NULL ," + // 13: VA
                "\"CAROTENE\" REAL NOT NULL ," + // 14: carotene
                "\"RETINOL\" REAL NOT NULL ," + // 15: retinol
                "\"VB1\" REAL NOT NULL ," + // 16: VB1
                "\"VB2\" REAL NOT NULL ," + // 17: VB2
                "\"NIACIN\" REAL NOT NULL ," + // 18: niacin
                "\"VC\" REAL NOT NULL ," + // 19: VC
                "\"VE\" REAL NOT NULL ," + // 20: VE
                "\"CHOLESTEROL\" REAL NOT NULL ," + // 21: cholesterol
                "\"K\" REAL NOT NULL ," + // 22: K
                "\"NA\" REAL NOT NULL ," + // 23: Na
                "\"CA\" REAL NOT NULL ," + // 24: Ca
                "\"MG\" REAL NOT NULL ," + // 25: Mg
                "\"FE\" REAL NOT NULL ," + // 26: Fe
                "\"MN\" REAL NOT NULL ," + // 27: Mn
                "\"ZN\" REAL NOT NULL ," + // 28: Zn
                "\"CU\" REAL NOT NULL ," + // 29: Cu
                "\"P\" REAL NOT NULL ," + // 30: P
                "\"SE\" REAL NOT NULL ," + // 31: Se
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 32: is_deleted
                "\"CREATED_TIME\" INTEGER NOT NULL );"); // 33: created_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the result is DROP TABLE "Food", which fails when the table is
        // absent; with true it becomes DROP TABLE IF EXISTS "Food".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Food\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity through greenDAO's
     * DatabaseStatement wrapper; the SQLiteStatement overload below must bind exactly the same
     * positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Food entity) {
        // Clearing first resets every parameter to NULL, so a reused statement never keeps a value
        // from the previous entity when a nullable field is skipped below.
        stmt.clearBindings();
 
        // A null keyId is left unbound, so _id is inserted as NULL and SQLite generates the id; a
        // non-null keyId is written as given.
        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(1, keyId);
        }
 
        // Null strings are skipped rather than bound, which after clearBindings stores SQL NULL;
        // for example a Food whose name is null gets NULL in NAME at position 4.
        String food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindString(2, food_id);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(5, language);
        }
        // Primitive fields need no null check; each goes to the position equal to its Properties
        // ordinal plus one, e.g. unit (ordinal 5) to 6 and created_time (ordinal 33) to 34.
        stmt.bindLong(6, entity.getUnit());
        stmt.bindDouble(7, entity.getQuantity());
        stmt.bindDouble(8, entity.getKcal());
        stmt.bindDouble(9, entity.getProtein());
        stmt.bindDouble(10, entity.getFat());
        stmt.bindDouble(11, entity.getCarbon_water());
        stmt.bindDouble(12, entity.getCarbohydrates());
        stmt.bindDouble(13, entity.getDietary_fiber());
        stmt.bindDouble(14, entity.getVA());
        stmt.bindDouble(15, entity.getCarotene());
        stmt.bindDouble(16, entity.getRetinol());
        stmt.bindDouble(17, entity.getVB1());
        stmt.bindDouble(18, entity.getVB2());
        stmt.bindDouble(19, entity.getNiacin());
        stmt.bindDouble(20, entity.getVC());
        stmt.bindDouble(21, entity.getVE());
        stmt.bindDouble(22, entity.getCholesterol());
        stmt.bindDouble(23, entity.getK());
        stmt.bindDouble(24, entity.getNa());
        stmt.bindDouble(25, entity.getCa());
        stmt.bindDouble(26, entity.getMg());
        stmt.bindDouble(27, entity.getFe());
        stmt.bindDouble(28, entity.getMn());
        stmt.bindDouble(29, entity.getZn());
        stmt.bindDouble(30, entity.getCu());
        stmt.bindDouble(31, entity.getP());
        stmt.bindDouble(32, entity.getSe());
        stmt.bindLong(33, entity.getIs_deleted());
        stmt.bindLong(34, entity.getCreated_time());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload but on Android's SQLiteStatement
     * directly; the two must change together or the two write paths would fill different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Food entity) {
        // Reset before binding for the same reason as above: skipped nullable fields must end up
        // NULL and must not keep old values.
        stmt.clearBindings();
 
        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(1, keyId);
        }
 
        String food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindString(2, food_id);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(5, language);
        }
        stmt.bindLong(6, entity.getUnit());
        stmt.bindDouble(7, entity.getQuantity());
        stmt.bindDouble(8, entity.getKcal());
        stmt.bindDouble(9, entity.getProtein());
        stmt.bindDouble(10, entity.getFat());
        stmt.bindDouble(11, entity.getCarbon_water());
        stmt.bindDouble(12, entity.getCarbohydrates());
        stmt.bindDouble(13, entity.getDietary_fiber());
        stmt.bindDouble(14, entity.getVA());
        stmt.bindDouble(15, entity.getCarotene());
        stmt.bindDouble(16, entity.getRetinol());
        stmt.bindDouble(17, entity.getVB1());
        stmt.bindDouble(18, entity.getVB2());
        stmt.bindDouble(19, entity.getNiacin());
        stmt.bindDouble(20, entity.getVC());
        stmt.bindDouble(21, entity.getVE());
        stmt.bindDouble(22, entity.getCholesterol());
        stmt.bindDouble(23, entity.getK());
        stmt.bindDouble(24, entity.getNa());
        stmt.bindDouble(25, entity.getCa());
        stmt.bindDouble(26, entity.getMg());
        stmt.bindDouble(27, entity.getFe());
        stmt.bindDouble(28, entity.getMn());
        stmt.bindDouble(29, entity.getZn());
        stmt.bindDouble(30, entity.getCu());
        stmt.bindDouble(31, entity.getP());
        stmt.bindDouble(32, entity.getSe());
        stmt.bindLong(33, entity.getIs_deleted());
        stmt.bindLong(34, entity.getCreated_time());
    }

    /**
     * Reads only the key column at offset + 0 and turns SQL NULL into a null Long, without
     * building the whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Food readEntity(Cursor cursor, int offset) {
        // Builds a new Food from 34 consecutive columns starting at offset, so the entity's
        // columns can sit after other columns in a wider result row; with offset 5, keyId comes
        // from column 5 and kcal from column 12. The key and text columns are checked with isNull
        // so SQL NULL becomes null, while primitive columns are read directly.
        Food entity = new Food( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // keyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // food_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // language
            cursor.getInt(offset + 5), // unit
            cursor.getDouble(offset + 6), // quantity
            cursor.getDouble(offset + 7), // kcal
            cursor.getDouble(offset + 8), // protein
            cursor.getDouble(offset + 9), // fat
            cursor.getDouble(offset + 10), // carbon_water
            cursor.getDouble(offset + 11), // carbohydrates
            cursor.getDouble(offset + 12), // dietary_fiber
            cursor.getDouble(offset + 13), // VA
            cursor.getDouble(offset + 14), // carotene
            cursor.getDouble(offset + 15), // retinol
            cursor.getDouble(offset + 16), // VB1
            cursor.getDouble(offset + 17), // VB2
            cursor.getDouble(offset + 18), // niacin
            cursor.getDouble(offset + 19), // VC
            cursor.getDouble(offset + 20), // VE
            cursor.getDouble(offset + 21), // cholesterol
            cursor.getDouble(offset + 22), // K
            cursor.getDouble(offset + 23), // Na
            cursor.getDouble(offset + 24), // Ca
            cursor.getDouble(offset + 25), // Mg
            cursor.getDouble(offset + 26), // Fe
            cursor.getDouble(offset + 27), // Mn
            cursor.getDouble(offset + 28), // Zn
            cursor.getDouble(offset + 29), // Cu
            cursor.getDouble(offset + 30), // P
            cursor.getDouble(offset + 31), // Se
            cursor.getInt(offset + 32), // is_deleted
            cursor.getInt(offset + 33) // created_time
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing Food from the cursor, using the same column layout as
     * the constructor-based readEntity, and reuses the object instead of creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, Food entity, int offset) {
        entity.setKeyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFood_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLanguage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnit(cursor.getInt(offset + 5));
        entity.setQuantity(cursor.getDouble(offset + 6));
        entity.setKcal(cursor.getDouble(offset + 7));
        entity.setProtein(cursor.getDouble(offset + 8));
        entity.setFat(cursor.getDouble(offset + 9));
        entity.setCarbon_water(cursor.getDouble(offset + 10));
        entity.setCarbohydrates(cursor.getDouble(offset + 11));
        entity.setDietary_fiber(cursor.getDouble(offset + 12));
        entity.setVA(cursor.getDouble(offset + 13));
        entity.setCarotene(cursor.getDouble(offset + 14));
        entity.setRetinol(cursor.getDouble(offset + 15));
        entity.setVB1(cursor.getDouble(offset + 16));
        entity.setVB2(cursor.getDouble(offset + 17));
        entity.setNiacin(cursor.getDouble(offset + 18));
        entity.setVC(cursor.getDouble(offset + 19));
        entity.setVE(cursor.getDouble(offset + 20));
        entity.setCholesterol(cursor.getDouble(offset + 21));
        entity.setK(cursor.getDouble(offset + 22));
        entity.setNa(cursor.getDouble(offset + 23));
        entity.setCa(cursor.getDouble(offset + 24));
        entity.setMg(cursor.getDouble(offset + 25));
        entity.setFe(cursor.getDouble(offset + 26));
        entity.setMn(cursor.getDouble(offset + 27));
        entity.setZn(cursor.getDouble(offset + 28));
        entity.setCu(cursor.getDouble(offset + 29));
        entity.setP(cursor.getDouble(offset + 30));
        entity.setSe(cursor.getDouble(offset + 31));
        entity.setIs_deleted(cursor.getInt(offset + 32));
        entity.setCreated_time(cursor.getInt(offset + 33));
     }
    
    /**
     * Called after an insert with the row id SQLite returned; storing it in keyId lets the entity
     * hold its new _id, so a later update or delete can find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Food entity, long rowId) {
        entity.setKeyId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity, and otherwise the entity's keyId, which is null until it is
     * set or filled in after an insert.
     */
    @Override
    public Long getKey(Food entity) {
        if(entity != null) {
            return entity.getKeyId();
        } else {
            return null;
        }
    }

    /**
     * True only when keyId is set; the entity must not be null, since its getter is called
     * directly.
     */
    @Override
    public boolean hasKey(Food entity) {
        return entity.getKeyId() != null;
    }

    /**
     * Returning true tells greenDAO that Food rows may be updated through this DAO.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
