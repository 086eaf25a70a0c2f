/*
 * Maps ICLocalFood objects to rows of the local_food SQLite table through greenDAO, whose base
 * AbstractDao drives these callbacks. On writes, bindValues copies each entity getter into a
 * 1-based statement parameter in column order. On reads, readEntity takes the same columns back
 * from a cursor, starting at a caller-given offset, either into a new entity or into an existing
 * one. The Properties ordinals, the bind indexes (ordinal plus one) and the cursor positions
 * (offset plus ordinal) must all line up, so adding or reordering a column means changing all four
 * places together. The entity has no primary key: the key type is Void, the key methods return
 * null, and hasKey returns false.
 */
package com.lansaza.active.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lansaza.active.mvp.model.entity.ICLocalFood;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument is the key type; Void means no entity ever carries a key value, which
 * is why every key callback below returns null or false.
 */
public class ICLocalFoodDao extends AbstractDao<ICLocalFood, Void> {

    /**
     * Name of the SQLite table whose 33 columns the Properties below describe.
     */
    public static final String TABLENAME = "local_food";

    /**
     * Properties of entity ICLocalFood.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name. The flag is false on all 33, and each column name is the property name upper-cased
         * (Na gives NA). The ordinal is the entity's cursor position relative to the offset, and
         * one less than its bind index; for example, Kcal has ordinal 6, is read at offset + 6 and
         * is bound at index 7.
         */
        public final static Property Food_id = new Property(0, String.class, "food_id", false, "FOOD_ID");
        public final static Property Cid = new Property(1, String.class, "cid", false, "CID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Language = new Property(3, String.class, "language", false, "LANGUAGE");
        /**
         * Declared as int, so it is written with bindLong (widened to long) and read back with
         * getInt.
         */
        public final static Property Unit = new Property(4, int.class, "unit", false, "UNIT");
        public final static Property Quantity = new Property(5, double.class, "quantity", false, "QUANTITY");
        public final static Property Kcal = new Property(6, double.class, "kcal", false, "KCAL");
        public final static Property Protein = new Property(7, double.class, "protein", false, "PROTEIN");
        public final static Property Fat = new Property(8, double.class, "fat", false, "FAT");
        public final static Property Carbon_water = new Property(9, double.class, "carbon_water", false, "CARBON_WATER");
        public final static Property Carbohydrates = new Property(10, double.class, "carbohydrates", false, "CARBOHYDRATES");
        public final static Property Dietary_fiber = new Property(11, double.class, "dietary_fiber", false, "DIETARY_FIBER");
        /**
         * Property names here keep their mixed case while the column name is upper case; queries
         * built from the QueryBuilder use the column name from the last argument.
         */
        public final static Property VA = new Property(12, double.class, "VA", false, "VA");
        public final static Property Carotene = new Property(13, double.class, "carotene", false, "CAROTENE");
        public final static Property Retinol = new Property(14, double.class, "retinol", false, "RETINOL");
        public final static Property VB1 = new Property(15, double.class, "VB1", false, "VB1");
        public final static Property VB2 = new Property(16, double.class, "VB2", false, "VB2");
        public final static Property Niacin = new Property(17, double.class, "niacin", false, "NIACIN");
        public final static Property VC = new Property(18, double.class, "VC", false, "VC");
        public final static Property VE = new Property(19, double.class, "VE", false, "VE");
        public final static Property Cholesterol = new Property(20, double.class, "cholesterol", false, "CHOLESTEROL");
        public final static Property K = new Property(21, double.class, "K", false, "K");
        public final static Property Na = new Property(22, double.class, "Na", false, "NA");
        public final static Property Ca = new Property(23, double.class, "Ca", false, "CA");
        public final static Property Mg = new Property(24, double.class, "Mg", false, "MG");
        public final static Property Fe = new Property(25, double.class, "Fe", false, "FE");
        public final static Property Mn = new Property(26, double.class, "Mn", false, "MN");
        public final static Property Zn = new Property(27, double.class, "Zn", false, "ZN");
        public final static Property Cu = new Property(28, double.class, "Cu", false, "CU");
        public final static Property P = new Property(29, double.class, "P", false, "P");
        public final static Property Se = new Property(30, double.class, "Se", false, "SE");
        /**
         * Both trailing columns are int properties, written through bindLong and read back with
         * getInt, like unit.
         */
        public final static Property Is_deleted = new Property(31, int.class, "is_deleted", false, "IS_DELETED");
        public final static Property Created_time = new Property(32, int.class, "created_time", false, "CREATED_TIME");
    }

    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to the base class.
     */
    public ICLocalFoodDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-aware variant; it hands the DaoSession to AbstractDao along with the config.
     */
    public ICLocalFoodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds one entity for an insert or update through greenDAO's DatabaseStatement wrapper. Bind
     * indexes run 1 to 33, each equal to the Properties ordinal plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ICLocalFood entity) {
        // Clearing first matters because statements are reused: a null string below is skipped,
        // not bound, so without the clear that slot would keep the previous entity's value instead
        // of being NULL.
        stmt.clearBindings();
 
        // Only the four String columns can be null; a null getter result leaves the parameter
        // unbound, so the row stores NULL.
        String food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindString(1, food_id);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(2, cid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(4, language);
        }
        // From here every value is a primitive and is always bound, so a row never gets NULL in
        // these columns through this method; for example, unit (ordinal 4) goes to index 5 and
        // created_time (ordinal 32) to index 33.
        stmt.bindLong(5, entity.getUnit());
        stmt.bindDouble(6, entity.getQuantity());
        stmt.bindDouble(7, entity.getKcal());
        stmt.bindDouble(8, entity.getProtein());
        stmt.bindDouble(9, entity.getFat());
        stmt.bindDouble(10, entity.getCarbon_water());
        stmt.bindDouble(11, entity.getCarbohydrates());
        stmt.bindDouble(12, entity.getDietary_fiber());
        stmt.bindDouble(13, entity.getVA());
        stmt.bindDouble(14, entity.getCarotene());
        stmt.bindDouble(15, entity.getRetinol());
        stmt.bindDouble(16, entity.getVB1());
        stmt.bindDouble(17, entity.getVB2());
        stmt.bindDouble(18, entity.getNiacin());
        stmt.bindDouble(19, entity.getVC());
        stmt.bindDouble(20, entity.getVE());
        stmt.bindDouble(21, entity.getCholesterol());
        stmt.bindDouble(22, entity.getK());
        stmt.bindDouble(23, entity.getNa());
        stmt.bindDouble(24, entity.getCa());
        stmt.bindDouble(25, entity.getMg());
        stmt.bindDouble(26, entity.getFe());
        stmt.bindDouble(27, entity.getMn());
        stmt.bindDouble(28, entity.getZn());
        stmt.bindDouble(29, entity.getCu());
        stmt.bindDouble(30, entity.getP());
        stmt.bindDouble(31, entity.getSe());
        stmt.bindLong(32, entity.getIs_deleted());
        stmt.bindLong(33, entity.getCreated_time());
    }

    /**
     * Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement directly;
     * the two bodies must stay identical, or rows would differ depending on which statement type
     * the base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ICLocalFood entity) {
        stmt.clearBindings();
 
        String food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindString(1, food_id);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(2, cid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(4, language);
        }
        stmt.bindLong(5, entity.getUnit());
        stmt.bindDouble(6, entity.getQuantity());
        stmt.bindDouble(7, entity.getKcal());
        stmt.bindDouble(8, entity.getProtein());
        stmt.bindDouble(9, entity.getFat());
        stmt.bindDouble(10, entity.getCarbon_water());
        stmt.bindDouble(11, entity.getCarbohydrates());
        stmt.bindDouble(12, entity.getDietary_fiber());
        stmt.bindDouble(13, entity.getVA());
        stmt.bindDouble(14, entity.getCarotene());
        stmt.bindDouble(15, entity.getRetinol());
        stmt.bindDouble(16, entity.getVB1());
        stmt.bindDouble(17, entity.getVB2());
        stmt.bindDouble(18, entity.getNiacin());
        stmt.bindDouble(19, entity.getVC());
        stmt.bindDouble(20, entity.getVE());
        stmt.bindDouble(21, entity.getCholesterol());
        stmt.bindDouble(22, entity.getK());
        stmt.bindDouble(23, entity.getNa());
        stmt.bindDouble(24, entity.getCa());
        stmt.bindDouble(25, entity.getMg());
        stmt.bindDouble(26, entity.getFe());
        stmt.bindDouble(27, entity.getMn());
        stmt.bindDouble(28, entity.getZn());
        stmt.bindDouble(29, entity.getCu());
        stmt.bindDouble(30, entity.getP());
        stmt.bindDouble(31, entity.getSe());
        stmt.bindLong(32, entity.getIs_deleted());
        stmt.bindLong(33, entity.getCreated_time());
    }

    /**
     * Nothing is read from the cursor because there is no key column.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ICLocalFood readEntity(Cursor cursor, int offset) {
        // Reads the 33 columns in Properties order, starting at offset, and passes them
        // positionally to the ICLocalFood constructor. With offset 0, food_id comes from column 0
        // and created_time from column 32; with offset 5, they come from columns 5 and 37. Only
        // the text columns are checked with isNull and mapped to null; numeric columns are read
        // with getInt and getDouble without a null check.
        ICLocalFood entity = new ICLocalFood(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // food_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // language
            cursor.getInt(offset + 4), // unit
            cursor.getDouble(offset + 5), // quantity
            cursor.getDouble(offset + 6), // kcal
            cursor.getDouble(offset + 7), // protein
            cursor.getDouble(offset + 8), // fat
            cursor.getDouble(offset + 9), // carbon_water
            cursor.getDouble(offset + 10), // carbohydrates
            cursor.getDouble(offset + 11), // dietary_fiber
            cursor.getDouble(offset + 12), // VA
            cursor.getDouble(offset + 13), // carotene
            cursor.getDouble(offset + 14), // retinol
            cursor.getDouble(offset + 15), // VB1
            cursor.getDouble(offset + 16), // VB2
            cursor.getDouble(offset + 17), // niacin
            cursor.getDouble(offset + 18), // VC
            cursor.getDouble(offset + 19), // VE
            cursor.getDouble(offset + 20), // cholesterol
            cursor.getDouble(offset + 21), // K
            cursor.getDouble(offset + 22), // Na
            cursor.getDouble(offset + 23), // Ca
            cursor.getDouble(offset + 24), // Mg
            cursor.getDouble(offset + 25), // Fe
            cursor.getDouble(offset + 26), // Mn
            cursor.getDouble(offset + 27), // Zn
            cursor.getDouble(offset + 28), // Cu
            cursor.getDouble(offset + 29), // P
            cursor.getDouble(offset + 30), // Se
            cursor.getInt(offset + 31), // is_deleted
            cursor.getInt(offset + 32) // created_time
        );
        // The new entity is returned as is; no key is attached to it, since readKey yields null.
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ICLocalFood entity, int offset) {
        // Refreshes an existing entity in place through its setters, using the same offsets and
        // null rules as the constructor path, so both read paths give the same field values for
        // the same row.
        entity.setFood_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLanguage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnit(cursor.getInt(offset + 4));
        entity.setQuantity(cursor.getDouble(offset + 5));
        entity.setKcal(cursor.getDouble(offset + 6));
        entity.setProtein(cursor.getDouble(offset + 7));
        entity.setFat(cursor.getDouble(offset + 8));
        entity.setCarbon_water(cursor.getDouble(offset + 9));
        entity.setCarbohydrates(cursor.getDouble(offset + 10));
        entity.setDietary_fiber(cursor.getDouble(offset + 11));
        entity.setVA(cursor.getDouble(offset + 12));
        entity.setCarotene(cursor.getDouble(offset + 13));
        entity.setRetinol(cursor.getDouble(offset + 14));
        entity.setVB1(cursor.getDouble(offset + 15));
        entity.setVB2(cursor.getDouble(offset + 16));
        entity.setNiacin(cursor.getDouble(offset + 17));
        entity.setVC(cursor.getDouble(offset + 18));
        entity.setVE(cursor.getDouble(offset + 19));
        entity.setCholesterol(cursor.getDouble(offset + 20));
        entity.setK(cursor.getDouble(offset + 21));
        entity.setNa(cursor.getDouble(offset + 22));
        entity.setCa(cursor.getDouble(offset + 23));
        entity.setMg(cursor.getDouble(offset + 24));
        entity.setFe(cursor.getDouble(offset + 25));
        entity.setMn(cursor.getDouble(offset + 26));
        entity.setZn(cursor.getDouble(offset + 27));
        entity.setCu(cursor.getDouble(offset + 28));
        entity.setP(cursor.getDouble(offset + 29));
        entity.setSe(cursor.getDouble(offset + 30));
        entity.setIs_deleted(cursor.getInt(offset + 31));
        entity.setCreated_time(cursor.getInt(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ICLocalFood entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ICLocalFood entity) {
        // With no key column, an entity's key is always null, whatever its field values.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class it may run update statements for this entity type.
        return true;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ICLocalFood entity) {
        // Always false, so the base class treats every ICLocalFood as having no key, whatever its
        // contents.
        return false;
    }    
}
