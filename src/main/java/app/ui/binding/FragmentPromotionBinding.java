/*
 * Binds two buttons to a TwoButtonBinding. The root ConstraintLayout is kept in this class's own
 * field because the superclass takes only the buttons. A PromotionViewModel can be set through
 * setVariable but is never stored or read, so a rebind only clears the dirty flags.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPromotionBinding extends TwoButtonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new android.util.SparseIntArray();
        // The two buttons are mapped to slots 1 and 2; the root fills slot 0, which gives the 3
        // slots passed to mapBindings.
        viewIds.put(com.game6.in.r1.R.id.btnGo, 1);
        viewIds.put(com.game6.in.r1.R.id.btnSign, 2);
    }

    /**
     * Starts with every bit set and is narrowed to 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPromotionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public FragmentPromotionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange returns false for every
        // notice.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[2]
        );
        // The final field can only be assigned after super returns; its layout tag is then cleared
        // before setRootTag tags the root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit and then schedules a rebind.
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
        // Accepts id 102 only; a value of another type makes the cast throw ClassCastException.
        if (102 == variableId) {
            setViewModel((bbin.mobile.viewmodel.promotion.PromotionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds no expressions to the view model.
    public void setViewModel(@Nullable bbin.mobile.viewmodel.promotion.PromotionViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags and binds nothing else, because no view reads the model.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
