/*
 * A single callback that passes an untyped info object to a view to show.
 */
package com.nortavo.taxwisdom.business.intf;

public interface UICheckUpdataView {
    /**
     * 升级回调
     */
    void showView(Object info);
}
