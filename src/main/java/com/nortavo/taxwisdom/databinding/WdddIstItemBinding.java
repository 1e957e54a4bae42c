/*
 * Binds one list row to a WdddEntity.DataBean, writing the bean's create time, total fee and a
 * product label into three TextViews. The static inflate and bind overloads either inflate the
 * layout or check a given root, then build the binding. The constructor pulls the views out of the
 * tree and schedules a first pass. setWdddentity stores the bean, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the lock, reads the bean and
 * sets the texts. The label comes from a chain of productId tests against "1", "2" and "3", where
 * each test runs only when the one before it failed.
 */
package com.nortavo.taxwisdom.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.BR;
import com.nortavo.taxwisdom.R;

public class WdddIstItemBinding extends ViewDataBinding {

    /**
     * Uses the default binding component and inflates with no parent, so the layout parameters of
     * the root are not resolved against any container.
     */
    public static WdddIstItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WdddIstItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.wddd_ist_item, null, false), bindingComponent);
    }

    /**
     * Same as the four-argument form, but with the default binding component.
     */
    public static WdddIstItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
     * returns the binding built for it.
     */
    public static WdddIstItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<WdddIstItemBinding>inflate(inflater, R.layout.wddd_ist_item, root, attachToRoot, bindingComponent);
    }

    public static WdddIstItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry this layout's tag. A foreign or untagged view throws RuntimeException
     * here, instead of giving a binding whose casts would fail later.
     */
    public static WdddIstItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/wddd_ist_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WdddIstItemBinding(bindingComponent, view);
    }

    /**
     * Null because the layout has no included layouts to bind.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 4 to 7 of the bindings array. Slots 0 to 3 are filled from the views'
     * own tags, which the constructor clears after reading.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wddd_item_dtime, 4);
        sViewsWithIds.put(R.id._wddd_list_item_rl_top, 5);
        sViewsWithIds.put(R.id.wddd_top_dtype, 6);
        sViewsWithIds.put(R.id.wddd_buttom_df, 7);
    }

    /**
     * Row container found by id at slot 5.
     */
    public final android.widget.RelativeLayout WdddListItemRlTop;
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Private because only executeBindings writes it, with the create time text.
     */
    private final android.widget.TextView mboundView2;
    public final android.widget.TextView wdddButoomDmoney;
    public final android.widget.TextView wdddButtomDf;
    public final android.widget.TextView wdddItemDtime;
    public final android.widget.TextView wdddTopDtype;
    public final android.widget.TextView wdddTopDuesday;
    // variables
    private com.nortavo.taxwisdom.entity.WdddEntity.DataBean mWdddentity;

    /**
     * mapBindings fills 8 slots, and each cast below assumes the view type at that slot.
     * invalidateAll runs last, so the first pass sees every field already assigned.
     */
    public WdddIstItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.WdddListItemRlTop = (RelativeLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.wdddButoomDmoney = (TextView) bindings[3];
        this.wdddButoomDmoney.setTag(null);
        this.wdddButtomDf = (TextView) bindings[7];
        this.wdddItemDtime = (TextView) bindings[4];
        this.wdddTopDtype = (TextView) bindings[6];
        this.wdddTopDuesday = (TextView) bindings[1];
        this.wdddTopDuesday.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Keeps no state: the argument is dropped, and setVariable accepts BR.string without calling
     * this.
     */
    public void setString(String String) {

    }

    /**
     * Always null, since nothing is stored for this variable.
     */
    public String getString() {
        return null;
    }

    // General Methods

    private long mDirtyFlags = -1L;

    /**
     * Replaces the initial -1 with 0x4. executeBindings treats that bit like a new entity through
     * its 0x6 mask, so all three texts are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any set or invalidate until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for ids that do not belong to this layout. A value that is not a DataBean,
     * passed with BR.wdddentity, throws ClassCastException in the cast below.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.string: {
                return true;
            }
            // BR.wdddentity is the entity. The setter passes the same id to notifyPropertyChanged.
            case BR.wdddentity: {
                setWdddentity((com.nortavo.taxwisdom.entity.WdddEntity.DataBean) variable);
                return true;
            }
            default: {
                variableSet = false;
            } break;
        }
        return variableSet;
    }

    // Properties

    public void setWdddentity(com.nortavo.taxwisdom.entity.WdddEntity.DataBean Wdddentity) {
        // The field is written outside the lock. executeBindings reads it after taking the flags,
        // so a rebind requested here sees the new bean.
        this.mWdddentity = Wdddentity;
        // ORing the bit under the lock keeps a concurrent invalidateAll bit from being lost.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wdddentity);
        // Only schedules executeBindings; no view changes in this call.
        super.requestRebind();
    }
    public com.nortavo.taxwisdom.entity.WdddEntity.DataBean getWdddentity() {
        return mWdddentity;
    }
    /**
     * No observable fields are tracked, because the super constructor was given 0 local fields, so
     * no change events arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means any change made after this point sets fresh
        // bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean productIdIsOne = false;
        boolean productIdIsTwo = false;
        boolean productIdIsThree = false;
        java.lang.String productLabel = null;
        java.lang.String sixOrYearLabel = null;
        java.lang.String yearLabel = null;
        java.lang.String totalFeeText = null;
        java.lang.String createTimeText = null;

        com.nortavo.taxwisdom.entity.WdddEntity.DataBean wdddentity = mWdddentity;
        double totalFee = 0.0;
        java.lang.String createTime = null;
        java.lang.String productId = null;

        // 0x6 covers a new entity (0x2) and invalidateAll (0x4). With a null bean, productId and
        // createTime stay null and totalFee stays 0.0, so the row shows "0.0 " and "null ".
        if ((dirtyFlags & 0x6L) != 0) {
            if (wdddentity != null) {
                // read wdddentity.productId
                productId = wdddentity.productId;
                // read wdddentity.totalFee
                totalFee = wdddentity.totalFee;
                // read wdddentity.createTime
                createTime = wdddentity.createTime;
            }


            productIdIsOne = false;
            if (productId != null) {
                // read wdddentity.productId.equals("1")
                productIdIsOne = productId.equals("1");
            }
            // read (wdddentity.totalFee) + (" ")
            totalFeeText = ((totalFee) + (" "));
            // read (wdddentity.createTime) + (" ")
            createTimeText = ((createTime) + (" "));
            // The 0x100 and 0x80 bits record which branch of the "1" test was taken. The later
            // blocks use them to decide whether the "2" test runs.
            if(productIdIsOne) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }

        // Reached only when productId is not "1". It reads productId again from the same bean, so
        // the value matches the first read.
        if ((dirtyFlags & 0x80L) != 0) {

            if (wdddentity != null) {
                // read wdddentity.productId
                productId = wdddentity.productId;
            }


            productIdIsTwo = false;
            if (productId != null) {
                // read wdddentity.productId.equals("2")
                productIdIsTwo = productId.equals("2");
            }

            if(productIdIsTwo) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }

        // Reached only when productId is not "2". It relies on the productId read earlier, because
        // this block does not read it again.
        if ((dirtyFlags & 0x20L) != 0) {

            productIdIsThree = false;
            if (productId != null) {
                // read wdddentity.productId.equals("3")
                productIdIsThree = productId.equals("3");
            }

            // Both bits record which branch of the "3" test was taken, but only yearLabel below is
            // used.
            if(productIdIsThree) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            // read wdddentity.productId.equals("3") ? @string/wddd_sy_year : " "
            if(productIdIsThree) {
                // Resources are taken from wdddTopDuesday, the view that finally shows the label.
                yearLabel = wdddTopDuesday.getResources().getString(R.string.wddd_sy_year);
            } else {
                yearLabel = " ";
            }
        }

        // For productId "3", the "3" test leaves yearLabel as the wddd_sy_year string, and because
        // the "2" test failed it is copied into sixOrYearLabel.
        if ((dirtyFlags & 0x80L) != 0) {
            // read wdddentity.productId.equals("2") ? @string/wddd_sy_six : the "3" label
            if(productIdIsTwo) {
                sixOrYearLabel = wdddTopDuesday.getResources().getString(R.string.wddd_sy_six);
            } else {
                sixOrYearLabel = yearLabel;
            }
        }

        // Example: a null productId fails all three tests, so yearLabel " " passes through
        // sixOrYearLabel into productLabel, and the label shows a single space.
        if ((dirtyFlags & 0x6L) != 0) {
            // read wdddentity.productId.equals("1") ? @string/wddd_sy_one : the "2" label
            if(productIdIsOne) {
                productLabel = wdddTopDuesday.getResources().getString(R.string.wddd_sy_one);
            } else {
                productLabel = sixOrYearLabel;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only when a 0x6 bit was set, which always holds after invalidateAll or
            // setWdddentity.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, createTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wdddButoomDmoney, totalFeeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wdddTopDuesday, productLabel);
        }
    }
}
