/*
 * Binds a category list layout whose views are all fixed. The first constructor gathers seven view
 * slots with mapBindings. The second passes slots 1 to 6 to the SpinnerListBinding parent and
 * keeps slot 0, the root ConstraintLayout, in its own field. Nothing is bound from data, so
 * executeBindings only clears the flags that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.game.limit.GameCategory;

import com.game6.in.r1.R;

public class CategorySpinnerBinding extends SpinnerListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public void setCategoryModel(@Nullable GameCategory gameCategory) {
    }

    public CategorySpinnerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills a seven-slot array: slot 0 is the tagged root, and slots 1 to 6 are
        // found through the id-to-slot map in viewIds. The casts in the next constructor must
        // match those slots.
        this(component, root, mapBindings(component, root, 7, includes, viewIds));
    }

    public CategorySpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (RecyclerView) bindings[6], (Spinner) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag the inflated root carried, then setRootTag links the root view
        // back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        // Bit 2 is the only flag used here. hasPendingBindings stays true from this point until
        // the scheduled pass runs executeBindings and resets the flags to 0.
        synchronized (this) {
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
        // Only variable id 55 is accepted. Any other id returns false, which tells the caller this
        // binding has no such variable.
        if (55 == variableId) {
            setCategoryModel((GameCategory) variable);
        } else {
            return false;
        }
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Each put maps a view resource id to its index in the bindings array, so a change here
        // must be matched in the constructor's casts.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.spCategory, 1);
        viewIds.put(R.id.llTitle, 2);
        viewIds.put(R.id.tvPlayMethod, 3);
        viewIds.put(R.id.tvSingleGameLimit, 4);
        viewIds.put(R.id.tvSingleBetLimit, 5);
        viewIds.put(R.id.rv, 6);
    }
}
