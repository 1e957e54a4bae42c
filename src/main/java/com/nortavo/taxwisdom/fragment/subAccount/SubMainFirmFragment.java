/*
 * Shows one company's home page with two buttons: one opens SubFirmZSDAActivity with the stored
 * response and index, and the other opens WebActivity on a list URL built from the stored
 * companyId and the current user's token. setData must run before either button is clicked,
 * because both handlers read only the fields it sets. The subtitle depends on SystemUtils.isZgs(),
 * and the add button stays hidden unless SystemUtils.isgly() is true. Back pops the fragment
 * manager's back stack instead of finishing the activity.
 */
package com.nortavo.taxwisdom.fragment.subAccount;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.WebActivity;
import com.nortavo.taxwisdom.activity.grzx.AddSubFirmActivity;
import com.nortavo.taxwisdom.activity.grzx.SubFirmZSDAActivity;
import com.nortavo.taxwisdom.entity.fgs.NewSubFirmEntity;
import com.nortavo.taxwisdom.fragment.BaseSubFragment;
import com.nortavo.taxwisdom.utils.SystemUtils;

/**
 * 公司主页面
 */

public class SubMainFirmFragment extends BaseSubFragment {
    /**
     * Inflated page layout; both buttons are looked up inside it.
     */
    private View mainview;
    /**
     * Raw response string handed over by SubSecondFirmFragment; it is forwarded untouched as the
     * "msgs" extra.
     */
    private String msgs;
    /**
     * Index of this company within the list parsed from msgs; it is forwarded with msgs so the
     * receiver can pick the same entry.
     */
    private int position;
    Button tbgl;
    Button zsgl;
    /**
     * Id of the company shown; it is appended to the list URL in openTBGL.
     */
    String companyId;

        private NewSubFirmEntity.DataBean.CertificateFolderBean certificateFolder;


    private AlertDialog dialog;

    public void setData(NewSubFirmEntity.DataBean.CertificateFolderBean certificateFolder, int position, String msgs,String companyId) {

        this.position = position;
        this.certificateFolder = certificateFolder;
        this.msgs =msgs;
        this.companyId=companyId;
    }

    @Override
    public void onCreateMyView() {
        if (SystemUtils.isZgs()){
            tvSubTitle.setText("我的分公司");
        }else {
            tvSubTitle.setText("我的总公司");
        }
        // The page is added into mianView, which belongs to the base fragment.
        mainview = View.inflate(mActivity, R.layout.sub_main_firm_fragment, null);
        mianView.addView(mainview);
        leftIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getFragmentManager().popBackStack();
            }
        });
        rightIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, AddSubFirmActivity.class));

            }
        });
        // INVISIBLE keeps the button's layout space, so the title bar does not shift for users
        // without isgly().
        if (!SystemUtils.isgly()){
            rightIbtn.setVisibility(View.INVISIBLE);
        }
        tbgl=(Button)mainview.findViewById(R.id.sub_main_firm_tbgl);
        tbgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTBGL();
            }
        });

        zsgl=(Button)mainview.findViewById(R.id.sub_main_firm_zsda);
        zsgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openZSDA();
            }
        });
    }


    public void openZSDA() {//打开证书档案
        // Extra keys "msgs" and "position" must match what SubFirmZSDAActivity reads.
        startActivity(new Intent(mActivity, SubFirmZSDAActivity.class).putExtra("msgs",msgs).putExtra("position",position));
    }

    public void openTBGL() {//打开投标管理
        // Values are joined without URL encoding; a null companyId becomes the text "null" through
        // string concatenation.
        startActivity(new Intent(mActivity, WebActivity.class).putExtra("fgs",true).putExtra("url","http://app.example/m/ts/dispatchRemoter?method=listBidPlan&sonCompanyId="+companyId+"&token="+ SystemUtils.getUser().data.token));

    }

}
