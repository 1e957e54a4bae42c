/*
 * Login screen: a User model and a UserEvent are bound to the layout, and the stored username and
 * password are loaded into the User at start. The login button lets UserEvent decide between
 * onSuccess and onFailed, and only onSuccess sends the request with the push registration id. On
 * success it saves or clears credentials by the remember toggle, stores the parsed user and its
 * token, opens MainActivity with any pushUrl from the launch intent, and closes itself. The screen
 * also offers a dial action guarded by a runtime permission request, plus buttons that open
 * registration and password reset.
 */
package com.nortavo.taxwisdom.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.activity.MainActivity;
import com.nortavo.taxwisdom.business.UserLoginBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.databinding.ActivityLoginBinding;
import com.nortavo.taxwisdom.entity.User;
import com.nortavo.taxwisdom.event.EventListener;
import com.nortavo.taxwisdom.event.UserEvent;
import com.nortavo.taxwisdom.utils.ImageUtils;
import com.nortavo.taxwisdom.utils.PrefUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;
    private User user;
    private UserEvent userEvent;
    RelativeLayout relativeLayout;
    /**
     * Read from the launch intent and passed unchanged to MainActivity; it is null when the extra
     * is absent.
     */
    String pushUrl = null;
    /**
     * Remember-credentials toggle. It starts true, is flipped by remablepassword, and is read by
     * remable only after a successful login.
     */
    private boolean isRemable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("guide","LoginActivity");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        Bitmap bitmap = ImageUtils.readBitMap(getApplicationContext(),R.mipmap.login_back);
        binding.centerLay.setBackground(new BitmapDrawable(bitmap));
        if (bitmap.isRecycled()) {
            bitmap.recycle();   // 回收图片所占的内存
            System.gc();  // 提醒系统及时回收
        }

        // Read after the layout is bound so that a pushUrl arriving with a notification survives
        // the login step.
        pushUrl = getIntent().getStringExtra("pushUrl");
        Log.i("push","LoginActivity:"+pushUrl);
        user = new User();
        binding.setUser(user);
        relativeLayout = (RelativeLayout) findViewById(R.id.centerLay);
        userEvent = new UserEvent(user);
        binding.setUserevent(userEvent);
        binding.loginTvReserverTell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("test","打电话");
                call("");
            }
        });
        initEdtiView();
    }
    public void initEdtiView(){
        // Both are read with a null default, so on a first launch the fields stay null; values
        // saved earlier by remable are loaded here.
        user.username = PrefUtils.getString(this,"USERNAME",null);
        user.password = PrefUtils.getString(this,"USERPASS",null);
    }
    public void call(String phoneNumb) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel://0755-55501234"));
        // 开启系统拨号器
        int permissionChack = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        // Without CALL_PHONE, a request is made with code 0x86 and the dial is retried from
        // onRequestPermissionsResult. Both rationale branches send the same request.
        if (permissionChack != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, Manifest.permission.CALL_PHONE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 0x86);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 0x86);
            }
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0x86:
                // An empty grantResults array, which Android returns when the request is
                // interrupted, is treated as a denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call("");
                } else {
                    Toast.makeText(LoginActivity.this, "您已禁止该权限，需要重新开启。", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Called from the layout with the tapped view, which must be an ImageView because it is cast.
     * Each tap switches the icon and the flag together, so the icon matches isRemable.
     */
    public void remablepassword(View view){
        ImageView rememberIcon = (ImageView) view;
        if (isRemable) {
            rememberIcon.setImageResource(R.mipmap.wel_uncheck);
            isRemable = false;
        }else{
            rememberIcon.setImageResource(R.mipmap.wel_check);
            isRemable = true;
        }
    }
    /**
     * When remembering, both fields are saved and ISQUICKLOGIN is set true. Otherwise only the
     * password is blanked, so the username is still loaded next time.
     */
    public void remable(){
        if (isRemable) {
            PrefUtils.setString(this, "USERNAME", user.username);
            PrefUtils.setString(this, "USERPASS", user.password);
            PrefUtils.setBoolean(this, "ISQUICKLOGIN", true);
        }else {
            PrefUtils.setString(this, "USERPASS", "");
            PrefUtils.setBoolean(this, "ISQUICKLOGIN", false);
        }

    }
    /**
     * The button is disabled before validation and re-enabled after a validation failure, a login
     * failure or a success. This blocks a second submission while a request is in flight.
     */
    public void login(View view){
        final Button button = binding.loginBtn;
        button.setClickable(false);
        // login only registers this listener; the request is sent when UserEvent calls onSuccess.
        userEvent.setEventListener(new EventListener() {
            @Override
            public void onSuccess(String msg) {
                UserLoginBusiness.loginBusiness(user,
                        JPushInterface.getRegistrationID(getApplicationContext()),
                        new BusinessListener() {
                            @Override
                            public void loginSuccess(String msg) {
                                // Order matters here. Credentials are saved first, then
                                // SystemUtils.setUser parses the response so that getUser() below
                                // returns the new user. Its token is also stored under TOKEN for
                                // later screens, such as PerfactInfoActivity, which reads that
                                // key.
                                LoginActivity.this.remable();
                                SystemUtils.setUser(msg);
                                String token = SystemUtils.getUser().data.token;
                                // Logs only whether a token exists, never its value.
                                Log.i("token","login:"+(token != null));
                                PrefUtils.setString(LoginActivity.this,"TOKEN",token);
                                LoginActivity.this.startActivity(new Intent(LoginActivity.this, MainActivity.class).putExtra("pushUrl",pushUrl));
                                button.setClickable(true);
                                LoginActivity.this.finish();
                            }
                            @Override
                            public void loginFailed(String msg) {
                                ToastUtil.showShort(msg);
                                button.setClickable(true);
                            }
                });

            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showShort(msg);
                button.setClickable(true);
            }
        });
    }

    public void registBtn(View view){
        this.startActivity(new Intent(this, RegisterActivity.class));
    }
    public void forgetBtn(View view){
        // The UPDATEPASS extra set to 1 is passed to the password screen along with the request to
        // open it.
        this.startActivity(new Intent(this, UpdataPassWordActivity.class).putExtra("UPDATEPASS",1));
    }
}
