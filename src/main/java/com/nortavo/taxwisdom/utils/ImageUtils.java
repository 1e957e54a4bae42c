/*
 * Bitmap helpers: decoding a resource at reduced color depth, turning an image file into base64
 * for upload, and fetching a base64 avatar over HTTP to show in an ImageView, optionally cut to a
 * circle by toCircle.
 */
package com.nortavo.taxwisdom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具类
 */
public class ImageUtils {

    /**
     * 以 RGB_565 读取资源图片，比 setImageResource 省内存
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888, so transparent parts
        // of the resource are lost.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }

    /**
     * 把图片文件的字节转成 base64 字符串(不换行)，用于上传头像。读取失败返回 null。
     */
    public static String GetImageStr(String imgFilePath) {
        byte[] data = null;
        try {
            InputStream in = new FileInputStream(imgFilePath);
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * 从服务器取头像并显示。以 POST 发送 method 和 token，服务器答复
     * {success, errorCode, msg, data}，data 是头像图片的 base64 字符串(即上传时的 picture)。
     * 失败或还没有头像时 ImageView 保持原样。
     *
     * @param isCircle 为 true 时裁成圆形
     */
    public static void display(final ImageView imageView, String url, String method, String token,
                               final boolean isCircle) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("method", method);
        params.addBodyParameter("token", token);
        // Request and callback are asynchronous; display returns at once, and the view is only
        // touched in onSuccess.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Object success = JsonUtils.parseJosnByName(result, "success");
                Object data = JsonUtils.parseJosnByName(result, "data");
                // Shows nothing unless success is exactly Boolean.TRUE and data is a non-empty
                // String; a missing key, false, or non-string data all leave the view as it is.
                if (!Boolean.TRUE.equals(success) || !(data instanceof String)
                        || TextUtils.isEmpty((String) data)) {
                    Log.i("image", "没有头像：" + result);
                    return;
                }
                // DEFAULT decoding also accepts line breaks inside the string.
                byte[] bytes = Base64.decode((String) data, Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not a decodable image, which the
                // next check catches.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    return;
                }
                imageView.setImageBitmap(isCircle ? toCircle(bitmap) : bitmap);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("image", "获取头像失败", ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 以短边为直径，从中间裁出圆形
     */
    private static Bitmap toCircle(Bitmap source) {
        // The shorter side sets the output size: a 200x100 bitmap gives size 100.
        int size = Math.min(source.getWidth(), source.getHeight());
        // ARGB_8888 keeps the corners outside the circle transparent.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Negative shifts move the source so its center lines up with the output: for 200x100, dx
        // = (100 - 200) / 2 = -50 and dy = 0, so source columns 50 to 149 are drawn.
        float dx = (size - source.getWidth()) / 2f;
        float dy = (size - source.getHeight()) / 2f;
        Matrix matrix = new Matrix();
        matrix.setTranslate(dx, dy);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // Only pixels inside the circle are painted, taken from the shader; anti-aliasing smooths
        // its edge.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
