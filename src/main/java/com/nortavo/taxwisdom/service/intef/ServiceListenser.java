/*
 * Callbacks for a data request: a success string, a cached string through onCache, or a Throwable
 * with a flag saying whether it arose in a callback.
 */
package com.nortavo.taxwisdom.service.intef;

/**
 * 传输数据接口类
 * */
public interface ServiceListenser {
    public void onSuccess(String msg);
    public void onError(Throwable ex, boolean isOnCallback);
    public void onCache(String msg);
}
