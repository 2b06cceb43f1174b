/*
 * Concrete binding for a layout with a root ConstraintLayout and one TextView with id tvOldPwd,
 * which it hands up to BaseChangePasswordBinding. It finds the views once through mapBindings,
 * registers itself as the root's tag and marks itself dirty. executeBindings then only clears the
 * dirty flags, because no view is driven by a variable and no observable field is tracked.
 * mDirtyFlags is read and written under the binding's own lock.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChangePasswordBinding extends BaseChangePasswordBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The TextView goes in slot 1 of the bindings array and the root in slot 0, so mapBindings
        // is asked for 2 slots.
        sViewsWithIds.put(com.game6.in.r1.R.id.tvOldPwd, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChangePasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ChangePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so
        // DataBindingUtil.getBinding can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value set when the object is created. Any non-zero value
                // makes hasPendingBindings report true until executeBindings resets it.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 13 is the binding variable id of the password view model
            if (13 == variableId) {
                setPasswordViewModel((app.mobile.viewmodel.member.betlist.BetListViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPasswordViewModel(@Nullable app.mobile.viewmodel.member.betlist.BetListViewModel PasswordViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
