package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.home.HomeCategoryViewModel;

/**
 * Base Binding Class -> {@link RecyclerPanelBaseBinding}
 * Generated Binding Class -> {@link HomeCategoryBinding2}
 * ViewModel -> {@link bbin.mobile.viewmodel.home.HomeCategoryViewModel }
 */

public class HomeCategoryBinding2 extends RecyclerPanelBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because the only view is the root RecyclerView, which mapBindings always places at slot
     * 0 without an id entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public HomeCategoryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
        );
    }

    public HomeCategoryBinding2(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The root itself is the RecyclerView, kept by the base class as listView.
        super(
            bindingComponent,        // dataBindingComponent
            root,                    // this top layer root for binding
            0,                       // localFieldCount
            (RecyclerView) bindings[0]       // listView
        );
        // listView is set by the super call, so it can only be used after that call.
        this.listView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty. Any nonzero value counts as a pending binding.
                mDirtyFlags = 2;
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
        // Only variable id 44 is accepted. Any other id returns false.
        if (44 == variableId) {
            setHomeCategoryViewModel((HomeCategoryViewModel) variable);
        } else variableSet = false;
            return variableSet;
    }

    public void setHomeCategoryViewModel(@Nullable HomeCategoryViewModel homeCategoryViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions are evaluated, so a pass only clears the flags.
                mDirtyFlags = 0;
        }
    }

}
