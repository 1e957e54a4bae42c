/*
 * Shows one level of a certificate folder tree as a four-column grid, handing taps off to deeper
 * screens. setData supplies the folder node, type and company id before the fragment is shown;
 * onCreateMyView sets the title and header buttons, then calls initRecycleView. A tapped child
 * that is a folder goes to a SubFiveFirmFragment found by tag or newly made, along with the
 * child's index; any other child opens SubWebFirmFragment with its folder id. Both paths use
 * switchContent of the hosting SubFirmZSDAActivity, so the host must be that activity.
 */
package com.nortavo.taxwisdom.fragment.subAccount;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.grzx.SubFirmZSDAActivity;
import com.nortavo.taxwisdom.adapter.GridFirmAdapter;
import com.nortavo.taxwisdom.entity.fgs.certificateFolders;
import com.nortavo.taxwisdom.fragment.BaseSubFragment;

public class SubFourFirmFragment extends BaseSubFragment {
    private RecyclerView mRecyclerView;
    private View mainview;
    /**
     * Starts as an empty node so the fragment has something to read before setData; setData
     * replaces it.
     */
    private certificateFolders certificateFolder = new certificateFolders();
    private int type;
    String companyId;

    /**
     * type and companyId are only passed on to the fragments opened from this grid.
     */
    public void setData(certificateFolders certificateFolder,int type,String companyId) {
        this.certificateFolder = certificateFolder;
        this.type=type;
        this.companyId=companyId;
    }

    @Override
    public void onCreateMyView() {
        // The title is set straight from the node's name, with no check for a missing name.
        tvSubTitle.setText(certificateFolder.certificateFolderName);

        mainview = View.inflate(mActivity, R.layout.sub_three_firm_pager, null);
        mianView.addView(mainview);
        leftIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
        rightIbtn.setVisibility(View.INVISIBLE);
        mRecyclerView = (RecyclerView) mainview.findViewById(R.id.sub_firm_three_fragment_list);
        initRecycleView();
    }

    public void initRecycleView() {
        if (certificateFolder != null){
            // Four columns, laid out top to bottom and not reversed.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            gridLayoutManager.setReverseLayout(false);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            boolean isnext=true;
            GridFirmAdapter gridFirmAdapter = new GridFirmAdapter(mActivity, certificateFolder.certificateFolders, R.layout.zsda_recycle_item_view,isnext);
            mRecyclerView.setAdapter(gridFirmAdapter);
            gridFirmAdapter.setOnItemClickListener(new GridFirmAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // i indexes the node's child array shown by the adapter.
                    if (certificateFolder.certificateFolders[i].isFolder) {
                        Log.i("test1","Four有下一层");
                        SubFirmZSDAActivity firmActivity = (SubFirmZSDAActivity) mActivity;
                        // An existing SubFiveFirmFragment with this tag is reused, and setData
                        // replaces whatever node it held before.
                        SubFiveFirmFragment subFiveFirmFragment = (SubFiveFirmFragment) getFragmentManager().findFragmentByTag("subFiveFirmFragment");
                        if (subFiveFirmFragment == null) {
                            subFiveFirmFragment = new SubFiveFirmFragment();
                        }
                        // The child's index i is passed as the next level's position along with
                        // companyId and type.
                        subFiveFirmFragment.setData(certificateFolder.certificateFolders[i],i,companyId,type);
                        firmActivity.switchContent(firmActivity.mContent, subFiveFirmFragment, "subFiveFirmFragment");
                    }else{
                        Log.i("test1","Four打开网页");
                        SubFirmZSDAActivity firmActivity = (SubFirmZSDAActivity) mActivity;
                        SubWebFirmFragment subWebFirmFragment = (SubWebFirmFragment) getFragmentManager().findFragmentByTag("subWebFirmFragment");
                        if (subWebFirmFragment == null) {
                            subWebFirmFragment = new SubWebFirmFragment();
                        }
                        // The web fragment gets the child's folder id with this level's company id
                        // and type.
                        subWebFirmFragment.setData(certificateFolder.certificateFolders[i].certificateFolderId,companyId,type);
                        firmActivity.switchContent(firmActivity.mContent, subWebFirmFragment, "subWebFirmFragment");
                    }
                }

                // Long clicks have no effect.
                @Override
                public void onItemLongClick(View view, int i) {

                }
            });

        }
    }
}
