/*
 * Shows a remote certificate list for one folder in a WebView. setData stores the folder id and a
 * type before the view is created. onCreateMyView inflates the web layout into the base content
 * frame, then loadWebview picks the page from the type and from whether the app is in trial mode.
 * A chrome-client callback toggles a retry text that reloads the page. The back button steps back
 * through web history before popping the fragment.
 */
package com.nortavo.taxwisdom.fragment.zsda;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.entity.zsda.certificateFolders;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.WebViewUtils;
import com.nortavo.taxwisdom.view.webView.MyWebChromeClient;
import com.nortavo.taxwisdom.view.webView.MyWebViewClient;

public class ZSDAWebFragment extends BaseFragment {
    private certificateFolders selectedFolder;
    private WebView mWebView;
    private View mainview;
    private TextView webback;

    private String msgs;
    private int type;
    /**
     * Sent as the folderId query parameter, while the type alone chooses the remote method.
     */
    private String certificateFolderId;
    public void setData( final String certificateFolderId,int type) {
        this.certificateFolderId=certificateFolderId;
        this.type=type;
    }

    @Override
    public void onCreateMyView() {
        tvSubTitle.setText("投标用证");
        rightIbtn.setVisibility(View.INVISIBLE);
        mainview = View.inflate(mActivity, R.layout.zsda_web_fragment_pager, null);
        webback = mainview.findViewById(R.id.web_back_zsda);
        webback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the current page; the retry view is shown only after the chrome client
                // reports a failure.
                mWebView.reload();
            }
        });
        mianView.addView(mainview);

        // Bound after the retry listener is set but before loadWebview, the first code that uses
        // it.
        mWebView = mainview.findViewById(R.id.zsda_fragment_web);
        loadWebview();

        leftIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through pages visited inside the WebView first, and leaves the
                // fragment only from the first page.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    getFragmentManager().popBackStack();
                }
            }
        });

    }

    private void loadWebview() {
        WebViewUtils webViewUtils = new WebViewUtils();
        MyWebChromeClient myWebChromeClient = new MyWebChromeClient(tvSubTitle);
        myWebChromeClient.setMyReceivedTitleListener(new MyWebChromeClient.MyReceivedTitleListener() {
            @Override
            public void isSuccess(boolean isSuccess) {
                // A failed load shows the retry text; a successful one hides it again while
                // keeping its space.
                if (!isSuccess) {
                    webback.setVisibility(View.VISIBLE);
                } else {
                    webback.setVisibility(View.INVISIBLE);
                }
            }
        });
        webViewUtils.addMyWebChromeClient(myWebChromeClient);

        webViewUtils.addMyWebViewClient(new MyWebViewClient());

        String method=null;
        String baseUrl=null;
        // Types 1 and 3 load the same listCertificate request and type 2 uses selectThreeCertList;
        // any other type loads nothing, so the WebView stays blank.
        if (type == 1) {
            method="listCertificate";
            baseUrl="http://service.example/m/ts/dispatchRemoter";

            // In trial mode a fixed demo page is loaded, and neither the folder id nor the user
            // token is used.
            if(SystemUtils.isTryType()){
                webViewUtils.loadWebView(mWebView,"http://service.example/demo/app/certificate/certificate_list_demo.html");
            }else {
                // The request carries the method, page 1, the folder id and the current user's
                // token as query parameters.
                webViewUtils.loadWebView(mWebView,baseUrl+"?method="+method+"&currentPage=1&folderId="+certificateFolderId+"&token="+SystemUtils.getUser().data.token);
            }


        } else if (type == 2) {
            method="selectThreeCertList";
            baseUrl="http://service.example/m/ts/dispatchRemoter";

            if(SystemUtils.isTryType()){
                webViewUtils.loadWebView(mWebView,"http://service.example/demo/app/certificate/three_cert_list_demo.html");
            }else {
                webViewUtils.loadWebView(mWebView,baseUrl+"?method="+method+"&currentPage=1&folderId="+certificateFolderId+"&token="+SystemUtils.getUser().data.token);
            }


        } else if (type == 3) {
            method="listCertificate";
            baseUrl="http://service.example/m/ts/dispatchRemoter";

            if(SystemUtils.isTryType()){
                webViewUtils.loadWebView(mWebView,"http://service.example/demo/app/certificate/certificate_list_demo.html");
            }else {
                webViewUtils.loadWebView(mWebView,baseUrl+"?method="+method+"&currentPage=1&folderId="+certificateFolderId+"&token="+SystemUtils.getUser().data.token);
            }
        }

    }
}
