/*
 * Binding class for the main layout: the constructor asks mapBindings for a three-slot array and
 * picks out the radio group and the no-scroll pager by the slot numbers registered in the static
 * table; since the layout has no variables, every binding hook does nothing.
 */
package com.nortavo.taxwisdom.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.view.NoSrcollViewPager;

/**
 * Holds the views of the main layout. The layout has no variables, so nothing is ever bound.
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RadioGroup rgGroup;
    public final NoSrcollViewPager vpMainMain;

    static {
        // Each id maps to a slot in the array that mapBindings returns; slot 0 goes unused here,
        // so the array size passed below must stay above the largest slot, 2.
        sViewsWithIds.put(R.id.vp_main_main, 1);
        sViewsWithIds.put(R.id.rg_group, 2);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rgGroup = (RadioGroup) bindings[2];
        this.vpMainMain = (NoSrcollViewPager) bindings[1];
        setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * This layout declares no variables, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other view throws.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
