/*
 * Holds typed references to the views of a fragment layout made of text headers, five LinearLayout
 * groups and many MyImageBtnView buttons. The inflate and bind overloads produce the layout root
 * and hand it to the constructor. The constructor fills 30 slots through mapBindings and exposes
 * each view as a public final field. No variables are declared: setVariable rejects every id, and
 * executeBindings only clears the dirty flags. Callers therefore work with the views directly
 * through the fields.
 */
package com.nortavo.taxwisdom.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.view.MyImageBtnView;

public class ZsglFragmentBinding extends ViewDataBinding {

    /**
     * Inflates with no parent, using the default binding component.
     */
    public static ZsglFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ZsglFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.zsgl_fragment, null, false), bindingComponent);
    }

    /**
     * Same as the four-argument form, but with the default binding component.
     */
    public static ZsglFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout, optionally attaches it to root, and returns this
     * binding.
     */
    public static ZsglFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ZsglFragmentBinding>inflate(inflater, R.layout.zsgl_fragment, root, attachToRoot, bindingComponent);
    }

    public static ZsglFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view without this layout's root tag throws RuntimeException instead of being cast slot by
     * slot.
     */
    public static ZsglFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/zsgl_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZsglFragmentBinding(bindingComponent, view);
    }

    /**
     * Null because no included layouts are bound.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 29. Slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.zsgl_ggjyw, 1);
        sViewsWithIds.put(R.id.zsgl_zsda, 2);
        sViewsWithIds.put(R.id.zsgl_zsda_ll_01, 3);
        sViewsWithIds.put(R.id.zsgl_tbyz_btn, 4);
        sViewsWithIds.put(R.id.zsgl_sdj_btn, 5);
        sViewsWithIds.put(R.id.zsgl_qtzs_btn, 6);
        sViewsWithIds.put(R.id.zsgl_zstd_btn, 7);
        sViewsWithIds.put(R.id.zsgl_zsda_ll_02, 8);
        sViewsWithIds.put(R.id.zsgl_zsdj_btn, 9);
        sViewsWithIds.put(R.id.zsgl_zsjd, 10);
        sViewsWithIds.put(R.id.zsgl_zs_out, 11);
        sViewsWithIds.put(R.id.zsgl_zsda_ll_03, 12);
        sViewsWithIds.put(R.id.zsjd_zsjc_dsh, 13);
        sViewsWithIds.put(R.id.zsjd_zsjc_djc, 14);
        sViewsWithIds.put(R.id.zsjd_zsjc_dsho, 15);
        sViewsWithIds.put(R.id.zsjd_zsjc_dgh, 16);
        sViewsWithIds.put(R.id.zsjd_zsjc_dgd, 17);
        sViewsWithIds.put(R.id.zsgl_zsj_in, 18);
        sViewsWithIds.put(R.id.zsgl_zsda_ll_04, 19);
        sViewsWithIds.put(R.id.zsjd_zsjr_jcsq, 20);
        sViewsWithIds.put(R.id.zsjd_zsjr_jc, 21);
        sViewsWithIds.put(R.id.zsjd_zsjr_dsh, 22);
        sViewsWithIds.put(R.id.zsjd_zsjr_dgh, 23);
        sViewsWithIds.put(R.id.zsjd_zsjr_dgd, 24);
        sViewsWithIds.put(R.id.zsgl_zs_history, 25);
        sViewsWithIds.put(R.id.zsgl_zsda_ll_05, 26);
        sViewsWithIds.put(R.id.zsgl_jdls_jcygh, 27);
        sViewsWithIds.put(R.id.zsgl_jdls_jrygh, 28);
        sViewsWithIds.put(R.id.zsgl_title, 29);
    }

    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView zsglGgjyw;
    /**
     * MyImageBtnView fields rely on the casts in the constructor. If the layout declares another
     * class at these ids, construction throws ClassCastException.
     */
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsglJdlsJcygh;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsglJdlsJrygh;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsglQtzsBtn;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsglSdjBtn;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsglTbyzBtn;
    /**
     * Typed as a plain View, so any widget class at R.id.zsgl_title fits the cast. Its tag is
     * cleared in the constructor, as the root's is.
     */
    public final android.view.View zsglTvTitle;
    public final android.widget.TextView zsglZsHistory;
    public final android.widget.TextView zsglZsOut;
    public final android.widget.TextView zsglZsda;
    /**
     * The five LinearLayout groups sit at slots 3, 8, 12, 19 and 26, each placed right after its
     * header text in the id table.
     */
    public final android.widget.LinearLayout zsglZsdaLl01;
    public final android.widget.LinearLayout zsglZsdaLl02;
    public final android.widget.LinearLayout zsglZsdaLl03;
    public final android.widget.LinearLayout zsglZsdaLl04;
    public final android.widget.LinearLayout zsglZsdaLl05;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsglZsdjBtn;
    public final android.widget.TextView zsglZsjIn;
    public final android.widget.TextView zsglZsjd;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsglZstdBtn;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsjdZsjcDgd;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsjdZsjcDgh;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsjdZsjcDjc;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsjdZsjcDsh;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsjdZsjcDsho;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsjdZsjrDgd;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsjdZsjrDgh;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsjdZsjrDsh;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsjdZsjrJc;
    public final com.nortavo.taxwisdom.view.MyImageBtnView zsjdZsjrJcsq;

    /**
     * Views are found by id and need no values written, so the constructor only casts and stores
     * them.
     */
    public ZsglFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses 30 slots: the root plus the 29 ids above. Adding an id means growing this count and
        // the table together, or the slot lookup falls outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag frees that tag. setRootTag below then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.zsglGgjyw = (TextView) bindings[1];
        this.zsglJdlsJcygh = (MyImageBtnView) bindings[27];
        this.zsglJdlsJrygh = (MyImageBtnView) bindings[28];
        this.zsglQtzsBtn = (MyImageBtnView) bindings[6];
        this.zsglSdjBtn = (MyImageBtnView) bindings[5];
        this.zsglTbyzBtn = (MyImageBtnView) bindings[4];
        this.zsglTvTitle = (View) bindings[29];
        this.zsglTvTitle.setTag(null);
        this.zsglZsHistory = (TextView) bindings[25];
        this.zsglZsOut = (TextView) bindings[11];
        this.zsglZsda = (TextView) bindings[2];
        this.zsglZsdaLl01 = (LinearLayout) bindings[3];
        this.zsglZsdaLl02 = (LinearLayout) bindings[8];
        this.zsglZsdaLl03 = (LinearLayout) bindings[12];
        this.zsglZsdaLl04 = (LinearLayout) bindings[19];
        this.zsglZsdaLl05 = (LinearLayout) bindings[26];
        this.zsglZsdjBtn = (MyImageBtnView) bindings[9];
        this.zsglZsjIn = (TextView) bindings[18];
        this.zsglZsjd = (TextView) bindings[10];
        this.zsglZstdBtn = (MyImageBtnView) bindings[7];
        this.zsjdZsjcDgd = (MyImageBtnView) bindings[17];
        this.zsjdZsjcDgh = (MyImageBtnView) bindings[16];
        this.zsjdZsjcDjc = (MyImageBtnView) bindings[14];
        this.zsjdZsjcDsh = (MyImageBtnView) bindings[13];
        this.zsjdZsjcDsho = (MyImageBtnView) bindings[15];
        this.zsjdZsjrDgd = (MyImageBtnView) bindings[24];
        this.zsjdZsjrDgh = (MyImageBtnView) bindings[23];
        this.zsjdZsjrDsh = (MyImageBtnView) bindings[22];
        this.zsjdZsjrJc = (MyImageBtnView) bindings[21];
        this.zsjdZsjrJcsq = (MyImageBtnView) bindings[20];
        setRootTag(root);
        // Sets a dirty bit, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    // General Methods

    private long mDirtyFlags = -1L;

    /**
     * Bit 0x1 is never tested in executeBindings; it only marks a pass as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * False once executeBindings has zeroed the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Every id returns false, because this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, since the super constructor was given 0 local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and zeroing the flags under the lock is the whole pass. It writes no view but ends
     * the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
