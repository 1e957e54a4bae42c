/*
 * Binds the activity_wddd layout: it finds the root LinearLayout, a RefreshListView and a title
 * view, and passes one BaseAdapter variable to the list. setAdapter sets bit 1 and invalidateAll
 * sets bit 2, each under a lock, before requesting a rebind. executeBindings takes and clears the
 * bits and hands the adapter to the list when either bit is set. No observable objects are
 * registered, so only these two calls start a pass.
 */
package com.nortavo.taxwisdom.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.nortavo.taxwisdom.BR;
import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.view.RefreshListView;

public class ActivityWdddBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wddd_title, 2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final RefreshListView wdddListRlv;
    public final View wdddTitle;

    public ActivityWdddBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: the adapter's contents are not watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three entries: index 0 is the root and 1 the list, both bound; index 2 is the title,
        // from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        wdddListRlv = (RefreshListView) bindings[1];
        wdddListRlv.setTag(null);
        wdddTitle = (View) bindings[2];
        wdddTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside the mask 3 that executeBindings tests, so the next pass sets the
            // adapter again even if it did not change.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.adapter is accepted; other ids return false. A value that is not a BaseAdapter
        // (null excepted) throws ClassCastException.
        switch (variableId) {
            case BR.adapter:
                setAdapter((BaseAdapter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAdapter(BaseAdapter adapter) {
        // Null is accepted and is passed to the list on the next pass.
        mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    private BaseAdapter mAdapter;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // With dirtyFlags 1 or 2 the list receives this adapter; with 0 nothing is done.
        BaseAdapter adapter = mAdapter;
        if ((dirtyFlags & 3L) != 0L) {
            wdddListRlv.setAdapter(adapter);
        }
    }

    public static ActivityWdddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWdddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_wddd, root, attachToRoot, bindingComponent);
    }

    public static ActivityWdddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWdddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_wddd, null, false), bindingComponent);
    }

    public static ActivityWdddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWdddBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws before any lookup when the view lacks the root tag of the processed layout.
        if (!"layout/activity_wddd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWdddBinding(bindingComponent, view);
    }
}
