/*
 * Lets the signed-in user edit birthday, gender, province and city, and sends the edit to the
 * userRemoter service. The form starts from SystemUtils.getUser(), whose values are copied into an
 * UpdataUserInfoModel that the data binding and UpdataUserInfoEvent share. Each picker writes its
 * choice straight into that model. Province and city lists come from areaRemoter and are shown
 * through one CyclePopWindow callback, with isCitySelect telling SaveCycle which field a choice
 * belongs to. After a successful save the reply becomes the stored user and confirming the dialog
 * closes the screen. Error codes 1001, 1002 and 1003 lead to killAllOpenLogin.
 */
package com.nortavo.taxwisdom.activity.grzx;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.business.PerfactInfoBusiness;
import com.nortavo.taxwisdom.business.UpdataUserInfoBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.databinding.ActivityUpdataUserInfoBinding;
import com.nortavo.taxwisdom.entity.CityEntity;
import com.nortavo.taxwisdom.entity.LoginGetEntity;
import com.nortavo.taxwisdom.entity.UpdataUserInfoModel;
import com.nortavo.taxwisdom.event.EventListener;
import com.nortavo.taxwisdom.event.UpdataUserInfoEvent;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.ShowDiaLogUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;
import com.nortavo.taxwisdom.view.citypopview.CyclePopWindow;
import com.nortavo.taxwisdom.view.datapopview.DataPickerPopWindow;

import java.util.Calendar;
import java.util.List;

public class UpdataUserInfoActivity extends BaseActivity implements DataPickerPopWindow.PopDataPickerWindow, CyclePopWindow.PopCycleWindow {
    private Button birthdayBtn;
    private Button provinceBtn;
    private Button cityBtn;
    private RelativeLayout rootLayout;
    private int year;
    private int month;
    private int day;
    private DataPickerPopWindow dataPickerPopWindow;
    private CyclePopWindow cyclePopWindow;
    private List listProvince;
    private List listCity;
    /**
     * This is the id of the province picked on this screen and is the parent id sent when fetching
     * cities. It is not loaded from the saved profile, so it stays null until a province is
     * picked.
     */
    private String ProvinceId;
    private String cityId;
    /**
     * It is set just before a list popup opens, false for provinces and true for cities, and
     * SaveCycle reads it to route the picked item.
     */
    private boolean isCitySelect = false;
    private UpdataUserInfoModel updataUserInfoModel;
    private UpdataUserInfoEvent updataUserInfoEvent;
    private LoginGetEntity loginGetEntity;
    private ActivityUpdataUserInfoBinding binding;
    private RadioGroup rgGroup;
    private ImageButton imageButton;
    private TextView textView;
    private AlertDialog dialog;
    /**
     * The session token comes from the loaded user in initDataModel. It is sent with the province,
     * city and save requests on this screen.
     */
    private String tokenRegiset;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_user_info);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_updata_user_info);
        loginGetEntity = SystemUtils.getUser();
        binding.setLogingetModel(loginGetEntity);
        updataUserInfoModel = new UpdataUserInfoModel();
        binding.setUpdatauserinfomodel(updataUserInfoModel);
        updataUserInfoEvent = new UpdataUserInfoEvent(updataUserInfoModel);
        binding.setUpdatauserinfoevent(updataUserInfoEvent);
        textView = (TextView) findViewById(R.id.tv_title);
        imageButton = (ImageButton) findViewById(R.id.btn_menu);
        initTitle();
        rootLayout = binding.updataUserRootRl;
        birthdayBtn = binding.updataUserInfoData;
        provinceBtn = binding.updateUserInfoSheng;
        cityBtn = binding.updateUserInfoShi;
        rgGroup = binding.userRgGroup;
        // initRgGrop runs before selectSex installs the change listener, so checking the saved
        // gender here does not reach the listener. The model's gender is set by initDataModel
        // instead.
        initRgGrop(loginGetEntity.data.gender);
        selectSex();
        initDataModel();
    }

    /**
     * Copies the loaded profile into the model, so fields the user leaves untouched are submitted
     * with their current values.
     */
    public void initDataModel() {
        updataUserInfoModel.birthday = loginGetEntity.data.birthday;
        updataUserInfoModel.email = loginGetEntity.data.email;
        updataUserInfoModel.realName = loginGetEntity.data.realName;
        updataUserInfoModel.provinceId = loginGetEntity.data.provinceId;
        updataUserInfoModel.cityId = loginGetEntity.data.cityId;
        updataUserInfoModel.idcard = loginGetEntity.data.idcard;
        updataUserInfoModel.gender = loginGetEntity.data.gender;
        tokenRegiset = loginGetEntity.data.token;
        Log.i("image", "tokenRegiset present:" + (tokenRegiset != null));
    }

    /**
     * equals is called on sex, so the stored gender must not be null. Any value other than "男" or
     * "女" leaves no button checked.
     */
    public void initRgGrop(String sex) {
        if (sex.equals("男")) {
            rgGroup.check(R.id.user_sex_nan);
        } else if (sex.equals("女")) {
            rgGroup.check(R.id.user_sex_nv);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //选择生日
    public void selectBrithday(View view) {
        showBirthdayPicker();
    }

    //选择省
    public void selectSheng(View view) {
        // Each tap fetches the province list again. The reply is parsed as a CityEntity and its
        // data list fills a new popup.
        PerfactInfoBusiness.getProvinces("http://app.example/m/t/areaRemoter", "getProvinces", tokenRegiset, new BusinessListener() {
            @Override
            public void loginSuccess(String msg) {
                CityEntity cityEntity = JsonUtils.toObject(msg, CityEntity.class);
                listProvince = cityEntity.getData();
                isCitySelect = false;
                showAreaPopWindow(listProvince);
            }

            @Override
            public void loginFailed(String msg) {
                ToastUtil.showShort("获取省失败");
                // errorCode is read from the failure message. When the field is absent, code is
                // null and only the toast shows.
                Object code = JsonUtils.parseJosnByName(msg, "errorCode");
                String errorCode = code == null ? null : code.toString();
                if (errorCode != null) {
                    if (errorCode.equals("1001") || errorCode.equals("1002") || errorCode.equals("1003")) {
                        killAllOpenLogin();
                    }
                }
            }
        });

    }

    //选择市
    public void selectCity(View view) {
        // ProvinceId is sent as the parent. Before any province is picked it is null, and the
        // success branch then shows a toast instead of the popup.
        PerfactInfoBusiness.getCities("http://app.example/m/t/areaRemoter", "getCities", ProvinceId, tokenRegiset, new BusinessListener() {
            @Override
            public void loginSuccess(String msg) {
                CityEntity cityEntity = JsonUtils.toObject(msg, CityEntity.class);
                listCity = cityEntity.getData();
                isCitySelect = true;
                if (ProvinceId != null) {
                    showAreaPopWindow(listCity);
                } else {
                    ToastUtil.showShort("请先选择市");
                }
            }

            @Override
            public void loginFailed(String msg) {
                ToastUtil.showShort("获取市失败！");
                Object code = JsonUtils.parseJosnByName(msg, "errorCode");
                String errorCode = code == null ? null : code.toString();
                if (errorCode != null) {
                    if (errorCode.equals("1001") || errorCode.equals("1002") || errorCode.equals("1003")) {
                        killAllOpenLogin();
                    }
                }
            }
        });
    }

    /**
     * Builds a CyclePopWindow for the given list, registers this activity so SaveCycle receives
     * the pick, and shows it at the bottom of rootLayout.
     */
    public void showAreaPopWindow(List list) {
        if (cyclePopWindow == null) {
            cyclePopWindow = new CyclePopWindow(getApplicationContext(), list);
            cyclePopWindow.setOnCycleListener(this);
        }
        cyclePopWindow.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 每次都重新创建弹窗，以便显示新的列表
        cyclePopWindow = null;
    }

    @Override
    public void SaveCycle(String cycle, String itemId) {
        if (isCitySelect) {
            cityBtn.setText(cycle);
            cityId = itemId;
            updataUserInfoModel.cityId = cityId;
        } else {
            provinceBtn.setText(cycle);
            if (!TextUtils.equals(itemId, ProvinceId)) {
                cityBtn.setText("请输入市");
                updataUserInfoModel.cityId = "";
            }
            ProvinceId = itemId;
            updataUserInfoModel.provinceId = ProvinceId;
        }

    }

    /**
     * Today's date is read into year, month and day, but the popup is built only on the first
     * call, so later calls reuse the date it was created with. Calendar.MONTH is zero-based, so
     * March is passed as 2.
     */
    public void showBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        if (dataPickerPopWindow == null) {
            dataPickerPopWindow = new DataPickerPopWindow(getApplicationContext(), year, month, day);
            dataPickerPopWindow.setOnBirthdayListener(this);
        }

        dataPickerPopWindow.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void SaveData(String birthday) {
        birthdayBtn.setText(birthday);
        updataUserInfoModel.birthday = birthday;
    }


    /**
     * Maps each radio button to the gender string sent to the server. Ids other than the two
     * buttons leave the model's gender as it was.
     */
    public void selectSex() {
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.user_sex_nan:
                        updataUserInfoModel.gender = "男";
                        break;
                    case R.id.user_sex_nv:
                        updataUserInfoModel.gender = "女";
                        break;
                }
            }
        });

    }

    //提交个人资料
    public void putInfo(View view) {
        // This only registers a listener. The save request starts when updataUserInfoEvent reports
        // onSuccess, and an onFailed message is shown as a toast.
        updataUserInfoEvent.setEventListener(new EventListener() {
            @Override
            public void onSuccess(String msg) {
                UpdataUserInfoBusiness.setUserInfo("http://app.example/m/t/userRemoter", "editUser", updataUserInfoModel, tokenRegiset, new BusinessListener() {
                    @Override
                    public void loginSuccess(String msg) {
                        Log.i("image", "json:" + msg);
                        // The dialog's buttons are wired after it is shown, through a listener set
                        // on ShowDiaLogUtils. Here sure closes the screen.
                        ShowDiaLogUtils.showIsDialog(UpdataUserInfoActivity.this, dialog, true, "修改成功！", "");
                        // The reply is stored as the current user. The second call then puts this
                        // screen's token on the entity that setUser returns, so that entity
                        // carries the token used for these requests.
                        SystemUtils.setUser(msg);
                        SystemUtils.setUser(msg).data.token = tokenRegiset;
                        Log.i("image", "loginGetEntity token present:" + (loginGetEntity.data.token != null));
                        ShowDiaLogUtils.setShowDiaLogListener(new ShowDiaLogUtils.ShowDiaLogListener() {
                            @Override
                            public void sure() {
                                finish();
                            }

                            @Override
                            public void cancer() {

                            }
                        });
                    }

                    @Override
                    public void loginFailed(String msg) {
                        Object code = JsonUtils.parseJosnByName(msg, "errorCode");
                        String errorCode = code == null ? null : code.toString();
                        // A missing errorCode becomes "w", so the comparisons below run without a
                        // null and fall through to the general failure dialog.
                        if (errorCode == null) {
                            errorCode = "w";
                        }
                        if (errorCode.equals("1001") || errorCode.equals("1002") || errorCode.equals("1003")) {
                            killAllOpenLogin();
                        } else {
                            ToastUtil.showShort("修改失败");
                            // The raw failure message goes into the dialog. On this path cancer
                            // closes the screen and sure keeps it open.
                            ShowDiaLogUtils.showIsDialog(UpdataUserInfoActivity.this, dialog, false, "", msg);
                            ShowDiaLogUtils.setShowDiaLogListener(new ShowDiaLogUtils.ShowDiaLogListener() {
                                @Override
                                public void sure() {

                                }

                                @Override
                                public void cancer() {
                                    finish();
                                }
                            });
                        }
                    }
                });

            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    public void initTitle() {
        goBack();
        textView.setText("编辑资料");
    }

    public void goBack() {
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
