/*
 * Binds a balance list item: the constructor maps the layout's views into a four-slot array and
 * passes three text views to the base type. A dirty-flag word records when a rebind is pending.
 * The balance and main view model can be set through setVariable, but executeBindings only clears
 * the flags and pushes no values into the views. Construction marks the binding dirty and requests
 * a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bbin.mobile.data.source.local.balance.BalanceEntity;
import bbin.mobile.viewmodel.activity.MainViewModel;

import com.game6.in.r1.R;

public class BalanceItemBinding extends DrawerBalanceItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // viewIds maps each layout id to its slot in the bindings array: tvBalanceDescription goes
        // to 1, tvBalanceTitle to 2 and tvBalanceContent to 3, and the root layout takes slot 0.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tvBalanceDescription, 1);
        viewIds.put(R.id.tvBalanceTitle, 2);
        viewIds.put(R.id.tvBalanceContent, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public BalanceItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 must be larger than the highest slot used (3), or filling and reading the
        // array would go out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    public BalanceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, so no change callbacks
        // arrive and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root layout, now that the layout is
        // held directly.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sets bit 2, the "null" entry in the flag mapping, which marks a full rebind
                // without naming any variable.
                mDirtyFlags = 0x4L;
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
        // Id 70 selects the main view model and id 54 the balance. Any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (70 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else if (54 == variableId) {
            setBalance((BalanceEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The main view model is accepted here but not stored.
     */
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
    }
    @Override
    public void setBalance(@Nullable BalanceEntity Balance) {
        // Stores the balance without setting a dirty bit or requesting a rebind, so setting it
        // does not schedule any view update.
        this.mBalance = Balance;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is read from mBalance here. Clearing the flags makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0: mainViewModel
        1: balance
        2: null
    flag mapping end*/
}
