package com.nortavo.taxwisdom.event;

/**
 * 说明：
 * 表单校验结果的回调，通过时 onSuccess，不通过时 onFailed 带出错信息
 */
public interface EventListener {
    void onSuccess(String msg);

    void onFailed(String msg);
}
