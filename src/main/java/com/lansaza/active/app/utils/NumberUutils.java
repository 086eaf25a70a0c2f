/*
 * Formats a Double with up to fractionDigit decimals using US symbols, then removes the grouping
 * commas. For example, 1234.5678 with 2 gives "1,234.57" and then "1234.57". Trailing zeros are
 * dropped.
 */
package com.lansaza.active.app.utils;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberUutils {

    public static String getFractionDigitsValue(Double value, int fractionDigit) {
        return getFractionDigitsValue(value, fractionDigit, false);
    }


    /**
     * When negative is true, the sign is flipped before formatting; null or false leaves the value
     * as it is.
     */
    public static String getFractionDigitsValue(Double value, int fractionDigit, Boolean negative) {
        Double calValue = value;
        if (negative != null && negative) {
            calValue = -value;
        }

        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(fractionDigit);
        return numberFormat.format(calValue).replace(",", "");
    }
}
