/*
 * Binds the company-details layout to a PerfactInfoMode, whose four strings fill four EditTexts,
 * and a PerfactInfoEvent, whose four TextWatchers listen on those fields. Setters store a
 * variable, set its bit in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock, writes text when the model bit or the full-pass bit is set, and swaps
 * watchers when the event bit or the full-pass bit is set. Here the event is bit 0x1 and the model
 * is bit 0x2, so the mask for watchers is 0x5 and the mask for text is 0x6.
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

public class ActivityPerfactInfoBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Views with ids take slots 5 to 18; each slot must stay below the 19 passed to mapBindings.
	 */
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
	static {
		sViewsWithIds.put(R.id.perfact_firm, 5);
		sViewsWithIds.put(R.id.firm_line01, 6);
		sViewsWithIds.put(R.id.perfact_firmPhone, 7);
		sViewsWithIds.put(R.id.firm_line12, 8);
		sViewsWithIds.put(R.id.perfact_ruler, 9);
		sViewsWithIds.put(R.id.firm_line02, 10);
		sViewsWithIds.put(R.id.perfact_address, 11);
		sViewsWithIds.put(R.id.firm_line03, 12);
		sViewsWithIds.put(R.id.perfact_ll, 13);
		sViewsWithIds.put(R.id.perfact_province, 14);
		sViewsWithIds.put(R.id.perfact_sell, 15);
		sViewsWithIds.put(R.id.firm_line04, 16);
		sViewsWithIds.put(R.id.perfact_register_btn, 17);
		sViewsWithIds.put(R.id.regs_title, 18);
	}
	// views
	public final View firmLine01;
	public final View firmLine02;
	public final View firmLine03;
	public final View firmLine04;
	public final View firmLine12;
	/**
	 * The bound EditTexts in slots 1 to 4 receive companyName, companyTel, legalRepresentative and
	 * address in that order, plus the matching watchers.
	 */
	private final EditText mboundView1;
	private final EditText mboundView2;
	private final EditText mboundView3;
	private final EditText mboundView4;
	public final TextView perfactAddress;
	public final TextView perfactFirm;
	public final TextView perfactFirmPhone;
	public final LinearLayout perfactLl;
	public final RelativeLayout perfactMain;
	public final Button perfactProvince;
	public final Button perfactRegisterBtn;
	public final TextView perfactRuler;
	public final Button perfactSell;
	public final View regsTitle;
	// variables
	private com.nortavo.taxwisdom.event.PerfactInfoEvent mPerfactinfoevent;
	/** The event whose watchers the fields hold, removed before a pass adds watchers again. */
	private com.nortavo.taxwisdom.event.PerfactInfoEvent mOldPerfactinfoevent;
	private com.nortavo.taxwisdom.entity.PerfactInfoMode mPerfactinfomode;
	// runtime
	private long mDirtyFlags = -1L;

	public ActivityPerfactInfoBinding(DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// 19 slots, indices 0 to 18. Slot 0 is the root, 1 to 4 are the bound EditTexts, and 5 to
		// 18 come from sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 19,
				sIncludes, sViewsWithIds);
		// Each cast must match the view type at that slot in the layout, or construction fails
		// with ClassCastException.
		this.firmLine01 = (View) bindings[6];
		this.firmLine02 = (View) bindings[10];
		this.firmLine03 = (View) bindings[12];
		this.firmLine04 = (View) bindings[16];
		this.firmLine12 = (View) bindings[8];
		this.mboundView1 = (EditText) bindings[1];
		// The layout tag that mapBindings used to find this bound view is cleared once the view is
		// held.
		this.mboundView1.setTag(null);
		this.mboundView2 = (EditText) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (EditText) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (EditText) bindings[4];
		this.mboundView4.setTag(null);
		this.perfactAddress = (TextView) bindings[11];
		this.perfactFirm = (TextView) bindings[5];
		this.perfactFirmPhone = (TextView) bindings[7];
		this.perfactLl = (LinearLayout) bindings[13];
		// Slot 0 is always the root passed to the constructor.
		this.perfactMain = (RelativeLayout) bindings[0];
		this.perfactMain.setTag(null);
		this.perfactProvince = (Button) bindings[14];
		this.perfactRegisterBtn = (Button) bindings[17];
		this.perfactRuler = (TextView) bindings[9];
		this.perfactSell = (Button) bindings[15];
		this.regsTitle = (View) bindings[18];
		this.regsTitle.setTag(null);
		setRootTag(root);
		// The first pass uses the full-pass bit 0x4, which passes both masks, so with no variables
		// set the four fields get null text and no watchers.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwriting instead of OR-ing drops no work, since 0x4 covers both the event and the
			// model tests.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Unknown variable ids return false; a value of the wrong type for a known id fails the
		// cast.
		boolean variableSet = true;
		switch (variableId) {
		case BR.perfactinfoevent:
			setPerfactinfoevent((com.nortavo.taxwisdom.event.PerfactInfoEvent) variable);
			break;
		case BR.perfactinfomode:
			setPerfactinfomode((com.nortavo.taxwisdom.entity.PerfactInfoMode) variable);
			break;
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	public void setPerfactinfoevent(
			com.nortavo.taxwisdom.event.PerfactInfoEvent Perfactinfoevent) {
		this.mPerfactinfoevent = Perfactinfoevent;
		synchronized (this) {
			// Bit 0x1 is the event here, which is the reverse of ActivityAddSubFirmBinding;
			// executeBindings tests it with 0x5.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.perfactinfoevent);
		super.requestRebind();
	}

	public com.nortavo.taxwisdom.event.PerfactInfoEvent getPerfactinfoevent() {
		return mPerfactinfoevent;
	}

	public void setPerfactinfomode(
			com.nortavo.taxwisdom.entity.PerfactInfoMode Perfactinfomode) {
		this.mPerfactinfomode = Perfactinfomode;
		synchronized (this) {
			// Bit 0x2 is the model; it is tested with 0x6, and 0x1 together with 0x2 gives 0x3,
			// which passes both tests.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.perfactinfomode);
		super.requestRebind();
	}

	public com.nortavo.taxwisdom.entity.PerfactInfoMode getPerfactinfomode() {
		return mPerfactinfomode;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// Only the setters and invalidateAll ever start a pass.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Zeroing the bits under the same lock the setters use keeps a bit set mid-pass for the
		// next pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		android.text.TextWatcher perfactinfoeventCompanyTelWatcher = null;
		java.lang.String perfactinfomodeCompanyTel = null;
		android.text.TextWatcher perfactinfoeventRulerNameWatcher = null;
		android.text.TextWatcher perfactinfoeventFirmNameWatcher = null;
		// Read once, so the remove and add steps below see the same event.
		com.nortavo.taxwisdom.event.PerfactInfoEvent perfactinfoevent = mPerfactinfoevent;
		java.lang.String perfactinfomodeCompanyName = null;
		java.lang.String perfactinfomodeAddress = null;
		java.lang.String perfactinfomodeLegalRepresentative = null;
		android.text.TextWatcher perfactinfoeventAddressWatcher = null;
		com.nortavo.taxwisdom.entity.PerfactInfoMode perfactinfomode = mPerfactinfomode;

		// 0x5 is the event bit or the full-pass bit; a model-only pass (0x2) leaves these locals
		// null and skips both watcher blocks.
		if ((dirtyFlags & 0x5L) != 0) {

			// With a null event the watcher locals stay null, and later only the old watchers are
			// removed.
			if (perfactinfoevent != null) {
				// read perfactinfoevent.companyTelWatcher
				perfactinfoeventCompanyTelWatcher = perfactinfoevent.companyTelWatcher;
				// read perfactinfoevent.rulerNameWatcher
				perfactinfoeventRulerNameWatcher = perfactinfoevent.rulerNameWatcher;
				// read perfactinfoevent.firmNameWatcher
				perfactinfoeventFirmNameWatcher = perfactinfoevent.firmNameWatcher;
				// read perfactinfoevent.addressWatcher
				perfactinfoeventAddressWatcher = perfactinfoevent.addressWatcher;
			}
		}
		// 0x6 is the model bit or the full-pass bit.
		if ((dirtyFlags & 0x6L) != 0) {

			// A null model leaves all four strings null, and that null is what the fields receive.
			if (perfactinfomode != null) {
				// read perfactinfomode.companyTel
				perfactinfomodeCompanyTel = perfactinfomode.companyTel;
				// read perfactinfomode.companyName
				perfactinfomodeCompanyName = perfactinfomode.companyName;
				// read perfactinfomode.address
				perfactinfomodeAddress = perfactinfomode.address;
				// read perfactinfomode.legalRepresentative
				perfactinfomodeLegalRepresentative = perfactinfomode.legalRepresentative;
			}
		}
		// batch finished
		if ((dirtyFlags & 0x6L) != 0) {
			// Text is written before the watchers are swapped. For example, setPerfactinfomode
			// alone gives 0x2, which passes 0x6 and fails 0x5, so the attached watchers see these
			// writes.
			TextViewBindingAdapter
					.setText(this.mboundView1, perfactinfomodeCompanyName);
			TextViewBindingAdapter
					.setText(this.mboundView2, perfactinfomodeCompanyTel);
			TextViewBindingAdapter
					.setText(this.mboundView3,
							perfactinfomodeLegalRepresentative);
			TextViewBindingAdapter
					.setText(this.mboundView4, perfactinfomodeAddress);
		}
		// The watchers added before are removed first.
		if ((dirtyFlags & 0x5L) != 0) {
			// Removing before adding keeps a repeated set of the same event from attaching its
			// watchers twice.
			if (this.mOldPerfactinfoevent != null) {
				this.mboundView1
						.removeTextChangedListener(this.mOldPerfactinfoevent.firmNameWatcher);
				this.mboundView2
						.removeTextChangedListener(this.mOldPerfactinfoevent.companyTelWatcher);
				this.mboundView3
						.removeTextChangedListener(this.mOldPerfactinfoevent.rulerNameWatcher);
				this.mboundView4
						.removeTextChangedListener(this.mOldPerfactinfoevent.addressWatcher);
			}
			// This is stored even when null, so the next pass has nothing stale to remove.
			this.mOldPerfactinfoevent = perfactinfoevent;
		}
		// Each watcher goes onto the same view it was removed from: firmName, companyTel,
		// rulerName and address on mboundView1 to 4.
		if ((dirtyFlags & 0x5L) != 0 && perfactinfoevent != null) {
			this.mboundView1
					.addTextChangedListener(perfactinfoeventFirmNameWatcher);
			this.mboundView2
					.addTextChangedListener(perfactinfoeventCompanyTelWatcher);
			this.mboundView3
					.addTextChangedListener(perfactinfoeventRulerNameWatcher);
			this.mboundView4
					.addTextChangedListener(perfactinfoeventAddressWatcher);
		}
	}

	/**
	 * Inflates into an optional parent through DataBindingUtil.
	 */
	public static ActivityPerfactInfoBinding inflate(
			android.view.LayoutInflater inflater, android.view.ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityPerfactInfoBinding inflate(
			android.view.LayoutInflater inflater, android.view.ViewGroup root,
			boolean attachToRoot, DataBindingComponent bindingComponent) {
		return DataBindingUtil
				.<ActivityPerfactInfoBinding> inflate(inflater,
						R.layout.activity_perfact_info, root, attachToRoot,
						bindingComponent);
	}

	public static ActivityPerfactInfoBinding inflate(
			android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and without attaching, then binds the resulting root view directly.
	 */
	public static ActivityPerfactInfoBinding inflate(
			android.view.LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		return bind(
				inflater.inflate(R.layout.activity_perfact_info, null, false),
				bindingComponent);
	}

	public static ActivityPerfactInfoBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityPerfactInfoBinding bind(android.view.View view,
			DataBindingComponent bindingComponent) {
		// A root view whose tag is not this layout's tag throws instead of being bound.
		if (!"layout/activity_perfact_info_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new ActivityPerfactInfoBinding(bindingComponent, view);
	}
	/* flag mapping
        flag 0 (0x1L): perfactinfoevent
        flag 1 (0x2L): perfactinfomode
        flag 2 (0x4L): null
    flag mapping end*/
}
