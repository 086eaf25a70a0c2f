/*
 * Holds one user's profile and nutrient targets, both as a greenDAO row of table USER and as a
 * Parcelable that can pass between Android components. The Parcel constructor must read the fields
 * in exactly the order writeToParcel writes them. CREATOR is what Android calls to rebuild the
 * object from a Parcel. reSet clears the RNI and the 24 nutrient fields in memory, while the
 * profile, ids and units stay as they are.
 */
package com.lansaza.active.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A (sub) user of the account (dao.UserDao): profile, RNI and the custom nutrient targets
 * (kcal to Se; 0 means the recommended value is used). Parcelable for the "user" extra.
 */
@Entity(nameInDb = "USER")
public class User implements Parcelable {
    /**
     * A Long rather than a long, so that an unsaved user can hold null and greenDAO can assign the
     * key on insert; the Parcel code keeps that null through writeValue and readValue.
     */
    @Id(autoincrement = true)
    private Long id;
    private String nickname;
    private int sex;
    private String birthday;
    private String photo;
    private int height;
    private float target_weight;
    /**
     * A float, unlike the double nutrient targets below, so the Parcel code reads and writes it
     * with the float calls.
     */
    private float RNI;
    private int people_type;
    private String suid;
    private String created_at;
    private String updated_at;
    private int status;
    private String uid;
    private int is_deleted;
    /**
     * Stored beside birthday; nothing in this class derives one from the other, so the two can
     * disagree unless both are set together.
     */
    private int age;
    private float weight;
    private int weight_unit;
    private int height_unit;
    /**
     * From kcal to Se there are 24 double targets in one fixed order, which the full constructor,
     * reSet, the Parcel constructor and writeToParcel all follow.
     */
    private double kcal;
    private double protein;
    private double fat;
    private double carbohydrates;
    private double dietary_fiber;
    private double VA;
    private double carotene;
    private double retinol;
    private double VB1;
    private double VB2;
    private double niacin;
    private double VC;
    private double VE;
    private double cholesterol;
    private double K;
    private double Na;
    private double Ca;
    private double Mg;
    private double Fe;
    private double Mn;
    private double Zn;
    private double Cu;
    private double P;
    private double Se;

    /**
     * Takes every field in declaration order, id first and Se last; many neighbouring parameters
     * share a type, so two swapped arguments such as VB1 and VB2 still compile and quietly store
     * each other's value.
     */
    public User(Long id, String nickname, int sex, String birthday, String photo, int height,
            float target_weight, float RNI, int people_type, String suid, String created_at,
            String updated_at, int status, String uid, int is_deleted, int age, float weight, int weight_unit,
            int height_unit, double kcal, double protein, double fat, double carbohydrates,
            double dietary_fiber, double VA, double carotene, double retinol, double VB1, double VB2,
            double niacin, double VC, double VE, double cholesterol, double K, double Na, double Ca,
            double Mg, double Fe, double Mn, double Zn, double Cu, double P, double Se) {
        this.id = id;
        this.nickname = nickname;
        this.sex = sex;
        this.birthday = birthday;
        this.photo = photo;
        this.height = height;
        this.target_weight = target_weight;
        this.RNI = RNI;
        this.people_type = people_type;
        this.suid = suid;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.status = status;
        this.uid = uid;
        this.is_deleted = is_deleted;
        this.age = age;
        this.weight = weight;
        this.weight_unit = weight_unit;
        this.height_unit = height_unit;
        this.kcal = kcal;
        this.protein = protein;
        this.fat = fat;
        this.carbohydrates = carbohydrates;
        this.dietary_fiber = dietary_fiber;
        this.VA = VA;
        this.carotene = carotene;
        this.retinol = retinol;
        this.VB1 = VB1;
        this.VB2 = VB2;
        this.niacin = niacin;
        this.VC = VC;
        this.VE = VE;
        this.cholesterol = cholesterol;
        this.K = K;
        this.Na = Na;
        this.Ca = Ca;
        this.Mg = Mg;
        this.Fe = Fe;
        this.Mn = Mn;
        this.Zn = Zn;
        this.Cu = Cu;
        this.P = P;
        this.Se = Se;
    }

    /**
     * Leaves id, nickname and the other strings null and every number at 0, so each nutrient
     * target starts out at 0.
     */
    public User() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getTarget_weight() {
        return target_weight;
    }

    public void setTarget_weight(float target_weight) {
        this.target_weight = target_weight;
    }

    public float getRNI() {
        return RNI;
    }

    public void setRNI(float RNI) {
        this.RNI = RNI;
    }

    public int getPeople_type() {
        return people_type;
    }

    public void setPeople_type(int people_type) {
        this.people_type = people_type;
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(int weight_unit) {
        this.weight_unit = weight_unit;
    }

    public int getHeight_unit() {
        return height_unit;
    }

    public void setHeight_unit(int height_unit) {
        this.height_unit = height_unit;
    }

    public double getKcal() {
        return kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }

    public double getProtein() {
        return protein;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public double getFat() {
        return fat;
    }

    public void setFat(double fat) {
        this.fat = fat;
    }

    public double getCarbohydrates() {
        return carbohydrates;
    }

    public void setCarbohydrates(double carbohydrates) {
        this.carbohydrates = carbohydrates;
    }

    public double getDietary_fiber() {
        return dietary_fiber;
    }

    public void setDietary_fiber(double dietary_fiber) {
        this.dietary_fiber = dietary_fiber;
    }

    public double getVA() {
        return VA;
    }

    public void setVA(double VA) {
        this.VA = VA;
    }

    public double getCarotene() {
        return carotene;
    }

    public void setCarotene(double carotene) {
        this.carotene = carotene;
    }

    public double getRetinol() {
        return retinol;
    }

    public void setRetinol(double retinol) {
        this.retinol = retinol;
    }

    public double getVB1() {
        return VB1;
    }

    public void setVB1(double VB1) {
        this.VB1 = VB1;
    }

    public double getVB2() {
        return VB2;
    }

    public void setVB2(double VB2) {
        this.VB2 = VB2;
    }

    public double getNiacin() {
        return niacin;
    }

    public void setNiacin(double niacin) {
        this.niacin = niacin;
    }

    public double getVC() {
        return VC;
    }

    public void setVC(double VC) {
        this.VC = VC;
    }

    public double getVE() {
        return VE;
    }

    public void setVE(double VE) {
        this.VE = VE;
    }

    public double getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(double cholesterol) {
        this.cholesterol = cholesterol;
    }

    public double getK() {
        return K;
    }

    public void setK(double K) {
        this.K = K;
    }

    public double getNa() {
        return Na;
    }

    public void setNa(double Na) {
        this.Na = Na;
    }

    public double getCa() {
        return Ca;
    }

    public void setCa(double Ca) {
        this.Ca = Ca;
    }

    public double getMg() {
        return Mg;
    }

    public void setMg(double Mg) {
        this.Mg = Mg;
    }

    public double getFe() {
        return Fe;
    }

    public void setFe(double Fe) {
        this.Fe = Fe;
    }

    public double getMn() {
        return Mn;
    }

    public void setMn(double Mn) {
        this.Mn = Mn;
    }

    public double getZn() {
        return Zn;
    }

    public void setZn(double Zn) {
        this.Zn = Zn;
    }

    public double getCu() {
        return Cu;
    }

    public void setCu(double Cu) {
        this.Cu = Cu;
    }

    public double getP() {
        return P;
    }

    public void setP(double P) {
        this.P = P;
    }

    public double getSe() {
        return Se;
    }

    public void setSe(double Se) {
        this.Se = Se;
    }

    /** Drops the personal RNI and every custom nutrient target. */
    public void reSet() {
        // Only fields change here: id, nickname, sex, birthday, weight, the units and the other
        // profile fields keep their values, and nothing in this method writes to the database, so
        // a stored row keeps its old targets until this object is stored again.
        RNI = 0;
        kcal = 0;
        protein = 0;
        fat = 0;
        carbohydrates = 0;
        dietary_fiber = 0;
        VA = 0;
        carotene = 0;
        retinol = 0;
        VB1 = 0;
        VB2 = 0;
        niacin = 0;
        VC = 0;
        VE = 0;
        cholesterol = 0;
        K = 0;
        Na = 0;
        Ca = 0;
        Mg = 0;
        Fe = 0;
        Mn = 0;
        Zn = 0;
        Cu = 0;
        P = 0;
        Se = 0;
    }

    /**
     * Rebuilds a User by reading every field with the call that matches how writeToParcel wrote
     * it, in the same order; if one read is moved, dropped or given another type, every later
     * field is read from the wrong bytes.
     */
    protected User(Parcel in) {
        // readValue pairs with the writeValue call below, which writes a type tag before the
        // value, so a null id comes back as null; a plain long read could not represent null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        // readString gives back null where writeString wrote null, so strings that were never set
        // survive the round trip.
        nickname = in.readString();
        sex = in.readInt();
        birthday = in.readString();
        photo = in.readString();
        height = in.readInt();
        // target_weight and RNI are read as floats to match writeFloat; a double read here would
        // take more bytes and shift every later field.
        target_weight = in.readFloat();
        RNI = in.readFloat();
        people_type = in.readInt();
        suid = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        status = in.readInt();
        uid = in.readString();
        is_deleted = in.readInt();
        age = in.readInt();
        weight = in.readFloat();
        weight_unit = in.readInt();
        height_unit = in.readInt();
        // From here on, the 24 nutrient targets are read as doubles in the order kcal to Se, the
        // same order as their fields.
        kcal = in.readDouble();
        protein = in.readDouble();
        fat = in.readDouble();
        carbohydrates = in.readDouble();
        dietary_fiber = in.readDouble();
        VA = in.readDouble();
        carotene = in.readDouble();
        retinol = in.readDouble();
        VB1 = in.readDouble();
        VB2 = in.readDouble();
        niacin = in.readDouble();
        VC = in.readDouble();
        VE = in.readDouble();
        cholesterol = in.readDouble();
        K = in.readDouble();
        Na = in.readDouble();
        Ca = in.readDouble();
        Mg = in.readDouble();
        Fe = in.readDouble();
        Mn = in.readDouble();
        Zn = in.readDouble();
        Cu = in.readDouble();
        P = in.readDouble();
        Se = in.readDouble();
    }

    /**
     * Writes every field in declaration order; a field added to the class has to be written here
     * and read in the Parcel constructor at the same position, or the rebuilt copy gets shifted
     * values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than writeLong, because id can be null before the first insert.
        dest.writeValue(id);
        dest.writeString(nickname);
        dest.writeInt(sex);
        dest.writeString(birthday);
        dest.writeString(photo);
        dest.writeInt(height);
        // Floats stay floats here; writing them as doubles would break the matching readFloat
        // calls.
        dest.writeFloat(target_weight);
        dest.writeFloat(RNI);
        dest.writeInt(people_type);
        dest.writeString(suid);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeInt(status);
        dest.writeString(uid);
        dest.writeInt(is_deleted);
        dest.writeInt(age);
        dest.writeFloat(weight);
        dest.writeInt(weight_unit);
        dest.writeInt(height_unit);
        // The 24 doubles start here, kcal first and Se last, mirroring the reads in the Parcel
        // constructor.
        dest.writeDouble(kcal);
        dest.writeDouble(protein);
        dest.writeDouble(fat);
        dest.writeDouble(carbohydrates);
        dest.writeDouble(dietary_fiber);
        dest.writeDouble(VA);
        dest.writeDouble(carotene);
        dest.writeDouble(retinol);
        dest.writeDouble(VB1);
        dest.writeDouble(VB2);
        dest.writeDouble(niacin);
        dest.writeDouble(VC);
        dest.writeDouble(VE);
        dest.writeDouble(cholesterol);
        dest.writeDouble(K);
        dest.writeDouble(Na);
        dest.writeDouble(Ca);
        dest.writeDouble(Mg);
        dest.writeDouble(Fe);
        dest.writeDouble(Mn);
        dest.writeDouble(Zn);
        dest.writeDouble(Cu);
        dest.writeDouble(P);
        dest.writeDouble(Se);
    }

    /**
     * 0 means the flattened data carries no file descriptors, which holds because every field is a
     * number or a string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static final field by its name when it rebuilds a User from a
     * Parcel, for instance when reading one back out of an Intent extra.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields in writeToParcel's
            // order.
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when it reads an
            // array of users.
            return new User[size];
        }
    };
}
