/*
 * Checks user-entered strings (phone number, password, SMS code, emptiness) with regular
 * expressions, and pulls the first regex match out of text. The validators return false and log
 * when the input does not fit.
 */
package com.nortavo.taxwisdom.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {



    /**
     * Returns the first substring matching patternCoder, e.g. the pattern \d{6} on "code 123456
     * sent" gives "123456"; returns null for empty content or no match. The pattern is compiled
     * again on every call.
     */
    public static String patternCode(String patternContent,String patternCoder){
        String result = null;
        if(TextUtils.isEmpty(patternContent)){
            Log.i("test"," isEmpty! " );
        }else {
            Pattern p = Pattern.compile(patternCoder);
            Matcher m = p.matcher(patternContent);
            if (m.find()) {
                Log.i("test", " isfind! " + m.group());
                result = m.group();
            }
        }
        return result;
    }


    /**
     * 判断String是否为空
     * @param s
     * @return
     */
    public static boolean isEmpty(String s) {

        boolean result = false;

        // Only a single space counts as blank, so "  " with two spaces returns false.
        if (s.equals(" ") || TextUtils.isEmpty(s)) {
            result = true;
        }else {
            Log.i("test","not is empty");
        }


        return result;
    }


    /**
     * 判断String 是否是手机号
     * @param tellPhone
     * @return
     */
    public static boolean isTellPhone(String tellPhone) {
        boolean result = false;

        // matches needs the whole string to fit one of two forms: 11 digits where 1 is followed by
        // a digit from 3 to 8 and nine more digits, or a 3-digit prefix, a dash and 8 digits, or a
        // 4-digit prefix, a dash and 7 digits.
        if (!TextUtils.isEmpty(tellPhone) && (tellPhone.matches("^1[3-8]\\d{9}") || tellPhone.matches("\\d{3}-\\d{8}|\\d{4}-\\d{7}"))) {
            result = true;
        }else {
            Log.i("test","not is tellphone");
        }

        return result;
    }


    /**
     * 判断String是否为登录密码
     * @param passwd
     * @return
     */
    public static boolean isPassWd(String passwd) {
        boolean result = false;

        // Requires 6 to 21 letters, digits, underscores or hyphens: "abc12" (5 characters) fails
        // and "abc_123" passes.
        if (!TextUtils.isEmpty(passwd) && passwd.matches("[0-9a-zA-Z_-]{6,21}")) {
            result = true;
        }else {
            Log.i("test","not is passwod");
        }

        return result;
    }


    /**
     * 判断String 是否是验证码
     * 例如 6位数字
     * @param smsCode
     * @return
     */
    public static boolean isSmsCode (String smsCode) {
        boolean result = true;

        // Because matches covers the whole string, it must be exactly six digits: "123456" passes,
        // while "1234567" and "12345a" fail.
        if (TextUtils.isEmpty(smsCode) || !smsCode.matches("(?<!\\d)\\d{6}(?!\\d)")) {
            Log.i("test","not is smscode");
            result = false;
        }

        return result;
    }


}
