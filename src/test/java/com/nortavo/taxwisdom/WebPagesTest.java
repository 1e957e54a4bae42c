/*
 * Checks which URLs the app's web views load and how they react to page events. These URLs cover
 * the bid and warning tabs, a demo company's pages and links opened from push notifications. Web
 * events are raised by calling the WebView's chrome and view clients directly through Robolectric
 * shadows, and the test reads back titles, button visibility, reload counts and the last loaded
 * URL. Notifications are sent as the push library's opened-notification broadcast, and the test
 * then inspects which screen the app starts: the web page when a user is logged in, the welcome
 * screen otherwise.
 */
package com.nortavo.taxwisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.nortavo.taxwisdom.activity.MainActivity;
import com.nortavo.taxwisdom.activity.WebActivity;
import com.nortavo.taxwisdom.activity.WelcomeActivity;
import com.nortavo.taxwisdom.activity.login.LoginActivity;
import com.nortavo.taxwisdom.entity.LoginGetEntity;
import com.nortavo.taxwisdom.fragment.TbglFragment;
import com.nortavo.taxwisdom.fragment.ZsyjFragment;
import com.nortavo.taxwisdom.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** Bid and warning tabs, push notification; the demo company's pages. */
public class WebPagesTest extends AppTestBase {
    /**
     * Base of the tab page URLs, and the method name is appended to it; for example the bid tab
     * loads PAGES + "listBidPlan&token=" + the session token.
     */
    private static final String PAGES = "http://app.example/m/ts/dispatchRemoter?method=";
    /**
     * A notification target that, as the tests show, gets "&token=" appended when opened by a
     * logged-in user.
     */
    private static final String PUSHED = "http://service.example/m/ts/dispatchRemoter?method=certificateDetail&id=7";

    @Test
    public void bidAndWarningTabsLoadTheirPages() throws Exception {
        Activity main = login("13900000000", "123456");
        // The bid tab's page is already loaded right after login, before any tab is clicked.
        assertEquals(PAGES + "listBidPlan&token=" + token(), webUrl(main, R.id.tbgl_web));
        click(main, R.id.rb_zsyj);
        assertEquals(PAGES + "verifyTimeReminder&token=" + token(), webUrl(main, R.id.zsyj_web));
    }

    @Test
    public void pageTitleFailedPageAndRetryOnTheBidTab() throws Exception {
        Activity main = login("13900000000", "123456");
        click(main, R.id.rb_tbgl);
        View page = page(main, TbglFragment.class);
        WebView web = page.findViewById(R.id.tbgl_web);
        TextView title = page.findViewById(R.id.tv_title);
        View retry = page.findViewById(R.id.web_tbgl_back);

        // A normal page title replaces the tab's title text.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "投标计划");
        assertEquals("投标计划", title.getText().toString());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "404 Not Found");
        // This title counts as a failed page: the tab falls back to its own title and shows the
        // retry view.
        assertEquals("投标管理", title.getText().toString());
        assertEquals(View.VISIBLE, retry.getVisibility());

        // Reload calls are counted relative to this value, because loading the tab may already
        // have called reload.
        int reloads = shadowOf(web).getReloadInvocations();
        retry.performClick();
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
        // Once a good title arrives again, the retry view hides and the WebView shows.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "投标计划");
        assertEquals(View.INVISIBLE, retry.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void followedLinkShowsTheBackButtonOnTheWarningTab() throws Exception {
        Activity main = login("13900000000", "123456");
        click(main, R.id.rb_zsyj);
        View page = page(main, ZsyjFragment.class);
        WebView web = page.findViewById(R.id.zsyj_web);
        View back = page.findViewById(R.id.btn_menu);
        String start = shadowOf(web).getLastLoadedUrl();
        assertEquals(View.INVISIBLE, back.getVisibility());

        // the WebView records its pages and asks its client about a followed link
        shadowOf(web).pushEntryToHistory(start);
        // The shadow keeps no history of its own, so entries are pushed around the client call the
        // way a real WebView would record them.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGES + "certificateDetail&id=3");
        shadowOf(web).pushEntryToHistory(PAGES + "certificateDetail&id=3");
        assertEquals(PAGES + "certificateDetail&id=3", shadowOf(web).getLastLoadedUrl());
        // A second history entry makes the back button visible.
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        // Back returns to the start page and hides the button, since no earlier page is left.
        assertEquals(start, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, back.getVisibility());
    }

    @Test
    public void demoCompanyUserGetsTheDemoPages() throws Exception {
        server.addUser("13600000000", "123456", "孙丽", "-", "-", "2099-12-31");
        Activity main = certificateTab("13600000000");
        // For this user every tab and sub-screen loads the fixed demo pages in place of the normal
        // ones.
        assertEquals("http://app.example/demo/app/bid/bid_plan_demo.html", webUrl(main, R.id.tbgl_web));
        click(main, R.id.zsjd_zsjr_jcsq);
        assertEquals("http://service.example/demo/app/seconded/app_cert_borrow.html",
                webUrl(next(main), R.id.web));
        click(main, R.id.zsgl_tbyz_btn);
        Activity archive = next(main);
        // The archive screen loads its web page only after its first list item is chosen.
        item(archive, 0);
        assertEquals("http://service.example/demo/app/certificate/certificate_list_demo.html",
                webUrl(archive, R.id.zsda_fragment_web));
        click(main, R.id.rb_zsyj);
        assertEquals("http://app.example/demo/app/warn/verify_time_reminder_demo.html",
                webUrl(main, R.id.zsyj_web));
    }

    @Test
    public void openedNotificationOpensItsPageForALoggedInUserAndTheStartScreenAfterLogout() throws Exception {
        Activity main = login("13900000000", "123456");
        // This notification URL gets the token appended, while the other URL below is opened
        // without any change.
        assertEquals(PUSHED + "&token=" + token(), webUrl(opened(PUSHED), R.id.web));
        String other = "http://news.example/notice/12.html";
        assertEquals(other, webUrl(opened(other), R.id.web));

        click(main, R.id.grzx_zx_item);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);   // 继续注销
        // Consumes the login screen's start so that the next started activity read below is the
        // one the notification causes.
        next(main);   // the login screen (LoginTest), taken off the started screens
        notify(PUSHED);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), start.getComponent().getClassName());
        // After logout the notification opens the welcome screen and passes on the raw URL,
        // without a token.
        assertEquals(PUSHED, start.getStringExtra("pushUrl"));
    }

    @Test
    public void notificationBeforeLoginIsCarriedThroughLoginToThePage() throws Exception {
        // Replacing the user object leaves nobody logged in, as in a freshly started process.
        MyApplication.user = new LoginGetEntity();   // a fresh process: nobody logged in
        Application app = RuntimeEnvironment.getApplication();
        PrefUtils.setBoolean(app, "IS_SHOWGUIDE", true);
        notify(PUSHED);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), start.getComponent().getClassName());

        Activity welcome = launch(server, start);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        // The pushed URL travels from the welcome screen to the login screen.
        LoginActivity login = (LoginActivity) afterSplash(welcome);
        Activity main = login(server, login, "13900000000", "123456");
        assertTrue(main instanceof MainActivity);
        // After login the pushed page opens by itself, now with the new token.
        assertEquals(PUSHED + "&token=" + token(), webUrl(next(main), R.id.web));
    }

    // ------------------------------------------------------------------ helpers

    /** The push service's broadcast for an opened notification. */
    private static void notify(String url) {
        // The library delivers the extras as a JSON string, so the URL is wrapped as its "url"
        // field.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"url\":\"" + url + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        // Runs the main looper so the receiver has handled the broadcast before the caller checks
        // the started activities.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the screen that an opened notification starts. */
    private Activity opened(String url) {
        notify(url);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails the test at once if the notification started any screen other than the web screen.
        assertEquals(WebActivity.class.getName(), start.getComponent().getClassName());
        return open(WebActivity.class, start);
    }

    private static View page(Activity main, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type; tabs are looked up by their
        // class because they share one fragment manager.
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Failing here reports which fragment type was missing, rather than a null view later on.
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
