/*
 * Maps one row of the bundled food table local_food for greenDAO to read; the app does not create
 * that table, so these columns must match the bundled file. Its fields mirror Food, plus one keyId
 * that is not a column and is filled only when the object is copied from a Food, so a custom food
 * can make a round trip through this type and keep its local key.
 */
package com.lansaza.active.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A food of the bundled food database "local.db" (dao.ICLocalFoodDao, table not created by the app).
 */
@Entity(nameInDb = "local_food", createInDb = false)
public class ICLocalFood {
    private String food_id;
    /**
     * cid is copied unchanged to and from Food, so a custom food copied here keeps its cid "0".
     */
    private String cid;
    private String name;
    private String language;
    /**
     * unit and quantity come from the bundled file as stored; this class applies no unit
     * conversion.
     */
    private int unit;
    private double quantity;
    private double kcal;
    private double protein;
    private double fat;
    /**
     * carbon_water and carbohydrates are separate columns, kept apart in both copy constructors.
     */
    private double carbon_water;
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
     * is_deleted is carried as an int flag; this class does not act on its value.
     */
    private int is_deleted;
    /**
     * created_time is an int, matching Food, so copies between the two need no conversion.
     */
    private int created_time;
    /** Local key of the custom food this was copied from (not a column of local.db). */
    @Transient
    private Long keyId;

    /**
     * Takes every column in declaration order but no keyId, so an object built from a local.db row
     * keeps keyId null; with more than twenty doubles in a row, swapping two nutrient arguments
     * still compiles.
     */
    public ICLocalFood(String food_id, String cid, String name, String language, int unit, double quantity,
            double kcal, double protein, double fat, double carbon_water, double carbohydrates,
            double dietary_fiber, double VA, double carotene, double retinol, double VB1, double VB2,
            double niacin, double VC, double VE, double cholesterol, double K, double Na, double Ca,
            double Mg, double Fe, double Mn, double Zn, double Cu, double P, double Se, int is_deleted,
            int created_time) {
        // Assigns fields one to one; a column added to the bundled file needs a field here, in
        // this constructor and in both copy constructors.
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
     * Leaves the strings and keyId null and every number 0.
     */
    public ICLocalFood() {
    }

    /**
     * Copies every field of a Food through its getters, keyId included; a food with keyId 7 yields
     * an ICLocalFood whose getKeyId() returns 7, and Food(ICLocalFood) gives 7 back.
     */
    public ICLocalFood(Food food) {
        // A nutrient added to both classes but left out of this constructor arrives as 0.0, and
        // one left out of Food(ICLocalFood) is lost on the way back, so both copies must change
        // together.
        this.food_id = food.getFood_id();
        this.cid = food.getCid();
        this.name = food.getName();
        this.language = food.getLanguage();
        this.unit = food.getUnit();
        this.quantity = food.getQuantity();
        this.kcal = food.getKcal();
        this.protein = food.getProtein();
        this.fat = food.getFat();
        this.carbon_water = food.getCarbon_water();
        this.carbohydrates = food.getCarbohydrates();
        this.dietary_fiber = food.getDietary_fiber();
        this.VA = food.getVA();
        this.carotene = food.getCarotene();
        this.retinol = food.getRetinol();
        this.VB1 = food.getVB1();
        this.VB2 = food.getVB2();
        this.niacin = food.getNiacin();
        this.VC = food.getVC();
        this.VE = food.getVE();
        this.cholesterol = food.getCholesterol();
        this.K = food.getK();
        this.Na = food.getNa();
        this.Ca = food.getCa();
        this.Mg = food.getMg();
        this.Fe = food.getFe();
        this.Mn = food.getMn();
        this.Zn = food.getZn();
        this.Cu = food.getCu();
        this.P = food.getP();
        this.Se = food.getSe();
        // Whatever is_deleted holds crosses unchanged into the copy.
        this.is_deleted = food.getIs_deleted();
        this.created_time = food.getCreated_time();
        // keyId is assigned only here, which is what tells a copied custom food apart from a
        // bundled one whose keyId stays null.
        this.keyId = food.getKeyId();
    }

    /**
     * keyId has a getter and no setter, so callers cannot attach a key to a bundled row after it
     * is read.
     */
    public Long getKeyId() {
        return keyId;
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
}
