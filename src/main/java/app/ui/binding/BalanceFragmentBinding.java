/*
 * Binds a balance screen layout's views to typed fields, with no data variables or expressions.
 * The static id table gives each view a slot in a 20-element array. The short constructor has
 * mapBindings fill that array from the inflated root, and the long constructor passes the cast
 * slots to the superclass. Rebinding is tracked by one flag field that every method reads or
 * writes under the object's lock. invalidateAll sets the flag and requests a rebind, and
 * executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class BalanceFragmentBinding extends FooterBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the array index where mapBindings places the view with that id. Index 0 is
     * kept for the root, so numbering starts at 1. Adding a view means taking the next free index
     * and raising the count passed in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clTitle, 1);
        sViewsWithIds.put(R.id.btnRightClose, 2);
        sViewsWithIds.put(R.id.tvTotalBalanceTitle, 3);
        sViewsWithIds.put(R.id.tvInterestWalletTitle, 4);
        sViewsWithIds.put(R.id.tvTotalGameBalanceTitle, 5);
        sViewsWithIds.put(R.id.tvTotalBalanceContent, 6);
        sViewsWithIds.put(R.id.tvInterestWalletContent, 7);
        sViewsWithIds.put(R.id.tvTotalGameBalanceContent, 8);
        sViewsWithIds.put(R.id.clMiddleFunc, 9);
        sViewsWithIds.put(R.id.btnFreeTrans, 10);
        sViewsWithIds.put(R.id.btnTrans, 11);
        sViewsWithIds.put(R.id.btnDeposit, 12);
        sViewsWithIds.put(com.game6.in.r1.R.id.line1, 13);
        sViewsWithIds.put(R.id.rlRefreshAllBalance, 14);
        sViewsWithIds.put(R.id.tvRefreshAllBalance, 15);
        sViewsWithIds.put(R.id.clBalance, 16);
        sViewsWithIds.put(R.id.balanceSwipeRefresh, 17);
        sViewsWithIds.put(R.id.rvBalance, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
    }

    public BalanceFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 must be one more than the largest index in sViewsWithIds (19). A smaller
        // count would leave no slot for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public BalanceFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order: bindings[17], the
        // swipe refresh layout, comes first. bindings[0], the root, is cast to ConstraintLayout. A
        // slot holding a view of a different class throws ClassCastException here, during
        // construction.
        super(bindingComponent, root, 0,
            (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17],
            (android.widget.Button) bindings[12],
            (android.widget.Button) bindings[10],
            (android.widget.Button) bindings[2],
            (android.widget.Button) bindings[11],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
            (android.widget.RelativeLayout) bindings[13],
            (android.widget.ProgressBar) bindings[19],
            (android.widget.RelativeLayout) bindings[14],
            (androidx.recyclerview.widget.RecyclerView) bindings[18],
            (android.widget.TextView) bindings[7],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[15],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[5]
        );
        // Clears the tag of layoutRoot, then setRootTag attaches this binding to root so it can be
        // found from the view later.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough, since 0x1 is the only bit this class uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending. The field starts with every bit set, so a new
            // instance reports pending until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and the result is true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and no change can
        // request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Clearing the flags makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set marks the binding dirty from the moment it is constructed.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
