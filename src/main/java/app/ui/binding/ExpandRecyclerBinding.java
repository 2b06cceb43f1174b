/*
 * Binding for a layout with a recycler view, an expand area and an expand toggle button under a
 * root ConstraintLayout. It binds no variables, so its dirty flag only records whether a pass is
 * pending: invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

public class ExpandRecyclerBinding extends ViewBankExpandableBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The ids fill slots 1 to 3 of the bindings array; slot 0, which the constructor casts to
        // ConstraintLayout, has no entry here.
        viewIds.put(R.id.recyclerView, 1);
        viewIds.put(R.id.clExpand, 2);
        viewIds.put(R.id.btnExpand, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The constructor's invalidateAll replaces this starting value of -1 with 1.
     */
    public long mDirtyFlags = -1L;

    public ExpandRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent, root, 4,
                        includes, viewIds
                )
        );
    }

    // runs all the data binding execute
    @Override
    public void executeBindings() {
        // No views are written; the pass only clears the flag so hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _oldBinding, int fieldId) {
        return false;
    }


    public ExpandRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 0,
                (ToggleButton) bindings[3], (ConstraintLayout) bindings[2], (RecyclerView) bindings[1]
        );

        // The root layout is stored in this class because the superclass constructor takes only
        // the toggle, the expand area and the recycler view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true for every index without storing the object, so any variable looks accepted.
     */
    @Override
    public boolean setVariable(int index, @Nullable Object object) {
        return true;
    }

}
