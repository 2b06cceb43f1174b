/*
 * Binds the cancel confirmation layout. mapBindings collects the root and five child views with
 * ids into a slot array, and the three-argument constructor hands the child views to the parent
 * class. executeBindings only clears the dirty mask, so no view is written from data here. The
 * constructor ends with invalidateAll, which sets the mask and requests a rebind; the next
 * executeBindings resets it to zero, after which hasPendingBindings reports false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PaymentState;

import com.game6.in.r1.R;

public class CancelConfirmBinding extends AddDomainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is the slot in the array that mapBindings fills. Slot 0 is the root, so ids
        // start at 1, and the three-argument constructor casts each slot to its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 1);
        sViewsWithIds.put(R.id.btnToolbarBack, 2);
        sViewsWithIds.put(R.id.llQRCode, 3);
        sViewsWithIds.put(R.id.tvHint, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public CancelConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
    public void setPaymentState(@Nullable PaymentState paymentState) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result;
        // Any other id returns false, telling the caller that this binding does not use that
        // variable.
        if (5 == variableId) {
            setPaymentState((PaymentState) variable);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced; any nonzero value keeps
            // hasPendingBindings true until executeBindings runs.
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

    public CancelConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Slots go to the parent in the order 5, 2, 1, 3, 4.
        super(bindingComponent, root, 0x0
                , (Button) bindings[5]
                , (Button) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]

        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after rootLayout and the root tag are set, so the rebind it requests sees a
        // fully built binding.
        invalidateAll();
    }
}
