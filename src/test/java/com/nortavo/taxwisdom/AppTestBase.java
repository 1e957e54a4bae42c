package com.nortavo.taxwisdom;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortavo.taxwisdom.activity.login.LoginActivity;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Driver;
import backend.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in with the test users for each test and drives the app's screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase extends Driver {
    protected StubServer server;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void startServer() throws Exception {
        stdout = System.out;
        System.setOut(new PrintStream(new Tee(stdout, output), true, "UTF-8"));
        server = Driver.startServer("src/test/resources/users.txt");
    }

    @After
    public void stopServer() {
        server.stop();
        System.setOut(stdout);
    }

    protected void settle() throws Exception {
        settle(server);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the dialog shown last (its views are not in the activity). */
    protected static void press(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** Lets the main thread run what is due now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for what a reply brings, then for the backend to be quiet. */
    protected void until(Callable<Boolean> condition) throws Exception {
        waitFor(condition);
        settle();
    }

    /** Waits until the toast shown last says the text, then for the backend to be quiet. */
    protected void untilToast(final String text) throws Exception {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The data binding of a screen's layout, which its root view holds. */
    protected static Object binding(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag();
    }

    /** The fragment shown last. */
    protected static Fragment top(FragmentActivity activity) {
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(Fragment fragment, int id) {
        return (T) fragment.getView().findViewById(id);
    }

    /** Asks the backend as the logged-in user, outside the app (test data, or what it stored). */
    protected String call(String remoter, String form) throws Exception {
        String reply = post("/m/t/" + remoter + "Remoter", form + "&token=" + token());
        assertTrue(reply, reply.contains("\"success\":true"));
        return reply;
    }

    /** The logged-in user's token. */
    protected static String token() {
        return SystemUtils.getUser().data.token;
    }

    /** The address that a WebView of the screen loaded last. */
    protected static String webUrl(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    /** Logs in and opens the certificate tab (its folders loaded). */
    protected Activity certificateTab(String phone) throws Exception {
        final Activity main = login(phone, "123456");
        click(main, R.id.rb_zsgl);
        waitFor(() -> main.findViewById(R.id.zsgl_tbyz_btn).hasOnClickListeners());
        return main;
    }

    /** Clicks the folder at the position of the certificate archive's grid. */
    protected static void item(Activity archive, int position) {
        idle();
        RecyclerView list = archive.findViewById(R.id.zsda_fragment_list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The popup window showing now, or null. */
    protected static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** Opens the province or city wheel with the button, turns it to the item and confirms it. */
    protected static void pick(Activity a, int button, int item) throws Exception {
        click(a, button);
        waitFor(() -> popup() != null);
        View wheel = popup().getContentView();
        ((WheelView) wheel.findViewById(R.id.cycle)).setCurrentItem(item);
        wheel.findViewById(R.id.cycle_complete).performClick();
        idle();
    }

    /**
     * Asks for the SMS code with the button and, once the app waits for it (its countdown runs),
     * delivers it as the phone would, in a message with the signature; answers the code.
     */
    protected String requestCode(Activity a, int button, final String phone, String signature) throws Exception {
        click(a, button);
        final TextView send = a.findViewById(button);
        until(() -> smsCode(phone) != null && send.getText().toString().endsWith("秒后重新发送"));
        String code = smsCode(phone);
        receiveSms("1069012345", signature + "验证码" + code + "，5分钟内有效");
        return code;
    }

    /** Asks the backend directly, as another device would; answers its reply. */
    protected String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path)
                .openConnection(Proxy.NO_PROXY);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Logs in on the login screen and answers the screen that follows (the main screen). */
    protected Activity login(String phone, String password) throws Exception {
        return login(server, open(LoginActivity.class, null), phone, password);
    }

    /** The code that the stand-in last "sent" to the phone by SMS. */
    protected String smsCode(String phone) {
        Matcher m = Pattern.compile("SMS to " + phone + ": 【腾达智慧】验证码(\\d{6})")
                .matcher(new String(output.toByteArray(), StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Delivers an SMS to the app as the system does: an SMS_RECEIVED broadcast with a real PDU. */
    protected static void receiveSms(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);                                  // no SMSC
        pdu.write(0x04);                                  // SMS-DELIVER
        pdu.write(from.length());
        pdu.write(0x81);                                  // national number
        byte[] address = PhoneNumberUtils.networkPortionToCalledPartyBCD(from);
        pdu.write(address, 1, address.length - 1);
        pdu.write(0x00);                                  // protocol id
        pdu.write(0x08);                                  // UCS-2
        pdu.write(new byte[] {0x62, 0x21, 0x71, 0x21, 0x21, 0x21, 0x23}, 0, 7);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[] {pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        idle();
    }

    private static class Tee extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }
    }
}
