/*
 * Covers the personal center and the screens it opens, for a paid account (PAID) and an expired
 * one (UNPAID). The entries shown and the service period depend on role and company type. The
 * avatar flow goes through the storage permission, a picker intent and a crop intent, whose
 * results the test feeds back with receiveResult. The edit form is filled by fillForm and saved to
 * the server. Charge history and buy service read orders and products from the server, and a
 * stopped server makes each screen report its own failure toast. Earlier screens are brought back
 * to the front with resume, so they reload what changed.
 */
package com.nortavo.taxwisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.nortavo.taxwisdom.activity.grzx.AboutOurActivity;
import com.nortavo.taxwisdom.activity.grzx.BuyServiceActivity;
import com.nortavo.taxwisdom.activity.grzx.UpdataUserInfoActivity;
import com.nortavo.taxwisdom.activity.grzx.UserInfoActivity;
import com.nortavo.taxwisdom.activity.grzx.WdddActivity;
import com.nortavo.taxwisdom.databinding.ActivityUpdataUserInfoBinding;
import com.nortavo.taxwisdom.databinding.ActivityUserInfoBinding;
import com.nortavo.taxwisdom.databinding.ActivityWdddBinding;
import com.nortavo.taxwisdom.databinding.GrzxFragmentBinding;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.view.WheelView;
import com.nortavo.taxwisdom.zfbpay.PayDemoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import javax.imageio.ImageIO;

/** Personal center, user info and avatar, edit user info, charge history,
 *  buy service, about us. */
public class PersonalCenterTest extends AppTestBase {
    /**
     * This account's service runs until 2099-12-31.
     */
    private static final String PAID = "13900000000";
    /**
     * This account meets the expiry dialog after login and on opening the edit screen.
     */
    private static final String UNPAID = "13800000000";

    @Test
    public void personalCenterShowsTheUserAndNoAvatarAtFirst() throws Exception {
        Activity main = login(PAID, "123456");
        assertTrue(texts(main).containsAll(Arrays.asList("王伟", PAID, "腾达示范建设有限公司",
                "服务期限：2099-12-31", "我的子账号", "我的分公司")));
        // No avatar has been uploaded yet, so the head image is not a bitmap, while the upload
        // test later expects one.
        assertFalse(avatar(main, R.id.grzx_iv_head) instanceof BitmapDrawable);
        // The fragment keeps its data binding as the root view's tag, and the title found by id
        // must be that binding's own view.
        assertSame(main.findViewById(R.id.grzx_title),
                ((GrzxFragmentBinding) main.findViewById(R.id.grzx_rl_root).getTag()).grzxTvTitle);
    }

    @Test
    public void entriesAndValidityFollowRoleAndCompanyType() throws Exception {
        Activity branch = login("13800000001", "123456");   // a branch company's administrator
        assertTrue(texts(branch).contains("我的总公司"));
        // The branch administrator sees its head company but not the sub-account entry.
        assertFalse(branch.findViewById(R.id.grzx_wdzzh_item).isShown());
        branch.finish();

        Activity trial = login("13700000000", "123456");    // the demo company's user
        // The trial company shows 试用版 in place of a date, and neither entry is visible.
        assertEquals("服务期限：试用版", text(trial, R.id.grzx_time));
        assertFalse(trial.findViewById(R.id.grzx_wdzzh_item).isShown());
        assertFalse(trial.findViewById(R.id.grzx_wdzgs_item).isShown());
        trial.finish();

        // One more user is registered with the server while the test runs, for the third role
        // checked here.
        server.addUser("13800000002", "123456", "陈静", "1001", "2", "-");
        Activity manager = login("13800000002", "123456");  // a sub-account of the head company
        assertFalse(manager.findViewById(R.id.grzx_wdzzh_item).isShown());
    }

    @Test
    public void userInfoShowsTheFieldsAndAPickedPhotoBecomesTheAvatar() throws Exception {
        // Storage is granted first, so the avatar click leads straight to the photo popup.
        grantStorage();
        Activity main = login(PAID, "123456");
        click(main, R.id.grzx_user_info_iv);
        Activity info = next(main);
        settle();
        assertTrue(texts(info).containsAll(Arrays.asList("个人资料", "王伟", PAID, "腾达示范建设有限公司")));
        assertSame(info.findViewById(R.id.user_info_title), ((ActivityUserInfoBinding) binding(info)).userInfoTitle);

        click(info, R.id.user_info_iv);
        popup().getContentView().findViewById(R.id.btn_pick_photo).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picker's result points to an 80×60 PNG, and the screen answers with a crop request.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(80, 60))));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Standing in for the crop step, the test copies a 50×50 PNG to the EXTRA_OUTPUT file and
        // returns RESULT_OK, and the screen uploads that file.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(png(50, 50).toPath(), new File(out.getPath()).toPath());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // A width of 50 rather than 80 shows that the cropped file, not the picked one, became the
        // avatar.
        assertEquals(50, ((BitmapDrawable) avatar(info, R.id.user_info_iv)).getBitmap().getWidth());

        info.finish();
        // Once the info screen has closed, the personal center reloads the uploaded avatar when it
        // resumes.
        resume(main);
        assertEquals(50, ((BitmapDrawable) avatar(main, R.id.grzx_iv_head)).getBitmap().getWidth());
    }

    @Test
    public void avatarNeedsStorageAndACancelledPickUploadsNothing() throws Exception {
        login(PAID, "123456");
        UserInfoActivity info = open(UserInfoActivity.class, null);
        click(info, R.id.user_info_iv);
        // Without storage, the click asks for both storage permissions with request code 135,
        // which the result calls below must repeat.
        assertEquals(135, shadowOf(info).getLastRequestedPermission().requestCode);
        shadowOf(info).getNextStartedActivity();   // the system's permission screen
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A denial shows the toast and opens no popup.
        info.onRequestPermissionsResult(135, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("您已禁止该权限，需要重新开启。", ShadowToast.getTextOfLatestToast());
        assertNull(popup());

        grantStorage();
        // grantStorage makes the permission checks agree with this granted result, after which the
        // popup appears.
        info.onRequestPermissionsResult(135, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        popup().getContentView().findViewById(R.id.btn_pick_photo).performClick();
        // A cancelled pick, with RESULT_CANCELED and no data, shows a toast and starts no crop.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("未选图片，请重新操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void editUserInfoSavesAndThePersonalCenterShowsIt() throws Exception {
        Activity main = login(UNPAID, "123456");
        click(main, R.id.grzx_user_info_iv);
        Activity info = next(main);
        click(info, R.id.user_info_updata_btn);
        UpdataUserInfoActivity edit = (UpdataUserInfoActivity) next(info);
        settle();
        // The form is preloaded from the server with the current real name.
        assertEquals("张明", text(edit, R.id.updata_user_info_realname_et));
        assertTrue(texts(edit).containsAll(Arrays.asList(UNPAID, "腾达示范建设有限公司")));

        fillForm(edit, "张三");
        click(edit, R.id.user_sex_nv);
        // Province index 2 and city index 1 give the region that the saved info must show later.
        pick(edit, R.id.update_user_info_sheng, 2);   // 浙江省
        pick(edit, R.id.update_user_info_shi, 1);     // 宁波市
        assertEquals("宁波市", text(edit, R.id.update_user_info_shi));
        click(edit, R.id.updata_user_info_put_btn);
        settle();
        // Success comes in a dialog, and its button closes the edit screen.
        assertTrue(texts(edit).contains("修改成功！"));
        press(R.id.updata_dailog_btn);
        assertTrue(edit.isFinishing());

        // Each earlier screen reloads when it resumes and shows the new values.
        resume(info);
        assertTrue(texts(info).containsAll(Arrays.asList("张三", "女", "1990-05-20", "zs@example.com",
                "330102199005200011", "浙江省-宁波市")));
        resume(main);
        assertEquals("张三", text(main, R.id.grzx_tv_uername));
    }

    @Test
    public void editUserInfoRefusesMissingFields() throws Exception {
        login(UNPAID, "123456");
        UpdataUserInfoActivity edit = open(UpdataUserInfoActivity.class, null);
        // The expiry dialog is kept, so the test can show that no later dialog replaced it.
        android.app.Dialog expired = ShadowDialog.getLatestDialog();
        click(edit, R.id.updata_user_info_put_btn);
        // An empty form is refused before any request.
        assertEquals("信息填写不全", ShadowToast.getTextOfLatestToast());
        // every text field and the birthday, but no province and city
        fillForm(edit, "张三");
        click(edit, R.id.updata_user_info_put_btn);
        settle();
        // The form is still refused without a region: no dialog opens, and the user held in memory
        // keeps the old real name.
        assertEquals("信息填写不全", ShadowToast.getTextOfLatestToast());
        assertEquals(expired, ShadowDialog.getLatestDialog());
        assertEquals("张明", SystemUtils.getUser().data.realName);
        // the id card number never reaches the log, nor when it is corrected
        type(edit, R.id.updata_user_info_zheng_et, "330102199005200012");
        // Every log line of the test is scanned, including those from the earlier typing of the
        // first number.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("330102199005200011"));
        }
        // setting the event again leaves one watcher on each field, and none without an event
        ActivityUpdataUserInfoBinding b = (ActivityUpdataUserInfoBinding) binding(edit);
        // Setting the same event again must replace the watchers rather than add more.
        b.setUpdatauserinfoevent(b.getUpdatauserinfoevent());
        idle();
        EditText card = edit.findViewById(R.id.updata_user_info_zheng_et);
        assertEquals(1, shadowOf(card).getWatchers().size());
        // A null event removes every watcher.
        b.setUpdatauserinfoevent(null);
        idle();
        assertEquals(0, shadowOf(card).getWatchers().size());
    }

    @Test
    public void screensTellWhenTheServerCannotBeReached() throws Exception {
        login(UNPAID, "123456");
        UpdataUserInfoActivity edit = open(UpdataUserInfoActivity.class, null);
        settle();
        fillForm(edit, "张三");
        pick(edit, R.id.update_user_info_sheng, 2);
        pick(edit, R.id.update_user_info_shi, 1);
        // From here on every request fails, and each screen shows its own failure toast.
        server.stop();
        click(edit, R.id.updata_user_info_put_btn);
        untilToast("修改失败");
        // Opening the province picker needs a request too, so it fails the same way.
        click(edit, R.id.update_user_info_sheng);
        untilToast("获取省失败");

        open(WdddActivity.class, null);
        untilToast("请检查网络连接");
        open(BuyServiceActivity.class, null);
        untilToast("获取商品失败");
        assertTrue(ShadowLog.getLogsForTag("test").stream().anyMatch(l -> l.msg.equals("token:token1:true")));
    }

    @Test
    public void chargeHistoryListsTheOrdersAndPullingDownReloads() throws Exception {
        Activity main = login(PAID, "123456");
        // One order is created through the API before the screen opens.
        call("order", "method=createOrder&payType=1&productId=3");
        click(main, R.id.grzx_wddd_item);
        Activity history = next(main);
        settle();
        assertTrue(texts(history).containsAll(Arrays.asList("充值记录", "一年服务", "768.0 ")));
        ListView list = history.findViewById(R.id.wddd_list_rlv);
        // The adapter counts two rows beyond the orders, so 1 order gives a count of 3.
        assertEquals(1, list.getAdapter().getCount() - 2);

        call("order", "method=createOrder&payType=1&productId=1");
        // After a second order, pulling down reloads the list, which then shows both orders, for a
        // count of 4.
        pullDown(list);
        settle();
        assertEquals(2, list.getAdapter().getCount() - 2);
        assertTrue(texts(history).containsAll(Arrays.asList("一个月服务", "80.0 ", "一年服务")));
    }

    @Test
    public void chargeHistoryWithoutOrdersIsEmpty() throws Exception {
        login(UNPAID, "123456");
        WdddActivity history = open(WdddActivity.class, null);
        settle();
        ListView list = history.findViewById(R.id.wddd_list_rlv);
        // With no orders, only the two extra rows remain.
        assertEquals(0, list.getAdapter().getCount() - 2);
        assertSame(history.findViewById(R.id.wddd_title), ((ActivityWdddBinding) binding(history)).wdddTitle);
    }

    @Test
    public void buyingServiceCreatesTheOrderButThePaymentFails() throws Exception {
        Activity main = login(UNPAID, "123456");
        click(main, R.id.grzx_gmfw_item);
        Activity buy = next(main);
        settle();
        assertTrue(buy instanceof BuyServiceActivity);
        click(buy, R.id.buy_service_six);
        click(buy, R.id.buy_service_btn);
        Activity pay = next(buy);
        // The six-month period costs 432.0, and the payment screen shows the amount twice.
        assertEquals(2, java.util.Collections.frequency(texts(pay), "432.0"));
        click(pay, R.id.pay_pager_btn_pay);
        untilToast("支付失败");
        assertFalse(SystemUtils.isExpire());

        // The order was created before the payment failed, so it appears in the history.
        WdddActivity history = open(WdddActivity.class, null);
        settle();
        assertTrue(texts(history).containsAll(Arrays.asList("六个月服务", "432.0 ")));
    }

    @Test
    public void periodsSetAmountAndProduct() throws Exception {
        login(UNPAID, "123456");
        BuyServiceActivity buy = open(BuyServiceActivity.class, null);
        int[] periods = {R.id.buy_service_year, R.id.buy_service_one, R.id.buy_service_six};
        // Each period sets the product id and amount sent to the payment screen: the year gives 3
        // and 768.0, one month gives 1 and 80.0, and six months give 2 and 432.0.
        String[][] expected = {{"3", "768.0"}, {"1", "80.0"}, {"2", "432.0"}};
        for (int i = 0; i < periods.length; i++) {
            click(buy, periods[i]);
            click(buy, R.id.buy_service_btn);
            Intent pay = shadowOf(buy).getNextStartedActivity();
            assertEquals(PayDemoActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals(expected[i][0], pay.getStringExtra("productId"));
            // The amount travels as a double extra, and String.valueOf turns it back into text
            // such as 80.0 for the comparison.
            assertEquals(expected[i][1], String.valueOf(pay.getDoubleExtra("howmoneyOne", 0)));
        }
    }

    @Test
    public void aboutUsOpensAndBackClosesIt() throws Exception {
        Activity main = login(PAID, "123456");
        click(main, R.id.grzx_gywm_item);
        Activity about = next(main);
        assertTrue(about instanceof AboutOurActivity);
        assertTrue(texts(about).contains("关于我们"));
        click(about, R.id.about_our_back);
        assertTrue(about.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Name, email and id card typed, the birthday 1990-05-20 picked in its popup. */
    private void fillForm(Activity edit, String name) {
        type(edit, R.id.updata_user_info_realname_et, name);
        type(edit, R.id.updata_user_info_email_et, "zs@example.com");
        type(edit, R.id.updata_user_info_zheng_et, "330102199005200011");
        click(edit, R.id.updata_user_info_data);
        View picker = popup().getContentView();
        // The year wheel starts 100 years before the current year, so 1990 sits at index 1990 -
        // startYear, and the month index 4 and day index 19 count from zero, giving May 20.
        int startYear = Calendar.getInstance().get(Calendar.YEAR) - 100;
        ((WheelView) picker.findViewById(R.id.data_picker_year)).setCurrentItem(1990 - startYear);
        ((WheelView) picker.findViewById(R.id.data_picker_month)).setCurrentItem(4);
        ((WheelView) picker.findViewById(R.id.data_picker_day)).setCurrentItem(19);
        picker.findViewById(R.id.data_picker_complete).performClick();
        assertEquals("1990-05-20", text(edit, R.id.updata_user_info_data));
    }

    private static Drawable avatar(Activity activity, int id) {
        return ((ImageView) activity.findViewById(id)).getDrawable();
    }

    /** The screen comes back to the front, as when the one above it closes. */
    private void resume(Activity activity) throws Exception {
        // Pausing and then resuming through Instrumentation runs the screen's onResume, where it
        // reloads, and settle waits for the replies.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        settle();
    }

    /** A real PNG file of the given size. */
    private static File png(int width, int height) throws Exception {
        // Only the unique name is wanted here, so the empty file is removed before ImageIO writes
        // the image to that path.
        File file = File.createTempFile("img", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        file.delete();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // One pixel is red and the rest stay black.
        image.setRGB(0, 0, 0xff0000);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Drags the list down by far more than its header and lets go. */
    private static void pullDown(ListView list) {
        long t = SystemClock.uptimeMillis();
        // All events share the start time t, so they form one gesture: down at y 10, moves to 200
        // and then 600, and up at 600.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 600, 0));
        // Idling runs the refresh that the release starts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
