/*
 * Hosts the fragment found in sub_activity_fl and swaps fragments into sub_activity_fl01 through
 * switchContent, tracking the last target in mContent.
 */
package com.nortavo.taxwisdom.activity.grzx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.webkit.WebView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;

public class MySubActivity extends BaseActivity {

    private FragmentManager fm=null;
    public Fragment mContent,mainFragment;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sub);
        mainFragment=getSupportFragmentManager().findFragmentById(R.id.sub_activity_fl);
    }
    /**
     * mContent starts null and is set before committing, so asking again for the current target
     * does nothing. A new target is added to sub_activity_fl01 while from is hidden, and one
     * already added is just shown. Each switch goes on the back stack, so Back reverses it.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (mContent != to) {
            mContent = to;
            FragmentManager mFragmentMan = getSupportFragmentManager();
            FragmentTransaction transaction = mFragmentMan.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过  
                transaction.hide(from).add(R.id.sub_activity_fl01, to).addToBackStack("").commit(); // 隐藏当前的fragment，add下一个到Activity中  
                Log.i("test", "先判断是否被add过" + to.isAdded());
            } else{
                transaction.hide(from).show(to).addToBackStack("").commit(); // 隐藏当前的fragment，显示下一个
                Log.i("test", "add过?" + to.isAdded());
            }

        }

    }

}
