/*
 * Binds a scrolling notice view that has no bound variables. The constructor finds the root
 * ScrollView, plus a text view and a button by id, and hands the latter two to ButtonTextBinding.
 * Its dirty flag only tracks whether a pass is pending, since executeBindings writes nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class NoticeBinding extends ButtonTextBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final ScrollView mboundView0;

    static {
        // Slots 1 and 2 receive the views with these ids; slot 0 is the root.
        sViewsWithIds.put(R.id.tvNoticeNsg, 1);
        sViewsWithIds.put(R.id.btnConfirm, 2);
    }

    public NoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the button, goes first and slot 1, the text view, second, matching the
        // ButtonTextBinding constructor's order.
        super(bindingComponent, root, 0, (Button) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, so hasPendingBindings reports true from here until the next
            // executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is updated here.
            this.mDirtyFlags = 0;
        }
    }
}
