/*
 * Base for the certificate-warning pages: holds the activity and a FrameLayout that subclasses
 * fill.
 */
package com.nortavo.taxwisdom.view.zsyjview;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Description:证书预警各页的基类。构造时调用 initView, 子类在 initView 里把自己的视图
 * 加进 fltMianShow。
 */

public class BasePager {

    public Activity mActivity;
    // 子类内容的容器
    public FrameLayout fltMianShow;

    public BasePager(Activity activity) {
        mActivity = activity;
        // Runs any subclass override of initView before that subclass's own field initializers.
        initView();
    }

    public void initView() {
        fltMianShow = new FrameLayout(mActivity);
    }

    public void initData() {
    }
}
