/*
 * Formats numbers as decimal strings, either through String.format with dots as separators or by
 * scaled truncation in getDislapyVaule; getPointByScale picks the place count.
 */
package com.lansaza.active.calc;

import com.lansaza.active.app.utils.DecimalUtil;

public class UnitUtil {
    public static String formatStrByPoint(double value, int point, boolean display) {
        // With display off, point 1 gives one decimal and any other value two, and locale commas
        // become dots.
        if (display) {
            return getDislapyVaule(value, point);
        } else {
            if (point == 1) {
                return String.format("%.1f", DecimalUtil.formatDouble1(value)).replaceAll(",", ".");
            } else {
                return String.format("%.2f", DecimalUtil.formatDouble2(value)).replaceAll(",", ".");
            }
        }
    }

    //格式化小数
    public static  String getDislapyVaule(double value, int multiple) {
           // Example: value 3.456 with multiple 2 gives 345.6, truncated to 345 since the fraction
           // is under 0.90, so "3.45"; value 1.299 with multiple 1 gives 12.99, rounded up to 13,
           // so "1.3".
           double doubleVaule = Math.pow(10,multiple)*value;
           int intVaule=(int)(doubleVaule);
            double keyDouble=doubleVaule-intVaule;
            if (keyDouble>=0.90f){
                intVaule++;
            }
        String deciPointVaule="";
        deciPointVaule=String.valueOf(intVaule);
        if (deciPointVaule.length()<multiple){
            return deciPointVaule;
        }
        String suVaule=deciPointVaule.substring(deciPointVaule.length()-multiple);
        String zhengSuVaule=deciPointVaule.substring(0,deciPointVaule.length()-multiple);
        zhengSuVaule=zhengSuVaule.length()>0?zhengSuVaule:"0";
        String result=zhengSuVaule.concat(".").concat(suVaule);

        return result;
    }
    public static int getPointByScale(int bigScale){
        // A scale of 3 or more gives one decimal place, anything lower two.
        return Integer.compare(bigScale,3)>= 0?1:2;
    }
}
