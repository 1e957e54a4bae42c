/*
 * Base for the app's screens: each one joins a shared static list when created and leaves it when
 * destroyed, and killAllOpenLogin opens the login screen and then finishes every screen in that
 * list.
 */
package com.nortavo.taxwisdom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nortavo.taxwisdom.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

//公共的父类
public class BaseActivity extends AppCompatActivity {

    /**
     * 所有打开着的界面
     */
    private static List<Activity> mActivities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivities.add(this);
        initActivityView();
        initActivityData();
    }

    /**
     * 初始化界面
     */
    protected void initActivityView() {
    }

    /**
     * 初始化数据
     */
    protected void initActivityData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivities.remove(this);
    }

    /**
     * 杀死所有正开着的界面,并登陆
     */
    public void killAllOpenLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing walks a copy taken now, so removals made as screens are destroyed never touch
        // the list being iterated.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }
}
