/*
 * Drives the account screens under Robolectric against the backend that AppTestBase starts:
 * registering with an SMS code, completing company info, resetting a forgotten password and
 * changing a known one. Tests type and click, then wait with until or untilShown so replies have
 * arrived and the backend is quiet before asserting. Flows that finish a screen hand its result
 * back to the caller with receiveResult.
 */
package com.nortavo.taxwisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.nortavo.taxwisdom.activity.MainActivity;
import com.nortavo.taxwisdom.activity.login.LoginActivity;
import com.nortavo.taxwisdom.activity.login.PerfactInfoActivity;
import com.nortavo.taxwisdom.activity.login.RegisterActivity;
import com.nortavo.taxwisdom.activity.login.UpdataPassWordActivity;
import com.nortavo.taxwisdom.databinding.ActivityRegisterBinding;
import com.nortavo.taxwisdom.utils.PrefUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Register, company info, forgotten password, change password. */
public class AccountTest extends AppTestBase {

    /**
     * Passes once texts(a) contains the text, then waits for the backend to settle, so later steps
     * see a quiet server.
     */
    private void untilShown(final Activity a, final String text) throws Exception {
        until(() -> texts(a).contains(text));
    }

    /**
     * Reaches the register screen the way a user does, through the login screen's register link,
     * rather than starting it directly.
     */
    private RegisterActivity openRegister() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_regist_tv);
        return (RegisterActivity) next(login);
    }

    /**
     * Fills the four company text fields; only the phone varies, so tests can try a bad number and
     * a good one.
     */
    private static void fillCompany(Activity info, String tel) {
        type(info, R.id.perfact_firm_et, "赵氏建筑有限公司");
        type(info, R.id.perfact_ruler_et, "赵强");
        type(info, R.id.perfact_address_et, "宁波市海曙区中山路1号");
        type(info, R.id.perfact_firm_phone_et, tel);
    }

    @Test
    public void registerWithSmsCodeSavesTokenAndOffersCompanyInfo() throws Exception {
        RegisterActivity reg = openRegister();
        type(reg, R.id.regs_phone_et, "13600000000");
        // Returns only after the backend has logged the code and the SMS carrying it has been
        // broadcast to the app.
        String code = requestCode(reg, R.id.regist_btn_getcode, "13600000000", "【腾达智慧】");
        Button send = reg.findViewById(R.id.regist_btn_getcode);
        // Right after the request the button shows the countdown and refuses clicks; idling the
        // main looper 61 seconds runs the whole 60-second countdown, so the label and clickability
        // come back.
        assertEquals("60秒后重新发送", send.getText().toString());
        assertFalse(send.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isClickable());
        // The code field was filled by the app from the delivered SMS, not typed here.
        assertEquals(code, text(reg, R.id.rgst_phone_code_et));

        type(reg, R.id.regs_realyname_et, "欧阳 明");
        type(reg, R.id.regs_password_et, "abc123");
        type(reg, R.id.regs_sure_password_et, "abc123");
        click(reg, R.id.register_btn);
        untilShown(reg, "是否现在完善公司信息？");
        // A successful registration stores a non-empty TOKEN preference before the user answers
        // the dialog.
        assertTrue(PrefUtils.getString(reg, "TOKEN", "").length() > 0);
        press(R.id.perfactBtn);
        // The dialog's button starts company info with OPENPERFACT set to register and finishes
        // the register screen.
        Intent started = shadowOf(reg).getNextStartedActivity();
        assertEquals(PerfactInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("register", started.getStringExtra("OPENPERFACT"));
        assertTrue(reg.isFinishing());

        // the name reached the stand-in intact: the new user's login brings it back
        login("13600000000", "abc123");
        assertEquals("欧阳 明", SystemUtils.getUser().data.realName);
    }

    @Test
    public void demoUserCompletesCompanyInfoAndLogsInAgain() throws Exception {
        Activity main = login("13700000000", "123456");
        click(main, R.id.grzx_gmfw_item);
        // Peeks rather than takes, leaving the started intent for next(main); the intent is kept
        // so the info screen's result can be returned to main later.
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        Activity info = next(main);
        assertEquals("grzx", info.getIntent().getStringExtra("OPENPERFACT"));

        // Wheel positions 2 and 1 are expected to show the province and city asserted below; the
        // city id checked after the next login must match this pick.
        pick(info, R.id.perfact_province, 2);
        assertEquals("浙江省", text(info, R.id.perfact_province));
        pick(info, R.id.perfact_sell, 1);
        assertEquals("宁波市", text(info, R.id.perfact_sell));
        fillCompany(info, "0574-1234567");
        click(info, R.id.perfact_register_btn);
        untilShown(info, "完善信息成功");
        // Success starts the login screen and the dialog button finishes the info screen;
        // delivering its result to main must finish main too, so the user logs in afresh.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        press(R.id.updata_dailog_btn);
        assertTrue(info.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertTrue(main.isFinishing());

        Activity again = login("13700000000", "123456");
        assertEquals("赵氏建筑有限公司", SystemUtils.getUser().data.company.companyName);
        assertEquals("3302", SystemUtils.getUser().data.company.cityId);

        // the new head company has no branch yet: its branch list shows empty
        click(again, R.id.grzx_wdzgs_item);
        ListView branches = next(again).findViewById(R.id.sub_second_firm_lv);
        // Waits for the adapter to be set before counting its items.
        until(() -> branches.getAdapter() != null);
        assertEquals(0, branches.getAdapter().getCount());
    }

    @Test
    public void forgottenPasswordIsReplacedWithSmsCode() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // The forget link opens the password screen in its forgotten-password mode, which its
        // title shows.
        click(login, R.id.login_forget_tv);
        Activity upd = next(login);
        assertEquals("忘记密码", text(upd, R.id.tv_title));
        type(upd, R.id.update_phone_numb_et, "13800000000");
        String code = requestCode(upd, R.id.update_btn_getcode, "13800000000", "【腾达智慧】");
        assertEquals(code, text(upd, R.id.update_phone_code));
        type(upd, R.id.update_password_et, "newpass1");
        type(upd, R.id.update_sure_password_et, "newpass1");
        click(upd, R.id.update_commit_btn);
        untilShown(upd, "密码修改成功！请使用新密码登录！");
        press(R.id.updata_dailog_btn);
        assertTrue(upd.isFinishing());
        // Only the new password is used here, and it must reach the main screen.
        assertTrue(login("13800000000", "newpass1") instanceof MainActivity);
    }

    @Test
    public void changePasswordNeedsTheOldOneAndAsksForNewLogin() throws Exception {
        Activity main = login("13900000000", "123456");
        click(main, R.id.grzx_xgmm_item);
        Activity upd = next(main);
        assertEquals("修改密码", text(upd, R.id.tv_title));
        // In change mode the phone row is hidden; only the old password and the new one are asked
        // for.
        assertEquals(View.GONE, upd.findViewById(R.id.update_rl01).getVisibility());
        type(upd, R.id.update_jiu_password_et, "654321");
        type(upd, R.id.update_password_et, "abc1234");
        type(upd, R.id.update_sure_password_et, "abc1234");
        click(upd, R.id.update_commit_btn);
        untilShown(upd, "原密码错误");   // the reply's msg, not the reply
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        press(R.id.updata_dailog_btn);
        // Even the refusal dialog finishes the screen, so the second try opens a fresh one from
        // main.
        assertTrue(upd.isFinishing());

        click(main, R.id.grzx_xgmm_item);
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        Activity again = next(main);
        type(again, R.id.update_jiu_password_et, "123456");
        type(again, R.id.update_password_et, "abc1234");
        type(again, R.id.update_sure_password_et, "abc1234");
        click(again, R.id.update_commit_btn);
        untilShown(again, "密码修改成功！请使用新密码重新登录！");
        press(R.id.updata_dailog_btn);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // The defaults are the opposite of the expected values: the quick-login flag reads false
        // against a true default and the token reads null, so both were changed or removed.
        assertFalse(PrefUtils.getBoolean(again, "ISQUICKLOGIN", true));
        assertNull(PrefUtils.getString(again, "TOKEN", null));
        // Returning the result to main finishes it, after which only the new password logs in.
        shadowOf(main).receiveResult(started, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertTrue(main.isFinishing());
        assertTrue(login("13900000000", "abc1234") instanceof MainActivity);
    }

    @Test
    public void registerRefusesBadFieldsAndServerErrors() throws Exception {
        RegisterActivity reg = openRegister();
        type(reg, R.id.regs_phone_et, "1380000");
        click(reg, R.id.register_btn);
        assertEquals("手机号码填写错误", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.regs_password_et, "abc123");
        type(reg, R.id.regs_sure_password_et, "abc12");
        // No click here: the mismatch toast appears as the confirmation is typed.
        assertEquals("两次密码不一样", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.regs_sure_password_et, "abc123");
        click(reg, R.id.register_btn);
        // With matching passwords but no name or code, the generic incomplete-info toast shows.
        assertEquals("信息填写不全", ShadowToast.getTextOfLatestToast());

        // a registered phone gets no code and the button works again
        type(reg, R.id.regs_phone_et, "13800000000");
        click(reg, R.id.regist_btn_getcode);
        untilToast("该手机号已注册");
        // The refused request leaves the button clickable, with no countdown running.
        assertTrue(reg.findViewById(R.id.regist_btn_getcode).isClickable());

        // a wrong phone, or a password changed after it was confirmed, is refused though the
        // field typed last is right
        type(reg, R.id.regs_phone_et, "1360000");
        type(reg, R.id.regs_realyname_et, "李四");
        type(reg, R.id.rgst_phone_code_et, "000000");
        click(reg, R.id.register_btn);
        assertEquals("信息填写不全", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.regs_phone_et, "13600000001");
        type(reg, R.id.regs_password_et, "abc1234");
        // Clears the earlier toast, so the assertion below reads one that this click showed.
        ShadowToast.reset();
        click(reg, R.id.register_btn);
        assertEquals("信息填写不全", ShadowToast.getTextOfLatestToast());

        // a wrong code is refused by the stand-in
        type(reg, R.id.regs_sure_password_et, "abc1234");
        // Every field is now well formed, but code 000000 was never issued for this phone, so the
        // backend's reply leads to the failure text.
        click(reg, R.id.register_btn);
        untilShown(reg, "注册失败！请重新操作！");
        // a full rebind shows the confirmed password again, not the name
        ((ActivityRegisterBinding) binding(reg)).invalidateAll();
        idle();
        assertEquals("abc1234", text(reg, R.id.regs_sure_password_et));
    }

    @Test
    public void passwordScreensRefuseBadInput() throws Exception {
        // Starts the screen directly with UPDATEPASS 1, the mode whose phone and code fields are
        // used below.
        Activity upd = open(UpdataPassWordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UpdataPassWordActivity.class).putExtra("UPDATEPASS", 1));
        type(upd, R.id.update_phone_numb_et, "13500000000");
        click(upd, R.id.update_btn_getcode);
        // An unregistered phone gets a toast instead of a code.
        untilToast("该手机号未注册");
        type(upd, R.id.update_phone_code, "12345");
        click(upd, R.id.update_commit_btn);
        assertEquals("错误！手机验证填写错误", ShadowToast.getTextOfLatestToast());
        type(upd, R.id.update_phone_code, "123456");
        type(upd, R.id.update_password_et, "abc123");
        type(upd, R.id.update_sure_password_et, "abc124");
        click(upd, R.id.update_commit_btn);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // Every field is now well formed, but 123456 was never sent to this phone, so the
        // backend's reply ends in the failure text.
        type(upd, R.id.update_phone_numb_et, "13800000000");
        type(upd, R.id.update_sure_password_et, "abc123");
        click(upd, R.id.update_commit_btn);
        untilShown(upd, "密码修改失败！请使用重新操作！");

        Activity change = open(UpdataPassWordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UpdataPassWordActivity.class).putExtra("UPDATEPASS", 2));
        type(change, R.id.update_jiu_password_et, "123456");
        type(change, R.id.update_password_et, "abc");
        click(change, R.id.update_commit_btn);
        assertEquals("新密码填写错误", ShadowToast.getTextOfLatestToast());
        // a right confirmation typed last does not hide the wrong new password
        type(change, R.id.update_sure_password_et, "abc123");
        click(change, R.id.update_commit_btn);
        assertEquals("信息填写不全", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void companyInfoRefusesMissingFields() throws Exception {
        Activity info = open(PerfactInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PerfactInfoActivity.class).putExtra("OPENPERFACT", "register"));
        type(info, R.id.perfact_firm_et, "赵氏建筑有限公司");
        click(info, R.id.perfact_register_btn);
        // Only the company name is filled, so the incomplete toast comes before any format check.
        assertEquals("信息填写不全", ShadowToast.getTextOfLatestToast());
        fillCompany(info, "123");
        click(info, R.id.perfact_register_btn);
        assertEquals("公司电话填写错误", ShadowToast.getTextOfLatestToast());
        type(info, R.id.perfact_firm_phone_et, "0574-1234567");
        click(info, R.id.perfact_register_btn);
        // All text is valid, but no province or city was picked, and that is checked last.
        assertEquals("请选择省市", ShadowToast.getTextOfLatestToast());
        assertTrue(info.findViewById(R.id.perfact_register_btn).isClickable());
    }
}
