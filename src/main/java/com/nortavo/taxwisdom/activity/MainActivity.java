/*
 * Hosts four fragments in a pager driven by a bottom radio group, with listeners keeping the
 * checked button and the current page in step. onCreate binds the layout, reads an optional
 * pushUrl extra and calls initView, which builds the pages and opens on the last tab. If a pushUrl
 * is present and SystemUtils.isExpire() returns true, it opens the first tab and starts
 * WebActivity instead. onResume checks isExpire() again on every resume. When it returns false,
 * paging is locked, a notice dialog shows and any tab click is forced back to rb_grzx. Otherwise
 * tab clicks switch pages.
 */
package com.nortavo.taxwisdom.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.databinding.ActivityMainBinding;
import com.nortavo.taxwisdom.fragment.GrzxFragment;
import com.nortavo.taxwisdom.fragment.TbglFragment;
import com.nortavo.taxwisdom.fragment.ZsglFragment;
import com.nortavo.taxwisdom.fragment.ZsyjFragment;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.view.NoSrcollViewPager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity{

    private RadioGroup rgGroup;
    ActivityMainBinding binding;
    private NoSrcollViewPager mViewPage;
    private ArrayList<Fragment> mPagerList;
    /**
     * Comes from the launching intent and stays null when the activity is started without the
     * extra.
     */
    String pushUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        pushUrl = getIntent().getStringExtra("pushUrl");
        Log.i("push","MainActivity:"+pushUrl);
            rgGroup= binding.rgGroup;
            mViewPage = binding.vpMainMain;

        Log.i("token","mianActivty:" + (SystemUtils.getUser().data.token != null));
            initView();
    }

    protected void initView() {
        super.initActivityData();
        // No checked-change listener exists yet, because onResume sets it later, so this check
        // does not move the pager.
        rgGroup.check(R.id.rb_grzx);

        //数据
        mPagerList = new ArrayList<>();
        // Adding order fixes the page indices 0 to 3 that both switches below rely on.
        mPagerList.add(new ZsglFragment());
        mPagerList.add(new TbglFragment());
        mPagerList.add(new ZsyjFragment());
        mPagerList.add(new GrzxFragment());

        // With four pages, a limit of 3 keeps every fragment alive, so the state adapter never
        // destroys one while it is off screen.
        mViewPage.setOffscreenPageLimit(3);
        mViewPage.setAdapter(new ContentAdapter(getSupportFragmentManager()));

        new LinearLayout(this);
        mViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rgGroup.check(R.id.rb_zsgl);
                        break;
                    case 1:
                        rgGroup.check(R.id.rb_tbgl);
                        break;
                    case 2:
                        rgGroup.check(R.id.rb_zsyj);
                        break;
                    case 3:
                        rgGroup.check(R.id.rb_grzx);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // The push URL is honored only when isExpire() returns true. The pager opens on page 0 and
        // the web page is launched on top of it.
        if (pushUrl != null && SystemUtils.isExpire()) {
            mViewPage.setCurrentItem(0,false);
            rgGroup.check(R.id.rb_zsgl);
            startActivity(new Intent(this, WebActivity.class).putExtra("pushUrl", pushUrl));
        } else {
            mViewPage.setCurrentItem(3,false);
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to this screen, so the dialog reappears and the radio
        // listener is replaced each time the check fails.
        if (!SystemUtils.isExpire()){
            mViewPage.setNoScrollble(true);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("账户已过有效期,请购买服务!");
            builder.setCancelable(false);
            builder.setPositiveButton("知道了！", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                }
            });
            builder.show();
            rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                // Lets only one dialog be opened until it is dismissed, and its button resets the
                // flag to true.
                boolean isfist = true;
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Forces the selection back to the personal tab, so the pager, which is locked
                    // here, stays where it is.
                    rgGroup.check(R.id.rb_grzx);
                    if (isfist){
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("账户已过有效期,请购买服务!");
                        builder.setCancelable(false);
                        builder.setPositiveButton("知道了！", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                isfist = true;
                            }
                        });
                        builder.show();
                        isfist = false;
                }
                }
            });

        }else {
            mViewPage.setNoScrollble(false);
            rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_zsgl:
                            mViewPage.setCurrentItem(0,false);
                            break;
                        case R.id.rb_tbgl:
                            mViewPage.setCurrentItem(1,false);
                            break;
                        case R.id.rb_zsyj:
                            mViewPage.setCurrentItem(2,false);
                            break;
                        case R.id.rb_grzx:
                            mViewPage.setCurrentItem(3,false);
                            break;
                    }
                }
            });
        }

    }

    /**
     * Serves fragments straight from mPagerList, so the page count and order are that list's size
     * and order.
     */
    class ContentAdapter extends FragmentStatePagerAdapter {

        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return mPagerList.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        @Override
        public Object instantiateItem(View container, int position) {

            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return mPagerList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result must carry an Intent, because data is read without a null check. An
        // ISCLOSE value of true closes this activity as well.
        if (resultCode == RESULT_OK && data.getBooleanExtra("ISCLOSE", false)) {

            finish();
        }
    }
}
