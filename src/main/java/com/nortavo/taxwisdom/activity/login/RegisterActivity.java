/*
 * Runs the sign-up screen. The layout is data-bound to a RegisterUserModel, and a
 * RegisterUserEvent is built around that same model instance, so the bound input and the event
 * checks share one object. getCode asks the server to send a code; once the server reports
 * success, it registers smsReceiver and starts the 60-second resend countdown. An incoming text
 * carrying the fixed bracketed tag yields a six-digit code, which mHandler writes into the code
 * field and the model. registerBtn gives the event object a listener whose success path submits
 * the model, saves the returned token in preferences and shows the success dialog, and onDestroy
 * releases the receiver and the timer.
 */
package com.nortavo.taxwisdom.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.business.RegisterUserBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.databinding.ActivityRegisterBinding;
import com.nortavo.taxwisdom.entity.RegisterUserModel;
import com.nortavo.taxwisdom.event.EventListener;
import com.nortavo.taxwisdom.event.RegisterUserEvent;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.PrefUtils;
import com.nortavo.taxwisdom.utils.ShowDiaLogUtils;
import com.nortavo.taxwisdom.utils.StringUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;

public class RegisterActivity extends BaseActivity {
    private String strContent;
    private ImageButton btnBack;
    /**
     * Matches a run of exactly six digits with no digit on either side: in "code 482913 expires"
     * it finds 482913, while a seven-digit run such as 4829130 yields no match.
     */
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";
    private Button mSendButton;
    private EditText mEditText;
    private TimeCount mTiemTimeCount;
    private RegisterUserModel registerUserModel;
    private RegisterUserEvent registerUserEvent;
    private ActivityRegisterBinding registerBinding;
    private AlertDialog alertDialog;
    private String loginMsg;
    private AlertDialog dialog;

    /**
     * Created on the thread that builds the activity, so handleMessage runs on that thread's
     * looper. It ignores the message contents and reads the code from strContent, which the
     * receiver sets before sending, then gives the visible field and the model's smsCode the same
     * value.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(mEditText!=null){
                mEditText.setText(strContent);
                registerUserModel.smsCode = strContent;
            }
        }
    };

    /**
     * Listens only after getCode's success callback registers it.
     */
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("test", " onReceive! ");
            // Each entry of the pdus extra is one raw PDU, and each is decoded and checked on its
            // own.
            Object[] objs = (Object[]) intent.getExtras().get("pdus");
            for (Object obj : objs) {
                byte[] pdu = (byte[]) obj;
                SmsMessage sms = SmsMessage.createFromPdu(pdu);
                // 短信的内容
                String message = sms.getMessageBody();
                Log.i("test", "message received");
                // 短信的发送号码
                String from = sms.getOriginatingAddress();
                Log.i("test", "from     " + from);

                // The first part that lacks the fixed tag ends the whole loop through break, so
                // later parts of the same broadcast are not examined.
                if (!message.contains("【腾达智慧】")) {
                    break;
                }
                // 时间
                Time time = new Time();
                time.set(sms.getTimestampMillis());
                String strTime = time.format3339(true);
                Log.i("test", from + "  " + strTime);
                // strContent first holds the sender plus the body. It is overwritten with the
                // code, and mHandler is signalled, only when the sender is non-empty and a code is
                // found, so a body with no code never reaches the field.
                strContent = from+"   "+message;
                if (!TextUtils.isEmpty(from)) {
                    String code = StringUtils.patternCode(message, patternCoder);
                    Log.i("test", "smscode found: " + !TextUtils.isEmpty(code));
                    if (!TextUtils.isEmpty(code)) {
                        strContent = code;
                        mHandler.sendEmptyMessage(1);
                    }
                }

            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使用databingding
        registerBinding = DataBindingUtil.setContentView(this,R.layout.activity_register);
        registerUserModel = new RegisterUserModel();
        registerBinding.setRegisterusermodel(registerUserModel);
        // The event object wraps the same model instance that was just set on the binding.
        registerUserEvent = new RegisterUserEvent(registerUserModel);
        registerBinding.setRegisteruserevent(registerUserEvent);
        btnBack = (ImageButton) findViewById(R.id.btn_menu);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mEditText = (EditText) findViewById(R.id.rgst_phone_code_et);
        mSendButton = (Button) findViewById(R.id.regist_btn_getcode);
        //每秒更新一次
        mTiemTimeCount = new TimeCount(60000,1000);
    }
    /**
     * Disables the pressed view and installs a listener on registerUserEvent, which decides when
     * to call onSuccess or onFailed. Every callback path, including a server failure, makes the
     * view clickable again.
     */
    public void registerBtn(final View view){
        view.setClickable(false);
        registerUserEvent.setEventListener(new EventListener() {
            @Override
            public void onSuccess(String data) {
                RegisterUserBusiness.registerUser(registerUserModel,"register", new BusinessListener() {
                    @Override
                    public void loginSuccess(String data) {
                        loginMsg = data;
                        //注册成功要保存个人信息的token
                        Object tokenValue = JsonUtils.paseJsonToByName(data, "data", "token");
                        String token = tokenValue.toString().replaceAll("\"","");
                        // Saved under the TOKEN key before the dialog appears, so it is stored
                        // whichever dialog button is pressed later.
                        PrefUtils.setString(RegisterActivity.this,"TOKEN",token);

                        view.setClickable(true);
                        showRegisterSuccessDialog();
                    }

                    @Override
                    public void loginFailed(String data) {
                        view.setClickable(true);
                        // After a server failure, both the confirm and the cancel action of this
                        // dialog finish the activity.
                        ShowDiaLogUtils.showIsDialog(RegisterActivity.this,alertDialog,false,"","注册失败！请重新操作！");
                        ShowDiaLogUtils.setShowDiaLogListener(new ShowDiaLogUtils.ShowDiaLogListener() {
                            @Override
                            public void sure() {
                                finish();
                            }

                            @Override
                            public void cancer() {
                                finish();
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailed(String data) {
                view.setClickable(true);
                ToastUtil.showShort(data);
            }
        });
    }

    /**
     * This is the only place dialog is assigned. perfactInfoBtn and enterTryBtn dismiss it, so
     * showRegisterSuccessDialog must have run before either is clicked.
     */
    private void showRegisterSuccessDialog() {
        // Inflated with no parent because the dialog attaches the view itself through setView.
        View diaView = LayoutInflater.from(this).inflate(R.layout.regiter_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("注册成功");
        builder.setView(diaView);
        dialog = builder.create();
        dialog.show();
    }
    /**
     * Relies on the success dialog existing. It opens PerfactInfoActivity with OPENPERFACT set to
     * register, then closes this screen.
     */
    public void perfactInfoBtn(View view){
        dialog.dismiss();
        startActivity(new Intent(RegisterActivity.this,PerfactInfoActivity.class).putExtra("OPENPERFACT","register"));
        finish();

    }
    public void enterTryBtn(View view){
        dialog.dismiss();
        finish();

    }

    /**
     * The send button stays disabled from the request until either the failure callback or the
     * countdown's onFinish.
     */
    public   void getCode(View view){
        mSendButton.setClickable(false);
        RegisterUserBusiness.getSmsCode(registerUserModel.phone, "sendSmsCodeForRegist", new BusinessListener() {
            @Override
            public void loginSuccess(String data) {
                //注册广播接受短信
                IntentFilter filter = new IntentFilter();
                // Android short message broadcast
                filter.addAction("android.provider.Telephony.SMS_RECEIVED");
                // Integer.MAX_VALUE requests the highest priority among receivers for this action.
                // Registration happens only inside the success callback, so a failed request never
                // starts listening.
                filter.setPriority(Integer.MAX_VALUE);
                RegisterActivity.this.registerReceiver(smsReceiver, filter);
                mTiemTimeCount.start();
            }

            @Override
            public void loginFailed(String data) {
                ToastUtil.showShort(data);
                mSendButton.setClickable(true);
            }
        });
    }

    /**
     * Drives the resend button's label and clickability from its two callbacks; onDestroy cancels
     * it.
     */
    private class TimeCount extends CountDownTimer{

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            //每秒更新一次
            mSendButton.setClickable(false);
            // Integer division floors the remaining milliseconds: 59998 shows 59, and 999 shows 0.
            mSendButton.setText(l/1000+"秒后重新发送");
        }

        @Override
        public void onFinish() {
            mSendButton.setText("获取验证码");
            mSendButton.setClickable(true);
        }
    }
    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, as happens if getCode never succeeded. The catch lets onDestroy go on to
        // cancel the timer.
        try {
            unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTiemTimeCount.cancel();
        super.onDestroy();
    }
}
