/*
 * Binds the main toolbar layout. The static table assigns thirteen views to slots 1 to 13, and
 * mapBindings fills a fourteen-slot array with the root AppBarLayout in slot 0. The constructor
 * casts the slots into the parent binding's fields in the parent's argument order. Nothing is
 * bound to data, so invalidateAll sets the pending flag to 1 and requests a rebind,
 * executeBindings only clears it, and onFieldChange reports no change.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class ToolbarBinding extends AbstractToolbarBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indices in the constructor casts. For example, tlMain is
        // slot 1 and arrives as the Toolbar argument.
        sViewsWithIds.put(R.id.tlMain, 1);
        sViewsWithIds.put(R.id.btnLeftDrawer, 2);
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.btnToolbarBack, 4);
        sViewsWithIds.put(R.id.btnToolbarHome, 5);
        sViewsWithIds.put(R.id.btnToolbarClose, 6);
        sViewsWithIds.put(R.id.tvBalance, 7);
        sViewsWithIds.put(R.id.tvFullScreen, 8);
        sViewsWithIds.put(R.id.apiRight, 9);
        sViewsWithIds.put(R.id.tvApiAccount, 10);
        sViewsWithIds.put(R.id.glMiddle, 11);
        sViewsWithIds.put(R.id.tvApiBalance, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
    }

    /**
     * -1 sets every bit, so a binding is pending before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order differs from slot order: apiRight from slot 9 comes first, then the
        // AppBarLayout from slot 0.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (com.google.android.material.appbar.AppBarLayout) bindings[0],
                (android.widget.Button) bindings[2],
                (android.widget.Button) bindings[4],
                (android.widget.ImageButton) bindings[6],
                (android.widget.Button) bindings[5],
                (androidx.constraintlayout.widget.Guideline) bindings[11],
                (android.widget.ImageView) bindings[3],
                (androidx.appcompat.widget.Toolbar) bindings[1],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[13]);

        // appbar is the parent field filled from slot 0, the root, so this clears the root's
        // binding tag.
        this.appbar.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is bound to data, so the pass only clears the pending state.
            mDirtyFlags = 0;
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending binding for hasPendingBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
