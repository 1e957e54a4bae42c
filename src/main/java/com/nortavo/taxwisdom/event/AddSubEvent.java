/*
 * Validates the add-sub-account form as the user types: five text watchers each check their own
 * field, write it to the shared AddSubModel or clear it, set the shared pass flag and error text,
 * and count their field once, while two checkbox listeners only copy their state into the model.
 * setEventListener is called afterwards to judge that shared state and report through
 * EventListener, so the watchers must be attached to the fields and fired before its answer means
 * anything.
 */
package com.nortavo.taxwisdom.event;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import com.nortavo.taxwisdom.entity.AddSubModel;
import com.nortavo.taxwisdom.utils.StringUtils;

/**
 * 说明：
 * 添加子账户事件校验监听器
 */
public class AddSubEvent {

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

    private AddSubModel addSubModel;

    public AddSubEvent(AddSubModel addSubModel) {
        this.addSubModel = addSubModel;
    }

    /**
     * Success needs the five text watchers to have fired, the last-edited field to have passed,
     * every field to hold a passing entry now (a failing one clears its model value) and the two
     * stored passwords to be equal. The two checkboxes only set the model flags.
     */
    public void setEventListener(EventListener eventListener) {
        if (ispass) {
            // Trace: editing phone, code, password, confirm and name once each makes filledCount
            // 5; if the phone is then made invalid and the name edited again, ispass is true from
            // the name but phone is null, so the incomplete message is sent.
            if (filledCount == 5 && addSubModel.phone != null && addSubModel.smsCode != null
                    && addSubModel.beiname != null) {
                // surepwd is not null-checked above; a null one makes equals false, so it ends in
                // the mismatch message.
                if (addSubModel.pwd != null && addSubModel.pwd.equals(addSubModel.surepwd)) {
                    eventListener.onSuccess("1");
                    //重置数据
                    filledCount = 0;
                    ispass = false;
                } else {
                    eventListener.onFailed("两次密码不一致");
                }
            } else
                eventListener.onFailed("信息填写不全");
        } else {
            // erroMsg is whatever the most recent failing watcher wrote, or the default if none
            // has failed; a later passing edit does not reset it.
            eventListener.onFailed(erroMsg);
        }
    }

    public TextWatcher SubZphoneWatcher = new TextWatcher() {
        // Per-watcher counter: only its first afterTextChanged raises filledCount, so typing many
        // characters in one field still counts once.
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (StringUtils.isTellPhone(editable.toString())) {
                addSubModel.phone = editable.toString();
                ispass = true;
            } else {
                // Clearing the model value lets setEventListener catch this field as failing even
                // after another field passes and sets ispass back to true.
                addSubModel.phone = null;
                erroMsg = "手机号码填写错误";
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
    public TextWatcher subZsmsCodeWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (StringUtils.isSmsCode(editable.toString())) {
                addSubModel.smsCode = editable.toString();
                ispass = true;
            } else {
                addSubModel.smsCode = null;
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
    public TextWatcher subZPwdWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // Both password fields use the same isPassWd check, so two different passing values
            // both get stored and only the comparison in setEventListener tells them apart.
            if (StringUtils.isPassWd(editable.toString())) {
                addSubModel.pwd = editable.toString();
                ispass = true;
            } else {
                addSubModel.pwd = null;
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
    public TextWatcher SubZsurepwdWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (StringUtils.isPassWd(editable.toString())) {
                addSubModel.surepwd = editable.toString();
                ispass = true;
            } else {
                addSubModel.surepwd = null;
                erroMsg = "确认密码填写错误";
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
    public TextWatcher subZbeinameWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // The name field needs only to be non-empty; no format check is made.
            if (!StringUtils.isEmpty(editable.toString())) {
                addSubModel.beiname = editable.toString();
                ispass = true;
            } else {
                addSubModel.beiname = null;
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
    /**
     * 投标管理员
     */
    public CompoundButton.OnCheckedChangeListener subZtbglcheck = new CompoundButton.OnCheckedChangeListener() {
        // The two checkbox listeners never touch ispass or filledCount, so they cannot change the
        // result of setEventListener.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            addSubModel.istoubiao = isChecked;
        }
    };
    /**
     * 证书管理员
     */
    public CompoundButton.OnCheckedChangeListener subZzsglcheck = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            addSubModel.iszhensghu = isChecked;
        }
    };
}
