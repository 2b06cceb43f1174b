/*
 * Binds a lock-pattern settings layout that has no bound expressions: the constructor locates ten
 * views and hands them to LockPatternBinding2, and a rebind pass only clears mDirtyFlags.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game6.in.r1.R;

public class PatternSettingBinding extends LockPatternBinding2  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps nine view ids to slots 1 to 9; slot 0 is the only view not found by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.glTop, 1);
        sViewsWithIds.put(R.id.pvSub, 2);
        sViewsWithIds.put(R.id.glTop2, 3);
        sViewsWithIds.put(R.id.descriptionText, 4);
        sViewsWithIds.put(R.id.subDescriptionText, 5);
        sViewsWithIds.put(R.id.pvMain, 6);
        sViewsWithIds.put(R.id.glBottom, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
        sViewsWithIds.put(R.id.btnResetGesture, 9);
    }

    public PatternSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public PatternSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero LiveData slots, so nothing here is observed and onFieldChange has no change to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (bbin.mobile.extension.view.LockPatternView) bindings[6]
            , (bbin.mobile.extension.view.SubLockPatternView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.layoutPattern.setTag(null);
        setRootTag(root);
        // Schedules the first pass once the view fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation bit; executeBindings clears every bit without testing any.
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
        // Returns true only for id 87, and false for any other id.
        if (87 == variableId) {
            setPatternSettingViewModel((bbin.mobile.viewmodel.member.personal.PatternSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPatternSettingViewModel(@Nullable bbin.mobile.viewmodel.member.personal.PatternSettingViewModel PatternSettingViewModel) {
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no slot to match, so every change is ignored.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false until the next
            // invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
