/*
 * Holds one static method that takes two ints and has an empty body.
 */
package com.lansaza.active.util;

public class TestUtils {

    public static void getLargest(int i, int j) {
    }
}
