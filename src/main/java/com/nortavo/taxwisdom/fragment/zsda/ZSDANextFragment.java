/*
 * Shows the third level of the certificate folder tree as a four-column grid, opened from
 * ZSDAFragment for type 3. setData must run before the view is created. Its parse keeps the
 * children of the chosen top folder in secondFolders and the children of the tapped second-level
 * folder in thirdFolders. onCreateMyView titles the page with the tapped folder's name, mounts the
 * grid and wires taps to open the web listing through the host ZSDAActivity. The back button pops
 * the fragment back stack.
 */
package com.nortavo.taxwisdom.fragment.zsda;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.zsgl.ZSDAActivity;
import com.nortavo.taxwisdom.adapter.GridZSDAAdapter;
import com.nortavo.taxwisdom.entity.zsda.Data;
import com.nortavo.taxwisdom.entity.zsda.certificateFolders;

import org.json.JSONException;
import org.json.JSONObject;

public class ZSDANextFragment extends BaseFragment {
    private View mainview;
    private RecyclerView mRecyclerView;

    /**
     * Siblings of the tapped folder, filled by parseJson; onCreateMyView reads the title from
     * here, so a setData call with a successful parse must come before view creation.
     */
    certificateFolders[] secondFolders;
    private certificateFolders[] thirdFolders;

    /**
     * Zero-based index into the top-level folders, one less than the type used by ZSDAFragment.
     */
    private int type;
    private String msgs;
    /**
     * Index of the tapped folder within secondFolders, used both for the title and to pick
     * thirdFolders.
     */
    private int positions;


    public void setData(int type,String msg, int position) {
        this.msgs=msg;
        this.positions=position;
        this.type=type;
        Log.i("zsgl",type+","+position);
        thirdFolders=parseJson(msg,type,position);
    }

    @Override
    public void onCreateMyView() {
        tvSubTitle.setText(secondFolders[positions].getCertificateFolderName());
        leftIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        rightIbtn.setVisibility(View.INVISIBLE);
        mainview = View.inflate(mActivity, R.layout.zsda_fragment_pager, null);
        mianView.addView(mainview);

        mRecyclerView = mainview.findViewById(R.id.zsda_fragment_list);
        initRecycleView();
    }

    public void initRecycleView() {
        if(thirdFolders!=null){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            //RecyclerView的倒置
            gridLayoutManager.setReverseLayout(false);
            //设置vertical布局。
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            // isnext is false because no folder at this level opens a further grid.
            GridZSDAAdapter gridZSDAAdapter = new GridZSDAAdapter(mActivity, thirdFolders, R.layout.zsda_recycle_item_view,false);
            mRecyclerView.setAdapter(gridZSDAAdapter);
            gridZSDAAdapter.setOnItemClickListener(new GridZSDAAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (thirdFolders!=null) {
                        Log.i("test1","加载网页");
                        ZSDAActivity zsdaActivity=(ZSDAActivity)mActivity;
                        String certificateFolderId = thirdFolders[position].certificateFolderId;
                        ZSDAWebFragment zsdaWebFragment = new ZSDAWebFragment();
                        // Adds one back to get the one-based type, so a page reached from
                        // ZSDAFragment type 3 loads with type 3.
                        zsdaWebFragment.setData(certificateFolderId,type+1);
                        zsdaActivity.switchContent(zsdaActivity.mContent,zsdaWebFragment,"zSDAWebFragment");
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }
    }

    //第三层级
    private certificateFolders[] parseJson(String msg, int type,int position) {
        try {

            JSONObject jsonObject = new JSONObject(msg);
            // As in ZSDAFragment, these reads only matter by throwing on a missing or mistyped
            // key, which returns null and leaves the grid unbuilt.
            jsonObject.getInt("errorCode");
            jsonObject.getString("msg");
            jsonObject.getBoolean("success");

            String dataJson = jsonObject.getString("data");

            Gson gson = new Gson();
            Data data = gson.fromJson(dataJson, Data.class);
            certificateFolders[] f1 = data.getCertificateFolderses();
            // Walks two levels: with type 2 and position 0, f1[2] gives the second-level folders,
            // and entry 0 of those supplies the third-level children.
            secondFolders = f1[type].getCertificateFolderses();

            certificateFolders[] itemFolders = secondFolders[position].getCertificateFolderses();
            for (int k = 0; k <itemFolders.length ; k++) {
                Log.i("zsgl","f3:"+itemFolders[k].getCertificateFolderName());
            }
            return itemFolders;
        } catch (JSONException e1) {
            e1.printStackTrace();

        }
        return null;
    }

}
