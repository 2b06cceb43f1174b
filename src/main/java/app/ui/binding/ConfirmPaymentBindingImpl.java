/*
 * Binds a confirmation screen whose root is a ScrollView, with about fifty identified views in its
 * tree. A static table records which slot in the bindings array each view id takes. The
 * constructor asks ViewDataBinding to walk the view tree and fill that array, casts each entry to
 * its widget type and passes the views to the superclass. It declares no variables and observes no
 * fields, so the dirty-flag cycle only records that a rebind was requested and then clears the
 * flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game6.in.r1.R;

public class ConfirmPaymentBindingImpl extends ConfirmFormBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings has no include entries to resolve.
        sIncludes = null;
        // Maps each view id to its index in the bindings array, from 1 for clAll up to 48 for
        // btnConfirm, because index 0 is kept for the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clAll, 1);
        sViewsWithIds.put(R.id.clTip, 2);
        sViewsWithIds.put(R.id.clTipHint, 3);
        sViewsWithIds.put(R.id.tvTip, 4);
        sViewsWithIds.put(R.id.clTop, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.tvAlertTxt, 7);
        sViewsWithIds.put(R.id.clBottom, 8);
        sViewsWithIds.put(R.id.llCashMem, 9);
        sViewsWithIds.put(R.id.tvCashMemDot, 10);
        sViewsWithIds.put(R.id.tvCashMemTitle, 11);
        sViewsWithIds.put(R.id.tvCashMem, 12);
        sViewsWithIds.put(R.id.tvCashMemCurrency, 13);
        sViewsWithIds.put(R.id.llTotalCharge, 14);
        sViewsWithIds.put(R.id.tvTotalChargeDot, 15);
        sViewsWithIds.put(R.id.tvTotalChargeTitle, 16);
        sViewsWithIds.put(R.id.tvTotalCharge, 17);
        sViewsWithIds.put(R.id.tvTotalChargeCurrency, 18);
        sViewsWithIds.put(R.id.llGovBack, 19);
        sViewsWithIds.put(R.id.tvGovBackDot, 20);
        sViewsWithIds.put(R.id.tvGovBackTitle, 21);
        sViewsWithIds.put(R.id.tvGovBack, 22);
        sViewsWithIds.put(R.id.tvGovBackCurrency, 23);
        sViewsWithIds.put(R.id.llCGOffer, 24);
        sViewsWithIds.put(R.id.tvCGOfferDot, 25);
        sViewsWithIds.put(R.id.tvCGOfferTitle, 26);
        sViewsWithIds.put(R.id.tvCGOffer, 27);
        sViewsWithIds.put(R.id.llCryptoOffer, 28);
        sViewsWithIds.put(R.id.tvCryptoOfferDot, 29);
        sViewsWithIds.put(R.id.tvCryptoOfferTitle, 30);
        sViewsWithIds.put(R.id.tvCryptoOffer, 31);
        sViewsWithIds.put(R.id.tvCryptoOfferCurrency, 32);
        sViewsWithIds.put(R.id.llCash, 33);
        sViewsWithIds.put(R.id.tvCashDot, 34);
        sViewsWithIds.put(R.id.tvCashTitle, 35);
        sViewsWithIds.put(R.id.tvCash, 36);
        sViewsWithIds.put(R.id.tvCashCurrency, 37);
        sViewsWithIds.put(R.id.llCryptoActual, 38);
        sViewsWithIds.put(R.id.tvCryptoActualDot, 39);
        sViewsWithIds.put(R.id.tvCryptoActualTitle, 40);
        sViewsWithIds.put(R.id.tvCryptoActual, 41);
        sViewsWithIds.put(R.id.tvCryptoActualCurrency, 42);
        sViewsWithIds.put(R.id.llDigitalActual, 43);
        sViewsWithIds.put(R.id.tvDigitalActualDot, 44);
        sViewsWithIds.put(R.id.tvDigitalActualTitle, 45);
        sViewsWithIds.put(R.id.tvDigitalActual, 46);
        sViewsWithIds.put(R.id.tvDigitalActualCurrency, 47);
        sViewsWithIds.put(R.id.btnConfirm, 48);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public ConfirmPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 49 covers the root at index 0 plus the 48 id-mapped views at indices 1
        // to 48, so adding a view id to the table needs a larger size here and a matching cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    public ConfirmPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed-field count, then hands the views over in the superclass's
        // parameter order rather than in slot order. For example, the button from slot 48 comes
        // first and the clAll layout from slot 1 second, so reordering these casts would give
        // views to the wrong parameters.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The root ScrollView sits at slot 0 because mapBindings places the root there.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the root's tag once mapping is done keeps the tag used to locate views during
        // mapping from staying on the view.
        this.mboundView0.setTag(null);
        // Attaching this binding to the root view lets DataBindingUtil find the binding from that
        // view later.
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-bits-set value with a single bit under the same lock
                // that executeBindings and hasPendingBindings use.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings instead of running it on the calling
        // thread.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so the result is true from the constructor's
            // invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, so whatever id and value are passed leave the views as they are,
        // yet the call always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated here; clearing the flags is the only effect, and it makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
