/*
 * Binds the sub-firm form layout to two variables: an AddSubFirmModel whose eight strings fill
 * eight EditTexts, and an AddSubFirmEvent whose eight TextWatchers listen on the same fields. The
 * constructor maps the inflated views into fields and schedules a full pass. Each setter stores
 * its variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock. It writes text when the model bit or the full-pass bit is set,
 * and swaps watchers when the event bit or the full-pass bit is set.
 */
package com.nortavo.taxwisdom.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.BR;
import com.nortavo.taxwisdom.R;

public class ActivityAddSubFirmBinding extends ViewDataBinding {
	/**
	 * With no included layouts, mapBindings has no nested bindings to create.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the bindings array. Every slot number must stay below the
	 * 31 passed to mapBindings.
	 */
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
	static {
		sViewsWithIds.put(R.id.add_sub_firm_phone, 9);
		sViewsWithIds.put(R.id.add_sub_firm_line01, 10);
		sViewsWithIds.put(R.id.add_sub_firm_password, 11);
		sViewsWithIds.put(R.id.add_sub_firm_line02, 12);
		sViewsWithIds.put(R.id.add_sub_firm_sure_password, 13);
		sViewsWithIds.put(R.id.add_sub_firm_line03, 14);
		sViewsWithIds.put(R.id.add_sub_firm_name, 15);
		sViewsWithIds.put(R.id.add_sub_firm_line04, 16);
		sViewsWithIds.put(R.id.add_firm_Phone, 17);
		sViewsWithIds.put(R.id.firm_line12, 18);
		sViewsWithIds.put(R.id.add_sub_firm_ruler, 19);
		sViewsWithIds.put(R.id.add_sub_firm_line05, 20);
		sViewsWithIds.put(R.id.add_sub_firm_address, 21);
		sViewsWithIds.put(R.id.add_sub_firm_line010, 22);
		sViewsWithIds.put(R.id.add_sub_firm_ll, 23);
		sViewsWithIds.put(R.id.add_sub_firm_province, 24);
		sViewsWithIds.put(R.id.add_sub_firm_sell, 25);
		sViewsWithIds.put(R.id.add_sub_firm_line06, 26);
		sViewsWithIds.put(R.id.add_sub_firm_sure_phone, 27);
		sViewsWithIds.put(R.id.add_sub_firm_line07, 28);
		sViewsWithIds.put(R.id.add_sub_firm_btn_getcode, 29);
		sViewsWithIds.put(R.id.add_sub_firm_title, 30);
	}
	// views
	public final TextView addFirmPhone;
	public final TextView addSubFirmAddress;
	public final Button addSubFirmBtnGetcode;
	public final View addSubFirmLine01;
	public final View addSubFirmLine010;
	public final View addSubFirmLine02;
	public final View addSubFirmLine03;
	public final View addSubFirmLine04;
	public final View addSubFirmLine05;
	public final View addSubFirmLine06;
	public final View addSubFirmLine07;
	public final LinearLayout addSubFirmLl;
	public final TextView addSubFirmName;
	public final TextView addSubFirmPassword;
	public final TextView addSubFirmPhone;
	public final EditText addSubFirmPhoneCode;
	public final Button addSubFirmProvince;
	public final RelativeLayout addSubFirmRl;
	public final TextView addSubFirmRuler;
	public final Button addSubFirmSell;
	public final TextView addSubFirmSurePassword;
	public final TextView addSubFirmSurePhone;
	public final View addSubFirmTitle;
	public final View firmLine12;
	/**
	 * These bound EditTexts in slots 1 to 7 have no public field, so callers change their text and
	 * watchers only through the two variables.
	 */
	private final EditText mboundView1;
	private final EditText mboundView2;
	private final EditText mboundView3;
	private final EditText mboundView4;
	private final EditText mboundView5;
	private final EditText mboundView6;
	private final EditText mboundView7;
	// variables
	private com.nortavo.taxwisdom.event.AddSubFirmEvent mAddsubfirmevent;
	/** The event whose watchers the fields hold, removed before a pass adds watchers again. */
	private com.nortavo.taxwisdom.event.AddSubFirmEvent mOldAddsubfirmevent;
	/**
	 * The model read on each pass; while it is null, every bound field is given null text.
	 */
	private com.nortavo.taxwisdom.entity.AddSubFirmModel mAddsubfirmmode;
	// runtime
	private long mDirtyFlags = -1L;

	public ActivityAddSubFirmBinding(DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// 31 slots, indices 0 to 30. Slot 0 is the root, 1 to 8 are the bound EditTexts, and 9 to
		// 30 come from sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 31,
				sIncludes, sViewsWithIds);
		// Each cast must match the view type at that slot in the layout, or construction fails
		// with ClassCastException.
		this.addFirmPhone = (TextView) bindings[17];
		this.addSubFirmAddress = (TextView) bindings[21];
		this.addSubFirmBtnGetcode = (Button) bindings[29];
		this.addSubFirmLine01 = (View) bindings[10];
		this.addSubFirmLine010 = (View) bindings[22];
		this.addSubFirmLine02 = (View) bindings[12];
		this.addSubFirmLine03 = (View) bindings[14];
		this.addSubFirmLine04 = (View) bindings[16];
		this.addSubFirmLine05 = (View) bindings[20];
		this.addSubFirmLine06 = (View) bindings[26];
		this.addSubFirmLine07 = (View) bindings[28];
		this.addSubFirmLl = (LinearLayout) bindings[23];
		this.addSubFirmName = (TextView) bindings[15];
		this.addSubFirmPassword = (TextView) bindings[11];
		this.addSubFirmPhone = (TextView) bindings[9];
		// Slot 8 is a bound EditText that is also public; it carries the smsCode text and its
		// watcher.
		this.addSubFirmPhoneCode = (EditText) bindings[8];
		// Bound views carry a layout tag that mapBindings uses to find them; it is cleared once
		// the view is held in its field.
		this.addSubFirmPhoneCode.setTag(null);
		this.addSubFirmProvince = (Button) bindings[24];
		this.addSubFirmRl = (RelativeLayout) bindings[0];
		this.addSubFirmRl.setTag(null);
		this.addSubFirmRuler = (TextView) bindings[19];
		this.addSubFirmSell = (Button) bindings[25];
		this.addSubFirmSurePassword = (TextView) bindings[13];
		this.addSubFirmSurePhone = (TextView) bindings[27];
		this.addSubFirmTitle = (View) bindings[30];
		this.addSubFirmTitle.setTag(null);
		this.firmLine12 = (View) bindings[18];
		this.mboundView1 = (EditText) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (EditText) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (EditText) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (EditText) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (EditText) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (EditText) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (EditText) bindings[7];
		this.mboundView7.setTag(null);
		// Stores this binding on the root view so DataBindingUtil can hand it back for that view
		// later.
		setRootTag(root);
		// Schedules the first pass with the full-pass bit, so text and watchers are both applied
		// even if no variable is ever set; in that case the fields get null text and no watcher is
		// added.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns instead of OR-ing, which is enough because 0x4 alone passes both the
			// 0x5 and 0x6 tests, so any model or event bit it overwrites is still covered.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any bit left by a setter or invalidateAll means executeBindings still has work.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		case BR.addsubfirmevent:
			setAddsubfirmevent((com.nortavo.taxwisdom.event.AddSubFirmEvent) variable);
			break;
		case BR.addsubfirmmode:
			setAddsubfirmmode((com.nortavo.taxwisdom.entity.AddSubFirmModel) variable);
			break;
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	public void setAddsubfirmmode(
			com.nortavo.taxwisdom.entity.AddSubFirmModel Addsubfirmmode) {
		this.mAddsubfirmmode = Addsubfirmmode;
		synchronized (this) {
			// Bit 0x1 marks the model; two model sets before one pass collapse into a single text
			// write using the latest value.
			mDirtyFlags |= 0x1L;
		}
		// This notifies observers of the binding object itself; the rebind on the next line is
		// what refreshes the views.
		notifyPropertyChanged(BR.addsubfirmmode);
		super.requestRebind();
	}

	public com.nortavo.taxwisdom.entity.AddSubFirmModel getAddsubfirmmode() {
		return mAddsubfirmmode;
	}

	public void setAddsubfirmevent(
			com.nortavo.taxwisdom.event.AddSubFirmEvent Addsubfirmevent) {
		// The field is written before the bit is set, so the pass this bit triggers reads the new
		// event.
		this.mAddsubfirmevent = Addsubfirmevent;
		synchronized (this) {
			// Bit 0x2 marks the event; with 0x1 from the model setter the pass sees 0x3, which
			// passes both the 0x5 and the 0x6 test.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.addsubfirmevent);
		super.requestRebind();
	}

	public com.nortavo.taxwisdom.event.AddSubFirmEvent getAddsubfirmevent() {
		return mAddsubfirmevent;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// Nothing here registers for changes inside the model or event, so only the setters and
		// invalidateAll ever trigger a pass.
		return false;
	}

	@Override
	protected void executeBindings() {
		// The bits are copied and zeroed under the lock, so a setter that runs during this pass
		// leaves its bit for the next pass instead of losing it.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String addsubfirmmodeSubfirmPhone = null;
		java.lang.String addsubfirmmodeSubadress = null;
		// Each variable is read once into a local, so the whole pass works on one model and one
		// event even if a setter replaces them meanwhile.
		com.nortavo.taxwisdom.entity.AddSubFirmModel addsubfirmmode = mAddsubfirmmode;
		android.text.TextWatcher AddsubfireventSubfirmPhoneWatcher = null;
		java.lang.String addsubfirmmodeSubPhone = null;
		android.text.TextWatcher AddsubfireventSubfirmnameWatcher = null;
		android.text.TextWatcher AddsubfireventSubsmsCodeWatcher = null;
		java.lang.String addsubfirmmodeSubuserName = null;
		android.text.TextWatcher AddsubfireventSubuserNameWatcher = null;
		android.text.TextWatcher AddsubfireventSubPasswordWatcher = null;
		java.lang.String addsubfirmmodeSmsCode = null;
		android.text.TextWatcher AddsubfireventSurePasswordWatcher = null;
		java.lang.String addsubfirmmodeSubfirmname = null;
		java.lang.String addsubfirmmodeSubPassword = null;
		android.text.TextWatcher AddsubfireventSubPhoneWatcher = null;
		java.lang.String addsubfirmmodeSurePassword = null;
		android.text.TextWatcher AddsubfireventSubaddressWatcher = null;
		com.nortavo.taxwisdom.event.AddSubFirmEvent addsubfirmevent = mAddsubfirmevent;

		// 0x5 is the model bit or the full-pass bit; an event-only change (0x2) skips the text
		// writes, so what the user typed is not overwritten.
		if ((dirtyFlags & 0x5L) != 0) {

			// A null model leaves every string null, and that null is what the fields below
			// receive.
			if (addsubfirmmode != null) {
				// read addsubfirmmode.subfirmPhone
				addsubfirmmodeSubfirmPhone = addsubfirmmode.subfirmPhone;
				// read addsubfirmmode.subadress
				addsubfirmmodeSubadress = addsubfirmmode.subadress;
				// read addsubfirmmode.subPhone
				addsubfirmmodeSubPhone = addsubfirmmode.subPhone;
				// read addsubfirmmode.subuserName
				addsubfirmmodeSubuserName = addsubfirmmode.subuserName;
				// read addsubfirmmode.smsCode
				addsubfirmmodeSmsCode = addsubfirmmode.smsCode;
				// read addsubfirmmode.subfirmname
				addsubfirmmodeSubfirmname = addsubfirmmode.subfirmname;
				// read addsubfirmmode.subPassword
				addsubfirmmodeSubPassword = addsubfirmmode.subPassword;
				// read addsubfirmmode.surePassword
				addsubfirmmodeSurePassword = addsubfirmmode.surePassword;
			}
		}
		// 0x6 is the event bit or the full-pass bit; a model-only change (0x1) leaves the current
		// watchers attached.
		if ((dirtyFlags & 0x6L) != 0) {

			if (addsubfirmevent != null) {
				// read addsubfirmevent.subfirmPhoneWatcher
				AddsubfireventSubfirmPhoneWatcher = addsubfirmevent.subfirmPhoneWatcher;
				// read addsubfirmevent.subfirmnameWatcher
				AddsubfireventSubfirmnameWatcher = addsubfirmevent.subfirmnameWatcher;
				// read addsubfirmevent.subsmsCodeWatcher
				AddsubfireventSubsmsCodeWatcher = addsubfirmevent.subsmsCodeWatcher;
				// read addsubfirmevent.subuserNameWatcher
				AddsubfireventSubuserNameWatcher = addsubfirmevent.subuserNameWatcher;
				// read addsubfirmevent.subPasswordWatcher
				AddsubfireventSubPasswordWatcher = addsubfirmevent.subPasswordWatcher;
				// read addsubfirmevent.surePasswordWatcher
				AddsubfireventSurePasswordWatcher = addsubfirmevent.surePasswordWatcher;
				// read addsubfirmevent.subPhoneWatcher
				AddsubfireventSubPhoneWatcher = addsubfirmevent.subPhoneWatcher;
				// read addsubfirmevent.subaddressWatcher
				AddsubfireventSubaddressWatcher = addsubfirmevent.subaddressWatcher;
			}
		}
		// batch finished
		if ((dirtyFlags & 0x5L) != 0) {
			// Text is written before the watchers are swapped, so on a model-only pass the
			// watchers still attached see these writes as changes. The pairs are smsCode to
			// addSubFirmPhoneCode, then subPhone, subPassword, surePassword, subfirmname,
			// subfirmPhone, subuserName and subadress to mboundView1 through mboundView7.
			TextViewBindingAdapter
					.setText(this.addSubFirmPhoneCode, addsubfirmmodeSmsCode);
			TextViewBindingAdapter
					.setText(this.mboundView1, addsubfirmmodeSubPhone);
			TextViewBindingAdapter
					.setText(this.mboundView2, addsubfirmmodeSubPassword);
			TextViewBindingAdapter
					.setText(this.mboundView3, addsubfirmmodeSurePassword);
			TextViewBindingAdapter
					.setText(this.mboundView4, addsubfirmmodeSubfirmname);
			TextViewBindingAdapter
					.setText(this.mboundView5, addsubfirmmodeSubfirmPhone);
			TextViewBindingAdapter
					.setText(this.mboundView6, addsubfirmmodeSubuserName);
			TextViewBindingAdapter
					.setText(this.mboundView7, addsubfirmmodeSubadress);
		}
		// The watchers added before are removed first.
		if ((dirtyFlags & 0x6L) != 0) {
			// Setting the same event again would otherwise attach its watchers a second time, and
			// each edit would reach them twice.
			if (this.mOldAddsubfirmevent != null) {
				this.addSubFirmPhoneCode
						.removeTextChangedListener(this.mOldAddsubfirmevent.subsmsCodeWatcher);
				this.mboundView1
						.removeTextChangedListener(this.mOldAddsubfirmevent.subPhoneWatcher);
				this.mboundView2
						.removeTextChangedListener(this.mOldAddsubfirmevent.subPasswordWatcher);
				this.mboundView3
						.removeTextChangedListener(this.mOldAddsubfirmevent.surePasswordWatcher);
				this.mboundView4
						.removeTextChangedListener(this.mOldAddsubfirmevent.subfirmnameWatcher);
				this.mboundView5
						.removeTextChangedListener(this.mOldAddsubfirmevent.subfirmPhoneWatcher);
				this.mboundView6
						.removeTextChangedListener(this.mOldAddsubfirmevent.subuserNameWatcher);
				this.mboundView7
						.removeTextChangedListener(this.mOldAddsubfirmevent.subaddressWatcher);
			}
			// This is recorded even when null, so after a null event the next pass has no watchers
			// to remove.
			this.mOldAddsubfirmevent = addsubfirmevent;
		}
		// A null event adds nothing; otherwise each watcher goes onto the same view it is removed
		// from in the block above.
		if ((dirtyFlags & 0x6L) != 0 && addsubfirmevent != null) {
			this.addSubFirmPhoneCode
					.addTextChangedListener(AddsubfireventSubsmsCodeWatcher);
			this.mboundView1
					.addTextChangedListener(AddsubfireventSubPhoneWatcher);
			this.mboundView2
					.addTextChangedListener(AddsubfireventSubPasswordWatcher);
			this.mboundView3
					.addTextChangedListener(AddsubfireventSurePasswordWatcher);
			this.mboundView4
					.addTextChangedListener(AddsubfireventSubfirmnameWatcher);
			this.mboundView5
					.addTextChangedListener(AddsubfireventSubfirmPhoneWatcher);
			this.mboundView6
					.addTextChangedListener(AddsubfireventSubuserNameWatcher);
			this.mboundView7
					.addTextChangedListener(AddsubfireventSubaddressWatcher);
		}
	}

	/**
	 * Inflates into an optional parent through DataBindingUtil, which picks this binding class by
	 * layout id.
	 */
	public static ActivityAddSubFirmBinding inflate(
			android.view.LayoutInflater inflater, android.view.ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityAddSubFirmBinding inflate(
			android.view.LayoutInflater inflater, android.view.ViewGroup root,
			boolean attachToRoot, DataBindingComponent bindingComponent) {
		return DataBindingUtil
				.<ActivityAddSubFirmBinding> inflate(inflater,
						R.layout.activity_add_sub_firm, root, attachToRoot,
						bindingComponent);
	}

	public static ActivityAddSubFirmBinding inflate(
			android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and without attaching, then binds the resulting root view directly.
	 */
	public static ActivityAddSubFirmBinding inflate(
			android.view.LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		return bind(
				inflater.inflate(R.layout.activity_add_sub_firm, null, false),
				bindingComponent);
	}

	public static ActivityAddSubFirmBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityAddSubFirmBinding bind(android.view.View view,
			DataBindingComponent bindingComponent) {
		// The root must carry this layout's tag; a view inflated from any other layout throws
		// here.
		if (!"layout/activity_add_sub_firm_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new ActivityAddSubFirmBinding(bindingComponent, view);
	}
	/* flag mapping
        flag 0 (0x1L): addsubfirmmode
        flag 1 (0x2L): addsubfirmevent
        flag 2 (0x4L): null
    flag mapping end*/
}
