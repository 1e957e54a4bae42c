package com.nortavo.taxwisdom.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.nortavo.taxwisdom.adapter.CityWheelAdapter;
import com.nortavo.taxwisdom.entity.CityEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The wheel that the province, city and date pickers rest on. */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    private WheelView wheel(int count, boolean cyclic, final List<String> changes) {
        List<CityEntity.DataBean> cities = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            CityEntity.DataBean city = new CityEntity().new DataBean();
            city.areaName = "城市" + i;
            cities.add(city);
        }
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setViewAdapter(new CityWheelAdapter(RuntimeEnvironment.getApplication(), 0, count - 1, cities));
        wheel.setCyclic(cyclic);
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(oldValue + ">" + newValue));
        return wheel;
    }

    @Test
    public void outOfRangeIndexWrapsOnlyOnACyclicWheel() {
        List<String> changes = new ArrayList<>();
        WheelView cyclic = wheel(10, true, changes);
        cyclic.setCurrentItem(-1);
        assertEquals(9, cyclic.getCurrentItem());
        cyclic.setCurrentItem(10);
        assertEquals(0, cyclic.getCurrentItem());
        assertEquals("[0>9, 9>0]", changes.toString());

        WheelView plain = wheel(10, false, changes);
        plain.setCurrentItem(-1);
        plain.setCurrentItem(10);
        assertEquals(0, plain.getCurrentItem());
        assertEquals(2, changes.size());
    }

    @Test
    public void draggingUpTwoRowsPicksTheItemTwoBelow() {
        WheelView wheel = wheel(5, false, new ArrayList<>());
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
        int row = wheel.getMeasuredHeight() / 5;
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 300 - 2 * row, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 300 - 2 * row, 0));
        assertEquals(2, wheel.getCurrentItem());
        // dragging far past the top stops at the first item
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 2500, MotionEvent.ACTION_MOVE, 10, 10 * row, 0));
        assertEquals(0, wheel.getCurrentItem());
    }
}
