/*
 * Shows SubThreeFirmFragment in the zsda_framelayouts container, built from the "msgs" string and
 * "position" int passed in the launching Intent, and lets callers swap the shown fragment through
 * switchContent. mContent holds the last fragment switched to, so a repeated request for the same
 * one does nothing.
 */
package com.nortavo.taxwisdom.activity.grzx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.fragment.subAccount.SubThreeFirmFragment;

public class SubFirmZSDAActivity extends BaseActivity {
    public Fragment mContent;
    public Fragment mainFragment;
    private FragmentManager fm = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsda);
        String msgs = getIntent().getStringExtra("msgs");
        int position = getIntent().getIntExtra("position",0);
        SubThreeFirmFragment subThreeFirmFragment = new SubThreeFirmFragment();
        subThreeFirmFragment.setData(msgs,position);
        mainFragment = subThreeFirmFragment;
        fm = getSupportFragmentManager();
        // replace drops whatever the container already holds, and this first transaction is not
        // added to the back stack, so going back from it leaves the activity.
        fm.beginTransaction().replace(R.id.zsda_framelayouts, subThreeFirmFragment,"subThreeFirmFragment").commit();
    }

    public void switchContent(Fragment from, Fragment to, String tag) {
        // This compares references. mContent is null until the first switch, so the first call
        // with a non-null target always goes ahead.
        if (mContent != to) {
            mContent = to;
            FragmentManager mFragmentMan = this.getSupportFragmentManager();
            //获取碎片事务对象
            FragmentTransaction transaction = mFragmentMan.beginTransaction();
            // 先判断是否被 add 过 如果是则隐藏上一个碎片 然后显示当前的碎片
            if (!to.isAdded()) {
                transaction.hide(from).replace(R.id.zsda_framelayouts, to).addToBackStack(tag).commit();// 隐藏当前的fragment，替换为下一个
                Log.i("test", "先判断是否被add过" + to.isAdded());
            } else {
                transaction.hide(from).show(to).addToBackStack(tag).commit();// 隐藏当前的fragment，显示下一个add过的碎片
                Log.i("test", "add过?" + to.isAdded());
            }
        }
    }

}
