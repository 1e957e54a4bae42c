/*
 * Collects edits to a personal-info form. Three TextWatchers check the real name, email and ID
 * number for emptiness, copy the text into the shared UpdataUserInfoModel, and set ispass and
 * erroMsg from whichever field was edited last. setEventListener is called on submit. It fails
 * unless that last edit passed and six model fields, including three that no watcher here writes,
 * are all non-empty.
 */
package com.nortavo.taxwisdom.event;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.nortavo.taxwisdom.entity.UpdataUserInfoModel;
import com.nortavo.taxwisdom.utils.StringUtils;

/**
 * 说明：
 * 更新用户个人信息事件处理方法
 */
public class UpdataUserInfoEvent {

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

    private UpdataUserInfoModel updataUserInfoModel;

    public UpdataUserInfoEvent(UpdataUserInfoModel updataUserInfoModel) {
        this.updataUserInfoModel = updataUserInfoModel;
    }

    /**
     * filledCount is only logged here and never decides the result. Each of the six fields goes
     * to StringUtils.isEmpty, which throws on null, so all must be non-null before this runs.
     * cityId, provinceId and birthday are not set by any watcher in this class.
     */
    public void setEventListener(EventListener eventListener) {

        // The log records only the count and whether an ID number is present, not the number
        // itself.
        Log.i("image","nmb:"+filledCount+" idcard:"+(updataUserInfoModel.idcard != null));
        // Both failure branches pass the fixed text 信息填写不全, so the erroMsg set by the watchers
        // never reaches the listener from this method.
        if (ispass) {
            if (StringUtils.isEmpty(updataUserInfoModel.cityId)||
                    StringUtils.isEmpty(updataUserInfoModel.provinceId)||
                    StringUtils.isEmpty(updataUserInfoModel.birthday)||
                    StringUtils.isEmpty(updataUserInfoModel.realName)||
                    StringUtils.isEmpty(updataUserInfoModel.email)||
                    StringUtils.isEmpty(updataUserInfoModel.idcard)) {
                eventListener.onFailed("信息填写不全");
            } else {
                eventListener.onSuccess("1");
                //重置数据
                filledCount = 0;
                // Resetting ispass forces at least one more passing edit before another submit can
                // succeed, even though all six fields still hold their values.
                ispass = false;
            }
        } else {
            eventListener.onFailed("信息填写不全");

        }
    }
    public TextWatcher UpdataRealNaemWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // Only emptiness is checked. A later empty entry sets ispass false and empties the
            // name in the model.
            if (!StringUtils.isEmpty(editable.toString())) {
                updataUserInfoModel.realName = editable.toString();
                ispass = true;
            } else {
                // An empty string, not null, is stored so the model field stays non-null for the
                // isEmpty checks at submit.
                updataUserInfoModel.realName = "";
                erroMsg = "真实名字填写错误";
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
    public TextWatcher updataInfoEmailWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {


        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {

        }

        public void afterTextChanged(Editable editable) {
            if (!StringUtils.isEmpty(editable.toString())) {
                // The email is checked only for being non-empty; its format is not validated in
                // this class.
                updataUserInfoModel.email = editable.toString();
                ispass = true;
            } else {
                // Clearing the email to an empty string has a lasting effect: if the email is
                // emptied and the name is then edited, ispass becomes true, yet submit still fails
                // on the empty email.
                updataUserInfoModel.email = "";
                erroMsg = "邮箱填写错误";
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
    public TextWatcher updataZhengWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
            // This logs only whether the field held text before each change, never the number.
            Log.i("test","证件号："+!StringUtils.isEmpty(sequence.toString()));

        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (!StringUtils.isEmpty(editable.toString())) {
                // Any non-empty text is accepted as the ID number, with no length or format check.
                updataUserInfoModel.idcard = editable.toString();
                ispass = true;
            } else {
                updataUserInfoModel.idcard = "";
                erroMsg = "证件号填写错误";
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
