/*
 * Fills its page with a two-column vertical grid of twenty placeholder strings, "0" to "19".
 * initView inflates the page layout into the inherited fltMianShow container and finds the
 * RecyclerView. Only then does it call initRecycleView, which depends on mRecyclerView already
 * being set.
 */
package com.nortavo.taxwisdom.view.zsyjview;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.adapter.GridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:全年查看消息
 */

public class YearLookMsgPager extends BasePager {

  private View view;
  private RecyclerView mRecyclerView;


  public YearLookMsgPager(Activity activity) {
    super(activity);
  }

  @Override
  public void initView() {
    super.initView();
    //当前界面的视图
    view = View.inflate(mActivity, R.layout.year_look_msg_pager, null);
    fltMianShow.addView(view);
    mRecyclerView = (RecyclerView) view.findViewById(R.id.year_look_msg_list);

    initRecycleView();
  }

  //  加载RecycleView数据
  public void initRecycleView() {
    List<String> dataList = new ArrayList<String>();
    for (int i = 0; i < 20; i++) {
      dataList.add("" + i);
    }
    // A span count of 2 lays the 20 items out in 10 rows; the reverse-layout and orientation calls
    // after setLayoutManager still act on the same manager instance.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
    mRecyclerView.setLayoutManager(gridLayoutManager);
    gridLayoutManager.setReverseLayout(false);
    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
    mRecyclerView.setAdapter(
        new GridAdapter(mActivity, dataList, R.layout.year_look_msg_list_item, mRecyclerView));
  }


}
