/*
 * Binds a record list item layout with a title block, date and amount texts and a nested recycler
 * view under a constraint-layout root. It declares no variables. mapBindings fills five slots,
 * which the constructor casts into the superclass's fields. The only state is a full-refresh flag
 * that executeBindings clears without touching any view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TaldaTorItemBinding extends RecordListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Untagged views take slots 1 to 4 after the root in slot 0, so mapBindings is given 5 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(com.game6.in.r1.R.id.layoutTitle, 1);
        VIEW_IDS.put(com.game6.in.r1.R.id.txtDate, 2);
        VIEW_IDS.put(com.game6.in.r1.R.id.txtAmount, 3);
        VIEW_IDS.put(com.game6.in.r1.R.id.rvBetAmount, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    /**
     * Only bit 0x1, the full-refresh marker, is set once the constructor has run.
     */
    public long mDirtyFlags = -1L;


    public TaldaTorItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    public TaldaTorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor: title layout, recycler, amount
        // text, date text.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag and attaches this binding to the root view.
        this.mRoot.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // No variables feed any view, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never requests a rebind.
        return false;
    }

}
