/*
 * Shows a bottom popup with year, month and day wheels and, when the complete button is tapped,
 * hands the chosen date as yyyy-MM-dd to the listener set with setOnBirthdayListener. The
 * constructor inflates the layout and configures the window, then initPop fills the wheels. Years
 * run from the given year minus 100 up to that year; the month arrives as a 0-based index and the
 * day as 1-based. Each change of the year or month wheel runs updateDays, which rebuilds the day
 * wheel for that month, so the day count follows the selected month.
 */
package com.nortavo.taxwisdom.view.datapopview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.adapter.AbstractWheelTextAdapter;
import com.nortavo.taxwisdom.view.WheelView;
import com.nortavo.taxwisdom.view.intef.OnWheelChangedListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择弹出窗口: 年、月、日三个滚轮, 点完成时把 yyyy-MM-dd 交给 SaveData。
 * 年份从给定年份往前 100 年到给定年份; 月份按 Calendar 从 0 开始传入; 日的个数随年月变化。
 */
public class DataPickerPopWindow extends PopupWindow implements OnWheelChangedListener {

    /**
     * Number of years offered before the given one; the year wheel holds YEAR_RANGE + 1 items,
     * with the given year last.
     */
    private static final int YEAR_RANGE = 100;

    private Context context;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    /**
     * Year at index 0 of the year wheel; index i stands for startYear + i in both updateDays and
     * getDate.
     */
    private int startYear;
    /**
     * Receiver of the finished date; it must be set through setOnBirthdayListener before the
     * complete button is tapped.
     */
    private PopDataPickerWindow pdpw;

    public DataPickerPopWindow(Context context, int year, int month, int day) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View vPopWindow = layoutInflater.inflate(R.layout.data_picker_pop_window, null);
        this.context = context;
        this.setContentView(vPopWindow);
        //设置弹出窗体的宽、高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体显示时的动画，从底部向上弹出
        this.setAnimationStyle(android.R.style.Animation_InputMethod);
        this.setFocusable(true);
        // A non-null background together with focusable lets the popup close on an outside touch
        // or the back key on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initPop(vPopWindow, year, month, day);
    }

    private void initPop(View viewGroup, int year, int month, int day) {
        yearWheel = (WheelView) viewGroup.findViewById(R.id.data_picker_year);
        monthWheel = (WheelView) viewGroup.findViewById(R.id.data_picker_month);
        dayWheel = (WheelView) viewGroup.findViewById(R.id.data_picker_day);
        viewGroup.findViewById(R.id.data_picker_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdpw.SaveData(getDate());
                dismiss();
            }
        });

        // For a given year Y the wheel lists Y-100 through Y, 101 entries, and index Y - startYear
        // = 100 selects Y itself.
        startYear = year - YEAR_RANGE;
        yearWheel.setViewAdapter(new NumberWheelAdapter(context, startYear, year, "年"));
        yearWheel.setCurrentItem(year - startYear);

        monthWheel.setViewAdapter(new NumberWheelAdapter(context, 1, 12, "月"));
        monthWheel.setCyclic(true);
        // month is used directly as a wheel index, so 0 selects the item "1月", matching the
        // 0-based Calendar months that updateDays passes on.
        monthWheel.setCurrentItem(month);

        dayWheel.setCyclic(true);
        // Gives the day wheel its items for the selected year and month before its position is
        // set.
        updateDays();
        // day is 1-based, so day 15 becomes index 14.
        dayWheel.setCurrentItem(day - 1);

        // Listeners are added only after the initial positions are set, so those setup changes
        // never reach onChanged.
        yearWheel.addChangingListener(this);
        monthWheel.addChangingListener(this);
    }

    /**
     * 按当前年月重设日的个数, 原来的日超出时取该月最后一天
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the year, month and day 1 set below
        // count; getActualMaximum then gives that month's length, such as 30 for a 30-day month.
        calendar.clear();
        calendar.set(startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int current = dayWheel.getCurrentItem();
        dayWheel.setViewAdapter(new NumberWheelAdapter(context, 1, maxDays, "日"));
        // Keeps the day index if it fits and clamps it otherwise: index 30 (day 31) moved to a
        // 30-day month becomes index 29.
        dayWheel.setCurrentItem(Math.min(current, maxDays - 1));
    }

    private String getDate() {
        // Indexes become values: year startYear + index, month index + 1, day index + 1, with
        // month and day zero-padded, so month index 2 and day index 4 give -03-05.
        return String.format(Locale.CHINA, "%d-%02d-%02d", startYear + yearWheel.getCurrentItem(),
                monthWheel.getCurrentItem() + 1, dayWheel.getCurrentItem() + 1);
    }

    /**
     * Runs for the year and month wheels only; the day wheel has no listener, so turning it never
     * rebuilds the day items.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        updateDays();
    }

    public interface PopDataPickerWindow {
        void SaveData(String birthday);
    }

    public void setOnBirthdayListener(PopDataPickerWindow pdpw) {
        this.pdpw = pdpw;
    }

    /**
     * minValue..maxValue 的数字, 后面带单位
     */
    private static class NumberWheelAdapter extends AbstractWheelTextAdapter {
        private int minValue;
        private int maxValue;
        private String unit;

        NumberWheelAdapter(Context context, int minValue, int maxValue, String unit) {
            super(context);
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.unit = unit;
        }

        @Override
        public CharSequence getItemText(int index) {
            return (minValue + index) + unit;
        }

        @Override
        public int getItemsCount() {
            // Inclusive range, so minValue 1 and maxValue 12 give 12 items, indexes 0 to 11.
            return maxValue - minValue + 1;
        }
    }
}
