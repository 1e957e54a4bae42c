/*
 * Stand-in for the device that the app runs on: drives the app's screens under Robolectric for the
 * start command and the tests. It starts the backend stand-in, points the app at it through the
 * JVM's http.proxyHost/http.proxyPort, opens the screens that the app asks for, lets the main
 * thread run until the network replies have arrived, and reads what a screen shows.
 */
package backend;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.WelcomeActivity;
import com.nortavo.taxwisdom.service.UpdateService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.HttpTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

public class Driver {

    /**
     * Starts the backend stand-in on a free port and sends the app's HTTP through it; the device's
     * storage is mounted, as on a phone.
     */
    public static StubServer startServer(String usersFile) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StubServer server = StubServer.start(0, usersFile);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Runs the main thread until the condition holds (replies come on real threads, in real time). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000; // longer than xUtils' 15 s request timeout
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main thread until the app has no request under way and the backend has had none
     * for a while (on a busy machine a request may reach the backend only after some time).
     */
    public static void settle(final StubServer server) throws Exception {
        final long start = System.currentTimeMillis();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return System.currentTimeMillis() - start >= 400 && httpIdle() && server.quiet(400);
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** True while xUtils has no request queued or running on its executors. */
    private static boolean httpIdle() throws Exception {
        for (String name : new String[] {"HTTP_EXECUTOR", "CACHE_EXECUTOR"}) {
            Field field = HttpTask.class.getDeclaredField(name);
            field.setAccessible(true);
            ThreadPoolExecutor executor = ((PriorityExecutor) field.get(null)).getThreadPoolExecutor();
            if (executor.getActiveCount() > 0 || !executor.getQueue().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the launcher screen with the Choreographer paused, so that its splash animation waits
     * for the clock, and lets its version check (and quick login) finish.
     */
    public static Activity launch(StubServer server, Intent intent) throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity welcome = open(WelcomeActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        settle(server);
        ShadowChoreographer.setPaused(false);
        return welcome;
    }

    /** Lets the splash animation end and opens the screen it leads to. */
    public static Activity afterSplash(Activity welcome) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return next(welcome);
    }

    /** Presses a button of the (platform) alert dialog shown last and lets its handlers run. */
    public static void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Grants the storage permission, as the user would when the app asks for it. */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs the download service that 立即更新 started, as the system would, until the download is
     * done; answers the install request that follows, or null if no download was started.
     */
    public static Intent download(StubServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = shadowOf(app).getNextStartedService();
        if (start == null) {
            return null;
        }
        Robolectric.buildService(UpdateService.class, start).create().get().onStartCommand(start, 0, 1);
        settle(server);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Fills in and sends the login screen; answers the screen that the app opens next (the main
     * screen), or null if the login is refused.
     */
    public static Activity login(StubServer server, final Activity login, String phone, String password)
            throws Exception {
        ((EditText) login.findViewById(R.id.login_username_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        final View button = login.findViewById(R.id.login_btn);
        button.performClick();
        // the button is clickable again once the reply has been handled, either way
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || button.isClickable());
        Activity next = next(login);
        settle(server);
        return next;
    }

    /** Opens a screen as the system would (the intent may be null: a plain one for the screen). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), type);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the activity started last, as the system would; null if none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the shown views of a screen, and of its latest dialog while it shows. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
