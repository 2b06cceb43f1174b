/*
 * Binds a layout whose root is itself the RecyclerView, so the mapper needs no id table and a
 * one-slot array. Variable id 139 is accepted as a home category view model but ignored. That
 * leaves the dirty-flag cycle, from 0x2 at construction to zero in executeBindings, with nothing
 * to apply.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class HomeCategoryBinding3 extends RecyclerListBinding6 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the root, which lands in slot 0 without an id lookup.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public HomeCategoryBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 holds just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public HomeCategoryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // recyclerView is both the root and bindings[0]. Its tag is cleared here, before
        // setRootTag stores this binding on the same view.
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id and changes nothing.
        if (139 == variableId) {
            setViewModel((bbin.mobile.viewmodel.home.HomeCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Ignores its argument, so no data reaches the list through this binding.
     */
    public void setViewModel(@Nullable bbin.mobile.viewmodel.home.HomeCategoryViewModel ViewModel) {
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
