/*
 * Binds a layout made of an included layout (held as titleBar), a tab layout and a ViewPager2, and
 * keeps the included binding in step with this one. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to titleBar, so both bindings are refreshed
 * together. Changes signalled by the included binding come back through onFieldChange under local
 * field id 0 and set dirty bit 0x1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.game6.in.r1.R;
import com.google.android.material.tabs.TabLayout;

public class LoginBinding extends TabPager2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Includes fragment_splash inside the root (slot 0) and places its binding in slot 1. The
        // tab and pager are found by id into slots 2 and 3, giving 4 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"fragment_splash"}
                , new int[]{1}
                , new int[]{R.layout.fragment_splash});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginTab, 2);
        sViewsWithIds.put(R.id.loginViewPager, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public long mDirtyFlags = -1;


    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields, matching the single id 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (LoadingBinding2) bindings[1]
                , (TabLayout) bindings[2]
                , (ViewPager2) bindings[3]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating only this binding would leave the included layout's expressions stale, so
        // it is invalidated too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here, so a caller waiting on
        // this binding also waits for the child.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (69 == variableId) {
            setLoginModel((bbin.mobile.viewmodel.login.LoginMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoginModel(@Nullable bbin.mobile.viewmodel.login.LoginMainViewModel Model) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeLoginState((LoadingBinding2) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeLoginState(LoadingBinding2 LoginState, int fieldId) {
        // Only field id 0 marks this binding dirty; any other field id is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The included binding runs after the flags are cleared, so its views update in the same
        // pass.
        executeBindingsOn(titleBar);
    }
}
