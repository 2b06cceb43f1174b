/*
 * Binds the feedback detail dialog layout. mapBindings fills three slots, the root and two image
 * views, and the three-argument constructor passes them to the parent class. No variables are
 * stored, and executeBindings only clears the dirty mask, so the pending state set by
 * invalidateAll lasts only until the next executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class DialogMyFeedbackDetailBindingImpl extends DialogMyFeedbackDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivContainer, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
    }

    public long dirtyFlags = -1L;

    public DialogMyFeedbackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, so callers see any variable as
        // accepted.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero mask makes hasPendingBindings true, and executeBindings sets it back to
            // 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            long __flags = this.dirtyFlags;
            if (__flags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public DialogMyFeedbackDetailBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // Slot 2 is passed before slot 1, so the parent receives ivClose ahead of ivContainer.
        // rootLayout, used below, is the parent's field and is filled from slot 0.
        super(bindingComponent, _root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
        );

        rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
}
