/*
 * Connects the activity_updata_pass_word layout to an UpdataPassEvent holding five TextWatchers
 * and an UpdataPassModel holding the jiuPass, Phone, newPass, surePass and smsCode strings, each
 * watcher and each string tied to one of the same five EditTexts. setUpdatapassevent marks bit 1,
 * setUpdatapassmodel marks bit 2 and invalidateAll marks bit 4, each then asking for a rebind.
 * executeBindings takes and clears the bits, writes the model's strings when mask 6 matches, then
 * swaps the watchers when mask 5 matches. The static inflate and bind methods create an instance
 * and refuse a view whose root tag names another layout.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.BR;
import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.entity.UpdataPassModel;
import com.nortavo.taxwisdom.event.UpdataPassEvent;

public class ActivityUpdataPassWordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, but invalidateAll in the constructor overwrites it with 4 before
     * any pass reads it.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    /**
     * Held privately, so outside code cannot reach these four fields through the binding; only
     * executeBindings sets their text and watchers.
     */
    private final EditText mboundView1;
    private final EditText mboundView2;
    private final EditText mboundView4;
    private final EditText mboundView5;
    public final Button updateBtnGetcode;
    public final ImageView updateIscodeImage;
    public final View updateJiuLine01;
    public final TextView updateJiuPassword;
    public final View updateLin04;
    public final View updateLine01;
    public final View updateLine02;
    public final View updateLine03;
    public final TextView updatePassword;
    public final EditText updatePhoneCode;
    public final TextView updatePhoneNumb;
    public final RelativeLayout updateRl00;
    public final RelativeLayout updateRl01;
    public final RelativeLayout updateRl02;
    public final TextView updateSurePassword;
    public final TextView updateSurePhone;
    public final View updateTitle;
    /**
     * Set by setUpdatapassevent; the next pass with bit 1 or 4 attaches its watchers.
     */
    private UpdataPassEvent mUpdatapassevent;
    /** The event whose watchers the fields hold, removed before a pass adds watchers again. */
    private UpdataPassEvent mOldUpdatapassevent;
    /**
     * Its five strings fill the five EditTexts whenever bit 2 or 4 is set.
     */
    private UpdataPassModel mUpdatapassmodel;

    static {
        // View ids map to slots 6 to 21. Slots 0 to 5 hold the views located by tag.
        sViewsWithIds.put(R.id.update_rl00, 6);
        sViewsWithIds.put(R.id.update_jiu_password, 7);
        sViewsWithIds.put(R.id.update_jiu_line01, 8);
        sViewsWithIds.put(R.id.update_rl01, 9);
        sViewsWithIds.put(R.id.update_phone_numb, 10);
        sViewsWithIds.put(R.id.update_line01, 11);
        sViewsWithIds.put(R.id.update_rl02, 12);
        sViewsWithIds.put(R.id.update_sure_phone, 13);
        sViewsWithIds.put(R.id.update_line02, 14);
        sViewsWithIds.put(R.id.update_iscode_image, 15);
        sViewsWithIds.put(R.id.update_btn_getcode, 16);
        sViewsWithIds.put(R.id.update_password, 17);
        sViewsWithIds.put(R.id.update_line03, 18);
        sViewsWithIds.put(R.id.update_sure_password, 19);
        sViewsWithIds.put(R.id.update_lin04, 20);
        sViewsWithIds.put(R.id.update_title, 21);
    }

    public ActivityUpdataPassWordBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means the base class watches no observable fields, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // The 22 must stay one more than the largest slot, 21. Slots 1, 2, 4 and 5 are private
        // mboundView fields; slot 3 is the public updatePhoneCode.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the lookup tag from each tag-located view once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.updateBtnGetcode = (Button) bindings[16];
        this.updateIscodeImage = (ImageView) bindings[15];
        this.updateJiuLine01 = (View) bindings[8];
        this.updateJiuPassword = (TextView) bindings[7];
        this.updateLin04 = (View) bindings[20];
        this.updateLine01 = (View) bindings[11];
        this.updateLine02 = (View) bindings[14];
        this.updateLine03 = (View) bindings[18];
        this.updatePassword = (TextView) bindings[17];
        this.updatePhoneCode = (EditText) bindings[3];
        this.updatePhoneCode.setTag(null);
        this.updatePhoneNumb = (TextView) bindings[10];
        this.updateRl00 = (RelativeLayout) bindings[6];
        this.updateRl01 = (RelativeLayout) bindings[9];
        this.updateRl02 = (RelativeLayout) bindings[12];
        this.updateSurePassword = (TextView) bindings[19];
        this.updateSurePhone = (TextView) bindings[13];
        this.updateTitle = (View) bindings[21];
        this.updateTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes text and attaches watchers even when no
        // variable has been set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 4, which passes both mask 5 and mask 6, so nothing
            // selected earlier is lost.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including the -1 start value.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * BR.updatapassevent and BR.updatapassmodel are this layout's variable ids. Other ids return
     * false with no effect. A wrong-typed object throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.updatapassevent:
                setUpdatapassevent((UpdataPassEvent) variable);
                return true;
            case BR.updatapassmodel:
                setUpdatapassmodel((UpdataPassModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setUpdatapassevent(UpdataPassEvent Updatapassevent) {
        // Bit 1 passes mask 5 but not mask 6 (1 & 6 is 0), so a new event moves the watchers and
        // leaves the text of all five fields as it is.
        this.mUpdatapassevent = Updatapassevent;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.updatapassevent);
        super.requestRebind();
    }

    public UpdataPassEvent getUpdatapassevent() {
        return this.mUpdatapassevent;
    }

    public void setUpdatapassmodel(UpdataPassModel Updatapassmodel) {
        // Bit 2 passes only mask 6 (2 & 5 is 0), so a new model rewrites the five fields without
        // touching the watchers. With both setters called before a pass the flags are 3 and both
        // steps run.
        this.mUpdatapassmodel = Updatapassmodel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.updatapassmodel);
        super.requestRebind();
    }

    public UpdataPassModel getUpdatapassmodel() {
        return this.mUpdatapassmodel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing together under the lock means a setter racing this pass adds bits
        // for a further pass rather than having them wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextWatcher newpassWatcherUpdata = null;
        TextWatcher phoneCodeWatcherUpda = null;
        TextWatcher jiuPassWordWatcherUp = null;
        UpdataPassEvent updatapassevent = this.mUpdatapassevent;
        UpdataPassModel updatapassmodel = this.mUpdatapassmodel;
        String jiuPassUpdatapassmod = null;
        String smsCodeUpdatapassmod = null;
        String newPassUpdatapassmod = null;
        TextWatcher surepassWatcherUpdat = null;
        String phoneUpdatapassmodel = null;
        TextWatcher phoneNumbWatcherUpda = null;
        String surePassUpdatapassmo = null;
        // A null event leaves every watcher local null.
        if ((dirtyFlags & 5) != 0 && updatapassevent != null) {
            newpassWatcherUpdata = updatapassevent.newpassWatcher;
            phoneCodeWatcherUpda = updatapassevent.phoneCodeWatcher;
            jiuPassWordWatcherUp = updatapassevent.jiuPassWordWatcher;
            surepassWatcherUpdat = updatapassevent.surepassWatcher;
            phoneNumbWatcherUpda = updatapassevent.phoneNumbWatcher;
        }
        // A null model leaves the strings null, yet the write below still runs, so the fields are
        // emptied.
        if ((dirtyFlags & 6) != 0 && updatapassmodel != null) {
            jiuPassUpdatapassmod = updatapassmodel.jiuPass;
            smsCodeUpdatapassmod = updatapassmodel.smsCode;
            newPassUpdatapassmod = updatapassmodel.newPass;
            phoneUpdatapassmodel = updatapassmodel.Phone;
            surePassUpdatapassmo = updatapassmodel.surePass;
        }
        // Text is written before the watcher swap. On the first pass nothing is attached yet, so
        // the initial values reach no watcher; on a later pass with flags 3, the old event's
        // watchers are still attached and see the new text.
        if ((dirtyFlags & 6) != 0) {
            // Each setText skips the write when the field already holds the same text, so
            // unchanged values do not fire watchers.
            TextViewBindingAdapter.setText(this.mboundView1, jiuPassUpdatapassmod);
            TextViewBindingAdapter.setText(this.mboundView2, phoneUpdatapassmodel);
            TextViewBindingAdapter.setText(this.mboundView4, newPassUpdatapassmod);
            TextViewBindingAdapter.setText(this.mboundView5, surePassUpdatapassmo);
            TextViewBindingAdapter.setText(this.updatePhoneCode, smsCodeUpdatapassmod);
        }
        // The watchers added before are removed first.
        if ((dirtyFlags & 5) != 0) {
            // Removes the watchers that the previous event put on the fields before any new ones
            // are added, so no field ends up with both sets.
            if (this.mOldUpdatapassevent != null) {
                this.mboundView1.removeTextChangedListener(this.mOldUpdatapassevent.jiuPassWordWatcher);
                this.mboundView2.removeTextChangedListener(this.mOldUpdatapassevent.phoneNumbWatcher);
                this.mboundView4.removeTextChangedListener(this.mOldUpdatapassevent.newpassWatcher);
                this.mboundView5.removeTextChangedListener(this.mOldUpdatapassevent.surepassWatcher);
                this.updatePhoneCode.removeTextChangedListener(this.mOldUpdatapassevent.phoneCodeWatcher);
            }
            // Stored even when null, so the next pass skips removal instead of removing twice.
            this.mOldUpdatapassevent = updatapassevent;
        }
        // Repeats the null check so no null watcher is added.
        if ((dirtyFlags & 5) != 0 && updatapassevent != null) {
            this.mboundView1.addTextChangedListener(jiuPassWordWatcherUp);
            this.mboundView2.addTextChangedListener(phoneNumbWatcherUpda);
            this.mboundView4.addTextChangedListener(newpassWatcherUpdata);
            this.mboundView5.addTextChangedListener(surepassWatcherUpdat);
            this.updatePhoneCode.addTextChangedListener(phoneCodeWatcherUpda);
        }
    }

    public static ActivityUpdataPassWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Both short forms supply DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUpdataPassWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_updata_pass_word, root, attachToRoot, bindingComponent);
    }

    public static ActivityUpdataPassWordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUpdataPassWordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_updata_pass_word, null, false), bindingComponent);
    }

    public static ActivityUpdataPassWordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUpdataPassWordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws with that
        // tag in the message.
        if ("layout/activity_updata_pass_word_0".equals(view.getTag())) {
            return new ActivityUpdataPassWordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
