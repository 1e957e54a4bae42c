/*
 * Shows an array of certificateFolders from the zsda entity package as RecyclerView cells built
 * from a caller-chosen layout, each cell's MyImageBtnView text set to certificateFolderName. With
 * isnext true, the top image of each newly created cell becomes the folder icon. Clicks report the
 * holder's current position to an OnItemClickListener, and a null array counts as empty.
 */
package com.nortavo.taxwisdom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.entity.zsda.certificateFolders;
import com.nortavo.taxwisdom.view.MyImageBtnView;

public class GridZSDAAdapter  extends RecyclerView.Adapter<GridZSDAAdapter.GridViewHolder> {
    private Context mContext;
    private int layoutId;
    private certificateFolders[] folders;
    private OnItemClickListener mOnItemClickListener;
    private boolean isnext = false;

    public GridZSDAAdapter(Context context, certificateFolders[] folders, int layoutId,boolean isnext) {
        this.mContext = context;
        this.folders = folders;
        this.layoutId = layoutId;
        this.isnext = isnext;
    }


    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, layoutId, null);
        // Applied in onCreateViewHolder only, so the icon stays with the view through recycling
        // and is not reset during binding.
        if(isnext){
            MyImageBtnView myImageBtnView = (MyImageBtnView) view.findViewById(R.id.zsda_recycle_item_button);
            myImageBtnView.getTop_image().setImageResource(R.mipmap.folder);
        }
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        // Safe to index because the RecyclerView only binds positions below getItemCount, which is
        // folders.length.
        holder.setData(folders[position].certificateFolderName);
        if (mOnItemClickListener != null) {
            // Each item view gets at most one listener; a view bound before setOnItemClickListener
            // was called receives one when it is bound again.
            if (!holder.itemView.hasOnClickListeners())
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // getPosition is read at click time, so it matches the item now shown by
                        // this holder.
                        mOnItemClickListener.onItemClick(v, holder.getPosition());
                    }
                });
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null array instead of throwing.
        return folders != null?folders.length:0;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        private MyImageBtnView buttontext;


        public GridViewHolder(View itemView) {
            super(itemView);
            buttontext=(MyImageBtnView) itemView.findViewById(R.id.zsda_recycle_item_button);
        }

        public void setData(String s) {
            buttontext.setButton_text(s);
        }



    }

}
