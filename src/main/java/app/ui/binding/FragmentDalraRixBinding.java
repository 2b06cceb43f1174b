/*
 * Connects an inflated view tree to an ImageTextCardBinding: the constructor collects the views
 * from the tree into a slot array and passes them to the superclass in a fixed order. It then tags
 * the root and marks the binding dirty. The view model can be set through setVariable, but nothing
 * reads it. A rebind therefore only clears the dirty flags, and no view is ever updated from data
 * here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the hand-switch layout: two cards, right and left, each with an ivRightHand and a label.
 */
public class FragmentDalraRixBinding extends ImageTextCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        includes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 has no entry
        // because it holds the root view itself, so the array needs 7 slots: the root plus these
        // six ids.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.game6.in.r1.R.id.clUseRight, 1);
        viewIds.put(com.game6.in.r1.R.id.ivRightHand, 2);
        viewIds.put(com.game6.in.r1.R.id.tvRightHand, 3);
        viewIds.put(com.game6.in.r1.R.id.clUseLeft, 4);
        viewIds.put(com.game6.in.r1.R.id.ivLeftHand, 5);
        viewIds.put(com.game6.in.r1.R.id.tvLeftHand, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentDalraRixBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    public FragmentDalraRixBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; with none, onFieldChange never has
        // anything to handle and returns false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        // The ivRightHand message root is slot 0, the root, so this clears the root's layout tag before
        // setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped; requestRebind then
                // schedules the pass that runs executeBindings.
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
        // Only id 139 is accepted. A value of another type makes the cast throw
        // ClassCastException, while null passes through to the empty setter.
        if (139 == variableId) {
            setViewModel((bbin.mobile.viewmodel.dalraRix.DalraRixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds no expressions to the view model.
    public void setViewModel(@Nullable bbin.mobile.viewmodel.dalraRix.DalraRixViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here, and it makes hasPendingBindings return
            // false again.
            mDirtyFlags = 0;
        }
    }
}
