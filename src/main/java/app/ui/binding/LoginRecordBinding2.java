/*
 * Binds a two-view layout, a ConstraintLayout root and the RecyclerView rvRecord, to
 * ConstraintListBaseBinding, which stores both. It accepts variable id 68 as the
 * LoginRecordViewModel. It keeps the usual pending-work flag in mDirtyFlags, which invalidateAll
 * sets, hasPendingBindings reads and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.member.personal.LoginRecordViewModel;

import com.game6.in.r1.R;

/**
 * Base Binding Class -> {@link ConstraintListBaseBinding}
 * Generated Binding Class -> {@link LoginRecordBinding2}
 * ViewModel -> {@link bbin.mobile.viewmodel.member.personal.LoginRecordViewModel }
 */
public class LoginRecordBinding2 extends ConstraintListBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * rvRecord takes slot 1; slot 0 is the root, which is why mapBindings is asked for 2 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvRecord, 1);
    }

    public long mDirtyFlags = -1L;

    public LoginRecordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)
        );
    }

    public LoginRecordBinding2(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,           // dataBindingComponent
            root,                       // this top layer root for binding
            0,                          // localFieldCount
            (ConstraintLayout) bindings[0],        // containerLayout
            (RecyclerView    ) bindings[1]         // rvRecord
        );
        // containerLayout is the root from slot 0, held by the base class and usable only after
        // super returns; its tag is cleared once mapping is done.
        this.containerLayout.setTag(null);
        this.setRootTag(root);
        // Ensures the first binding pass is scheduled even though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Other ids return false, so a caller setting variables by id learns this binding lacks
        // them.
        if (68 == variableId) {
            setLoginRecordViewModel((LoginRecordViewModel) variable);
        } else variableSet = false;
            return variableSet;
    }

    public void setLoginRecordViewModel(@Nullable LoginRecordViewModel loginRecordViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clears the flag without writing to any view.
                mDirtyFlags = 0;
        }
    }

}
