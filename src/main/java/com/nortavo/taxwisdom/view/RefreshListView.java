/*
 * ListView with a code-built header for pull-to-refresh and a footer for loading more, both
 * collapsed by a negative top padding equal to their measured height. onTouchEvent moves a
 * three-state machine (pull, release, refreshing) and reveals the header as the finger drags;
 * releasing past its full height calls onRefresh. onScrollStateChanged shows the footer and calls
 * onLoadMore when the list stops at its last row. The owner calls onRefreshComplete when either
 * job ends, and that call collapses whichever view was opened.
 */
package com.nortavo.taxwisdom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nortavo.taxwisdom.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新, 滑到底部加载更多的 ListView。头部和脚部在代码里建, 平时藏在上边距之外。
 * 刷新或加载完成后调用 onRefreshComplete。
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    private static final int STATE_PULL_REFRESH = 0;// 下拉刷新
    private static final int STATE_RELEASE_REFRESH = 1;// 松开刷新
    private static final int STATE_REFRESHING = 2;// 正在刷新

    private int currentState = STATE_PULL_REFRESH;
    /**
     * -1 means no start point yet; it is reset on up and cancel.
     */
    private int startY = -1;

    private LinearLayout headerView;
    private int headerHeight;
    private TextView tvTitle;
    private TextView tvTime;
    private ProgressBar pbProgress;

    private LinearLayout footerView;
    private int footerHeight;
    /**
     * True from onLoadMore until onRefreshComplete; blocks repeated load-more calls and tells
     * onRefreshComplete which view to collapse.
     */
    private boolean isLoadingMore;

    private OnRefreshListener mListener;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeaderView();
        initFooterView();
        setOnScrollListener(this);
    }

    private void initHeaderView() {
        int pad = DensityUtils.dp2px(getContext(), 10);
        headerView = new LinearLayout(getContext());
        headerView.setGravity(Gravity.CENTER);
        pbProgress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        pbProgress.setVisibility(View.GONE);
        headerView.addView(pbProgress);
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        texts.setPadding(pad, pad, pad, pad);
        tvTitle = new TextView(getContext());
        tvTitle.setTextColor(0xff616161);
        tvTitle.setText("下拉刷新");
        tvTime = new TextView(getContext());
        tvTime.setTextColor(0xff9e9e9e);
        tvTime.setTextSize(12);
        tvTime.setText("最后刷新时间:" + getCurrentTime());
        texts.addView(tvTitle);
        texts.addView(tvTime);
        headerView.addView(texts);

        // measure(0, 0) passes UNSPECIFIED specs, giving the header's natural height before it is
        // laid out.
        headerView.measure(0, 0);
        headerHeight = headerView.getMeasuredHeight();
        headerView.setPadding(0, -headerHeight, 0, 0);
        // Not selectable, so taps on the header are not item clicks.
        addHeaderView(headerView, null, false);
    }

    private void initFooterView() {
        int pad = DensityUtils.dp2px(getContext(), 10);
        footerView = new LinearLayout(getContext());
        footerView.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        footerView.addView(progressBar);
        TextView textView = new TextView(getContext());
        textView.setTextColor(0xff616161);
        textView.setPadding(pad, pad, pad, pad);
        textView.setText("正在加载...");
        footerView.addView(textView);

        footerView.measure(0, 0);
        footerHeight = footerView.getMeasuredHeight();
        footerView.setPadding(0, -footerHeight, 0, 0);
        addFooterView(footerView, null, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 按下的事件可能被子项消费了
                if (startY == -1) {
                    startY = (int) ev.getY();
                }
                // While refreshing, drags scroll the list normally and leave the header shown.
                if (currentState == STATE_REFRESHING) {
                    break;
                }
                int dy = (int) ev.getY() - startY;
                if (dy > 0 && getFirstVisiblePosition() == 0) {
                    // The header follows at half the finger distance: with headerHeight 60, a
                    // 100px drag gives padding -10 (still pull) and a 140px drag gives 10
                    // (release).
                    int padding = dy / 2 - headerHeight;
                    headerView.setPadding(0, padding, 0, 0);
                    // refreshState runs only when the state changes, not on every move.
                    if (padding > 0 && currentState != STATE_RELEASE_REFRESH) {
                        currentState = STATE_RELEASE_REFRESH;
                        refreshState();
                    } else if (padding <= 0 && currentState != STATE_PULL_REFRESH) {
                        currentState = STATE_PULL_REFRESH;
                        refreshState();
                    }
                    // Consuming the move keeps the list itself from scrolling while the header is
                    // pulled.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                // Shows the whole header with zero padding and notifies the listener; it stays
                // open until onRefreshComplete.
                if (currentState == STATE_RELEASE_REFRESH) {
                    currentState = STATE_REFRESHING;
                    headerView.setPadding(0, 0, 0, 0);
                    refreshState();
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else if (currentState == STATE_PULL_REFRESH) {
                    headerView.setPadding(0, -headerHeight, 0, 0);
                }
                break;
        }
        // All other cases still reach ListView for normal scrolling and clicks.
        return super.onTouchEvent(ev);
    }

    private void refreshState() {
        switch (currentState) {
            case STATE_PULL_REFRESH:
                tvTitle.setText("下拉刷新");
                pbProgress.setVisibility(View.GONE);
                break;
            case STATE_RELEASE_REFRESH:
                tvTitle.setText("松开刷新");
                pbProgress.setVisibility(View.GONE);
                break;
            case STATE_REFRESHING:
                tvTitle.setText("正在刷新...");
                pbProgress.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checked when scrolling stops or a fling begins.
        if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING) {
            // getCount includes the header and footer, so the last position is the footer; seeing
            // it means the end of the data was reached.
            if (getLastVisiblePosition() == getCount() - 1 && !isLoadingMore
                    && currentState != STATE_REFRESHING) {
                isLoadingMore = true;
                // Shows the footer and scrolls to it so the loading row is visible.
                footerView.setPadding(0, 0, 0, 0);
                setSelection(getCount() - 1);
                if (mListener != null) {
                    mListener.onLoadMore();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 刷新或加载更多结束: 收起头部或脚部; 刷新成功(success)时更新最后刷新时间
     */
    public void onRefreshComplete(boolean success) {
        // A running load more is finished first; otherwise the call ends a refresh.
        if (isLoadingMore) {
            footerView.setPadding(0, -footerHeight, 0, 0);
            isLoadingMore = false;
        } else {
            // Back to pull state so the next drag starts fresh.
            currentState = STATE_PULL_REFRESH;
            refreshState();
            headerView.setPadding(0, -headerHeight, 0, 0);
            if (success) {
                tvTime.setText("最后刷新时间:" + getCurrentTime());
            }
        }
    }

    private String getCurrentTime() {
        // Formatted with the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
