/*
 * Binds a profile-editing layout to three variables: a login entity, an edit model and an event
 * object that carries text watchers. The login entity and its nested data, city, province and
 * company beans are observed, and their changes set bits in mDirtyFlags. The two setters for model
 * and event also set bits and request a rebind. executeBindings later takes and clears the flags
 * under the lock, then refreshes only the views whose mask overlaps them. The real name, email and
 * idcard inputs show the model's value, falling back to the login data when that value is null.
 * The previous event's watchers are removed from the three inputs before the new event's are
 * added.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.BR;
import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.entity.LoginGetEntity;
import com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean;
import com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.CityBean;
import com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.CompanyBean;
import com.nortavo.taxwisdom.entity.LoginGetEntity.DataBean.ProvinceBean;
import com.nortavo.taxwisdom.entity.UpdataUserInfoModel;
import com.nortavo.taxwisdom.event.UpdataUserInfoEvent;

/**
 * Bits 1 to 16 stand for the five observed objects as a whole, 32 and 64 for the model and event
 * setters, 128 to 16384 for single observed fields, and 32768 for a full rebind.
 */
public class ActivityUpdataUserInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views without bound expressions to their slots in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView updataUserInfoAdressTv01;
    public final Button updataUserInfoData;
    public final TextView updataUserInfoDataTv01;
    public final TextView updataUserInfoEmailTv01;
    public final TextView updataUserInfoFirmNaemTv01;
    public final View updataUserInfoLine01;
    public final View updataUserInfoLine02;
    public final View updataUserInfoLine03;
    public final View updataUserInfoLine04;
    public final View updataUserInfoLine05;
    public final View updataUserInfoLine06;
    public final View updataUserInfoLine07;
    public final View updataUserInfoLine08;
    public final TextView updataUserInfoNameTv01;
    public final TextView updataUserInfoNameTv02;
    public final TextView updataUserInfoRealnaemTv01;
    public final TextView updataUserInfoSexTv01;
    public final View updataUserInfoTitle;
    public final TextView updataUserInfoZhengTv01;
    public final RelativeLayout updataUserRootRl;
    public final Button updateUserInfoSheng;
    public final Button updateUserInfoShi;
    public final TextView userInfoFirmNaemTv02;
    public final RadioGroup userRgGroup;
    public final RadioButton userSexNan;
    public final RadioButton userSexNv;
    /**
     * Observed as local field 1; its data, city, province and company beans become local fields 0,
     * 2, 3 and 4 during executeBindings.
     */
    private LoginGetEntity mLogingetModel;
    /**
     * Read directly in executeBindings and never registered, so edits to its fields show only
     * after the setter or invalidateAll marks bit 32 or 32768.
     */
    private UpdataUserInfoModel mUpdatauserinfomodel;
    /**
     * Source of the three watchers; like the model it is not registered for changes.
     */
    private UpdataUserInfoEvent mUpdatauserinfoevent;
    /** The event whose watchers the fields hold, removed before a pass adds watchers again. */
    private UpdataUserInfoEvent mOldUpdatauserinfoevent;
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 32768.
     */
    private long mDirtyFlags = -1;
    /**
     * Real name input in slot 3, fed from realName and given the real-name watcher.
     */
    private final EditText mboundView3;
    /**
     * Email input in slot 5, fed from email and given the email watcher.
     */
    private final EditText mboundView5;
    /**
     * Idcard input in slot 6, fed from idcard and given the third watcher.
     */
    private final EditText mboundView6;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updata_user_info_name_tv01, 9);
        sViewsWithIds.put(R.id.updata_user_info_line01, 10);
        sViewsWithIds.put(R.id.updata_user_info_firm_naem_tv01, 11);
        sViewsWithIds.put(R.id.updata_user_info_line02, 12);
        sViewsWithIds.put(R.id.updata_user_info_realnaem_tv01, 13);
        sViewsWithIds.put(R.id.updata_user_info_line03, 14);
        sViewsWithIds.put(R.id.updata_user_info_sex_tv01, 15);
        sViewsWithIds.put(R.id.user_rg_group, 16);
        sViewsWithIds.put(R.id.user_sex_nan, 17);
        sViewsWithIds.put(R.id.user_sex_nv, 18);
        sViewsWithIds.put(R.id.updata_user_info_line04, 19);
        sViewsWithIds.put(R.id.updata_user_info_data_tv01, 20);
        sViewsWithIds.put(R.id.updata_user_info_line05, 21);
        sViewsWithIds.put(R.id.updata_user_info_email_tv01, 22);
        sViewsWithIds.put(R.id.updata_user_info_line06, 23);
        sViewsWithIds.put(R.id.updata_user_info_zheng_tv01, 24);
        sViewsWithIds.put(R.id.updata_user_info_line07, 25);
        sViewsWithIds.put(R.id.updata_user_info_adress_tv01, 26);
        sViewsWithIds.put(R.id.updata_user_info_line08, 27);
        sViewsWithIds.put(R.id.updata_user_info_title, 28);
    }

    public ActivityUpdataUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable local fields, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // There are 29 view slots. Indices 0 to 8 are views with bound expressions, and indices 9
        // to 28 are the id-only views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Casts follow the layout: a slot holding another view type throws ClassCastException
        // here.
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.updataUserInfoAdressTv01 = (TextView) bindings[26];
        this.updataUserInfoData = (Button) bindings[4];
        this.updataUserInfoData.setTag(null);
        this.updataUserInfoDataTv01 = (TextView) bindings[20];
        this.updataUserInfoEmailTv01 = (TextView) bindings[22];
        this.updataUserInfoFirmNaemTv01 = (TextView) bindings[11];
        this.updataUserInfoLine01 = (View) bindings[10];
        this.updataUserInfoLine02 = (View) bindings[12];
        this.updataUserInfoLine03 = (View) bindings[14];
        this.updataUserInfoLine04 = (View) bindings[19];
        this.updataUserInfoLine05 = (View) bindings[21];
        this.updataUserInfoLine06 = (View) bindings[23];
        this.updataUserInfoLine07 = (View) bindings[25];
        this.updataUserInfoLine08 = (View) bindings[27];
        this.updataUserInfoNameTv01 = (TextView) bindings[9];
        this.updataUserInfoNameTv02 = (TextView) bindings[1];
        this.updataUserInfoNameTv02.setTag(null);
        this.updataUserInfoRealnaemTv01 = (TextView) bindings[13];
        this.updataUserInfoSexTv01 = (TextView) bindings[15];
        this.updataUserInfoTitle = (View) bindings[28];
        this.updataUserInfoTitle.setTag(null);
        this.updataUserInfoZhengTv01 = (TextView) bindings[24];
        this.updataUserRootRl = (RelativeLayout) bindings[0];
        this.updataUserRootRl.setTag(null);
        this.updateUserInfoSheng = (Button) bindings[7];
        this.updateUserInfoSheng.setTag(null);
        this.updateUserInfoShi = (Button) bindings[8];
        this.updateUserInfoShi.setTag(null);
        this.userInfoFirmNaemTv02 = (TextView) bindings[2];
        this.userInfoFirmNaemTv02.setTag(null);
        this.userRgGroup = (RadioGroup) bindings[16];
        this.userSexNan = (RadioButton) bindings[17];
        this.userSexNv = (RadioButton) bindings[18];
        // Tags the root with this binding so it can be found from the root view.
        setRootTag(root);
        // Queues the first full pass; no bound text is shown before executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags: 32768 is in every mask executeBindings tests, apart from
     * the fallback mask whose bits the pass derives itself, so this one bit refreshes every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32768;
        }
        requestRebind();
    }

    /**
     * True while any bit waits; executeBindings zeroes the field at its start, so this turns false
     * once a pass begins.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Dispatches by BR id to the typed setter; an unknown id returns false and changes nothing,
     * and a value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.logingetModel:
                setLogingetModel((LoginGetEntity) variable);
                break;
            case BR.updatauserinfoevent:
                setUpdatauserinfoevent((UpdataUserInfoEvent) variable);
                break;
            case BR.updatauserinfomodel:
                setUpdatauserinfomodel((UpdataUserInfoModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only marks bit 32 and asks for a rebind; the model is not registered, so later edits inside
     * it stay unseen until this setter or invalidateAll runs again.
     */
    public void setUpdatauserinfomodel(UpdataUserInfoModel Updatauserinfomodel) {
        this.mUpdatauserinfomodel = Updatauserinfomodel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.updatauserinfomodel);
        super.requestRebind();
    }

    public UpdataUserInfoModel getUpdatauserinfomodel() {
        return this.mUpdatauserinfomodel;
    }

    /**
     * Bit 64 makes the next pass swap the watchers; passing null leaves the three inputs with no
     * event watcher at all.
     */
    public void setUpdatauserinfoevent(UpdataUserInfoEvent Updatauserinfoevent) {
        this.mUpdatauserinfoevent = Updatauserinfoevent;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.updatauserinfoevent);
        super.requestRebind();
    }

    public UpdataUserInfoEvent getUpdatauserinfoevent() {
        return this.mUpdatauserinfoevent;
    }

    /**
     * updateRegistration comes first so the slot 1 listener moves to the new entity before the
     * rebind; the nested DataBean is registered later, inside executeBindings.
     */
    public void setLogingetModel(LoginGetEntity Logingetmodel) {
        updateRegistration(1, Logingetmodel);
        this.mLogingetModel = Logingetmodel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.logingetModel);
        super.requestRebind();
    }

    public LoginGetEntity getLogingetModel() {
        return this.mLogingetModel;
    }

    /**
     * Routes a change from registered slot 0 to 4 to its handler; true tells the base class a
     * rebind is needed, false ignores the change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataLoginget((DataBean) object, fieldId);
            case 1:
                return onChangeLogingetMode((LoginGetEntity) object, fieldId);
            case 2:
                return onChangeCityDataLogi((CityBean) object, fieldId);
            case 3:
                return onChangeProvinceData((ProvinceBean) object, fieldId);
            case 4:
                return onChangeCompanyDataL((CompanyBean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId BR._all means the whole DataBean changed. The other ids map to one field each, so
     * only views using that field rebind.
     */
    private boolean onChangeDataLoginget(DataBean dataLoginget, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            // Example: a birthday change ORs 512, and 512 lies only in masks 62111 and 33283, so
            // the pass resets the birthday button and re-reads no other text.
            case BR.birthday:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case BR.email:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            case BR.idcard:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            case BR.realName:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case BR.userName:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Only a whole-entity change counts; any other field id returns false and causes no rebind.
     */
    private boolean onChangeLogingetMode(LoginGetEntity Logingetmode, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * City and province both report BR.areaName but land on different bits, 4096 here and 8192 for
     * the province, because each bean has its own handler.
     */
    private boolean onChangeCityDataLogi(CityBean cityDataLoginget, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case BR.areaName:
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeProvinceData(ProvinceBean provinceDataLoginget, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case BR.areaName:
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * companyName maps to 16384, which only the masks 62111 and 49171 contain, so it refreshes
     * just the company text.
     */
    private boolean onChangeCompanyDataL(CompanyBean companyDataLoginget, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case BR.companyName:
                synchronized (this) {
                    this.mDirtyFlags |= 16384;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        TextWatcher zhengTextWatcher = null;
        String cityDataLoginget_areaName = null;
        String realNameString = null;
        String provinceDataLoginget_areaName = null;
        String cardnumString = null;
        String dataLoginget_realName = null;
        CityBean cityDataLoginget = null;
        ProvinceBean provinceDataLoginget = null;
        String dataLoginget_email = null;
        String emailString = null;
        String dataLoginget_idcard = null;
        String dataLoginget_birthday = null;
        String dataLoginget_userName = null;
        String companyDataLoginget_companyName = null;
        CompanyBean companyDataLoginget = null;
        DataBean dataLoginget = null;
        TextWatcher emailTextWatcher = null;
        TextWatcher realNameTextWatcher = null;
        boolean realNameStringObjectNull = false;
        String realNameObjectString = null;
        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UpdataUserInfoModel updatauserinfomodel = this.mUpdatauserinfomodel;
        LoginGetEntity logingetModel = this.mLogingetModel;
        boolean cardnumStringObjectNull = false;
        String cardnumObjectString = null;
        String emailObjectString = null;
        boolean emailStringObjectNull = false;
        UpdataUserInfoEvent updatauserinfoevent = this.mUpdatauserinfoevent;
        // Bits 65536 to 2097152 are added only to the local copy: each pair records whether the
        // model's realName, idcard or email is present, the lower bit, or null, the higher bit;
        // they are never stored back.
        if ((36131 & dirtyFlags) != 0) {
            if ((33059 & dirtyFlags) != 0) {
                realNameObjectString = updatauserinfomodel != null ? updatauserinfomodel.realName : null;
                realNameStringObjectNull = realNameObjectString == null;
                // Example: after invalidateAll the flags are 32768; with realName null they become
                // 32768 | 131072 = 163840, and 163840 & 2752512 = 131072, so the fallback block
                // below reads getRealName.
                dirtyFlags = realNameStringObjectNull ? dirtyFlags | 131072 : dirtyFlags | 65536;
            }
            if ((34851 & dirtyFlags) != 0) {
                cardnumObjectString = updatauserinfomodel != null ? updatauserinfomodel.idcard : null;
                cardnumStringObjectNull = cardnumObjectString == null;
                dirtyFlags = cardnumStringObjectNull ? dirtyFlags | 524288 : dirtyFlags | 262144;
            }
            if ((33827 & dirtyFlags) != 0) {
                emailObjectString = updatauserinfomodel != null ? updatauserinfomodel.email : null;
                emailStringObjectNull = emailObjectString == null;
                dirtyFlags = emailStringObjectNull ? dirtyFlags | 2097152 : dirtyFlags | 1048576;
            }
        }
        // Watchers are read only with a non-null event; otherwise all three stay null and nothing
        // is added below.
        if ((32832 & dirtyFlags) != 0 && updatauserinfoevent != null) {
            realNameTextWatcher = updatauserinfoevent.UpdataRealNaemWatcher;
            emailTextWatcher = updatauserinfoevent.updataInfoEmailWatcher;
            zhengTextWatcher = updatauserinfoevent.updataZhengWatcher;
        }
        // 62111 joins the entity, DataBean, city, province and company bits with their field bits,
        // so a change to any of them re-reads the nested data.
        if ((62111 & dirtyFlags) != 0) {
            if (logingetModel != null) {
                dataLoginget = logingetModel.data;
            }
            // Registering slot 0 on each such pass makes a replaced DataBean observed instead of
            // the old one; with a null entity or null data, null is registered and no DataBean is
            // observed.
            updateRegistration(0, dataLoginget);
            if ((32899 & dirtyFlags) != 0 && dataLoginget != null) {
                dataLoginget_userName = dataLoginget.getUserName();
            }
            if ((33283 & dirtyFlags) != 0 && dataLoginget != null) {
                dataLoginget_birthday = dataLoginget.getBirthday();
            }
            // Example: a city areaName change sets 4096, which is in 36871 but not in 40971 or
            // 49171, so only the city bean is fetched and its text reset.
            if ((36871 & dirtyFlags) != 0) {
                if (dataLoginget != null) {
                    cityDataLoginget = dataLoginget.city;
                }
                updateRegistration(2, cityDataLoginget);
                if (cityDataLoginget != null) {
                    cityDataLoginget_areaName = cityDataLoginget.getAreaName();
                }
            }
            if ((40971 & dirtyFlags) != 0) {
                if (dataLoginget != null) {
                    provinceDataLoginget = dataLoginget.province;
                }
                updateRegistration(3, provinceDataLoginget);
                if (provinceDataLoginget != null) {
                    provinceDataLoginget_areaName = provinceDataLoginget.getAreaName();
                }
            }
            if ((49171 & dirtyFlags) != 0) {
                if (dataLoginget != null) {
                    companyDataLoginget = dataLoginget.company;
                }
                updateRegistration(4, companyDataLoginget);
                if (companyDataLoginget != null) {
                    companyDataLoginget_companyName = companyDataLoginget.getCompanyName();
                }
            }
        }
        // Fallback values from the login data, needed only where the edited model field is null
        if ((2752512 & dirtyFlags) != 0) {
            if (logingetModel != null) {
                dataLoginget = logingetModel.data;
            }
            // This block can run when the 62111 block did not, as for bit 32 alone, since 32 &
            // 62111 is 0, so it fetches and registers the DataBean itself.
            updateRegistration(0, dataLoginget);
            // Each getter runs only when its null bit is set, so a present model value never reads
            // the matching DataBean field.
            if ((524288 & dirtyFlags) != 0 && dataLoginget != null) {
                dataLoginget_idcard = dataLoginget.getIdcard();
            }
            if ((2097152 & dirtyFlags) != 0 && dataLoginget != null) {
                dataLoginget_email = dataLoginget.getEmail();
            }
            if ((131072 & dirtyFlags) != 0 && dataLoginget != null) {
                dataLoginget_realName = dataLoginget.getRealName();
            }
        }
        // realNameStringObjectNull keeps its false default when this mask missed, but
        // realNameString is then unused because the view update below tests the same mask.
        if ((33059 & dirtyFlags) != 0) {
            realNameString = realNameStringObjectNull ? dataLoginget_realName : realNameObjectString;
        }
        if ((34851 & dirtyFlags) != 0) {
            cardnumString = cardnumStringObjectNull ? dataLoginget_idcard : cardnumObjectString;
        }
        if ((33827 & dirtyFlags) != 0) {
            emailString = emailStringObjectNull ? dataLoginget_email : emailObjectString;
        }
        if ((33059 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, realNameString);
        }
        // Runs on every pass that has bit 64 or 32768 set. The watchers added before are removed
        // first, so each field holds only the current event's watcher, or none without an event.
        if ((32832 & dirtyFlags) != 0) {
            if (this.mOldUpdatauserinfoevent != null) {
                this.mboundView3.removeTextChangedListener(this.mOldUpdatauserinfoevent.UpdataRealNaemWatcher);
                this.mboundView5.removeTextChangedListener(this.mOldUpdatauserinfoevent.updataInfoEmailWatcher);
                this.mboundView6.removeTextChangedListener(this.mOldUpdatauserinfoevent.updataZhengWatcher);
            }
            // Stored even when null, so a later pass has no old watchers to remove.
            this.mOldUpdatauserinfoevent = updatauserinfoevent;
        }
        if ((32832 & dirtyFlags) != 0 && updatauserinfoevent != null) {
            this.mboundView3.addTextChangedListener(realNameTextWatcher);
            this.mboundView5.addTextChangedListener(emailTextWatcher);
            this.mboundView6.addTextChangedListener(zhengTextWatcher);
        }
        // The new event's watchers are attached before the email and idcard text is set, while the
        // real name text was set before attaching.
        if ((33827 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, emailString);
        }
        if ((34851 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, cardnumString);
        }
        if ((33283 & dirtyFlags) != 0) {
            // Birthday shows on a Button and comes only from the login data, with no model
            // fallback.
            TextViewBindingAdapter.setText(this.updataUserInfoData, dataLoginget_birthday);
        }
        if ((32899 & dirtyFlags) != 0) {
            // Null when the entity or its data is null, which TextView shows as empty text.
            TextViewBindingAdapter.setText(this.updataUserInfoNameTv02, dataLoginget_userName);
        }
        if ((40971 & dirtyFlags) != 0) {
            // Province and city are both Buttons showing an areaName, each refreshed by its own
            // mask, 40971 or 36871.
            TextViewBindingAdapter.setText(this.updateUserInfoSheng, provinceDataLoginget_areaName);
        }
        if ((36871 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.updateUserInfoShi, cityDataLoginget_areaName);
        }
        if ((49171 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.userInfoFirmNaemTv02, companyDataLoginget_companyName);
        }
    }

    /**
     * Uses the default component; with attachToRoot true the inflated view is added to root.
     */
    public static ActivityUpdataUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUpdataUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The inflated root must carry this layout's binding, since DataBindingUtil returns it
        // typed as this class.
        return DataBindingUtil.inflate(inflater, R.layout.activity_updata_user_info, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so root layout params from a parent are not applied.
     */
    public static ActivityUpdataUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUpdataUserInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Goes through bind, so the root tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_updata_user_info, null, false), bindingComponent);
    }

    public static ActivityUpdataUserInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged with this layout's tag and throws RuntimeException otherwise, so
     * a view inflated from another layout fails here.
     */
    public static ActivityUpdataUserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_updata_user_info_0".equals(view.getTag())) {
            return new ActivityUpdataUserInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
