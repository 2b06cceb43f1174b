/*
 * Binds an account row in the usual data-binding cycle: a setter or setVariable stores a value,
 * ORs a bit into mDirtyFlags and requests a rebind, and executeBindings later takes and clears the
 * bits and writes only what they cover. The user's name is written on a full rebind or after
 * setUser, while the click listener is attached to ivPing only on a full rebind. The view model
 * touches no view and is read only when a tap arrives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;

/**
 * Binds one account row. The user's name is shown in accountName, and a tap on ivPing is routed
 * through onClick to the view model.
 */
public class AccountSelectItemBinding extends UserAccountBinding implements PositionClickListener.PositionClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public AccountSelectItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has three bound views. mapBindings fills an array of that size, with index 0
        // the row layout, 1 the name and 2 the ivPing, which is the order the next constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * The views reach the base class in its own parameter order, not slot order, together with a
     * count of 0 observed local fields, which is why onFieldChange has no cases to handle.
     */
    public AccountSelectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.ivPing.setTag(null);
        this.rlUserInfo.setTag(null);
        this.accountName.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback = new app.ui.click.PositionClickListener(this, 1);
        // Runs after mCallback is assigned, so the full rebind it requests has a listener to
        // attach to ivPing.
        invalidateAll();
    }

    /**
     * Overwrites all flags with 0x4 alone. 0x4 passes both masks in executeBindings, 0x5 for the
     * name and 0x4 for the listener, so one pass redraws everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 54 goes to setUser and 139 to setAccountViewModel, the same ids those setters pass to
     * notifyPropertyChanged. Any other id returns false, and a value of the wrong type makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setUser((bbin.mobile.data.source.local.login.UserLoginEntity) variable);
        }
        else if (139 == variableId) {
            setAccountViewModel((bbin.mobile.viewmodel.member.select.AccountSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * ORs rather than assigns, so a pending full rebind survives: 0x4 | 0x1 gives 0x5, and the
     * next pass still sets both the listener and the name.
     */
    @Override
    public void setUser(@Nullable bbin.mobile.data.source.local.login.UserLoginEntity User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which neither mask in executeBindings covers, so on its own this changes no
     * view. The new model takes effect at the next tap, when onPositionClick reads it.
     */
    @Override
    public void setAccountViewModel(@Nullable bbin.mobile.viewmodel.member.select.AccountSelectViewModel AccountViewModel) {
        this.mAccountViewModel = AccountViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step, so a setter that runs while views are being
     * written leaves its bit for the next pass instead of having it wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String user1UserName = null;
        bbin.mobile.data.source.local.login.UserLoginEntity user = this.mUser;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null user the name stays null, and that null is what the adapter
                // receives.
                if (user != null) {
                    // read user.userName
                    user1UserName = user.getUserName();
                }
        }
        // After setUser alone the flags are 0x1, and 0x1 & 0x4 is 0, so the listener is installed
        // once and not reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivPing.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountName, user1UserName);
        }
    }

    /**
     * Both fields are read into locals once, so the null check and the call see the same view
     * model. sourceViewID and view are not consulted. With no view model the tap is dropped, and a
     * null user is passed on as it is.
     */
    @Override
    public final void onPositionClick(int sourceViewID, View view) {
        // localize variables for thread safety
        // accountViewModel != null
        boolean accountViewModelJavaLangObjectNull = false;
        // accountViewModel
        bbin.mobile.viewmodel.member.select.AccountSelectViewModel accountViewModel = this.mAccountViewModel;
        // user
        bbin.mobile.data.source.local.login.UserLoginEntity user = this.mUser;



        accountViewModelJavaLangObjectNull = (accountViewModel) != (null);
        if (accountViewModelJavaLangObjectNull) {


            accountViewModel.pingAccount(user);
        }
    }
    // dirty flags: 0x1L user, 0x2L accountViewModel, 0x4L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
