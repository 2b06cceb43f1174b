/*
 * Concrete binding for a layout that holds a ConstraintLayout root and a
 * com.tencent.smtt.sdk.WebView with id wvDrawCaptcha. The first constructor finds those views with
 * ViewDataBinding.mapBindings, and the second stores them and schedules a first bind. dirtyFlags,
 * read and written under synchronized(this), tracks whether a bind is pending between
 * invalidateAll and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.game.GameViewModel;

import com.game6.in.r1.R;
import com.tencent.smtt.sdk.WebView;

public class WebCaptchaBinding extends WebViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts dummyForLint = null;
    @Nullable
    public static final SparseIntArray sDummySparseIntArray = new SparseIntArray();

    static {
        // Maps wvDrawCaptcha to slot 1 of the array that mapBindings fills, which the second
        // constructor reads as bindings[1].
        sDummySparseIntArray.put(R.id.wvDrawCaptcha, 1);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public WebCaptchaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 matches the two slots read below; a null IncludedLayouts means there are no
        // include tags to resolve.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, dummyForLint, sDummySparseIntArray));
    }

    public WebCaptchaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the tag that mapBindings matched, then setRootTag stores this binding on root so
        // that DataBindingUtil.getBinding can return it.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 marks a pending bind: after construction hasPendingBindings returns true
            // until executeBindings sets the flags to 0.
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        switch(variableId) {
            // Only variable id 41 is handled; any other id returns false.
            case 41:
                this.setViewModel((GameViewModel)variable);
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable GameViewModel ViewModel) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
