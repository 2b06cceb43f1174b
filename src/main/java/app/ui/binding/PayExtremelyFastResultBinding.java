/*
 * Attaches the fast-pay result screen to PayExtremelyFastResultBindingBase. The constructor maps
 * 28 slots and passes 27 views to the superclass: ConstraintLayouts, Buttons, LinearLayouts, an
 * ExpandableListView and many TextViews. It keeps the root LinearLayout itself and marks the
 * binding dirty through invalidateAll. With no variables, setVariable rejects every id and
 * executeBindings just zeroes the flag, so any text on these views is set outside this binding's
 * passes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Binds fragment_pay_extremely_fast_result: each view is found by its id. The layout declares no variables, so binding
 * only clears the dirty flag.
 */
public class PayExtremelyFastResultBinding extends PayExtremelyFastResultBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers from 1 to 27 must match the positions of the casts in the private
        // constructor; a swap hands a view of the wrong type to the superclass and fails with
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clAll, 1);
        sViewsWithIds.put(R.id.btn2Bank, 2);
        sViewsWithIds.put(R.id.llATMType, 3);
        sViewsWithIds.put(R.id.llSdAbandon, 4);
        sViewsWithIds.put(R.id.tvAccount, 5);
        sViewsWithIds.put(R.id.tvBankName, 6);
        sViewsWithIds.put(R.id.tvCurrency, 7);
        sViewsWithIds.put(R.id.tvHowuse, 8);
        sViewsWithIds.put(R.id.tvResultBankName, 9);
        sViewsWithIds.put(R.id.tvWayName, 10);
        sViewsWithIds.put(R.id.elNote, 11);
        sViewsWithIds.put(R.id.btnBankCopy, 12);
        sViewsWithIds.put(R.id.btnHideHowUse, 13);
        sViewsWithIds.put(R.id.btnOrderCopy, 14);
        sViewsWithIds.put(R.id.btnRecipientCopy, 15);
        sViewsWithIds.put(R.id.clHowUse, 16);
        sViewsWithIds.put(R.id.clPayFastResult, 17);
        sViewsWithIds.put(R.id.msgCopy, 18);
        sViewsWithIds.put(R.id.tvATMType, 19);
        sViewsWithIds.put(R.id.tvAbandon, 20);
        sViewsWithIds.put(R.id.tvBankUsername, 21);
        sViewsWithIds.put(R.id.tvDepositAcc, 22);
        sViewsWithIds.put(R.id.tvMoney, 23);
        sViewsWithIds.put(R.id.tvResultMessage, 24);
        sViewsWithIds.put(R.id.tvResultOrderNumber, 25);
        sViewsWithIds.put(R.id.tvResultRecipient, 26);
        sViewsWithIds.put(R.id.tvTimeCount, 27);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PayExtremelyFastResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root plus 27 mapped ids; the count must grow with every id added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private PayExtremelyFastResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts by slot: 1 ConstraintLayout, 2 Button, 3 and 4 LinearLayout, 5 to 10 TextView, 11
        // ExpandableListView, 12 to 15 Button, 16 and 17 ConstraintLayout, 18 to 27 TextView.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (Button) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (ExpandableListView) bindings[11], (Button) bindings[12], (Button) bindings[13], (Button) bindings[14], (Button) bindings[15], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27]);
        // Slot 0 is the root, never one of the mapped ids.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since no variable needs its own.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, so values passed in are ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag is the whole pass and turns hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
