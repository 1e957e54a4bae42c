/*
 * Drives the sub-account screens end to end through the UI, checking each result twice: once in
 * the views and once by querying the server's sub-user and order lists. openSubs logs in, opens
 * the list and waits for its first adapter, and every test starts from there. The add form, the
 * detail screen's role boxes, the two delete paths and the renewal screen are all reached from the
 * list's main fragment. Each step that causes a network request is followed by a wait on some
 * visible change, such as an adapter swap, a dialog or a toast, before anything is asserted.
 */
package com.nortavo.taxwisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nortavo.taxwisdom.activity.grzx.MySubActivity;
import com.nortavo.taxwisdom.view.SwipeView;
import com.nortavo.taxwisdom.zfbpay.PayDemoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sub-accounts (list, add, roles, delete) and renewing them. */
public class SubAccountTest extends AppTestBase {

    /** Logs in and opens 我的子账号 from the personal center; answers when the list has loaded. */
    private MySubActivity openSubs(String phone) throws Exception {
        // Any failure to reach the main screen surfaces here, before the sub-account item is
        // clicked.
        Activity main = login(phone, "123456");
        click(main, R.id.grzx_wdzzh_item);
        MySubActivity sub = (MySubActivity) next(main);
        // The list view exists at once but gets an adapter only when the first load succeeds, so
        // callers may read getAdapter() without a null check.
        until(() -> list(sub).getAdapter() != null);
        return sub;
    }

    private static ListView list(MySubActivity sub) {
        return sub.findViewById(R.id.sub_mian_list_lv);
    }

    /** Toggles a role box; its success reloads the list, which sets a new adapter. */
    private void toggle(Fragment info, int box, ListView lv) throws Exception {
        // Keeps the old adapter so the wait below compares by identity, since a reload that
        // happens to give the same row count would not show up as a count change.
        ListAdapter before = lv.getAdapter();
        view(info, box).performClick();
        until(() -> lv.getAdapter() != before);
    }

    private Fragment openRow(MySubActivity sub, int row) {
        // Clicks the row's content view rather than the row itself, and idle() lets the detail
        // fragment be added before top() reads it.
        list(sub).getChildAt(row).findViewById(R.id.sub_main_content_view).performClick();
        idle();
        return top(sub);
    }

    /** The role ids that the stand-in holds for a sub-account, comma-separated. */
    private String roles(String phone) throws Exception {
        // Reads the server's current sub-user list, so the result reflects what was stored and not
        // what the checkboxes show.
        JSONArray subs = new JSONObject(call("user", "method=listSubuser")).getJSONArray("data");
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < subs.length(); i++) {
            if (subs.getJSONObject(i).getString("phone").equals(phone)) {
                JSONArray roles = subs.getJSONObject(i).getJSONArray("roles");
                for (int r = 0; r < roles.length(); r++) {
                    // Joins ids with commas, for example "2,3" when both roles are held, and gives
                    // "" when the account has no roles or the phone is not in the list.
                    ids.append(r > 0 ? "," : "").append(roles.getJSONObject(r).getString("roleId"));
                }
            }
        }
        return ids.toString();
    }

    @Test
    public void listAddChangeRolesAndDeleteBothWays() throws Exception {
        // The main account starts with exactly one sub-account, which the first three assertions
        // check.
        MySubActivity sub = openSubs("13900000000");
        ListView lv = list(sub);
        assertEquals(1, lv.getAdapter().getCount());
        assertTrue(texts(sub).contains("13800000000"));
        assertTrue(texts(sub).contains("张明"));

        // add: the code comes by SMS into the field, the new row appears
        openAdd(sub);
        type(sub, R.id.sub_add_phone_et, "13600000000");
        // The message carries the app's own signature, so the screen copies the code into the code
        // field by itself.
        String code = requestCode(sub, R.id.regist_btn_getcode, "13600000000", "【腾达智慧】");
        assertEquals(code, text(sub, R.id.rgst_phone_code_et));
        type(sub, R.id.sub_add_password_et, "abc123");
        type(sub, R.id.sub_add_sure_password_et, "abc123");
        type(sub, R.id.sub_add_realyname_et, "孙丽");
        click(sub, R.id.sub_add_zsgl);
        click(sub, R.id.add_sub_button);
        // The result dialog is shown only once the add request returns, so the test waits for it
        // instead of checking at once.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(sub).contains("添加成功"));
        press(R.id.updata_dailog_btn);
        // The list grows to two rows only after the dialog's button is pressed and the list
        // reloads.
        until(() -> lv.getAdapter().getCount() == 2);
        assertTrue(texts(sub).contains("孙丽"));

        // roles: certificates as ticked when added, then certificates off and bids on, as the
        // stand-in now holds them
        assertEquals("2", roles("13600000000"));
        Fragment info = openRow(sub, 1);
        assertEquals("13600000000", text(sub, R.id.sub_info_name_phone));
        assertTrue(((CheckBox) view(info, R.id.sub_info_zsgl)).isChecked());
        // Unticking certificates removes its role, leaving "" for this account.
        toggle(info, R.id.sub_info_zsgl, lv);
        assertEquals("", roles("13600000000"));
        toggle(info, R.id.sub_info_tbgl, lv);
        assertEquals("设置投标管理员成功", ShadowToast.getTextOfLatestToast());
        // Ticking bids stores role id "3".
        assertEquals("3", roles("13600000000"));
        // two changes sent at once: each reply reaches the box it belongs to
        ShadowToast.reset();
        ((View) view(info, R.id.sub_info_zsgl)).performClick();
        ((View) view(info, R.id.sub_info_tbgl)).performClick();
        // Both clicks go out before either reply arrives, so two toasts show that both replies
        // were handled.
        until(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast("设置证书管理员成功"));
        // Certificates is on again and bids is off again, which leaves only "2".
        assertEquals("2", roles("13600000000"));

        // delete from the same detail screen (whose role changes reloaded the list), after the
        // confirm dialog
        ((View) view(info, R.id.sub_info_ib)).performClick();
        // Runs pending work so the confirm dialog is showing before its text is read.
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(sub).contains("确定删除此子账户？"));
        press(R.id.perfactBtn);
        until(() -> lv.getAdapter().getCount() == 1);
        // The confirm dialog must be gone once the delete finishes and the list has shrunk back to
        // one row.
        assertFalse(confirm.isShowing());
        assertFalse(texts(sub).contains("孙丽"));

        // delete from the row's swipe menu: cancel keeps it, confirm deletes it
        ((SwipeView) lv.getChildAt(0)).open();
        lv.getChildAt(0).findViewById(R.id.menu).performClick();
        idle();
        // This button cancels the delete, so the count stays at one.
        press(R.id.enterBtn);
        assertEquals(1, lv.getAdapter().getCount());
        lv.getChildAt(0).findViewById(R.id.menu).performClick();
        idle();
        press(R.id.perfactBtn);
        until(() -> lv.getAdapter().getCount() == 0);
        // The server's list must also be empty, not just the screen.
        assertTrue(call("user", "method=listSubuser").contains("\"data\":[]"));
    }

    @Test
    public void renewTotalsFollowSelectionAndPeriodAndPayingOrdersForThoseAccounts() throws Exception {
        // addUser returns the new user's id, which the order check at the end looks for.
        String sunId = server.addUser("13600000001", "123456", "孙丽", "1001", "-", "-");
        MySubActivity sub = openSubs("13900000000");
        ((View) view(sub.mainFragment, R.id.btn_xufei)).performClick();
        settle();
        Fragment renew = top(sub);
        ListView rows = view(renew, R.id.sub_xu_fei_list);
        TextView total = view(renew, R.id.sub_xu_fei_money_zong);
        // Two rows: the sub-account from the start and the user added above.
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("0", total.getText().toString());

        // nothing selected is refused
        ((View) view(renew, R.id.buy_service_btn_from_zzh)).performClick();
        assertEquals("您未选择需要续费的子账户", ShadowToast.getTextOfLatestToast());
        // With nothing selected no screen starts, so the refusal happens before any payment step.
        assertNull(shadowOf(sub).getNextStartedActivity());

        // Selecting the second row prices one account at the default period: 80.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertEquals("80", total.getText().toString());
        ((View) view(renew, R.id.sub_xu_fei_rb_six)).performClick();
        // The six-month option raises one account to 432.
        assertEquals("432", total.getText().toString());
        ((View) view(renew, R.id.sub_xu_fei_all_cb)).performClick();
        idle();
        // Select-all prices both accounts, 2 × 432 = 864.
        assertEquals("864", total.getText().toString());
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        // Clicking the second row again deselects it, back to 432, and the next click selects it
        // again.
        assertEquals("432", total.getText().toString());
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        ((View) view(renew, R.id.sub_xu_fei_rb_year)).performClick();
        // With both rows selected, the year option gives 1536, that is 768 for each account.
        assertEquals("1536", total.getText().toString());

        ((View) view(renew, R.id.buy_service_btn_from_zzh)).performClick();
        Intent pay = shadowOf(sub).peekNextStartedActivity();
        // The pay intent carries the product id and the same total as a double.
        assertEquals("3", pay.getStringExtra("productId"));
        assertEquals(1536.0, pay.getDoubleExtra("howmoneyOne", 0), 0);
        PayDemoActivity payScreen = (PayDemoActivity) next(sub);
        assertTrue(texts(payScreen).contains("1536.0"));
        click(payScreen, R.id.pay_pager_btn_pay);
        // Payment fails in the test, yet the orders must already exist on the server.
        untilToast("支付失败");
        String orders = call("order", "method=listChargeHistory");
        // The order history must hold entries for both user ids, one per renewed account.
        assertTrue(orders, orders.contains("\"userId\":\"10001\"") && orders.contains("\"userId\":\"" + sunId + "\""));
    }

    @Test
    public void addScreenGoesBackToAListThatFailedToLoad() throws Exception {
        Activity main = login("13900000000", "123456");
        // The server is stopped after login, so the list request that follows fails.
        server.stop();
        click(main, R.id.grzx_wdzzh_item);
        MySubActivity sub = (MySubActivity) next(main);
        settle();
        // A failed load leaves the list without an adapter.
        assertNull(list(sub).getAdapter());
        openAdd(sub);
        ((View) view(top(sub), R.id.sub_ibtn_left)).performClick();
        settle();
        // Back from the add screen must still return to the main fragment even though the list
        // never loaded.
        assertEquals(sub.mainFragment, top(sub));
    }

    private static void openAdd(MySubActivity sub) {
        ((View) view(sub.mainFragment, R.id.sub_ibtn_right)).performClick();
        idle();
    }

    /**
     * Expects the phone field to be filled already, then fills the remaining fields and submits.
     */
    private static void fill(MySubActivity sub, String code, String pw, String pw2) {
        type(sub, R.id.rgst_phone_code_et, code);
        type(sub, R.id.sub_add_password_et, pw);
        type(sub, R.id.sub_add_sure_password_et, pw2);
        type(sub, R.id.sub_add_realyname_et, "孙丽");
        click(sub, R.id.add_sub_button);
    }

    @Test
    public void addRefusesMissingPhoneUnsignedSmsWrongCodeUnequalPasswordsAndGaps() throws Exception {
        MySubActivity sub = openSubs("13900000000");
        openAdd(sub);
        click(sub, R.id.regist_btn_getcode);
        idle();
        // Asking for a code with an empty phone field is refused.
        assertEquals("获取失败:请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The button stays clickable after the refusal.
        assertTrue(sub.findViewById(R.id.regist_btn_getcode).isClickable());

        type(sub, R.id.sub_add_phone_et, "13600000000");
        // A message with a different signature is not copied into the code field, so the test
        // types the code itself.
        String code = requestCode(sub, R.id.regist_btn_getcode, "13600000000", "【其他应用】");
        assertEquals("", text(sub, R.id.rgst_phone_code_et));
        // The typed code is made to differ from the one sent: "111111" if the sent code is
        // "000000", otherwise "000000".
        fill(sub, code.equals("000000") ? "111111" : "000000", "abc123", "abc123");
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(sub).contains("添加失败"));
        press(R.id.updata_dailog_btn);
        // A failed add leaves the list at one row.
        assertEquals(1, list(sub).getAdapter().getCount());

        openAdd(sub);
        type(sub, R.id.sub_add_phone_et, "13600000000");
        fill(sub, "123456", "abc123", "abc124");
        assertTrue(texts(sub).contains("添加失败,两次密码不一致"));
        press(R.id.updata_dailog_btn);

        openAdd(sub);
        type(sub, R.id.sub_add_phone_et, "13600000000");
        // Submitting with only the phone filled is refused as incomplete.
        click(sub, R.id.add_sub_button);
        assertTrue(texts(sub).contains("添加失败,信息填写不全"));
    }
}
