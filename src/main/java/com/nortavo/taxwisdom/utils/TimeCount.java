/*
 * Forwards CountDownTimer ticks, every countDownInterval ms until millisInFuture has passed, and
 * the final finish to a TimeListener that can be set or replaced at any time, even after start.
 */
package com.nortavo.taxwisdom.utils;

import android.os.CountDownTimer;

/**
 * 获取验证码的倒计时。每一跳和结束都转给 TimeListener，没有设置监听时什么也不做。
 */
public class TimeCount extends CountDownTimer {

    private TimeListener timeListener;

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Setting null just silences the timer; it keeps running.
     */
    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (timeListener != null) {
            timeListener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (timeListener != null) {
            timeListener.onFinish();
        }
    }

    public interface TimeListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
