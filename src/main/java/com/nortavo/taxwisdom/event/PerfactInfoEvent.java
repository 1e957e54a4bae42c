/*
 * Validates the complete-company-info form: four text watchers write company name, legal
 * representative, company phone and address into a shared PerfactInfoMode, or clear them on
 * failure, while sharing one pass flag, error text and fill count. setEventListener then judges
 * that state, together with the province and city ids that the screen sets, and reports through
 * EventListener. The watchers must have fired before the call, and no password is involved here.
 */
package com.nortavo.taxwisdom.event;

import android.text.Editable;
import android.text.TextWatcher;

import com.nortavo.taxwisdom.entity.PerfactInfoMode;
import com.nortavo.taxwisdom.utils.StringUtils;

/**
 * 说明：
 * 完善公司信息事件校验监听器
 */
public class PerfactInfoEvent {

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

    private PerfactInfoMode perfactInfoMode;

    public PerfactInfoEvent(PerfactInfoMode perfactInfoMode) {
        // The model is held by reference, so the ids the screen sets on that same object are the
        // ones checked here.
        this.perfactInfoMode = perfactInfoMode;
    }

    /**
     * Success needs all four watchers to have fired, the last-edited field to have passed, every
     * field to hold a passing entry now (a failing one clears its model value) and a province and
     * a city to be picked (provinceId and cityId are set by the screen).
     */
    public void setEventListener(EventListener eventListener) {
        if (ispass) {
            // Example: editing all four fields once gives filledCount 4; if the phone is then made
            // invalid and the address edited again, ispass is true but companyTel is null, so the
            // incomplete message is sent.
            if (filledCount == 4 && perfactInfoMode.companyName != null && perfactInfoMode.companyTel != null
                    && perfactInfoMode.legalRepresentative != null && perfactInfoMode.address != null) {
                // No watcher writes provinceId or cityId, so they must be set on the model before
                // this call; a value that StringUtils.isEmpty reports as empty gives the
                // province-city message.
                if (StringUtils.isEmpty(perfactInfoMode.provinceId) || StringUtils.isEmpty(perfactInfoMode.cityId)) {
                    eventListener.onFailed("请选择省市");
                } else {
                    eventListener.onSuccess("1");
                    //重置数据
                    filledCount = 0;
                    ispass = false;
                }
            } else
                eventListener.onFailed("信息填写不全");
        } else {
            // erroMsg is left by the most recent failing watcher, or is the default if none has
            // failed.
            eventListener.onFailed(erroMsg);
        }
    }

    public TextWatcher firmNameWatcher = new TextWatcher() {
        // seen belongs to this watcher only, so one field adds at most one to filledCount however
        // often it changes.
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (!StringUtils.isEmpty(editable.toString())) {
                perfactInfoMode.companyName = editable.toString();
                ispass = true;
            } else {
                // Clearing the field on failure lets the null checks catch it even when a later
                // edit set ispass back to true.
                perfactInfoMode.companyName = null;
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
    public TextWatcher rulerNameWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (!StringUtils.isEmpty(editable.toString())) {
                perfactInfoMode.legalRepresentative = editable.toString();
                ispass = true;
            } else {
                perfactInfoMode.legalRepresentative = null;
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
    public TextWatcher companyTelWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // Only the phone field has a format check; the other three need only be non-empty.
            if (StringUtils.isTellPhone(editable.toString())) {
                perfactInfoMode.companyTel = editable.toString();
                ispass = true;
            } else {
                perfactInfoMode.companyTel = null;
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
    public TextWatcher addressWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (!StringUtils.isEmpty(editable.toString())) {
                perfactInfoMode.address = editable.toString();
                ispass = true;
            } else {
                perfactInfoMode.address = null;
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
}
