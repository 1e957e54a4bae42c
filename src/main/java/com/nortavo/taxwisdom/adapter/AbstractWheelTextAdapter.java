/*
 * Base adapter for a wheel picker whose rows are centered single-line TextViews: getItem reuses or
 * builds a view through getTextView and fills it with the subclass's getItemText, so a subclass
 * supplies only the text for each index.
 */
package com.nortavo.taxwisdom.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.utils.DensityUtils;

/**
 * 滚轮文字适配器的基类：每一项是一个居中的单行 TextView，文字由子类的 getItemText 给出。
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /** 默认文字大小(sp) */
    private static final int DEFAULT_TEXT_SIZE = 18;
    /** 每项上下的内边距(dp) */
    private static final int DEFAULT_PADDING = 10;

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * 第 index 项显示的文字
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A reused view keeps the styling it got when it was first built, so only its text is set
        // here.
        TextView textView = getTextView(convertView);
        textView.setText(getItemText(index));
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // No empty-slot view is built; null is returned whatever the arguments.
        return null;
    }

    /**
     * 复用 convertView(如果它是 TextView)，否则新建一个
     */
    private TextView getTextView(View convertView) {
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.act_text));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE);
        textView.setLines(1);
        // The 10 dp padding goes through DensityUtils.dp2px before setPadding, which takes pixels.
        int padding = DensityUtils.dp2px(context, DEFAULT_PADDING);
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    /**
     * Observers are accepted and dropped, so a change to the data is never announced to the wheel
     * through them.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
