/*
 * Binds a layout made of a single GameWebView. mapBindings takes one slot and, with viewIds null,
 * finds it by its binding tag. The constructor passes that view to the AutoPromotionBinding2
 * parent. The dirty flag only marks whether the bind pass has run, because nothing is bound from
 * data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.ui.view.GameWebView;
import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel;

public class WebViewPromotionBinding extends AutoPromotionBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * A null map means mapBindings finds views only by their binding tags, which here is just the
     * root in slot 0.
     */
    @Nullable
    public static final SparseIntArray viewIds = null;
    public long mDirtyFlags;

    @Override
    public void setViewModel(@Nullable AutoPromotionViewModel viewModel) {
    }

    public WebViewPromotionBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 1, includes, viewIds));
    }

    public WebViewPromotionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (GameWebView) bindings[0]);
        this.mDirtyFlags = -1;
        // Clears the web view's binding tag after mapping, and setRootTag then links the root to
        // this binding.
        this.webView.setTag(null);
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
            // Setting bit 2 and requesting a rebind leaves hasPendingBindings true until
            // executeBindings resets the flags to 0.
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
        // Only variable id 7 is passed on to setViewModel. Any other id returns false, so the
        // caller knows this binding does not hold it.
        if (7 == variableId) {
            setViewModel((AutoPromotionViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
