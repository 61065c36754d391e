/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters, or "" if the
 * digest can't be created.
 */
package com.renberel.hending.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/****************************************************************************************************
 * 描述: MD5（32 位小写十六进制）
 ****************************************************************************************************/
public class Md5Util {

    public static String getMD5(String str) {
        if (str == null) {
            // Null is hashed as "", so null and "" give the same digest.
            str = "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff makes the byte unsigned: -1 becomes 255, which gives "ff".
                String hex = Integer.toHexString(b & 0xff);
                // Pads single digits, so 0x0a becomes "0a" and the result stays 32 characters
                // long.
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtil.e(e);
            return "";
        }
    }
}
