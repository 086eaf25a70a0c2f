// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.model.data;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import java.util.List;

/**
 * A weight record stored on the scale and uploaded later; time is in seconds since the epoch.
 */
public class ICWeightHistoryData implements Cloneable {
    public int time;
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
    public int hr;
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

    public long getTime() {
        return time;
    }

    @Override
    public ICWeightHistoryData clone() {
        try {
            return (ICWeightHistoryData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
