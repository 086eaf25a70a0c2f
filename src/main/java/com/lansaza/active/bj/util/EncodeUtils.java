/*
 * URL-encodes and decodes text with UTF-8 form encoding, where a space becomes '+'. null input
 * gives "".
 */
package com.lansaza.active.bj.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    /** UTF-8 URL encoding; null gives "". */
    public static String urlEncode(String input) {
        if (input == null) {
            return "";
        }
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not expected to run and is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** UTF-8 URL decoding; null gives "". */
    public static String urlDecode(String input) {
        if (input == null) {
            return "";
        }
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
