/*
 * Binds the sub_add_fragment form to two plain variables. An AddSubModel's five strings fill the
 * phone, code, password, confirm-password and name EditTexts. An AddSubEvent supplies text
 * watchers for those fields and checked-change listeners for the two checkboxes. Nothing is
 * observed, so each setter sets one bit (0x1 event, 0x2 model) and requests a rebind, and
 * executeBindings applies only the group whose bit is pending. Watcher swaps rely on
 * mOldAddzsubevent to detach the previous event's watchers before the new ones are added.
 */
package com.nortavo.taxwisdom.databinding;

import android.view.View;

import com.nortavo.taxwisdom.BR;
import com.nortavo.taxwisdom.R;

public class SubAddFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8–19 hold views reached only by id; slots 0–7 hold the root and the seven bound
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sub_add_phone, 8);
        sViewsWithIds.put(R.id.sub_add_line01, 9);
        sViewsWithIds.put(R.id.sub_add_sure_phone, 10);
        sViewsWithIds.put(R.id.sub_add_line02, 11);
        sViewsWithIds.put(R.id.regist_btn_getcode, 12);
        sViewsWithIds.put(R.id.sub_add_password, 13);
        sViewsWithIds.put(R.id.sub_add_line03, 14);
        sViewsWithIds.put(R.id.sub_add_sure_password, 15);
        sViewsWithIds.put(R.id.sub_add_line04, 16);
        sViewsWithIds.put(R.id.sub_add_realyname, 17);
        sViewsWithIds.put(R.id.sub_add_line05, 18);
        sViewsWithIds.put(R.id.add_sub_button, 19);
    }
    // views
    public final android.widget.Button addSubButton;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.Button registBtnGetcode;
    public final android.widget.EditText rgstPhoneCodeEt;
    public final android.view.View subAddLine01;
    public final android.view.View subAddLine02;
    public final android.view.View subAddLine03;
    public final android.view.View subAddLine04;
    public final android.view.View subAddLine05;
    public final android.widget.TextView subAddPassword;
    public final android.widget.EditText subAddPasswordEt;
    public final android.widget.TextView subAddPhone;
    public final android.widget.EditText subAddPhoneEt;
    public final android.widget.TextView subAddRealyname;
    public final android.widget.EditText subAddRealynameEt;
    public final android.widget.TextView subAddSurePassword;
    public final android.widget.EditText subAddSurePasswordEt;
    public final android.widget.TextView subAddSurePhone;
    public final android.widget.CheckBox subAddTbgl;
    public final android.widget.CheckBox subAddZsgl;
    // variables
    private com.nortavo.taxwisdom.event.AddSubEvent mAddzsubevent;
    /** The event whose watchers the fields hold, removed before a pass adds watchers again. */
    private com.nortavo.taxwisdom.event.AddSubEvent mOldAddzsubevent;
    /**
     * Read only in executeBindings when 0x2 or 0x4 is pending. Its fields are read directly and
     * not observed, so later edits to the model do not reach the views until it is set again or
     * invalidateAll runs.
     */
    private com.nortavo.taxwisdom.entity.AddSubModel mAddZsubmodel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and reset the flags in one locked step, so a setter call made during this pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String surepwd = null;
        android.text.TextWatcher subZbeinameWatcher = null;
        android.widget.CompoundButton.OnCheckedChangeListener subZzsglcheck = null;
        java.lang.String smsCode = null;
        android.text.TextWatcher subZPwdWatcher = null;
        android.text.TextWatcher subZsurepwdWatcher = null;
        android.text.TextWatcher subZphoneWatcher = null;
        android.widget.CompoundButton.OnCheckedChangeListener subZtbglcheck = null;
        java.lang.String pwd = null;
        com.nortavo.taxwisdom.event.AddSubEvent addzsubevent = mAddzsubevent;
        com.nortavo.taxwisdom.entity.AddSubModel addZsubmodel = mAddZsubmodel;
        android.text.TextWatcher subZsmsCodeWatcher = null;
        java.lang.String beiname = null;
        java.lang.String phone = null;

        // 0x5 is the event bit 0x1 plus invalidateAll's 0x4, and 0x6 is the model bit 0x2 plus
        // 0x4. For example, setting only the model gives 0x2, so the texts are rewritten while the
        // listeners are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null event all seven listener locals stay null, so no watchers are added
                // and both checkbox listeners are cleared below.
                if (addzsubevent != null) {
                    // read the listeners of addzsubevent
                    subZbeinameWatcher = addzsubevent.subZbeinameWatcher;
                    subZzsglcheck = addzsubevent.subZzsglcheck;
                    subZPwdWatcher = addzsubevent.subZPwdWatcher;
                    subZsurepwdWatcher = addzsubevent.SubZsurepwdWatcher;
                    subZphoneWatcher = addzsubevent.SubZphoneWatcher;
                    subZtbglcheck = addzsubevent.subZtbglcheck;
                    subZsmsCodeWatcher = addzsubevent.subZsmsCodeWatcher;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null model leaves all five strings null, and those nulls are still written to
                // the EditTexts below.
                if (addZsubmodel != null) {
                    // read addZsubmodel.surepwd
                    surepwd = addZsubmodel.surepwd;
                    // read addZsubmodel.smsCode
                    smsCode = addZsubmodel.smsCode;
                    // read addZsubmodel.pwd
                    pwd = addZsubmodel.pwd;
                    // read addZsubmodel.beiname
                    beiname = addZsubmodel.beiname;
                    // read addZsubmodel.phone
                    phone = addZsubmodel.phone;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Texts are written before the listener block below, so in a pass that sets both,
            // these writes happen before the new event's watchers are attached.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rgstPhoneCodeEt, smsCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subAddPasswordEt, pwd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subAddPhoneEt, phone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subAddRealynameEt, beiname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subAddSurePasswordEt, surepwd);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // addTextChangedListener appends, so the watchers attached before are removed first
            // and a null event adds none. The checkbox setters replace the previous listener
            // instead.
            if (this.mOldAddzsubevent != null) {
                this.rgstPhoneCodeEt.removeTextChangedListener(this.mOldAddzsubevent.subZsmsCodeWatcher);
                this.subAddPasswordEt.removeTextChangedListener(this.mOldAddzsubevent.subZPwdWatcher);
                this.subAddPhoneEt.removeTextChangedListener(this.mOldAddzsubevent.SubZphoneWatcher);
                this.subAddRealynameEt.removeTextChangedListener(this.mOldAddzsubevent.subZbeinameWatcher);
                this.subAddSurePasswordEt.removeTextChangedListener(this.mOldAddzsubevent.SubZsurepwdWatcher);
            }
            // Recorded before the null check, so the next swap removes exactly the watchers this
            // pass adds, and removes none when the event was null.
            this.mOldAddzsubevent = addzsubevent;
            if (addzsubevent != null) {
                this.rgstPhoneCodeEt.addTextChangedListener(subZsmsCodeWatcher);
                this.subAddPasswordEt.addTextChangedListener(subZPwdWatcher);
                this.subAddPhoneEt.addTextChangedListener(subZphoneWatcher);
                this.subAddRealynameEt.addTextChangedListener(subZbeinameWatcher);
                this.subAddSurePasswordEt.addTextChangedListener(subZsurepwdWatcher);
            }
            // With a null event these calls pass null, leaving both checkboxes without a listener.
            this.subAddTbgl.setOnCheckedChangeListener(subZtbglcheck);
            this.subAddZsgl.setOnCheckedChangeListener(subZzsglcheck);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Assigns 0x4, dropping other pending bits; 0x4 is in both masks, so the next pass rewrites
     * all five texts and re-attaches every listener. The constructor calls this after mapping the
     * views.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Pending means any bit set, including the all-ones start value before the constructor's
     * invalidateAll.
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
        // BR.addzsubevent is the event and BR.addZsubmodel the model; unknown ids return false.
        if (BR.addzsubevent == variableId) {
            // A variable of the wrong type fails these casts with ClassCastException; null is
            // accepted and stored.
            setAddzsubevent((com.nortavo.taxwisdom.event.AddSubEvent) variable);
        }
        else if (BR.addZsubmodel == variableId) {
            setAddZsubmodel((com.nortavo.taxwisdom.entity.AddSubModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers no observer; the event is read only on the next pass, where bit 0x1 triggers the
     * listener swap.
     */
    public void setAddzsubevent(com.nortavo.taxwisdom.event.AddSubEvent addzsubevent) {
        this.mAddzsubevent = addzsubevent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addzsubevent);
        super.requestRebind();
    }
    public com.nortavo.taxwisdom.event.AddSubEvent getAddzsubevent() {
        return mAddzsubevent;
    }

    /**
     * Sets 0x2, so the next pass rewrites all five EditTexts from this model, writing nulls when
     * the model is null.
     */
    public void setAddZsubmodel(com.nortavo.taxwisdom.entity.AddSubModel AddZsubmodel) {
        this.mAddZsubmodel = AddZsubmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.addZsubmodel);
        super.requestRebind();
    }
    public com.nortavo.taxwisdom.entity.AddSubModel getAddZsubmodel() {
        return mAddZsubmodel;
    }

    /**
     * The constructor registers no observed fields, so there is nothing to route here; returning
     * false requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Default-component overload; with a parent, DataBindingUtil.inflate inflates, optionally
     * attaches, and binds.
     */
    public static SubAddFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SubAddFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SubAddFragmentBinding>inflate(inflater, R.layout.sub_add_fragment, root, attachToRoot, bindingComponent);
    }
    public static SubAddFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and hands the root to bind, which checks its tag.
     */
    public static SubAddFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.sub_add_fragment, null, false), bindingComponent);
    }

    public static SubAddFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SubAddFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of sub_add_fragment carries this tag; any other view, or one with no tag,
        // raises a RuntimeException naming the tag found.
        if (!"layout/sub_add_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubAddFragmentBinding(bindingComponent, view);
    }

    public SubAddFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,0);
        // Zero observed fields are registered above; mapBindings fills 20 slots: 0–7 are the
        // tagged root and bound views, 8–19 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.addSubButton = (android.widget.Button) bindings[19];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registBtnGetcode = (android.widget.Button) bindings[12];
        this.rgstPhoneCodeEt = (android.widget.EditText) bindings[2];
        this.rgstPhoneCodeEt.setTag(null);
        this.subAddLine01 = (android.view.View) bindings[9];
        this.subAddLine02 = (android.view.View) bindings[11];
        this.subAddLine03 = (android.view.View) bindings[14];
        this.subAddLine04 = (android.view.View) bindings[16];
        this.subAddLine05 = (android.view.View) bindings[18];
        this.subAddPassword = (android.widget.TextView) bindings[13];
        this.subAddPasswordEt = (android.widget.EditText) bindings[3];
        this.subAddPasswordEt.setTag(null);
        this.subAddPhone = (android.widget.TextView) bindings[8];
        this.subAddPhoneEt = (android.widget.EditText) bindings[1];
        this.subAddPhoneEt.setTag(null);
        this.subAddRealyname = (android.widget.TextView) bindings[17];
        this.subAddRealynameEt = (android.widget.EditText) bindings[5];
        this.subAddRealynameEt.setTag(null);
        this.subAddSurePassword = (android.widget.TextView) bindings[15];
        this.subAddSurePasswordEt = (android.widget.EditText) bindings[4];
        this.subAddSurePasswordEt.setTag(null);
        this.subAddSurePhone = (android.widget.TextView) bindings[10];
        this.subAddTbgl = (android.widget.CheckBox) bindings[6];
        this.subAddTbgl.setTag(null);
        this.subAddZsgl = (android.widget.CheckBox) bindings[7];
        this.subAddZsgl.setTag(null);
        // Attaches this binding to the root, then schedules a full first pass that fills the texts
        // and attaches the event's listeners.
        setRootTag(root);
        invalidateAll();
    }

}
