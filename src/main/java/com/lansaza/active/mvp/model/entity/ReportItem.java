/*
 * Stores one food logged into a daily report as a greenDAO row in the REPORT_ITEM table, keyed by
 * data_id. Besides identity and bookkeeping columns (report_id, food_id, language, unit, status,
 * synchronize, two deletion flags and timestamps), it keeps the logged weight in grams as a double
 * and in ml, lb and fl oz as strings. It also keeps copies of 25 nutrient values and the quantity
 * they refer to. The two initReportItem overloads fill only that quantity and those nutrient
 * values from a source food; every other column is left for the caller to set.
 */
package com.lansaza.active.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One logged food of a daily report (dao.ReportItemDao): weights in each unit plus a snapshot of
 * the food's nutrient values per quantity.
 */
@Entity(nameInDb = "REPORT_ITEM")
public class ReportItem {
    /**
     * data_id is the primary key. id and food_id are ordinary columns, so the same food_id can
     * appear in many rows.
     */
    @Id
    private String data_id;
    private String id;
    /**
     * report_id ties the item to its report header. Nothing here checks that a ReportData row with
     * that id exists.
     */
    private String report_id;
    private String cid;
    private String food_id;
    private String language;
    /**
     * weight_g is the only numeric weight. The ml, lb and fl oz weights are strings that must be
     * parsed before use, and none of them is derived from another in this class.
     */
    private double weight_g;
    private String weight_ml;
    private String weight_lb;
    /**
     * RecordInfo names its matching string field weight_oz, so copying between the two classes has
     * to map these names by hand.
     */
    private String weight_fl_oz;
    /**
     * is_deleted (an int) and is_del (a double, declared last) are separate columns. Setting one
     * leaves the other unchanged.
     */
    private int is_deleted;
    private int status;
    private int unit;
    /**
     * created_time is a long, while created_at and updated_at below are strings. The three are
     * independent columns, and none is derived from another here.
     */
    private long created_time;
    /**
     * No method in this class changes synchronize, so callers must set it themselves.
     */
    private int synchronize;
    private String weight;
    private String created_at;
    private String updated_at;
    private String name;
    /**
     * quantity is the amount that the values from kcal through Se refer to. initReportItem sets
     * all of these together.
     */
    private double quantity;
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
    private double is_del;

    /**
     * Fills all 46 fields in declaration order. Long runs of double parameters mean a swapped
     * argument still compiles, so call sites must follow this order exactly.
     */
    public ReportItem(String data_id, String id, String report_id, String cid, String food_id,
            String language, double weight_g, String weight_ml, String weight_lb, String weight_fl_oz,
            int is_deleted, int status, int unit, long created_time, int synchronize, String weight,
            String created_at, String updated_at, String name, double quantity, double kcal, double protein,
            double fat, double carbon_water, double carbohydrates, double dietary_fiber, double VA,
            double carotene, double retinol, double VB1, double VB2, double niacin, double VC, double VE,
            double cholesterol, double K, double Na, double Ca, double Mg, double Fe, double Mn, double Zn,
            double Cu, double P, double Se, double is_del) {
        this.data_id = data_id;
        this.id = id;
        this.report_id = report_id;
        this.cid = cid;
        this.food_id = food_id;
        this.language = language;
        this.weight_g = weight_g;
        this.weight_ml = weight_ml;
        this.weight_lb = weight_lb;
        this.weight_fl_oz = weight_fl_oz;
        this.is_deleted = is_deleted;
        this.status = status;
        this.unit = unit;
        this.created_time = created_time;
        this.synchronize = synchronize;
        this.weight = weight;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.name = name;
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
        this.is_del = is_del;
    }

    /**
     * Leaves every field null or 0, as a base for the setters or initReportItem.
     */
    public ReportItem() {
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getFood_id() {
        return food_id;
    }

    public void setFood_id(String food_id) {
        this.food_id = food_id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public double getWeight_g() {
        return weight_g;
    }

    public void setWeight_g(double weight_g) {
        this.weight_g = weight_g;
    }

    public String getWeight_ml() {
        return weight_ml;
    }

    public void setWeight_ml(String weight_ml) {
        this.weight_ml = weight_ml;
    }

    public String getWeight_lb() {
        return weight_lb;
    }

    public void setWeight_lb(String weight_lb) {
        this.weight_lb = weight_lb;
    }

    public String getWeight_fl_oz() {
        return weight_fl_oz;
    }

    public void setWeight_fl_oz(String weight_fl_oz) {
        this.weight_fl_oz = weight_fl_oz;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public int getSynchronize() {
        return synchronize;
    }

    public void setSynchronize(int synchronize) {
        this.synchronize = synchronize;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public double getIs_del() {
        return is_del;
    }

    public void setIs_del(double is_del) {
        this.is_del = is_del;
    }

    /** Takes quantity and nutrient values from the food the item was logged from. */
    public void initReportItem(Food food) {
        // Copies each value one to one with no scaling. For a food with quantity 100 and kcal 52,
        // the item gets quantity 100 and kcal 52 whatever weight_g holds. A null food throws
        // NullPointerException on this line, before any field changes.
        setQuantity(food.getQuantity());
        setKcal(food.getKcal());
        setProtein(food.getProtein());
        setFat(food.getFat());
        setCarbon_water(food.getCarbon_water());
        setCarbohydrates(food.getCarbohydrates());
        setDietary_fiber(food.getDietary_fiber());
        setVA(food.getVA());
        setCarotene(food.getCarotene());
        setRetinol(food.getRetinol());
        setVB1(food.getVB1());
        setVB2(food.getVB2());
        setNiacin(food.getNiacin());
        setVC(food.getVC());
        setVE(food.getVE());
        setCholesterol(food.getCholesterol());
        setK(food.getK());
        setNa(food.getNa());
        setCa(food.getCa());
        setMg(food.getMg());
        setFe(food.getFe());
        setMn(food.getMn());
        setZn(food.getZn());
        setCu(food.getCu());
        setP(food.getP());
        // Se is the last of the 26 copied values. A new nutrient column needs a line here and in
        // the ICLocalFood overload, or the two sources will fill the item differently.
        setSe(food.getSe());
    }

    /**
     * Makes the same 26 copies as the Food overload, taken from an ICLocalFood. Which overload
     * runs is fixed at compile time by the argument's static type.
     */
    public void initReportItem(ICLocalFood food) {
        // As in the Food overload, a null argument fails here with NullPointerException before any
        // field is set. The ids, name, weights, unit and flags are not touched.
        setQuantity(food.getQuantity());
        setKcal(food.getKcal());
        setProtein(food.getProtein());
        setFat(food.getFat());
        setCarbon_water(food.getCarbon_water());
        setCarbohydrates(food.getCarbohydrates());
        setDietary_fiber(food.getDietary_fiber());
        setVA(food.getVA());
        setCarotene(food.getCarotene());
        setRetinol(food.getRetinol());
        setVB1(food.getVB1());
        setVB2(food.getVB2());
        setNiacin(food.getNiacin());
        setVC(food.getVC());
        setVE(food.getVE());
        setCholesterol(food.getCholesterol());
        setK(food.getK());
        setNa(food.getNa());
        setCa(food.getCa());
        setMg(food.getMg());
        setFe(food.getFe());
        setMn(food.getMn());
        setZn(food.getZn());
        setCu(food.getCu());
        setP(food.getP());
        setSe(food.getSe());
    }
}
