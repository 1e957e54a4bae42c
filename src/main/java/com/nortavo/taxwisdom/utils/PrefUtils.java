/*
 * Reads and writes string and boolean settings in the app-private SharedPreferences file named
 * config, which is opened afresh on each call.
 */
package com.nortavo.taxwisdom.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 封装，所有值都存在同一个 config 文件里
 */
public class PrefUtils {

    private static final String PREF_NAME = "config";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPref(context).getString(key, defValue);
    }

    /**
     * 值为 null 时该键被删除，之后 getString 返回默认值
     */
    public static void setString(Context context, String key, String value) {
        // commit writes synchronously, so the value is on disk when this returns, at the cost of
        // blocking the calling thread.
        getPref(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPref(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getPref(context).edit().putBoolean(key, value).commit();
    }
}
