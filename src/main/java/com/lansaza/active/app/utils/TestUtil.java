/*
 * Declares an empty class with no fields or methods.
 */
package com.lansaza.active.app.utils;

public class TestUtil {
}
