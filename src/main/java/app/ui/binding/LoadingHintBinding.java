/*
 * Binds a loading hint layout that takes no data. The constructor maps six slots with mapBindings
 * and hands them all to the LoadingWordsDialogBinding parent. The root ConstraintLayout sits at
 * slot 0, and the progress bars and text views are at slots 1 to 5. A single dirty bit only tracks
 * whether the one scheduled bind pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class LoadingHintBinding extends LoadingWordsDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    public LoadingHintBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The root in slot 0 is found by its tag, and slots 1 to 5 are found through viewIds.
        // There are six slots in all.
        this(component, root, mapBindings(component, root, 6, includes, viewIds));
    }

    public LoadingHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (ProgressBar) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (ProgressBar) bindings[4]);
        this.mDirtyFlags = -1;
        // Clears the root's binding tag after the views are mapped, and setRootTag then links the
        // root back to this binding.
        this.clRoot.setTag(null);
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
            // With no variables, bit 1 is the only flag. It is set here and cleared by the next
            // executeBindings, which changes no view.
            this.mDirtyFlags = 1;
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
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // The indexes here match the casts in the constructor. For example, tvHint is slot 5 and
        // is passed as the first TextView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.clAllInfo, 1);
        viewIds.put(R.id.pbLoading, 2);
        viewIds.put(R.id.tvHintTitle, 3);
        viewIds.put(R.id.vHintLine, 4);
        viewIds.put(R.id.tvHint, 5);
    }
}
