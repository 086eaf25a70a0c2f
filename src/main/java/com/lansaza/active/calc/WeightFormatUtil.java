/*
 * Turns a weight given in kilograms into display text for kg, pounds or stone. It rounds to one or
 * two decimals through DecimalUtil, or uses the digit-shifting routine getDislapyVaule when the
 * new style is requested. getDisplayStrWithValue and getRoundDisplayStrWithValue pick a conversion
 * by unit code and pass the converted value to formatStrByPoint or formatRoundStrByPoint. The
 * class also derives standard weights for a height from CalcUtil's BMI values, and maps a scale
 * mode to a decimal count and a unit code to its label. It holds no state.
 */
package com.lansaza.active.calc;

import com.lansaza.active.app.utils.DecimalUtil;

/**
 * @Description: 体重格式转换工具
 */
public class WeightFormatUtil {

    /**
     * @param weight 体重（kg）
     * @param point 小数点显示模式： 1-小数点取一位，其他-小数点取两位
     * @param isKg 单位： 0-kg，1-lb，2-st
     * @param newStyle 新样式
     * @return 格式化后的文字，未知单位返回空串
     */
    public static String getDisplayStrWithValue(double weight, int point,  int isKg, boolean newStyle) {
        String currentText = "";
        switch (isKg) {
            case 0:
                currentText = formatStrByPoint(weight, point, newStyle);
                break;
            case 1:
                // Kilograms are multiplied by 2.2046226 to get pounds before formatting, while
                // stone values come from CalcUtil.
                currentText = formatStrByPoint(weight * 2.2046226, point, newStyle);
                break;
            case 2:
                currentText = formatStrByPoint(CalcUtil.kgToStValue(weight), point, newStyle);
                break;
            default:
                break;
        }
        return currentText;
    }

    /**
     * @param weight 体重
     * @param point  小数点显示模式： 1-小数点取一位，其他-小数点取两位
     * @param newStyle 新样式
     * @return 格式化后的文字
     */
    public static String formatStrByPoint(double weight, int point, boolean newStyle) {
        String result = "";

        if (newStyle) {
            // New style skips DecimalUtil rounding and cuts the value by shifting digits instead.
            return getDislapyVaule(weight, point);
        }

        if (point == 1) {
            // Rounds first, then formats. String.format uses the default locale, which may write a
            // comma as the decimal separator, so commas are replaced with dots.
            result = String.format("%.1f", Double.valueOf(DecimalUtil.formatDouble1(weight))).replaceAll(",", ".");
        }
        else {
            result = String.format("%.2f", Double.valueOf(DecimalUtil.formatDouble2(weight))).replaceAll(",", ".");
        }
        return result;
    }


    /**
     * @param weight 体重
     * @param point  小数点显示模式： 1-小数点取一位，其他-小数点取两位
     * @return 保留相应小数位后的数值
     */
    public static double formatStrByDouble(double weight, int point) {
        if (point == 1) {
            return DecimalUtil.formatDouble1(weight);
        }
        else {
            return DecimalUtil.formatDouble2(weight);
        }
    }


    /**
     * 获得体重显示文字
     *
     */
    public static String getDislapyVaule(double kg, int point) {
        // Scales the value so the kept decimals become integer digits, e.g. 72.39 with point 1
        // gives 723.9.
        double result = kg * Math.pow(10, point);
        int curNum = (int) result;
        // Truncates, but rounds up when the dropped fraction is at least 0.9. So 723.9 becomes 724
        // (shown as "72.4"), while 723.5 stays 723 ("72.3").
        int secRe = (int) (result - curNum >= 0.9f ? (curNum + 1) : curNum);

        String newResult = String.valueOf(secRe);

        if (newResult.length() < point) {

            return newResult;

        }
        else {

            // Splits the integer string so that the last point digits become the fraction.
            String oneStr = newResult.substring(newResult.length() - point);
            String twoStr = newResult.substring(0, newResult.length() - point);

            if (twoStr.length() <= 0) {

                // When every digit is fractional a leading zero is supplied, e.g. 0.5 with point 1
                // gives "5", which is shown as "0.5".
                twoStr = "0";
            }
            return twoStr.concat(".").concat(oneStr);
        }
    }

    /**
     * 按单位格式化体重： 0-kg，2-lb 保留一位小数，3-st 按小数点模式显示
     */
    public static String getRoundDisplayStrWithValue(double weight, int point, int isKg) {
        // Uses its own unit codes: 0 for kg, 2 for pounds and 3 for stone. Any other code,
        // including 1, returns an empty string.
        String currentText = "";
        switch (isKg) {
            case 0:
                currentText = formatRoundStrByPoint(weight, point);
                break;
            case 2:
                currentText = formatRoundStrByPoint(weight * 2.2046226, point);
                break;
            case 3:
                // Stone keeps the DecimalUtil-based formatting, so point still chooses one or two
                // decimals.
                currentText = formatStrByPoint(CalcUtil.kgToStValue(weight), point, false);
                break;
            default:
                break;
        }
        return currentText;
    }

    /**
     * @param weight 体重
     * @param point  小数点显示模式（两种模式均保留一位小数）
     * @return 格式化后的文字
     */
    public static String formatRoundStrByPoint(double weight, int point) {

        if (point > 1) {
            return String.valueOf(DecimalUtil.formatDouble1(weight));
        }
        else {
            return String.valueOf(DecimalUtil.formatDouble1(weight));
        }
    }

    /**
     * 获得不同身高的，不同体质所对应的标准体重
     *
     * @param height 身高
     * @return
     */
    public static double[] getHealthWeight(int height) {
        double[] result = new double[3];
        // Treats height as centimetres and converts it to square metres, e.g. 170 gives 2.89, so
        // multiplying by a BMI value yields kilograms.
        float newHeight = (float) (height * height) / 10000;

        double[] bmiValues = CalcUtil.getBmiStandardValue();

        // Each entry is height squared times the matching BMI standard value, rounded to one
        // decimal; the order follows CalcUtil's array.
        result[0] = DecimalUtil.formatDouble1(newHeight * bmiValues[0]);
        result[1] = DecimalUtil.formatDouble1(newHeight * bmiValues[1]);
        result[2] = DecimalUtil.formatDouble1(newHeight * bmiValues[2]);
        return result;
    }

    private String getDisplayStrWithValue(double weight, int point) {
        return "";
    }

    /**
     * 通过模式返回显示小数点位数
     *
     * @param scale
     * @return
     */
    public static int getPointByScale(int scale) {
        // Scale modes 3 and above show one decimal; lower modes show two.
        if (scale >= 3) {
            return 1;
        }
        else {
            return 2;
        }
    }

    /**
     * 获得单位字符串
     * 
     * @return
     */
    public static String getUnitStr(int unit) {
        String result = "";
        // Codes other than 0, 1 and 2 return an empty string.
        switch (unit) {
            case 0:
                result = "kg";
                break;
            case 1:
                result = "lb";
                break;
            case 2:
                result = "st";
        }

        return result;
    }
}
