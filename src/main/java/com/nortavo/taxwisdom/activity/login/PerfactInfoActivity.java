/*
 * Form for completing company details. A PerfactInfoMode bound to the layout collects the fields,
 * and the province and city are picked from lists fetched remotely and shown in a CyclePopWindow.
 * Every request uses the TOKEN preference read at start. The city button asks for the cities of
 * the stored ProvinceId. SaveCycle writes the chosen ids into the model and uses sellMode to tell
 * which list the popup was showing. Submission lets PerfactInfoEvent validate before createCompany
 * is called, and the OPENPERFACT extra picks the success message and, for grzx, updates the stored
 * user and returns a result.
 */
package com.nortavo.taxwisdom.activity.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.business.PerfactInfoBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.databinding.ActivityPerfactInfoBinding;
import com.nortavo.taxwisdom.entity.CityEntity;
import com.nortavo.taxwisdom.entity.PerfactInfoMode;
import com.nortavo.taxwisdom.event.EventListener;
import com.nortavo.taxwisdom.event.PerfactInfoEvent;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.PrefUtils;
import com.nortavo.taxwisdom.utils.ShowDiaLogUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;
import com.nortavo.taxwisdom.view.citypopview.CyclePopWindow;

import java.util.List;

public class PerfactInfoActivity extends BaseActivity
        implements CyclePopWindow.PopCycleWindow{
    private ActivityPerfactInfoBinding binding;
    private PerfactInfoMode perfactInfoMode;
    private Button province;
    private Button sell;
    private List listSell;
    private List listProvince;
    /**
     * Id of the last chosen province. It is null until a province is picked, and SaveCycle
     * compares against it to decide whether the city choice must be cleared.
     */
    private String ProvinceId;
    private String tokenRegiset;
    private RelativeLayout main;
    private CyclePopWindow cyclePopWindow;
    /**
     * Mirrors perfactInfoMode.cityId after a city pick; the model field is what gets submitted.
     */
    private String cityId;
    private PerfactInfoEvent perfactInfoEvent;
    /**
     * Set just before each popup opens: false for the province list, true for the city list.
     * SaveCycle reads it to route the selection.
     */
    private boolean sellMode = false;
    private AlertDialog alertDialog;
    private ImageButton imageButton;
    private TextView textView;
    /**
     * Value of the OPENPERFACT extra. "register" and "grzx" choose the success path; any other
     * value keeps the plain success message.
     */
    private String opnType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_perfact_info);
        main = binding.perfactMain;
        province = binding.perfactProvince;
        sell = binding.perfactSell;
        opnType = getIntent().getStringExtra("OPENPERFACT");
        imageButton = (ImageButton)findViewById(R.id.btn_menu);
        textView = (TextView)findViewById(R.id.tv_title);
        initTitle();
        perfactInfoMode = new PerfactInfoMode();
        binding.setPerfactinfomode(perfactInfoMode);
        perfactInfoEvent = new PerfactInfoEvent(perfactInfoMode);
        binding.setPerfactinfoevent(perfactInfoEvent);
        praseData();

    }
    private void praseData(){
        // Empty string when no TOKEN has been saved, and requests are still sent with that value.
        tokenRegiset = PrefUtils.getString(this,"TOKEN","");
    }
    public void initTitle(){
        goBack();
        textView.setText("完善信息");
    }
    public void goBack(){
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PerfactInfoActivity.this.finish();
            }
        });
    }
    /**
     * Each tap sends a new request; the province list is not cached between taps.
     */
    public void btnProvince(View view){
        PerfactInfoBusiness.getProvinces("http://api.taxapp.example/m/t/areaRemoter",
                "getProvinces",
                tokenRegiset,
                new BusinessListener() {
                    @Override
                    public void loginSuccess(String msg) {
                        CityEntity cityEntity = JsonUtils.toObject(msg,CityEntity.class);
                        listProvince = cityEntity.getData();
                        // sellMode is set before the popup opens so that SaveCycle, called from
                        // the popup, treats the pick as a province.
                        sellMode = false;
                        showAreaPopWindow(listProvince);
                    }

                    @Override
                    public void loginFailed(String msg) {
                        ToastUtil.showShort("获取省失败");
                        // Only errorCode 1001, 1002 or 1003 returns to login; any other code or a
                        // missing one leaves only the toast.
                        Object errorCodes =  JsonUtils.parseJosnByName(msg,"errorCode");
                        String errorCode = errorCodes == null ? null : errorCodes.toString();
                        if (errorCode != null) {
                            if (errorCode.equals("1001") || (errorCode.equals("1002")) || (errorCode.equals("1003")))
                                PerfactInfoActivity.this.killAllOpenLogin();
                        }
                    }
                });
    }
    public void btnsell(View view){
        // ProvinceId is sent even when it is null. It is checked only after the response, so when
        // no province is chosen a toast appears instead of the popup.
        PerfactInfoBusiness.getCities(  "http://api.taxapp.example/m/t/areaRemoter",
                                        "getCities",
                                        ProvinceId,
                                        tokenRegiset,
                new BusinessListener() {
                    @Override
                    public void loginSuccess(String msg) {
                        CityEntity cityEntity = JsonUtils.toObject(msg,CityEntity.class);
                        listSell = cityEntity.getData();
                        sellMode = true;
                        if (ProvinceId != null) {
                            showAreaPopWindow(listSell);
                        }
                        else {
                            ToastUtil.showShort("请先选择市");
                        }
                    }

                    @Override
                    public void loginFailed(String msg) {
                        ToastUtil.showShort("获取市失败！");
                        Object errorCodes =  JsonUtils.parseJosnByName(msg,"errorCode");
                        String errorCode = errorCodes == null ? null : errorCodes.toString();
                        if (errorCode != null) {
                            if (errorCode.equals("1001") || (errorCode.equals("1002")) || (errorCode.equals("1003")))
                                PerfactInfoActivity.this.killAllOpenLogin();
                        }
                    }
                });
    }
    public void  registerBtns(View view){
        // Disabled here and re-enabled on validation failure and by either dialog button, so
        // repeated taps cannot start parallel submissions.
        binding.perfactRegisterBtn.setClickable(false);
        // Logs the two ids joined together, giving a quick check that both picks reached the model
        // before submission.
        Log.i("image",perfactInfoMode.cityId + perfactInfoMode.provinceId);
        perfactInfoEvent.setEventListener(new EventListener() {
            @Override
            public void onSuccess(String msg) {
                // Runs only after PerfactInfoEvent calls onSuccess, so the model has passed
                // validation by then.
                PerfactInfoBusiness.createCompanty( "http://api.taxapp.example/m/t/companyRemoter",
                                                    "createCompany",
                                                    perfactInfoMode,
                                                    tokenRegiset,
                        new BusinessListener() {
                            @Override
                            public void loginSuccess(String msg) {
                                String showmsg = "成功";
                                if (opnType.equals("register")) {
                                    showmsg = "完善信息成功，请登录";
                                }else if (opnType.equals("grzx")){
                                    showmsg = "完善信息成功";
                                    // setUser parses the response into the current user. companyId
                                    // is then overwritten with the value read by name from the
                                    // same JSON, and the cast needs that value to be a string or
                                    // absent.
                                    SystemUtils.setUser(msg).data.companyId = (String) JsonUtils.parseJosnByName(msg,"companyId");
                                    // RESULT_OK with ISCLOSE set to true is returned to the
                                    // caller, and LoginActivity is started as well.
                                    PerfactInfoActivity.this.setResult(RESULT_OK,PerfactInfoActivity.this.getIntent().putExtra("ISCLOSE",true));
                                    PerfactInfoActivity.this.startActivity(new Intent(PerfactInfoActivity.this, LoginActivity.class));
                                }
                                // Both dialog buttons re-enable submit and close this screen. The
                                // listener is set through a static setter right after the dialog
                                // is shown.
                                ShowDiaLogUtils.showIsDialog(PerfactInfoActivity.this,alertDialog, true, showmsg, "");
                                ShowDiaLogUtils.setShowDiaLogListener(new ShowDiaLogUtils.ShowDiaLogListener() {
                                    @Override
                                    public void sure() {
                                        binding.perfactRegisterBtn.setClickable(true);
                                        finish();
                                    }
                                    @Override
                                    public void cancer() {
                                        binding.perfactRegisterBtn.setClickable(true);
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void loginFailed(final String msg) {
                                Object errorCodes =  JsonUtils.parseJosnByName(msg,"errorCode");
                                String errorCode = errorCodes == null ? null : errorCodes.toString();
                                // A missing errorCode becomes "w", so it takes the generic failure
                                // dialog below.
                                if (errorCode == null)
                                    errorCode = "w";
                                if (errorCode.equals("1001")||(errorCode.equals("1002"))||(errorCode.equals("1003")))
                                    PerfactInfoActivity.this.killAllOpenLogin();
                                else {
                                    ToastUtil.showShort("注册失败");
                                    ShowDiaLogUtils.showIsDialog(PerfactInfoActivity.this, alertDialog, false, "", "完善信息失败，请重新操作！");
                                    ShowDiaLogUtils.setShowDiaLogListener(new ShowDiaLogUtils.ShowDiaLogListener() {
                                        @Override
                                        public void sure() {
                                            // Confirming the failure dialog only closes the
                                            // screen.
                                            binding.perfactRegisterBtn.setClickable(true);
                                            finish();
                                        }

                                        @Override
                                        public void cancer() {
                                            binding.perfactRegisterBtn.setClickable(true);
                                            // Cancel restarts this screen in register mode,
                                            // whatever mode it was opened in, and finishes the
                                            // current one so the form starts over.
                                            PerfactInfoActivity.this.startActivity(new Intent(PerfactInfoActivity.this, PerfactInfoActivity.class).putExtra("OPENPERFACT", "register"));
                                            finish();
                                        }
                                    });
                                }
                            }
                         });
            }
            @Override
            public void onFailed(String msg) {
                // A validation failure re-enables the button here, because no request was sent.
                binding.perfactRegisterBtn.setClickable(true);
                ToastUtil.showShort(msg);
            }
        });



    }
    /**
     * The null check always passes, because the field is cleared right after showing, so each call
     * builds a new window over the given list. This activity is set as its listener, so selections
     * come back through SaveCycle.
     */
    public void showAreaPopWindow(List list) {
        if (cyclePopWindow == null){
            cyclePopWindow = new CyclePopWindow(getApplicationContext(), list);
            cyclePopWindow.setOnCycleListener(this);
        }
        // Anchored to the root layout at the bottom, centred horizontally, with no offset.
        cyclePopWindow.showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        cyclePopWindow = null;
    }
    @Override
    public void SaveCycle(String cycle, String itemId) {
        if (sellMode){
            sell.setText(cycle);
            cityId = itemId;
            perfactInfoMode.cityId = cityId;
        }else {
            province.setText(cycle);
            // Example: picking province A and then province B clears the city text and cityId,
            // because the ids differ. Picking A again keeps the city. TextUtils.equals also treats
            // two nulls as equal.
            if (!TextUtils.equals(itemId, ProvinceId)){
                sell.setText("请输入市");
                perfactInfoMode.cityId = "";
            }
            ProvinceId = itemId;
            perfactInfoMode.provinceId = ProvinceId;
        }
    }
}
