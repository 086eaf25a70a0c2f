/*
 * Computes BMI from centimetres and kilograms and sorts it into one of seven grades, whose index
 * picks the label from the fatGrade string array.
 */
package com.lansaza.active.calc;

import android.content.Context;

import com.lansaza.active.R;
import com.lansaza.active.app.utils.DecimalUtil;

public class CalcBmiGrade {
    public static String getFatGradeString(double bmi, Context context) {
        int bmiInt = getFatGradeIndex(bmi);
        String[]fatGrades = context.getResources().getStringArray(R.array.fatGrade);
        return fatGrades[bmiInt];
    }
    /**
     * 下限
     */
    public static double getBmiBottomLine(){
        return 18.5;
    }
    /**
     * 上限
     */
    public static double getBmiTopLine(){
        return 23.9f;
    }
    /**
     * 体重指数
     *
     * @param height 身高
     * @param weight 体重
     */
    public static double getBmi(int height, double weight) {
        // Centimetres squared over 10000 gives square metres: 170 cm gives 2.89, and 65 kg over
        // that is about 22.49 before DecimalUtil.formatDouble1.
        float m = height * height / 10000.0f;
        return DecimalUtil.formatDouble1(weight / m);
    }
    /**
     * 体重指数级数
     */
    public static int getFatGradeIndex(double bmi) {
        // Upper bounds are exclusive: 25.0 is grade 2 and anything from 40 up is grade 6, so
        // fatGrade needs seven entries.
        if (bmi < 18.5) {
            return 0;
        } else if (bmi < 25) {
            return 1;
        } else if (bmi < 27) {
            return 2;
        } else if (bmi < 30) {
            return 3;
        } else if (bmi < 35) {
            return 4;
        } else if (bmi < 40) {
            return 5;
        } else {
            return 6;
        }
    }
}
