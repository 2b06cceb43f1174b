/*
 * Locates 19 views of a layout, the root constraint layout plus 18 id-mapped children, and hands
 * them to its base class. It registers no observers, and executeBindings only clears the dirty
 * flags, so none of the view content comes from this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.commission.history.BetInfoViewModel;

import com.game6.in.r1.R;

/**
 * 派彩資訊
 */
public class DispensingInfoBinding extends DispensingInfoBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 18 go to the id-mapped views; slot 0 is the root, which carries a binding tag
        // instead.
        sViewsWithIds.put(R.id.glInfoRight, 1);
        sViewsWithIds.put(R.id.glInfoLeft, 2);
        sViewsWithIds.put(R.id.llTotalBet, 3);
        sViewsWithIds.put(R.id.tvTotalBet, 4);
        sViewsWithIds.put(R.id.rvDispensingInfo, 5);
        sViewsWithIds.put(R.id.llSubDispensingInfo, 6);
        sViewsWithIds.put(R.id.llGiveBack, 7);
        sViewsWithIds.put(R.id.tvGiveBackTitle, 8);
        sViewsWithIds.put(R.id.tvGiveBack, 9);
        sViewsWithIds.put(R.id.llGovMoney, 10);
        sViewsWithIds.put(R.id.tvGovMoneyTitle, 11);
        sViewsWithIds.put(R.id.tvGovMoney, 12);
        sViewsWithIds.put(R.id.llAuditCharge, 13);
        sViewsWithIds.put(R.id.tvAuditCharge, 14);
        sViewsWithIds.put(R.id.llTotalMinus, 15);
        sViewsWithIds.put(R.id.tvTotalMinus, 16);
        sViewsWithIds.put(R.id.tvInfoCheckTimeTitle, 17);
        sViewsWithIds.put(R.id.tvInfoTime, 18);
    }

    public long mDirtyFlags = -1L;

    public DispensingInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, one more than the highest slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public DispensingInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The arguments follow the base constructor's parameter order,
        // not slot order: slot 2 (glInfoLeft) is passed before slot 1 (glInfoRight), and slot 13
        // before slot 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
        );
        // Only the root is tagged, so only its tag is cleared before setRootTag links the root
        // view to this binding.
        this.clAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit ever set here; hasPendingBindings returns true until
            // executeBindings clears it.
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
        // Variable id 25 is routed to setDispensingInfo; any other id returns false.
        if (25 == variableId) {
            setDispensingInfo((BetInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered, so no reported change ever calls for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the same lock as the other methods and updates no view.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public void setDispensingInfo(@Nullable BetInfoViewModel dispensingInfo) {
    }

}
