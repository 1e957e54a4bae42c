/*
 * Keeps one process-wide application instance and a Handler on the main looper, so any code can
 * reach the application and post work to the UI thread.
 */
package com.nortavo.taxwisdom;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

public class BaseApplication extends Application {
    private static final String TAG = BaseApplication.class.getSimpleName();
    private static BaseApplication sInstance;
    private Handler handler;

    public static BaseApplication getInstance() {
        if (sInstance == null) {
            Log.e(TAG, "THE APPLICATION OF YOUR PROJECT MUST BE 'TandyApplication', OR SOMEONE EXTEND FROM IT");
            sInstance = new BaseApplication();
        }
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(getMainLooper());
        sInstance = this;
    }

    /**
     * The handler is only set in onCreate, so this needs onCreate to have run on this instance.
     */
    public void runOnUIThread(Runnable r) {
        this.handler.post(r);
    }


}
