/*
 * Copies each received page title into the given TextView unless it looks like an error page, and
 * reports the outcome of every title to the MyReceivedTitleListener.
 */
package com.nortavo.taxwisdom.view.webView;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * 把网页标题写到给定的 TextView 上; 标题是出错页的标题时不写, 通过 isSuccess(false) 告诉调用者,
 * 正常页面是 isSuccess(true)。
 */
public class MyWebChromeClient extends WebChromeClient {

    private TextView textView;
    private MyReceivedTitleListener myReceivedTitleListener;

    public MyWebChromeClient(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        boolean success = !isErrorTitle(title);
        if (success) {
            textView.setText(title);
        }
        // The listener is told about every title, error or not, so it must be set before pages
        // load.
        myReceivedTitleListener.isSuccess(success);
    }

    // 网页打不开或服务器出错时的标题
    private boolean isErrorTitle(String title) {
        // Substring matches, so any title containing 404, 500 or Error anywhere counts as an
        // error; a null title does too.
        return title == null || title.contains("404") || title.contains("500") || title.contains("Error")
                || title.contains("网页无法打开") || title.contains("找不到网页")
                || title.contains("Webpage not available");
    }

    public void setMyReceivedTitleListener(MyReceivedTitleListener myReceivedTitleListener) {
        this.myReceivedTitleListener = myReceivedTitleListener;
    }

    public interface MyReceivedTitleListener {
        void isSuccess(boolean success);
    }
}
