/*
 * Keeps followed links inside the same WebView and tells an optional URLChangedListener each time
 * a link is followed.
 */
package com.nortavo.taxwisdom.view.webView;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页里点开的链接仍在本 WebView 打开, 并通过 URLChangedListener.change() 告诉调用者换了页面
 */
public class MyWebViewClient extends WebViewClient {

    private URLChangedListener urlChangedListener;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        if (urlChangedListener != null) {
            urlChangedListener.change();
        }
        // Returning true tells the WebView the client handled the URL, since loadUrl above has
        // already started loading it.
        return true;
    }

    public void setOnURLChangedListener(URLChangedListener urlChangedListener) {
        this.urlChangedListener = urlChangedListener;
    }

    public interface URLChangedListener {
        void change();
    }
}
