/*
 * Shows a list of strings in a RecyclerView, putting each string into the name text of an item
 * layout chosen by the caller. When the RecyclerView given to the constructor uses a
 * LinearLayoutManager, a scroll listener compares the last visible position with the item count on
 * every scroll. Near the end it shows a toast and calls the registered OnLoadMoreListener. Item
 * clicks go to an OnItemClickListener with the holder's position at click time.
 */
package com.nortavo.taxwisdom.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.utils.ToastUtil;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.GridViewHolder> {
    private Context mContext;
    private int layoutId;
    private List<String> mDatas;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The scroll check fires only while this is false.
     */
    private boolean loading;
    /**
     * How many items from the end still count as reaching the bottom.
     */
    private int visibleThreshold = 1;
    private int lastVisibleItem, totalItemCount;
    private OnLoadMoreListener onLoadMoreListener;

    public GridAdapter(Context context, List<String> mDatas, int layoutId, RecyclerView recyclerView) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.layoutId = layoutId;

        // Other layout managers get no scroll listener, so load-more is not triggered for them.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with 20 items and visibleThreshold 1, the check passes once the
                    // last visible position reaches 19, since 20 <= 19 + 1; it is checked again on
                    // each scroll callback while that holds, so the toast and callback can repeat.
                    if (!loading
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // 滑动到底部时加载更多
                        ToastUtil.showShort("加载更多更多");
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                }
            });
        }
    }
    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, layoutId, null);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        String s = mDatas.get(position);
        holder.setData(s);
        if (mOnItemClickListener != null) {
            // A recycled view keeps its listener, so one is attached per view only once; views
            // bound while no listener was set get one on their next bind.
            if (!holder.itemView.hasOnClickListeners())
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, so it reflects the holder's
                        // current place rather than the position passed to this bind.
                        mOnItemClickListener.onItemClick(v, holder.getPosition());
                    }
                });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return mDatas != null? mDatas.size(): 0;
    }

    interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Looks up seven text views in the item layout, but only name receives data.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        private TextView name, zy, zx, ylbx, qtsx, gwy, njtssj;

        public GridViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.year_look_msg_name);
            zy = (TextView) itemView.findViewById(R.id.year_look_msg_zy_text);
            zx = (TextView) itemView.findViewById(R.id.year_look_msg_zx_text);
            ylbx = (TextView) itemView.findViewById(R.id.year_look_msg_ylbx_text);
            qtsx = (TextView) itemView.findViewById(R.id.year_look_msg_qtsx_text);
            gwy = (TextView) itemView.findViewById(R.id.year_look_msg_gwy_text);
            njtssj = (TextView) itemView.findViewById(R.id.year_look_msg_njtssj_text);

        }

        public void setData(String s) {
            name.setText(s);
        }
    }
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
