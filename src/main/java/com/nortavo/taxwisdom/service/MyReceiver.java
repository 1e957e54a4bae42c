/*
 * Receives JPush broadcasts and, for most actions, only logs what arrived. When the user opens a
 * notification, the JSON in its extras supplies a url. The receiver then opens WebActivity or
 * WelcomeActivity with that url under the key pushUrl, depending on whether a user with a token is
 * stored.
 */
package com.nortavo.taxwisdom.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.nortavo.taxwisdom.activity.WebActivity;
import com.nortavo.taxwisdom.activity.WelcomeActivity;
import com.nortavo.taxwisdom.utils.SystemUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息推送接收器
 */

public class MyReceiver extends BroadcastReceiver
{
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
        {
            System.out.println("JPush用户注册成功：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
        {
            System.out.println("收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()))
        {
            System.out.println("收到了通知");
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
        {
            System.out.println("用户点击打开了通知");
            String extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
            System.out.println("附加信息：" + extraJson);

            try
            {
                // Extras that are not valid JSON, or that lack a url key, throw JSONException. It
                // is caught below, so in that case no activity opens.
                JSONObject json = new JSONObject(extraJson);
                String url = json.getString("url");
                // A stored user with a non-null token goes straight to the web page. Anyone else
                // goes through WelcomeActivity, which receives the same pushUrl extra.
                if (SystemUtils.getUser()!=null && SystemUtils.getUser().data.token!=null){
                    Intent webIntent = new Intent(context, WebActivity.class).putExtra("pushUrl", url);
                    // A receiver's context is not an activity, so the new task flag is needed to
                    // start one from here.
                    webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(webIntent);

                }else {
                    Intent welcomeIntent = new Intent(context,WelcomeActivity.class).putExtra("pushUrl",url);
                    welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(welcomeIntent);
                }
                System.out.println("打开的url为：" + url);

            } catch (JSONException e)
            {
                e.printStackTrace();
            }

        } else
        {
            // Any other JPush action is only logged.
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
}
