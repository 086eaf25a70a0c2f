/*
 * Integer codes for units and measurement items. Several share a value: UNIT_G and UNIT_KG are 0,
 * UNIT_ML and UNIT_JIN are 1, UNIT_ST and UNIT_OZ are 3, and UVI and GT are 11. A number alone
 * cannot tell these apart, so the code reading it must know which set is meant.
 */
package com.lansaza.active.app.constant;

public class AicareBleConfig {

    public static final int UNIT_G = 0;
    public static final int UNIT_ML = 1;
    public static final int UNIT_JIN = 1;
    public static final int UNIT_LB = 2;
    public static final int UNIT_ST = 3;
    public static final int UNIT_OZ = 3;
    public static final int UNIT_ML_MILK = 5;
    public static final int UNIT_FL_OZ = 6;
    public static final int UNIT_FL_OZ_MILK = 7;
    public static final int UNIT_KG = 0;

    /**
     * WEIGHT_ codes form their own scale from 0 to 2, separate from the UNIT_ codes.
     */
    public static final int WEIGHT_KG = 0;
    public static final int WEIGHT_LB = 1;
    public static final int WEIGHT_ST = 2;

    public static final int BMI = 5;
    public static final int WT = 4;
    public static final int ROSM = 8;
    public static final int BMR = 9;
    public static final int EQ = 0x21;
    public static final int BM = 12;
    public static final int VWC = 7;
    public static final int BFR = 6;
    public static final int UVI = 11;
    public static final int AGE = 14;
    public static final int PP = 13;
    public static final int GT = 11;

    public static final int Mucle_M = 10;
    public static final int LT = 22;
}
