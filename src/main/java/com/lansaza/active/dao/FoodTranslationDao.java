/*
 * Maps FoodTranslation objects, made of four nullable text fields, to rows of the
 * "food_translation" table through greenDAO. It binds them at positions 1 to 4 and reads them at
 * offset + 0 to offset + 3. The key type is Void: readKey, getKey and updateKeyAfterInsert all
 * return null and hasKey returns false, so no entity is ever tied to a row by key.
 */
package com.lansaza.active.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lansaza.active.mvp.model.entity.FoodTranslation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "food_translation".
*/
public class FoodTranslationDao extends AbstractDao<FoodTranslation, Void> {

    public static final String TABLENAME = "food_translation";

    /**
     * Properties of entity FoodTranslation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column index in a row and one less than the bind position; no
         * property is flagged as primary key.
         */
        public final static Property Cid = new Property(0, String.class, "cid", false, "CID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Food_id = new Property(2, String.class, "food_id", false, "FOOD_ID");
        public final static Property Language = new Property(3, String.class, "language", false, "LANGUAGE");
    }


    public FoodTranslationDao(DaoConfig config) {
        super(config);
    }
    
    public FoodTranslationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds the four strings in property order and leaves null fields unbound, so they are stored
     * as NULL after clearBindings; the SQLiteStatement overload below must stay in step with it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FoodTranslation entity) {
        stmt.clearBindings();
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(1, cid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindString(3, food_id);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(4, language);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FoodTranslation entity) {
        stmt.clearBindings();
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(1, cid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindString(3, food_id);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(4, language);
        }
    }

    /**
     * Always null, because the table has no key column to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public FoodTranslation readEntity(Cursor cursor, int offset) {
        // Creates a FoodTranslation from four text columns starting at offset, turning SQL NULL
        // into null for each field.
        FoodTranslation entity = new FoodTranslation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // food_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // language
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FoodTranslation entity, int offset) {
        entity.setCid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFood_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLanguage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * The row id returned by the insert is dropped, and nothing is written back into the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(FoodTranslation entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null, whatever entity is passed.
     */
    @Override
    public Void getKey(FoodTranslation entity) {
        return null;
    }

    /**
     * Always false, so greenDAO treats every FoodTranslation as having no key.
     */
    @Override
    public boolean hasKey(FoodTranslation entity) {
        return false;
    }

    /**
     * Returns true, which marks this entity as updateable for greenDAO.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
