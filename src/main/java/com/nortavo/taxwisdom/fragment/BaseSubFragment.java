/*
 * Abstract fragment that builds a shared sub-page shell and leaves the content to subclasses.
 * onCreate caches the host activity in mActivity. onCreateView then inflates base_sub_fragment
 * with it, looks up the title, the left and right buttons and two FrameLayouts, and calls
 * onCreateMyView so a subclass can fill them. onActivityCreated calls initData, which does nothing
 * by default. initViews relies on mActivity, so onCreate must run first.
 */
package com.nortavo.taxwisdom.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;

public abstract class BaseSubFragment extends Fragment {
    protected View mRootView;
    protected ImageButton leftIbtn;
    protected FrameLayout mianView;
    protected ImageButton rightIbtn;
    protected TextView tvSubTitle;
    protected Activity mActivity;
    protected FrameLayout secondView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return initViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * The layout is inflated with a null parent, so the root's XML layout params are not resolved
     * against any container. onCreateMyView runs only after every protected view field is
     * assigned, so subclasses can use them there.
     */
    public View initViews() {
        mRootView = View.inflate(mActivity, R.layout.base_sub_fragment,
                null);
        tvSubTitle = (TextView) mRootView.findViewById(R.id.sub_tv_center);
        leftIbtn = (ImageButton) mRootView.findViewById(R.id.sub_ibtn_left);
        rightIbtn = (ImageButton) mRootView
                .findViewById(R.id.sub_ibtn_right);
        mianView = (FrameLayout) mRootView.findViewById(R.id.base_sub_fl);
        secondView = (FrameLayout) mRootView.findViewById(R.id.base_sub_fl_second);
        onCreateMyView();
        return mRootView;
    }

    /**
     * Optional hook that does nothing by default; called from onActivityCreated, after
     * onCreateView has built the view.
     */
    public void initData() {

    }

    public abstract void onCreateMyView();
}
