/*
 * Wraps xUtils HTTP calls for JSON GET and POST requests, an APK download and a multipart file
 * upload, and passes each result to a listener. GET and POST each have one static RequestCallback
 * slot. Every request stores its new callback in lastGet or lastPost, and setServiceListenser or
 * setPostServiceListenser then attaches the listener to that newest callback. Callers therefore
 * issue the request first and set the listener after it. The download path keeps its listener per
 * instance, while the upload path takes its listener as an argument.
 */
package com.nortavo.taxwisdom.service;

import android.os.Environment;
import android.util.Log;

import com.nortavo.taxwisdom.service.intef.DownFromServiceListener;
import com.nortavo.taxwisdom.service.intef.PushFileToServiceListener;
import com.nortavo.taxwisdom.service.intef.ServiceListenser;

import java.io.File;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 从服务器取得数据工具类
 */

public class GetFromService
{

    /**
     * Keeps the GET listener that was set most recently. The request callbacks read their own
     * listener field, never this one.
     */
    public static ServiceListenser serviceListenser = null;
    /**
     * Keeps the POST listener that was set most recently. Like the GET field, the callbacks never
     * read it directly.
     */
    public static ServiceListenser postserviceListenser = null;

    /**
     * 一个请求的回调：请求发出后随即设置的监听者只收这一个请求的结果
     */
    private abstract static class RequestCallback implements Callback.CacheCallback<String>
    {
        /**
         * Starts null for each new request, so a result that arrives before a listener is attached
         * is only logged.
         */
        ServiceListenser listener;
    }

    /**
     * Newest GET callback. Each GET overwrites it, so a listener set later reaches only the latest
     * GET, while older GETs still in flight keep whatever listener they had.
     */
    private static RequestCallback lastGet = null;
    /**
     * Newest POST callback, shared by both POST overloads. It is separate from lastGet, so one GET
     * and one POST can each have their own listener at the same time.
     */
    private static RequestCallback lastPost = null;

    /**
     * Returns a new object on every call, so a download listener set on one instance is not seen
     * by another. Only downLoadAPK and setDownFromServiceListener need an instance; everything
     * else is static.
     */
    public static GetFromService getInstance()
    {

        return new GetFromService();
    }

    /**
     * get方式获取数据
     * 接口一般请求方式
     * @param url
     * @param requestName 参数名，为空时不加参数
     * @return null：请求是异步的，结果由 serviceListenser 收到
     */

    public static String getJsonFromServiceByGet(String url, String requestName, String requestValue)
    {
        RequestParams params = new RequestParams(url);
        // A null or empty name sends the bare URL with no query parameter.
        if (requestName != null && !requestName.isEmpty()) params.addQueryStringParameter(requestName, requestValue);
        Log.i("test", "getJson:02" + url);
        // Assigning inside the argument makes this callback the target of the next
        // setServiceListenser call.
        x.http().get(params, lastGet = new RequestCallback()
        {
            @Override
            public boolean onCache(String result)
            {
                Log.i("test", "getJson:onCache" + result);
                if (listener != null)
                {
                    listener.onCache(result);
                }
                // Returning false tells xUtils not to trust the cached body, so the network
                // request still runs and onSuccess can follow.
                return false;
            }

            @Override
            public void onSuccess(String result)
            {

                if (listener != null)
                {
                    listener.onSuccess(result);
                }
                Log.i("test", "getJson:" + result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                if (listener != null)
                {
                    listener.onError(ex, isOnCallback);
                }
                Log.i("test", "getJson:0Error");
            }

            @Override
            public void onCancelled(CancelledException cex)
            {//主动取消请求时调用
                Log.i("test", "getJson:onCancelled");
            }

            @Override
            public void onFinished()
            {
                Log.i("test", "getJson:onFinished");
            }
        });
        // Always null; the response body only reaches the listener through the callback.
        return null;
    }

    public static void setServiceListenser(ServiceListenser onServiceListenser)
    {
        serviceListenser = onServiceListenser;
        // With no GET issued yet, only the static field changes and no callback is wired.
        if (lastGet != null) lastGet.listener = onServiceListenser;
    }

    public static void getJsonFromServiceByGet(String url, Map<String, Object> map)
    {
        RequestParams params = new RequestParams(url);
        Log.i("test", "getJson:" + url);

        // With a null map nothing is sent, and lastGet still points at the previous GET. A
        // listener set afterwards therefore attaches to that older request.
        if (map != null)
        {

            for (Map.Entry<String, Object> entry : map.entrySet())
            {
                // Each value is passed as an Object, unlike the POST map overload, which turns
                // every value into text first.
                params.addParameter(entry.getKey(), entry.getValue());
            }

            x.http().get(params, lastGet = new RequestCallback()
            {

                @Override
                public boolean onCache(String result)
                {
                    Log.i("test", "getJson:onCache" + result);
                    if (listener != null)
                    {
                        listener.onCache(result);
                    }
                    return false;
                }

                @Override
                public void onSuccess(String result)
                {
                    if (listener != null)
                    {
                        listener.onSuccess(result);
                    }
                    Log.i("test", "getJson:" + result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback)
                {
                    if (listener != null)
                    {
                        listener.onError(ex, isOnCallback);
                    }
                    Log.i("test", "getJson:0Error");
                }

                @Override
                public void onCancelled(CancelledException cex)
                {//主动取消请求时调用
                    Log.i("test", "getJson:onCancelled");

                }

                @Override
                public void onFinished()
                {
                    Log.i("test", "getJson:onFinished");
                }
            });

        }else {
            Log.i("test","map为空");
        }


    }

                /**
                 * @param params
                 *         第一个参数，RequestParams，参数方面，设置请求类型，请求体等。params.addBodyParameter(key,String,File) 请求数据及文件
                 *
                 */
    public static void getJsonFromServiceByPost(RequestParams params){

        // The caller builds the whole request in params, including body or file parts. Only the
        // callback is added here, and it becomes the target of setPostServiceListenser.
        x.http().post(params, lastPost = new RequestCallback()
        {

            @Override
            public boolean onCache(String result)
            {
                Log.i("test", "getJson:onCache：" + result);
                if (listener != null)
                {
                    listener.onCache(result);
                }
                return false;
            }

            @Override
            public void onSuccess(String result)
            {

                Log.i("test", "getJson:onSuccess：" + result);
                if (listener != null)
                {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                Log.i("test", "getJson:onError");
                if (listener != null)
                {
                    listener.onError(ex, isOnCallback);
                }
            }

            @Override
            public void onCancelled(CancelledException cex)
            {

            }

            @Override
            public void onFinished()
            {
                Log.i("test", "getJson:onFinished");
            }
        });
    }

    public static void setPostServiceListenser(ServiceListenser onPostServiceListenser)
    {
        postserviceListenser = onPostServiceListenser;
        // Covers both POST overloads: after either one runs, this attaches to whichever POST was
        // issued last.
        if (lastPost != null) lastPost.listener = onPostServiceListenser;
    }


    /**
     * post方式获取数据
     *
     */
    public static void getJsonFromServiceByPost(String url,Map<String, Object>map ){
        RequestParams params = new RequestParams(url);
        Log.i("test", "getJson:" + url);

        // As with GET, a null map sends nothing and leaves lastPost on the previous request.
        if (map !=null){

            for (Map.Entry<String, Object> entry : map.entrySet()){
                // String.valueOf turns each value into text, so the Integer 42 is sent as "42" and
                // a null value as the text "null".
                params.addBodyParameter(entry.getKey(),String.valueOf(entry.getValue()));

            }

            x.http().post(params, lastPost = new RequestCallback() {

                @Override
                public boolean onCache(String result) {
                    Log.i("test", "getJsonPostMap:onCache：" + result);
                    if (listener != null)
                    {
                        listener.onCache(result);
                    }
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    Log.i("test", "getJsonPostMap:onSuccess：" + result);

                    if (listener != null) {
                        listener.onSuccess(result);
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.i("test", "getJsonPostMap:onError");
                    if (listener != null)
                    {
                        listener.onError(ex, isOnCallback);
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    Log.i("test", "getJsonPostMap:onFinished");
                }
            });

        }else {
            Log.i("test","map为空");
        }

    }

    /**
     *  下载APK
     * @param url：下载的URL
     */

    public void downLoadAPK(String url)
    {

        // Proceeds only when external storage is mounted. Otherwise the listener gets an error
        // message and no request is made.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {

            // The file always goes to the fixed name update.apk at the root of external storage.
            String target = Environment.getExternalStorageDirectory() + "/update.apk";
            RequestParams params = new RequestParams(url);
            params.setAutoRename(true);
            params.setSaveFilePath(target);
            params.setCancelFast(true);

            if (downlistener != null)
            {
                // The dialog is shown before the request starts, so that onLoading has a dialog to
                // update.
                downlistener.showDialog();
            }
            // The download is requested with POST, not GET, and reports its progress through
            // ProgressCallback.
            x.http().post(params, new Callback.ProgressCallback<File>()
            {
                @Override
                public void onSuccess(File result)
                {
                    if (downlistener != null)
                    {
                        downlistener.onFinished(result);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback)
                {
                    if (downlistener != null)
                    {
                        // The exception itself is dropped; the listener only receives a fixed
                        // message.
                        downlistener.onError("下载失败");
                    }
                }

                @Override
                public void onCancelled(CancelledException cex)
                {

                }

                @Override
                public void onFinished()
                {

                }

                @Override
                public void onWaiting()
                {

                }

                @Override
                public void onStarted()
                {

                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading)
                {

                    Log.i("test", "current：" + current + "，total：" + total);

                    // A total of zero or less is skipped, which also avoids dividing by zero.
                    // Multiplying before dividing keeps the percentage exact in integer math:
                    // current 512 and total 2048 give 51200 / 2048 = 25.
                    if (downlistener != null && total > 0)
                    {
                        downlistener.updataDialog((int) (current * 100 / total));
                    }
                }
            });
        } else
        {
            if (downlistener != null)
            {
                downlistener.onError("未找到指定路径");
            }
        }


    }

    /**
     * Per-instance listener, so it must be set on the same object that later calls downLoadAPK.
     */
    private DownFromServiceListener downlistener;

    public void setDownFromServiceListener(DownFromServiceListener listener)
    {
        downlistener = listener;
    }

    /**
     * 带文件的post请求
     * @param url:URL
     * @param feilPath ；文件路径
     * @param json： json参数
     * @param listener ：回调函数
     */

    public static void pushFileToService(String url, String feilPath,String json, final PushFileToServiceListener listener){

        // listener is used without a null check in three callbacks, so callers must pass a
        // non-null one.
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        // The JSON string becomes the body content and the file is added as the part named file.
        // feilPath is wrapped in a File without any check that it exists.
        params.addBodyParameter("file",new File(feilPath));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listener.onError(ex,isOnCallback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after onSuccess, onError or a cancellation. The listener
                // therefore gets onFinished last, even for a cancel that is not forwarded to it.
                listener.onFinished();
            }
        });



    }

}
