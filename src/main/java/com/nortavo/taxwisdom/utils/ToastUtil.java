package com.nortavo.taxwisdom.utils;

import android.os.Looper;
import android.widget.Toast;

import com.nortavo.taxwisdom.BaseApplication;

/**
 * 吐司工具类，用 Application 的 context；在子线程调用时转到主线程弹出
 */
public class ToastUtil {

    public static void showShort(String msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT(0) 或 Toast.LENGTH_LONG(1)
     */
    public static void showMessage(final String msg, final int duration) {
        final BaseApplication app = BaseApplication.getInstance();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, duration).show();
            return;
        }
        app.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, msg, duration).show();
            }
        });
    }
}
