/*
 * Binds one bank row: the name text view shows the name of a bank record set as a variable, and a
 * view found by id is handed to the parent as the icon. The constructor maps the view tree, clears
 * the tag used to find the name view, and forces a first pass through invalidateAll. Setters and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits and writes only the outputs they cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class BankItemBinding2 extends BankItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with no binding expression are found by id, and index 2 is the icon; indices 0 and
        // 1 are found by their layout tags instead.
        sViewsWithIds.put(R.id.ivBankIcon, 2);
    }

    public BankItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 3 is the highest index used below, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BankItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.bankName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything; bit 0x1 is set by setPayBank, and executeBindings
            // tests both through the mask 0x3.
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
        // Any other id returns false and stores nothing, which tells the caller this layout has no
        // such variable.
        if (89 == variableId) {
            setPayBank((bbin.mobile.data.api.deposit.PayBank) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayBank(@Nullable bbin.mobile.data.api.deposit.PayBank PayBank) {
        this.payBank = PayBank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String payBankName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a change made during this
            // pass sets new bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        bbin.mobile.data.api.deposit.PayBank payBank = this.payBank;

        // After construction and a setPayBank call the flags are 0x3, and either bit alone also
        // passes this test; a null record leaves the name null, and null is written to the text
        // view.
        if ((dirtyFlags & 0x3L) != 0) {

                if (payBank != null) {
                    payBankName = payBank.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankName, payBankName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
