/*
 * Shows a swipeable guide of four full-screen images with a row of gray dots and a red marker that
 * slides along them. onCreate calls initView to find the views, then initData builds one ImageView
 * per image and one dot per page, and measures the dot spacing after the first layout. The adapter
 * hands the prebuilt ImageViews to the pager, and the scroll listener uses the measured spacing to
 * move the marker. On the last page a button appears that stores the IS_SHOWGUIDE flag and opens
 * the login screen.
 */
package com.nortavo.taxwisdom.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.login.LoginActivity;
import com.nortavo.taxwisdom.utils.DensityUtils;
import com.nortavo.taxwisdom.utils.ImageUtils;
import com.nortavo.taxwisdom.utils.MemoryCacheUtils;
import com.nortavo.taxwisdom.utils.PrefUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    /**
     * The length of this array sets the page count, the dot count and the index of the last page,
     * where the button appears.
     */
    private static final int[] mImageIds = new int[] {
            R.mipmap.guide_back_1,R.mipmap.guide_back_2, R.mipmap.guide_back_3, R.mipmap.guide_back_4
    };
    private ViewPager vpGuide;
    private ArrayList<ImageView> mList;
    private LinearLayout llPointGrroup;
    private View ViewRedPiont;
    /**
     * Gap in pixels between the left edges of two neighboring dots. It stays 0 until the first
     * layout pass, so the marker does not move before then.
     */
    private int mPointWidth;
    private Button vp_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        initView();


        vp_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before leaving, and finish removes the guide from the back
                // stack so Back does not return to it.
                PrefUtils.setBoolean(GuideActivity.this, "IS_SHOWGUIDE", true);
                startActivity(new Intent(GuideActivity.this,LoginActivity.class));
                finish();
            }
        });
        initData();

        vpGuide.setAdapter(new GideAdapter());
        vpGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.println("当前位置："+position+";百分比:"+positionOffset+"；移动距离："+positionOffsetPixels);

                //红点移动距离
                int len = (int) (mPointWidth * positionOffset) + position*mPointWidth;
                //获取当前红点的布局参数
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ViewRedPiont.getLayoutParams();
                // Example: with mPointWidth 30, position 1 and offset 0.5, len = 15 + 30 = 45 px,
                // so the marker sits halfway between the second and third dots.
                params.leftMargin = len;	//设置左边距
                ViewRedPiont.setLayoutParams(params);	//重设布局参数

                // This runs on every scroll callback, so the button is shown only while the last
                // page (index 3) is the current position.
                if (position == mImageIds.length - 1) {
                    vp_btn.setVisibility(View.VISIBLE);

                } else {
                    vp_btn.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initView() {
        vpGuide = (ViewPager) findViewById(R.id.id_vp_guide);
        // ViewPager raises a limit below 1 to 1, so neighboring pages are still kept.
        vpGuide.setOffscreenPageLimit(0);
        llPointGrroup = (LinearLayout) findViewById(R.id.id_ll_point_group);
        ViewRedPiont = findViewById(R.id.id_view_red_point);

        vp_btn = (Button) findViewById(R.id.id_vp_btn);
    }

    private void initData() {
        mList = new ArrayList<ImageView>();

        new MemoryCacheUtils();

        for (int i = 0; i < mImageIds.length; i++) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each bitmap is decoded once and its ImageView stays in mList for the life of the
                // activity, and the adapter reuses these views.
                Bitmap bitmap = ImageUtils .readBitMap(getApplicationContext(), mImageIds[i]);
                image.setImageBitmap(bitmap);
                mList.add(image);
                if (bitmap.isRecycled()){
                    bitmap.recycle();
                    System.gc();
                }
            }




        //初始化小圆点
        for (int i = 0; i < mImageIds.length; i++) {
            View point = new View(this);
            point.setBackgroundResource(R.drawable.shape_point_gray);
            // Each dot is 5dp square, and every dot after the first gets a 5dp left margin, so
            // neighboring left edges differ by the dot width plus that margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(this, 5), DensityUtils.dp2px(this, 5));
            if (i > 0) {
                params.leftMargin = DensityUtils.dp2px(this, 5);
            }
            point.setLayoutParams(params);
            llPointGrroup.addView(point);
        }

        llPointGrroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the spacing is measured only once. Reading child
                // 1 needs at least two dots.
                llPointGrroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mPointWidth = llPointGrroup.getChildAt(1).getLeft() - llPointGrroup.getChildAt(0).getLeft();
                System.out.println("圆点间的距离：" + mPointWidth);
            }
        });
    }
    /**
     * Pages are the ImageViews themselves, so instantiateItem returns the view it adds and
     * isViewFromObject can compare by identity.
     */
    class GideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageIds.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        //实例化item布局
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }
}
