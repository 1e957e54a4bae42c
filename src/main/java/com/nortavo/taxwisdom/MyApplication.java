package com.nortavo.taxwisdom;

import com.nortavo.taxwisdom.entity.LoginGetEntity;

import org.xutils.x;

/**
 * 应用入口。user 是当前登录用户(SystemUtils 读写)，登录前是一个空的 LoginGetEntity，
 * 所以 user.data.token 为 null 表示还没登录；退出登录(SystemUtils.clearSomething)后 user 为 null。
 */
public class MyApplication extends BaseApplication {

    public static LoginGetEntity user = new LoginGetEntity();

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化 xUtils，所有网络请求都要先初始化
        x.Ext.init(this);
    }
}
