/*
 * Binds a message tab strip and pager to a TabPagerContainerBinding, with the root
 * ConstraintLayout passed to the superclass as its first view. The constructor maps three slots,
 * tags the root and requests a full rebind. A MessageMainViewModel can be set through setVariable
 * but is never read, so a rebind only clears the flags.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMessageMainBinding extends TabPagerContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.game6.in.r1.R.id.tlMessage, 1);
        viewIds.put(com.game6.in.r1.R.id.viewPager, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentMessageMainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Slot 0 is the root, and slots 1 and 2 come from the tab strip and pager ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public FragmentMessageMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the limit tab layout, the root goes to the superclass, which provides rootLayout.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (bbin.mobile.extension.view.NoSwipePager) bindings[2]
        );
        // rootLayout is the slot 0 view, so this clears the root's layout tag before setRootTag
        // stores the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit; requestRebind then schedules
                // executeBindings.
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
        // Id 74 is the only id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (74 == variableId) {
            setViewModel((bbin.mobile.viewmodel.member.message.MessageMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds no expressions to the view model.
    public void setViewModel(@Nullable bbin.mobile.viewmodel.member.message.MessageMainViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the pending state, because no view in this layout reads the model.
            mDirtyFlags = 0;
        }
    }
}
