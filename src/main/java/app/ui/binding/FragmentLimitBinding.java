/*
 * Binds a tab strip and a non-swiping pager to a TabPagerBinding. The root ConstraintLayout is
 * kept in a field declared in this class rather than passed to the superclass. A LimitViewModel
 * can be set through setVariable but is never read, so a rebind only clears the dirty flags.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLimitBinding extends TabPagerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        includes = null;
        // The tab strip is mapped to slot 1 and the pager to slot 2; with the root in slot 0,
        // mapBindings is given 3 slots.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.game6.in.r1.R.id.limitTab, 1);
        viewIds.put(com.game6.in.r1.R.id.limitViewPager, 2);
    }

    public long mDirtyFlags = -1L;
    /**
     * Assigned from slot 0 only after the superclass constructor returns, because this class's
     * final fields cannot be set before super runs.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentLimitBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public FragmentLimitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the tab strip and pager go to the superclass; 0 observed fields means onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (bbin.mobile.extension.view.NoSwipePager) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-rebind bit and then schedules a rebind.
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
        // Accepts id 56 only; a value that is not a LimitViewModel makes the cast throw.
        if (56 == variableId) {
            setViewModel((app.viewmodel.limit.LimitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds no expressions to the view model.
    public void setViewModel(@Nullable app.viewmodel.limit.LimitViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state; no view is written during the pass.
            mDirtyFlags = 0;
        }
    }
}
