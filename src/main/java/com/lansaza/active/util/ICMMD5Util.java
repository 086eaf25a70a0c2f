/*
 * Produces MD5 digests as hex strings in three variants. encode hashes each char's low byte and
 * prints lowercase hex, getMD5String hashes the UTF-8 bytes and prints uppercase hex through
 * toHex, and getFileMD5 streams a file through the digest and prints lowercase hex. The same text
 * can therefore give different strings from encode and getMD5String.
 */
package com.lansaza.active.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public final class ICMMD5Util {
    private ICMMD5Util() {
    }

    /**
     * Returns 32 lowercase hex chars, or an empty string if no MD5 provider is available; a null
     * input throws NullPointerException.
     */
    public static String encode(String originString) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            return "";
        }
        char[] chars = originString.toCharArray();
        byte[] bytes = new byte[chars.length];
        // Each char is cast to byte, which keeps only its low 8 bits, so for ASCII this equals
        // hashing the UTF-8 bytes, but for other characters it does not.
        for (int i = 0; i < chars.length; i++) {
            bytes[i] = (byte) chars[i];
        }
        byte[] md5 = md.digest(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : md5) {
            int val = b & 0xff;
            if (val < 16) {     //不足两位时高位补零
                sb.append("0");
            }
            sb.append(Integer.toHexString(val));
        }
        return sb.toString();
    }

    public static String toHex(byte[] bytes) {
        final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
        StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The shift sign-extends negative bytes, which is why the mask is needed; e.g. byte -1
            // gives -1 >> 4 = -1, masked to 15, the digit F.
            ret.append(HEX_DIGITS[(bytes[i] >> 4) & 0x0f]);  //高四位
            ret.append(HEX_DIGITS[bytes[i] & 0x0f]);         //低四位
        }
        return ret.toString();
    }

    public static String getMD5String(String s) {
        String result = "";
        try {
            MessageDigest mdb = MessageDigest.getInstance("MD5");
            // Any failure, including a null s, is rethrown as RuntimeException rather than
            // returning the empty initial value.
            byte[] bytes = mdb.digest(s.getBytes("utf-8"));
            result = toHex(bytes);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    public static String getFileMD5(File file) {
        // A null reference, a missing path or a directory gives an empty string.
        if (file == null || !file.isFile() || !file.exists()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        //定义byte数组作为缓冲区
        byte[] buffer = new byte[8192];
        int len;

        try {
            //通过MessageDigest 不断的更新MessageDigest对象就能保证对整个文件生成摘要信息
            MessageDigest digest = MessageDigest.getInstance("MD5");

            try (FileInputStream in = new FileInputStream(file)) {
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
            }

            // 拿到结果，也是字节数组，包含16个元素 , 这个字节数组就是md5中128比特的来历
            byte[] md5Bytes = digest.digest();

            //将其转换为16进制的形式  对字节数组的每个元素的二进制的前四位和后四分别转16进制表示
            for (byte b : md5Bytes) {
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    hex = '0' + hex;      //只有一位时高位补零
                }
                stringBuilder.append(hex);
            }
        } catch (Exception e) {
        }
        // If opening or reading throws, the catch leaves the builder empty, so the method returns
        // an empty string instead of a partial digest.
        return stringBuilder.toString();
    }

}
