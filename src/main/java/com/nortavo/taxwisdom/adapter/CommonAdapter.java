/*
 * Backs a list view with a List: count, item and id come straight from that list, and getView
 * builds each row as a fresh binding from the stored layout id and variable id.
 */
package com.nortavo.taxwisdom.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用的 data binding 列表适配器：每一行用 layoutId 这个绑定布局生成，
 * 再把该行的数据设给绑定类里编号为 variableId(BR 里的 id)的变量。
 * 行不复用，每次 getView 都新建一个绑定。
 */
public class CommonAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;
    private int layoutId;
    private int variableId;

    public CommonAdapter(Context context, List<T> list, int layoutId, int variableId) {
        this.context = context;
        // The list is kept by reference, not copied, so later edits to it show after
        // notifyDataSetChanged.
        this.list = list;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        binding.setVariable(variableId, list.get(position));
        // 立即绑定，使返回的行在测量前就有内容
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
