/*
 * Shows the signed-in user's sub-accounts in a swipeable list and opens the add, detail and
 * renewal screens inside MySubActivity through switchContent. onCreateMyView first calls
 * initDatas, which reads the token and starts the list request through SubBusiness, and then fills
 * the BaseSubFragment title bar and containers. When a list request succeeds, subEntity and mData
 * are replaced, and with isnext true a new MyAdapter is attached to mListView. A delete starts at
 * a row's menu and passes through a confirm dialog to deleteSub, which reads the position tag that
 * getView set and removes that entry from mData once the server accepts it.
 */
package com.nortavo.taxwisdom.fragment.subZzh;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.activity.grzx.MySubActivity;
import com.nortavo.taxwisdom.business.SubBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.SubEntity;
import com.nortavo.taxwisdom.fragment.BaseSubFragment;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;
import com.nortavo.taxwisdom.view.SwipeView;

import java.util.List;

/**
 * 我的子账户
 */
public class SubMainFragment extends BaseSubFragment {
    private View mainview;
    private ListView mListView;
    private ListView listView;
    private MyAdapter adapter;
    /**
     * Replaced on each successful list load; openBuyService hands it to the renewal screen through
     * a provider.
     */
    private SubEntity subEntity;
    /**
     * Read from SystemUtils.getUser() in initDatas and sent with every list and delete request.
     */
    private String token;
    private View secondContent;
    /**
     * Holds the most recent delete confirmation so that deleteSub and dismissDeleteDialog can
     * close it.
     */
    private AlertDialog dialog;
    /**
     * Points at subEntity.data after each successful load; MyAdapter reads it for counts and rows,
     * and deleteSub removes from it by position.
     */
    private List<SubEntity.DataBean> mData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateMyView() {

        // Runs before the views below are inflated; the list request it starts only touches
        // mListView in its success callback.
        initDatas();

        tvSubTitle.setText("我的子账户");

        leftIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button finishes the whole host activity rather than popping a fragment.
                mActivity.finish();
            }
        });

        rightIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSub();
            }
        });

        // The inflated layouts go into containers supplied by BaseSubFragment. secondContent must be
        // inflated before the renew button is looked up in it below.
        secondContent = View.inflate(mActivity, R.layout.sub_main_second_fragment, null);
        secondView.addView(secondContent);


        mainview = View.inflate(mActivity, R.layout.sub_mian_list_view, null);
        mianView.addView(mainview);
        mListView = (ListView) mainview.findViewById(R.id.sub_mian_list_lv);
        Button buyService = (Button) secondContent.findViewById(R.id.btn_xufei);

        buyService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBuyService();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Swaps this screen for SubAddFragment; when that screen reports success, the list is
     * requested again with isnext true, so a new adapter is attached once the response arrives.
     */
    public void addSub() {
        MySubActivity mySubActivity = (MySubActivity) mActivity;
        SubAddFragment subAddFragment = new SubAddFragment();
        subAddFragment.setData(new SubAddFragment.AddBackMsg() {
            @Override
            public void setInfo(boolean issuccess) {
                if (issuccess) {
                    getSubInfo(issuccess);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mySubActivity.switchContent(mySubActivity.mainFragment, subAddFragment);
    }

    //开通购买服务
    public void openBuyService() {
        // Renewal opens only after a list has loaded with at least one sub-account; before that,
        // or with an empty list, the button does nothing.
        if (subEntity != null && subEntity.data.size() != 0) {
            MySubActivity mySubActivity = (MySubActivity) mActivity;
            SubXuFeiFragment subXuFeiFragment = new SubXuFeiFragment();
            // The provider returns this fragment's subEntity field at the moment it is called, and
            // SubXuFeiFragment.setData reads it from there.
            subXuFeiFragment.setData(subEntity, new SubXuFeiFragment.SubEntityProvider() {
                @Override
                public Object getSubEntity() {
                    return subEntity;
                }
            });
            mySubActivity.switchContent(mySubActivity.mainFragment, subXuFeiFragment);
        }


    }

    /**
     * Calls BaseSubFragment.initData, takes the token from the stored user, then requests the list
     * with isnext true so the first response attaches an adapter.
     */
    public void initDatas() {
        super.initData();
        token = SystemUtils.getUser().data.token;

        getSubInfo(true);

        Log.i("zzh","initDatas");
    }


    /**
     * Keeps at most one row swiped open: touching a different row closes the recorded one, opening
     * a row records it, and closing clears the record only when it is that same row.
     */
    private SwipeView.OnSwipeChangeListener mOnSwipe = new SwipeView.OnSwipeChangeListener() {

        @Override
        public void onOpen(SwipeView swipeView) {
            openedSwipeView = swipeView;
        }

        @Override
        public void onDown(SwipeView swipeView) {

            if (openedSwipeView != null && openedSwipeView != swipeView) {
                // 关闭第一次打开的View
                openedSwipeView.close();
            }
        }

        @Override
        public void onClose(SwipeView swipeView) {
            if (openedSwipeView != null && openedSwipeView == swipeView) {
                openedSwipeView = null;
            }
        }
    };
    private SwipeView openedSwipeView;
    /**
     * One listener is shared by every row's delete menu; the clicked view carries its row's
     * position as its tag.
     */
    private View.OnClickListener mOnDeleteClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDelectDiaoLog(v);
        }
    };

    /***
     * 删除子账户的diaolog
     */
    private void showDelectDiaoLog(View v) {
        // Builds a new dialog on each call and stores it in dialog; the confirm button passes the
        // original delete-menu view on to deleteSub, so the position tag travels with it.
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.regiter_dialog_layout, null);
        TextView textView = (TextView) dialogView.findViewById(R.id.dialog_text_msg);

        textView.setText("确定删除此子账户？");
        textView.setTextColor(Color.RED);
        final Button confirmButton = (Button) dialogView.findViewById(R.id.perfactBtn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteSub(v);
            }
        });
        Button cancelButton = (Button) dialogView.findViewById(R.id.enterBtn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDeleteDialog();
            }
        });
        confirmButton.setText("确定删除");
        cancelButton.setText("取消删除");
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
    }

    public void deleteSub(View v) {
        // The tag is the row's index in mData at bind time; for example, tag 2 sends
        // mData.get(2).userId and, on success, removes index 2.
        final int position = (Integer) v.getTag();
        Log.i("sunmaib",""+position);
        SubBusiness.delectSub("http://api.example/m/t/userRemoter", "deleteSubuser", token, mData.get(position).userId, new BusinessListener() {

            @Override
            public void loginSuccess(String msg) {
                // The local entry is removed only after the server confirms, then the list redraws
                // from mData without another list request.
                mData.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void loginFailed(String msg) {
                ToastUtil.showShort("删除失败！");

                // The failure message is parsed as JSON for an errorCode; any of the three listed
                // codes calls the activity's killAllOpenLogin, while a missing or other code only
                // shows the toast.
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
        // The dialog closes as soon as the request is issued, before its result arrives.
        dialog.dismiss();

    }

    public void dismissDeleteDialog() {
        dialog.dismiss();
    }


    /**
     * On success, replaces subEntity and mData with the parsed response; with isnext true a new
     * MyAdapter is created and attached so the rows are rebuilt from the new mData, and with false
     * only the fields change.
     */
    public void getSubInfo(final boolean isnext) {
        SubBusiness.getSub("http://api.example/m/t/userRemoter", "listSubuser", token, new BusinessListener() {

            @Override
            public void loginSuccess(String msg) {
                subEntity = JsonUtils.toObject(msg, SubEntity.class);
                mData = subEntity.data;

                if (isnext) {

                    adapter = new MyAdapter();
                    mListView.setAdapter(adapter);
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Log.i("zzh", "onItemClick:" + i);
                        }
                    });
                }


            }

            @Override
            public void loginFailed(String msg) {
                ToastUtil.showShort("查询失败！");

                // Same errorCode handling as in deleteSub: the three listed codes call
                // killAllOpenLogin.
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


    static class ViewHolder {
        RelativeLayout rootView;
        TextView realname;
        TextView phone;
        TextView deleteMenu;
        TextView nextMenu;
        SwipeView swipeView;
    }

    /**
     * Reads mData directly on every call, so it shows whatever list the latest successful load or
     * delete left there.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView( int position, View convertView, ViewGroup parent) {
            Log.i("zzh","getItemposition:"+position+",name:"+mData.get(position).realName);
            ViewHolder viewHolder = null;
            // A final copy, so that the click listener created during this bind can capture the
            // position.
            final int positions = position;
            // New rows inflate the swipe layout, whose root is the SwipeView itself, hide the
            // second menu and attach the shared delete and swipe listeners once; recycled rows
            // reuse the stored holder.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(mActivity, R.layout.sub_mian_list_item_swipeview, null);
                viewHolder.rootView = (RelativeLayout) convertView.findViewById(R.id.sub_main_content_view);
                viewHolder.phone = (TextView) convertView.findViewById(R.id.sub_main_content_phone);
                viewHolder.realname = (TextView) convertView.findViewById(R.id.sub_main_content_realname);
                viewHolder.deleteMenu = (TextView) convertView.findViewById(R.id.menu);
                viewHolder.nextMenu = (TextView) convertView.findViewById(R.id.menu_next);
                viewHolder.nextMenu.setVisibility(View.GONE);
                viewHolder.deleteMenu.setOnClickListener(mOnDeleteClick);
                viewHolder.swipeView = (SwipeView) convertView;
                viewHolder.swipeView.setOnSwipeChangeListener(mOnSwipe);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Replaced on every bind so that a tap opens the entry at this bind's position, not an
            // earlier one.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MySubActivity mySubActivity = (MySubActivity) mActivity;
                    SubInfoFragment subInfoFragment = new SubInfoFragment();
                    Log.i("zzh","position:"+positions+",name:"+mData.get(positions).realName);
                    // The detail screen gets the list and the index as they are now; a role
                    // change there reloads mData, so a delete there fetches the list again too.
                    subInfoFragment.setData(mData, positions, new SubInfoFragment.SubInfoMsg() {
                        @Override
                        public void whatYouDo(boolean isdelect) {
                            // Both callbacks reload the list only when given true; false leaves
                            // the list as it is.
                            if (isdelect) {
                                getSubInfo(isdelect);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void setInfo(boolean issuccess) {
                            if (issuccess) {
                                getSubInfo(issuccess);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    mySubActivity.switchContent(mySubActivity.mainFragment, subInfoFragment);
                }
            });

            viewHolder.phone.setText(mData.get(position).phone);
            viewHolder.realname.setText(mData.get(position).realName);
            viewHolder.deleteMenu.setText("删除");
            // Must be refreshed on every bind, since a recycled row would otherwise carry an old
            // position into deleteSub.
            viewHolder.deleteMenu.setTag(position);

            return convertView;
        }
    }


}
