package com.lansaza.active.mvp.ui.fragment.home;

import static com.lansaza.active.app.utils.NumberUutils.getFractionDigitsValue;

import cn.galvilio.icdevicemanager.model.other.ICConstant.ICKitchenScaleUnit;

import com.lansaza.active.calc.CalcUtil;

/**
 * The weight entered on the home screen. Grams are the reference value; a value typed in another
 * unit is kept as typed (so it is shown and saved exactly) for as long as it still matches the
 * grams. Units without a typed value are converted from the grams.
 */
public class UnitTrans {

    /**
     * The only value that is always set. Each Double stays null until a value is typed in that
     * unit.
     */
    private double weight_g;
    private Double weight_ml;
    private Double ml_milk;
    private Double oz;
    private Double floz;
    private Double floz_milk;
    /** lb:oz entry: whole pounds and the remaining ounces. */
    private Double weight_lb;
    private Double weight_oz;

    public double getWeight_g() {
        return weight_g;
    }

    /**
     * Sets the grams; typed values in other units that no longer match are dropped.
     */
    public void setWeight_g(double weight_g) {
        this.weight_g = weight_g;
        // These checks run before the caller stores its own typed value, so a stale value from an
        // earlier entry in any unit is dropped here.
        if (weight_ml != null && !same(weight_ml, weight_g)) {
            weight_ml = null;
        }
        if (ml_milk != null && !same(CalcUtil.ml_milk2g(ml_milk), weight_g)) {
            ml_milk = null;
        }
        if (oz != null && !same(CalcUtil.oz2g(oz), weight_g)) {
            oz = null;
        }
        if (floz != null && !same(CalcUtil.fl_oz2g(floz), weight_g)) {
            floz = null;
        }
        if (floz_milk != null && !same(CalcUtil.fl_oz_milk2g(floz_milk), weight_g)) {
            floz_milk = null;
        }
        // lb and oz are dropped together, since the ounce part only means something next to its
        // pounds.
        if (weight_lb != null && !same(lbOz2g(weight_lb, weight_oz), weight_g)) {
            weight_lb = null;
            weight_oz = null;
        }
    }

    /**
     * A relative tolerance keeps conversion round-off from dropping a typed value. For 1000 g the
     * allowed gap is 1e-6 g; below 1 g it stays an absolute 1e-9 g.
     */
    private static boolean same(double a, double b) {
        return Math.abs(a - b) <= 1e-9 * Math.max(1, Math.abs(b));
    }

    private static double lbOz2g(double lb, Double oz) {
        return CalcUtil.lb2g(lb) + CalcUtil.oz2g(oz == null ? 0 : oz);
    }

    /**
     * Millilitres of water, taken as 1 g per ml.
     */
    public void setWeight_ml(Double ml) {
        // Unboxes ml, so a null value throws NullPointerException. The typed value is stored after
        // this call, so the call cannot drop it.
        setWeight_g(ml);
        weight_ml = ml;
    }

    public void setMl_milk(Double ml) {
        setWeight_g(CalcUtil.ml_milk2g(ml));
        ml_milk = ml;
    }

    public void setOz(Double oz) {
        setWeight_g(CalcUtil.oz2g(oz));
        this.oz = oz;
    }

    public void setFloz(Double floz) {
        setWeight_g(CalcUtil.fl_oz2g(floz));
        this.floz = floz;
    }

    public void setFloz_milk(Double floz) {
        setWeight_g(CalcUtil.fl_oz_milk2g(floz));
        this.floz_milk = floz;
    }

    /**
     * lb:oz entry; negative 1 marks a weight below zero (shown with a leading "-"), 0 otherwise.
     */
    public void setWeight_lb_oz(int lb, double oz, int negative) {
        // lb and oz are stored unsigned. The sign lives only in weight_g, and getValueShow adds
        // the "-".
        double g = lbOz2g(lb, oz);
        setWeight_g(negative == 1 ? -g : g);
        weight_lb = (double) lb;
        weight_oz = oz;
    }

    public Double getWeight_ml() {
        return weight_ml != null ? weight_ml : weight_g;
    }

    /**
     * Whole pounds of the lb:oz split.
     */
    public double getWeight_lb() {
        if (weight_lb != null) {
            return weight_lb;
        }
        // Uses the magnitude, so a negative weight splits the same way as a positive one. Example:
        // a weight_g of 2.5 times lbParams gives 2 lb.
        return (int) (Math.abs(weight_g) / CalcUtil.lbParams);
    }

    /**
     * Ounces left over after the whole pounds of the lb:oz split.
     */
    public Double getWeight_oz() {
        if (weight_lb != null) {
            return weight_oz == null ? 0 : weight_oz;
        }
        // Continuing that example, the rest is 0.5 times lbParams, divided by ozParams.
        return (Math.abs(weight_g) - getWeight_lb() * CalcUtil.lbParams) / CalcUtil.ozParams;
    }

    /**
     * Reads a value typed in the given unit (lb and oz for lb:oz, value for the others).
     */
    public void changeValueByUnit(double value, ICKitchenScaleUnit unit, int lb, double oz) {
        if (unit == null) {
            setWeight_g(value);
            return;
        }
        switch (unit) {
            case ICKitchenScaleUnitMl:
                setWeight_ml(value);
                break;
            case ICKitchenScaleUnitMlMilk:
                setMl_milk(value);
                break;
            case ICKitchenScaleUnitOz:
                setOz(value);
                break;
            case ICKitchenScaleUnitLb:
                // value is ignored for lb:oz, and the entry is always taken as non-negative.
                setWeight_lb_oz(lb, oz, 0);
                break;
            case ICKitchenScaleUnitFlOzWater:
                setFloz(value);
                break;
            case ICKitchenScaleUnitFlOzMilk:
                setFloz_milk(value);
                break;
            case ICKitchenScaleUnitMg:
                // Example: 2500 mg becomes 2.5 g.
                setWeight_g(value / 1000);
                break;
            case ICKitchenScaleUnitG:
            default:
                setWeight_g(value);
                break;
        }
    }

    /**
     * The weight as text in the given unit, e.g. "250" for g or "1:3.5" for lb:oz.
     */
    public String getValueShow(ICKitchenScaleUnit unit) {
        if (unit == null) {
            return getFractionDigitsValue(weight_g, 1);
        }
        switch (unit) {
            case ICKitchenScaleUnitMl:
                return getFractionDigitsValue(getWeight_ml(), 1);
            case ICKitchenScaleUnitMlMilk:
                return getFractionDigitsValue(ml_milk != null ? ml_milk : CalcUtil.g2Ml_milk(weight_g), 1);
            case ICKitchenScaleUnitOz:
                return getFractionDigitsValue(oz != null ? oz : CalcUtil.g2oz(weight_g), 2);
            case ICKitchenScaleUnitFlOzWater:
                return getFractionDigitsValue(floz != null ? floz : CalcUtil.g2Floz(weight_g), 2);
            case ICKitchenScaleUnitFlOzMilk:
                return getFractionDigitsValue(floz_milk != null ? floz_milk : CalcUtil.g2Floz_milk(weight_g), 2);
            case ICKitchenScaleUnitLb:
                // Pounds are cast to long, so they show without decimals; the sign comes only from
                // weight_g.
                return (weight_g < 0 ? "-" : "") + (long) getWeight_lb() + ":" + getFractionDigitsValue(getWeight_oz(), 2);
            case ICKitchenScaleUnitMg:
                // Example: 2.5 g shows as "2500" with no decimals.
                return getFractionDigitsValue(weight_g * 1000, 0);
            case ICKitchenScaleUnitG:
            default:
                return getFractionDigitsValue(weight_g, 1);
        }
    }

    public void clear() {
        weight_g = 0;
        weight_ml = null;
        ml_milk = null;
        oz = null;
        floz = null;
        floz_milk = null;
        weight_lb = null;
        weight_oz = null;
    }
}
