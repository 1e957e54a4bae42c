/*
 * Shows one web page in a WebView, picking the address from the launching Intent. onCreate sets up
 * the title bar, then chooses a URL in priority order: a pushUrl extra, then an explicit url when
 * the fgs flag is set, then a numbered entry type that startType maps to an address. Every path
 * ends in loadWebview, which attaches a chrome client that reports whether the page title arrived
 * and shows or hides the reload control to match. Addresses on the service.example host get the
 * signed-in user's token from SystemUtils appended, so a user must already be set there before
 * those paths run.
 */
package com.nortavo.taxwisdom.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.WebViewUtils;
import com.nortavo.taxwisdom.view.webView.MyWebChromeClient;
import com.nortavo.taxwisdom.view.webView.MyWebViewClient;

public class WebActivity extends BaseActivity {
    private WebView webView;
    /**
     * Reload control, shown only after the chrome client reports a failed load.
     */
    private TextView webback;
    /**
     * Title bar text, passed to MyWebChromeClient so it can receive the page title.
     */
    private TextView textView;
    private ImageButton imageButton;
    String pushUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webView = (WebView) findViewById(R.id.web);

        webback = (TextView) findViewById(R.id.web_back);
        webback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Reloads the current page instead of navigating back, since this control appears
                 // only after a failed load.
                 webView.reload();
            }
        });


        textView = (TextView) findViewById(R.id.tv_title);
        // Left blank until the chrome client supplies the page title.
        textView.setText(" ");

        imageButton = (ImageButton) findViewById(R.id.btn_menu);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu button closes this screen.
                finish();
            }
        });

        pushUrl = getIntent().getStringExtra("pushUrl");
        Log.i("push", "WebActivity:" + pushUrl);
        // A push address takes precedence over both the fgs/url pair and the type code.
        if (pushUrl != null) {
            if (isServiceUrl(pushUrl)) {
                loadWebview(pushUrl + "&token=" + SystemUtils.getUser().data.token);
            } else {
                loadWebview(pushUrl);
            }
        } else if (getIntent().getBooleanExtra("fgs", false)) {
            loadWebview(getIntent().getStringExtra("url"));
        } else {
            //跳转入口
            int type = getIntent().getIntExtra("type", 0);
            // A missing type defaults to 0, which matches no case in startType, so no page is
            // loaded.
            startType(type);
        }

    }

    /**
     * Returns true only when the scheme is http or https in any letter case and the host equals
     * service.example ignoring case; a URL with no scheme or no host yields false.
     */
    private boolean isServiceUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "service.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * 加载html页面
     *
     * @param url 地址
     */
    private void loadWebview(String url) {

        // A new helper and new clients are built on each call, and both clients are registered on
        // the helper before loadWebView is asked to load the address.
        WebViewUtils webViewUtils = new WebViewUtils();

        MyWebChromeClient myWebChromeClient = new MyWebChromeClient(textView);
        myWebChromeClient.setMyReceivedTitleListener(new MyWebChromeClient.MyReceivedTitleListener() {
            @Override
            public void isSuccess(boolean success) {
                // On failure the title is set to a fixed heading and the reload control is shown;
                // a successful title hides the control again.
                if (!success) {
                    textView.setText("证书管理");
                    webback.setVisibility(View.VISIBLE);
                } else webback.setVisibility(View.INVISIBLE);

            }
        });
        webViewUtils.addMyWebChromeClient(myWebChromeClient);

        webViewUtils.addMyWebViewClient(new MyWebViewClient());
        webViewUtils.loadWebView(webView, url);
    }


    /**
     * 根据传过来的值跳转到H5
     *
     * @param type
     */
    public void startType(int type) {
        // Cases 1, 12 and 13 always load the live dispatchRemoter endpoint with the token. Cases 2
        // to 11 load a static page under /demo/ when SystemUtils.isTryType() is true, and
        // otherwise the live method with the token. Any other value, such as the default 0, loads
        // nothing.
        switch (type) {
            case 1:
                loadWebview("http://service.example/m/ts/dispatchRemoter?method=listRemovedCertificate&currentPage=1&token=" + SystemUtils.getUser().data.token);
                break;
            case 2:
                if (SystemUtils.isTryType()) {
                    loadWebview("http://service.example/demo/app/seconded/app_cert_borrowOut.html");
                } else
                    loadWebview("http://service.example/m/ts/dispatchRemoter?method=out&token=" + SystemUtils.getUser().data.token);
                break;
            case 3:
                if (SystemUtils.isTryType()) {
                    loadWebview("http://service.example/demo/app/seconded/app_cert_borrowOut_toBeSent.html");
                } else
                    loadWebview("http://service.example/m/ts/dispatchRemoter?method=outToBeSent&token="
                            + SystemUtils.getUser().data.token);
                break;
            case 4:
                if (SystemUtils.isTryType()) {
                    loadWebview("http://service.example/demo/app/seconded/app_cert_borrowOut_toBeSigned.html");
                } else
                    loadWebview("http://service.example/m/ts/dispatchRemoter?method=outToBeSigned&token=" + SystemUtils.getUser().data.token);
                break;
            case 5:
                if (SystemUtils.isTryType()) {
                    loadWebview("http://service.example/demo/app/seconded/app_cert_borrowOut_toBeReturned.html");
                } else
                    loadWebview("http://service.example/m/ts/dispatchRemoter?method=outToBeReturned&token=" + SystemUtils.getUser().data.token);
                break;
            case 6:
                if (SystemUtils.isTryType()) {
                    loadWebview("http://service.example/demo/app/seconded/app_cert_borrowOut_confirmReceipt.html");
                } else
                    loadWebview("http://service.example/m/ts/dispatchRemoter?method=outConfirmReceipt&token=" + SystemUtils.getUser().data.token);
                break;
            case 7:
                if (SystemUtils.isTryType()) {
                    loadWebview("http://service.example/demo/app/seconded/app_cert_borrow.html");
                } else
                    loadWebview("http://service.example/m/ts/dispatchRemoter?method=borrowApply&token=" + SystemUtils.getUser().data.token);
                break;
            case 8:
                if (SystemUtils.isTryType()) {
                    loadWebview("http://service.example/demo/app/seconded/app_cert_borrow_toBeSent.html");
                } else
                    loadWebview("http://service.example/m/ts/dispatchRemoter?method=toBeSent&token=" + SystemUtils.getUser().data.token);
                break;
            case 9:
                if (SystemUtils.isTryType()) {
                    loadWebview("http://service.example/demo/app/seconded/app_cert_borrow_toBeSigned.html");
                } else
                    loadWebview("http://service.example/m/ts/dispatchRemoter?method=toBeSigned&token=" + SystemUtils.getUser().data.token);
                break;
            case 10:
                if (SystemUtils.isTryType()) {
                    loadWebview("http://service.example/demo/app/seconded/app_cert_borrow_toBeReturned.html");
                } else
                    loadWebview("http://service.example/m/ts/dispatchRemoter?method=toBeReturned&token=" + SystemUtils.getUser().data.token);
                break;
            case 11:
                if (SystemUtils.isTryType()) {
                    loadWebview("http://service.example/demo/app/seconded/app_cert_borrow_confirmReceipt.html");
                } else
                    loadWebview("http://service.example/m/ts/dispatchRemoter?method=confirmReceipt&token=" + SystemUtils.getUser().data.token);
                break;
            case 12:
                //证书借出
                loadWebview("http://service.example/m/ts/dispatchRemoter?method=selectSecondedByCondition&isOutIn=out&token=" + SystemUtils.getUser().data.token);
                break;
            case 13:
                //证书借入
                loadWebview("http://service.example/m/ts/dispatchRemoter?method=selectSecondedByCondition&isOutIn=in&token=" + SystemUtils.getUser().data.token);
                break;

        }

    }


}
