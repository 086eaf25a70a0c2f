// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.common;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class ICCommon {
    /** Upper-case hex bytes separated by spaces, e.g. "AC 40 A0". */
    public static String byte2hex(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** UTF-8 text up to the first zero byte, trimmed (device-info strings). */
    public static String byteToString(byte[] data) {
        if (data == null) {
            return "";
        }
        int len = 0;
        while (len < data.length && data[len] != 0) {
            len++;
        }
        return new String(data, 0, len, StandardCharsets.UTF_8).trim();
    }

    public static String convertArrayToString(List<Map<String, Object>> list) {
        return String.valueOf(list);
    }

    public static ICConstant.ICBFAType getBFAType(int value) {
        return ICConstant.ICBFAType.valueOf(value);
    }
}
