/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 32-character lowercase hex digest, or
 * null if hashing throws.
 */
package com.nortavo.taxwisdom.utils;

import android.util.Log;

import java.security.MessageDigest;

public class MD5Utils {

    private MD5Utils(){

    }

    public static String Md5Encode(String string){
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(string.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length*2);
            for (byte b : bytes) {
                // toHexString drops leading zeros, so byte 0x0A alone would give "a"; the extra
                // "0" keeps every byte at two digits, giving "0a".
                if ((b & 0xFF) <0x10) sb.append("0");
                sb.append(Integer.toHexString(b&0xFF));
            }
            return sb.toString();
        }catch (Exception e){
            e.printStackTrace();
            Log.i("test","Md5加密错误");
        }
        return null;
    }
}
