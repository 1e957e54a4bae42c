/*
 * Callback contract for an upload: showing a view, a string result on success, an error with its
 * Throwable, and completion.
 */
package com.nortavo.taxwisdom.service.intef;

public interface PushFileToServiceListener {
    public void onError(Throwable ex, boolean isOnCallback);
    public void showView();
    public void onFinished();
    public void onSuccess(String result);
}
