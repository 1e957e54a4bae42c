/*
 * Fetches the related-company list from the server and shows it in a ListView of swipeable rows.
 * Tapping a row opens SubMainFirmFragment for that company in MySubFirmActivity, and tapping the
 * contact menu opens SubDuiJieRenFragment with the whole list. The list reloads on every onResume,
 * and also when the fragment becomes visible again after the first successful load. The raw
 * response is kept in msgs so later screens can re-read it together with the row index. Error
 * codes 1001 to 1003 send the user back to login, and mOnSwipe keeps at most one row swiped open.
 */
package com.nortavo.taxwisdom.fragment.subAccount;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.activity.grzx.AddSubFirmActivity;
import com.nortavo.taxwisdom.activity.grzx.MySubFirmActivity;
import com.nortavo.taxwisdom.business.SubFirmBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.fgs.NewSubFirmEntity;
import com.nortavo.taxwisdom.fragment.BaseSubFragment;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.PrefUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;
import com.nortavo.taxwisdom.view.MyTextView;
import com.nortavo.taxwisdom.view.SwipeView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二级目录  分换页
 */

public class SubSecondFirmFragment extends BaseSubFragment {

    private View mainview;
    private ListView mListView;
    private MyAdapter adapter;
    /**
     * Replaced wholesale on each successful load; the adapter reads this list directly, so it must
     * be set before the adapter is installed.
     */
    private List<NewSubFirmEntity.DataBean> datas;
    /**
     * Stays false until a response parses; it stops setUserVisibleHint from fetching before then,
     * while onResume fetches regardless.
     */
    boolean loaded = false;
    /**
     * Last successful raw response, passed unchanged to SubMainFirmFragment.
     */
    private String msgs;

    @Override
    public void onCreateMyView() {
        // A companyType of 3 selects one subtitle, and any other value selects the other.
        if (SystemUtils.getUser().data.company.companyType==3){
            tvSubTitle.setText("我的总公司");
        }else{
            tvSubTitle.setText("我的分公司");
        }

        if (!SystemUtils.isgly()) {
            rightIbtn.setVisibility(View.INVISIBLE);
        }

        leftIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the first level, so back closes the whole activity.
                mActivity.finish();
            }
        });
        rightIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, AddSubFirmActivity.class));
            }
        });
        mainview = View.inflate(mActivity, R.layout.sub_second_firm_fragment, null);
        mianView.addView(mainview);
        mListView = (ListView) mainview.findViewById(R.id.sub_second_firm_lv);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here also refreshes the list when the user returns from AddSubFirmActivity.
        initDataFromService();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint() && loaded) {
            initDataFromService();
        }
    }

    /**
     * Calls the base initData, then requests listRefCompany with the token saved under "TOKEN",
     * which is null if none is saved; results arrive in the listener below.
     */
    public void initDataFromService() {
        super.initData();
        String token = PrefUtils.getString(mActivity, "TOKEN", null);
        SubFirmBusiness.getFirm("http://app.example/m/t/companyRemoter", "listRefCompany", token, new BusinessListener() {
            @Override
            public void loginSuccess(String msg) {
                Log.i("test", msg);
                msgs = msg;
                parseJsons(msg);//解析所有数据
                // If parsing yields null, the list, adapter and loaded flag keep their previous
                // state.
                NewSubFirmEntity firmEntity = JsonUtils.toObject(msg, NewSubFirmEntity.class);
                if (firmEntity != null) {
                    datas = firmEntity.data;
                    // A new adapter is installed on each load instead of notifying the old one, so
                    // the list is rebuilt from the new datas.
                    adapter = new MyAdapter();
                    mListView.setAdapter(adapter);
                    loaded = true;
                }

            }

            @Override
            public void loginFailed(String msg) {
                ToastUtil.showShort("查询失败");
                // The error code is read from the failure message; 1001, 1002 or 1003 close all
                // screens and open login. Any other code, or a message without one, only shows the
                // toast. The cast requires the host to be a BaseActivity.
                Object errorCodes = JsonUtils.parseJosnByName(msg, "errorCode");
                String errorCode = errorCodes == null ? null : errorCodes.toString();
                if (errorCode != null) {
                    if (errorCode.equals("1001") || errorCode.equals("1002") || errorCode.equals("1003")) {
                        BaseActivity baseActivity = (BaseActivity) mActivity;
                        baseActivity.killAllOpenLogin();
                    }
                }

            }
        });

    }

    /**
     * Reads errorCode, msg, success and data, then logs how many children the second sub-folder of
     * the first company's certificate folder has. A missing key, an empty list or a short array
     * throws, and the exception is caught and printed. For example, an empty data list fails at
     * get(0). Every path returns null.
     */
    public String parseJsons(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int errorCode = jsonObject.getInt("errorCode");
            String msg = jsonObject.getString("msg");
            boolean success = jsonObject.getBoolean("success");
            String data = jsonObject.getString("data");
            NewSubFirmEntity firmEntity = JsonUtils.toObject(json, NewSubFirmEntity.class);

            int length = firmEntity.data.get(0).certificateFolder.certificateFolders[1].certificateFolders.length;
            Log.i("firm", length + "dataBean长度");

        } catch (JSONException | IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Binds datas to the rows; item id equals position.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Listeners are attached once per inflated row, so each one reads its position from
            // the view tag, because the row may later be bound to another index.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mActivity, R.layout.sub_firm_second_item_swipeview, null);

                holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.content_firm_Rl);
                holder.content = (TextView) convertView.findViewById(R.id.content_firm);
                holder.deleteMenu = (TextView) convertView.findViewById(R.id.menu2);
                holder.contactMenu = (TextView) convertView.findViewById(R.id.menu_next2);
                holder.address = (MyTextView) convertView.findViewById(R.id.content_adress);//地址
                holder.fzr = (MyTextView) convertView.findViewById(R.id.content_name);//负责人
                holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // recycled rows carry their current position in the tag
                        int clickedPosition = (Integer) v.getTag();
                        // Requires the host to be MySubFirmActivity; the new fragment receives the
                        // folder, index, raw response and companyId of the tapped company.
                        MySubFirmActivity firmActivity = (MySubFirmActivity) mActivity;
                        SubMainFirmFragment subMainFirmFragment = new SubMainFirmFragment();
                        subMainFirmFragment.setData(datas.get(clickedPosition).certificateFolder, clickedPosition, msgs,datas.get(clickedPosition).companyId);

                        firmActivity.switchContent(firmActivity.mainFragment, subMainFirmFragment);

                    }
                });
                holder.deleteMenu.setOnClickListener(mOnDeleteClick);
                holder.contactMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int clickedPosition = (Integer) v.getTag();
                        MySubFirmActivity firmActivity = (MySubFirmActivity) mActivity;
                        SubDuiJieRenFragment subDuiJieRenFragment = new SubDuiJieRenFragment();

                        // The whole list plus the index is passed, not a single entry.
                        subDuiJieRenFragment.setData(datas, clickedPosition);
                        firmActivity.switchContent(firmActivity.mainFragment, subDuiJieRenFragment);

                    }
                });

                // The row layout's root must be a SwipeView, or this cast throws.
                holder.swipeView = (SwipeView) convertView;
                holder.swipeView.setOnSwipeChangeListener(mOnSwipe);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.content.setText("公司名称：" + datas.get(position).companyName);
            try {
                // The address shows "province-city" only when both names are non-empty; for
                // example, "A" and "B" give "A-B". A missing province or city object throws a
                // NullPointerException, which is caught and leaves the address blank.
                if (datas.get(position).province.areaName.isEmpty() || datas.get(position).city.areaName.isEmpty()) {
                    holder.address.setContext_text("");
                } else {
                    holder.address.setContext_text(datas.get(position).province.areaName + "-"
                            + datas.get(position).city.areaName);
                }
            } catch (NullPointerException e) {
                holder.address.setContext_text("");
            }
            holder.fzr.setContext_text(datas.get(position).legalRepresentative);//获取负责人
            // The delete item is hidden on every bind, so only the contact menu is visible.
            holder.deleteMenu.setVisibility(View.GONE);
            holder.contactMenu.setText("对接人");
            // Tags are refreshed on every bind, including recycled rows, so the click handlers
            // always see the row's current index.
            holder.deleteMenu.setTag(position);
            holder.relativeLayout.setTag(position);
            holder.contactMenu.setTag(position);
            return convertView;
        }
    }

    static class ViewHolder {
        MyTextView address, fzr;
        TextView content;
        TextView deleteMenu;
        TextView contactMenu;
        RelativeLayout relativeLayout;
        SwipeView swipeView;

    }

    /**
     * The single row currently swiped open, or null if none is.
     */
    private SwipeView openedSwipeView;
    private SwipeView.OnSwipeChangeListener mOnSwipe = new SwipeView.OnSwipeChangeListener() {

        @Override
        public void onOpen(SwipeView swipeView) {
            openedSwipeView = swipeView;
        }

        @Override
        public void onDown(SwipeView swipeView) {
            // Touching a different row closes the one already open.
            if (openedSwipeView != null && openedSwipeView != swipeView) {
                openedSwipeView.close();
            }
        }

        @Override
        public void onClose(SwipeView swipeView) {
            // Cleared only when the closing row is the tracked one, so a late close from another
            // row cannot forget a newer open row.
            if (openedSwipeView != null && openedSwipeView == swipeView) {
                openedSwipeView = null;
            }
        }

    };

    private View.OnClickListener mOnDeleteClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Removes the tagged entry from the local list only and refreshes the rows; no server
            // request is made here.
            int position = (Integer) v.getTag();
            datas.remove(position);
            adapter.notifyDataSetChanged();

            Toast.makeText(mActivity, "删除数据", Toast.LENGTH_SHORT).show();

        }
    };



}
