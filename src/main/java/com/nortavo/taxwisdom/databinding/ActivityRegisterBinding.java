/*
 * Connects the activity_register layout to two bound variables: a RegisterUserModel whose smsCode,
 * realName, phone and password strings fill four entry fields, and a RegisterUserEvent whose five
 * TextWatchers are attached to five entry fields. The setters and invalidateAll set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and redoes only the work they select: bit 1 marks the model, bit 2 the event, and bit 4
 * marks everything, so a fresh binding does both. The static inflate and bind methods build an
 * instance, and bind refuses a view whose root tag names another layout.
 */
package com.nortavo.taxwisdom.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.BR;
import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.entity.RegisterUserModel;
import com.nortavo.taxwisdom.event.RegisterUserEvent;

public class ActivityRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 4
     * before any binding pass can read it.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    public final Button registBtnGetcode;
    public final Button registerBtn;
    public final TextView regsPassword;
    public final EditText regsPasswordEt;
    public final TextView regsPhone;
    public final EditText regsPhoneEt;
    public final TextView regsRealyname;
    public final EditText regsRealynameEt;
    public final TextView regsSurePassword;
    public final EditText regsSurePasswordEt;
    public final TextView regsSurePhone;
    public final View regsTitle;
    public final View rgstLine01;
    public final View rgstLine02;
    public final View rgstLine03;
    public final View rgstLine04;
    public final View rgstLine05;
    public final EditText rgstPhoneCodeEt;
    /**
     * Set by setRegisteruserevent; the next pass attaches this event's watchers.
     */
    private RegisterUserEvent mRegisteruserevent;
    /** The event whose watchers the fields hold, removed before a pass adds watchers again. */
    private RegisterUserEvent mOldRegisteruserevent;
    /**
     * Source of the strings that executeBindings writes into the phone, real name,
     * confirm-password and SMS code fields.
     */
    private RegisterUserModel mRegisterusermodel;

    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 5 hold the views found by tag,
        // so the id slots start at 6. The highest slot is 18.
        sViewsWithIds.put(R.id.regs_phone, 6);
        sViewsWithIds.put(R.id.rgst_line01, 7);
        sViewsWithIds.put(R.id.regs_realyname, 8);
        sViewsWithIds.put(R.id.rgst_line02, 9);
        sViewsWithIds.put(R.id.regs_password, 10);
        sViewsWithIds.put(R.id.rgst_line03, 11);
        sViewsWithIds.put(R.id.regs_sure_password, 12);
        sViewsWithIds.put(R.id.rgst_line04, 13);
        sViewsWithIds.put(R.id.regs_sure_phone, 14);
        sViewsWithIds.put(R.id.rgst_line05, 15);
        sViewsWithIds.put(R.id.regist_btn_getcode, 16);
        sViewsWithIds.put(R.id.register_btn, 17);
        sViewsWithIds.put(R.id.regs_title, 18);
    }

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // The 19 must stay one more than the largest slot in use, or bindings[18] would be out of
        // range.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; each tag-located view below is
        // cleared the same way.
        this.mboundView0.setTag(null);
        this.registBtnGetcode = (Button) bindings[16];
        this.registerBtn = (Button) bindings[17];
        this.regsPassword = (TextView) bindings[10];
        this.regsPasswordEt = (EditText) bindings[3];
        this.regsPasswordEt.setTag(null);
        this.regsPhone = (TextView) bindings[6];
        this.regsPhoneEt = (EditText) bindings[1];
        this.regsPhoneEt.setTag(null);
        this.regsRealyname = (TextView) bindings[8];
        this.regsRealynameEt = (EditText) bindings[2];
        this.regsRealynameEt.setTag(null);
        this.regsSurePassword = (TextView) bindings[12];
        this.regsSurePasswordEt = (EditText) bindings[4];
        this.regsSurePasswordEt.setTag(null);
        this.regsSurePhone = (TextView) bindings[14];
        this.regsTitle = (View) bindings[18];
        this.regsTitle.setTag(null);
        this.rgstLine01 = (View) bindings[7];
        this.rgstLine02 = (View) bindings[9];
        this.rgstLine03 = (View) bindings[11];
        this.rgstLine04 = (View) bindings[13];
        this.rgstLine05 = (View) bindings[15];
        this.rgstPhoneCodeEt = (EditText) bindings[5];
        this.rgstPhoneCodeEt.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the text and attaches watchers even if
        // no variable is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any single-variable bits are dropped; bit 4 alone
            // already passes both masks 5 and 6 in executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 start value, means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * BR.registeruserevent and BR.registerusermodel are this layout's variable ids. Other ids
     * return false and change nothing. An object of the wrong type throws ClassCastException at
     * the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.registeruserevent:
                setRegisteruserevent((RegisterUserEvent) variable);
                return true;
            case BR.registerusermodel:
                setRegisterusermodel((RegisterUserModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setRegisterusermodel(RegisterUserModel Registerusermodel) {
        // The field is written outside the lock; only the flag update is synchronized. Example:
        // after the first pass, setting only the model leaves the flags at 1, so 1 & 5 rewrites
        // the text while 1 & 6 is zero and the watchers stay as they are.
        this.mRegisterusermodel = Registerusermodel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.registerusermodel);
        super.requestRebind();
    }

    public RegisterUserModel getRegisterusermodel() {
        return this.mRegisterusermodel;
    }

    /**
     * Bit 2 selects the watcher swap: 2 & 6 is nonzero but 2 & 5 is zero, so a new event leaves
     * every field's text untouched. If both setters run before a pass, the flags reach 3 and both
     * steps run.
     */
    public void setRegisteruserevent(RegisterUserEvent Registeruserevent) {
        this.mRegisteruserevent = Registeruserevent;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.registeruserevent);
        super.requestRebind();
    }

    public RegisterUserEvent getRegisteruserevent() {
        return this.mRegisteruserevent;
    }

    /**
     * Always false, because the constructor registered no observable fields with the base class.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared in one locked step, so a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String smsCodeRegisteruserm = null;
        TextWatcher regsRealyNameWatcher = null;
        RegisterUserModel registerusermodel = this.mRegisterusermodel;
        TextWatcher regsPassWordNameWatc = null;
        String realNameRegisteruser = null;
        TextWatcher regsPhoneWatcherRegi = null;
        TextWatcher regsSurePassWordName = null;
        TextWatcher regsPhoneCodeWatcher = null;
        RegisterUserEvent registeruserevent = this.mRegisteruserevent;
        String phoneRegisterusermod = null;
        String passwordRegisteruser = null;
        // With a null model all four strings stay null, and the write step below still runs, so
        // the fields are emptied.
        if ((dirtyFlags & 5) != 0 && registerusermodel != null) {
            smsCodeRegisteruserm = registerusermodel.smsCode;
            realNameRegisteruser = registerusermodel.realName;
            phoneRegisterusermod = registerusermodel.phone;
            passwordRegisteruser = registerusermodel.password;
        }
        // With a null event the watcher locals stay null; the add step repeats the null check, so
        // nothing is added.
        if ((dirtyFlags & 6) != 0 && registeruserevent != null) {
            regsRealyNameWatcher = registeruserevent.regsRealyNameWatcher;
            regsPassWordNameWatc = registeruserevent.regsPassWordNameWatcher;
            regsPhoneWatcherRegi = registeruserevent.regsPhoneWatcher;
            regsSurePassWordName = registeruserevent.regsSurePassWordNameWatcher;
            regsPhoneCodeWatcher = registeruserevent.regsPhoneCodeWatcher;
        }
        // Watchers are attached before the text is written. On the first pass, when both steps
        // run, the new watchers therefore see the model's initial values. Those added before are
        // removed first.
        if ((dirtyFlags & 6) != 0) {
            if (this.mOldRegisteruserevent != null) {
                this.regsPasswordEt.removeTextChangedListener(this.mOldRegisteruserevent.regsPassWordNameWatcher);
                this.regsPhoneEt.removeTextChangedListener(this.mOldRegisteruserevent.regsPhoneWatcher);
                this.regsRealynameEt.removeTextChangedListener(this.mOldRegisteruserevent.regsRealyNameWatcher);
                this.regsSurePasswordEt.removeTextChangedListener(this.mOldRegisteruserevent.regsSurePassWordNameWatcher);
                this.rgstPhoneCodeEt.removeTextChangedListener(this.mOldRegisteruserevent.regsPhoneCodeWatcher);
            }
            // Stored even when null, so a later pass does not try to remove watchers that were
            // already taken off.
            this.mOldRegisteruserevent = registeruserevent;
        }
        if ((dirtyFlags & 6) != 0 && registeruserevent != null) {
            this.regsPasswordEt.addTextChangedListener(regsPassWordNameWatc);
            this.regsPhoneEt.addTextChangedListener(regsPhoneWatcherRegi);
            this.regsRealynameEt.addTextChangedListener(regsRealyNameWatcher);
            this.regsSurePasswordEt.addTextChangedListener(regsSurePassWordName);
            this.rgstPhoneCodeEt.addTextChangedListener(regsPhoneCodeWatcher);
        }
        // TextViewBindingAdapter.setText skips the write when a field already shows the same text,
        // so an unchanged value does not fire the attached watchers again.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.regsPhoneEt, phoneRegisterusermod);
            TextViewBindingAdapter.setText(this.regsRealynameEt, realNameRegisteruser);
            TextViewBindingAdapter.setText(this.regsSurePasswordEt, passwordRegisteruser);
            TextViewBindingAdapter.setText(this.rgstPhoneCodeEt, smsCodeRegisteruserm);
        }
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Both short forms pass on the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; a view with another tag or none throws,
        // with that tag in the message.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
