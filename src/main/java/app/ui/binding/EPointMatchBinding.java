/*
 * Binds a four-view list layout for ListPanelBaseBinding. mapBindings fills slots 0 to 3; the root
 * ConstraintLayout stays in this class as rootLayout and the other three go to the base. Variable
 * id 29 is accepted as the EPointMatchViewModel, mDirtyFlags tracks pending work under a lock on
 * this, and a binding pass only resets that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.deposit.EPointMatchViewModel;

import com.game6.in.r1.R;

/**
 * Base Binding Class -> {@link ListPanelBaseBinding}
 * Generated Binding Class -> {@link EPointMatchBinding}
 * ViewModel -> {@link bbin.mobile.viewmodel.deposit.EPointMatchViewModel }
 */
public class EPointMatchBinding extends ListPanelBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * rvMatch, clNoData and ivNoData take slots 1 to 3; slot 0 is the root, and the count of 4
     * given to mapBindings must exceed the highest index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvMatch,         1);
        sViewsWithIds.put(R.id.clNoData,        2);
        sViewsWithIds.put(R.id.ivNoData,        3);
    }

    public long mDirtyFlags = -1L;

    @NonNull // The top layer root for binding
    public final ConstraintLayout rootLayout;

    public EPointMatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4,sIncludes, sViewsWithIds)
        );
    }

    public EPointMatchBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Arguments follow the base constructor's order, not the slot order: clNoData from slot 2,
        // ivNoData from 3, then rvMatch from 1.
        super(
            bindingComponent,             // dataBindingComponent
            root,                         // this top layer root for binding
            0,                            // localFieldCount
            (ConstraintLayout  ) bindings[2],     // clNoData
            (AppCompatImageView) bindings[3],     // ivNoData
            (RecyclerView      ) bindings[1]      // rvMatch
        );
        // Slot 0 is the root itself, so rootLayout and root are the same view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Non-zero means a pass is pending; hasPendingBindings stays true until
                // executeBindings clears it.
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
        // Only id 29 is handled; any other id returns false, and a value for 29 that is not an
        // EPointMatchViewModel throws ClassCastException.
        if (29 == variableId) {
            setEPointMatchViewModel((EPointMatchViewModel) variable);
        } else variableSet = false;
            return variableSet;
    }

    public void setEPointMatchViewModel(@Nullable EPointMatchViewModel ePointMatchViewModel) {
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

}
