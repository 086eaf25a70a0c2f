/*
 * Stores one food returned for a keyword search as a greenDAO row in the KeyWordFood table. Each
 * row combines the search that found it (key, language, pageIndex), the food's identity, a serving
 * quantity with a unit code, and 25 nutrient values. The class has only getters, setters and two
 * constructors, so any rule about which values are valid is up to the code that fills and reads
 * the rows. Key and pageIndex are ordinary columns next to the primary key food_id, so a food can
 * be recorded under only one keyword and page at a time.
 */
package com.lansaza.active.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A food found for a search keyword, with the result page it came from (dao.KeyWordFoodDao).
 */
@Entity(nameInDb = "KeyWordFood")
public class KeyWordFood {
    private String cid;
    private String name;
    private String language;
    /**
     * The key and language columns record the search that produced the row. They are not part of
     * the primary key, so a lookup by keyword has to filter on them.
     */
    private String key;
    /**
     * No bound is checked here. A row built with the no-arg constructor and never set reads as
     * page 0, the same as a real page 0.
     */
    private int pageIndex;
    /**
     * createTime is a long, while created_time at the end is an int. They are separate columns,
     * and setting one leaves the other unchanged.
     */
    private long createTime;
    @Id
    private String food_id;
    private int unit;
    /**
     * quantity is the amount that the nutrient values below refer to, with unit stored beside it
     * as an int code. No conversion between units happens in this class.
     */
    private double quantity;
    /**
     * The fields from kcal through Se have the same names as ReportItem's nutrient fields. As
     * primitives they default to 0.0, so an unset value cannot be told apart from a real zero.
     */
    private double kcal;
    private double protein;
    private double fat;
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
     * is_deleted is only a stored int. Nothing in this class filters or removes flagged rows, so
     * readers have to check it themselves.
     */
    private int is_deleted;
    private int created_time;

    /**
     * Sets all 36 fields in declaration order. With 25 adjacent double parameters, swapping two
     * arguments still compiles, so call sites must follow this order exactly.
     */
    public KeyWordFood(String cid, String name, String language, String key, int pageIndex, long createTime,
            String food_id, int unit, double quantity, double kcal, double protein, double fat,
            double carbon_water, double carbohydrates, double dietary_fiber, double VA, double carotene,
            double retinol, double VB1, double VB2, double niacin, double VC, double VE, double cholesterol,
            double K, double Na, double Ca, double Mg, double Fe, double Mn, double Zn, double Cu, double P,
            double Se, int is_deleted, int created_time) {
        this.cid = cid;
        this.name = name;
        this.language = language;
        this.key = key;
        this.pageIndex = pageIndex;
        this.createTime = createTime;
        this.food_id = food_id;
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
     * Leaves the strings null and the numbers 0, so the row can be filled field by field through
     * the setters.
     */
    public KeyWordFood() {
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFood_id() {
        return food_id;
    }

    public void setFood_id(String food_id) {
        this.food_id = food_id;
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
