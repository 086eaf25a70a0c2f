// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.model.data;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/**
 * One kitchen-scale reading, given in every unit at once (value_*), each with its number of
 * decimals (precision_*). Values are magnitudes; isNegative carries the sign.
 */
public class ICKitchenScaleData implements Cloneable {
    public boolean isStabilized;
    public Boolean isNegative;
    public boolean isTare;
    /** Seconds since the epoch. */
    public long time;
    public ICConstant.ICKitchenScaleUnit unit;
    /** 1: US fluid ounces, otherwise UK. */
    public int unitType;
    /** Decimals of the value in the current unit. */
    public int precision;
    public int precision_g;
    public int precision_ml;
    public int precision_ml_milk;
    public int precision_oz;
    public int precision_lboz;
    public int precision_floz_us;
    public int precision_floz_uk;
    public int precision_floz_milk_us;
    public int precision_floz_milk_uk;
    public double value_mg;
    public double value_g;
    public double value_ml;
    public double value_ml_milk;
    public double value_oz;
    public int value_lb;
    public double value_lb_oz;
    public double value_fl_oz;
    public double value_fl_oz_uk;
    public double value_fl_oz_milk;
    public double value_fl_oz_milk_uk;

    public boolean isStabilized() {
        return isStabilized;
    }

    public ICConstant.ICKitchenScaleUnit getUnit() {
        return unit;
    }

    public int getPrecision_g() {
        return precision_g;
    }

    @Override
    public ICKitchenScaleData clone() {
        try {
            return (ICKitchenScaleData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
