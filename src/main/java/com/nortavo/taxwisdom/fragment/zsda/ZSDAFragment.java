/*
 * Shows the second level of a certificate folder tree as a four-column grid and routes taps
 * onward. setData must be called before the view is created. It parses the response JSON, keeps
 * the top-level folders in topFolders and keeps the children of the chosen top folder in
 * gridFolders. onCreateMyView then sets the title from topFolders, mounts the grid layout into the
 * base content frame and builds the adapter. A tap opens a further folder level for type 3 and a
 * web listing for the other types, both through the host ZSDAActivity.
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

public class ZSDAFragment extends BaseFragment {

    private View mainview;
    private RecyclerView mRecyclerView;

    private certificateFolders[] topFolders;
    private certificateFolders[] gridFolders;

    /**
     * One-based selector of the top-level folder; parseJson and the title use type - 1 as the
     * array index, so type 1 picks the first top folder.
     */
    private int type;
    private String msgs;

    public void setData(String msg, int type) {
        Log.i("test1","ZSDAFragment0");
        this.msgs=msg;
        this.type=type;
        // Types 1 to 3 are handled alike; any other type, or a null message, leaves gridFolders as
        // it was, and the grid is then not built if it is still null.
        if (msg != null) {
            if (type == 1) {
                gridFolders=parseJson(msg, type-1);
                Log.i("test1","ZSDAFragment1");
            }
            if (type == 2) {
                gridFolders=parseJson(msg, type-1);

            }
            if (type == 3) {
                gridFolders=parseJson(msg, type-1);

            }
        }
        Log.i("test1","ZSDAFragment2");
    }

    @Override
    public void onCreateMyView() {
        Log.i("test1","onCreateMyView1" );
        if (topFolders != null) {
            // Relies on parseJson having filled topFolders; with type 2 the title is the name of
            // the second top-level folder.
            tvSubTitle.setText(topFolders[type-1].getCertificateFolderName());
        }
        Log.i("test1","onCreateMyView2" );
        leftIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button ends the whole host activity rather than popping a fragment.
                mActivity.finish();
            }
        });
        rightIbtn.setVisibility(View.INVISIBLE);
        mainview = View.inflate(mActivity, R.layout.zsda_fragment_pager, null);
        mianView.addView(mainview);

        mRecyclerView = mainview.findViewById(R.id.zsda_fragment_list);
        initRecycleView();
    }

    public void initRecycleView() {
        Log.i("test1","initRecycleView1");
        if(gridFolders!=null){
            Log.i("test1","initRecycleView2");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
            mRecyclerView.setLayoutManager(gridLayoutManager);

            //RecyclerView的倒置
            gridLayoutManager.setReverseLayout(false);
            //设置vertical布局。
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

            //加载数据
            final boolean isnext=type==3;

            Log.i("test1","GridZSDAAdapter1" );
            // isnext is true only for type 3, the one type whose taps open another folder level
            // instead of a web page.
            GridZSDAAdapter gridZSDAAdapter = new GridZSDAAdapter(mActivity, gridFolders, R.layout.zsda_recycle_item_view,isnext);
            Log.i("test1","GridZSDAAdapter2" );
            mRecyclerView.setAdapter(gridZSDAAdapter);
            Log.i("test1","GridZSDAAdapter3" );
            gridZSDAAdapter.setOnItemClickListener(new GridZSDAAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (type==3){
                        ZSDAActivity zsdaActivity=(ZSDAActivity)mActivity;
                        ZSDANextFragment zsdaNextFragment = new ZSDANextFragment();
                        // Passes the zero-based top-level index, so for type 3 the next page reads
                        // the third top folder and, adding one back, opens its web pages with type
                        // 3.
                        zsdaNextFragment.setData(type-1,msgs,position);
                        zsdaActivity.switchContent(zsdaActivity.mainFragment,zsdaNextFragment,"zSDANextFragment");
                    }else {
                        Log.i("test1","直接加载网页");
                        ZSDAActivity zsdaActivity=(ZSDAActivity)mActivity;
                        // Only the tapped folder id and the one-based type travel to the web page,
                        // where the type picks the remote method.
                        String certificateFolderId = gridFolders[position].certificateFolderId;
                        ZSDAWebFragment zsdaWebFragment = new ZSDAWebFragment();
                        zsdaWebFragment.setData(certificateFolderId,type);
                        zsdaActivity.switchContent(zsdaActivity.mainFragment,zsdaWebFragment,"zSDAWebFragment");
                    }

                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }
    }

    //第二层级
    private certificateFolders[] parseJson(String msg, int type) {
        try {

            JSONObject jsonObject = new JSONObject(msg);
            // These reads discard their values but throw JSONException if a key is missing or of
            // the wrong type, which reaches the catch and returns null.
            jsonObject.getInt("errorCode");
            jsonObject.getString("msg");
            jsonObject.getBoolean("success");

            String dataJson = jsonObject.getString("data");

            Gson gson = new Gson();
            Data data = gson.fromJson(dataJson, Data.class);
            // Stored as a side effect so onCreateMyView can read the top folder name for the
            // title.
            topFolders= data.getCertificateFolderses();

            // type is already zero-based here and must index a top-level folder that exists.
            certificateFolders[] itemFolders = topFolders[type].getCertificateFolderses();
            for (int k = 0; k <itemFolders.length ; k++) {
                Log.i("zsgl","f2:"+itemFolders[k].getCertificateFolderName());
            }
            Log.i("test1","parseJson1");
            return itemFolders;
        } catch (JSONException e1) {
            e1.printStackTrace();
            Log.i("test1","parseJson2");
        }
        return null;
    }

}
