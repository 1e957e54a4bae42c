/*
 * Shows one web page in a fragment, loading it the first time the fragment becomes visible to the
 * user and reloading it on later visibility changes. initViews inflates the layout, wires a text
 * button that reloads the page and hides the menu button, then replays the current visibility hint
 * so an already-visible fragment loads at once. loadWebview attaches a chrome client whose title
 * callback toggles the reload text and a view client whose URL-change callback shows the menu
 * button, which leads back to the start page. The field loaded is the shared flag between these
 * steps.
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

/**
 * 证书预警界面
 */
public class ZsyjFragment extends BaseFragment {
    private WebView webView;
    private View view;
    private TextView textView;
    private TextView webBack;
    private ImageButton imageButton;
    /**
     * 0 until the first load starts, then 1 for the rest of the fragment's life; nothing resets
     * it.
     */
    int loaded = 0;

    @Override
    public View initViews() {
        view = View.inflate(mActivity, R.layout.zsyj_fragment, null);
        textView = (TextView) view.findViewById(R.id.tv_title);
        webBack = (TextView) view.findViewById(R.id.web_zsyj_back);
        webBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        });
        imageButton = (ImageButton) view.findViewById(R.id.btn_menu);
        imageButton.setVisibility(View.INVISIBLE);
        webView = (WebView) view.findViewById(R.id.zsyj_web);
        // The hint can arrive before the views exist, while webView is still null and the load is
        // skipped; calling it again here with the stored hint makes that skipped load happen now.
        setUserVisibleHint(getUserVisibleHint());
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when all three hold: visible, never loaded, views created. Example: a true
        // hint before initViews finds webView null and does nothing, then the replay from
        // initViews finds it set and loads.
        if (getUserVisibleHint() && loaded == 0 && webView != null) {
            loaded = 1;
            webView.setVisibility(View.VISIBLE);
            // isTryType picks a fixed demo page; otherwise the page is a server URL with the
            // user's token appended, so SystemUtils.getUser().data must be set.
            if (SystemUtils.isTryType()) {
                loadWebview("http://app.example/demo/app/warn/verify_time_reminder_demo.html");
            } else {
                loadWebview("http://app.example/m/ts/dispatchRemoter?method=verifyTimeReminder&token=" + SystemUtils.getUser().data.token);
            }
        } else if (loaded == 1) {
            webView.reload();
        }
    }

    /**
     * Each call builds a new WebViewUtils and new clients with new listeners, including each time
     * the menu button leads back to the start page.
     */
    private void loadWebview(String url) {
        WebViewUtils webViewUtils = new WebViewUtils();
        MyWebChromeClient myWebChromeClient = new MyWebChromeClient(textView);
        webViewUtils.addMyWebChromeClient(myWebChromeClient);
        myWebChromeClient.setMyReceivedTitleListener(new MyWebChromeClient.MyReceivedTitleListener() {
            @Override
            public void isSuccess(boolean b) {
                // A false result sets the fixed title and shows the reload text so the user can
                // retry; a true result hides it.
                if (!b) {
                    textView.setText("证书预警");
                    webBack.setVisibility(View.VISIBLE);
                } else {
                    webBack.setVisibility(View.INVISIBLE);
                }
            }
        });
        MyWebViewClient myWebViewClient = new MyWebViewClient();
        webViewUtils.addMyWebViewClient(myWebViewClient);


        webViewUtils.loadWebView(webView, url);
        myWebViewClient.setOnURLChangedListener(new MyWebViewClient.URLChangedListener() {
            @Override
            public void change() {
                // After the page's URL changes, the menu button appears as a way back to the start
                // page.
                imageButton.setVisibility(View.VISIBLE);
                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only when the web view has history does it load the start page again and
                        // clear history; in both cases the button hides.
                        if (webView.canGoBack()) {
                            if (SystemUtils.isTryType()) {
                                loadWebview("http://app.example/demo/app/warn/verify_time_reminder_demo.html");
                            } else {
                                loadWebview("http://app.example/m/ts/dispatchRemoter?method=verifyTimeReminder&token=" + SystemUtils.getUser().data.token);
                            }
                            webView.clearHistory();
                        }
                        imageButton.setVisibility(View.INVISIBLE);
                    }
                });

            }

        });

    }

    public void gobacks() {
    }
}
