/*
 * Presents an array of certificateFolders from the fgs entity package as RecyclerView cells, each
 * a MyImageBtnView whose text is the folder's certificateFolderName. When the adapter is built
 * with isnext true, every created cell swaps its top image to the folder icon. Clicks are passed
 * to an OnItemClickListener with the holder's position at click time, and a null array shows no
 * items.
 */
package com.nortavo.taxwisdom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.entity.fgs.certificateFolders;
import com.nortavo.taxwisdom.view.MyImageBtnView;

/**
 * 选择企业的 adapter
 */

public class GridFirmAdapter extends RecyclerView.Adapter<GridFirmAdapter.GridViewHolder> {
    private Context mContext;
    private int layoutId;
    private certificateFolders[] folders;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Set once in the constructor; it changes views when they are created, not when they are
     * bound.
     */
    private boolean isnext = false;


    public GridFirmAdapter(Context context, certificateFolders[] folders, int layoutId,boolean isnext) {
        this.mContext = context;
        this.folders = folders;
        this.layoutId = layoutId;
        this.isnext = isnext;
    }


    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, layoutId, null);
        // Done at creation, so recycled cells keep the icon without resetting it on bind; the
        // layout must contain zsda_recycle_item_button or the lookup returns null.
        if(isnext){
            MyImageBtnView myImageBtnView = (MyImageBtnView) view.findViewById(R.id.zsda_recycle_item_button);
            myImageBtnView.getTop_image().setImageResource(R.mipmap.folder);
        }
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        // The position stays below folders.length because getItemCount reports that length.
        holder.setData(folders[position].certificateFolderName);
        if (mOnItemClickListener != null) {
            // The listener is attached once per view and survives recycling; views bound before a
            // listener is set gain one on their next bind.
            if (!holder.itemView.hasOnClickListeners())
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, holder.getPosition());
                    }
                });
        }
    }

    @Override
    public int getItemCount() {
        // A null array yields zero cells, so onBindViewHolder never indexes it.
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
