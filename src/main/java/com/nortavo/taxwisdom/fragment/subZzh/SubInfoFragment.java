/*
 * Shows one sub-account, taken from a list the caller owns, with its phone, real name and two role
 * checkboxes. The checkboxes map role ids "2" and "3" to zsgl and tbgl. Toggling either sends
 * updateRole with that role id and the new checked state, and the outcome is reported through
 * SubInfoMsg.setInfo. Delete asks for confirmation, calls deleteSubuser, removes the entry from
 * the shared list, reports whatYouDo(true) and pops the screen. The right button opens
 * SubAddFragment and forwards a successful add as setInfo(true).
 */
package com.nortavo.taxwisdom.fragment.subZzh;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.activity.grzx.MySubActivity;
import com.nortavo.taxwisdom.business.SubBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.SubEntity;
import com.nortavo.taxwisdom.fragment.BaseSubFragment;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.ShowDiaLogUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;

import java.util.List;

/**
 * 我的子账户-详情页面
 */
public class SubInfoFragment extends BaseSubFragment {

    private ImageButton delect;
    private CheckBox tbgl,zsgl;
    private TextView phone,name;
    /**
     * Held by reference to the caller's list, so the removal in delectInfo is visible to the
     * caller.
     */
    private List<SubEntity.DataBean> mData;
    private int position;
    private SubEntity.DataBean dataBean;
    private View mainview;
    private Button putInfo;
    private SubInfoMsg subInfoMsg;

    /**
     * Must run before onCreateMyView, which reads dataBean. position must be a valid index into
     * mData, or get throws IndexOutOfBoundsException.
     */
    public void setData(List<SubEntity.DataBean> mData, int position, SubInfoMsg subInfoMsg) {
        this.mData = mData;
        this.position = position;
        this.subInfoMsg = subInfoMsg;
        dataBean =mData.get(position);
    }

    @Override
    public void onCreateMyView() {
        Log.i("test","我的子账户-详情");
        tvSubTitle.setText("我的子账户-详情");
        rightIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSub();


            }
        });
        leftIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getFragmentManager().popBackStack();
            }
        });

        // Inflated without a parent, then added into the base class's mianView container.
        mainview = View.inflate(mActivity, R.layout.sub_info_fragment, null);
        mianView.addView(mainview);
        phone =(TextView) mainview.findViewById(R.id.sub_info_name_phone);
        name = (TextView) mainview.findViewById(R.id.sub_info_real_name);
        phone.setText(dataBean.phone);
        name.setText(dataBean.realName);
        delect = (ImageButton) mainview.findViewById(R.id.sub_info_ib);
        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delectInfo();
            }
        });
        tbgl = (CheckBox) mainview.findViewById(R.id.sub_info_tbgl);
        zsgl = (CheckBox) mainview.findViewById(R.id.sub_info_zsgl);
        // Runs before the change listeners are attached, so ticking the boxes for existing roles
        // sends no updateRole request.
        initcheckBox();
        tbgl.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkTbgl(b);
            }


        });
        zsgl.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkZsgl(b);
            }


        });





    }

    /**
     * Role id "2" checks zsgl and "3" checks tbgl; other ids are ignored and no box is ever
     * unchecked here. For example, roles "3" and "5" tick only tbgl, and an empty roles list
     * leaves both boxes at their layout default.
     */
    private void initcheckBox() {
        for (int i = 0; i < dataBean.roles.size(); i++) {
            if(dataBean.roles.get(i).roleId.equals("2")){
                zsgl.setChecked(true);
            }
            if(dataBean.roles.get(i).roleId.equals("3")){
                tbgl.setChecked(true);
            }
        }
    }


    /**
     * Sends updateRole for this userId with role id 2 and the new state b, then reports true or
     * false to subInfoMsg.setInfo. On failure, codes 1001 to 1003 also trigger killAllOpenLogin
     * before the toast.
     */
    private void checkZsgl(final boolean b) {
        Log.i("submain", "证书管理");
        SubBusiness.updateSub("http://app.example/m/t/userRemoter", "updateRole", SystemUtils.getUser().data.token, dataBean.userId, 2, b, new BusinessListener() {
            @Override
            public void loginSuccess(String msg) {
                ToastUtil.showShort("设置证书管理员成功");
                subInfoMsg.setInfo(true);
            }

            @Override
            public void loginFailed(String msg) {
                Object errorCodes = JsonUtils.parseJosnByName(msg, "errorCode");
                String  errorCode= errorCodes == null ? null : errorCodes.toString();
                if(errorCode!=null){
                    if(errorCode.equals("1001")||errorCode.equals("1002")||errorCode.equals("1003")){
                        BaseActivity baseActivity = (BaseActivity) mActivity;
                        baseActivity.killAllOpenLogin();
                    }
                }
                ToastUtil.showShort("设置员证书管理失败");
                subInfoMsg.setInfo(false);
            }
        });
    }

    /**
     * Same flow as checkZsgl, but sends role id 3 for the tbgl box.
     */
    private void checkTbgl(final boolean b) {
        Log.i("submain", "选中投标管理");
        SubBusiness.updateSub("http://app.example/m/t/userRemoter", "updateRole", SystemUtils.getUser().data.token, dataBean.userId, 3, b, new BusinessListener() {
            @Override
            public void loginSuccess(String msg) {
                ToastUtil.showShort("设置投标管理员成功");
                subInfoMsg.setInfo(true);
            }

            @Override
            public void loginFailed(String msg) {
                Object errorCodes = JsonUtils.parseJosnByName(msg, "errorCode");
                String  errorCode= errorCodes == null ? null : errorCodes.toString();
                if(errorCode!=null){
                    if(errorCode.equals("1001")||errorCode.equals("1002")||errorCode.equals("1003")){
                        BaseActivity baseActivity = (BaseActivity) mActivity;
                        baseActivity.killAllOpenLogin();
                    }
                }
                ToastUtil.showShort("设置员证书管理失败");
                subInfoMsg.setInfo(false);
            }
        });
    }

    /**
     * Only the dialog's sure button sends deleteSubuser; cancel does nothing. A failure toasts,
     * and codes 1001 to 1003 additionally call killAllOpenLogin.
     */
    private void delectInfo() {


        ShowDiaLogUtils.showDelectDiaoLog(mActivity, "确定删除此子账户？");
        ShowDiaLogUtils.setShowDiaLogListener(new ShowDiaLogUtils.ShowDiaLogListener() {
            @Override
            public void sure() {
                SubBusiness.delectSub("http://app.example/m/t/userRemoter", "deleteSubuser", SystemUtils.getUser().data.token, dataBean.userId, new BusinessListener() {
                    @Override
                    public void loginSuccess(String msg) {
                        // Removal by index relies on position still pointing at this account in
                        // the caller's list.
                        mData.remove(position);
                        subInfoMsg.whatYouDo(true);
                        getFragmentManager().popBackStack();

                    }

                    @Override
                    public void loginFailed(String msg) {
                        ToastUtil.showShort("删除失败！");
                        Object errorCodes = JsonUtils.parseJosnByName(msg, "errorCode");
                        String  errorCode= errorCodes == null ? null : errorCodes.toString();
                        if(errorCode!=null){
                            if(errorCode.equals("1001")||errorCode.equals("1002")||errorCode.equals("1003")){
                                BaseActivity baseActivity = (BaseActivity) mActivity;
                                baseActivity.killAllOpenLogin();
                            }
                        }

                    }
                });

            }

            @Override
            public void cancer() {

            }
        });

    }

    /**
     * The host activity must be a MySubActivity, or the cast throws. The add screen replaces the
     * current content, and only a true result from it is forwarded to subInfoMsg; false is
     * dropped.
     */
    public void addSub() {
        MySubActivity mySubActivity = (MySubActivity) mActivity;
        SubAddFragment subAddFragment = new SubAddFragment();
        subAddFragment.setData(new SubAddFragment.AddBackMsg() {
            @Override
            public void setInfo(boolean issuccess) {
                if(issuccess){
                    subInfoMsg.setInfo(true);
                }
            }
        });
        mySubActivity.switchContent(mySubActivity.mContent, subAddFragment);

    }


    /**
     * The lifecycle overrides below only log and defer to the superclass.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.i("test", "Fragment:onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("test","Fragment:onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        Log.i("test","Fragment:onDestroy");
        super.onDestroy();
    }

    /**
     * setInfo reports role updates and forwarded adds, and whatYouDo(true) is sent after a
     * successful deletion.
     */
    public interface SubInfoMsg{
        void setInfo(boolean isSuccess);
        void whatYouDo(boolean isDone);
    }
}
