/*
 * ViewPager whose finger paging can be switched off by a flag that is read on every touch event.
 */
package com.nortavo.taxwisdom.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * setNoScrollble(true) 时不能左右滑动翻页, setCurrentItem 仍然可以换页
 */
public class NoSrcollViewPager extends ViewPager {

    private boolean noScroll = false;

    public NoSrcollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScrollble(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            // Not intercepting lets the page's children still get their touches.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            // Returning false leaves the event unconsumed, so no drag starts.
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
