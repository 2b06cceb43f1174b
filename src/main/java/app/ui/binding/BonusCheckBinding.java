/*
 * Holds the seven child views of a bonus row plus its root as typed fields, without binding any
 * data to them. mapBindings fills an 8-slot array from sViewsWithIds, with slot 0 as the root. The
 * array constructor passes those slots to the superclass, and executeBindings only clears the
 * dirty flags because nothing is bound.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BonusCheckBinding extends ItemPayCompanyBonusBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These are slots 1 to 7; adding slot 0 for the root gives the count of 8 passed to
        // mapBindings.
        sViewsWithIds.put(com.game6.in.r1.R.id.clBonusCheck, 1);
        sViewsWithIds.put(com.game6.in.r1.R.id.ivCheck, 2);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvCheck, 3);
        sViewsWithIds.put(com.game6.in.r1.R.id.vCheck, 4);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvBonusTitle, 5);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvBonusDes, 6);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvBonusAmount, 7);
    }
    // dirty flag
    public  long mDirtyFlags = -1L;

    public BonusCheckBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BonusCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, so bindings[1] comes before
        // bindings[0]. Reordering either side changes which view lands in which field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This sets the single 0x1 bit rather than adding to the flags. hasPendingBindings
            // then reports true until the next executeBindings clears it.
            mDirtyFlags = 0x1L;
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
            return variableSet;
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
