/*
 * Binds a QR code dialog layout whose root is a ScrollView. The static table assigns twelve views
 * to slots 1 to 12, and mapBindings fills a thirteen-slot array. The constructor casts those slots
 * into the parent binding's fields in the parent's argument order. No view is bound to data, so
 * invalidateAll only sets the pending flag to 1 and requests a rebind, and executeBindings only
 * clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class QrCodeDialogBinding extends PromotionBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot. The size 13 passed to mapBindings is one more than the highest
        // slot, 12.
        sViewsWithIds.put(R.id.clBackground, 1);
        sViewsWithIds.put(R.id.tvTimeCount, 2);
        sViewsWithIds.put(R.id.llDes, 3);
        sViewsWithIds.put(R.id.tvDes1, 4);
        sViewsWithIds.put(R.id.tvDes2, 5);
        sViewsWithIds.put(R.id.tvDes3, 6);
        sViewsWithIds.put(R.id.ivQrCode, 7);
        sViewsWithIds.put(R.id.tvBottomDes1, 8);
        sViewsWithIds.put(R.id.tvBottomDes2, 9);
        sViewsWithIds.put(R.id.tvBottomDes3, 10);
        sViewsWithIds.put(R.id.btnCancel, 11);
        sViewsWithIds.put(R.id.btnDownload, 12);
    }

    /**
     * -1 sets every bit, so a binding is pending before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.ScrollView scrollRoot;

    public QrCodeDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public QrCodeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the cancel and download buttons from slots 11 and 12 first, so slot
        // order and argument order differ.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]);

        // Slot 0 is the root ScrollView, which mapBindings finds without an entry in the static
        // table.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to data, so the pass only clears the pending state.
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
            // Any nonzero value makes hasPendingBindings return true; 1 is enough here because no
            // mask is checked.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change causes a rebind.
        return false;
    }

}
