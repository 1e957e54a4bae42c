/*
 * Shows the personal-centre screen from the grzx_fragment data-binding layout. onCreateView
 * inflates the binding and keeps its root in view, and initViews wires each row to a method that
 * starts the matching activity. Each onResume re-reads the user from SystemUtils, hides rows
 * according to isTryType and isgly, binds the user entity into the layout and reloads the head
 * image with the token field. token is read from SystemUtils.getUser in onCreate and again in
 * onActivityCreated, so onResume uses the value captured at onActivityCreated. The logout dialog
 * clears stored data, opens LoginActivity and finishes the host activity.
 */
package com.nortavo.taxwisdom.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.grzx.AboutOurActivity;
import com.nortavo.taxwisdom.activity.grzx.BuyServiceActivity;
import com.nortavo.taxwisdom.activity.grzx.MySubActivity;
import com.nortavo.taxwisdom.activity.grzx.MySubFirmActivity;
import com.nortavo.taxwisdom.activity.grzx.UserInfoActivity;
import com.nortavo.taxwisdom.activity.grzx.WdddActivity;
import com.nortavo.taxwisdom.activity.login.LoginActivity;
import com.nortavo.taxwisdom.activity.login.PerfactInfoActivity;
import com.nortavo.taxwisdom.activity.login.UpdataPassWordActivity;
import com.nortavo.taxwisdom.databinding.GrzxFragmentBinding;
import com.nortavo.taxwisdom.entity.LoginGetEntity;
import com.nortavo.taxwisdom.utils.ImageUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.view.GrzxSelectItemView;

public class GrzxFragment extends BaseFragment {


    private View view;
    private GrzxSelectItemView wddd;
    private GrzxSelectItemView wdzgs;
    private GrzxSelectItemView wdzzh;
    private GrzxSelectItemView xgmm;
    private GrzxSelectItemView gywm;
    private GrzxSelectItemView zx;
    private ImageView mHeadImage;
    private ImageView imageView;
    private LoginGetEntity loginGetEntity;
    private String companyId;
    private GrzxFragmentBinding binding;
    private GrzxSelectItemView gmfw;
    private RelativeLayout rootView;
    private String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = SystemUtils.getUser().data.token;
        Log.i("token", "onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        token = SystemUtils.getUser().data.token;
        Log.i("token", "onActivityCreated");
    }

    /**
     * Rows are only ever set GONE in this class, never back to visible, so a row hidden once stays
     * hidden for the life of this view. wdzzh is hidden when the user is in try mode or when isgly
     * is false; wdzgs is hidden only in try mode. companyId must be set here before parseData
     * reads it.
     */
    private void openGrzxFragmentType() {
        loginGetEntity = SystemUtils.getUser();
        companyId = loginGetEntity.data.companyId;
        if (SystemUtils.isTryType()) {
            binding.grzxWdzgsItem.setVisibility(View.GONE);
            binding.grzxWdzzhItem.setVisibility(View.GONE);
        }
        if (!SystemUtils.isgly()) {
            binding.grzxWdzzhItem.setVisibility(View.GONE);
        }
        parseData();
    }

    /**
     * Binding happens only when companyId is non-null; with null, the layout keeps whatever was
     * bound before. In try mode the entity's validPeriod is overwritten with 试用版 before it is
     * bound, so the layout shows that text in place of the stored value.
     */
    private void parseData() {
        if (companyId != null) {
            if (SystemUtils.isTryType()) {
                loginGetEntity.data.validPeriod = "试用版";
            }
            binding.setLogingetentity(loginGetEntity);
        }
    }

    /**
     * view is assigned from the binding before super.onCreateView runs; initViews dereferences
     * view and returns it, so it depends on this order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.grzx_fragment, container, false);
        view = binding.getRoot();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The title is fixed text and btn_menu is made INVISIBLE, so it keeps its layout space. Each
     * row's listener forwards to a one-line method below.
     */
    @Override
    public View initViews() {

        ((TextView) view.findViewById(R.id.tv_title)).setText("个人中心");
        ((ImageButton) view.findViewById(R.id.btn_menu)).setVisibility(View.INVISIBLE);

        imageView = (ImageView) view.findViewById(R.id.grzx_user_info_iv);// 用户信息
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grzxuserinfo();
            }
        });

        rootView = (RelativeLayout) view.findViewById(R.id.grzx_rl_root);// homeroot

        wddd = (GrzxSelectItemView) view.findViewById(R.id.grzx_wddd_item);// 我的订单
        wddd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grzxwddd();
            }
        });
        wdzzh = (GrzxSelectItemView) view.findViewById(R.id.grzx_wdzzh_item);// 我的子账号
        wdzzh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grzxwdzzh();
            }
        });
        xgmm = (GrzxSelectItemView) view.findViewById(R.id.grzx_xgmm_item);// 修改密码
        xgmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grzxxgmm();
            }
        });

        gmfw = (GrzxSelectItemView) view.findViewById(R.id.grzx_gmfw_item);// 购买服务
        gmfw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grzxgmfw();
            }
        });
        gywm = (GrzxSelectItemView) view.findViewById(R.id.grzx_gywm_item);// 关于我们
        gywm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grzxgywm();
            }
        });
        wdzgs = (GrzxSelectItemView) view.findViewById(R.id.grzx_wdzgs_item);// 我的总公司
        // The label is replaced only when isZgs is false; otherwise the text from the layout
        // stays.
        if (!SystemUtils.isZgs()) {
            wdzgs.setTextViewText("我的总公司");
        }
        wdzgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grzxwdzgs();
            }
        });
        mHeadImage = (ImageView) view.findViewById(R.id.grzx_iv_head);
        zx = (GrzxSelectItemView) view.findViewById(R.id.grzx_zx_item);// 注销
        zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grzxzx();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        openGrzxFragmentType();
        // Runs on every resume, so a changed avatar appears after returning from another screen;
        // it uses the token captured in onActivityCreated, not a fresh read.
        ImageUtils.display(mHeadImage, "http://app.example/m/t/avatarRemoter", "get", token, true);
    }

    public void grzxuserinfo() {
        startActivity(new Intent(mActivity, UserInfoActivity.class));

    }

    public void grzxwddd() {
        startActivity(new Intent(mActivity, WdddActivity.class));
    }

    /**
     * When the company id's string form equals "8888", it opens PerfactInfoActivity for result
     * with request code 908 and OPENPERFACT set to "grzx"; any other id opens BuyServiceActivity.
     * A null company or companyId throws NullPointerException from the toString call.
     */
    public void grzxgmfw() {
        if (SystemUtils.getUser().data.company.companyId.toString().equals("8888")){
            startActivityForResult(new Intent(mActivity,PerfactInfoActivity.class).putExtra("OPENPERFACT","grzx"),908);
        }else {
            startActivity(new Intent(mActivity, BuyServiceActivity.class));
        }

    }

    /**
     * Opens the password screen for result with UPDATEPASS set to 2 and request code 258.
     */
    public void grzxxgmm() {
        startActivityForResult(new Intent(mActivity, UpdataPassWordActivity.class).putExtra("UPDATEPASS", 2), 258);
    }

    public void grzxwdzzh() {
        startActivity(new Intent(mActivity, MySubActivity.class));
    }

    public void grzxgywm() {
        startActivity(new Intent(mActivity, AboutOurActivity.class));
    }

    public void grzxwdzgs() {
        startActivity(new Intent(mActivity, MySubFirmActivity.class));
    }

    /**
     * The button passed to setPositiveButton only dismisses the dialog; the logout steps sit on
     * the negative button. Stored data is cleared before LoginActivity starts, and finishing
     * mActivity removes the current screen from the back stack.
     */
    public void grzxzx() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("注销");
        builder.setMessage("注销本用户");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setNegativeButton("继续注销", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                SystemUtils.clearSomething();
                startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.finish();


            }
        });
        builder.show();
    }
}
