/*
 * Serves two flows chosen by the UPDATEPASS extra: value 2 changes the password of a signed-in
 * user, and any other value resets a forgotten one. The mode fixes the title, which input rows are
 * visible, and which event listener and server call updateCommitBtn uses. Both flows share one
 * UpdataPassModel, bound to the layout and wrapped by UpdataPassEvent. They also share the
 * code-request path through getSmsCode, smsReceiver and mHandler, and the error-code rule that
 * sends codes 1001 to 1003 to killAllOpenLogin. onDestroy releases the receiver and the countdown.
 */
package com.nortavo.taxwisdom.activity.login;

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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.business.RegisterUserBusiness;
import com.nortavo.taxwisdom.business.UpdataPassBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.databinding.ActivityUpdataPassWordBinding;
import com.nortavo.taxwisdom.entity.UpdataPassModel;
import com.nortavo.taxwisdom.event.EventListener;
import com.nortavo.taxwisdom.event.UpdataPassEvent;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.ShowDiaLogUtils;
import com.nortavo.taxwisdom.utils.StringUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.TimeCount;
import com.nortavo.taxwisdom.utils.ToastUtil;

public class UpdataPassWordActivity extends BaseActivity{
    private ImageButton imageButton;
    private TextView textView;
    /**
     * 2 selects change-password mode; read once in onCreate and checked again in initTitle and
     * updateCommitBtn.
     */
    private int updateType;
    private AlertDialog dialog;
    private ActivityUpdataPassWordBinding binding;
    private UpdataPassModel updataPassModel;
    private UpdataPassEvent updataPassEvent;
    private String strContent;
    /**
     * Same six-digit rule as the sign-up screen: "use 705318." yields 705318, and 70531 yields
     * nothing because it is only five digits.
     */
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";
    private EditText mEditText;
    private Button mSendButton;
    /**
     * This is the utils TimeCount, which reports ticks to a TimeListener set in getSmsCode rather
     * than through overridden methods.
     */
    private TimeCount mTiemTimeCount;

    /**
     * Runs after the receiver has stored a found code in strContent. It copies that code into both
     * the code field and the model's smsCode, and ignores the message's what value.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(mEditText!=null){
                mEditText.setText(strContent);
                updataPassModel.smsCode = strContent;
            }
        }
    };

    /**
     * Listens only after getSmsCode's success callback registers it.
     */
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("test", " onReceive! ");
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

                // A part without the fixed tag stops the loop through break, so no later part of
                // that broadcast is read.
                if (!message.contains("【腾达智慧】")) {
                    break;
                }
                // 时间
                Time time = new Time();
                time.set(sms.getTimestampMillis());
                String strTime = time.format3339(true);
                Log.i("test", from + "  " + strTime);
                // Holds the sender and the body until a code is found; only a non-empty sender
                // together with a matched code replaces it and signals mHandler.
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
        //binding
        binding = DataBindingUtil.setContentView(this,R.layout.activity_updata_pass_word);
        updataPassModel = new UpdataPassModel();
        binding.setUpdatapassmodel(updataPassModel);
        updataPassEvent = new UpdataPassEvent(updataPassModel);
        binding.setUpdatapassevent(updataPassEvent);

        imageButton = (ImageButton) findViewById(R.id.btn_menu);
        textView = (TextView) findViewById(R.id.tv_title);
        //得到修改的模式；
        updateType = this.getIntent().getIntExtra("UPDATEPASS", 0);
        // Must run after imageButton and textView are looked up, because initTitle uses both.
        initTitle();

        RelativeLayout rl00 = (RelativeLayout) findViewById(R.id.update_rl00);
        RelativeLayout rl01 = (RelativeLayout) findViewById(R.id.update_rl01);
        RelativeLayout rl02 = (RelativeLayout) findViewById(R.id.update_rl02);

        // Mode 2 shows only update_rl00; every other value shows update_rl01 and update_rl02
        // instead.
        if(updateType==2){
            rl00.setVisibility(View.VISIBLE);
            rl01.setVisibility(View.GONE);
            rl02.setVisibility(View.GONE);
        }else{
            rl00.setVisibility(View.GONE);
            rl01.setVisibility(View.VISIBLE);
            rl02.setVisibility(View.VISIBLE);

        }
        //getCode
        mEditText = (EditText) findViewById(R.id.update_phone_code);
        mSendButton = (Button) findViewById(R.id.update_btn_getcode);
        //每秒更新一次
        mTiemTimeCount = new TimeCount(60000,1000);
    }

    /**
     * Also wires the back button through goBack, then picks the title from updateType.
     */
    public void initTitle(){
        goBack();
        if(updateType==2){
            textView.setText("修改密码");
        } else {
            textView.setText("忘记密码");
        }
    }
    public void goBack(){
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }
    //修改密码
    public void updateCommitBtn(final View view){
        // UpdataPassEvent decides when to call onSuccess or onFailed on the listener set below. In
        // change mode the view becomes clickable again as soon as onSuccess runs, before the
        // server answers; in forgot mode it stays disabled until the server responds.
        view.setClickable(false);
        if(updateType==2){
            //修改
            updataPassEvent.setNewEventListener(new EventListener() {
                @Override
                public void onSuccess(String data) {
                    //输入数据正确
                    view.setClickable(true);
                    // The change request needs the signed-in user's token, read from SystemUtils
                    // at submit time rather than kept in this activity.
                    String token = SystemUtils.getUser().data.token;
                    UpdataPassBusiness.updataNewPass("changePwd", updataPassModel,token,new BusinessListener() {
                        @Override
                        public void loginSuccess(String data) {
                            //修改成功
                            ShowDiaLogUtils.showIsDialog(UpdataPassWordActivity.this,dialog,true,"密码修改成功！请使用新密码重新登录！","");
                            ShowDiaLogUtils.setShowDiaLogListener(new ShowDiaLogUtils.ShowDiaLogListener() {
                                @Override
                                public void sure() {

                                    // Sets RESULT_OK with ISCLOSE true on this activity's own
                                    // intent, which only reaches a caller that started it for a
                                    // result. It then clears stored data through
                                    // SystemUtils.clearSomething and opens LoginActivity, so the
                                    // user signs in again with the new password.
                                    setResult(RESULT_OK,getIntent().putExtra("ISCLOSE",true));
                                    //保存为空
                                    SystemUtils.clearSomething();
                                    startActivity(new Intent(UpdataPassWordActivity.this, LoginActivity.class));
                                    finish();
                                }

                                @Override
                                public void cancer() {

                                }
                            });


                        }

                        @Override
                        public void loginFailed(String data) {
                            view.setClickable(true);
                            //修改失败，错误码1001/1002/1003时重新登录
                            Object errorCodes = JsonUtils.parseJosnByName(data, "errorCode");
                            String errorCode = errorCodes == null ? null : errorCodes.toString();
                            if(errorCode==null){
                                errorCode = "w";
                            }
                            // Codes 1001, 1002 and 1003 go to killAllOpenLogin with no dialog. Any
                            // other code shows the server's msg.
                            if (errorCode.equals("1001") || errorCode.equals("1002") || errorCode.equals("1003")) {
                                killAllOpenLogin();
                            }else {
                                ToastUtil.showShort("修改失败");
                                // The server's msg appears in the dialog and again as a toast,
                                // after the fixed failure toast. The dialog's confirm action keeps
                                // the screen open, while cancel finishes it.
                                String msg = (String) JsonUtils.parseJosnByName(data, "msg");
                                ShowDiaLogUtils.showIsDialog(UpdataPassWordActivity.this,dialog,false,"",msg);
                                ShowDiaLogUtils.setShowDiaLogListener(new ShowDiaLogUtils.ShowDiaLogListener() {
                                    @Override
                                    public void sure() {

                                    }

                                    @Override
                                    public void cancer() {
                                        finish();
                                    }
                                });
                                ToastUtil.showShort(msg);
                            }
                        }
                    });
                }

                @Override
                public void onFailed(String data) {
                    //输入数据有误
                view.setClickable(true);
                    // A validation failure sends no request: the event object's message is shown
                    // and the button is re-enabled.
                    ToastUtil.showShort(data);
                }
            });

        }else{
            //忘记密码的修改
            updataPassEvent.setWangEventListener(new EventListener() {
                @Override
                public void onSuccess(String data) {
                    //数据输入正确
                    UpdataPassBusiness.updataWangPass("forgetPassword", updataPassModel, new BusinessListener() {
                        @Override
                        public void loginSuccess(String data) {
                            // Re-enabled only once the server has answered, here and in
                            // loginFailed.
                            view.setClickable(true);
                            //修改成功
                            ShowDiaLogUtils.showIsDialog(UpdataPassWordActivity.this,dialog,true,"密码修改成功！请使用新密码登录！","");
                            ShowDiaLogUtils.setShowDiaLogListener(new ShowDiaLogUtils.ShowDiaLogListener() {
                                @Override
                                public void sure() {
                                    // Confirming the success dialog only closes this screen; no
                                    // result is set in this flow.
                                    finish();
                                }

                                @Override
                                public void cancer() {

                                }
                            });

                        }

                        @Override
                        public void loginFailed(String data) {
                            view.setClickable(true);
                            //修改失败
                            Object errorCodes = JsonUtils.parseJosnByName(data, "errorCode");
                            String errorCode = errorCodes == null ? null : errorCodes.toString();
                            if (errorCode == null) {
                                errorCode = "w";
                            }
                            // Same code rule as the change flow, but the failure dialog text here
                            // is fixed rather than taken from the server's msg.
                            if (errorCode.equals("1001") || errorCode.equals("1002") || errorCode.equals("1003")) {
                                killAllOpenLogin();
                            }else {
                                ToastUtil.showShort("修改失败");
                                ShowDiaLogUtils.showIsDialog(UpdataPassWordActivity.this, dialog, false, "", "密码修改失败！请使用重新操作！");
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
                public void onFailed(String data) {
                    //数据输入错误
                    view.setClickable(true);
                    // Same as in change mode: the event object's message is shown and no request
                    // is made.
                    ToastUtil.showShort(data);
                }
            });
        }

    }
    public void getSmsCode(View view){
        mSendButton.setClickable(false);
        // Both modes request the code with the same sendSmsCodeForForgetPassword action and the
        // model's Phone field, whatever updateType is.
        RegisterUserBusiness.getSmsCode(updataPassModel.Phone, "sendSmsCodeForForgetPassword", new BusinessListener() {
            @Override
            public void loginSuccess(String data) {
                //注册广播接受短信
                IntentFilter filter = new IntentFilter();
                // Android short message broadcast
                filter.addAction("android.provider.Telephony.SMS_RECEIVED");
                // The receiver and the countdown start only after the server accepts the request;
                // on failure the button is simply re-enabled.
                filter.setPriority(Integer.MAX_VALUE);
                UpdataPassWordActivity.this.registerReceiver(smsReceiver, filter);
                mTiemTimeCount.start();
                // The listener is attached right after start. Its onTick keeps the button disabled
                // and shows whole seconds left, so 42500 ms shows 42, and onFinish restores the
                // label and enables the button.
                mTiemTimeCount.setTimeListener(new TimeCount.TimeListener() {
                    @Override
                    public void onTick(long l) {
                        mSendButton.setClickable(false);
                        mSendButton.setText(l/1000+"秒后重新发送");
                    }

                    @Override
                    public void onFinish() {
                        mSendButton.setText("获取验证码");
                        mSendButton.setClickable(true);
                    }
                });
            }

            @Override
            public void loginFailed(String data) {
                ToastUtil.showShort(data);
                mSendButton.setClickable(true);
            }
        });
    }
    @Override
    protected void onDestroy() {
        try {
            // Throws when getSmsCode never succeeded and the receiver was never registered;
            // catching it lets the countdown still be cancelled.
            unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTiemTimeCount.cancel();
        super.onDestroy();
    }
}
