/*
 * Observable row model with six String fields, each exposed through a @Bindable getter and a
 * setter that notifies bound views, plus two click handlers a layout can call with the clicked
 * View. click edits dtype and dmoney through the setters, shows a short toast and then forwards
 * the object to an optional listener, so the listener sees the already-changed values.
 */
package com.nortavo.taxwisdom.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;
import android.widget.Toast;

import com.nortavo.taxwisdom.BR;

public class Myddd extends BaseObservable {
    public String dtype;
    public String duseTime;
    public String dmoney;
    public String dpayType;
    public String dYtime;
    public String dtime;

    /**
     * The no-argument constructor leaves all six fields null.
     */
    public Myddd() {
    }

    public Myddd(String dtype, String duseTime, String dmoney, String dpayType, String dYtime, String dtime) {
        this.dtype = dtype;
        this.duseTime = duseTime;
        this.dmoney = dmoney;
        this.dpayType = dpayType;
        this.dYtime = dYtime;
        this.dtime = dtime;
    }

    @Bindable
    public String getDuseTime() {
        return duseTime;
    }

    public void setDuseTime(String duseTime) {
        this.duseTime = duseTime;
        notifyPropertyChanged(BR.duseTime);
    }

    @Bindable
    public String getDmoney() {
        return dmoney;
    }

    public void setDmoney(String dmoney) {
        this.dmoney = dmoney;
        notifyPropertyChanged(BR.dmoney);
    }

    @Bindable
    public String getDpayType() {
        return dpayType;
    }

    public void setDpayType(String dpayType) {
        this.dpayType = dpayType;
        notifyPropertyChanged(BR.dpayType);
    }

    @Bindable
    public String getdYtime() {
        return dYtime;
    }

    public void setdYtime(String dYtime) {
        this.dYtime = dYtime;
        notifyPropertyChanged(BR.dYtime);
    }

    @Bindable
    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
        notifyPropertyChanged(BR.dtime);
    }



    @Bindable
    public String getDtype() {
        return dtype;
    }



    @Bindable
    public void setDtype(String dtype) {
        this.dtype = dtype;
        notifyPropertyChanged(BR.dtype);
    }

    /**
     * Reads the dmoney field directly, so the toast shows the current value even if it was set
     * without the setter; a null value shows as the text null.
     */
    public void clickName(View view) {
        Toast.makeText(view.getContext(), "点击了钱数是："+dmoney, Toast.LENGTH_SHORT).show();
    }

    /**
     * Example: dtype "A" and dmoney "10" become "A1" and "101", each set firing a notification,
     * and the toast names "A1"; a null field becomes "null1" because string concatenation renders
     * null as null.
     */
    public void click(View view) {
        setDtype(getDtype() + "1");
        setDmoney(getDmoney() + "1");
        Toast.makeText(view.getContext(), "点击了" + getDtype(), Toast.LENGTH_SHORT).show();
        if (wdddOnClickListener != null) {
            wdddOnClickListener.onClick(this);
        }
    }

    /**
     * Null until set, in which case click skips the callback; only one listener is kept, and
     * setting another replaces it.
     */
    public WdddOnClickListener wdddOnClickListener;

    public void setWdddOnClickListener(WdddOnClickListener wdddOnClickListener) {
        this.wdddOnClickListener = wdddOnClickListener;
    }

    public interface WdddOnClickListener {
        void onClick(Object o);
    }
}
