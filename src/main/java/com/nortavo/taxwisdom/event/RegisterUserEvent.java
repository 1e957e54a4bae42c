/*
 * Validates a five-field registration form as the user types. Each of five TextWatchers checks its
 * field after every edit and either writes the accepted value into the shared RegisterUserModel or
 * clears it, updating the shared ispass, erroMsg and filledCount. The password watcher keeps its
 * text in passworldfirst, and the confirm watcher copies it into the model only when both match.
 * The screen attaches the watchers to its fields and calls setEventListener on submit, which reads
 * this accumulated state and reports success or the last error to the listener.
 */
package com.nortavo.taxwisdom.event;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.nortavo.taxwisdom.entity.RegisterUserModel;
import com.nortavo.taxwisdom.utils.StringUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;

/**
 * 说明：
 * 用户注册事件校验监听器
 */
public class RegisterUserEvent {

    /**
     * The password text while it passes isPassWd, else null. The confirm watcher compares against
     * this, and only the confirm watcher writes the model's password.
     */
    private String  passworldfirst = null;

    /**
     * 通用错误信息
     */
    private String erroMsg = "信息填写不全";

    /**
     * 校验是否通过
     */
    private boolean ispass = false;

    /**
     * 已输入框的个数
     */
    private int filledCount = 0;

    /**
     * Despite the name, nothing is stored: the listener is called at once. Success needs the most
     * recently run watcher to have passed, all five watchers to have fired at least once, every
     * field to hold a passing entry now and the confirmed password to be the one shown.
     * Otherwise the last error text is reported.
     */
    public void setEventListener(EventListener eventListener) {
        if (ispass) {
            // passworldfirst must still equal the stored password. Suppose the password field is
            // edited after confirming, from a value P to P plus one character: passworldfirst
            // changes but registerUserModel.password keeps P, so this branch reports 信息填写不全 until
            // the confirm field is edited again.
            if (filledCount == 5 && registerUserModel.phone != null && registerUserModel.realName != null
                    && registerUserModel.smsCode != null && passworldfirst != null
                    && passworldfirst.equals(registerUserModel.password)) {
                eventListener.onSuccess("1" );
                //重置数据
                filledCount = 0;
                // Because ispass is cleared, a second submit without any further edit fails with
                // the last erroMsg. The per-watcher seen counters are not reset here, so a watcher
                // that has already fired does not add to filledCount again.
                ispass = false;
            } else
                eventListener.onFailed("信息填写不全");
        } else {
            eventListener.onFailed(erroMsg);
        }
    }

    /**
     * 注册表模型
     */
    private RegisterUserModel registerUserModel;

    /**
     * The watchers write accepted values straight into this model object, so after onSuccess it
     * holds the phone, name, SMS code and password that passed.
     */
    public RegisterUserEvent(RegisterUserModel registerUserModel) {
        this.registerUserModel = registerUserModel;
    }
    public TextWatcher regsPhoneWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // ispass is shared by all watchers and reflects only the field edited last. A field
            // that fails clears its model value, so submitting checks every field.
            if (StringUtils.isTellPhone(editable.toString())) {
                registerUserModel.phone = editable.toString();
                ispass = true;
            } else {
                registerUserModel.phone = null;
                erroMsg = "手机号码填写错误";
                ispass = false;
            }
            // seen belongs to this watcher and only goes from 0 to 1. This field therefore adds
            // exactly one to filledCount on its first edit, however often it changes afterwards,
            // and five distinct fields must each be edited to reach 5.
            if (seen == 0) {
                //没有输入过值
                //有效列数递加
                filledCount = filledCount + 1;
                seen++;
            }
        }
    };
    public TextWatcher regsRealyNameWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (!StringUtils.isEmpty(editable.toString())) {
                registerUserModel.realName = editable.toString();
                ispass = true;
            } else {
                registerUserModel.realName = null;
                erroMsg = "真实姓名填写错误";
                ispass = false;
            }
            if (seen == 0) {
                //没有输入过值
                //有效列数递加
                filledCount = filledCount + 1;
                seen++;
            }
        }
    };
    public TextWatcher regsPassWordNameWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (StringUtils.isPassWd(editable.toString())) {
                // Only a password that passes isPassWd is remembered. A failing one sets
                // passworldfirst to null, and String.equals(null) is false, so the confirm watcher
                // then rejects any input.
                passworldfirst = editable.toString();
                ispass = true;
            } else {
                passworldfirst = null;
                erroMsg = "密码填写错误";
                ispass = false;
            }
            if (seen == 0) {
                //没有输入过值
                //有效列数递加
                filledCount = filledCount + 1;
                seen++;
            }
        }
    };
    public TextWatcher regsSurePassWordNameWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // The confirm text is checked only for equality with passworldfirst, not with
            // isPassWd; the password watcher has already applied that rule to passworldfirst.
            if (editable.toString()==null || !editable.toString().equals(passworldfirst) ) {
                // This runs after every edit, so the toast appears on each keystroke until the
                // typed confirmation equals the password, for example on each of the first seven
                // characters of an eight-character password.
                ToastUtil.showMessage("两次密码不一样",Toast.LENGTH_SHORT);
                erroMsg = "两次密码不一样";
                registerUserModel.password = null;
                ispass=false;
            } else {
                registerUserModel.password = editable.toString();
                ispass = true;
            }

            if (seen == 0) {
                //没有输入过值
                //有效列数递加
                filledCount = filledCount + 1;
                seen++;
            }
        }
    };
    public TextWatcher regsPhoneCodeWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (StringUtils.isSmsCode(editable.toString())) {
                registerUserModel.smsCode = editable.toString();
                ispass = true;
            } else {
                registerUserModel.smsCode = null;
                erroMsg = "验证码填写错误";
                ispass = false;
            }
            if (seen == 0) {
                //没有输入过值
                //有效列数递加
                filledCount = filledCount + 1;
                seen++;
            }
        }
    };
}
