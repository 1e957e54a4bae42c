/*
 * Exercises the main screen's four tabs and the screens behind the certificate tab. A user whose
 * service has expired is held on the personal center: every tab change snaps back to page 3 and
 * shows the expiry dialog, but only while no such dialog is already open. Buttons on the
 * certificate tab open the archive at a folder level, or a web page whose address is DISPATCH plus
 * a method, its parameters and the session token. A login elsewhere replaces the token, and the
 * next request closes every open screen and opens login.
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
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nortavo.taxwisdom.activity.WebActivity;
import com.nortavo.taxwisdom.activity.login.LoginActivity;
import com.nortavo.taxwisdom.activity.zsgl.ZSDAActivity;
import com.nortavo.taxwisdom.utils.MD5Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Main tabs and the expired-account lock, certificate tab, archive, session ended elsewhere. */
public class MainScreenTest extends AppTestBase {
    /**
     * This is the prefix of every web page address that the certificate screens build, and the
     * method name and its parameters follow it.
     */
    private static final String DISPATCH = "http://service.example/m/ts/dispatchRemoter?method=";

    @Test
    public void expiredAccountIsHeldInThePersonalCenter() throws Exception {
        Activity main = login("13800000000", "123456");
        RadioGroup tabs = main.findViewById(R.id.rg_group);
        ViewPager pager = main.findViewById(R.id.vp_main_main);
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        // The expiry dialog appears as soon as the expired account has logged in.
        assertEquals("账户已过有效期,请购买服务!", message(first));
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        click(main, R.id.rb_tbgl);
        // The tap on the bid tab is undone: personal center is checked again and the pager is back
        // on page 3.
        assertEquals(R.id.rb_grzx, tabs.getCheckedRadioButtonId());
        assertEquals(3, pager.getCurrentItem());
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        // one dialog at a time: a further tab change while it shows opens none, after it one again
        click(main, R.id.rb_zsgl);
        assertEquals(second, ShadowDialog.getLatestDialog());
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(main, R.id.rb_zsyj);
        // Once the earlier dialog is dismissed, the next tab change shows a new dialog and again
        // stays on page 3.
        assertTrue(ShadowDialog.getLatestDialog() != second);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void paidUserTabsAndPagerFollowEachOther() throws Exception {
        Activity main = login("13900000000", "123456");
        assertNull(ShadowDialog.getLatestDialog());
        RadioGroup tabs = main.findViewById(R.id.rg_group);
        ViewPager pager = main.findViewById(R.id.vp_main_main);
        click(main, R.id.rb_zsyj);
        // A tab click moves the pager and a pager move checks its tab: index 2 belongs to rb_zsyj
        // and index 1 to rb_tbgl.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(R.id.rb_tbgl, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void certificateTabOpensTheArchiveAndItsPages() throws Exception {
        Activity main = certificateTab("13900000000");
        assertFalse(main.findViewById(R.id.zsgl_zsdj_btn).isShown());   // 证书登记 has no page
        click(main, R.id.zsgl_sdj_btn);
        Intent archive = shadowOf(main).getNextStartedActivity();
        assertEquals(ZSDAActivity.class.getName(), archive.getComponent().getClassName());
        // The archive intent carries TYPE 2 and, under TBYZ, the folder as JSON with the id
        // 1001-2.
        assertEquals(2, archive.getIntExtra("TYPE", 0));
        assertTrue(archive.getStringExtra("TBYZ").contains("\"certificateFolderId\":\"1001-2\""));
        // The intent is replayed into a real archive screen, so the folders can be followed
        // further.
        Activity threeKinds = open(ZSDAActivity.class, archive);
        assertEquals("三类人员证书", text(threeKinds, R.id.sub_tv_center));
        assertEquals(Arrays.asList("A类证书", "B类证书", "C类证书"), grid(threeKinds));
        // Cell 1 (B类证书) is a list page, and it opens with folder 1001-22.
        item(threeKinds, 1);
        assertEquals(DISPATCH + "selectThreeCertList&currentPage=1&folderId=1001-22&token=" + token(),
                webUrl(threeKinds, R.id.zsda_fragment_web));

        click(main, R.id.zsgl_jdls_jrygh);
        assertEquals(DISPATCH + "selectSecondedByCondition&isOutIn=in&token=" + token(), webUrl(next(main), R.id.web));
        click(main, R.id.zsjd_zsjc_djc);
        assertEquals(DISPATCH + "outToBeSent&token=" + token(), webUrl(next(main), R.id.web));
    }

    @Test
    public void archiveOtherCertificatesOpensTheNextLevelThenTheList() throws Exception {
        Activity main = certificateTab("13900000000");
        click(main, R.id.zsgl_qtzs_btn);
        ZSDAActivity archive = (ZSDAActivity) next(main);
        assertEquals("其他证书", text(archive, R.id.sub_tv_center));
        assertEquals(Arrays.asList("建造师证书", "职称证书", "特种作业证"), grid(archive));

        // Cell 1 leads one level down to 职称证书, and cell 2 there (初级职称) is a list page with folder
        // 1001-323.
        item(archive, 1);
        assertEquals("职称证书", text(archive, R.id.sub_tv_center));
        assertEquals(Arrays.asList("高级职称", "中级职称", "初级职称"), grid(archive));
        item(archive, 2);
        assertEquals(DISPATCH + "listCertificate&currentPage=1&folderId=1001-323&token=" + token(),
                webUrl(archive, R.id.zsda_fragment_web));

        // Back climbs one level per click, and at the top level it closes the archive.
        click(archive, R.id.sub_ibtn_left);
        idle();
        assertEquals(Arrays.asList("高级职称", "中级职称", "初级职称"), grid(archive));
        click(archive, R.id.sub_ibtn_left);
        idle();
        assertEquals(Arrays.asList("建造师证书", "职称证书", "特种作业证"), grid(archive));
        click(archive, R.id.sub_ibtn_left);
        assertTrue(archive.isFinishing());
    }

    @Test
    public void tokenReplacedElsewhereClosesEveryScreenAndOpensLogin() throws Exception {
        final Activity main = login("13900000000", "123456");
        // A second screen is open, so the test can show that more than the main screen closes.
        Activity web = open(WebActivity.class, new Intent(main, WebActivity.class).putExtra("type", 2));
        // The server now holds a new token for this account, so the one the app saved is stale.
        loginElsewhere("13900000000", "123456");
        click(main, R.id.rb_zsgl);
        // The tab change sends a request with the stale token, and waitFor holds until its reply
        // has started the next screen.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("请重新登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(next(main) instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertTrue(web.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the platform id of an AlertDialog's message text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The folder names that the archive's grid shows. */
    private static List<String> grid(Activity archive) {
        // Idling first lets the grid lay out after a level change, and only the children currently
        // attached are read.
        idle();
        RecyclerView list = archive.findViewById(R.id.zsda_fragment_list);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            l.add(((TextView) list.getChildAt(i).findViewById(R.id.my_image_text)).getText().toString());
        }
        return l;
    }

    /** Another device logs in with the same account: the server replaces the token. */
    private void loginElsewhere(String phone, String password) throws Exception {
        // The password is sent as its MD5 hash, and the raw reply must report success.
        assertTrue(post("/m/nt/commonRemoter", "method=login&userName=" + phone + "&password="
                + MD5Utils.Md5Encode(password)).contains("\"success\":true"));
    }
}
