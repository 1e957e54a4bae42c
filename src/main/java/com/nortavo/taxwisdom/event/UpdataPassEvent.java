/*
 * Validates password-change forms in two variants that share one set of watchers and state. One
 * variant changes the password using the old one (old, new, confirm); the other resets it using a
 * phone number and SMS code (phone, code, new, confirm). Each watcher checks its field after every
 * edit, stores the accepted text in the shared UpdataPassModel or sets it to null, and updates
 * ispass, erroMsg and filledCount. On submit the screen calls setNewEventListener or
 * setWangEventListener, which reads that state, compares the new and confirm passwords, and
 * reports to the EventListener.
 */
package com.nortavo.taxwisdom.event;

import android.text.Editable;
import android.text.TextWatcher;

import com.nortavo.taxwisdom.entity.UpdataPassModel;
import com.nortavo.taxwisdom.utils.StringUtils;

/**
 * 说明：
 * 更新密码事件监听
 */
public class UpdataPassEvent {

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

    private UpdataPassModel updataPassModel;

    public UpdataPassEvent(UpdataPassModel updataPassModel) {
        this.updataPassModel = updataPassModel;
    }
    /**
     * Success needs three distinct watchers to have fired, with the last-edited one passing, and
     * the old, new and confirm passwords to hold a passing entry now. The passwords are compared
     * as stored model values, which a failing entry clears to null.
     */
    public void setNewEventListener(EventListener eventListener) {
        if (ispass) {
            // filledCount counts distinct watchers that have fired, so this needs exactly three.
            // If the old, new and confirm fields are each edited, filledCount is 3; also editing
            // the phone field would make it 4, and this branch would fail.
            if (filledCount == 3 && updataPassModel.jiuPass != null && updataPassModel.newPass != null
                    && updataPassModel.surePass != null) {
                // The match is checked only here, so the confirm field may hold a valid but
                // different password until submit. For example, new P and confirm Q both pass
                // isPassWd but give 两次密码不一致.
                if (updataPassModel.newPass.equals(updataPassModel.surePass)) {
                    eventListener.onSuccess("1" );
                    //重置数据
                    filledCount = 0;
                    // ispass is cleared after success, so submitting again without another edit
                    // takes the else branch and reports erroMsg.
                    ispass = false;
                } else {
                    eventListener.onFailed("两次密码不一致");
                }
            } else
                eventListener.onFailed("信息填写不全");
        } else {
            eventListener.onFailed(erroMsg);
        }
    }

    /**
     * Same checks as setNewEventListener, but four watchers must have fired, the phone and code
     * stand in for the old password, and the failure text carries a prefix.
     */
    public void setWangEventListener(EventListener eventListener) {
        if (ispass) {
            // filledCount must be 4 here: phone, code, new and confirm each edited once. The
            // old-password field is not checked, and if it was also edited the count is 5 and this
            // fails.
            if (filledCount == 4 && updataPassModel.Phone != null && updataPassModel.smsCode != null
                    && updataPassModel.newPass != null && updataPassModel.surePass != null) {
                if (updataPassModel.newPass.equals(updataPassModel.surePass)) {
                    eventListener.onSuccess("1" );
                    //重置数据
                    filledCount = 0;
                    ispass = false;
                } else {
                    eventListener.onFailed("两次密码不一致");
                }
            } else
                eventListener.onFailed("信息填写不全");
        } else {
            // The prefix is added only in this variant; setNewEventListener passes erroMsg as is.
            eventListener.onFailed("错误！"+erroMsg);
        }
    }
    public TextWatcher jiuPassWordWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // An empty entry fails before isPassWd is reached. On failure the model value is
            // cleared.
            if (StringUtils.isEmpty(editable.toString()) || !StringUtils.isPassWd(editable.toString())) {
                updataPassModel.jiuPass = null;
                erroMsg = "旧密码填写错误";
                ispass = false;
            } else {
                updataPassModel.jiuPass = editable.toString();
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

    public TextWatcher phoneNumbWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // On failure the previous valid number is cleared from the model.
            if (StringUtils.isEmpty(editable.toString()) || !StringUtils.isTellPhone(editable.toString() )) {
                updataPassModel.Phone = null;
                erroMsg = "手机号码填写错误";
                ispass = false;
            } else {
                updataPassModel.Phone = editable.toString();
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
    public TextWatcher phoneCodeWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // The code goes through the same empty-then-format check as the other fields, and on
            // failure the previously accepted code is removed from the model.
            if (StringUtils.isEmpty(editable.toString()) || !StringUtils.isSmsCode(editable.toString())) {
                updataPassModel.smsCode = null;
                erroMsg = "手机验证填写错误";
                ispass = false;
            } else {
                updataPassModel.smsCode = editable.toString();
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
    public TextWatcher newpassWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // Only the format of the new password is checked here; nothing in this class compares
            // it with the old password.
            if (StringUtils.isEmpty(editable.toString()) || !StringUtils.isPassWd(editable.toString())) {
                updataPassModel.newPass = null;
                erroMsg = "新密码填写错误";
                ispass = false;
            } else {
                updataPassModel.newPass = editable.toString();
                ispass = true;
            }
            // As in the other watchers, seen goes to 1 on the first edit only, so editing the new
            // password ten times still adds one to filledCount.
            if (seen == 0) {
                //没有输入过值
                //有效列数递加
                filledCount = filledCount + 1;
                seen++;
            }
        }
    };

    public TextWatcher surepassWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // The confirmation gets the same isPassWd rule as the new password, so a malformed
            // confirmation fails here with 确认密码填写错误 before any equality check at submit.
            if (StringUtils.isEmpty(editable.toString()) || !StringUtils.isPassWd(editable.toString())) {
                updataPassModel.surePass = null;
                erroMsg = "确认密码填写错误";
                ispass = false;
            } else {
                updataPassModel.surePass = editable.toString();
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

}
