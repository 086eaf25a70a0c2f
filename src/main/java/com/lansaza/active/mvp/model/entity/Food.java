/*
 * Carries one food with its full nutrient list, both as a greenDAO row in table Food with an
 * auto-assigned keyId and as a Parcelable passed between screens. It mirrors ICLocalFood field for
 * field, and each class has a constructor copying the other, so a food can move from the bundled
 * database into this table and back; keyId survives that trip, while a food read straight from
 * local.db arrives with a null keyId. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order and with the same types.
 */
package com.lansaza.active.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A food row (dao.FoodDao): custom foods (cid "0") and foods fetched from the server.
 * Parcelable because screens pass it as the "fooddetail" / "food" extra.
 */
@Entity(nameInDb = "Food")
public class Food implements Parcelable {
    /**
     * keyId is the local row key and stays null until the database assigns one on insert.
     */
    @Id(autoincrement = true)
    private Long keyId;
    /**
     * food_id is the food's id as a string, separate from keyId; nothing here keeps the two in
     * step or unique.
     */
    private String food_id;
    private String cid;
    private String name;
    private String language;
    /**
     * unit and quantity are copied as given; no conversion happens in this class.
     */
    private int unit;
    private double quantity;
    private double kcal;
    private double protein;
    private double fat;
    private double carbon_water;
    /**
     * carbon_water and carbohydrates are two separate fields, each copied and parcelled on its
     * own; changing one never updates the other.
     */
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
     * is_deleted is an int flag carried unchanged through every copy and parcel.
     */
    private int is_deleted;
    /**
     * created_time is an int and parcels write it with writeInt, so changing its type means
     * changing both Parcel methods.
     */
    private int created_time;

    /**
     * Arguments follow field order; more than twenty doubles sit in a row, so swapping two
     * nutrient arguments compiles but stores each value under the wrong nutrient.
     */
    public Food(Long keyId, String food_id, String cid, String name, String language, int unit,
            double quantity, double kcal, double protein, double fat, double carbon_water,
            double carbohydrates, double dietary_fiber, double VA, double carotene, double retinol,
            double VB1, double VB2, double niacin, double VC, double VE, double cholesterol, double K,
            double Na, double Ca, double Mg, double Fe, double Mn, double Zn, double Cu, double P, double Se,
            int is_deleted, int created_time) {
        this.keyId = keyId;
        this.food_id = food_id;
        this.cid = cid;
        this.name = name;
        this.language = language;
        this.unit = unit;
        this.quantity = quantity;
        this.kcal = kcal;
        this.protein = protein;
        this.fat = fat;
        this.carbon_water = carbon_water;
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
        this.is_deleted = is_deleted;
        this.created_time = created_time;
    }

    /**
     * Leaves keyId and the strings null and every number 0.
     */
    public Food() {
    }

    /** Copies a food of the bundled food database, or a custom food with its local key. */
    public Food(ICLocalFood localFood) {
        // Each nutrient is copied through its matching getter; a field added to both classes but
        // not copied here arrives as 0.0.
        this.food_id = localFood.getFood_id();
        this.cid = localFood.getCid();
        this.name = localFood.getName();
        this.language = localFood.getLanguage();
        this.unit = localFood.getUnit();
        this.quantity = localFood.getQuantity();
        this.kcal = localFood.getKcal();
        this.protein = localFood.getProtein();
        this.fat = localFood.getFat();
        this.carbon_water = localFood.getCarbon_water();
        this.carbohydrates = localFood.getCarbohydrates();
        this.dietary_fiber = localFood.getDietary_fiber();
        this.VA = localFood.getVA();
        this.carotene = localFood.getCarotene();
        this.retinol = localFood.getRetinol();
        this.VB1 = localFood.getVB1();
        this.VB2 = localFood.getVB2();
        this.niacin = localFood.getNiacin();
        this.VC = localFood.getVC();
        this.VE = localFood.getVE();
        this.cholesterol = localFood.getCholesterol();
        this.K = localFood.getK();
        this.Na = localFood.getNa();
        this.Ca = localFood.getCa();
        this.Mg = localFood.getMg();
        this.Fe = localFood.getFe();
        this.Mn = localFood.getMn();
        this.Zn = localFood.getZn();
        this.Cu = localFood.getCu();
        this.P = localFood.getP();
        this.Se = localFood.getSe();
        this.is_deleted = localFood.getIs_deleted();
        this.created_time = localFood.getCreated_time();
        // keyId is null for a food read from local.db, because ICLocalFood sets it only in its
        // Food-copying constructor; for example, a Food with keyId 7 copied to ICLocalFood and
        // back ends with keyId 7 again.
        this.keyId = localFood.getKeyId();
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public String getFood_id() {
        return food_id;
    }

    public void setFood_id(String food_id) {
        this.food_id = food_id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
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

    public double getCarbon_water() {
        return carbon_water;
    }

    public void setCarbon_water(double carbon_water) {
        this.carbon_water = carbon_water;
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

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    /**
     * Rebuilds a Food from a parcel by reading the fields in exactly the order writeToParcel wrote
     * them; a parcel holds no field names, so order is the only link.
     */
    protected Food(Parcel in) {
        // readValue pairs with writeValue and gives back null when a null keyId was written, which
        // readLong could not represent.
        keyId = (Long) in.readValue(Long.class.getClassLoader());
        // readString returns null where writeString wrote null, so a food with no name or cid
        // crosses intact.
        food_id = in.readString();
        cid = in.readString();
        name = in.readString();
        language = in.readString();
        unit = in.readInt();
        quantity = in.readDouble();
        // For example, if a double were written after kcal but not read here, protein would
        // receive it and every later field would shift, down to created_time reading the wrong
        // bytes.
        kcal = in.readDouble();
        protein = in.readDouble();
        fat = in.readDouble();
        carbon_water = in.readDouble();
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
        is_deleted = in.readInt();
        // created_time is read last; any read after it would take bytes that writeToParcel never
        // wrote.
        created_time = in.readInt();
    }

    /**
     * Writes each field once, in declaration order: keyId as a value, then the strings, then unit,
     * the doubles from quantity through Se, and finally the two ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because keyId is a Long that may be null, while writeLong needs a
        // primitive.
        dest.writeValue(keyId);
        dest.writeString(food_id);
        dest.writeString(cid);
        dest.writeString(name);
        dest.writeString(language);
        dest.writeInt(unit);
        dest.writeDouble(quantity);
        dest.writeDouble(kcal);
        dest.writeDouble(protein);
        dest.writeDouble(fat);
        dest.writeDouble(carbon_water);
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
        // is_deleted and created_time go last as ints, matching the final two readInt calls.
        dest.writeInt(is_deleted);
        dest.writeInt(created_time);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the field the platform looks up to rebuild a Food from a parcel, for example when
     * it is read back from an Intent extra.
     */
    public static final Creator<Food> CREATOR = new Creator<Food>() {
        @Override
        public Food createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the field order lives in just two places:
            // that constructor and writeToParcel.
            return new Food(in);
        }

        @Override
        public Food[] newArray(int size) {
            // Returns an array of nulls of the given size, as the Parcelable contract expects.
            return new Food[size];
        }
    };
}
