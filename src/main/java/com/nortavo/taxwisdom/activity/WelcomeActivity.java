/*
 * Splash screen that plays an entrance animation while, at the same time, asking the server for
 * the latest APK info and trying a stored-token quick login. The update reply triggers
 * ifQuickLogin and, when a newer version exists, showViews, whose buttons or permission result
 * later call jumNextPage; otherwise onAnimationEnd calls it. jumNextPage reads the ispass flag set
 * by the quick-login callback to choose between the main and login screens, or shows the guide on
 * first run, then finishes this activity. A pushUrl received at launch is passed on to the main or
 * login screen.
 */
package com.nortavo.taxwisdom.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.login.LoginActivity;
import com.nortavo.taxwisdom.business.CheckUpdateBusiness;
import com.nortavo.taxwisdom.business.UserLoginBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.Version;
import com.nortavo.taxwisdom.service.UpdateService;
import com.nortavo.taxwisdom.utils.ImageUtils;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.PrefUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;

public class WelcomeActivity extends BaseActivity {
    RelativeLayout rlRoot;
    private ProgressDialog prgDialog;
    /**
     * Filled from the update reply; the permission callback reads its downloadUrl, so it has to be
     * set before showViews can lead there.
     */
    Version version;
    /**
     * Push address from the launching Intent, passed on by jumNextPage.
     */
    String pushUrl = null;
    /**
     * Set only by the quick-login callbacks and read by jumNextPage when it runs, so a login reply
     * that arrives after navigation does not change the chosen screen.
     */
    private boolean ispass = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        pushUrl = getIntent().getStringExtra("pushUrl");
        Log.i("push", "WelcomeActivity:" + pushUrl);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initActivityView() {
        super.initActivityView();
        setContentView(R.layout.activity_welcome);
        // rlRoot has to be bound here because startAnim animates it.
        rlRoot = (RelativeLayout) findViewById(R.id.wel_rl_root);
        //初始化背景图片
        Bitmap bitmap = ImageUtils.readBitMap(getApplicationContext(), R.mipmap.wel_back);
        ImageView imageView = (ImageView) findViewById(R.id.wel_im);
        imageView.setImageBitmap(bitmap);
        if (bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
        intiProgressDialog();
        startAnim();

    }


    /**
     * 初始化更新时的dialog
     */
    public void intiProgressDialog() {
        // Set up as a horizontal bar running from 0 to 100.
        prgDialog = new ProgressDialog(this);
        prgDialog.setTitle("下载更新...");
        prgDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        prgDialog.setMax(100);
    }


    //动画效果
    private void startAnim() {
        // false means each child keeps its own interpolator instead of sharing the set's.
        AnimationSet set = new AnimationSet(false);
        //缩放动画
        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(2 * 1000);
        scale.setFillAfter(true);
        //渐变动画
        AlphaAnimation alpha = new AlphaAnimation(1, 1);
        alpha.setDuration(3 * 1000);
        alpha.setFillAfter(true);
        // 把动画添加到动画集中
        set.addAnimation(scale);
        set.addAnimation(alpha);
        set.setAnimationListener(new Animation.AnimationListener() {
            // Cleared when the update dialog is shown, so the animation end does not navigate and
            // the dialog's buttons do it instead.
            boolean isok = true;

            @Override
            public void onAnimationStart(Animation animation) {
                // The update check starts together with the animation, so the network call
                // overlaps the splash time.
                CheckUpdateBusiness.ifToUpadtas("http://service.example/m/nt/commonRemoter", "getApkInfo", new BusinessListener() {
                    @Override
                    public void loginSuccess(String msg) {
                        // Quick login is attempted whether or not the update check succeeds.
                        ifQuickLogin();
                        version = JsonUtils.toObject(msg, Version.class);
                        Log.i("test", version.data.toString());
                        // 闪屏已结束（回复来迟）或不再每次检查更新时，不弹更新对话框
                        if (version.data.versionCode > getVersionCode() && !isFinishing()
                                && PrefUtils.getBoolean(getApplicationContext(), "IS_CHECKED", true)) { //不是最新的版本
                            isok = false;
                            showViews(version);
                        }
                    }

                    @Override
                    public void loginFailed(String msg) {
                        ifQuickLogin();
                    }
                });
            }

            //动画结束
            @Override
            public void onAnimationEnd(Animation animation) {
                boolean ischeck = PrefUtils.getBoolean(getApplicationContext(), "IS_CHECKED", true);
                // With IS_CHECKED true, navigation waits on isok. When it is false the dialog can
                // never have been shown, so navigation always goes ahead.
                if (ischeck) {
                    System.out.println("是否每次都检查跟新呢:" + ischeck);
                    if (isok) jumNextPage();
                } else {
                    jumNextPage();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rlRoot.startAnimation(set);

    }

    //下一页面的跳转
    private void jumNextPage() {
        // IS_SHOWGUIDE defaults to false, so the guide opens until that preference is set; pushUrl
        // is not passed to the guide.
        boolean isshowguide = PrefUtils.getBoolean(getApplicationContext(), "IS_SHOWGUIDE", false);
        if (!isshowguide) { //没有显示过就弹出引导页
            startActivity(new Intent(this, GuideActivity.class));
        } else if (ispass) {
            Intent intent = new Intent(this, MainActivity.class).putExtra("pushUrl", pushUrl);
            startActivity(intent);
        } else
            startActivity(new Intent(this, LoginActivity.class).putExtra("pushUrl", pushUrl));
        // The splash finishes after whichever of the three screens it started.
        finish();
    }

    //是否需要快速登录
    public void ifQuickLogin() {
        // Needs both ISQUICKLOGIN and a stored TOKEN; otherwise nothing runs and ispass stays
        // false.
        boolean isquicklogin = PrefUtils.getBoolean(getApplicationContext(), "ISQUICKLOGIN", false);
        final String token = PrefUtils.getString(getApplicationContext(), "TOKEN", null);
        Log.i("token", "welcome:" + (token != null) + "isquicklogin" + isquicklogin);
        if (isquicklogin) {
            if (token != null) {
                UserLoginBusiness.quickLogin("validateToken", token, new BusinessListener() {
                    @Override
                    public void loginSuccess(String msg) {
                        ispass = true;
                        // The user is built from the reply, then its token is overwritten with the
                        // stored one and saved back under TOKEN.
                        SystemUtils.setUser(msg);
                        SystemUtils.getUser().data.token = token;
                        PrefUtils.setString(WelcomeActivity.this, "TOKEN", token);
                        Log.i("token", "SystemUtils.getUser().data.userName:" + SystemUtils.getUser().data.userName);
                    }

                    @Override
                    public void loginFailed(String msg) {
                        ispass = false;
                        ToastUtil.showShort(msg);
                    }
                });
            }
        }

    }


    public void showViews(final Version version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user has to pick a button, and each button leads on to
        // navigation.
        builder.setCancelable(false);
        builder.setTitle("最新版本:" + version.data.versionName);
        builder.setMessage("更新内容:" + version.data.description);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //已有读写存储权限时直接下载更新
                if (ActivityCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // UpdateService gets the app name and the server's download URL, and
                    // navigation goes on at once while the service runs.
                    Intent intent = new Intent(WelcomeActivity.this, UpdateService.class);
                    intent.putExtra("Key_App_Name", "taxwisdom");
                    intent.putExtra("Key_Down_Url", version.data.downloadUrl);
                    startService(intent);
                    jumNextPage();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(WelcomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    //没有授权时，请求授权
                    ActivityCompat.requestPermissions(WelcomeActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 137);
                } else {
                    // Both branches request the same two permissions with request code 137, the
                    // code that onRequestPermissionsResult matches.
                    ActivityCompat.requestPermissions(WelcomeActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 137);
                }

            }
        });

        builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                jumNextPage();
            }
        });
        builder.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned activity result, whatever its code, moves on to the next screen.
        jumNextPage();
    }


    private int getVersionCode() {
        // Stays -1 if the package lookup throws.
        int code = -1;
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            Log.i("test", "现在的版本：" + packageInfo.versionCode + "Name:" + packageInfo.versionName);

            code = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 137:
                // Only the first result is checked, which is READ_EXTERNAL_STORAGE in the order
                // requested. Either outcome then navigates, with a toast when the permission is
                // denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(WelcomeActivity.this, UpdateService.class);
                    intent.putExtra("Key_App_Name", "taxwisdom");
                    intent.putExtra("Key_Down_Url", version.data.downloadUrl);
                    startService(intent);
                    jumNextPage();
                } else {
                    ToastUtil.showShort("您已禁止该权限，需要重新开启,才能完成下载。");
                    jumNextPage();
                }
                break;
        }
    }

}
