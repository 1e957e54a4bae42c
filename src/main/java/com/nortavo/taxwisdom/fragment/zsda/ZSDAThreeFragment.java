/*
 * Displays a grid of certificate folders from itemFolders under a fixed title and opens the web
 * listing for a tapped folder. The back button pops the fragment back stack. The grid and its
 * click handling are built only when itemFolders is non-null.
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

public class ZSDAThreeFragment extends BaseFragment {


    private View mainview;
    private RecyclerView mRecyclerView;

    private certificateFolders[] itemFolders;

    private int type;
    private String msgs;
    private int positions;

    @Override
    public void onCreateMyView() {
        tvSubTitle.setText("投标用证");
        leftIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        // GONE rather than the INVISIBLE used by the sibling pages, so the right button also gives
        // up its space in the header.
        rightIbtn.setVisibility(View.GONE);
        mainview = View.inflate(mActivity, R.layout.zsda_fragment_pager, null);
        mianView.addView(mainview);

        mRecyclerView = mainview.findViewById(R.id.zsda_fragment_list);
        initRecycleView();
    }

    public void initRecycleView() {
        if(itemFolders!=null){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
            mRecyclerView.setLayoutManager(gridLayoutManager);

            //RecyclerView的倒置
            gridLayoutManager.setReverseLayout(false);
            //设置vertical布局。
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

            //加载数据
            GridZSDAAdapter gridZSDAAdapter = new GridZSDAAdapter(mActivity, itemFolders, R.layout.zsda_recycle_item_view,false);
            mRecyclerView.setAdapter(gridZSDAAdapter);

            gridZSDAAdapter.setOnItemClickListener(new GridZSDAAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                            ZSDAActivity zsdaActivity=(ZSDAActivity)mActivity;
                            // position comes from the adapter built over this same array, so it
                            // indexes a shown folder.
                            String certificateFolderId =itemFolders[position].certificateFolderId;
                            ZSDAWebFragment zsdaWebFragment = new ZSDAWebFragment();
                            // The type is fixed at 1, so the web page calls the listCertificate
                            // method for the tapped folder id.
                            zsdaWebFragment.setData(certificateFolderId,1);
                            // Passes the host activity's mContent as the fragment being replaced.
                            zsdaActivity.switchContent(zsdaActivity.mContent,zsdaWebFragment,"zSDAWebFragment");

                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }
    }

    //第四层级
    private certificateFolders[] parseJson(int type,int positions, String msg ,int position) {
        try {

            JSONObject jsonObject = new JSONObject(msg);
            jsonObject.getInt("errorCode");
            jsonObject.getString("msg");
            jsonObject.getBoolean("success");

            String dataJson = jsonObject.getString("data");

            Gson gson = new Gson();
            Data data = gson.fromJson(dataJson, Data.class);
            certificateFolders[] f1 = data.getCertificateFolderses();
            certificateFolders[] f2 = f1[type].getCertificateFolderses();
            certificateFolders[] f3 = f2[positions].getCertificateFolderses();
            certificateFolders[] f4 = f3[position].getCertificateFolderses();

            for (int k = 0; k <f4.length ; k++) {
                Log.i("zsgl","f4:"+f4[k].getCertificateFolderName());
            }
            return f4;
        } catch (JSONException e1) {
            e1.printStackTrace();

        }
        return null;
    }


}
