/*
 * Holds the views for a message tab item whose layout binds no expressions. ivDot and tvTab are
 * found by id and handed to the superclass, and the root ConstraintLayout is kept here. Each
 * rebind only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class TabDotBinding extends MessageTabItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDot, 1);
        sViewsWithIds.put(R.id.tvTab, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags == 0) { return false; }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {this.dirtyFlags = 0x1L; }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id is reported as accepted and the value is dropped, since no field here holds it.
        return variableSet;
    }

    public TabDotBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: 0 is the root found by its tag, and 1 and 2 come from the ids in
        // sViewsWithIds.
        this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TabDotBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1],(TextView)bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.setRootTag(root);
        // dirtyFlags becomes 0x1, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    public long dirtyFlags = -1;

    // the layout has no bound expressions; only the pending flags are cleared
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
