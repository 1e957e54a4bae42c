/*
 * Drives a WheelView with synthetic touch events over a CityWheelAdapter. It checks that a
 * vertical drag moves the selection by whole rows, and that a drag past the top clamps the
 * selection at the first item.
 */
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

    /**
     * Only areaName is filled in, since the wheel shows names and these tests read no ids.
     */
    private WheelView wheel(int count) {
        List<CityEntity.DataBean> cities = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            CityEntity.DataBean city = new CityEntity().new DataBean();
            city.areaName = "城市" + i;
            cities.add(city);
        }
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication(), null);
        wheel.setViewAdapter(new CityWheelAdapter(RuntimeEnvironment.getApplication(), 0, count - 1, cities));
        return wheel;
    }

    @Test
    public void draggingUpTwoRowsPicksTheItemTwoBelow() {
        WheelView wheel = wheel(5);
        // An exact width and an unspecified height let the wheel choose its own height, and the
        // row size is derived from that height.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
        // The test assumes five visible rows. For example, a measured height of 500 px gives a row
        // of 100 px, so the drag below is 200 px.
        int row = wheel.getMeasuredHeight() / 5;
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        // Moving the finger up by two rows over 500 ms and releasing without further motion should
        // leave item 2 selected.
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 300 - 2 * row, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 300 - 2 * row, 0));
        assertEquals(2, wheel.getCurrentItem());
        // dragging far past the top stops at the first item
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_DOWN, 10, 0, 0));
        // This drags down ten rows, far beyond the first item. No ACTION_UP follows, so the
        // selection is read mid-drag and must already be clamped to 0.
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 2500, MotionEvent.ACTION_MOVE, 10, 10 * row, 0));
        assertEquals(0, wheel.getCurrentItem());
    }
}
