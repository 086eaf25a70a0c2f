/*
 * Derives weight figures from height in centimetres, sex and percentage readings. Height squared
 * over 10000 gives square metres for BMI-based weights. There is an ideal weight per sex and the
 * distance to it, masses from percentages, and health-weight bands from CalcUtil's
 * language-dependent BMI table, which getHealthStrRescourId uses to label a weight.
 */
package com.lansaza.active.calc;

import android.content.Context;

import com.lansaza.active.R;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.app.utils.ViewUtil;

/**
 * 所有体重值要计算的值都写这里来计算
 */
public class CalcWeight {
    /**
     * Uses BMI 22 for gender 0 and 20.6 otherwise: 170 cm and gender 0 give 2.89 × 22 ≈ 63.58
     * before rounding.
     */
    public static double getNormWeight(int gender, int height) {
        if (gender == 0) {
            return DecimalUtil.formatDouble2(height * height / 10000.0f * 22.0f);
        } else {
            return DecimalUtil.formatDouble2(height * height / 10000.0f * 20.6f);
        }
    }

    /**
     * The absolute value makes over- and underweight both positive: 70 against 63.58 gives 6.42.
     */
    public static double getWeightControl(int gender, int height,float weight) {
        return DecimalUtil.formatDouble2(Math.abs(weight-getNormWeight(gender, height)));
    }


    /**
     * 去脂体重
     * 体重-（体重*脂肪率），结果保留2位
     * @param weight
     *            体重
     * @param fat
     *            脂肪率
     */
    public static double getFatFreeMass(float weight, float fat) {
        return DecimalUtil.formatDouble2(weight - fat * weight / 100);
    }

    public static double getProtein(float weight, float percent) {
        return DecimalUtil.formatDouble2(weight * percent / 100.0f);
    }


    public static double getFatMass(float weight, float percent) {
        return DecimalUtil.formatDouble2(weight * percent / 100.0f);
    }

    public static double getMuscleMass(float weight, float percent) {
        return DecimalUtil.formatDouble2(weight * percent / 100.0f);
    }


    /**
     * Same computation as CalcUtil.getHealthWeight, reading the same BMI table.
     */
    public static double[] getHealthWeight(int mhigh) {
        double[] mDouble = new double[3];
        double basePower = mhigh * mhigh / 10000f;
        double[] standard = CalcUtil.getBmiStandardValue();
        mDouble[0] = DecimalUtil.formatDouble2(standard[0] * basePower);
        mDouble[1] = DecimalUtil.formatDouble2(standard[1] * basePower);
        mDouble[2] = DecimalUtil.formatDouble2(standard[2] * basePower);
        return mDouble;
    }
    /**
     * Checks from the top band down with strict greater-than, so a weight exactly on a threshold
     * takes the lower label.
     */
    public static String getHealthStrRescourId(Context context, int height, double mData) {
        String st;
        double[] healthwight = getHealthWeight(height);
        if (mData > healthwight[2]) {
            st = ViewUtil.getTransText("obesity",context,R.string.obesity);
        } else if (mData > healthwight[1]) {
            st = ViewUtil.getTransText("overweight",context,R.string.overweight);
        } else if (mData > healthwight[0]) {
            st =  ViewUtil.getTransText("standard",context,R.string.standard) ;
        } else {
            st = ViewUtil.getTransText("thin",context,R.string.thin) ;
        }
        return st;
    }

    public static double getBmp(double age) {
        // Ages below 0.0001, zero and negatives included, give 0; otherwise (100 − age) × 0.67, so
        // 40 gives 40.2.
        return age < 0.0001f ? 0 :(100 - age) * 0.67;
    }

    public static double getMm(double weight, double percent) {
        return weight * percent / 100;
    }

    /**
     * Fixed BMI values 24, 28 and 18.5 in these three methods, independent of the language
     * setting.
     */
    public static double getNormalWeight(int highty) {
        return  highty * highty / 10000f * 24.0;

    }

    public static double getOverWeight(int highty) {
        return   highty * highty / 10000f * 28.0;
    }

    public static double getThinWeight(int highty) {
        return  highty * highty / 10000f * 18.5;
    }
}
