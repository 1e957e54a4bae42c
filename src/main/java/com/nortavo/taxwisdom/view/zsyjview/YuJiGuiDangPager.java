/*
 * Shows a list page of fifty placeholder strings, "0" to "49". initView inflates the layout into
 * the inherited fltMianShow container, then fills list through initData before building the
 * adapter.
 */
package com.nortavo.taxwisdom.view.zsyjview;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.adapter.MyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:预计归档
 */

public class YuJiGuiDangPager extends BasePager {

    private View view;
    private ListView mListView;
    List<String> list;

    public YuJiGuiDangPager(Activity activity) {
        super(activity);
    }

    @Override
    public void initView() {
        super.initView();
        //当前界面的视图
        view = View.inflate(mActivity, R.layout.yu_ji_gui_dang_pager, null);
        fltMianShow.addView(view);
        mListView = (ListView) view.findViewById(R.id.yu_ji_gui_dang_list);
        // initData has to run before the adapter is created, because list stays null until it
        // builds the strings.
        initData();
        MyAdapter myAdapter = new MyAdapter<>(mActivity, list);
        mListView.setAdapter(myAdapter);
    }

    @Override
    public void initData() {
        super.initData();

        list = new ArrayList<String>();
        for (int i = 0; i < 50; i++) {
            list.add("" + i);
        }

    }
}
