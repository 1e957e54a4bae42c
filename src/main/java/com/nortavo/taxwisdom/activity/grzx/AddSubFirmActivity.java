/*
 * Collects the data for adding a sub-company through a data-bound AddSubFirmModel, fills province
 * and city from a popup picker, and submits it with the token read from preferences. Requesting an
 * SMS code disables the send button; on success it registers an SMS receiver and starts a
 * 60-second countdown. A six-digit code found in an incoming message reaches the code field and
 * the model through the main-thread handler. The province and city pickers share one popup
 * callback, and the cityMode flag set by the list fetched last decides which field a pick fills.
 * Error codes 1001 to 1003 call killAllOpenLogin, and other submit failures show a result dialog
 * that closes the screen.
 */
package com.nortavo.taxwisdom.activity.grzx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.business.AddSubFirmBusiness;
import com.nortavo.taxwisdom.business.PerfactInfoBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.databinding.ActivityAddSubFirmBinding;
import com.nortavo.taxwisdom.entity.AddSubFirmModel;
import com.nortavo.taxwisdom.entity.CityEntity;
import com.nortavo.taxwisdom.event.AddSubFirmEvent;
import com.nortavo.taxwisdom.event.EventListener;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.PrefUtils;
import com.nortavo.taxwisdom.utils.StringUtils;
import com.nortavo.taxwisdom.utils.TimeCount;
import com.nortavo.taxwisdom.utils.ToastUtil;
import com.nortavo.taxwisdom.view.citypopview.CyclePopWindow;

import java.util.List;

public class AddSubFirmActivity extends BaseActivity implements CyclePopWindow.PopCycleWindow {
    private ActivityAddSubFirmBinding binding;
    /**
     * Id of the chosen province, null until a province is picked; it is sent as-is in the city
     * request and copied into the model's sheng.
     */
    private String ProvinceId;//省的ID
    private ImageButton imageButton;
    private TextView textView;
    private AddSubFirmModel addSubFirmModel;
    private AddSubFirmEvent addSubFirmEvent;
    private RelativeLayout main;

    private Button sell;//市
    private Button province;//省
    private CyclePopWindow cyclePopWindow;
    /**
     * Raw lists from CityEntity.getData(), kept only to hand to the popup.
     */
    private List listProvince, listSell;


    private String cityId;//城市ID
    private EditText mEditText;
    private Button mSendButton;
    /**
     * Matches exactly six digits with no digit directly before or after: in "code 123456, valid"
     * it finds 123456, while "1234567" yields no match.
     */
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";
    private TimeCount mTiemTimeCount;
    /**
     * Written by the SMS receiver and read by mHandler; it holds the extracted code whenever the
     * handler is messaged.
     */
    private String strContent;
    /**
     * Created with the no-argument constructor while the activity is built, so it delivers on the
     * main thread and the broadcast result can touch the EditText; any message, whatever its what
     * value, fills both the field and the model.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mEditText != null) {
                mEditText.setText(strContent);
                addSubFirmModel.smsCode = strContent;

            }
        }
    };
    /**
     * Session token read in onCreate; null if none was saved, and passed unchanged to every
     * request here.
     */
    private String tokenRegiset;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_sub_firm);
        imageButton = (ImageButton) findViewById(R.id.btn_menu);
        textView = (TextView) findViewById(R.id.tv_title);
        initTitle();

        addSubFirmModel = new AddSubFirmModel();
        binding.setAddsubfirmmode(addSubFirmModel);
        addSubFirmEvent = new AddSubFirmEvent(addSubFirmModel);
        binding.setAddsubfirmevent(addSubFirmEvent);
        main = binding.addSubFirmRl;
        province = binding.addSubFirmProvince;
        sell = binding.addSubFirmSell;
        mEditText = (EditText) findViewById(R.id.add_sub_firm_phone_code);
        mSendButton = (Button) findViewById(R.id.add_sub_firm_btn_getcode);
        // 60000 ms in total with 1000 ms ticks, used as the resend countdown once a code has been
        // sent.
        mTiemTimeCount = new TimeCount(60000, 1000);
        praseData();//读取保存的token



    }

    private void praseData() {
        tokenRegiset = PrefUtils.getString(this, "TOKEN", null);
    }

    /**
     * Only installs the listener on the bound event object; the request goes out when that event
     * reports onSuccess, and each tap replaces the previous listener.
     */
    public void registersubBtn(View view) {

        addSubFirmEvent.setEventListener(new EventListener() {
            @Override
            public void onSuccess(String message) {
                AddSubFirmBusiness.addSubFirmBusiness(
                        "http://app.example/m/t/companyRemoter",
                        "addSubCompany",
                        tokenRegiset,
                        addSubFirmModel, new BusinessListener() {
                            @Override
                            public void loginSuccess(String message) {
                                //添加子公司成功。
                                showDialog(true);
                            }

                            @Override
                            public void loginFailed(String message) {
                                ToastUtil.showShort("获取数据失败");
                                //1001、1002、1003为外地登录
                                Object errorCodes = JsonUtils.parseJosnByName(message, "errorCode");
                                // A missing errorCode becomes the placeholder "w" so the
                                // comparisons below cannot throw, and that case falls through to
                                // the failure dialog.
                                String errorCode = errorCodes == null ? null : errorCodes.toString();
                                if (errorCode == null) {
                                    errorCode = "w";
                                }
                                if (errorCode.equals("1001") || errorCode.equals("1002") || errorCode.equals("1003")) {
                                    killAllOpenLogin();
                                } else {
                                    ToastUtil.showShort("添加子公司失败");
                                    showDialog(false);
                                }
                            }
                        });


            }

            @Override
            public void onFailed(String message) {
                ToastUtil.showShort(message);
            }
        });


    }

    /**
     * 获取添加子公司短信验证码
     */
    public void getSubFirmCode(View view) {

        // Disabled before the request so repeated taps cannot send several codes; only the failure
        // path or the countdown's end turns it back on.
        mSendButton.setClickable(false);
        AddSubFirmBusiness.getAddSmsCode(
                "http://app.example/m/t/companyRemoter",
                addSubFirmModel.subPhone,
                "sendSmsCodeForAddSubCompany",
                tokenRegiset,
                new BusinessListener() {
                    @Override
                    public void loginSuccess(String message) {
                        // set received SMS intent filter
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
                        intentFilter.setPriority(Integer.MAX_VALUE);
                        // register SMS broadcast receiver
                        registerReceiver(smsReceiver, intentFilter);
                        // start timer
                        mTiemTimeCount.start();
                        //监听验证码
                        mTiemTimeCount.setTimeListener(new TimeCount.TimeListener() {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                mSendButton.setClickable(false);
                                mSendButton.setText((millisUntilFinished / 1000) + "秒后重新发送");
                            }

                            @Override
                            public void onFinish() {
                                mSendButton.setText("获取验证码");
                                mSendButton.setClickable(true);
                            }
                        });
                    }

                    @Override
                    public void loginFailed(String message) {
                        mSendButton.setClickable(true);
                        ToastUtil.showShort("获取失败:" + JsonUtils.parseJosnByName(message, "msg"));

                        //1001、1002、1003为外地登录
                        Object errorCodes = JsonUtils.parseJosnByName(message, "errorCode");
                        String errorCode = errorCodes == null ? null : errorCodes.toString();
                        if (errorCode != null) {
                            if (errorCode.equals("1001") || errorCode.equals("1002") || errorCode.equals("1003")) {
                                killAllOpenLogin();
                            }

                        }

                    }
                });

    }

    /**
     * 点击时获取省
     */
    public void btnsubsheng(View view) {
        PerfactInfoBusiness.getProvinces(
                "http://app.example/m/t/areaRemoter",
                "getProvinces",
                tokenRegiset,
                new BusinessListener() {

                    @Override
                    public void loginSuccess(String message) {
                        CityEntity cityEntity = JsonUtils.toObject(message, CityEntity.class);

                        listProvince = cityEntity.getData();
                        // Tells SaveCycle that the next pick from the popup is a province.
                        cityMode = false;

                        showAreaPopWindow(listProvince);


                    }

                    @Override
                    public void loginFailed(String message) {
                        ToastUtil.showShort("获取省失败");

                        //1001、1002、1003为外地登录
                        Object errorCodes = JsonUtils.parseJosnByName(message, "errorCode");
                        String errorCode = errorCodes == null ? null : errorCodes.toString();
                        if (errorCode != null) {
                            if (errorCode.equals("1001") || errorCode.equals("1002") || errorCode.equals("1003")) {
                                killAllOpenLogin();
                            }

                        }
                    }
                });
    }

    /**
     * 点击时获取市
     */

    public void btnsubshi(View view) {

        // The request is sent even when ProvinceId is null; the missing province is only reported
        // after the response arrives, and cityMode is switched to city either way.
        PerfactInfoBusiness.getCities(
                "http://app.example/m/t/areaRemoter",
                "getCities", ProvinceId, tokenRegiset, new BusinessListener() {

                    @Override
                    public void loginSuccess(String message) {
                        CityEntity cityEntity = JsonUtils.toObject(message, CityEntity.class);
                        listSell = cityEntity.getData();
                        cityMode = true;
                        if (ProvinceId != null) {

                            showAreaPopWindow(listSell);//调用弹出框

                        } else {
                            ToastUtil.showShort("请先选择省");
                        }


                    }

                    @Override
                    public void loginFailed(String message) {
                        ToastUtil.showShort("获取市失败！");

                        //1001、1002、1003为外地登录
                        Object errorCodes = JsonUtils.parseJosnByName(message, "errorCode");
                        String errorCode = errorCodes == null ? null : errorCodes.toString();
                        if (errorCode != null) {
                            if (errorCode.equals("1001") || errorCode.equals("1002") || errorCode.equals("1003")) {
                                killAllOpenLogin();
                            }

                        }
                    }
                });


    }

    /**
     * 添加子公司成功或失败
     */
    private void showDialog(final boolean issuccess) {
        // One layout serves both outcomes, with only the text and icon differing; the dialog can't
        // be cancelled, so its button is the only way out, and it dismisses the dialog and
        // finishes this screen in either case.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.update_password_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        TextView messageView = (TextView) dialogView.findViewById(R.id.update_dialog_tv);
        final ImageView imageIcon = (ImageView) dialogView.findViewById(R.id.update_dialog_iv);
        if (issuccess) {
            messageView.setText("添加子公司成功！");
            imageIcon.setImageResource(R.mipmap.update_passworld_success);
        } else {
            messageView.setText("添加子公司失败！");
            imageIcon.setImageResource(R.mipmap.update_passworld_faild);
        }
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
        Button button = (Button) dialogView.findViewById(R.id.updata_dailog_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * 标题 方法
     */
    public void initTitle() {
        goBack();
        textView.setText("添加分公司");
    }

    /**
     * 返回按钮
     */
    public void goBack() {
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddSubFirmActivity.this.finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, which is the case unless a code request succeeded; the catch absorbs
            // that.
            unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stops further ticks from touching the button after the screen is gone.
        mTiemTimeCount.cancel();
        super.onDestroy();
    }

    /**
     * 省、市弹出框
     */
    public void showAreaPopWindow(List list) {
        // The field is cleared right after showing, so this check passes on each call and every
        // call builds a fresh window from the list passed in; e.g. a province list and then a city
        // list each get their own window.
        if (cyclePopWindow == null) {
            cyclePopWindow = new CyclePopWindow(getApplicationContext(), list);
            cyclePopWindow.setOnCycleListener(this);
        }

        //设置Popupwindow显示位置（从底部弹出）
        cyclePopWindow.showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        cyclePopWindow = null;
    }

    /**
     * Popup callback where cycle is the displayed name and itemId its id; cityMode chooses whether
     * the city or the province fields are filled.
     */
    @Override
    public void SaveCycle(String cycle, String itemId) {

        if (cityMode) { //如果点弹出框的是点了市，则走这步骤
            sell.setText(cycle);
            cityId = itemId;
            addSubFirmModel.shi = cityId;
        } else {

            province.setText(cycle);

            // Picking a different province clears the city text and the model's city so a city of
            // the old province is not kept, while re-picking the same province keeps it;
            // TextUtils.equals treats the first pick against a null ProvinceId as a change.
            if (!TextUtils.equals(itemId, ProvinceId)) {
                sell.setText("请输入市");
                addSubFirmModel.shi = "";
            }
            ProvinceId = itemId;

            addSubFirmModel.sheng = ProvinceId;
        }
        Log.i("ss", addSubFirmModel.shi + ",sheng:" + addSubFirmModel.sheng);

    }
    // 广播接受者
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {

        // Registered only after a code request succeeds. Each PDU is decoded in turn, and the loop
        // stops at the first message lacking the bracketed signature text.
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("test", " onReceive! ");
            // 获取短信内容
            Bundle bundle = intent.getExtras();
            // 获取短信对象的数组
            Object[] pdus = (Object[]) bundle.get("pdus");
            for (Object obj : pdus) {
                // 获取短信对象
                byte[] pdu = (byte[]) obj;
                // 获取短信对象
                SmsMessage message = SmsMessage.createFromPdu(pdu);
                // 获取短信对象内容
                String content = message.getMessageBody();
                Log.i("test", "message     " + content);
                // 获取发送人的手机号码
                String from = message.getOriginatingAddress();
                Log.i("test", "from     " + from);
                // 遇到不带签名的短信即停止处理
                if (!content.contains("【腾达智慧】")) {
                    break;
                }
                // 获取短信对象的服务中心时间戳，并格式化为标准格式的时间
                Time time = new Time();
                time.set(message.getTimestampMillis());
                String strTime = time.format3339(true);
                Log.i("test", from + "   " + content + "  " + strTime);
                // Holds sender plus body first and is replaced by the code only when one is found;
                // the handler is messaged only in that case, so a message without a code changes
                // nothing on screen.
                strContent = from + "   " + content;
                // search date and code
                if (!TextUtils.isEmpty(from)) {

                    // Reached only when the sender address is non-empty; otherwise the message is
                    // not searched for a code.
                    String code = StringUtils.patternCode(content, patternCoder);
                    Log.i("test", "smscode:" + code);
                    if (!TextUtils.isEmpty(code)) {
                        strContent = code;
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }

        }
    };

    /**
     * False means province mode; set by whichever fetch succeeded last and read by SaveCycle.
     */
    private boolean cityMode = false;


}
