/*
 * Concrete binding for a root ConstraintLayout with six id-tagged views, held in the
 * DialogEvteTorBinding fields. mapBindings fills a seven-slot array, with the root in slot 0 and
 * the table's ids in slots 1 to 6. The array constructor casts each slot into the superclass
 * constructor. No data is bound: invalidateAll sets one dirty bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

public class ListHeaderBinding extends DialogEvteTorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id's slot number fixes where its view lands in the array, and the casts in the
        // constructor below rely on these positions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHeader, 1);
        sViewsWithIds.put(R.id.clContent, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.imgBottom, 4);
        sViewsWithIds.put(R.id.btnClose, 5);
        sViewsWithIds.put(R.id.imgMore, 6);
    }

    /**
     * Starts at -1 so the binding is dirty until invalidateAll in the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ListHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 5 is passed first and slot 0, the root,
        // second, so every cast must match the view type at that slot.
        super(bindingComponent, root, 0, (ImageButton) bindings[5], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2], (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[6], (RecyclerView) bindings[3]);
        // clAll is the root from slot 0. Its tag is cleared once mapBindings has used it.
        this.clAll.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the whole pass, since no view takes data.
            this.mDirtyFlags = 0L;
        }
    }
}
