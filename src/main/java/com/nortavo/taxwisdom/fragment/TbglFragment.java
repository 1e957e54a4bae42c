/*
 * Shows the bid-plan page in a WebView. initViews inflates tbgl_fragment, makes the web_tbgl_back
 * label reload the page, hides the menu button and loads the page. loadWebview gives WebViewUtils
 * a chrome client and a view client. The chrome client's isSuccess callback shows or hides the
 * reload label, and the view client's URL-change callback turns the menu button into a
 * return-to-list control. SystemUtils.isTryType picks the demo page; otherwise the server page
 * gets the user token in its query. setUserVisibleHint uses loaded to load once and reload
 * afterwards.
 */
package com.nortavo.taxwisdom.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.WebViewUtils;
import com.nortavo.taxwisdom.view.webView.MyWebChromeClient;
import com.nortavo.taxwisdom.view.webView.MyWebViewClient;

public class TbglFragment extends BaseFragment {
    private WebView webView;
    private View view;
    private ImageButton imageButton;
    private TextView textView;
    private TextView webback;
    /**
     * 0 until setUserVisibleHint has loaded the page once, then 1; no other value is ever
     * assigned.
     */
    int loaded = 0;

    @Override
    public View initViews() {

        view = View.inflate(mActivity, R.layout.tbgl_fragment, null);
        webView = (WebView) view.findViewById(R.id.tbgl_web);
        textView = (TextView) view.findViewById(R.id.tv_title);
        webback = (TextView) view.findViewById(R.id.web_tbgl_back);
        webback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        });
        imageButton = (ImageButton) view.findViewById(R.id.btn_menu);
        imageButton.setVisibility(View.INVISIBLE);

        loadWebview();

        return view;
    }

    /**
     * webView is null until initViews runs, so the first load here waits for both visibility and
     * an existing view. loaded becomes 1 only in that branch, so webView is non-null whenever the
     * reload branch runs. After that, any later call reloads, whether the fragment is becoming
     * visible or hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && loaded == 0 && webView != null) {
            loadWebview();
            loaded = 1;
        } else if (loaded == 1) {
            webView.reload();
        }

    }

    private void loadWebview() {
        WebViewUtils webViewUtils = new WebViewUtils();
        MyWebChromeClient myWebChromeClient = new MyWebChromeClient(textView);

        webViewUtils.addMyWebChromeClient(myWebChromeClient);
        myWebChromeClient.setMyReceivedTitleListener(new MyWebChromeClient.MyReceivedTitleListener() {
            @Override
            public void isSuccess(boolean b) {
                // false: the title is forced to 投标管理 and the reload label is shown; true: the
                // label is hidden and textView is not touched here.
                if (!b) {
                    textView.setText("投标管理");
                    webback.setVisibility(View.VISIBLE);
                } else {
                    webback.setVisibility(View.INVISIBLE);
                }
            }
        });
        MyWebViewClient myWebViewClient = new MyWebViewClient();
        webViewUtils.addMyWebViewClient(myWebViewClient);
        if (SystemUtils.isTryType()) {
            webViewUtils.loadWebView(webView, "http://app.example/demo/app/bid/bid_plan_demo.html");
        } else {
            webViewUtils.loadWebView(webView, "http://app.example/m/ts/dispatchRemoter?method=listBidPlan&token=" + SystemUtils.getUser().data.token);
        }
        myWebViewClient.setOnURLChangedListener(new MyWebViewClient.URLChangedListener() {
            @Override
            public void change() {
                imageButton.setVisibility(View.VISIBLE);
                // A click reloads the list page only when the WebView has back history, then
                // clears that history so canGoBack stays false until the user navigates again. The
                // button is hidden either way and shows again on the next URL change.
                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (webView.canGoBack()) {
                            if (SystemUtils.isTryType()) {
                                webView.loadUrl("http://app.example/demo/app/bid/bid_plan_demo.html");
                            } else {
                                webView.loadUrl("http://app.example/m/ts/dispatchRemoter?method=listBidPlan&token=" + SystemUtils.getUser().data.token);
                            }
                            webView.clearHistory();
                        }
                        imageButton.setVisibility(View.INVISIBLE);
                    }
                });
            }
        });
    }
}
