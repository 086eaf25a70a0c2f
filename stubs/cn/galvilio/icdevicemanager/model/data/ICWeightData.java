// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.model.data;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import java.util.List;

/**
 * One body-scale measurement: weight in each unit, impedances, and the body composition that
 * ICAlgorithmManager derives from them.
 */
public class ICWeightData implements Cloneable {
    public boolean isStabilized;
    public int state;
    public long time;
    public int userId;
    public double weight_kg;
    public int weight_g;
    public double weight_lb;
    public int weight_st;
    public double weight_st_lb;
    public int precision_kg;
    public int precision_lb;
    public int precision_st_lb;
    public int kg_scale_division;
    public int lb_scale_division;
    public double temperature;
    public int hr;
    public boolean isSupportHR;
    public int electrode;
    public double imp;
    public double imp2;
    public double imp3;
    public double imp4;
    public double imp5;
    public List<Double> impendences;
    public int impendenceType;
    public int impendenceProperty;
    public ICConstant.ICBFAType bfa_type;
    public int data_calc_type;
    public double bmi;
    public double bodyFatPercent;
    public double subcutaneousFatPercent;
    public double visceralFat;
    public double musclePercent;
    public double bmr;
    public double boneMass;
    public double moisturePercent;
    public double physicalAge;
    public double proteinPercent;
    public double smPercent;

    @Override
    public ICWeightData clone() {
        try {
            return (ICWeightData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
