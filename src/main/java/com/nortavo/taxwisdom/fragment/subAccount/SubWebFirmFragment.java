/*
 * Shows a certificate web page for one folder and company inside a WebView. setData stores the
 * folder id, company id and type, and it must run before the view is created. onCreateMyView then
 * inflates the page, wires the retry text and loads the URL that matches type. MyWebChromeClient
 * fills the subtitle from the page title, and its callback shows or hides the retry text.
 */
package com.nortavo.taxwisdom.fragment.subAccount;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.fragment.BaseSubFragment;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.WebViewUtils;
import com.nortavo.taxwisdom.view.webView.MyWebChromeClient;
import com.nortavo.taxwisdom.view.webView.MyWebViewClient;

/**
 * zsda网页的fragment
 */

public class SubWebFirmFragment extends BaseSubFragment {
    private View mainview;
    private WebView mWebView;
    private String certificateFolderId;
    private String subCompanyId;
    private TextView webback;
    /**
     * Picks the request: 0 and 2 build the same listRefCompanyCertificate URL, 1 uses
     * selectThreeCertList with a subCompanyId parameter, and any other value loads nothing.
     */
    private int type;

    public void setData(String certificateFolderId, String subCompanyId, int type) {
        this.certificateFolderId = certificateFolderId;
        this.subCompanyId = subCompanyId;
        this.type = type;
    }

    @Override
    public void onCreateMyView() {
        // Cleared so an earlier title does not linger until the page reports its own.
        tvSubTitle.setText("");
        mainview = View.inflate(mActivity, R.layout.zsda_web_fragment_pager, null);

        // The retry text reloads the page; it becomes visible only when the title callback reports
        // a failure.
        webback = (TextView) mainview.findViewById(R.id.web_back_zsda);//错误时显示
        webback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });
        mianView.addView(mainview);
        // Assigned before loadWebview, which passes it to loadWebView; the retry handler reads it
        // only on click.
        mWebView = (WebView) mainview.findViewById(R.id.zsda_fragment_web);
        loadWebview();
        leftIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();

            }
        });
        rightIbtn.setVisibility(View.INVISIBLE);
    }

    private void loadWebview() {
        WebViewUtils webViewUtils = new WebViewUtils();

        MyWebChromeClient myWebChromeClient = new MyWebChromeClient(tvSubTitle);//接收标题
        myWebChromeClient.setMyReceivedTitleListener(new MyWebChromeClient.MyReceivedTitleListener() {
            @Override
            public void isSuccess(boolean is) {
                // false shows the retry text and true hides it, on every report.
                if (!is) {
                    webback.setVisibility(View.VISIBLE);
                } else {
                    webback.setVisibility(View.INVISIBLE);
                }

            }
        });
        webViewUtils.addMyWebChromeClient(myWebChromeClient);
        webViewUtils.addMyWebViewClient(new MyWebViewClient());


        String method;
        String url;
        if (type == 0) {
            url = "http://app.example/m/ts/dispatchRemoter";
            // currentPage=1 travels inside the method string, so the query reads
            // method=listRefCompanyCertificate&currentPage=1&folderId=….
            method = "listRefCompanyCertificate&currentPage=1";
            // The logged URL leaves out the token.
            Log.i("pay", url + "?"
                    + "method=" + method
                    + "&folderId=" + certificateFolderId
                    + "&refCompanyId=" + subCompanyId);
            // Parts are joined without URL encoding; null ids become the text "null".
            webViewUtils.loadWebView(mWebView, url + "?"
                    + "method=" + method
                    + "&folderId=" + certificateFolderId
                    + "&refCompanyId=" + subCompanyId
                    + "&token=" + SystemUtils.getUser().data.token);
        } else if (type == 1) {
            url = "http://app.example/m/ts/dispatchRemoter";
            method = "selectThreeCertList";
            // Same endpoint as type 0, but with a different method and the company id sent as
            // subCompanyId.
            webViewUtils.loadWebView(mWebView, url + "?"
                    + "method=" + method
                    + "&folderId=" + certificateFolderId
                    + "&subCompanyId=" + subCompanyId
                    + "&token=" + SystemUtils.getUser().data.token);
        } else if (type == 2) {
            url = "http://app.example/m/ts/dispatchRemoter";
            method = "listRefCompanyCertificate&currentPage=1";

            webViewUtils.loadWebView(mWebView, url + "?"
                    + "method=" + method
                    + "&folderId=" + certificateFolderId
                    + "&refCompanyId=" + subCompanyId
                    + "&token=" + SystemUtils.getUser().data.token);
        }

    }
}
