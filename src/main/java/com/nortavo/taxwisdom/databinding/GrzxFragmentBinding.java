/*
 * Binds the grzx_fragment layout to a LoginGetEntity, showing the user's real name, phone and
 * company name, plus a validity line made of a string resource followed by the period. Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-registers observers on the data bean and its company bean, reads
 * only the values whose masks match, and then writes the matching TextViews. Observed objects sit
 * at local ids 0 (data bean), 1 (entity) and 2 (company bean), and onFieldChange routes callbacks
 * by that id.
 */
package com.nortavo.taxwisdom.databinding;

import android.view.View;

import com.nortavo.taxwisdom.BR;
import com.nortavo.taxwisdom.R;

public class GrzxFragmentBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are built once in the static block and passed to mapBindings by the constructor;
     * sIncludes stays null, so no included layouts are mapped.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id take binding slots 5–15. Slots 0–4 hold the bound views, whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grzx_rl_01, 5);
        sViewsWithIds.put(R.id.grzx_iv_head, 6);
        sViewsWithIds.put(R.id.grzx_user_info_iv, 7);
        sViewsWithIds.put(R.id.grzx_wddd_item, 8);
        sViewsWithIds.put(R.id.grzx_wdzzh_item, 9);
        sViewsWithIds.put(R.id.grzx_wdzgs_item, 10);
        sViewsWithIds.put(R.id.grzx_gmfw_item, 11);
        sViewsWithIds.put(R.id.grzx_xgmm_item, 12);
        sViewsWithIds.put(R.id.grzx_zx_item, 13);
        sViewsWithIds.put(R.id.grzx_gywm_item, 14);
        sViewsWithIds.put(R.id.grzx_title, 15);
    }
    // views
    public final com.nortavo.taxwisdom.view.GrzxSelectItemView grzxGmfwItem;
    public final com.nortavo.taxwisdom.view.GrzxSelectItemView grzxGywmItem;
    public final android.widget.ImageView grzxIvHead;
    public final android.widget.RelativeLayout grzxRl01;
    public final android.widget.RelativeLayout grzxRlRoot;
    public final android.widget.TextView grzxTime;
    public final android.widget.TextView grzxTvGsname;
    public final android.widget.TextView grzxTvPhone;
    /**
     * Typed as a plain View and taken from slot 15, yet its tag is cleared in the constructor like
     * those of the bound TextViews.
     */
    public final android.view.View grzxTvTitle;
    public final android.widget.TextView grzxTvUername;
    public final android.widget.ImageView grzxUserInfoIv;
    public final com.nortavo.taxwisdom.view.GrzxSelectItemView grzxWdddItem;
    public final com.nortavo.taxwisdom.view.GrzxSelectItemView grzxWdzgsItem;
    public final com.nortavo.taxwisdom.view.GrzxSelectItemView grzxWdzzhItem;
    public final com.nortavo.taxwisdom.view.GrzxSelectItemView grzxXgmmItem;
    public final com.nortavo.taxwisdom.view.GrzxSelectItemView grzxZxItem;
    // variables
    private com.nortavo.taxwisdom.entity.LoginGetEntity mLogingetentity;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock, so a change that arrives while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null, so a missing entity, data bean or company leaves the matching
        // view's text null.
        java.lang.String dataValidPeriod = null;
        com.nortavo.taxwisdom.entity.LoginGetEntity logingetenti = mLogingetentity;
        java.lang.String dataRealName = null;
        java.lang.String companyCompanyName = null;
        java.lang.String dataPhone = null;
        java.lang.String grzxTimeResourcesGetStringGrzxTime = null;
        com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.CompanyBean companyData = null;
        com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean dataData = null;

        // Bits: 0x1 data bean changed as a whole, 0x2 entity set, 0x4 company bean as a whole,
        // 0x10 realName, 0x20 phone, 0x40 validPeriod, 0x80 companyName, 0x100 invalidateAll.
        // 0x1f7 is their union, so any pending bit enters here. Each inner mask joins 0x100, 0x2
        // and 0x1 with its own field bit. For example, BR.phone sets 0x20, which matches 0x1f7 and
        // 0x123 only, so only the phone is re-read and only grzxTvPhone is rewritten.
        if ((dirtyFlags & 0x1f7L) != 0) {
                if (logingetenti != null) {
                    // read logingetentity.data
                    dataData = logingetenti.data;
                }
            // Point the local-id-0 observer at the current data bean on every pass, so a bean that
            // replaced the old one is the one watched; with no data the slot gets null.
            updateRegistration(0, dataData);

            if ((dirtyFlags & 0x113L) != 0) {
                    if (dataData != null) {
                        // read logingetentity.data.realName
                        dataRealName = dataData.getRealName();
                    }
            }
            if ((dirtyFlags & 0x123L) != 0) {
                    if (dataData != null) {
                        // read logingetentity.data.phone
                        dataPhone = dataData.getPhone();
                    }
            }
            if ((dirtyFlags & 0x143L) != 0) {
                    if (dataData != null) {
                        // read logingetentity.data.validPeriod
                        dataValidPeriod = dataData.getValidPeriod();
                    }

                    // read @string/grzx_time + logingetentity.data.validPeriod
                    grzxTimeResourcesGetStringGrzxTime = grzxTime.getResources().getString(R.string.grzx_time) + dataValidPeriod;
            }
            if ((dirtyFlags & 0x187L) != 0) {
                    if (dataData != null) {
                        // read logingetentity.data.company
                        companyData = dataData.company;
                    }
                    // The company observer at local id 2 is re-pointed only when the company mask
                    // matches; a lone realName change (0x10) skips this block and leaves it as it
                    // was.
                    updateRegistration(2, companyData);

                    if (companyData != null) {
                        // read logingetentity.data.company.companyName
                        companyCompanyName = companyData.getCompanyName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x143L) != 0) {
            // All view writes come after all reads, each guarded by the same mask that guarded its
            // read, so a view is only written when its value was re-read in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grzxTime, grzxTimeResourcesGetStringGrzxTime);
        }
        if ((dirtyFlags & 0x187L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grzxTvGsname, companyCompanyName);
        }
        if ((dirtyFlags & 0x123L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grzxTvPhone, dataPhone);
        }
        if ((dirtyFlags & 0x113L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grzxTvUername, dataRealName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Assigns rather than ORs, so pending bits are replaced by 0x100, which every mask contains.
     * The next pass therefore re-reads and rewrites all four texts and re-points both bean
     * observers. The constructor calls this, turning the all-ones start value into 0x100.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Decided from the flag word alone: any set bit, including the all-ones start value before the
     * constructor runs invalidateAll, counts as pending.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.logingetentity is the entity. BR.string is accepted and reported as set but changes
        // nothing.
        if (BR.logingetentity == variableId) {
            // A variable of another type fails this cast with ClassCastException; null passes
            // through and clears the entity.
            setLogingetentity((com.nortavo.taxwisdom.entity.LoginGetEntity) variable);
        }
        else if (BR.string == variableId) {
            // the string variable is not bound to any view
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setString(java.lang.String String) {
    }
    public java.lang.String getString() {
        return null;
    }

    public void setLogingetentity(com.nortavo.taxwisdom.entity.LoginGetEntity logingetentity) {
        // Moves the local-id-1 observer to the new entity before it is stored. 0x2 is part of
        // every mask, so the rebind re-reads data and company and refreshes all four texts.
        updateRegistration(1, logingetentity);
        this.mLogingetentity = logingetentity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners registered on this binding that its logingetentity property changed,
        // separately from scheduling the rebind.
        notifyPropertyChanged(BR.logingetentity);
        super.requestRebind();
    }
    public com.nortavo.taxwisdom.entity.LoginGetEntity getLogingetentity() {
        return mLogingetentity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the first argument given to updateRegistration. A true return means a dirty
        // bit was set and a rebind is wanted; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataLoginget((com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean) object, fieldId);
            case 1 :
                return onChangeLogingetenti((com.nortavo.taxwisdom.entity.LoginGetEntity) object, fieldId);
            case 2 :
                return onChangeCompanyDataL((com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.CompanyBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataLoginget(com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean DataLoginget, int fieldId) {
        // Field id BR._all means the whole bean changed. The other ids set the bit that one view's
        // mask tests: BR.phone → 0x20 (phone, 0x123), BR.realName → 0x10 (real name, 0x113),
        // BR.validPeriod → 0x40 (validity, 0x143). Returning true requests a rebind, and unlisted
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.phone) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.realName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.validPeriod) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLogingetenti(com.nortavo.taxwisdom.entity.LoginGetEntity Logingetenti, int fieldId) {
        // Only a whole-object change counts. Other field ids on the entity set nothing, so a new
        // data bean is seen only after BR._all or another call to the setter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompanyDataL(com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.CompanyBean CompanyDataL, int fieldId) {
        // BR.companyName sets 0x80, which only the company-name mask 0x187 reads.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.companyName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overloads that take no component use DataBindingUtil's default one. With a parent,
     * DataBindingUtil.inflate inflates the layout, attaches it to root when attachToRoot is true,
     * and returns the binding.
     */
    public static GrzxFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GrzxFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GrzxFragmentBinding>inflate(inflater, R.layout.grzx_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Without a parent, the layout is inflated unattached and its root is bound directly through
     * bind.
     */
    public static GrzxFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GrzxFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.grzx_fragment, null, false), bindingComponent);
    }

    public static GrzxFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GrzxFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag names this layout; a view from another layout, or one with no tag, fails
        // here with a RuntimeException that carries the tag it found.
        if (!"layout/grzx_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GrzxFragmentBinding(bindingComponent, view);
    }

    /**
     * Maps the views into slots, keeps references to them, and schedules the first full pass.
     */
    public GrzxFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observed local fields (0–2). 16 is the slot count, indices 0–15.
        super(bindingComponent, root,3);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.grzxGmfwItem = (com.nortavo.taxwisdom.view.GrzxSelectItemView) bindings[11];
        this.grzxGywmItem = (com.nortavo.taxwisdom.view.GrzxSelectItemView) bindings[14];
        this.grzxIvHead = (android.widget.ImageView) bindings[6];
        this.grzxRl01 = (android.widget.RelativeLayout) bindings[5];
        this.grzxRlRoot = (android.widget.RelativeLayout) bindings[0];
        this.grzxRlRoot.setTag(null);
        this.grzxTime = (android.widget.TextView) bindings[4];
        this.grzxTime.setTag(null);
        this.grzxTvGsname = (android.widget.TextView) bindings[2];
        this.grzxTvGsname.setTag(null);
        this.grzxTvPhone = (android.widget.TextView) bindings[3];
        this.grzxTvPhone.setTag(null);
        // Slot 15 comes from sViewsWithIds, but its tag is still cleared here.
        this.grzxTvTitle = (android.view.View) bindings[15];
        this.grzxTvTitle.setTag(null);
        this.grzxTvUername = (android.widget.TextView) bindings[1];
        this.grzxTvUername.setTag(null);
        this.grzxUserInfoIv = (android.widget.ImageView) bindings[7];
        this.grzxWdddItem = (com.nortavo.taxwisdom.view.GrzxSelectItemView) bindings[8];
        this.grzxWdzgsItem = (com.nortavo.taxwisdom.view.GrzxSelectItemView) bindings[10];
        this.grzxWdzzhItem = (com.nortavo.taxwisdom.view.GrzxSelectItemView) bindings[9];
        this.grzxXgmmItem = (com.nortavo.taxwisdom.view.GrzxSelectItemView) bindings[12];
        this.grzxZxItem = (com.nortavo.taxwisdom.view.GrzxSelectItemView) bindings[13];
        // setRootTag attaches this binding to the root view, then invalidateAll marks every mask
        // dirty so that the first pass fills all four texts.
        setRootTag(root);
        invalidateAll();
    }

}
