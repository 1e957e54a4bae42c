/*
 * Reads incoming SMS messages and, when one carries the app's brand tag and a six-digit code,
 * hands the code to the Handler given at construction. The Handler first receives an empty message
 * with what set to 1. It then receives a second message whose data bundle holds the code under the
 * key smsCode.
 */
package com.nortavo.taxwisdom.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.nortavo.taxwisdom.utils.StringUtils;

/**
 * 监听短信动态广播，自动填充验证码
 */

public class SmsBroadcastReceiver extends BroadcastReceiver
{
    /**
     * Supplied by the code that registers this receiver. It is used without a null check once a
     * code is found.
     */
    private Handler mHandler;

    public SmsBroadcastReceiver(Handler mHandler)
    {
        this.mHandler = mHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.i("test"," onReceive! ");
        Bundle bundle = intent.getExtras(); //获取数据
        Object[] pdus = (Object[]) bundle.get("pdus");
        // Each PDU is decoded on its own, so a long SMS split across several PDUs is checked part
        // by part.
        for (Object obj:pdus){
            byte[] pdu = (byte[]) obj;
            SmsMessage sms = SmsMessage.createFromPdu(pdu);  //解析PDU
            String message = sms.getMessageBody(); //获取短信内容
            Log.i("test","message     "+message);
            String from = sms.getOriginatingAddress(); //发送方号码
            Log.i("test","from     "+from);
            // Returning, rather than continuing, ends the whole loop. The first PDU without the
            // tag stops any later PDUs from being checked.
            if (!message.contains("【腾达智慧】")){
                return;
            }

            long millis = sms.getTimestampMillis();
            Time time = new Time();
            time.set(millis);

            // Passing true formats only the date. The value is used for logging only.
            String sentTime = time.format3339(true);
            Log.i("test",from+"   "+message+"  "+sentTime);
            if (!TextUtils.isEmpty(from)){
                //验证码（六位）
                String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";
                String smscode = StringUtils.patternCode(message, patternCoder);
                Log.i("test","smscode:"+smscode);
                if (!TextUtils.isEmpty(smscode))
                {
                    // what 1 signals that a code arrived. The Message that follows keeps the
                    // default what of 0 and carries the code itself.
                    mHandler.sendEmptyMessage(1);
                    Message msg = new Message();
                    Bundle bun = new Bundle();
                    bun.putString("smsCode", smscode);
                    msg.setData(bun);
                    mHandler.sendMessage(msg);
                }
            }
        }
    }
}
