package com.nortavo.taxwisdom.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.BR;
import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.entity.User;
import com.nortavo.taxwisdom.event.UserEvent;

/**
 * Binds the login layout to a User, which supplies the text of the two fields, and a UserEvent,
 * which supplies their text watchers. Dirty bits: 1 means the user changed, 2 means the event
 * changed, and 4 means rebind everything.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final EditText mboundView1;
    private final EditText mboundView2;
    public final RelativeLayout centerLay;
    public final Button loginBtn;
    public final TextView loginTvReserverTell;
    private User mUser;
    private UserEvent mUserevent;
    /** The event whose watchers the fields hold, removed before a pass adds watchers again. */
    private UserEvent mOldUserevent;

    static {
        // Slots 0 to 2 hold the views found by tag, so the id slots start at 3.
        sViewsWithIds.put(R.id.centerLay, 3);
        sViewsWithIds.put(R.id.login_btn, 4);
        sViewsWithIds.put(R.id.login_tv_reserver_tell, 5);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.centerLay = (RelativeLayout) bindings[3];
        this.loginBtn = (Button) bindings[4];
        this.loginTvReserverTell = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * BR.user and BR.userevent are this layout's variable ids. Other ids return false and change nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.user:
                setUser((User) variable);
                return true;
            case BR.userevent:
                setUserevent((UserEvent) variable);
                return true;
            default:
                return false;
        }
    }

    public void setUser(User User) {
        this.mUser = User;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    public void setUserevent(UserEvent Userevent) {
        this.mUserevent = Userevent;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.userevent);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        User user = this.mUser;
        UserEvent userevent = this.mUserevent;
        String usernameUser = null;
        String passwordUser = null;
        TextWatcher userNameWatcherUserev = null;
        TextWatcher userPassWordWatcherU = null;
        if ((dirtyFlags & 5) != 0 && user != null) {
            usernameUser = user.username;
            passwordUser = user.password;
        }
        if ((dirtyFlags & 6) != 0 && userevent != null) {
            userNameWatcherUserev = userevent.userNameWatcher;
            userPassWordWatcherU = userevent.userPassWordWatcher;
        }
        // Watchers are attached before the text is written, so on the first pass they see the
        // saved username and password. Those added before are removed first.
        if ((dirtyFlags & 6) != 0) {
            if (this.mOldUserevent != null) {
                this.mboundView1.removeTextChangedListener(this.mOldUserevent.userNameWatcher);
                this.mboundView2.removeTextChangedListener(this.mOldUserevent.userPassWordWatcher);
            }
            this.mOldUserevent = userevent;
        }
        if ((dirtyFlags & 6) != 0 && userevent != null) {
            this.mboundView1.addTextChangedListener(userNameWatcherUserev);
            this.mboundView2.addTextChangedListener(userPassWordWatcherU);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, usernameUser);
            TextViewBindingAdapter.setText(this.mboundView2, passwordUser);
        }
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
