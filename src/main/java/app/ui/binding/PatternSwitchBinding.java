/*
 * Binds a gesture-switch settings layout whose eleven views carry no data. The constructor
 * collects them with mapBindings and forwards them all to the SwitchSettingBinding parent. The
 * root ConstraintLayout is at slot 0, the inner ConstraintLayout at slot 3 and the Switch at slot
 * 6. executeBindings only clears the flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.member.personal.PatternSwitchViewModel;

import com.game6.in.r1.R;

public class PatternSwitchBinding extends SwitchSettingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    public void setPatternModel(@Nullable PatternSwitchViewModel patternSwitchViewModel) {
    }

    public PatternSwitchBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings takes eleven slots. Slot 0 is the tagged root, and slots 1 to 10 are looked
        // up in viewIds.
        this(component, root, mapBindings(component, root, 11, includes, viewIds));
    }

    public PatternSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's parameters, not the slot order. For example, the
        // Guideline at slot 2 is passed before the one at slot 1, and line2 (slot 10) comes right
        // after line1 (slot 7).
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[3], (Guideline) bindings[2], (Guideline) bindings[1], (View) bindings[7], (View) bindings[10], (RelativeLayout) bindings[8], (Switch) bindings[6], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        // Clears the view's binding tag once the slots are filled, then setRootTag ties the root
        // to this binding.
        this.clTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag. It keeps hasPendingBindings true until the scheduled
            // executeBindings pass resets the flags to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 88 is routed to setPatternModel. Any other id returns false.
        if (88 == variableId) {
            setPatternModel((PatternSwitchViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Each id maps to the index the constructor casts. For example, switchGesture is slot 6,
        // which is read as the Switch.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.glRight, 1);
        viewIds.put(R.id.glLeft, 2);
        viewIds.put(R.id.clSwitch, 3);
        viewIds.put(R.id.tvSwitchTittle, 4);
        viewIds.put(R.id.tvSwitchDescription, 5);
        viewIds.put(R.id.switchGesture, 6);
        viewIds.put(com.game6.in.r1.R.id.line1, 7);
        viewIds.put(R.id.rlReset, 8);
        viewIds.put(R.id.tvResetGesture, 9);
        viewIds.put(R.id.line2, 10);
    }
}
