/*
 * Maps User objects to and from rows of the SQLite table USER for greenDAO's AbstractDao. The
 * nested Properties constants give each field its ordinal and column name, and createTable and
 * dropTable manage the schema. bindValues writes an entity into a statement's 1-based parameters,
 * while readEntity and readKey read it back from 0-based cursor columns starting at a caller-given
 * offset. Four sequences must stay in the same order: the CREATE column list, the Property
 * ordinals, the bind indexes (ordinal + 1) and the cursor positions (offset + ordinal). Adding or
 * moving a field means editing every one of them together. The nullable Long _id is the key, and
 * updateKeyAfterInsert copies the generated row id back into the entity.
 */
package com.lansaza.active.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lansaza.active.mvp.model.entity.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Typed as AbstractDao<User, Long>, so the entity class is User and the primary key is the boxed
 * Long returned by getId. A null key therefore means the entity has not been stored yet.
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Must equal the quoted table name written literally in createTable and dropTable, because
     * those methods do not read this constant.
     */
    public static final String TABLENAME = "USER";

    /**
     * Each Property takes the ordinal, the Java type, the entity property name, a primary-key flag
     * and the column name. The ordinal is the column's position in the CREATE statement and in the
     * cursor. Queries can name columns through these constants instead of raw strings.
     */
    public static class Properties {
        /**
         * The only constant whose primary-key flag is true. It maps to the column "_id" rather
         * than "ID", and its type is boxed Long so it can be null before an insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nickname = new Property(1, String.class, "nickname", false, "NICKNAME");
        /**
         * int-typed fields map to INTEGER NOT NULL columns; the nullable String fields are the
         * ones allowed to hold NULL.
         */
        public final static Property Sex = new Property(2, int.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(3, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Photo = new Property(4, String.class, "photo", false, "PHOTO");
        public final static Property Height = new Property(5, int.class, "height", false, "HEIGHT");
        /**
         * Target_weight, RNI and Weight are float, while every field from Kcal onward is double.
         * The cursor side reads the float ones back with getFloat, so they lose precision beyond
         * float range.
         */
        public final static Property Target_weight = new Property(6, float.class, "target_weight", false, "TARGET_WEIGHT");
        public final static Property RNI = new Property(7, float.class, "RNI", false, "RNI");
        public final static Property People_type = new Property(8, int.class, "people_type", false, "PEOPLE_TYPE");
        public final static Property Suid = new Property(9, String.class, "suid", false, "SUID");
        public final static Property Created_at = new Property(10, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(11, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
        public final static Property Uid = new Property(13, String.class, "uid", false, "UID");
        public final static Property Is_deleted = new Property(14, int.class, "is_deleted", false, "IS_DELETED");
        public final static Property Age = new Property(15, int.class, "age", false, "AGE");
        public final static Property Weight = new Property(16, float.class, "weight", false, "WEIGHT");
        public final static Property Weight_unit = new Property(17, int.class, "weight_unit", false, "WEIGHT_UNIT");
        public final static Property Height_unit = new Property(18, int.class, "height_unit", false, "HEIGHT_UNIT");
        /**
         * From here to Se, all 24 nutrient fields are double columns stored as REAL NOT NULL, at
         * ordinals 19 through 42.
         */
        public final static Property Kcal = new Property(19, double.class, "kcal", false, "KCAL");
        public final static Property Protein = new Property(20, double.class, "protein", false, "PROTEIN");
        public final static Property Fat = new Property(21, double.class, "fat", false, "FAT");
        public final static Property Carbohydrates = new Property(22, double.class, "carbohydrates", false, "CARBOHYDRATES");
        public final static Property Dietary_fiber = new Property(23, double.class, "dietary_fiber", false, "DIETARY_FIBER");
        public final static Property VA = new Property(24, double.class, "VA", false, "VA");
        public final static Property Carotene = new Property(25, double.class, "carotene", false, "CAROTENE");
        public final static Property Retinol = new Property(26, double.class, "retinol", false, "RETINOL");
        public final static Property VB1 = new Property(27, double.class, "VB1", false, "VB1");
        public final static Property VB2 = new Property(28, double.class, "VB2", false, "VB2");
        public final static Property Niacin = new Property(29, double.class, "niacin", false, "NIACIN");
        public final static Property VC = new Property(30, double.class, "VC", false, "VC");
        public final static Property VE = new Property(31, double.class, "VE", false, "VE");
        public final static Property Cholesterol = new Property(32, double.class, "cholesterol", false, "CHOLESTEROL");
        public final static Property K = new Property(33, double.class, "K", false, "K");
        /**
         * Column names are the upper-cased property names, so Na is stored in column NA and Mg in
         * MG.
         */
        public final static Property Na = new Property(34, double.class, "Na", false, "NA");
        public final static Property Ca = new Property(35, double.class, "Ca", false, "CA");
        public final static Property Mg = new Property(36, double.class, "Mg", false, "MG");
        public final static Property Fe = new Property(37, double.class, "Fe", false, "FE");
        public final static Property Mn = new Property(38, double.class, "Mn", false, "MN");
        public final static Property Zn = new Property(39, double.class, "Zn", false, "ZN");
        public final static Property Cu = new Property(40, double.class, "Cu", false, "CU");
        public final static Property P = new Property(41, double.class, "P", false, "P");
        public final static Property Se = new Property(42, double.class, "Se", false, "SE");
    }


    /**
     * The DaoConfig supplies the table metadata and statements that the base class uses.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }

    /**
     * This variant also ties the DAO to a DaoSession, which the base class keeps for session-level
     * operations such as identity scoping.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表
     *
     * @param db
     * @param ifNotExists
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "USER", so
        // calling it on an existing database is a no-op instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declares 43 columns in Property ordinal order; the trailing note counts them 1-based.
        // AUTOINCREMENT makes SQLite assign ids that keep increasing and are not reused after
        // deletes. String fields map to nullable TEXT. Primitive fields are NOT NULL, so an insert
        // cannot leave them empty.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NICKNAME\" TEXT," +
                "\"SEX\" INTEGER NOT NULL ," +
                "\"BIRTHDAY\" TEXT," +
                "\"PHOTO\" TEXT," +
                "\"HEIGHT\" INTEGER NOT NULL ," +
                "\"TARGET_WEIGHT\" REAL NOT NULL ," +
                "\"RNI\" REAL NOT NULL ," +
                "\"PEOPLE_TYPE\" INTEGER NOT NULL ," +
                "\"SUID\" TEXT," +
                "\"CREATED_AT\" TEXT," +
                "\"UPDATED_AT\" TEXT," +
                "\"STATUS\" INTEGER NOT NULL ," +
                "\"UID\" TEXT," +
                "\"IS_DELETED\" INTEGER NOT NULL ," +
                "\"AGE\" INTEGER NOT NULL ," +
                "\"WEIGHT\" REAL NOT NULL ," +
                "\"WEIGHT_UNIT\" INTEGER NOT NULL ," +
                "\"HEIGHT_UNIT\" INTEGER NOT NULL ," +
                "\"KCAL\" REAL NOT NULL ," +
                "\"PROTEIN\" REAL NOT NULL ," +
                "\"FAT\" REAL NOT NULL ," +
                "\"CARBOHYDRATES\" REAL NOT NULL ," +
                "\"DIETARY_FIBER\" REAL NOT NULL ," +
                "\"VA\" REAL NOT NULL ," +
                "\"CAROTENE\" REAL NOT NULL ," +
                "\"RETINOL\" REAL NOT NULL ," +
                "\"VB1\" REAL NOT NULL ," +
                "\"VB2\" REAL NOT NULL ," +
                "\"NIACIN\" REAL NOT NULL ," +
                "\"VC\" REAL NOT NULL ," +
                "\"VE\" REAL NOT NULL ," +
                "\"CHOLESTEROL\" REAL NOT NULL ," +
                "\"K\" REAL NOT NULL ," +
                "\"NA\" REAL NOT NULL ," +
                "\"CA\" REAL NOT NULL ," +
                "\"MG\" REAL NOT NULL ," +
                "\"FE\" REAL NOT NULL ," +
                "\"MN\" REAL NOT NULL ," +
                "\"ZN\" REAL NOT NULL ," +
                "\"CU\" REAL NOT NULL ," +
                "\"P\" REAL NOT NULL ," +
                "\"SE\" REAL NOT NULL );"); // 43: Se
    }

    /**
     * 删除表
     *
     * @param db
     * @param ifExists
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * Fills the 43 positional parameters of a prepared insert or update statement from the
     * entity's getters. Parameter n holds the field with ordinal n − 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Prepared statements are reused across entities. Clearing first makes every skipped null
        // String bind as NULL; without it, the previous entity's value would remain in that slot.
        stmt.clearBindings();

        // When id is null, _id is left NULL, so SQLite assigns the next AUTOINCREMENT value. When
        // id is set, the row is written with that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
        // Primitive fields are bound unconditionally because they can never be null, which
        // satisfies the NOT NULL constraints in createTable.
        stmt.bindLong(3, entity.getSex());

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(4, birthday);
        }

        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(5, photo);
        }
        stmt.bindLong(6, entity.getHeight());
        // The float is widened to double for binding; readEntity narrows it back with getFloat.
        stmt.bindDouble(7, entity.getTarget_weight());
        stmt.bindDouble(8, entity.getRNI());
        stmt.bindLong(9, entity.getPeople_type());

        String suid = entity.getSuid();
        if (suid != null) {
            stmt.bindString(10, suid);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(11, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(12, updated_at);
        }
        stmt.bindLong(13, entity.getStatus());

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(14, uid);
        }
        stmt.bindLong(15, entity.getIs_deleted());
        stmt.bindLong(16, entity.getAge());
        // Weight is a float getter bound as a double, while the two unit fields that follow are
        // ints bound as longs.
        stmt.bindDouble(17, entity.getWeight());
        stmt.bindLong(18, entity.getWeight_unit());
        stmt.bindLong(19, entity.getHeight_unit());
        stmt.bindDouble(20, entity.getKcal());
        stmt.bindDouble(21, entity.getProtein());
        stmt.bindDouble(22, entity.getFat());
        stmt.bindDouble(23, entity.getCarbohydrates());
        stmt.bindDouble(24, entity.getDietary_fiber());
        stmt.bindDouble(25, entity.getVA());
        stmt.bindDouble(26, entity.getCarotene());
        stmt.bindDouble(27, entity.getRetinol());
        stmt.bindDouble(28, entity.getVB1());
        stmt.bindDouble(29, entity.getVB2());
        stmt.bindDouble(30, entity.getNiacin());
        stmt.bindDouble(31, entity.getVC());
        stmt.bindDouble(32, entity.getVE());
        stmt.bindDouble(33, entity.getCholesterol());
        stmt.bindDouble(34, entity.getK());
        stmt.bindDouble(35, entity.getNa());
        stmt.bindDouble(36, entity.getCa());
        stmt.bindDouble(37, entity.getMg());
        stmt.bindDouble(38, entity.getFe());
        stmt.bindDouble(39, entity.getMn());
        stmt.bindDouble(40, entity.getZn());
        stmt.bindDouble(41, entity.getCu());
        stmt.bindDouble(42, entity.getP());
        // Parameter 43 is Se, the last column. The statement's parameter count must match the 43
        // columns, or binding this index fails.
        stmt.bindDouble(43, entity.getSe());
    }

    /**
     * Same binding sequence as the DatabaseStatement overload, but for Android's native
     * SQLiteStatement. The two overloads must be kept identical, because each statement type goes
     * through only its own version.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
        stmt.bindLong(3, entity.getSex());

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(4, birthday);
        }

        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(5, photo);
        }
        stmt.bindLong(6, entity.getHeight());
        stmt.bindDouble(7, entity.getTarget_weight());
        stmt.bindDouble(8, entity.getRNI());
        stmt.bindLong(9, entity.getPeople_type());

        String suid = entity.getSuid();
        if (suid != null) {
            stmt.bindString(10, suid);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(11, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(12, updated_at);
        }
        stmt.bindLong(13, entity.getStatus());

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(14, uid);
        }
        stmt.bindLong(15, entity.getIs_deleted());
        stmt.bindLong(16, entity.getAge());
        stmt.bindDouble(17, entity.getWeight());
        stmt.bindLong(18, entity.getWeight_unit());
        stmt.bindLong(19, entity.getHeight_unit());
        stmt.bindDouble(20, entity.getKcal());
        stmt.bindDouble(21, entity.getProtein());
        stmt.bindDouble(22, entity.getFat());
        stmt.bindDouble(23, entity.getCarbohydrates());
        stmt.bindDouble(24, entity.getDietary_fiber());
        stmt.bindDouble(25, entity.getVA());
        stmt.bindDouble(26, entity.getCarotene());
        stmt.bindDouble(27, entity.getRetinol());
        stmt.bindDouble(28, entity.getVB1());
        stmt.bindDouble(29, entity.getVB2());
        stmt.bindDouble(30, entity.getNiacin());
        stmt.bindDouble(31, entity.getVC());
        stmt.bindDouble(32, entity.getVE());
        stmt.bindDouble(33, entity.getCholesterol());
        stmt.bindDouble(34, entity.getK());
        stmt.bindDouble(35, entity.getNa());
        stmt.bindDouble(36, entity.getCa());
        stmt.bindDouble(37, entity.getMg());
        stmt.bindDouble(38, entity.getFe());
        stmt.bindDouble(39, entity.getMn());
        stmt.bindDouble(40, entity.getZn());
        stmt.bindDouble(41, entity.getCu());
        stmt.bindDouble(42, entity.getP());
        stmt.bindDouble(43, entity.getSe());
    }

    /**
     * Reads only the key column. The offset lets the base class locate the USER columns inside a
     * wider cursor, for example one from a join.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where the _id column sits. With offset 0 this reads column 0; with offset
        // 5 the key comes from column 5. A NULL cell returns null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a new User through its all-arguments constructor. The argument order must match
        // that constructor exactly. Column offset + i feeds the field with ordinal i: with offset
        // 3, nickname comes from column 4 and Se from column 45. Only the key and String columns
        // are checked with isNull; primitive columns are read directly, relying on the NOT NULL
        // schema.
        User entity = new User(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickname
                cursor.getInt(offset + 2), // sex
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // birthday
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // photo
                cursor.getInt(offset + 5), // height
                cursor.getFloat(offset + 6), // target_weight
                cursor.getFloat(offset + 7), // RNI
                cursor.getInt(offset + 8), // people_type
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // suid
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // created_at
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // updated_at
                cursor.getInt(offset + 12), // status
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // uid
                cursor.getInt(offset + 14), // is_deleted
                cursor.getInt(offset + 15), // age
                cursor.getFloat(offset + 16), // weight
                cursor.getInt(offset + 17), // weight_unit
                cursor.getInt(offset + 18), // height_unit
                cursor.getDouble(offset + 19), // kcal
                cursor.getDouble(offset + 20), // protein
                cursor.getDouble(offset + 21), // fat
                cursor.getDouble(offset + 22), // carbohydrates
                cursor.getDouble(offset + 23), // dietary_fiber
                cursor.getDouble(offset + 24), // VA
                cursor.getDouble(offset + 25), // carotene
                cursor.getDouble(offset + 26), // retinol
                cursor.getDouble(offset + 27), // VB1
                cursor.getDouble(offset + 28), // VB2
                cursor.getDouble(offset + 29), // niacin
                cursor.getDouble(offset + 30), // VC
                cursor.getDouble(offset + 31), // VE
                cursor.getDouble(offset + 32), // cholesterol
                cursor.getDouble(offset + 33), // K
                cursor.getDouble(offset + 34), // Na
                cursor.getDouble(offset + 35), // Ca
                cursor.getDouble(offset + 36), // Mg
                cursor.getDouble(offset + 37), // Fe
                cursor.getDouble(offset + 38), // Mn
                cursor.getDouble(offset + 39), // Zn
                cursor.getDouble(offset + 40), // Cu
                cursor.getDouble(offset + 41), // P
                cursor.getDouble(offset + 42) // Se
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing instance from the same column positions as the
        // constructing overload, so an already-held object can be refreshed in place. Any
        // reordering must be mirrored in both overloads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSex(cursor.getInt(offset + 2));
        entity.setBirthday(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhoto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeight(cursor.getInt(offset + 5));
        entity.setTarget_weight(cursor.getFloat(offset + 6));
        entity.setRNI(cursor.getFloat(offset + 7));
        entity.setPeople_type(cursor.getInt(offset + 8));
        entity.setSuid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreated_at(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdated_at(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setUid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIs_deleted(cursor.getInt(offset + 14));
        entity.setAge(cursor.getInt(offset + 15));
        entity.setWeight(cursor.getFloat(offset + 16));
        entity.setWeight_unit(cursor.getInt(offset + 17));
        entity.setHeight_unit(cursor.getInt(offset + 18));
        // The double columns start here at offset + 19 and run without a gap to Se at offset + 42.
        entity.setKcal(cursor.getDouble(offset + 19));
        entity.setProtein(cursor.getDouble(offset + 20));
        entity.setFat(cursor.getDouble(offset + 21));
        entity.setCarbohydrates(cursor.getDouble(offset + 22));
        entity.setDietary_fiber(cursor.getDouble(offset + 23));
        entity.setVA(cursor.getDouble(offset + 24));
        entity.setCarotene(cursor.getDouble(offset + 25));
        entity.setRetinol(cursor.getDouble(offset + 26));
        entity.setVB1(cursor.getDouble(offset + 27));
        entity.setVB2(cursor.getDouble(offset + 28));
        entity.setNiacin(cursor.getDouble(offset + 29));
        entity.setVC(cursor.getDouble(offset + 30));
        entity.setVE(cursor.getDouble(offset + 31));
        entity.setCholesterol(cursor.getDouble(offset + 32));
        entity.setK(cursor.getDouble(offset + 33));
        entity.setNa(cursor.getDouble(offset + 34));
        entity.setCa(cursor.getDouble(offset + 35));
        entity.setMg(cursor.getDouble(offset + 36));
        entity.setFe(cursor.getDouble(offset + 37));
        entity.setMn(cursor.getDouble(offset + 38));
        entity.setZn(cursor.getDouble(offset + 39));
        entity.setCu(cursor.getDouble(offset + 40));
        entity.setP(cursor.getDouble(offset + 41));
        entity.setSe(cursor.getDouble(offset + 42));
    }

    /**
     * Called after a successful insert with SQLite's row id. Because _id is declared INTEGER
     * PRIMARY KEY, that row id is the _id value itself.
     */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Writing the id back means a later update or delete of the same object targets the row
        // just created.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // True once the entity carries an id, whether the caller set it or updateKeyAfterInsert
        // stored it after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that User has setters, so existing instances can be refilled in
        // place, as the second readEntity overload does.
        return true;
    }

}
