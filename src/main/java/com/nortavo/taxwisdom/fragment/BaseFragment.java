/*
 * Base class for fragments: onCreate caches the host Activity in mActivity, then onCreateView
 * returns whatever view the subclass builds in initViews, so a subclass only has to supply its
 * view and, if it wants, data loading in initData.
 */
package com.nortavo.taxwisdom.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

//主界面各页的公共父类
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    //填充布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initViews();
    }

    /**
     * 初始化布局, 子类返回自己的视图
     */
    public abstract View initViews();

    /**
     * 空实现, 只有 ZsglFragment.initDatas 调用它
     */
    public void initData() {

    }
}
