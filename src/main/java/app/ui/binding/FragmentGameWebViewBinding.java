/*
 * Binds the game page layout to a WebPageBinding: a root ConstraintLayout, a GameWebView and two
 * progress bars, passed to the superclass in its parameter order. A GameViewModel can be set
 * through setVariable but is never stored or read. As a result, invalidateAll and executeBindings
 * only set and clear the dirty flags.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentGameWebViewBinding extends WebPageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        includes = null;
        // Slots 1 to 3 hold the web view and the two progress bars; the root fills slot 0 without
        // an id entry, which is why 4 slots are mapped.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.game6.in.r1.R.id.wvGame, 1);
        viewIds.put(com.game6.in.r1.R.id.progressWebView, 2);
        viewIds.put(com.game6.in.r1.R.id.progressBar, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentGameWebViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public FragmentGameWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass order: the progress bar from slot 3 comes before the one
        // from slot 2, and the web view from slot 1 comes last.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.ProgressBar) bindings[2]
                , (bbin.mobile.ui.view.GameWebView) bindings[1]
        );
        // Removes the tag mapBindings used to find the root, before setRootTag attaches this
        // binding to the root.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-bits value with the single full-rebind bit and then
                // schedules a rebind.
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
        // Id 41 is the only id this layout accepts; any other id returns false.
        if (41 == variableId) {
            setViewModel((bbin.mobile.viewmodel.game.GameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds no expressions to the view model.
    public void setViewModel(@Nullable bbin.mobile.viewmodel.game.GameViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 is all a rebind does here, because no view reads the model.
            mDirtyFlags = 0;
        }
    }
}
