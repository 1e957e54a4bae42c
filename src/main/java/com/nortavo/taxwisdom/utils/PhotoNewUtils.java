/*
 * Drives the system camera, gallery and crop activities to get a square image file and its Bitmap.
 * A caller opens the camera, writing to a file from setCameraFilePath, or the gallery. In
 * onActivityResult it passes the result to onPhotoFromCamera or onPhotoFromPick, and each of these
 * starts the crop activity writing to a path from getImagePath. The crop result then goes to
 * getImagefromCrop, which saves any returned bitmap to that path and decodes it. The caller
 * chooses the request codes, and they come back in its own onActivityResult.
 */
package com.nortavo.taxwisdom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoNewUtils{

    /**
     * 相册
     */
    public static void openPick(Activity activity,int requestOpenPickCode) {

        Log.i("image","打开系统相册");

        // The picker lists external-storage images; the chosen Uri comes back in onActivityResult
        // under requestOpenPickCode, ready for onPhotoFromPick.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        activity.startActivityForResult(intent, requestOpenPickCode);

    }

    /**
     * 打开照相机拍照，照片保存到 pictureFile
     */
    public static void openCamera(Activity activity, File pictureFile,int requestOpenCameraCode) {

        // Without a target file the camera is not launched; a toast reports the missing path.
        if(pictureFile == null ){
            Toast.makeText(activity,"未找到保存路径",Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();

        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        // EXTRA_OUTPUT makes the camera write the full image into pictureFile, so the caller must
        // keep that same File and pass it to onPhotoFromCamera.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pictureFile));

        intent.putExtra("orientation", 0);

        activity.startActivityForResult(intent, requestOpenCameraCode);

        Log.i("image","打开相机");

    }

    /**
     * Names the file from the clock in whole seconds, e.g. 12345678 ms gives picture12345.jpg in
     * the external storage root, so two calls within the same second return the same path.
     */
    public static File setCameraFilePath(){

        //设置照相存储路径
        return new File(Environment.getExternalStorageDirectory(), "picture"+System.currentTimeMillis() / 1000+".jpg");


    }

    /**
     * Called after the camera returns: decodes the full captured file, starts cropping that file
     * toward imagePath, and returns the uncropped Bitmap. decodeFile gives null if the file cannot
     * be decoded; a null pictureFile gives a toast and null.
     */
    public static Bitmap onPhotoFromCamera(Activity activity, File pictureFile, String imagePath,int requestCropImageCode) {

        //照相获取照片对象
        Bitmap bitmap = null;

        if(pictureFile == null ){
            Toast.makeText(activity,"拍照失败，请重试",Toast.LENGTH_SHORT).show();
            return bitmap;
        }

        String fileSrc = pictureFile.getAbsolutePath();

        bitmap = BitmapFactory.decodeFile(fileSrc);

        Log.i("image","照相后得到照片"+fileSrc);

        // The crop starts whether or not decoding succeeded, and its result returns under
        // requestCropImageCode.
        openCropPicture(activity, Uri.fromFile(new File(fileSrc)),imagePath,requestCropImageCode);//执行照片裁剪程序

        return bitmap;
    }

    /**
     * Resolves the picked image to a file path and starts the crop on that file. A null Intent
     * only shows a toast.
     */
    public static void onPhotoFromPick(Activity activity, Intent data, String imagePath,int requestCropImageCode ) {

        String fileSrc = null;

        Log.i("image","选中的系统相册图片");


        if(data == null){
            Toast.makeText(activity,"未选图片，请重新操作",Toast.LENGTH_SHORT).show();

        }else {

            // equals is called on the literal, so a null scheme falls through to the content
            // branch rather than throwing here.
            if ("file".equals(data.getData().getScheme())) {

                //有些低版本机型返回的Uri模式为file

                fileSrc = data.getData().getPath();

                Log.i("image", "有些低版本机型返回的Uri模式为file:"  + fileSrc);

            } else {
                //大多数情况下的返回的Uri模式为content
                String[] proj = {MediaStore.Images.Media.DATA};

                // A content Uri is resolved by reading the DATA column of the first row of the
                // query result.
                Cursor cursor = activity.getContentResolver().query(data.getData(), proj, null, null, null);

                cursor.moveToFirst();

                int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                fileSrc = cursor.getString(idx);

                Log.i("image", "content:"  + fileSrc);

                cursor.close();
            }

                BitmapFactory.decodeFile(fileSrc);

                openCropPicture(activity, Uri.fromFile(new File(fileSrc)),imagePath,requestCropImageCode);//执行照片裁剪程序

        }

    }



    //打开系统的截取图片
    public static void openCropPicture(Activity activity, Uri uri,String imagePath,int requestCropImageCode) {

        Log.i("image","打开系统的截取照片的功能");

        Intent innerIntent = new Intent("com.android.camera.action.CROP");

        innerIntent.setDataAndType(uri, "image/*");

        innerIntent.putExtra("crop", "true");// 才能出剪辑的小方框，不然没有剪辑功能，只能选取图片

        innerIntent.putExtra("aspectX", 1); // 剪裁框宽高比例

        innerIntent.putExtra("aspectY", 1); //剪裁比例
        // 输出图片大小
        innerIntent.putExtra("outputX", 100);

        innerIntent.putExtra("outputY", 100);

        innerIntent.putExtra("return-data", true); //true:不返回uri，false：返回uri

        innerIntent.putExtra( "scale" , true);
        // 设置是否保留比例
        innerIntent.putExtra( "scaleUpIfNeeded" , true );

        // The crop also writes to imagePath, and getImagefromCrop later decodes from that same
        // path, so the caller must keep imagePath between the two calls.
        innerIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));

        innerIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        //打开系统自带的截取图片的功能
        activity.startActivityForResult(innerIntent, requestCropImageCode);

    }



    //给图片的存储定义路径
    public static String getImagePath(Context context) {

        String imagePath = null;

        // Uses the msc folder on external storage when it is mounted, otherwise the app's private
        // files directory.
        boolean mounted = Environment.getExternalStorageState().equals(

                Environment.MEDIA_MOUNTED);

        if (!mounted) {

            imagePath = context.getFilesDir().getAbsolutePath();

        } else {

            imagePath = Environment.getExternalStorageDirectory()

                    .getAbsolutePath() + "/msc/";

        }

        // The private directory's absolute path comes without a trailing slash, so one is added;
        // the external branch already ends in one.
        if (!imagePath.endsWith("/")) {

            imagePath = imagePath + "/";

        }

        File folder = new File(imagePath);

        if (folder != null && !folder.exists()) {

            folder.mkdirs();

        }

        // Each call gives a fresh name from the millisecond clock, such as .../msc/1234ifd.jpg;
        // only the folder is created, not the file.
        imagePath = imagePath + System.currentTimeMillis() + "ifd.jpg";

        Log.i("image","剪切后图片保存路径：" + imagePath);

        return imagePath;


    }

    /**
     * Turns the crop result into a Bitmap. If the Intent carries a "data" Bitmap, as return-data
     * asks, it is first written to imagePath; in either case the image is then read back from
     * imagePath and scaled down for decoding.
     */
    public static Bitmap getImagefromCrop(Activity activity,Intent data,String imagePath) {

        Bitmap image ;

        if(data == null){
            Toast.makeText(activity,"未剪切图片，请重新操作",Toast.LENGTH_SHORT).show();

            image = null;

        }else {

            //根据剪切图片返回的Intent意图，从Intent中获取值
            Bitmap bmp = data.getParcelableExtra("data");

            if (bmp != null) {

                Log.i("image", "bmp为空");

                saveBitmapToFile(activity, bmp, imagePath);

            }
            //剪切后的图片保存的路径
            Log.i("image", "获取图片保存路径："  + imagePath);

            // 获取处理获后的图片的对象。
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true;
            //获取到剪切后图片的尺寸
            BitmapFactory.decodeFile(imagePath, options);
            // The sample size is the ceiling of the larger side over 1024, at least 1: 2048x1536
            // gives ceil(max(2, 1.5)) = 2, decoded as 1024x768, and a 100x100 crop gives 1.
            options.inSampleSize = Math.max(1, (int) Math.ceil(Math.max((double) options.outWidth / 1024f, (double) options.outHeight / 1024f)));
            options.inJustDecodeBounds = false;

            image = BitmapFactory.decodeFile(imagePath, options);

            // A failed decode is reported with a toast, and null is returned to the caller.
            if (image == null) {
                Toast.makeText(activity, "图片信息无法正常获取！", Toast.LENGTH_SHORT).show();
            }

        }

        return image;

    }

    /**
     * Writes bmp as a JPEG at quality 100 to imagePath, replacing any existing file; I/O failures
     * are only printed.
     */
    public static void saveBitmapToFile(Context context,Bitmap bmp,String imagePath) {

        //保存bitmap到本地
        Log.i("image","保存Bitmap至本地：" + imagePath);

        File file = new File(imagePath);

        try {

            FileOutputStream fOut = new FileOutputStream(file);

            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

            fOut.flush();

            fOut.close();
        } catch (FileNotFoundException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();

        }
    }

}
