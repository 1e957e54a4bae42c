/*
 * Runs the screen for adding a sub-account: the user requests an SMS code for the entered phone,
 * then submits the bound AddSubModel to the server. After a successful code request the fragment
 * registers smsReceiver and starts a 60-second countdown on the send button. The receiver pulls a
 * six-digit code out of incoming messages and passes it through strContent and mHandler into the
 * code field and the model. The submit path hands callbacks to AddSubEvent, sends the add request
 * once it reports success, and shows each outcome in a dialog that pops this screen. The caller
 * hears of the result through AddBackMsg.
 */
package com.nortavo.taxwisdom.fragment.subZzh;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.business.AddSubFirmBusiness;
import com.nortavo.taxwisdom.business.SubBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.databinding.SubAddFragmentBinding;
import com.nortavo.taxwisdom.entity.AddSubModel;
import com.nortavo.taxwisdom.event.AddSubEvent;
import com.nortavo.taxwisdom.event.EventListener;
import com.nortavo.taxwisdom.fragment.BaseSubFragment;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.ShowDiaLogUtils;
import com.nortavo.taxwisdom.utils.StringUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.TimeCount;
import com.nortavo.taxwisdom.utils.ToastUtil;

/**
 * 我的子账户-添加页面
 */
public class SubAddFragment extends BaseSubFragment {
    private AlertDialog dialog;
    /**
     * Built in onCreateView, started after each successful code request and cancelled in
     * onDestroy.
     */
    private TimeCount mTiemTimeCount;
    /**
     * Matches a run of exactly six digits with no digit directly before or after it: in "code
     * 123456, valid" it finds 123456, while "1234567" gives no match because the lookarounds
     * reject the seventh digit.
     */
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";
    /**
     * Shared between smsReceiver, which writes it, and mHandler, which reads it. The handler is
     * only signalled after a code has been matched, so the value it shows is always the code,
     * never the sender-plus-body fallback.
     */
    private String strContent;
    private EditText mEditText;
    private Button mSendButton;
    private View mainview;
    /**
     * Session token, read once in onCreateView and sent with both the code request and the add
     * request.
     */
    private String token;
    /**
     * Bound to the looper of the thread that constructs the fragment, so the edit text is updated
     * there. It also stores the code in addSubModel.smsCode, which is the model submitted by
     * putAddSub.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            // Guards against a message arriving before onCreateView has assigned the edit text.
            if(mEditText!=null){
                mEditText.setText(strContent);
                addSubModel.smsCode=strContent;
            }
        }
    };
    /**
     * Caller's callback, invoked with no null check by the back button and after a successful add,
     * so setData must supply it before the user can reach either.
     */
    AddBackMsg addBackMsg;
    private SubAddFragmentBinding binding;
    private AddSubModel addSubModel;
    private AddSubEvent addSubEvent;

    public void setData(AddBackMsg addBackMsg) {
        this.addBackMsg = addBackMsg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
         // binding and mainview are kept in fields because onCreateMyView later adds mainview to
         // mianView and sets the model and event on binding.
         binding =
                DataBindingUtil.inflate(inflater,R.layout.sub_add_fragment,container,false);
        mainview =binding.getRoot();
        mSendButton = binding.registBtnGetcode;
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSmsCode();

            }
        });
        binding.addSubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the submit button at once so repeated taps cannot start more
                // submissions; the failure paths in putAddSub make it clickable again.
                v.setClickable(false);
                putAddSub(v);
            }
        });
        mEditText = binding.rgstPhoneCodeEt;
        // 60000 ms in total with a 1000 ms step; each tick shows the remaining whole seconds, so
        // 59500 ms left is shown as 59.
        mTiemTimeCount = new TimeCount(60 * 1000, 1 * 1000);
        token = SystemUtils.getUser().data.token;

        // Returns the superclass's view rather than mainview; mainview reaches the screen by being
        // added to mianView in onCreateMyView.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreateMyView() {
        Log.i("test", "添加子账户");
        tvSubTitle.setText("添加子账户");
        leftIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the back button also reports true to the caller.
                getFragmentManager().popBackStack();
                addBackMsg.setInfo(true);
            }
        });
        rightIbtn.setVisibility(View.GONE);
        mianView.addView(mainview);
        addSubModel = new AddSubModel();
        binding.setAddZsubmodel(addSubModel);
        addSubEvent = new AddSubEvent(addSubModel);
        binding.setAddzsubevent(addSubEvent);
    }

    /**
     * Disables the send button while the request for addSubModel.phone is pending. On success it
     * registers the SMS receiver at maximum priority and starts a countdown that keeps the button
     * disabled, re-enabling it when the countdown finishes. On failure it re-enables the button at
     * once and toasts the server's msg field.
     */
    public void getSmsCode() {
        mSendButton.setClickable(false);
        AddSubFirmBusiness.getAddSmsCode("http://app.example/m/t/userRemoter", addSubModel.phone, "sendSmsCodeForAddSubuser", token, new BusinessListener() {
            @Override
            public void loginSuccess(String msg) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
                intentFilter.setPriority(Integer.MAX_VALUE);
                mActivity.registerReceiver(smsReceiver, intentFilter);
                //用户确认注册，与服务器交互，获取手机验证码成功后，开始倒计时
                mTiemTimeCount.start();//获取验证码的倒计时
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
            public void loginFailed(String msg) {
                mSendButton.setClickable(true);
                ToastUtil.showShort("获取失败:" + JsonUtils.parseJosnByName(msg, "msg"));
                // Error codes 1001, 1002 and 1003 make the host activity run killAllOpenLogin,
                // while any other code or a missing one only shows the toast. The cast means the
                // host must be a BaseActivity, or a ClassCastException is thrown.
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


    /**
     * 广播接收器
     */
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("test", " onReceive! ");

            Bundle bundle = intent.getExtras();
            //获取短信内容
            Object[] pdus = (Object[]) bundle.get("pdus");

            for (Object pdu : pdus) {//可能有多条
                //获取到一条完整短信
                byte[] bs = (byte[]) pdu;

                //将字节数组封装为一个SmsMessage对象
                SmsMessage smsMessage = SmsMessage.createFromPdu(bs);
                String message = smsMessage.getMessageBody();

                Log.i("test", "message     " + message);

                String from = smsMessage.getOriginatingAddress();
                Log.i("test", "from     " + from);
                //遇到不带签名的短信即停止处理
                if(!message.contains("【腾达智慧】")){
                    break;
                }
                // The formatted timestamp is used only in the log line below.
                Time t = new Time();
                t.set(smsMessage.getTimestampMillis());
                String time = t.format3339(true);
                Log.i("test", from + "   " + message + "  " + time);
                // Fallback content, replaced by the code if one is matched; without a match the
                // handler is not signalled, so the field is left unchanged.
                strContent = from + "   " + message;

                //判断发件号码是否为空
                if (!TextUtils.isEmpty(from)) {
                    //正则 -- 匹配对应的验证码（如果短信里面没有6位数字会匹配不到）
                    String code = StringUtils.patternCode(message, patternCoder);
                    Log.i("test", "smscode:" + code);
                    //如果匹配上了
                    if (!TextUtils.isEmpty(code)) {
                        strContent = code;
                        //发送消息到handler，将验证码输入对应的输入框
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }
        }
    };
    /**
     * Only installs the callbacks that AddSubEvent reports through; the server request is sent
     * from onSuccess, which submits the whole addSubModel with the token. v is the submit button
     * that was disabled on click.
     */
    public void putAddSub(View v) {
        addSubEvent.setEventListener(new EventListener() {
            @Override
            public void onSuccess(String msg) {
                SubBusiness.createSub("http://app.example/m/t/userRemoter", "addSubuser", token, addSubModel, new BusinessListener() {
                    @Override
                    public void loginSuccess(String msg) {
                        // Either dialog button pops this screen and reports true; the button is
                        // not re-enabled because the screen is left.
                        ShowDiaLogUtils.showIsDialog(mActivity, dialog, true, "添加成功", "");
                        ShowDiaLogUtils.setShowDiaLogListener(new ShowDiaLogUtils.ShowDiaLogListener() {
                            @Override
                            public void sure() {
                                getFragmentManager().popBackStack();
                                addBackMsg.setInfo(true);
                            }

                            @Override
                            public void cancer() {
                                getFragmentManager().popBackStack();
                                addBackMsg.setInfo(true);
                            }
                        });
                    }

                    @Override
                    public void loginFailed(String msg) {
                        // Codes 1001 to 1003 go to killAllOpenLogin. Any other code, or no code at
                        // all, shows a failure dialog whose buttons pop the screen without
                        // notifying the caller. v is made clickable again in every failure case.
                        Object errorCodes = JsonUtils.parseJosnByName(msg, "errorCode");
                        String  errorCode= errorCodes == null ? null : errorCodes.toString();
                        if(errorCode!=null){
                            if(errorCode.equals("1001")||errorCode.equals("1002")||errorCode.equals("1003")){
                                BaseActivity baseActivity = (BaseActivity) mActivity;
                                baseActivity.killAllOpenLogin();
                            }
                            else{
                                ShowDiaLogUtils.showIsDialog(mActivity, dialog, false, "", "添加失败");
                                ShowDiaLogUtils.setShowDiaLogListener(new ShowDiaLogUtils.ShowDiaLogListener() {
                                    @Override
                                    public void sure() {
                                        getFragmentManager().popBackStack();

                                    }

                                    @Override
                                    public void cancer() {
                                        getFragmentManager().popBackStack();
                                    }
                                });
                            }
                        }
                        else{
                            ShowDiaLogUtils.showIsDialog(mActivity, dialog, false, "", "添加失败");
                            ShowDiaLogUtils.setShowDiaLogListener(new ShowDiaLogUtils.ShowDiaLogListener() {
                                @Override
                                public void sure() {
                                    getFragmentManager().popBackStack();
                                }

                                @Override
                                public void cancer() {
                                    getFragmentManager().popBackStack();
                                }
                            });
                        }
                        v.setClickable(true);

                    }
                });

            }

            @Override
            public void onFailed(String msg) {
                // Reached when AddSubEvent reports failure, so no request is sent; its msg is
                // appended to the dialog text.
                ShowDiaLogUtils.showIsDialog(mActivity, dialog, false, "", "添加失败,"+msg);
                ShowDiaLogUtils.setShowDiaLogListener(new ShowDiaLogUtils.ShowDiaLogListener() {
                    @Override
                    public void sure() {
                        getFragmentManager().popBackStack();
                    }

                    @Override
                    public void cancer() {
                        getFragmentManager().popBackStack();
                    }
                });
                v.setClickable(true);
            }
        });

    }

    /**
     * The receiver is registered only after a successful code request, and unregistering one that
     * was never registered throws IllegalArgumentException. The try catches that and prints it, so
     * destruction still reaches the countdown cancel and super.onDestroy.
     */
    @Override
    public void onDestroy() {
        try {
            mActivity.unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTiemTimeCount.cancel();
        super.onDestroy();
    }

    /**
     * Callback to the screen that opened this one; this class only ever passes true.
     */
    public interface AddBackMsg {
        void setInfo(boolean isSuccess);
    }
}
