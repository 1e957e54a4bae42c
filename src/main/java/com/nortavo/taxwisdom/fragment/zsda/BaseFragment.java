/*
 * Supplies a shared page shell for the certificate fragments: a header with a title and left and
 * right buttons, plus two content frames. onCreate caches the host activity. onCreateView then
 * calls initViews, which inflates the shell and binds the header and frames before calling the
 * subclass hook onCreateMyView, so subclasses can use every protected view there. initData is a
 * separate hook that runs whenever the fragment becomes user-visible.
 */
package com.nortavo.taxwisdom.fragment.zsda;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;

//公共的父类
public abstract class BaseFragment extends Fragment {

    protected ImageButton rightIbtn;// 右侧按钮
    protected TextView tvSubTitle;//子页面上面的增加标题
    protected FrameLayout mianView;// Fragment里面的内容布局和泡泡
    protected FrameLayout secondView;// Fragment里面的内容布局和泡泡

    protected View mRootView;


    protected Activity mActivity;

    protected ImageButton leftIbtn;// 左侧按钮


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    //填充布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container passed in are ignored; the shell is inflated against
        // mActivity with no parent.
        return initViews();
    }

    /**
     * 当Activity执行完onCreate的时候回调此方法
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.i("test","isVisibleToUser:"+isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super stores it, so initData runs on each switch to visible,
        // which can come before the views exist.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        Log.i("test","onDestroyView:");
        super.onDestroyView();

    }

    /**
     * 初始化布局
     */
    public View initViews() {
        mRootView = View.inflate(mActivity, R.layout.base_sub_fragment, null);
        tvSubTitle = mRootView.findViewById(R.id.sub_tv_center);//中间的名字
        leftIbtn = mRootView.findViewById(R.id.sub_ibtn_left);//左侧按钮
        rightIbtn = mRootView.findViewById(R.id.sub_ibtn_right);//右侧按钮
        mianView = mRootView.findViewById(R.id.base_sub_fl);
        secondView = mRootView.findViewById(R.id.base_sub_fl_second);
        // Called last so the header and frames are already bound when the subclass adds its
        // content.
        onCreateMyView();
        return mRootView;
    }


    /**
     * 等子类继承该类的方法
     */
    public abstract void onCreateMyView();


    /**
     * 当ViewPage切换到当前页时回调此方法
     */
    public void initData() {

    }


}
