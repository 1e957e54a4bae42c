/*
 * Loads a URL into a WebView with JavaScript on, first attaching whichever custom view and chrome
 * clients were registered through the add methods. Clients must be added before loadWebView runs;
 * a null client leaves the WebView's current client in place.
 */
package com.nortavo.taxwisdom.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.nortavo.taxwisdom.view.webView.MyWebChromeClient;
import com.nortavo.taxwisdom.view.webView.MyWebViewClient;

public class WebViewUtils {

    public MyWebViewClient myWebViewClient = null;
    public MyWebChromeClient myWebChromeClient = null;

    public void loadWebView(WebView webView,String url){

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        if(myWebViewClient != null){
            webView.setWebViewClient(myWebViewClient);
        }

        if(myWebChromeClient != null ){

            webView.setWebChromeClient(myWebChromeClient);
        }

        webView.loadUrl(url);

    }

    public void addMyWebViewClient(MyWebViewClient myWebViewClient){

        this.myWebViewClient = myWebViewClient;
    }

    public void addMyWebChromeClient(MyWebChromeClient myWebChromeClient) {

        this.myWebChromeClient = myWebChromeClient;
    }


}
