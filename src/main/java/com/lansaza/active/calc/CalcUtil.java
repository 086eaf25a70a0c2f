/*
 * Converts body-composition readings between units, formats them for display, and grades readings
 * against fixed reference ranges. Weights come in as kilograms. Pounds are kilograms × 2.2046226,
 * and stones come either from a direct factor or as whole stones plus leftover pounds.
 * formatDouble1 and formatDouble2 round to one or two decimals. The get*Standard methods pick
 * threshold arrays by sex, age, weight or a data-state flag, and the matching *Resource methods
 * compare a value with them and return a label translated through ViewUtil.getTransText. BMI
 * thresholds depend on the language saved in SPUtils, so getHealthWeight and
 * getBmiStandardResourceId follow that setting.
 */
package com.lansaza.active.calc;

import android.content.Context;

import com.lansaza.active.R;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SPUtils;

import java.math.BigDecimal;
import java.util.Locale;

public class CalcUtil {
    /**
     * Grams per ounce; g2lb_oz and oz2g use it.
     */
    public static final double ozParams = 28.349814;
    /**
     * Grams per fluid ounce, used by fl_oz2g.
     */
    public static final double fl_ozParams = 29.5735494;
    /**
     * Grams per fluid ounce of milk, used by fl_oz_milk2g.
     */
    public static final double fl_pz_milkParams = 30.4567965;
    public static final double ml_milkParams = 1.02986612;  // 1ml = 1.02986612g
    /**
     * Grams per pound; g2lb_oz splits grams on it and lb2g multiplies by it.
     */
    public static final double lbParams = 453.59237;

    /**
     * Unit 0 is kg, 2 is lb, 3 is st, and any other code falls back to kg. The value is rounded to
     * two decimals, then printed with two decimals in an English locale, so the separator is
     * always a dot. Example: 70 kg with unit 2 gives 154.323582, which becomes "154.32lb".
     */
    public static String get2pointWeightStrValue(double mData, int mUnit) {
        double value = 0;
        String unit = "";
        switch (mUnit) {
            case 0:
                value = formatDouble2(mData);
                unit = "kg";
                break;
            case 2:
                value = formatDouble2(mData * 2.2046226);
                unit = "lb";
                break;
            case 3:
                value = formatDouble2(kgToStValue(mData));
                unit = "st";
                break;
            default:
                value = formatDouble2(mData);
                unit = "kg";
                break;
        }
        return String.format(Locale.ENGLISH, "%.2f", value) + unit;
    }

    /**
     * Same unit mapping as the two-decimal version, but the rounded double is concatenated
     * directly, so there is no fixed width or locale handling: 70 kg with unit 0 prints "70.0kg".
     */
    public static String get1pointWeightStrValue(double mData, int mUnit) {
        double value = 0;
        String unit = "";
        switch (mUnit) {
            case 0:
                value = formatDouble1(mData);
                unit = "kg";
                break;
            case 2:
                value = formatDouble1(mData * 2.2046226);
                unit = "lb";
                break;
            case 3:
                value = formatDouble1(kgToStValue(mData));
                unit = "st";
                break;
            default:
                value = formatDouble1(mData);
                unit = "kg";
                break;
        }
        return value + unit;
    }

    /**
     * Returns only the rounded number. Here unit 1 selects pounds and unit 2 selects stones, while
     * 0 and every other code keep kilograms.
     */
    public static double get2pointWeightValue(double mData, int mUnit) {
        switch (mUnit) {
            case 0:
                return formatDouble2(mData);
            case 1:
                return formatDouble2(mData * 2.2046226);
            case 2:
                return formatDouble2(kgToStValue(mData));
        }
        return formatDouble2(mData);
    }

    /**
     * Kilograms in, one decimal out. Unit 2 gives pounds, unit 3 stones, anything else kilograms.
     */
    public static double get1pointWeightValue(double mData, int mUnit) {
        switch (mUnit) {
            case 0:
                return formatDouble1(mData);
            case 2:
                return formatDouble1(mData * 2.2046226);
            case 3:
                return formatDouble1(kgToStValue(mData));
        }
        return formatDouble1(mData);
    }

    /**
     * Turns a BMI back into a weight for a height in centimetres (bmi × height² / 10000) and
     * formats it with getWeightValueDisplay, so unit codes other than 0, 2 and 3 give an empty
     * string. Example: BMI 22 at 170 cm gives 22 × 2.89 = 63.58 kg.
     */
    public static String get2pointHealthStrValue(double bmi, int mUnit, int height, int points) {
        double value = (bmi) * (height * height / 10000f);
        return getWeightValueDisplay(value, mUnit, points);
    }

    /**
     * Same weight derivation as get2pointHealthStrValue, returned as a number rounded to two
     * decimals in kg, lb (unit 2) or st (unit 3).
     */
    public static double get2pointHealthValue(double bmi, int mUnit, int height) {
        double value = bmi * (height * height / 10000f);
        switch (mUnit) {
            case 0:
                return formatDouble2(value);
            case 2:
                return formatDouble2(value * 2.2046226);
            case 3:
                return formatDouble2(kgToStValue(value));

        }
        return formatDouble2(value);

    }

    /**
     * Rounds to one decimal and appends a percent sign: 23.46 becomes "23.5%".
     */
    public static String getOnePointPercentValue(double percent) {
        return formatDouble1(percent) + "%";
    }

    /**
     * Multiplies by 2.54 and rounds half up to a whole centimetre with BigDecimal, so the scaled
     * string has no fraction and Integer.parseInt accepts it. Example: 68 inches is 172.72,
     * returned as 173.
     */
    public static int inchToCm(double inch) {
        BigDecimal bigDecimal = new BigDecimal(inch * 2.54);
        String mStrvalue = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        return Integer.parseInt(mStrvalue);
    }

    /**
     * Whole centimetres times 0.3937008 inches per centimetre, passed to
     * DecimalUtil.formatDouble1; 173 cm gives a raw 68.11.
     */
    public static double cmToInch(int cm) {
        return DecimalUtil.formatDouble1((cm * 0.3937008));
    }

    /**
     * 换算高度
     */
    public static int getHeightCmTofeet(int feet, int inch) {
        // Feet count 30.48 cm and inches 2.54 cm, and the sum is rounded to the nearest whole
        // number: 5 ft 8 in is 152.4 + 20.32 = 172.72, returned as 173.
        double height = feet * 30.48 + inch * 2.54;
        return (int) Math.round(height);
    }

    /**
     * dataid is divided by 100 to reach centimetres. Unit 0 prints centimetres and any other unit
     * inches. The placeholder "- -" is returned only when dataid is zero or negative and the unit
     * is 0 or 1; a non-positive reading with another unit is still converted. Example: 17272 with
     * unit 0 becomes 172.72, formatted and suffixed " cm".
     */
    public static String getRulerDisplayStr(final float dataid, int unit, final int fid, final int inch) {
        if (dataid > 0 || unit != 0) {
            if (dataid > 0 || unit != 1) {
                if (unit == 0) {
                    return (String.valueOf(DecimalUtil.formatDouble1(dataid / 100.0f)))
                            .concat(" cm");
                }
                double incheDuble = (dataid / 100.0f) * 0.3937008;
                return (String.valueOf(DecimalUtil.formatDouble2(incheDuble)))
                        .concat(" inch");
            }
            return "- -";
        }
        return "- -";
    }

    /**
     * Same branches as getRulerDisplayStr without a unit suffix. Non-positive readings in unit 0
     * or 1 give "0.0" instead of the dash placeholder.
     */
    public static String getRulerDisplayStrWithoutUnit(final float dataid, int unit, final int fid, final int inch) {
        if (dataid > 0 || unit != 0) {
            if (dataid > 0 || unit != 1) {
                if (unit == 0) {
                    return (String.valueOf(DecimalUtil.formatDouble1(dataid / 100.0f)));
                }
                double incheDuble = (dataid / 100.0f) * 0.3937008;
                return (String.valueOf(DecimalUtil.formatDouble2(incheDuble)));
            }
            return "0.0";
        }
        return "0.0";
    }

    /**
     * Scales by 100 and uses Math.round, which rounds halves upward, then scales back. The result
     * is still a double, so printing it may show fewer digits: 70.0 stays "70.0".
     */
    public static double formatDouble2(double pDouble) {
        return Math.round(pDouble * 100) / 100.0;
    }

    /**
     * One-decimal counterpart of formatDouble2: 63.58 becomes 63.6.
     */
    public static double formatDouble1(double pDouble) {
        return Math.round(pDouble * 10) / 10.0;
    }

    /**
     * Compares a measured BMR with the value getBmr gives for this weight, age and sex. Anything
     * below is "low", and equal or above is "excellent".
     */
    public static String getBmrResource(Context context, double mWeight, int age, int sex, double mData) {
        double standard = getBmr(mWeight, age, sex);
        if (mData < standard) {
           return  ViewUtil.getTransText("low",context,R.string.low) ;
        } else {
            return  ViewUtil.getTransText("excellent",context,R.string.excellent) ;
        }
    }

    /**
     * With data state 0, only the lower bound is set, at 4.5% of body weight, and index 1 stays 0.
     * Otherwise fixed bands apply by sex: sex 0 splits at 60 and 75, any other sex at 45 and 60.
     * Example: sex 0 at 68 gives 2.8 to 3.0.
     */
    public static double[] getBonemassDisplay(int mDataState, double mWeight, int sex) {
        double[] standard = new double[2];
        if (mDataState == 0) {
            standard[0] = mWeight * 0.045;
        } else {
            if (sex == 0) {
                if (mWeight >= 75) {
                    standard[0] = 3.1;
                    standard[1] = 3.3;
                } else if (mWeight >= 60 && mWeight < 75) {
                    standard[0] = 2.8;
                    standard[1] = 3.0;
                } else {
                    standard[0] = 2.4;
                    standard[1] = 2.6;
                }
            } else {
                if (mWeight >= 60) {
                    standard[0] = 2.4;
                    standard[1] = 2.6;
                } else if (mWeight >= 45 && mWeight < 60) {
                    standard[0] = 2.1;
                    standard[1] = 2.3;
                } else {
                    standard[0] = 1.7;
                    standard[1] = 1.9;
                }
            }
        }
        return standard;

    }

    /**
     * In data state 0 only the lower bound is used, so values are low or normal. Otherwise values
     * below the range are low, above it excellent, and inside it, bounds included, standard.
     */
    public static String getBmResource(Context context, int mDataState, double mWeight, int sex, double mData) {
        double[] standard = getBonemassDisplay(mDataState, mWeight, sex);
        if (mDataState == 0) {
            if (mData < standard[0]) {
                return ViewUtil.getTransText("low",context,R.string.low) ;
            } else {
                return  ViewUtil.getTransText("normal",context,R.string.normal) ;
            }
        } else {
            if (mData < standard[0]) {
                return ViewUtil.getTransText("low",context,R.string.low);
            } else if (mData > standard[1]) {
                return  ViewUtil.getTransText("excellent",context,R.string.excellent) ;
            } else {
                return  ViewUtil.getTransText("standard",context,R.string.standard) ;
            }
        }

    }

    /**
     * 14 to 17 for data state 0 whatever the sex; otherwise 16 to 18 for sex 0 and 14 to 16 for
     * others.
     */
    public static double[] getPpStandard(int mDataState, int mSex) {
        double[] standard = new double[2];
        if (mDataState == 0) {
            standard[0] = 14;
            standard[1] = 17;
        } else {
            if (mSex == 0) {
                standard[0] = 16;
                standard[1] = 18;
            } else {
                standard[0] = 14;
                standard[1] = 16;
            }
        }
        return standard;

    }

    /**
     * Below the lower bound is low and above the upper bound over_high; both bounds themselves
     * count as standard.
     */
    public static String getPpStandardResource(Context context, int mDataState, int mSex,
                                               double pp) {
        double[] standard = getPpStandard(mDataState, mSex);
        if (pp < standard[0]) {
            return  ViewUtil.getTransText("low",context,R.string.low) ;
        } else if (pp > standard[1]) {
            return  ViewUtil.getTransText("over_high",context,R.string.over_high) ;
        } else {
            return ViewUtil.getTransText("standard",context,R.string.standard) ;
        }

    }

    /**
     * Data state 0 fills two thresholds by sex and leaves index 2 at 0. Any other state fills
     * three, chosen by age (under 30 or not) and sex.
     */
    public static double[] geBfrStandard(int mData, int sex, int age) {
        double[] standard = new double[3];
        if (mData == 0) {
            if (sex == 0) {
                standard[0] = 10;
                standard[1] = 20;
            } else {
                standard[0] = 18;
                standard[1] = 28;
            }

        } else {
            if (age < 30) {
                if (sex == 0) {
                    standard[0] = 10;
                    standard[1] = 21;
                    standard[2] = 26;
                } else {
                    standard[0] = 16;
                    standard[1] = 24;
                    standard[2] = 30;
                }
            } else {
                if (sex == 0) {
                    standard[0] = 11;
                    standard[1] = 22;
                    standard[2] = 27;
                } else {
                    standard[0] = 19;
                    standard[1] = 27;
                    standard[2] = 30;
                }
            }

        }

        return standard;

    }

    /**
     * Estimates basal metabolic rate as a linear function of weight. Slope and intercept depend on
     * sex and age band (30+, 18–29, 10–17, 3–9, under 3), and the result is truncated to an int.
     * Example: sex 0, age 25, 70 kg gives 15.3 × 70 + 679 = 1750.
     */
    public static int getBmr(double mWeight, int age, int sex) {
        double mDouble = 0;
        if (sex == 0) {
            if (age >= 30) {
                mDouble = 11.6 * mWeight + 879;
            } else if (age < 30 && age >= 18) {
                mDouble = 15.3 * mWeight + 679;
            } else if (age < 18 && age >= 10) {
                mDouble = 17.5 * mWeight + 651;
            } else if (age < 10 && age >= 3) {
                mDouble = 22.7 * mWeight + 495;
            } else {
                mDouble = 60.9 * mWeight - 54;
            }
        } else {
            if (age >= 30) {
                mDouble = 8.7 * mWeight + 820;
            } else if (age < 30 && age >= 18) {
                mDouble = 14.7 * mWeight + 496;
            } else if (age < 18 && age >= 10) {
                mDouble = 12.2 * mWeight + 746;
            } else if (age < 10 && age >= 3) {
                mDouble = 22.5 * mWeight + 499;
            } else {
                mDouble = 61 * mWeight - 51;
            }

        }
        return (int) mDouble;
    }

    /**
     * Uses strict less-than against getBmiStandardValue, so a value equal to a threshold falls
     * into the higher band: with the default table, 25.0 is over_high, not standard.
     */
    public static String getBmiStandardResourceId(Context context, double bMI) {
        double[] standard = getBmiStandardValue();
        if (bMI < standard[0]) {
            return  ViewUtil.getTransText("low",context,R.string.low) ;
        } else if (bMI < standard[1]) {
            return ViewUtil.getTransText("standard",context,R.string.standard);
        } else if (bMI < standard[2]) {
            return ViewUtil.getTransText("over_high",context,R.string.over_high);
        } else {
            return  ViewUtil.getTransText("high",context,R.string.high) ;
        }

    }

    /**
     * The table comes from the saved language string. "zh_han" or "ko" gives 18.5/24/28, "ja",
     * "th" or "vi" gives 18.5/23/25, and any other value gives 18.5/25/30. Matching is by
     * substring, and the first group is checked first.
     */
    public static double[] getBmiStandardValue() {
        double[] standard = new double[3];
        String language = SPUtils.getInstance().getString("language");
        if (language.contains("zh_han") || language.contains("ko")) {
            standard[0] = 18.5;
            standard[1] = 24;
            standard[2] = 28;

        } else if (language.contains("ja") || language.contains("th") || language.contains("vi")) {
            standard[0] = 18.5;
            standard[1] = 23;
            standard[2] = 25;
        } else {
            standard[0] = 18.5;
            standard[1] = 25;
            standard[2] = 30;
        }
        return standard;
    }

    /**
     * Turns each BMI threshold into a weight for a height in centimetres. 170 cm with the default
     * table gives raw products of about 53.465, 72.25 and 86.7 before DecimalUtil.formatDouble2.
     */
    public static double[] getHealthWeight(int mhigh) {
        double[] mDouble = new double[3];
        double basePower = mhigh * mhigh / 10000.0f;
        double[] standard = getBmiStandardValue();
        mDouble[0] = DecimalUtil.formatDouble2(standard[0] * basePower);
        mDouble[1] = DecimalUtil.formatDouble2(standard[1] * basePower);
        mDouble[2] = DecimalUtil.formatDouble2(standard[2] * basePower);
        return mDouble;
    }

    /**
     * One decimal when points is 1, two for any other value. String.format uses the default locale
     * without grouping, so a comma can only be the decimal separator, and it is replaced with a
     * dot.
     */
    public static String formatPointsStr(int points, double value) {
        if (points == 1) {
            return String.format("%.1f", DecimalUtil.formatDouble1(value)).replaceAll(",", ".");
        } else {
            return String.format("%.2f", DecimalUtil.formatDouble2(value)).replaceAll(",", ".");
        }
    }

    /**
     * Unit 0 appends kg. Unit 2 converts to pounds and appends lb. Unit 3 converts to pounds and
     * then to lbToSt's stone:pound text. Any other unit leaves the empty string.
     */
    public static String getWeightValueDisplay(double mWeight, int mUnit, int point) {
        String weight = "";
        switch (mUnit) {
            case 0:
                weight = formatPointsStr(point, mWeight).concat("kg");
                break;
            case 3:
                weight = lbToSt(mWeight * 2.2046226, point) ;
                break;
            case 2:
                weight = formatPointsStr(point, mWeight * 2.2046226).concat("lb");
                break;
        }
        return weight;
    }

    /**
     * Splits pounds into whole stones of 14 and leftover pounds formatted to the requested
     * decimals. 154.32 lb gives "11:0.32st:lb". A leftover that rounds up to 14 is not carried:
     * 27.999 lb prints "1:14.00st:lb".
     */
    public static String lbToSt(double lb, int point) {
        int st = (int) (lb / 14);
        double value = lb - st * 14f;
        String str = String.valueOf(st).concat(":").concat(formatPointsStr(point, value)).concat("st:lb");

        return str ;
    }

    /**
     * percent is used as a fraction and the product is rounded to two decimals: 0.25 × 80 gives
     * 20.0.
     */
    public static double get2pointPecentValue(double percent, double count, int precision) {
        double mValue = 0;
        mValue = percent * count;
        return formatDouble2(mValue);
    }



    // 百分制kg转st保留两位小数

    public static String kgToSt(double kg) {
        // Converts to pounds and reuses lbToSt, so 70 kg (154.32 lb) yields "11:0.32st:lb".
        return lbToSt(kg * 2.2046226, 2);
    }

    // 百分制kg转st保留1位小数

    public static String kgToStFor1Point(double kg) {
        // Same path with one decimal: 70 kg gives "11:0.3st:lb".
        return lbToSt(kg * 2.2046226, 1);
    }

    // 百分制kg转st 只取st
    public static int kgToGetSt1(double kg) {
        // Truncates toward zero, so 70 kg (154.32 lb) gives 11.
        return (int) (kg * 2.2046226 / 14);
    }

    // 百分制kg 转化成st 后的余数
    public static double kgToGetStLb(double kg) {

        // 70 kg is 154.32 lb, which leaves about 0.32 lb after removing 11 stones.
        double v = kg * 2.2046226;
        int st = (int) (v / 14);
        double remainder;
        remainder = v - st *14;
        return  remainder;
    }

    /**
     * Unlike the String overload, returns total stones as one number, from lb / 14 in float: 154
     * lb gives 11.0 before DecimalUtil.formatDouble1.
     */
    public static double lbToSt(float lb) {
        return DecimalUtil.formatDouble1(lb / 14);// 1 st 等于 14 磅
    }
    public static int lbToGetSt1(double lb) {
        // Truncated whole stones: 27.9 lb gives 1.
        int st = (int) (lb / 14);
        return  st;
    }

    // lb 转化成st 后的余数
    public static double lbToGetStLb(double lb ) {
        // Pounds left after whole stones: 27.9 lb leaves about 13.9, with floating-point error.
        int st = (int) (lb / 14);
        double remainder;
        remainder = lb - st*14 ;
        return  remainder;
    }
    // 百分制
    public static double kgToStD(double kg) {
        // Unrounded stone value, the same quantity kgToGetSt1 truncates.
        return kg * 2.2046226 / 14;
    }

    public static double lbToKg(float lb) {
        // Divides by the pounds-per-kilogram factor, the inverse of kgToLb.
        return DecimalUtil.formatDouble1(lb / 2.2046226);
    }

    public static double stToLb(float st) {
        // Fourteen pounds per stone: 11 st gives 154.
        return DecimalUtil.formatDouble1(st * 14);
    }
    public static double stTokg(float st){
       // Rounds twice, once in pounds and once in kilograms: 11 st becomes 154 lb, then 154 /
       // 2.2046226 ≈ 69.85 kg before the final rounding.
       return lbToKg((float) stToLb(st));
    }

    public static double kgToLb(float kg) {
        return DecimalUtil.formatDouble1(kg * 2.2046226);
    }

    /**
     * 返回 磅 盎司
     */
    public double[] g2lb_oz(double g) {
        // This is an instance method, unlike the rest of the class. Pounds are the truncated whole
        // count and the leftover grams become ounces: 1000 g gives 2 lb and (1000 − 907.18474) /
        // 28.349814 ≈ 3.27 oz.
        double lb = (int) (g / lbParams);
        double oz = (g - lb * lbParams) / ozParams;
        return new double[]{lb, oz};
    }

    public static double oz2g(double oz) {
        return oz * ozParams;
    }

    public static double fl_oz2g(double fl_oz) {
        return fl_oz * fl_ozParams;
    }

    public static double fl_oz_milk2g(double fl_oz_milk) {
        return fl_oz_milk * fl_pz_milkParams;
    }

    public static double ml_milk2g(double ml) {
        return ml * ml_milkParams;
    }

    /**
     * The factor is close to 1 / ozParams (≈ 0.0352736), so a round trip through oz2g and g2oz
     * returns close to, but not exactly, the starting grams.
     */
    public static double g2oz(double g) {
        return g * (0.035273600031379394);
    }

    public static double g2Floz(double milk) {
        return milk * (0.03381400001989616);
    }

    public static double g2Ml_milk(double milk) {
        // The factor is close to 1 / ml_milkParams, making this the near-inverse of ml_milk2g.
        return milk * (0.9709999975530799);
    }

    public static double g2Floz_milk(double milk) {
        return milk * (0.032833394017653825);
    }

    /**
     * The argument is multiplied as pounds: 1 gives 453.59237 g.
     */
    public static double lb2g(double g) {
        return g * lbParams;
    }

    /**
     * Stones per kilogram as one factor: 70 kg gives about 11.02.
     */
    public static double kgToStValue(double kg) {
        return kg * 0.157473;
    }

    /**
     * Rebuilds kilograms from a stone and pound pair: 11 st 0.32 lb gives 154.32 / 2.2046226 ≈
     * 70.0, narrowed to float.
     */
    public static float stTokg(int st, double lb) {
        return (float) ((st * 14 + lb) / 2.2046226);
    }

    /**
     * Same codes as getWeightValueDisplay; any other code gives an empty string.
     */
    public static String getUnitStr(int unitType) {
        switch (unitType) {
            case 0:
                return "kg";
            case 2:
                return "lb";
            case 3:
                return "st:lb";

        }
        return "";
    }
    /**
     * Returns eight reference values, each a fixed fraction of height, with one set of factors for
     * data state 1 and another for every other state. 170 with state 1 gives 93.5 at index 0.
     */
    public static float[] getBodyNormalValue(int mdataState, int mheight) {
        float[] standard = new float[8];
        if (mdataState == 1) {
            standard[0] = 0.55f * mheight;
            standard[1] = 0.21f * mheight;
            standard[2] = 0.53f * mheight;
            standard[3] = 0.37f * mheight;
            standard[4] = 0.54f * mheight;
            standard[5] = 0.3f * mheight;
            standard[6] = 0.18f * mheight;
            standard[7] = 0.18f * mheight;
        } else {
            standard[0] = 0.59f * mheight;
            standard[1] = 0.21f * mheight;
            standard[2] = 0.60f * mheight;
            standard[3] = 0.44f * mheight;
            standard[4] = 0.53f * mheight;
            standard[5] = 0.32f * mheight;
            standard[6] = 0.2f * mheight;
            standard[7] = 0.18f * mheight;

        }
        return standard;
    }

    /**
     * Both sexes share 7 to 15 in data state 0; otherwise sex 0 gets 13 to 20 and others 11 to 17.
     */
    public static double[] getSfrStandard(int mSex, int mDataState) {
        double[] standard = new double[2];
        if (mSex == 0) {
            if (mDataState == 0) {
                standard[0] = 7;
                standard[1] = 15;
            } else {
                standard[0] = 13;
                standard[1] = 20;
            }
        } else {
            if (mDataState == 0) {
                standard[0] = 7;
                standard[1] = 15;
            } else {
                standard[0] = 11;
                standard[1] = 17;
            }
        }
        return standard;
    }
    /**
     * 10 to 14 for data state 0, 9 to 14 for any other state.
     */
    public static double[] geUviStandard(int mdataState) {
        double[] standard = new double[2];
        if (mdataState == 0) {
            standard[0] = 10;
            standard[1] = 14;
        } else {
            standard[0] = 9;
            standard[1] = 14;

        }
        return standard;
    }

    /**
     * Above the upper bound is labelled high, below the lower bound normal, and anything inside
     * the range, bounds included, over_high.
     */
    public static String geUviStandardResourceId(Context context, int mDataState, double sfr) {
        double[] standard = geUviStandard(mDataState);
        if (sfr > standard[1]) {
            return ViewUtil.getTransText("high",context,R.string.high);
        } else if (sfr < standard[0]) {
            return ViewUtil.getTransText("normal",context,R.string.normal);
        } else {
            return  ViewUtil.getTransText("over_high",context,R.string.over_high) ;
        }

    }
    /**
     * Range picked by data state first, then sex 0 versus any other.
     */
    public static double[] geVwcStandard(int mdataState,int sex) {
        double[] standard = new double[2];
        if (mdataState == 0) {
            if(sex==0){
                standard[0] = 54;
                standard[1] = 66;
            }else {
                standard[0] = 52;
                standard[1] = 64;
            }

        } else {
            if(sex==0) {
                standard[0] = 55;
                standard[1] = 65;
            }else {
                standard[0] = 45;
                standard[1] = 60;
            }
        }
        return standard;
    }
    /**
     * Below the range is low, above it over_high, and inside it, bounds included, standard.
     */
    public static String geVwcStandardResourceId(Context context, int mDataState, int mgener, double sfr) {
        double[] standard = geVwcStandard(mDataState,mgener);
        if (sfr < standard[0]) {
            return  ViewUtil.getTransText("low",context,R.string.low) ;
        } else if (sfr >standard[1]){
            return ViewUtil.getTransText("over_high",context,R.string.over_high);
        } else {
            return  ViewUtil.getTransText("standard",context,R.string.standard) ;
        }

    }

    /**
     * Sex comes first here, then data state; getRosmStandardResource passes them in that order.
     */
    public static double[] getRosmStandard(int mSex, int mDataState) {
        double[] standard = new double[2];
        if (mSex == 0) {
            if (mDataState == 0) {
                standard[0] = 47;
                standard[1] = 57;
            } else {
                standard[0] = 43;
                standard[1] = 53;
            }
        } else {
            if (mDataState == 0) {
                standard[0] = 40;
                standard[1] = 60;
            } else {
                standard[0] = 30;
                standard[1] = 50;
            }
        }
        return standard;
    }

    /**
     * Bounds count as standard; only strictly lower or higher values are low or over_high.
     */
    public static String getRosmStandardResource(Context context, int mSex, int mDataState, double rosm) {
        double[] standard = getRosmStandard(mSex, mDataState);
        if (rosm < standard[0]) {
            return  ViewUtil.getTransText("low",context,R.string.low) ;
        } else if (rosm > standard[1]) {
            return ViewUtil.getTransText("over_high",context,R.string.over_high);
        } else {
            return ViewUtil.getTransText("standard",context,R.string.standard);
        }
    }

    /**
     * Above 70 is excellent, below the gender's lower bound low, and the range between, bounds
     * included, normal.
     */
    public static String getRomStandardResourceId(Context context, int mgender, double rom) {
        double[] values = getRomStandard(mgender);
        if (rom < values[0]) {
            return  ViewUtil.getTransText("low",context,R.string.low) ;
        } else if (rom > values[1]) {
            return ViewUtil.getTransText("excellent",context,R.string.excellent);
        } else {
            return ViewUtil.getTransText("normal",context,R.string.normal);
        }
    }

    /**
     * The lower bound is 60 for gender 0 and 56 otherwise; the upper bound is 70 for both.
     */
    public static double[] getRomStandard(int mgender) {
        double[] values = new double[2];
        if (mgender == 0) {
            values[0] = 60;
            values[1] = 70;
        } else {
            values[0] = 56;
            values[1] = 70;
        }

        return values;
    }

}
