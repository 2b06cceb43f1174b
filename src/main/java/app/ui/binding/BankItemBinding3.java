/*
 * Holds the views of a bank-entry row as typed fields but pushes no data into them. The
 * two-argument constructor has mapBindings walk the inflated tree into an 18-slot array using the
 * id table in sViewsWithIds. The array constructor then hands the slots to the superclass, tags
 * the root and schedules a first pass. With no variables and no observed fields, executeBindings
 * only clears mDirtyFlags, so a rebind leaves the screen as it was.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BankItemBinding3 extends ItemInBankBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put ties a view id to its slot in the bindings array. Slot 0 is the root, so these
        // slots run from 1 to 17 and the array needs 18 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.game6.in.r1.R.id.clLine, 1);
        sViewsWithIds.put(com.game6.in.r1.R.id.clBankValue, 2);
        sViewsWithIds.put(com.game6.in.r1.R.id.ivBank, 3);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvBankValue, 4);
        sViewsWithIds.put(com.game6.in.r1.R.id.ibSelect, 5);
        sViewsWithIds.put(com.game6.in.r1.R.id.clNameValue, 6);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvName, 7);
        sViewsWithIds.put(com.game6.in.r1.R.id.guidelineName, 8);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvNameValue, 9);
        sViewsWithIds.put(com.game6.in.r1.R.id.clInfoValue, 10);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvInfo, 11);
        sViewsWithIds.put(com.game6.in.r1.R.id.guidelineInfo, 12);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvInfoValue, 13);
        sViewsWithIds.put(com.game6.in.r1.R.id.clPSValue, 14);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvPS, 15);
        sViewsWithIds.put(com.game6.in.r1.R.id.guidelinePS, 16);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvPSValue, 17);
    }
    // dirty flag
    public  long mDirtyFlags = -1L;

    public BankItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public BankItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, which is why onFieldChange has nothing to
        // handle. The casts follow the superclass constructor's parameter order, not the slot
        // numbers, so bindings[2] comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then requests the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field starts at -1, with every bit set, so the binding is pending from creation.
            // This assignment, reached from the constructor, replaces that with the single bit 0x1
            // instead of adding to it.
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
        // Returns true for any id and stores nothing, since this binding keeps no variables.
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
