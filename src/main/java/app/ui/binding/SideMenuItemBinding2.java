/*
 * Shows a side-menu entry's title on a button. setSideMenuEntity stores the entity, sets bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings clears the flags and, if
 * either bit was set, copies the title into the button through TextViewBindingAdapter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bbin.mobile.data.source.local.config.SideMenuEntity;

import com.game6.in.r1.R;

public class SideMenuItemBinding2 extends SideMenuItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvCacheDirSize sits in slot 2, is found by id and passed to the parent, but no value is
        // bound to it here.
        sViewsWithIds.put(R.id.tvCacheDirSize, 2);
    }

    // bit set of variables that still have to be bound
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    // ================================================================================
    // Constructors
    // ================================================================================

    public SideMenuItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the button at 1 and tvCacheDirSize at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SideMenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (TextView) bindings[2]
        );
        // Tags are cleared on the button and the root; the id-only view in slot 2 is not touched.
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // ================================================================================
    // SetDataBinding Overrides and Listeners
    // ================================================================================

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value for this id that is not a SideMenuEntity throws
        // ClassCastException.
        if (54 == variableId) {
            setSideMenuEntity((SideMenuEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setter arriving mid-pass sets its bit again and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        // Our Values
        java.lang.String sideMenuEntityTitle = null;
        SideMenuEntity sideMenuEntity = this.sideMenuEntity;

        // Values that require binding change
        if ((dirtyFlags & 3) != 0) {
            // A null entity leaves the title null, so the button is still updated with null text
            // and not skipped.
            if (sideMenuEntity != null) {
                sideMenuEntityTitle = sideMenuEntity.getTitle();
            }
        }

        // Updating Views which depend on Changed Values
        if ((dirtyFlags & 3) != 0) {
            // The mask 3 covers bit 1 from the setter and bit 2 from invalidateAll; the flags of 2
            // left by construction reach this line.
            TextViewBindingAdapter.setText(this.button, sideMenuEntityTitle);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full refresh and alone satisfies mask 3.
            mDirtyFlags = 2;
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

    // ================================================================================
    // Setters
    // ================================================================================

    @Override
    public void setSideMenuEntity(@Nullable SideMenuEntity sideMenuEntity) {
        this.sideMenuEntity = sideMenuEntity;
        synchronized (this) {
            // Bit 1 makes the next pass re-read the title; notifying id 54 only informs listeners.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
}
