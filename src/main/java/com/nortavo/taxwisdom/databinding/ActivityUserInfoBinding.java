/*
 * Binds the activity_user_info layout to one LoginGetEntity. It finds the layout's views, shows
 * real name, user name, company name, gender, birthday, email, id card and a province-city address
 * in eight text views, and refreshes them when any part of the entity changes. Each watched value
 * owns one bit in mDirtyFlags, as listed in the flag table at the end of the class. The setter and
 * the onChange handlers set bits under a lock and ask for a rebind. executeBindings then takes and
 * clears the bits, and rereads and writes only the views whose mask overlaps them. In each pass
 * updateRegistration moves listeners onto the current data, company, province and city objects, so
 * later field changes come back through onFieldChange.
 */
package com.nortavo.taxwisdom.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.nortavo.taxwisdom.BR;
import com.nortavo.taxwisdom.R;

public class ActivityUserInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression, keyed by layout id to their index in the bindings array (9
     * to 25). Indices 0 to 8 hold the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();
    public final android.widget.TextView userInfoAdressTv01;
    public final android.widget.TextView userInfoAdressTv02;
    public final android.widget.TextView userInfoDataTv01;
    public final android.widget.TextView userInfoDataTv02;
    public final android.widget.TextView userInfoEmailTv01;
    public final android.widget.TextView userInfoEmailTv02;
    public final android.widget.TextView userInfoFirmNaemTv01;
    public final android.widget.TextView userInfoFirmNaemTv02;
    public final android.widget.ImageView userInfoIv;
    public final android.view.View userInfoLine01;
    public final android.view.View userInfoLine02;
    public final android.view.View userInfoLine03;
    public final android.view.View userInfoLine04;
    public final android.view.View userInfoLine05;
    public final android.view.View userInfoLine06;
    public final android.view.View userInfoLine07;
    public final android.widget.TextView userInfoName;
    public final android.widget.TextView userInfoNameTv01;
    public final android.widget.TextView userInfoNameTv02;
    public final android.widget.RelativeLayout userInfoRl01;
    public final android.widget.RelativeLayout userInfoRootRl;
    public final android.widget.TextView userInfoSexTv01;
    public final android.widget.TextView userInfoSexTv02;
    public final android.view.View userInfoTitle;
    public final android.widget.TextView userInfoZhengTv01;
    public final android.widget.TextView userInfoZhengTv02;
    /**
     * The bound entity. It may be null; then the next pass sets every bound text view to null.
     */
    private com.nortavo.taxwisdom.entity.LoginGetEntity mLogingetmeodel;
    /**
     * Holds one bit per watched value. It starts with every bit set, and the constructor narrows
     * it to 0x4000 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.user_info_rl01, 9);
        sViewsWithIds.put(R.id.user_info_iv, 10);
        sViewsWithIds.put(R.id.user_info_name_tv01, 11);
        sViewsWithIds.put(R.id.user_info_line01, 12);
        sViewsWithIds.put(R.id.user_info_firm_naem_tv01, 13);
        sViewsWithIds.put(R.id.user_info_line02, 14);
        sViewsWithIds.put(R.id.user_info_sex_tv01, 15);
        sViewsWithIds.put(R.id.user_info_line03, 16);
        sViewsWithIds.put(R.id.user_info_data_tv01, 17);
        sViewsWithIds.put(R.id.user_info_line04, 18);
        sViewsWithIds.put(R.id.user_info_email_tv01, 19);
        sViewsWithIds.put(R.id.user_info_line05, 20);
        sViewsWithIds.put(R.id.user_info_zheng_tv01, 21);
        sViewsWithIds.put(R.id.user_info_line06, 22);
        sViewsWithIds.put(R.id.user_info_adress_tv01, 23);
        sViewsWithIds.put(R.id.user_info_line07, 24);
        sViewsWithIds.put(R.id.user_info_title, 25);
    }

    public ActivityUserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots. Local ids 0 to 4 are the company, province,
        // city, data and entity slots that updateRegistration and onFieldChange share.
        super(bindingComponent, root, 5);
        // 26 must be the highest index used below plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.userInfoAdressTv01 = (android.widget.TextView) bindings[23];
        // Each bound view has the tag cleared that the layout used to locate it, so the tag stays
        // free for other use.
        this.userInfoAdressTv02 = (android.widget.TextView) bindings[8];
        this.userInfoAdressTv02.setTag(null);
        this.userInfoDataTv01 = (android.widget.TextView) bindings[17];
        this.userInfoDataTv02 = (android.widget.TextView) bindings[5];
        this.userInfoDataTv02.setTag(null);
        this.userInfoEmailTv01 = (android.widget.TextView) bindings[19];
        this.userInfoEmailTv02 = (android.widget.TextView) bindings[6];
        this.userInfoEmailTv02.setTag(null);
        this.userInfoFirmNaemTv01 = (android.widget.TextView) bindings[13];
        this.userInfoFirmNaemTv02 = (android.widget.TextView) bindings[3];
        this.userInfoFirmNaemTv02.setTag(null);
        this.userInfoIv = (android.widget.ImageView) bindings[10];
        this.userInfoLine01 = (android.view.View) bindings[12];
        this.userInfoLine02 = (android.view.View) bindings[14];
        this.userInfoLine03 = (android.view.View) bindings[16];
        this.userInfoLine04 = (android.view.View) bindings[18];
        this.userInfoLine05 = (android.view.View) bindings[20];
        this.userInfoLine06 = (android.view.View) bindings[22];
        this.userInfoLine07 = (android.view.View) bindings[24];
        this.userInfoName = (android.widget.TextView) bindings[1];
        this.userInfoName.setTag(null);
        this.userInfoNameTv01 = (android.widget.TextView) bindings[11];
        this.userInfoNameTv02 = (android.widget.TextView) bindings[2];
        this.userInfoNameTv02.setTag(null);
        this.userInfoRl01 = (android.widget.RelativeLayout) bindings[9];
        this.userInfoRootRl = (android.widget.RelativeLayout) bindings[0];
        this.userInfoRootRl.setTag(null);
        this.userInfoSexTv01 = (android.widget.TextView) bindings[15];
        this.userInfoSexTv02 = (android.widget.TextView) bindings[4];
        this.userInfoSexTv02.setTag(null);
        this.userInfoTitle = (android.view.View) bindings[25];
        this.userInfoTitle.setTag(null);
        this.userInfoZhengTv01 = (android.widget.TextView) bindings[21];
        this.userInfoZhengTv02 = (android.widget.TextView) bindings[7];
        this.userInfoZhengTv02.setTag(null);
        // Stores this binding on the root so the view can be mapped back to it; invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only flag 14, which every view mask (0x4039, 0x40de, 0x4818 and the rest)
            // contains, so the next pass rewrites all eight text views. Assigning replaces
            // narrower pending bits, which this bit already covers.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings clears the field, even if that
            // bit's views are already current.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.logingetmeodel; any other id changes nothing and returns false.
        // A non-null value that is not a LoginGetEntity throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.logingetmeodel:
                setLogingetmeodel((com.nortavo.taxwisdom.entity.LoginGetEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setLogingetmeodel(com.nortavo.taxwisdom.entity.LoginGetEntity Logingetmeodel) {
        // Slot 4 moves the listener from the previous entity to this one, so a whole-entity change
        // on it later sets 0x10 through onChangeLogingetmeod. A null entity leaves the slot
        // unwatched.
        updateRegistration(4, Logingetmeodel);
        this.mLogingetmeodel = Logingetmeodel;
        synchronized (this) {
            // Bit 0x10 is in every view mask, so a new entity refreshes all views even if its data
            // object is unchanged.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.logingetmeodel);
        super.requestRebind();
    }

    public com.nortavo.taxwisdom.entity.LoginGetEntity getLogingetmeodel() {
        return mLogingetmeodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCompanyDataL((com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.CompanyBean) object, fieldId);
            case 1:
                return onChangeProvinceData((com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.ProvinceBean) object, fieldId);
            case 2:
                return onChangeCityDataLogi((com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.CityBean) object, fieldId);
            case 3:
                return onChangeDataLoginget((com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean) object, fieldId);
            case 4:
                return onChangeLogingetmeod((com.nortavo.taxwisdom.entity.LoginGetEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCompanyDataL(com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.CompanyBean CompanyDataLogingetmeodel, int fieldId) {
        // Field id BR._all marks the whole company as changed (bit 0x1). BR.companyName marks only
        // companyName (0x20). Any other field returns false and triggers nothing.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.companyName: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProvinceData(com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.ProvinceBean ProvinceDataLogingetmeodel, int fieldId) {
        // For province, field BR.areaName maps to areaName (0x40). City uses the same field id with
        // bit 0x80.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.areaName: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCityDataLogi(com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.CityBean CityDataLogingetmeodel, int fieldId) {
        switch (fieldId) {
            // A whole-city change sets 0x4, which only the address mask 0x40de contains.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.areaName: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDataLoginget(com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean DataLoginget, int fieldId) {
        // Each data property has its own bit, so a change to one refreshes only its view. For
        // example, field BR.email sets 0x1000, which only the email mask 0x5018 contains.
        switch (fieldId) {
            // Bit 0x8 is in every view mask, so replacing the whole data object refreshes all
            // eight texts.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.birthday: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case BR.email: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case BR.gender: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.idcard: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case BR.realName: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.userName: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLogingetmeod(com.nortavo.taxwisdom.entity.LoginGetEntity Logingetmeodel, int fieldId) {
        // Only whole-entity changes are watched at this level; property changes inside data arrive
        // through slot 3.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change made while this pass runs then sets
        // fresh bits and leads to another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.CompanyBean companyDataLogingetm = null;
        java.lang.String companyName = null;
        java.lang.String ProvinceDataLoginget1AreaName = null;
        java.lang.String realName = null;
        java.lang.String gender = null;
        com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean DataLogingetmeodel = null;
        java.lang.String cityDataLogingetmeodelAreaName = null;
        java.lang.String userName = null;
        // Read once into a local, so the pass uses one entity even if the setter runs meanwhile.
        com.nortavo.taxwisdom.entity.LoginGetEntity Logingetmeodel = mLogingetmeodel;
        java.lang.String adressTxt01 = null;
        java.lang.String birthday = null;
        java.lang.String idcard = null;
        java.lang.String email = null;
        com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.ProvinceBean DataLogingetmeodelProvince = null;
        com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.CityBean DataLogingetmeodel1City = null;

        // 0x7fff covers all 15 flags, so the model is walked whenever anything is dirty. Each text
        // write below uses the same mask as its read, so a view only ever gets a value read in
        // this pass, or null.
        if ((dirtyFlags & 0x7fffL) != 0) {
            if (Logingetmeodel != null) {
                // read Logingetmeodel.data
                DataLogingetmeodel = Logingetmeodel.data;
            }
            // Repointed on every pass so slot 3 watches the current data object. With null data
            // the slot is unwatched and every data-derived text becomes null.
            updateRegistration(3, DataLogingetmeodel);

            // The mask 0x4039 is flag 14 plus companyName 0x20, entity 0x10, data 0x8 and company
            // 0x1, so a change anywhere on the path to companyName rereads it.
            if ((dirtyFlags & 0x4039L) != 0) {
                if (DataLogingetmeodel != null) {
                    // read Logingetmeodel.data.company
                    companyDataLogingetm = DataLogingetmeodel.company;
                }
                updateRegistration(0, companyDataLogingetm);

                if (companyDataLogingetm != null) {
                    // read Logingetmeodel.data.company.companyName
                    companyName = companyDataLogingetm.getCompanyName();
                }
            }
            // Example: if only email changed, dirtyFlags is 0x1000. Then 0x4818 & 0x1000 is 0, so
            // birthday is neither read nor written, while the email mask 0x5018 matches.
            if ((dirtyFlags & 0x4818L) != 0 && DataLogingetmeodel != null) {
                birthday = DataLogingetmeodel.getBirthday();
            }
            if ((dirtyFlags & 0x6018L) != 0 && DataLogingetmeodel != null) {
                idcard = DataLogingetmeodel.getIdcard();
            }
            // 0x40de joins both branches of the address: province 0x2 and its areaName 0x40, city
            // 0x4 and its areaName 0x80, plus data, entity and flag 14. The one text depends on
            // both branches.
            if ((dirtyFlags & 0x40deL) != 0) {
                if (DataLogingetmeodel != null) {
                    // read Logingetmeodel.data.province and Logingetmeodel.data.city
                    DataLogingetmeodelProvince = DataLogingetmeodel.province;
                    DataLogingetmeodel1City = DataLogingetmeodel.city;
                }
                updateRegistration(1, DataLogingetmeodelProvince);
                updateRegistration(2, DataLogingetmeodel1City);

                // Either area name may stay null, and Java string joining then writes the word
                // null. For example, province "A" with no city gives "A-null".
                if (DataLogingetmeodelProvince != null) {
                    // read Logingetmeodel.data.province.areaName
                    ProvinceDataLoginget1AreaName = DataLogingetmeodelProvince.getAreaName();
                }
                if (DataLogingetmeodel1City != null) {
                    // read Logingetmeodel.data.city.areaName
                    cityDataLogingetmeodelAreaName = DataLogingetmeodel1City.getAreaName();
                }

                // read ((Logingetmeodel.data.province.areaName) + ("-")) + (Logingetmeodel.data.city.areaName)
                adressTxt01 = (((ProvinceDataLoginget1AreaName) + ("-")) + (cityDataLogingetmeodelAreaName));
            }
            if ((dirtyFlags & 0x4418L) != 0 && DataLogingetmeodel != null) {
                gender = DataLogingetmeodel.getGender();
            }
            if ((dirtyFlags & 0x4118L) != 0 && DataLogingetmeodel != null) {
                realName = DataLogingetmeodel.getRealName();
            }
            if ((dirtyFlags & 0x4218L) != 0 && DataLogingetmeodel != null) {
                userName = DataLogingetmeodel.getUserName();
            }
            if ((dirtyFlags & 0x5018L) != 0 && DataLogingetmeodel != null) {
                // read Logingetmeodel.data.email
                email = DataLogingetmeodel.getEmail();
            }
        }
        // Writes only the views whose mask overlaps the bits taken at the start. Each one gets the
        // value read above, or null when its source was null.
        if ((dirtyFlags & 0x40deL) != 0) {
            TextViewBindingAdapter.setText(this.userInfoAdressTv02, adressTxt01);
        }
        if ((dirtyFlags & 0x4818L) != 0) {
            TextViewBindingAdapter.setText(this.userInfoDataTv02, birthday);
        }
        if ((dirtyFlags & 0x5018L) != 0) {
            TextViewBindingAdapter.setText(this.userInfoEmailTv02, email);
        }
        if ((dirtyFlags & 0x4039L) != 0) {
            TextViewBindingAdapter.setText(this.userInfoFirmNaemTv02, companyName);
        }
        if ((dirtyFlags & 0x4118L) != 0) {
            TextViewBindingAdapter.setText(this.userInfoName, realName);
        }
        if ((dirtyFlags & 0x4218L) != 0) {
            TextViewBindingAdapter.setText(this.userInfoNameTv02, userName);
        }
        if ((dirtyFlags & 0x4418L) != 0) {
            TextViewBindingAdapter.setText(this.userInfoSexTv02, gender);
        }
        if ((dirtyFlags & 0x6018L) != 0) {
            TextViewBindingAdapter.setText(this.userInfoZhengTv02, idcard);
        }
    }

    /**
     * Uses the default binding component and leaves inflation and binding to DataBindingUtil.
     */
    public static com.nortavo.taxwisdom.databinding.ActivityUserInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.nortavo.taxwisdom.databinding.ActivityUserInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityUserInfoBinding>inflate(inflater, com.nortavo.taxwisdom.R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }

    public static com.nortavo.taxwisdom.databinding.ActivityUserInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.nortavo.taxwisdom.databinding.ActivityUserInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then binds the new root.
        return bind(inflater.inflate(com.nortavo.taxwisdom.R.layout.activity_user_info, null, false), bindingComponent);
    }

    public static com.nortavo.taxwisdom.databinding.ActivityUserInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.nortavo.taxwisdom.databinding.ActivityUserInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The processed layout puts this tag on its root. Any other view is rejected before any
        // view lookup.
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.nortavo.taxwisdom.databinding.ActivityUserInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): logingetmeodel.data.company
        flag 1 (0x2L): logingetmeodel.data.province
        flag 2 (0x4L): logingetmeodel.data.city
        flag 3 (0x8L): logingetmeodel.data
        flag 4 (0x10L): logingetmeodel
        flag 5 (0x20L): logingetmeodel.data.company.companyName
        flag 6 (0x40L): logingetmeodel.data.province.areaName
        flag 7 (0x80L): logingetmeodel.data.city.areaName
        flag 8 (0x100L): logingetmeodel.data.realName
        flag 9 (0x200L): logingetmeodel.data.userName
        flag 10 (0x400L): logingetmeodel.data.gender
        flag 11 (0x800L): logingetmeodel.data.birthday
        flag 12 (0x1000L): logingetmeodel.data.email
        flag 13 (0x2000L): logingetmeodel.data.idcard
        flag 14 (0x4000L): null
    flag mapping end*/
}
