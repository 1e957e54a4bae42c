/*
 * Hosts one fragment container: on creation it reads the TBYZ string and TYPE int extras from the
 * launching intent, hands them to a new ZSDAFragment and places that fragment in zsda_framelayouts
 * under the tag zsdaFragment. Later navigation goes through switchContent, which hides the current
 * fragment, puts the next one into the same container and records each switch on the back stack.
 * mContent remembers the last target, so asking to switch to it again does nothing.
 */
package com.nortavo.taxwisdom.activity.zsgl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.fragment.zsda.ZSDAFragment;

public class ZSDAActivity extends BaseActivity {
    public Fragment mainFragment;
    public Fragment mContent;
    private FragmentManager fm=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsda);
        String tbyz = getIntent().getStringExtra("TBYZ");
        // TYPE falls back to 0 when the intent carries no such extra.
        int type = getIntent().getIntExtra("TYPE",0);
        ZSDAFragment zsdaFragment=new ZSDAFragment();
        zsdaFragment.setData(tbyz,type);
        mainFragment=zsdaFragment;
        // 获取FragmentManger，对fragment进行管理
        fm = getSupportFragmentManager();
        // 开启事务
        fm.beginTransaction()
                // 调用替换的方法，放入要显示的fragment
                .replace(R.id.zsda_framelayouts, zsdaFragment, "zsdaFragment")
                // 提交事务
                .commit();

    }

    public void switchContent(Fragment from,  Fragment to,String tag) {
        // mContent starts as null rather than mainFragment, so the first call with a non-null
        // target goes ahead; a repeat call with the same target is skipped.
        if (mContent != to) {
            mContent = to;
            FragmentManager mFragmentMan = getSupportFragmentManager();
            FragmentTransaction transaction= mFragmentMan.beginTransaction();
            if (!to.isAdded())    { // 先判断是否被add过
                // replace removes whatever fragments sit in the container before adding the
                // target; the back-stack entry lets Back undo the switch.
                transaction.hide(from).replace(R.id.zsda_framelayouts, to).addToBackStack(tag).commit();
                Log.i("test","先判断是否被add过"+to.isAdded());
            } else {
                transaction.hide(from).show(to).addToBackStack(tag).commit(); // 隐藏当前的fragment，显示下一个
                Log.i("test","add过?"+to.isAdded());

            }

        }
    }


}
