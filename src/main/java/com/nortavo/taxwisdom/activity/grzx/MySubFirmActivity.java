/*
 * Puts a new SubSecondFirmFragment into sub_firm_activity_fl on creation and lets fragments swap
 * within that same container through switchContent, recording each swap on the back stack.
 * mContent remembers the last target, and mainFragment holds the first fragment. The empty
 * state-save and state-restore handlers skip the superclass calls, so fragment and view state are
 * neither written to nor read from the bundle.
 */
package com.nortavo.taxwisdom.activity.grzx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.fragment.subAccount.SubSecondFirmFragment;

public class MySubFirmActivity extends BaseActivity {

    private FragmentManager fm=null;
    public Fragment mContent,mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sub_firm);

        SubSecondFirmFragment subSecondFirmFragment=new SubSecondFirmFragment();
        mainFragment= subSecondFirmFragment;
        fm=getSupportFragmentManager();
        // replace clears whatever is already in the container, and the tag "subSecondFirmFragment"
        // lets this fragment be found by tag later.
        fm.beginTransaction().replace(R.id.sub_firm_activity_fl, subSecondFirmFragment, "subSecondFirmFragment").commit();
    }

    /**
     * A repeat of the current target is ignored because mContent is compared first; since it
     * starts null, the first switch always runs, even when the target is mainFragment.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (mContent != to) {
            mContent = to;
            FragmentManager mFragmentMan = getSupportFragmentManager();
            FragmentTransaction transaction = mFragmentMan.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过  
                transaction.hide(from).add(R.id.sub_firm_activity_fl, to).addToBackStack("").commit(); // 隐藏当前的fragment，add下一个到Activity中  
                Log.i("test", "先判断是否被add过" + to.isAdded());
            } else{
                transaction.hide(from).show(to).addToBackStack("").commit(); // 隐藏当前的fragment，显示下一个
                Log.i("test", "add过?" + to.isAdded());
            }

        }

    }
    /**
     * Same as the two-argument version, but the back-stack entry is named by tag, so a later
     * popBackStack with that name can return to this point.
     */
    public void switchContent(Fragment from, Fragment to,String tag) {
        if (mContent != to) {
            mContent = to;
            FragmentManager mFragmentMan = getSupportFragmentManager();
            FragmentTransaction transaction = mFragmentMan.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过  
                transaction.hide(from).add(R.id.sub_firm_activity_fl, to).addToBackStack(tag).commit(); // 隐藏当前的fragment，add下一个到Activity中  
                Log.i("test", "先判断是否被add过" + to.isAdded());
            } else{
                transaction.hide(from).show(to).addToBackStack(tag).commit(); // 隐藏当前的fragment，显示下一个
                Log.i("test", "add过?" + to.isAdded());
            }

        }

    }

    // 不保存实例状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    // 不恢复实例状态
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
