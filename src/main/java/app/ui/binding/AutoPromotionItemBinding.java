/*
 * Binds a promotion item layout. The static table maps five view ids to slots 1 to 5 of the array
 * that mapBindings fills from the inflated root. The second constructor casts those slots into the
 * parent binding's fields and keeps slot 0, the root FrameLayout, here. A dirty-flag field tracks
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without touching any view. setVariable accepts only variable id 7, a view model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel;

import com.game6.in.r1.R;

public class AutoPromotionItemBinding extends SignPromotionNotPassBinding {

    /**
     * Null means no included layouts are registered for mapBindings to wire up.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a resource id to its slot in the bindings array. The array size passed
        // to mapBindings, 6, must exceed the largest slot, 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_view, 1);
        sViewsWithIds.put(R.id.layout_back, 2);
        sViewsWithIds.put(com.game6.in.r1.R.id.title, 3);
        sViewsWithIds.put(R.id.title_explanation, 4);
        sViewsWithIds.put(R.id.text_reason, 5);
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public AutoPromotionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AutoPromotionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 5, the reason
        // text, is passed before the title slots 3 and 4.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]);

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is bound to a variable, so executing only clears the pending state.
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves variableSet false, which tells the caller that this binding has no
        // such variable.
        if (7 == variableId) {
            setViewModel((AutoPromotionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AutoPromotionViewModel viewModel) {
    }

}
