/*
 * Starts the app from its welcome screen under Robolectric and checks the version check, the
 * one-time guide, the quick-login route and the update download. When the server offers a newer
 * version, each launch shows an update dialog. The negative button dismisses it, and afterSplash
 * returns whichever screen the splash hands over to. Whether the guide has been seen carries over
 * between launches within one test, which is why the second launch in the first test goes straight
 * to login.
 */
package com.nortavo.taxwisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.nortavo.taxwisdom.activity.GuideActivity;
import com.nortavo.taxwisdom.activity.MainActivity;
import com.nortavo.taxwisdom.activity.WelcomeActivity;
import com.nortavo.taxwisdom.activity.login.LoginActivity;
import com.nortavo.taxwisdom.service.UpdateService;
import com.nortavo.taxwisdom.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Launch, update download, guide. */
public class LaunchTest extends AppTestBase {

    @Test
    public void newerVersionOffersUpdateAndFirstRunShowsGuideOnce() throws Exception {
        Activity welcome = launch(server, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(welcome).contains("最新版本:1.1"));
        assertTrue(texts(welcome).toString().contains("更新内容:1. 证书档案支持多级文件夹"));
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        // Dismissing the dialog lets the splash continue, and on a first run it leads to the
        // guide.
        GuideActivity guide = (GuideActivity) afterSplash(welcome);

        // the guide: four pages; the button shows on the last one and leads to login, once
        ViewPager pager = guide.findViewById(R.id.id_vp_guide);
        assertEquals(4, pager.getAdapter().getCount());
        assertFalse(guide.findViewById(R.id.id_vp_btn).isShown());
        // The pager jumps to the last page without animation, and idling the main looper lets the
        // page-change handling show the button.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.findViewById(R.id.id_vp_btn).isShown());
        click(guide, R.id.id_vp_btn);
        assertTrue(next(guide) instanceof LoginActivity);

        // The second launch skips the guide, and since no login was saved it ends at the login
        // screen.
        welcome = launch(server, null);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(afterSplash(welcome) instanceof LoginActivity);
    }

    @Test
    public void versionReplyAfterTheSplashShowsNoDialog() throws Exception {
        synchronized (server) { // the stand-in answers only once this block is left
            Activity welcome = open(WelcomeActivity.class, null);
            assertTrue(afterSplash(welcome) instanceof GuideActivity);
        }
        // The version reply is handled only after the splash has moved on, and at that point no
        // dialog may appear.
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void quickLoginWithSavedTokenGoesToMainScreen() throws Exception {
        login("13900000000", "123456");
        // The guide is marked as seen, so the saved token alone decides the route.
        PrefUtils.setBoolean(RuntimeEnvironment.getApplication(), "IS_SHOWGUIDE", true);
        Activity welcome = launch(server, null);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(afterSplash(welcome) instanceof MainActivity);
    }

    @Test
    public void updateNowDownloadsTheApkAndAsksToInstallIt() throws Exception {
        grantStorage();
        launch(server, null);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button starts UpdateService and passes the download address in the
        // Key_Down_Url extra.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        assertEquals("http://app.example/download/taxwisdom-1.1.apk", start.getStringExtra("Key_Down_Url"));

        // the download
        Intent install = download(server);
        // The finished file is handed on as an APK view intent, and the file on disk holds the
        // full 65536 bytes.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(65536, new File(install.getData().getPath()).length());
    }
}
