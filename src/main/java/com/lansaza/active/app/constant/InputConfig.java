/*
 * Numeric limits named by unit suffix; MAX_VALUE_OZ is a float, while the others are ints.
 */
package com.lansaza.active.app.constant;

public class InputConfig {
    public static final    int MAX_VALUE_G         = 18000;
    public static final int MAX_VALUE_LB = 39;
    public static final float   MAX_VALUE_OZ      = 10.9f;
    public static final   int MAX_VALUE_CUSTOMER = 99999;
}
