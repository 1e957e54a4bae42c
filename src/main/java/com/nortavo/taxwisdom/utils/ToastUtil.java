/*
 * Shows toasts with the application instance from BaseApplication as context, so a toast never
 * holds on to an Activity.
 */
package com.nortavo.taxwisdom.utils;

import android.widget.Toast;

import com.nortavo.taxwisdom.BaseApplication;

/**
 * 吐司工具类，用 Application 的 context；只在主线程调用
 */
public class ToastUtil {

    public static void showShort(String msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT(0) 或 Toast.LENGTH_LONG(1)
     */
    public static void showMessage(String msg, int duration) {
        Toast.makeText(BaseApplication.getInstance(), msg, duration).show();
    }
}
