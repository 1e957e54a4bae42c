/*
 * Screen for viewing and changing the contact person linked between this company and a related
 * company. setData should come before onCreateMyView: it supplies the company list and the index
 * whose contacts fill the name and phone fields. onCreateMyView builds the header and fields, then
 * initServiceData fetches the candidate list; after it arrives, tapping the contact text opens a
 * list through MyAdapter, and picking a row records selectedIndex and username. putInfo sends the
 * picked person's userId for the company at position and, on success, writes the new name and
 * phone into both the fields and the shared datas entry.
 */
package com.nortavo.taxwisdom.fragment.subAccount;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.activity.grzx.AddSubFirmActivity;
import com.nortavo.taxwisdom.business.SubFirmBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.SubDuiJieRen;
import com.nortavo.taxwisdom.entity.fgs.NewSubFirmEntity;
import com.nortavo.taxwisdom.fragment.BaseSubFragment;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;

import java.util.List;

/**
 * @description：对接人
 */
public class SubDuiJieRenFragment extends BaseSubFragment {
    private View mainview;
    private ListView listView;
    private AlertDialog dialog;
    /**
     * Parsed candidate list from initServiceData; null until that fetch succeeds, and MyAdapter
     * reads its data list.
     */
    SubDuiJieRen subDuiJieRen;
    private TextView textViewdjr;
    TextView fengname;
    TextView fengphone;
    TextView zongname;
    TextView zongphone;
    /**
     * Index into subDuiJieRen.data of the last picked candidate; starts at 0 before any pick.
     */
    int selectedIndex=0;
    String msgs;
    /**
     * Name of the last picked candidate; null until a row is picked, which putInfo treats as no
     * change.
     */
    String username = null;

    Button putInfoBtn;
    /**
     * Kept by reference from setData, so the caller's list sees the entry changed by a successful
     * putInfo.
     */
    List<NewSubFirmEntity.DataBean> datas;
    int position;
    /**
     * Stores the list and index as given; the log line reads dataBeens.size(), so a null list
     * throws here.
     */
    public void setData(List<NewSubFirmEntity.DataBean> dataBeens,int position){
        datas=dataBeens;
        this.position = position;
        Log.i("firm", dataBeens.size()+"dataBean长度SubDuiJieRenFragment");
    }
    @Override
    public void onCreateMyView() {
        // Title depends on SystemUtils.isZgs().
        if (SystemUtils.isZgs()){
            tvSubTitle.setText("我的分公司");}
         else {
            tvSubTitle.setText("我的总公司");}

        mainview = View.inflate(mActivity, R.layout.sub_dui_jie_ren_fragment_view, null);
        mianView.addView(mainview);
        leftIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
        rightIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, AddSubFirmActivity.class));
            }
        });
        // The add button is hidden when isgly is false; putInfo checks the same flag before
        // sending.
        if (!SystemUtils.isgly()){
            rightIbtn.setVisibility(View.INVISIBLE);
        }
        listView = (ListView) mainview.findViewById(R.id.sub_dui_jie_ren_list);

        textViewdjr = (TextView) mainview.findViewById(R.id.sub_dui_jie_ren_text);


        // A tap anywhere on the page outside a child that takes clicks closes the candidate list.
        mainview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView.setVisibility(View.INVISIBLE);
            }
        });
        fengname = (TextView) mainview.findViewById(R.id.sub_dui_jie_ren_feng_name);
        fengphone = (TextView) mainview.findViewById(R.id.sub_dui_jie_ren_feng_phone);
        zongname = (TextView) mainview.findViewById(R.id.sub_dui_jie_ren_zong_name);
        zongphone = (TextView) mainview.findViewById(R.id.sub_dui_jie_ren_zong_phone);
        putInfoBtn = (Button) mainview.findViewById(R.id.sub_dui_jie_ren_btn);
        putInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                putInfo();
            }
        });
        // Without setData the fields stay as laid out; with it, position must be a valid index.
        // myContact fills the feng fields, otherContact fills the zong fields and the selector
        // text.
        if (datas != null){
            Log.i("firm", datas.get(position).myContact.realName+"dataBean长度SubDuiJieRenFragment");
            fengname.setText(datas.get(position).myContact.realName);
            fengphone.setText(datas.get(position).myContact.phone);
            zongname.setText(datas.get(position).otherContact.realName);
            textViewdjr.setText(datas.get(position).otherContact.realName);
            zongphone.setText(datas.get(position).otherContact.phone);
        }
        initServiceData();
    }

    public void initServiceData() {
        // The selector's click listener is installed only in the success callback, so before the
        // response or after a failure tapping it does nothing.
        SubFirmBusiness.getDuijieRen("http://app.example/m/t/userRemoter", "listCertificateManager", SystemUtils.getUser().data.token, new BusinessListener() {
            @Override
            public void loginSuccess(String msg) {
                subDuiJieRen = JsonUtils.toObject(msg, SubDuiJieRen.class);

                textViewdjr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (subDuiJieRen!=null) {
                            listView.setVisibility(View.VISIBLE);
                            // A new adapter is set on every tap, built from the current
                            // subDuiJieRen.
                            listView.setAdapter(new MyAdapter());

                        }
                    }
                });

            }

            @Override

            public void loginFailed(String msg) {
                ToastUtil.showShort("获取商品失败");
                // Every failure shows the toast first; then, if the JSON carries errorCode 1001,
                // 1002 or 1003, the activity's killAllOpenLogin is called, which requires
                // mActivity to be a BaseActivity.
                Object errorCodes = JsonUtils.parseJosnByName(msg, "errorCode");
                String errorCode = errorCodes == null ? null : errorCodes.toString();
                if (errorCode != null) {
                    if (errorCode.equals("1001")
                            || errorCode.equals("1002")
                            || errorCode.equals("1003")) {
                        BaseActivity baseActivity = (BaseActivity) mActivity;
                        baseActivity.killAllOpenLogin();
                    }
                }
            }
        });
    }

    /**
     * Three outcomes: a permission toast when isgly is false; a no-change toast when nothing was
     * picked or the picked name equals the displayed one, e.g. picking the person already shown;
     * otherwise the update request.
     */
    public void putInfo() {
        if (!SystemUtils.isgly()){
            ToastUtil.showShort("您的权限不足");
        }else {
        if (username == null || zongname.getText().toString().equals(username)) {
            ToastUtil.showShort("您未修改信息");
        }else{

            // The button is disabled while the request runs and re-enabled in both callbacks, so
            // it cannot send twice at once.
            putInfoBtn.setClickable(false);
            // Needs setData and a successful fetch: it reads companyId from datas at position and
            // userId from subDuiJieRen.data at selectedIndex.
            SubFirmBusiness.updateDuijieRen("http://app.example/m/t/companyRemoter", "changeContact", SystemUtils.getUser().data.token, datas.get(position).companyId,subDuiJieRen.data.get(selectedIndex).userId, new BusinessListener() {
                @Override
                public void loginSuccess(String msg) {
                    ToastUtil.showShort("修改成功");
                    // Writes the new contact into the shared list entry as well as the on-screen
                    // fields.
                    datas.get(position).otherContact.realName=username;
                    datas.get(position).otherContact.phone=subDuiJieRen.data.get(selectedIndex).phone;
                    zongname.setText(username);
                    zongphone.setText(subDuiJieRen.data.get(selectedIndex).phone);
                    putInfoBtn.setClickable(true);
                }

                @Override
                public void loginFailed(String msg) {
                    Object errorCodes = JsonUtils.parseJosnByName(msg, "errorCode");
                    String errorCode = errorCodes == null ? null : errorCodes.toString();
                    if (errorCode != null) {
                        if (errorCode.equals("1001")
                                || errorCode.equals("1002")
                                || errorCode.equals("1003")) {
                            BaseActivity baseActivity = (BaseActivity) mActivity;
                            baseActivity.killAllOpenLogin();
                        }
                    }
                    ToastUtil.showShort("修改失败");
                    putInfoBtn.setClickable(true);
                }
            });
        }
        }
    }

    /**
     * Backs the candidate list with subDuiJieRen.data; it is only set after the fetch has filled
     * subDuiJieRen.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return subDuiJieRen.data.size();
        }

        @Override
        public Object getItem(int i) {
            return subDuiJieRen.data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, final ViewGroup viewGroup) {
            // Each row is inflated fresh, and its click handler captures the row index i.
            View itemView = View.inflate(mActivity, R.layout.sub_firm_main_dialog_item_view, null);
            final TextView textView = (TextView) itemView.findViewById(R.id.sub_firm_dialog_item_btn);
            textView.setText(subDuiJieRen.data.get(i).realName);


            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A pick records the index and name, shows the name in the selector and hides
                    // the list; nothing is sent until the submit button is tapped.
                    selectedIndex=i;
                    textViewdjr.setText(subDuiJieRen.data.get(i).realName);
                    username = subDuiJieRen.data.get(i).realName;
                    listView.setVisibility(View.INVISIBLE);
                }
            });
            return itemView;
        }
    }
}
