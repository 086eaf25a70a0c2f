/*
 * Two length unit codes: UNIT_CM is 0 and UNIT_INCH is 1.
 */
package com.lansaza.active.app.constant;

public class RuleBleConfig {
    public static final int UNIT_CM = 0;
    public static final int UNIT_INCH = 1;
}
