/*
 * Maps a quick-payment screen inside a scrolling root onto the parent binding. Its views include
 * time-range texts, the pay method, look-up and service buttons, a history list and a progress
 * bar. A view model arrives under variable id 97 and is ignored, so no text or list is filled
 * here. The only state is the dirty-flag word, set to 0x2 on construction and cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.game6.in.r1.R;

public class PayQuickBinding3 extends BasePayQuickBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 14; with the root in slot 0, the mapping array needs 15 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.glLeft, 1);
        sViewsWithIds.put(R.id.glRight, 2);
        sViewsWithIds.put(R.id.tvApplyTimeTitle, 3);
        sViewsWithIds.put(R.id.tvStartTime, 4);
        sViewsWithIds.put(R.id.tvDash, 5);
        sViewsWithIds.put(R.id.tvEndTime, 6);
        sViewsWithIds.put(R.id.ivBankCheck, 7);
        sViewsWithIds.put(R.id.tvPayMethod, 8);
        sViewsWithIds.put(R.id.btnLookUp, 9);
        sViewsWithIds.put(R.id.clContactService, 10);
        sViewsWithIds.put(R.id.tvContactService, 11);
        sViewsWithIds.put(R.id.btnGo2iTalking, 12);
        sViewsWithIds.put(R.id.rvHistory, 13);
        sViewsWithIds.put(R.id.rvProgressBar, 14);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public PayQuickBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public PayQuickBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. Slot 12 (btnGo2iTalking) comes
        // first and slot 4 (tvStartTime) last, so moving an id to a new slot means changing the
        // matching cast here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // The NestedScrollView root is kept here because the superclass call receives no slot 0.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, dropping any earlier state.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false with no effect.
        if (97 == variableId) {
            setViewModel((bbin.mobile.viewmodel.deposit.PayQuickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Ignores its argument; the screen's views get no data from this binding.
     */
    public void setViewModel(@Nullable bbin.mobile.viewmodel.deposit.PayQuickViewModel ViewModel) {
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags without touching any view.
            mDirtyFlags = 0;
        }
    }
}
