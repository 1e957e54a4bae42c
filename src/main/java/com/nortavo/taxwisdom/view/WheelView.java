/*
 * Wheel picker that draws adapter item views itself instead of hosting them as children.
 * currentItem plus scrollingOffset give the position: drags and fling steps go through doScroll,
 * which moves currentItem each time the offset passes a whole row and keeps the remainder, and
 * justify animates that remainder away. computeScroll turns Scroller positions into doScroll
 * deltas while isScrollingPerformed is set.
 */
package com.nortavo.taxwisdom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.nortavo.taxwisdom.adapter.WheelViewAdapter;
import com.nortavo.taxwisdom.utils.DensityUtils;
import com.nortavo.taxwisdom.view.intef.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮: 拖动或快速滑动选择一项, 停下时对齐到最近的一项。
 * 当前项画在中间两条线之间, 上下各画 DEF_VISIBLE_ITEMS / 2 项。
 */
public class WheelView extends View {

    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int SCROLL_DURATION = 300;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private boolean isCyclic = false;

    /**
     * Height of one row, from the measured sample item or 40dp; also the unit doScroll counts in.
     */
    private int itemHeight = 0;
    // 拖动偏移(px), 正数表示内容向下移动
    private int scrollingOffset = 0;
    /**
     * Lets computeScroll run; cleared by justify once no offset is left.
     */
    private boolean isScrollingPerformed;
    private float lastTouchY;
    private int lastScrollY;
    private Scroller scroller;
    private GestureDetector gestureDetector;

    // 子项的父布局, 不挂到界面上, 只交给 adapter 使用
    private LinearLayout itemsParent;
    // 每个可见位置一个可复用的子项
    private View[] itemViews = new View[DEF_VISIBLE_ITEMS + 2];
    private Paint linePaint;

    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
        linePaint = new Paint();
        linePaint.setColor(0xff9e9e9e);
        linePaint.setStrokeWidth(2);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Fresh slots, so views made for a previous adapter are never handed to the new one for
        // reuse.
        itemViews = new View[DEF_VISIBLE_ITEMS + 2];
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 当前项改变时通知 changing listeners(旧值, 新值)。
     */
    public void setCurrentItem(int index) {
        // Does nothing without items; the offset is dropped on a change, so doScroll saves its
        // offset before calling this.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollingOffset = 0;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int wrapIndex(int index, int itemCount) {
        // Java's % keeps the sign of the dividend, hence the correction: -1 with 10 items gives
        // -1, then 9.
        index = index % itemCount;
        if (index < 0) {
            index += itemCount;
        }
        return index;
    }

    /**
     * 第 slot 个可见位置上下标为 index 的子项; 非循环时越界返回 null
     */
    private View getItemView(int slot, int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return null;
        }
        int itemCount = viewAdapter.getItemsCount();
        if (index < 0 || index >= itemCount) {
            if (!isCyclic) {
                return null;
            }
            index = wrapIndex(index, itemCount);
        }
        // The slot's previous view is passed for reuse, and whatever comes back becomes the slot's
        // view.
        View view = viewAdapter.getItem(index, itemViews[slot], itemsParent);
        // 子项不挂到界面上, 没有布局参数时补上(TextView 换文字时要用)
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        itemViews[slot] = view;
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = widthSize;
        // Only the current item is measured, so every row is taken to have its height.
        View sample = getItemView(0, currentItem);
        if (sample != null) {
            // An unspecified width is passed through; otherwise the item may use up to the offered
            // width.
            int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
            sample.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = sample.getMeasuredHeight();
            if (widthMode != MeasureSpec.EXACTLY) {
                width = sample.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            }
        }
        if (itemHeight <= 0) {
            itemHeight = DensityUtils.dp2px(getContext(), 40);
        }

        // Default height fits DEF_VISIBLE_ITEMS rows, e.g. 80px rows give 400px, capped by an
        // AT_MOST limit.
        int height = itemHeight * DEF_VISIBLE_ITEMS;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = getHeight() / 2;
        // half is 3, so k runs from -3 to 3: seven slots, one more than needed on each side so a
        // partly scrolled-in row is drawn.
        int half = DEF_VISIBLE_ITEMS / 2 + 1;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int k = -half; k <= half; k++) {
            View view = getItemView(k + half, currentItem + k);
            if (view == null) {
                continue;
            }
            // Items are not attached, so each is measured and laid out by hand at the content
            // width before drawing.
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, itemHeight);
            canvas.save();
            // Row k's top sits k rows from the centered row, shifted by the drag: center 200,
            // itemHeight 80, k = 1 and offset 10 give 200 - 40 + 80 + 10 = 250.
            canvas.translate(getPaddingLeft(), center - itemHeight / 2 + k * itemHeight + scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
        // 选中区域的上下两条线
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, linePaint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                scroller.forceFinished(true);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - lastTouchY);
                if (delta != 0) {
                    isScrollingPerformed = true;
                    lastTouchY = event.getY();
                    doScroll(delta);
                }
                break;
        }
        // On up, a fling is left to run through computeScroll; any other release snaps to the
        // nearest item.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down is needed for the detector to report the fling later.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            // Flings from y 0 with the inverted velocity, unbounded in y; computeScroll's
            // lastScrollY - currY flips it back, so a downward fling gives positive deltas.
            scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            isScrollingPerformed = true;
            invalidate();
            return true;
        }
    };

    /**
     * 按 delta(px) 滚动, 偏移满一项就换当前项
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int itemCount = viewAdapter.getItemsCount();
        // Integer division counts whole rows crossed, toward zero: itemHeight 40, currentItem 5
        // and offset 90 give count 2, item 3 and 10 left over.
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        if (isCyclic) {
            pos = wrapIndex(pos, itemCount);
        } else if (pos < 0) {
            // At the top end count is cut to the rows that exist: currentItem 1 with count 2
            // becomes item 0 with count 1.
            count = currentItem;
            pos = 0;
        } else if (pos >= itemCount) {
            // Here count is negative: 10 items, currentItem 8 and offset -90 give count -1 and
            // item 9.
            count = currentItem - itemCount + 1;
            pos = itemCount - 1;
        }
        // Saved because setCurrentItem resets scrollingOffset to 0.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        scrollingOffset = offset - count * itemHeight;
        // 非循环时两端不能再拖
        if (!isCyclic && (currentItem == 0 && scrollingOffset > 0
                || currentItem == itemCount - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
        }
        invalidate();
    }

    /**
     * 停下时对齐到最近的一项
     */
    private void justify() {
        if (viewAdapter == null) {
            return;
        }
        lastScrollY = 0;
        int offset = scrollingOffset;
        int distance = offset;
        // Snaps to the nearer row: with itemHeight 40, offset 25 gives distance -15, whose steps
        // add 15 and end one item earlier; offset 10 gives distance 10 and returns to the same
        // item.
        if (offset > itemHeight / 2) {
            distance = offset - itemHeight;
        } else if (offset < -itemHeight / 2) {
            distance = offset + itemHeight;
        }
        if (distance != 0) {
            scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
            invalidate();
        } else {
            // Nothing left to move, so computeScroll stops working until the next drag or fling.
            isScrollingPerformed = false;
        }
    }

    @Override
    public void computeScroll() {
        if (!isScrollingPerformed || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            // Scroller gives absolute positions; the difference from the last one is the step for
            // doScroll.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // 非循环滚轮到了两端就不再滑
            if (!isCyclic && scrollingOffset == 0 && (delta > 0 && currentItem == 0
                    || delta < 0 && currentItem == viewAdapter.getItemsCount() - 1)) {
                scroller.forceFinished(true);
            }
            if (scroller.isFinished()) {
                // When the fling or snap ends, justify either starts a final snap or clears
                // isScrollingPerformed.
                justify();
            }
            postInvalidate();
        }
    }
}
