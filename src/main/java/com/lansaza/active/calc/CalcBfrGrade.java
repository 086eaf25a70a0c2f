/*
 * Turns body measures into grade indices and display text: body-fat grades against thresholds from
 * CalcUtil.geBfrStandard, body-type indices into the bodyType string array, fixed body-fat
 * reference lines, and range-of-motion grades. Gender 0 uses a three-level body-fat scale and any
 * other gender a four-level one. getBfrGradeString repeats the getBfrGrade decision and then maps
 * the index to translated text through ViewUtil.getTransText, so a change to the grading rules
 * must be made in both.
 */
package com.lansaza.active.calc;

import android.content.Context;

import com.lansaza.active.R;
import com.lansaza.active.app.utils.ViewUtil;

public class CalcBfrGrade {

    /**
     * 体脂肪等级(0/偏低;1/标准;2/过高;3/高)
     *
     * @param gender  性别
     * @param height  身高
     * @param age     年龄
     * @param bfrData 体脂肪数据
     */
    public static int getBfrGrade(int gender, int height, int age, double bfrData) {
        // Gender 0 reads threshold indices 0 and 1; other genders also read index 2, so for them
        // the returned array needs at least three entries.
        double[] bfrStandard = CalcUtil.geBfrStandard(gender, height, age);
        //男性
        if (gender == 0) {
            if (bfrData >= bfrStandard[1]) {
                return 2;
            } else if (bfrData < bfrStandard[0]) {
                return 0;
            } else {
                return 1;
            }
        } else {
            // Index 2 is tested first, so values at or above it grade 3 before the lower checks
            // run; values from index 1 up to index 2 fall through to grade 2.
            if (bfrData >= bfrStandard[2]) {
                return 3;
            } else if (bfrData < bfrStandard[0]) {
                return 0;
            } else if (bfrData >= bfrStandard[0] && bfrData < bfrStandard[1]) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    public static String getBfrGradeString(Context context, int gender, int height, int age, double bfrData) {
        double[] bfrStandard = CalcUtil.geBfrStandard(gender, height, age);
        int result = 0;
        //男性
        if (gender == 0) {
            if (bfrData >= bfrStandard[1]) {
                result = 2;
            } else if (bfrData < bfrStandard[0]) {
                result = 0;
            } else {
                result = 1;
            }
        } else {
            if (bfrData >= bfrStandard[2]) {
                result = 3;
            } else if (bfrData < bfrStandard[0]) {
                result = 0;
            } else if (bfrData >= bfrStandard[0] && bfrData < bfrStandard[1]) {
                result = 1;
            } else {
                result = 2;
            }
        }
        // Grades 0 to 3 map to the low, standard, over_high and high labels, matching
        // getBfrGrade's numbering.
        switch (result) {
            case 0:
                return ViewUtil.getTransText("low", context, R.string.low);
            case 1:
                return ViewUtil.getTransText("standard", context, R.string.standard);
            case 2:
                return ViewUtil.getTransText("over_high", context, R.string.over_high);
            case 3:
                return ViewUtil.getTransText("high", context, R.string.high);
        }
        return ViewUtil.getTransText("standard", context, R.string.standard);
    }

    /**
     * Picks the bodyType entry at the index getBodyType computes, so for gender 0 the array must
     * hold at least nine entries.
     */
    public static String getBodyTypeString(int gender, int bmi, Context context) {
        String[] bodyTypes = context.getResources().getStringArray(R.array.bodyType);
        int bodyType = getBodyType(gender, bmi);
        return bodyTypes[bodyType];
    }

    /**
     * age is not read; the line depends only on whether gender is 0.
     */
    public static float getBfrHighLine(int gender, int age) {
        if (gender == 0) {
            return 20;
        } else {
            return 28;
        }

    }   public static float getBfrLowLine(int gender, int age) {
        // Same split as the high line: 10 for gender 0, 18 for any other gender, with age ignored.
        if (gender == 0) {
            return 10;
        } else {
            return 18;
        }

    }


    /**
     * Maps gender and a bmi grade of 0 to 2 onto nine indices: gender 0 gives 6 to 8, gender 1
     * gives 3 to 5, genders 2 and 3 give 0 to 2, and any other gender or grade falls to 0.
     */
    public static int getBodyType(int gender, int bmi) {
        if (gender == 0) {
            if (bmi == 0) {
                return 6;
            } else if (bmi == 1) {
                return 7;
            } else if (bmi == 2) {
                return 8;
            }
        } else if (gender == 1) {
            if (bmi == 0) {
                return 3;
            } else if (bmi == 1) {
                return 4;
            } else if (bmi == 2) {
                return 5;
            }
        } else if (gender == 2 || gender == 3) {
            if (bmi == 0) {
                return 0;
            } else if (bmi == 1) {
                return 1;
            } else if (bmi == 2) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * ROM percent
     * gender 0: < 60 : 0, 60 ~ 74 : 1, > 74 : 2
     * other:    < 56 : 0, 56 ~ 70 : 1, > 70 : 2
     */
    public static int getRomGrade(int gender, double romData) {
        // The middle band includes its top value: for gender 0, 74 grades 1 and 74.5 grades 2.
        if (gender == 0) {
            if (romData < 60) {
                return 0;
            } else if (romData <= 74) {
                return 1;
            } else {
                return 2;
            }
        } else {
            if (romData < 56) {
                return 0;
            } else if (romData <= 70) {
                return 1;
            } else {
                return 2;
            }
        }
    }
}
