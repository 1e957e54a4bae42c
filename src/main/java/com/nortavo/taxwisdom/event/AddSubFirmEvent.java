/*
 * Validates the add-branch-company form: eight text watchers share one pass flag, one error text
 * and one fill count, each writing its field into the AddSubFirmModel or clearing it.
 * setEventListener later judges that state, checks that a province and city have been set,
 * compares the two passwords and answers through EventListener. The watchers must be attached and
 * fired before setEventListener is called, and the caller must fill the province and city fields,
 * since no watcher writes them.
 */
package com.nortavo.taxwisdom.event;

import android.text.Editable;
import android.text.TextWatcher;

import com.nortavo.taxwisdom.entity.AddSubFirmModel;
import com.nortavo.taxwisdom.utils.StringUtils;

/**
 * 说明：
 * 添加分公司事件校验监听器
 */
public class AddSubFirmEvent {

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

    private AddSubFirmModel addSubFirmModel;

    public AddSubFirmEvent(AddSubFirmModel addSubFirmModel) {
        // The model is held by reference, so the values the watchers write and the sheng and shi
        // set on the same object are what setEventListener reads.
        this.addSubFirmModel = addSubFirmModel;
    }

    /**
     * Success needs all eight watchers to have fired, the last-edited field to have passed, every
     * field to hold a passing entry now (a failing one clears its model value), a province and a
     * city to be picked (sheng and shi are set by the screen, not by a watcher) and the two stored
     * passwords to be equal.
     */
    public void setEventListener(EventListener eventListener) {
        if (ispass) {
            // Six fields are null-checked here; the two password fields are judged by the
            // comparison below instead. Example: editing all eight once gives filledCount 8, but
            // if the address was cleared after that, subadress is null and the incomplete message
            // is sent even when a later edit left ispass true.
            if (filledCount == 8 && addSubFirmModel.subPhone != null && addSubFirmModel.subfirmname != null
                    && addSubFirmModel.subfirmPhone != null && addSubFirmModel.subuserName != null
                    && addSubFirmModel.subadress != null && addSubFirmModel.smsCode != null) {
                // Province and city are checked before the passwords, so with no city picked and
                // passwords that differ, the user sees the province-city message first.
                if (StringUtils.isEmpty(addSubFirmModel.sheng) || StringUtils.isEmpty(addSubFirmModel.shi)) {
                    eventListener.onFailed("请选择省市");
                } else if (addSubFirmModel.subPassword != null && addSubFirmModel.subPassword.equals(addSubFirmModel.surePassword)) {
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
            // erroMsg holds the text of the most recent failing watcher, or the default when none
            // has failed.
            eventListener.onFailed(erroMsg);
        }
    }

    public TextWatcher subPhoneWatcher = new TextWatcher() {
        // Each watcher has its own seen counter, so filledCount climbs by one per field on that
        // field's first edit and never more; it reaches 8 only after every field has been touched.
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // Failing text still changes the shared state: ispass becomes false and erroMsg names
            // this field, replacing any earlier message.
            if (StringUtils.isTellPhone(editable.toString())) {
                addSubFirmModel.subPhone = editable.toString();
                ispass = true;
            } else {
                // Clearing the value on failure is what lets the null checks in setEventListener
                // catch a field that failed earlier but was not the last one edited.
                addSubFirmModel.subPhone = null;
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
    public TextWatcher subPasswordWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // Both password watchers use the same isPassWd check and each stores its own value;
            // equality is compared only in setEventListener.
            if (StringUtils.isPassWd(editable.toString())) {
                addSubFirmModel.subPassword = editable.toString();
                ispass = true;
            } else {
                addSubFirmModel.subPassword = null;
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
    public TextWatcher surePasswordWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (StringUtils.isPassWd(editable.toString())) {
                addSubFirmModel.surePassword = editable.toString();
                ispass = true;
            } else {
                addSubFirmModel.surePassword = null;
                erroMsg = "确认密码填写错误";
                // A cleared confirm password makes equals false, so once a later edit sets ispass
                // back to true, the mismatch message follows even if the first password is fine.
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
    public TextWatcher subfirmnameWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // Company name, legal representative and address need only to be non-empty.
            if (!StringUtils.isEmpty(editable.toString())) {
                addSubFirmModel.subfirmname = editable.toString();
                ispass = true;
            } else {
                addSubFirmModel.subfirmname = null;
                erroMsg = "公司名称填写错误";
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
    public TextWatcher subfirmPhoneWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // The company phone goes through the same isTellPhone check as the contact phone.
            if (StringUtils.isTellPhone(editable.toString())) {
                addSubFirmModel.subfirmPhone = editable.toString();
                ispass = true;
            } else {
                addSubFirmModel.subfirmPhone = null;
                erroMsg = "公司电话填写错误";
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
    public TextWatcher subuserNameWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (!StringUtils.isEmpty(editable.toString())) {
                addSubFirmModel.subuserName = editable.toString();
                ispass = true;
            } else {
                addSubFirmModel.subuserName = null;
                erroMsg = "法人代表填写错误";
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
    public TextWatcher subaddressWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (!StringUtils.isEmpty(editable.toString())) {
                addSubFirmModel.subadress = editable.toString();
                ispass = true;
            } else {
                addSubFirmModel.subadress = null;
                erroMsg = "公司地址填写错误";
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
    public TextWatcher subsmsCodeWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // A failing code clears smsCode, which the null check in setEventListener then reports
            // as incomplete if a later field passes.
            if (StringUtils.isSmsCode(editable.toString())) {
                addSubFirmModel.smsCode = editable.toString();
                ispass = true;
            } else {
                addSubFirmModel.smsCode = null;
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
