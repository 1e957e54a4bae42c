/*
 * Row that reveals a menu placed just right of its content by scrolling itself horizontally
 * between 0 and the menu's width. onInterceptTouchEvent takes over mostly horizontal drags past
 * the touch slop, onTouchEvent follows the finger, and on release open or close animates the rest
 * through the Scroller, stepped by computeScroll. The listener has to be set before the first
 * touch or open/close call, since those call it directly.
 */
package com.nortavo.taxwisdom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * 左滑出菜单的列表行。第一个子 View 是内容(占满宽度), 第二个子 View 是菜单, 排在内容右边,
 * 宽度按菜单自己的内容量(隐藏的菜单项不占位)。左滑超过菜单一半松手就打开, 否则关上。
 */
public class SwipeView extends FrameLayout {

    private View contentView;
    private View menuView;
    private Scroller scroller;
    private int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private OnSwipeChangeListener onSwipeChangeListener;

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        contentView = getChildAt(0);
        menuView = getChildAt(1);
        int width = getMeasuredWidth();
        // Content fills the row; the menu starts at x = width, out of view until scrollX grows.
        contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                // Reported on every down, before it is decided who handles the gesture.
                onSwipeChangeListener.onDown(this);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // 横向拖动由自己处理
                if (dx > touchSlop && dx > dy) {
                    // lastX is reset here so onTouchEvent measures the next move from the point of
                    // takeover, not from the down.
                    lastX = ev.getX();
                    // Stops the parent list from taking the gesture for vertical scrolling.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                // Moving the finger left raises scrollX: at scrollX 50, a move from x 300 to 280
                // gives 70.
                int scrollX = getScrollX() + (int) (lastX - event.getX());
                lastX = event.getX();
                // Clamped so the view never scrolls right of the content or past the menu's right
                // edge.
                if (scrollX < 0) {
                    scrollX = 0;
                } else if (scrollX > menuView.getMeasuredWidth()) {
                    scrollX = menuView.getMeasuredWidth();
                }
                scrollTo(scrollX, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu width opens: with a 200px menu, scrollX 120 opens and 90
                // closes.
                if (getScrollX() > menuView.getMeasuredWidth() / 2) {
                    open();
                } else {
                    close();
                }
                break;
        }
        // Always consuming keeps the rest of the gesture coming here.
        return true;
    }

    /**
     * 打开菜单
     */
    public void open() {
        // Animates from the current offset to the menu width; the listener is told at once, before
        // the animation ends.
        scroller.startScroll(getScrollX(), 0, menuView.getMeasuredWidth() - getScrollX(), 0);
        invalidate();
        onSwipeChangeListener.onOpen(this);
    }

    /**
     * 关闭菜单
     */
    public void close() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
        onSwipeChangeListener.onClose(this);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    public void setOnSwipeChangeListener(OnSwipeChangeListener onSwipeChangeListener) {
        this.onSwipeChangeListener = onSwipeChangeListener;
    }

    public interface OnSwipeChangeListener {
        // 菜单打开
        void onOpen(SwipeView swipeView);

        // 手指按下
        void onDown(SwipeView swipeView);

        // 菜单关闭
        void onClose(SwipeView swipeView);
    }
}
