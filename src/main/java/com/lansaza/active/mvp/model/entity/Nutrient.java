/*
 * Holds one set of nutrient amounts as 25 double fields, each defaulting to 0. Instances pass
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order, and the Parcel constructor reads them back in the same order as doubles, so the two lists
 * must stay aligned field for field. Plain getters and setters expose each value, and toString
 * prints every field as name=value.
 */
package com.lansaza.active.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Nutrient implements Parcelable {

    private double kcal;//能量
    private double protein;
    private double fat;
    private double carbohydrates;
    private double dietary_fiber;
    private double carbon_water;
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
     * Leaves every amount at 0.0, so an unfilled instance prints zeros rather than failing.
     */
    public Nutrient() {
    }

    /**
     * Reads 25 doubles in the order writeToParcel wrote them. Because every field is a double, a
     * misordered read does not throw; it silently swaps values. For example, reading fat before
     * protein would put the protein amount into fat and the fat amount into protein.
     */
    protected Nutrient(Parcel in) {
        kcal = in.readDouble();
        protein = in.readDouble();
        fat = in.readDouble();
        carbohydrates = in.readDouble();
        dietary_fiber = in.readDouble();
        carbon_water = in.readDouble();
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
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 25 doubles of 8 bytes each, 200 bytes of payload in all; the flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(kcal);
        dest.writeDouble(protein);
        dest.writeDouble(fat);
        dest.writeDouble(carbohydrates);
        dest.writeDouble(dietary_fiber);
        dest.writeDouble(carbon_water);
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
     * Android calls this to rebuild instances through the Parcel constructor. newArray returns an
     * array of the requested size with every slot null.
     */
    public static final Creator<Nutrient> CREATOR = new Creator<Nutrient>() {
        @Override
        public Nutrient createFromParcel(Parcel in) {
            return new Nutrient(in);
        }

        @Override
        public Nutrient[] newArray(int size) {
            return new Nutrient[size];
        }
    };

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

    public double getCarbon_water() {
        return carbon_water;
    }

    public void setCarbon_water(double carbon_water) {
        this.carbon_water = carbon_water;
    }

    public double getVA() {
        return VA;
    }

    /**
     * The parameter va differs from the field VA only in case, so no this prefix is needed. setK,
     * setNa, setCa, setMg, setFe, setMn, setZn, setCu, setP and setSe work the same way, while
     * setVB1, setVB2, setVC and setVE use this because their parameter names match the fields.
     */
    public void setVA(double va) {
        VA = va;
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

    public void setK(double k) {
        K = k;
    }

    public double getNa() {
        return Na;
    }

    public void setNa(double na) {
        Na = na;
    }

    public double getCa() {
        return Ca;
    }

    public void setCa(double ca) {
        Ca = ca;
    }

    public double getMg() {
        return Mg;
    }

    public void setMg(double mg) {
        Mg = mg;
    }

    public double getFe() {
        return Fe;
    }

    public void setFe(double fe) {
        Fe = fe;
    }

    public double getMn() {
        return Mn;
    }

    public void setMn(double mn) {
        Mn = mn;
    }

    public double getZn() {
        return Zn;
    }

    public void setZn(double zn) {
        Zn = zn;
    }

    public double getCu() {
        return Cu;
    }

    public void setCu(double cu) {
        Cu = cu;
    }

    public double getP() {
        return P;
    }

    public void setP(double p) {
        P = p;
    }

    public double getSe() {
        return Se;
    }

    public void setSe(double se) {
        Se = se;
    }

    /**
     * Joins every field by string concatenation in declaration order. Doubles print in Java's
     * default form, so 0 shows as 0.0 and values below 0.001 use exponent notation, such as 1.0E-4
     * for 0.0001.
     */
    @Override
    public String toString() {
        return "Nutrient{" +
                "kcal=" + kcal +
                ", protein=" + protein +
                ", fat=" + fat +
                ", carbohydrates=" + carbohydrates +
                ", dietary_fiber=" + dietary_fiber +
                ", carbon_water=" + carbon_water +
                ", VA=" + VA +
                ", carotene=" + carotene +
                ", retinol=" + retinol +
                ", VB1=" + VB1 +
                ", VB2=" + VB2 +
                ", niacin=" + niacin +
                ", VC=" + VC +
                ", VE=" + VE +
                ", cholesterol=" + cholesterol +
                ", K=" + K +
                ", Na=" + Na +
                ", Ca=" + Ca +
                ", Mg=" + Mg +
                ", Fe=" + Fe +
                ", Mn=" + Mn +
                ", Zn=" + Zn +
                ", Cu=" + Cu +
                ", P=" + P +
                ", Se=" + Se +
                '}';
    }
}
