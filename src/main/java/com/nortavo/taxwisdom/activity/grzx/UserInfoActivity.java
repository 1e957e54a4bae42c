/*
 * Shows the stored user's profile and avatar and lets the user replace the avatar. Tapping the
 * avatar, once storage permissions are granted, offers camera or gallery through PhotoPopWindow.
 * Each result comes back to onActivityResult, is passed on to cropping with REQUEST_CROP_IMAGE,
 * and the cropped file at imagePath is uploaded to avatarRemoter. onResume reloads the user and
 * avatar each time the screen comes to the front, which picks up edits saved in
 * UpdataUserInfoActivity. Error codes 1001, 1002 and 1003 on upload lead to killAllOpenLogin.
 */
package com.nortavo.taxwisdom.activity.grzx;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.business.UpdataUserInfoBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.databinding.ActivityUserInfoBinding;
import com.nortavo.taxwisdom.entity.LoginGetEntity;
import com.nortavo.taxwisdom.utils.ImageUtils;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.PhotoNewUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;
import com.nortavo.taxwisdom.view.PhotoPopWindow;

import java.io.File;

public class UserInfoActivity extends BaseActivity {
    private ActivityUserInfoBinding binding;
    private TextView textView;
    private ImageButton imageButton;
    private LoginGetEntity loginGetEntity;
    /**
     * These request codes tell onActivityResult which step of the pick, capture and crop chain is
     * returning. The storage permission request uses the separate code 135.
     */
    public static final int REQUEST_PICTURE_CHOOSE = 1;
    private static final int REQUEST_CAMERA_IMAGE = 2;
    public static final int REQUEST_CROP_IMAGE = 3;
    /**
     * Path of the image being processed. It is set when the camera or gallery is opened and read
     * again in the crop step, so it must hold its value across the round trip to the other
     * activity.
     */
    String imagePath;
    private PhotoPopWindow photoPopWindow;
    private RelativeLayout rootView;
    private ImageView mHeadImage;
    private String token;
    /**
     * The file the camera writes to, kept so the camera result can be passed on to cropping.
     */
    private File mPictureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        textView = (TextView) findViewById(R.id.tv_title);
        imageButton = (ImageButton) findViewById(R.id.btn_menu);
        initTitle();
        mHeadImage = (ImageView) findViewById(R.id.user_info_iv);
        mHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myhead();
            }
        });
        rootView = binding.userInfoRootRl;
        // The token is read once here and reused for every avatar fetch and upload while the
        // activity lives.
        token = SystemUtils.getUser().data.token;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume so changes saved by UpdataUserInfoActivity show here after that
        // screen finishes.
        loginGetEntity = SystemUtils.getUser();
        binding.setLogingetmeodel(loginGetEntity);
        ImageUtils.display(mHeadImage, "http://app.example/m/t/avatarRemoter", "get", token, true);
    }

    public void updataUserInfo(View view) {
        startActivity(new Intent(UserInfoActivity.this, UpdataUserInfoActivity.class));
    }

    /**
     * Both read and write storage permissions must be granted before the popup shows. Otherwise
     * both are requested with code 135, and onRequestPermissionsResult calls this method again
     * when the grant succeeds.
     */
    public void myhead() {
        //修改头像
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
            Log.i("image", "myhead：" + imagePath);
            photoPopWindow = new PhotoPopWindow(UserInfoActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_take_photo:
                            //点击照相
                            mPictureFile = PhotoNewUtils.setCameraFilePath();
                            PhotoNewUtils.openCamera(UserInfoActivity.this, mPictureFile, REQUEST_CAMERA_IMAGE);
                            // imagePath is taken right after the camera is launched. The result
                            // arrives later, so the path is already set when onActivityResult
                            // needs it.
                            imagePath = PhotoNewUtils.getImagePath(UserInfoActivity.this);
                            break;
                        case R.id.btn_pick_photo:
                            //点击相册
                            PhotoNewUtils.openPick(UserInfoActivity.this, REQUEST_PICTURE_CHOOSE);
                            imagePath = PhotoNewUtils.getImagePath(UserInfoActivity.this);
                            break;
                    }
                    // The popup is dismissed after any click, including a view that matches
                    // neither case.
                    photoPopWindow.dismiss();
                }
            });
            photoPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 135);
        } else {
            ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 135);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE_CHOOSE) {
            Log.i("image", "REQUEST_PICTURE_CHOOSE");
            // The returned data and imagePath go to PhotoNewUtils together with
            // REQUEST_CROP_IMAGE, so the crop result returns to the last branch below.
            PhotoNewUtils.onPhotoFromPick(UserInfoActivity.this, data, imagePath, REQUEST_CROP_IMAGE);
        } else if (requestCode == REQUEST_CAMERA_IMAGE) {
            Log.i("image", "REQUEST_CAMERA_IMAGE");
            PhotoNewUtils.onPhotoFromCamera(UserInfoActivity.this, mPictureFile, imagePath, REQUEST_CROP_IMAGE);
        } else if (requestCode == REQUEST_CROP_IMAGE) {
            Log.i("image", "REQUEST_CROP_IMAGE");
            // The file at imagePath is decoded before getImagefromCrop runs. If decodeFile returns
            // null, meaning no readable image is there, the upload is skipped and imagePath is
            // cleared.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            PhotoNewUtils.getImagefromCrop(UserInfoActivity.this, data, imagePath);
            Log.i("image", "imagePath:" + imagePath);
            if (bitmap != null) {
                Log.i("image", "imagePath1:" + imagePath);
                putHeadImage(imagePath);
            } else {
                Log.i("image", "imagePath2:" + imagePath);
                imagePath = null;
            }
        }
    }

    public void putHeadImage(String imagePath) {
        // Uploads the file at imagePath with the stored token. On success the avatar is fetched
        // again so the new image shows.
        UpdataUserInfoBusiness.putServiceHeadImage("http://app.example/m/t/avatarRemoter", "set", token, imagePath, new BusinessListener() {
            @Override
            public void loginSuccess(String msg) {
                ToastUtil.showShort("上传成功");
                ImageUtils.display(mHeadImage, "http://app.example/m/t/avatarRemoter", "get", token, true);
            }

            @Override
            public void loginFailed(String msg) {
                ToastUtil.showShort("上传失败");
                Object code = JsonUtils.parseJosnByName(msg, "errorCode");
                String errorCode = code == null ? null : code.toString();
                if (errorCode != null) {
                    if (errorCode.equals("1001") || errorCode.equals("1002") || errorCode.equals("1003")) {
                        killAllOpenLogin();
                    }
                }
            }
        });
    }


    public void initTitle() {
        goBack();
        textView.setText("个人资料");
    }

    public void goBack() {
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 135:
                // Only the first result, read storage, is checked here. myhead checks both
                // permissions again before showing the popup.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    myhead();
                } else {
                    ToastUtil.showShort("您已禁止该权限，需要重新开启。");
                }
                break;
            default:
                break;
        }
    }
}
