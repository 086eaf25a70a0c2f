package com.lansaza.active.app.utils;

import android.util.Base64;

import com.lansaza.active.util.ICMMD5Util;

import java.nio.charset.StandardCharsets;

public class MD5Util {

    /** Uppercase hex MD5 of the UTF-8 bytes; callers lower-case it where the server wants that. */
    public static String getMD5String(String s) {
        return ICMMD5Util.getMD5String(s);
    }

    /**
     * Reversible obfuscation for the remembered password: every UTF-8 byte is XOR-ed with the key
     * (low 8 bits) and the result is Base64 text, so it stores safely in preferences. This is not
     * encryption. decodeString with the same key gives the input back.
     */
    public static String encryptionString(String s, int key) {
        if (s == null) {
            return "";
        }
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        xor(bytes, key);
        // NO_WRAP keeps the text on one line; decodeString decodes with the same flag.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Inverse of encryptionString; "" for null or text that is not valid Base64. */
    public static String decodeString(String s, int key) {
        if (s == null) {
            return "";
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(s, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return "";
        }
        xor(bytes, key);
        // With a different key the bytes differ, and invalid UTF-8 turns into replacement
        // characters rather than an error.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static void xor(byte[] bytes, int key) {
        for (int i = 0; i < bytes.length; i++) {
            // Only the low 8 bits of the key matter, so key 0x141 acts like 0x41. Applying the
            // same XOR twice restores each byte.
            bytes[i] = (byte) (bytes[i] ^ key);
        }
    }
}
