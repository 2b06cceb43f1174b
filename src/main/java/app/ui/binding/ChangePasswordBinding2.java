/*
 * Binds the change password layout. mapBindings gathers the root and one text view with an id into
 * two slots; the three-argument constructor passes the text view to the parent class and keeps the
 * root. executeBindings only clears the dirty mask, so no view is written from data here.
 * invalidateAll marks the binding as pending and requests a rebind, and the next executeBindings
 * clears the mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mobile.viewmodel.member.dealinglist.DealingListViewModel;

import com.game6.in.r1.R;

public class ChangePasswordBinding2 extends ChangePasswordBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // tvOldPwd goes to slot 1, the only slot the parent constructor receives; slot 0 is the
        // root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvOldPwd, 1);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true before any executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public ChangePasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPasswordState(@Nullable DealingListViewModel passwordState) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result;
        // Variable id 20 is the only one handled. The value is cast to DealingListViewModel, so a
        // value of another type throws ClassCastException; other ids return false.
        if (20 == variableId) {
            setPasswordState((DealingListViewModel) variable);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask with a single nonzero bit; this is enough to keep the
            // binding pending until executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long flags = dirtyFlags;
            if (flags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * The local field count of 0 means nothing is observed, so onFieldChange never marks the
     * binding dirty.
     */
    public ChangePasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0x0
                , (TextView) bindings[1]

        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
