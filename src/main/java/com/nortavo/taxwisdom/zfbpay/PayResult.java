/*
 * Splits an Alipay synchronous result string on semicolons and keeps the resultStatus and result
 * values; other entries, or empty input, leave the fields null.
 */
package com.nortavo.taxwisdom.zfbpay;

import android.text.TextUtils;

/**
 * 支付宝同步返回结果，形如 resultStatus={9000};memo={...};result={...}。
 * 9000 支付成功，8000 处理中，其他为失败(6001 为用户取消)。缺少的项为 null。
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus={")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result={")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    /**
     * 取 key={value} 中花括号里的内容，content 以 key={ 开头
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        // Uses the last closing brace, so for "resultStatus={9000}" the prefix length 14 and end
        // 18 yield "9000"; with no closing brace, end is -1 and everything after the prefix is
        // returned.
        int end = content.lastIndexOf("}");
        if (end < prefix.length()) {
            return content.substring(prefix.length());
        }
        return content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
