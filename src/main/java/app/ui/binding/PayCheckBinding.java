/*
 * Binds a root layout holding one recycler view, and accepts a single variable, id 91, whose
 * setter stores nothing. Views come from a two-slot mapBindings lookup: the root in slot 0 and the
 * recycler view, by id, in slot 1. invalidateAll marks the binding dirty and requests a rebind,
 * and executeBindings only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class PayCheckBinding extends RecyclerListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public long mDirtyFlags = -1;


    public PayCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds
        ));
    }

    public PayCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: nothing here registers LiveData or observables, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, letting the caller know this binding does not take that
        // variable.
        if (91 == variableId) {
            setPayCheckModel((bbin.mobile.viewmodel.deposit.PayCheckViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPayCheckModel(@Nullable bbin.mobile.viewmodel.deposit.PayCheckViewModel Model) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only resets the dirty state, so
        // hasPendingBindings returns false until the next invalidate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
