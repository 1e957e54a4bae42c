/*
 * Shows the children of one company's top certificate folder in a four-column grid. setData parses
 * the raw response and keeps the folder and companyId of the entry at the given index, and it must
 * run before the view is created because onCreateMyView reads certificateFolder. Tapping a child
 * marked isFolder opens SubFourFirmFragment; any other child opens SubWebFirmFragment. Both are
 * reused by fragment tag when they already exist, and the host must be SubFirmZSDAActivity.
 */
package com.nortavo.taxwisdom.fragment.subAccount;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.grzx.SubFirmZSDAActivity;
import com.nortavo.taxwisdom.adapter.GridFirmAdapter;
import com.nortavo.taxwisdom.entity.fgs.NewSubFirmEntity;
import com.nortavo.taxwisdom.fragment.BaseSubFragment;
import com.nortavo.taxwisdom.utils.JsonUtils;

/**
 * 三级fragment
 */

public class SubThreeFirmFragment extends BaseSubFragment {
    private View mainview;
    private String msgs;
    private int position;
    private RecyclerView mRecyclerView;

    NewSubFirmEntity.DataBean.CertificateFolderBean certificateFolder;
    String companyId;
    /**
     * Re-parses the whole response; an index outside the list, or a parse result of null, throws
     * here.
     */
    public void setData(String msgs, int position) {
        this.msgs = msgs;
        this.position = position;
        NewSubFirmEntity newSubFirmEntity = JsonUtils.toObject(msgs, NewSubFirmEntity.class);
        certificateFolder = newSubFirmEntity.data.get(position).certificateFolder;
        companyId = newSubFirmEntity.data.get(position).companyId;
    }

    @Override
    public void onCreateMyView() {
        // Without a folder name the subtitle keeps whatever text it already had.
        if (certificateFolder.certificateFolderName!=null){
            tvSubTitle.setText(certificateFolder.certificateFolderName);
        }
        mainview = View.inflate(mActivity, R.layout.sub_three_firm_pager, null);
        mianView.addView(mainview);
        leftIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the first fragment of the activity, so back finishes it.
                mActivity.finish();
            }
        });

        rightIbtn.setVisibility(View.INVISIBLE);
        mRecyclerView = (RecyclerView) mainview.findViewById(R.id.sub_firm_three_fragment_list);
        initRecycleView();
    }

    public void initRecycleView() {
        // The grid is built only when the folder has a name; otherwise the RecyclerView gets no
        // adapter and stays empty.
        if (certificateFolder.certificateFolderName != null) {
            //创建GridLayoutManager
            final GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
            //设置RecyclerView 布局
            mRecyclerView.setLayoutManager(layoutManager);
            layoutManager.setReverseLayout(false);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            //创建Adapter，并指定数据集
            GridFirmAdapter gridFirmAdapter = new GridFirmAdapter(mActivity, certificateFolder.certificateFolders, R.layout.zsda_recycle_item_view, true);
            //设置Adapter
            mRecyclerView.setAdapter(gridFirmAdapter);
            //Item点击事件

            gridFirmAdapter.setOnItemClickListener(new GridFirmAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes the same children array that was given to the adapter.
                    if (certificateFolder.certificateFolders[position].isFolder) {//判断有没有下一层，有的话
                        Log.i("test1", "three有下一层");
                        SubFirmZSDAActivity firmActivity = (SubFirmZSDAActivity) mActivity;
                        // The lookup tag matches the one passed to switchContent, so repeat taps
                        // reuse the same instance.
                        SubFourFirmFragment subFourFirmFragment = (SubFourFirmFragment) getFragmentManager().findFragmentByTag("subFourFirmFragment");
                        if (subFourFirmFragment==null) {
                            subFourFirmFragment=new SubFourFirmFragment();
                        }
                        subFourFirmFragment.setData(certificateFolder.certificateFolders[position], position,companyId);
                        firmActivity.switchContent(firmActivity.mainFragment, subFourFirmFragment, "subFourFirmFragment");
                    } else {//没有的话
                        Log.i("test1", "three打开网页");
                        SubFirmZSDAActivity firmActivity = (SubFirmZSDAActivity) mActivity;
                        SubWebFirmFragment subWebFirmFragment = (SubWebFirmFragment) getFragmentManager().findFragmentByTag("subWebFirmFragment");
                        if (subWebFirmFragment==null) {
                            subWebFirmFragment=new SubWebFirmFragment();
                        }
                        // The grid position is passed as the web fragment's type, which picks the
                        // request there: 0, 1 and 2 each load a URL, and higher positions match no
                        // branch and load nothing.
                        subWebFirmFragment.setData(certificateFolder.certificateFolders[position].certificateFolderId,companyId,position);
                        firmActivity.switchContent(firmActivity.mainFragment, subWebFirmFragment, "subWebFirmFragment");


                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }

    }
}
