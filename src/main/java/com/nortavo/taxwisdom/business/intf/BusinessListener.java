/*
 * Callback pair for a login outcome: content on success, a reason on failure.
 */
package com.nortavo.taxwisdom.business.intf;

public interface BusinessListener {
    void loginSuccess(String content);
    void loginFailed(String reason);
}
