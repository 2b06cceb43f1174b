/*
 * Concrete binding for a layout whose root is a LinearLayout holding an icon image and a label.
 * mapBindings fills a three-slot array: the root goes in slot 0 and the two ids in the static
 * table go in slots 1 and 2. The array constructor then casts those slots into the IconTextBinding
 * fields. A dirty-flag word tracks pending work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings only clears it, because nothing here writes
 * data into views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.deposit.PayExtremelyFastViewModel;

import com.game6.in.r1.R;

public class DropDownBinding extends IconTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay below the array size of 3 passed to mapBindings, and ids missing
        // from this table are not captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgDropDownMenuIcon, 1);
        sViewsWithIds.put(R.id.txtDropDownLabel, 2);
    }
    /**
     * Starts at -1 so the binding reads as dirty until the constructor's invalidateAll narrows it
     * to the single bit 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public DropDownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DropDownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 94 is routed to setViewModel. Any other id returns false, telling the caller
        // that this layout does not declare that variable.
        if (94 == variableId) {
            setViewModel((PayExtremelyFastViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PayExtremelyFastViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags under the lock makes hasPendingBindings return false. No view is
            // updated here.
            mDirtyFlags = 0;
        }
    }
}
