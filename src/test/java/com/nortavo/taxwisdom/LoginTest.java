/*
 * Checks the login screen against the server. A successful login with remember on saves the
 * quick-login flag, the token and the credentials that refill the form, and turning remember off
 * clears them. Malformed input is refused locally with a toast before any request, while a wrong
 * password is refused by the server and starts no screen. Logout through the personal center
 * clears the saved login and returns to the login screen.
 */
package com.nortavo.taxwisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.nortavo.taxwisdom.activity.MainActivity;
import com.nortavo.taxwisdom.activity.login.LoginActivity;
import com.nortavo.taxwisdom.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Login and log out. */
public class LoginTest extends AppTestBase {

    @Test
    public void loginOpensMainScreenAndRememberRefillsTheFields() throws Exception {
        Activity main = login("13900000000", "123456");
        assertTrue(main instanceof MainActivity);
        assertTrue(PrefUtils.getBoolean(main, "ISQUICKLOGIN", false));
        assertTrue(PrefUtils.getString(main, "TOKEN", null) != null);
        // The expected log lines carry only a true or false flag, not the token itself.
        assertTrue(ShadowLog.getLogsForTag("test").stream().anyMatch(l -> l.msg.equals("token:true")));
        assertTrue(ShadowLog.getLogsForTag("token").stream().anyMatch(l -> l.msg.equals("login:true")));

        // A new login screen reads the remembered phone and password back into its fields.
        LoginActivity again = open(LoginActivity.class, null);
        assertEquals("13900000000", text(again, R.id.login_username_et));
        assertEquals("123456", text(again, R.id.login_password_et));
    }

    @Test
    public void uncheckedRememberClearsQuickLogin() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.login_username_et, "13900000000");
        type(login, R.id.login_password_et, "123456");
        // This click turns remember off before logging in.
        click(login, R.id.login_remable_iv);
        click(login, R.id.login_btn);
        settle();
        // Each default is the opposite of the expected value, so a missing key fails too, and the
        // saved password is emptied rather than removed.
        assertFalse(PrefUtils.getBoolean(login, "ISQUICKLOGIN", true));
        assertEquals("", PrefUtils.getString(login, "USERPASS", null));
    }

    @Test
    public void badInputAndWrongPasswordAreRefused() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // A seven-digit phone is refused before any request, with the same text that the server's
        // refusal later carries after its prefix.
        type(login, R.id.login_username_et, "1390000");
        type(login, R.id.login_password_et, "123456");
        click(login, R.id.login_btn);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_username_et, "13900000000");
        type(login, R.id.login_password_et, "654321");
        click(login, R.id.login_btn);
        settle();
        // The server's refusal is shown with a 登录失败 prefix, and no screen is started.
        assertEquals("登录失败:用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        type(login, R.id.login_password_et, "123456");
        type(login, R.id.login_password_et, "");   // erased again: nothing is sent
        click(login, R.id.login_btn);
        settle();
        // The empty password is caught locally again, with no request and no new screen.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void serviceNumberOpensTheDialer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_tv_reserver_tell);
        Intent dial = shadowOf(login).getNextStartedActivity();
        // With CALL_PHONE granted, the click starts ACTION_DIAL with the service number as a tel
        // URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel://0755-55501234", dial.getData().toString());
    }

    @Test
    public void logoutClearsTheSavedLoginAndReturnsToLogin() throws Exception {
        Activity main = login("13900000000", "123456");
        click(main, R.id.grzx_zx_item);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(next(main) instanceof LoginActivity);
        // The defaults are again the opposite of the expected values, and the token key is
        // removed, not emptied.
        assertFalse(PrefUtils.getBoolean(main, "ISQUICKLOGIN", true));
        assertEquals(null, PrefUtils.getString(main, "TOKEN", null));
    }
}
