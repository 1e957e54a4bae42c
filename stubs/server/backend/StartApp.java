/*
 * The start command (see README): starts the backend stand-in, launches the app's launcher screen
 * under Robolectric with the app's own MyApplication, lets the splash and version check finish, and
 * prints each screen reached. With -Dphone and -Dpassword it goes on to log in.
 */
package backend;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.GuideActivity;
import com.nortavo.taxwisdom.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = Driver.startServer(System.getProperty("users", "stubs/server/demo-users.txt"));
        Activity welcome = Driver.launch(server, null);
        print(welcome);
        Dialog update = ShadowDialog.getLatestDialog();
        if (update != null && update.isShowing()) {
            // "以后再说", or -Dupdate=true for "立即更新" with the storage permission granted
            if (Boolean.getBoolean("update")) {
                Driver.grantStorage();
            }
            Driver.dialogButton(Boolean.getBoolean("update")
                    ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
            Intent install = Driver.download(server);
            if (install != null) {
                System.out.println("UpdateService: " + install.getAction() + " " + install.getData() + " ("
                        + new File(install.getData().getPath()).length() + " bytes)");
            }
        }
        Activity screen = Driver.afterSplash(welcome);
        print(screen);
        String phone = System.getProperty("phone");
        if (phone == null) {
            return;
        }
        if (screen instanceof GuideActivity) {
            screen.findViewById(R.id.id_vp_btn).performClick();
            screen = Driver.next(screen);
            print(screen);
        }
        if (screen instanceof LoginActivity) {
            Activity main = Driver.login(server, screen, phone, System.getProperty("password", ""));
            print(main == null ? screen : main);
        }
    }

    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (String text : Driver.texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
