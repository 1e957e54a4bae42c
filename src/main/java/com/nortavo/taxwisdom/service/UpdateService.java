/*
 * Downloads an APK in a started service and reports progress in one notification. onStartCommand
 * reads the app name and download URL from the intent, prepares the channel and builder, hands a
 * listener to the GetFromService singleton and then starts the download. The listener's callbacks
 * share the manager and builder fields to update notification NOTIFY_ID. On success it asks the
 * system to install the file, and on success or error it stops the service for that start id.
 */
package com.nortavo.taxwisdom.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.service.intef.DownFromServiceListener;

import java.io.File;

/**
 * 下载新版本 APK 的服务。启动 intent 带 Key_App_Name(应用名)和 Key_Down_Url(下载地址)，
 * 下载进度显示在通知栏，下载完成后请求系统安装，然后服务自行停止。
 */
public class UpdateService extends Service {
    private static final String TAG = "UpdateService";
    private static final String CHANNEL_ID = "update";
    private static final int NOTIFY_ID = 1;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private String appName;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        appName = intent.getStringExtra("Key_App_Name");
        String downUrl = intent.getStringExtra("Key_Down_Url");
        Log.i(TAG, "下载：" + appName + "，" + downUrl);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating one again with an existing id does not
        // reset it, so repeated starts are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce keeps the many progress updates posted under the same id from alerting
        // again.
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(appName)
                .setOnlyAlertOnce(true);

        GetFromService getFromService = GetFromService.getInstance();
        getFromService.setDownFromServiceListener(new DownFromServiceListener() {
            @Override
            public void showDialog() {
                // Ongoing keeps the user from swiping the notification away while the download
                // runs.
                builder.setContentText("开始下载").setProgress(100, 0, false).setOngoing(true);
                notificationManager.notify(NOTIFY_ID, builder.build());
            }

            @Override
            public void updataDialog(int percent) {
                builder.setContentText("正在下载：" + percent + "%").setProgress(100, percent, false);
                notificationManager.notify(NOTIFY_ID, builder.build());
            }

            @Override
            public void onFinished(File file) {
                // A zero max with zero progress removes the bar, and the notification becomes
                // dismissable again.
                builder.setContentText("下载完成").setProgress(0, 0, false).setOngoing(false);
                notificationManager.notify(NOTIFY_ID, builder.build());
                installApk(file);
                // stopSelf with the start id stops the service only if no later start has arrived
                // since.
                stopSelf(startId);
            }

            @Override
            public void onError(String msg) {
                builder.setContentText(msg).setProgress(0, 0, false).setOngoing(false);
                notificationManager.notify(NOTIFY_ID, builder.build());
                stopSelf(startId);
            }
        });
        getFromService.downLoadAPK(downUrl);
        // 服务被系统杀掉后不重启，更新在下次启动时重新检查
        return START_NOT_STICKY;
    }

    /**
     * 请系统安装下载好的 APK
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Required to start an activity from a Service context, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
