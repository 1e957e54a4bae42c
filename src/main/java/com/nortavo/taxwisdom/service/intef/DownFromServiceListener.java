/*
 * Callback contract for a download: showing a progress dialog, percent updates, the finished File,
 * or an error message.
 */
package com.nortavo.taxwisdom.service.intef;

import java.io.File;

public interface DownFromServiceListener {
    public void onError(String msg);
    public void onFinished(File file);
    public void showDialog();

    public void updataDialog(int percent);
}
