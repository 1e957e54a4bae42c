/*
 * Backs a ListView-style widget with a generic list, inflating yu_ji_qian_shou_item_view rows and
 * reusing them through a ViewHolder kept in each view's tag. Every row's ten text fields receive
 * the same value, the toString of the item at that position, so the item type's toString decides
 * all that is shown.
 */
package com.nortavo.taxwisdom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.view.MyTextView;

import java.util.List;

public class MyAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;

    public MyAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since size is called on it directly.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids change when items move.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to reuse, so one is inflated and its child lookups are
        // cached in a holder saved as the tag; otherwise the tag's holder is reused, which assumes
        // every recycled view came from this method.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.yu_ji_qian_shou_item_view, null);

            holder.firmname = (TextView) view.findViewById(R.id.yu_ji_qian_shou_firm);
            holder.date = (MyTextView) view.findViewById(R.id.yu_ji_qian_shou_date);
            holder.xmmc = (MyTextView)view.findViewById(R.id.qian_shou_xmmc);
            holder.zssl = (MyTextView)view.findViewById(R.id.qian_shou_zssl);
            holder.kudh = (MyTextView)view.findViewById(R.id.qian_shou_kudh);
            holder.jcrq = (MyTextView)view.findViewById(R.id.qian_shou_jcrq);
            holder.jcr = (MyTextView)view.findViewById(R.id.qian_shou_jcr);
            holder.jcrdh = (MyTextView)view.findViewById(R.id.qian_shou_jcrdh);
            holder.sjr = (MyTextView)view.findViewById(R.id.qian_shou_sjr);
            holder.sjrdh = (MyTextView) view.findViewById(R.id.qian_shou_sjrdh);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        /**
         * 企业名称
         */
        holder.firmname.setText(list.get(i).toString());
        /**
         * 日期
         */
        holder.date.setContext_text(list.get(i).toString());

        /**
         * 项目名称
         */
        holder.xmmc.setContext_text(list.get(i).toString());

        /**
         * 证书数量
         */
        holder.zssl.setContext_text(list.get(i).toString());
        /**
         * 库管电话
         */
        holder.kudh.setContext_text(list.get(i).toString());

        /**
         * 寄出时间
         */
        holder.jcrq.setContext_text(list.get(i).toString());

        /**
         * 寄出人员
         */
        holder.jcr.setContext_text(list.get(i).toString());

        /**
         * 寄出人员电话
         */
        holder.jcrdh.setContext_text(list.get(i).toString());

        /**
         * 收件人
         */
        holder.sjr.setContext_text(list.get(i).toString());

        /**
         * 收件人电话
         */
        holder.sjrdh.setContext_text(list.get(i).toString());
        // By this point every filled holder field, from firmname to sjrdh, holds
        // list.get(i).toString(), so a null item throws before the row is returned.
        return view;
    }

    class ViewHolder {
        RelativeLayout rootView;
        TextView firmname;
        MyTextView date;
        MyTextView xmmc;
        MyTextView zssl;
        MyTextView kudh;
        MyTextView jcrq;
        MyTextView jcr;
        MyTextView jcrdh;
        MyTextView sjr;
        MyTextView sjrdh;

    }
}
