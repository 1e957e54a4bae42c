/*
 * Stand-in for the payment client's PayTask (a billing client, so not the real package): it never
 * pays. pay answers the "cancelled by the user" result string, resultStatus 6001, in the
 * resultStatus={...};memo={...};result={...} form that zfbpay.PayResult parses.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String UNPAID_RESULT = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return UNPAID_RESULT;
    }
}
