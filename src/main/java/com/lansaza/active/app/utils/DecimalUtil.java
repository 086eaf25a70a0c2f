/*
 * Rounding and formatting helpers for doubles. They are built either on Math.round or on a
 * one-decimal DecimalFormat with half-up rounding and US symbols.
 */
package com.lansaza.active.app.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DecimalUtil {

    /**
     * Scales by 100, rounds to the nearest long and scales back, so 3.14159 becomes 314 and then
     * 3.14.
     */
    public static double formatDouble2(double pDouble) {
        return (double) (Math.round(pDouble * 100) / 100.0);
    }

    public static double formatDouble1(double pDouble) {
        return  (double) (Math.round(pDouble * 10) / 10.0);
    }

    /**
     * Rounds up to a whole number and then, above 10, up again to the next multiple of 10. For
     * example, 23.2 gives 24 and then 30, 40.0 stays 40, and 7.3 gives 8.
     */
    public static float dvide10(double value) {
        int intValue = (int)Math.ceil(value);
        if(value<=10) {
            return intValue;
        }
        boolean isFind = true;
        while (isFind) {
            if(intValue%10==0) {
                isFind = false;
            } else {
                intValue++;
            }
        }
        return intValue;
    }


    public static String formatDouble1Sting(double number) {

        DecimalFormat df = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);

        // Zero and NaN return "0" before any formatting. Other values keep at most one decimal, so
        // 2.36 gives "2.4" and 3.0 gives "3".
        if(0 == number || Double.isNaN(number)) {
            return "0";
        }
        return df.format(number);
    }

    public static String formatDoubleSting(double number) {

        DecimalFormat df = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);

        if(0 == number || Double.isNaN(number)) {
            return "0";
        }
        return df.format(number);
    }

    public static double formatDouble(double number) {
        // Locale.US keeps a dot as the decimal separator, so parseDouble can read the result back.
        DecimalFormat df = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);

        if(0 == number || Double.isNaN(number)) {
            return 0;
        }
        return Double.parseDouble( df.format(number));
    }
}
