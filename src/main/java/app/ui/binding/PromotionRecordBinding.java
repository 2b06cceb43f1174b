/*
 * Binds the promotion record screen header. It shows the account from the main view model and a
 * text built from the record view model's balance total plus the currency, and it hides
 * noRecordLayout when the login state is false or missing. The login state and balance total
 * LiveData are observed as local fields 0 and 1; their change callbacks set dirty bits, and
 * executeBindings registers them again each time it reads them. The two setters and invalidateAll
 * set the other bits. Every pass takes a snapshot of the flags and clears them before computing
 * values.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bbin.mobile.viewmodel.activity.MainViewModel;
import bbin.mobile.viewmodel.promotion.PromotionRecordViewModel;

import com.game6.in.r1.R;

public class PromotionRecordBinding extends PromotionRecordBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Slots 4 to 25 are found by id. Slots 1 to 3 are not listed here.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.llQuery, 4);
        viewIds.put(R.id.clGoSelectDuration, 5);
        viewIds.put(R.id.tvChosenDuration, 6);
        viewIds.put(R.id.btnQuery, 7);
        viewIds.put(R.id.tvResult, 8);
        viewIds.put(R.id.rvRecord, 9);
        viewIds.put(R.id.clNoRecord, 10);
        viewIds.put(R.id.ivNoRecord, 11);
        viewIds.put(R.id.llSelectDuration, 12);
        viewIds.put(R.id.rgDuration, 13);
        viewIds.put(R.id.rbToday, 14);
        viewIds.put(R.id.rbYesterday, 15);
        viewIds.put(R.id.rb7Days, 16);
        viewIds.put(R.id.rbDurationCustomized, 17);
        viewIds.put(R.id.llCustomizedDuration, 18);
        viewIds.put(R.id.clCustomizedStart, 19);
        viewIds.put(R.id.ivStartArrow, 20);
        viewIds.put(R.id.tvCustomizedStart, 21);
        viewIds.put(R.id.clCustomizedEnd, 22);
        viewIds.put(R.id.ivEndArrow, 23);
        viewIds.put(R.id.tvCustomizedEnd, 24);
        viewIds.put(R.id.vCancel, 25);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PromotionRecordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indices 0 through 25, the highest being vCancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIds));
    }
    public PromotionRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable field slots 0 and 1, which updateLiveDataRegistration fills in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[25]
            );
        // noRecordLayout, accountText and durationText are the views written in executeBindings.
        // Their lookup tags are cleared now that they are held directly.
        this.noRecordLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, the full-refresh bit, and it is included in the masks 0x1f, 0x15,
                // 0x1e and 0x14.
                mDirtyFlags = 0x10L;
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
        // Id 70 selects the main view model and id 101 the record view model. Any other id returns
        // false.
        if (70 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else if (101 == variableId) {
            setPromotionRecordViewModel((PromotionRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Bit 2 is part of masks 0x15, 0x1e and 0x14, so replacing the view model rereads the
        // login state, the currency and the account.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setPromotionRecordViewModel(@Nullable PromotionRecordViewModel PromotionRecordViewModel) {
        // Bit 3 is only in mask 0x1e, so a new record view model rebuilds only the balance text.
        this.promotionRecordViewModel = PromotionRecordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the login state
        // LiveData and 1 is the balance total LiveData.
        switch (localFieldId) {
            case 0 :
                return onToggleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onToggleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> toggle, int fieldId) {
        // Only fieldId 0 counts as a value change and sets bit 0. Returning true asks the binding
        // to schedule a rebind; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextChanged(androidx.lifecycle.LiveData<java.lang.String> text, int fieldId) {
        // Bit 1 is covered only by mask 0x1e, so a new balance total rebuilds only the balance
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so changes that arrive during this
            // pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueAndDiff = null;
        bbin.mobile.viewmodel.activity.MainViewModel viewModel = this.viewModel;
        java.lang.String stringValueViewModelGetBalanceTotal = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetBalanceTotal = null;
        java.lang.String viewModelGetCurrency = null;
        java.lang.String viewModelGetAccountWithDomain = null;
        int viewModelGetLoginStateViewGONEViewVISIBLE = 0;
        bbin.mobile.viewmodel.promotion.PromotionRecordViewModel promotionRecordViewModel = this.promotionRecordViewModel;

        // 0x1f is any of bits 0 to 4, which gates all view model reads in this pass.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 means bits 0, 2 and 4: the login state changed, the view model was replaced, or
            // a full refresh is due.
            if ((dirtyFlags & 0x15L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetLoginState = null;

                if (viewModel != null) {
                    // read viewModel.loginState
                    viewModelGetLoginState = viewModel.getLoginResult();
                }
                // Points slot 0 at the current login LiveData. Registering a different object
                // stops observing the old one, and passing null stops observing.
                updateLiveDataRegistration(0, viewModelGetLoginState);

                // read viewModel.loginState.getValue(), a missing value counts as false
                boolean viewModelGetLoginStateGetValueBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetLoginState != null ? viewModelGetLoginState.getValue() : null);
                // Records the chosen branch in the local copy: bit 6 for true and bit 5 for false.
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelGetLoginStateGetValueBooleanUnbox) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.loginState.getValue() ? View.VISIBLE : View.GONE
                if (!viewModelGetLoginStateGetValueBooleanUnbox) {
                    viewModelGetLoginStateViewGONEViewVISIBLE = View.GONE;
                }
            }
            // 0x1e means bits 1 to 4. The currency goes into the balance text, so it is reread
            // whenever that text is rebuilt, not only when the view model changes.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currency
                        viewModelGetCurrency = viewModel.getCurrency();
                    }
            }
            // 0x14 means the view model was replaced or a full refresh is due. No LiveData backs
            // the account, so nothing else triggers a reread.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountWithDomain
                        viewModelGetAccountWithDomain = viewModel.getAccountWithHall();
                    }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {



                // If the record view model is null, the LiveData stays null and slot 1 is
                // unregistered below.
                if (promotionRecordViewModel != null) {
                    // read promotionRecordViewModel.balanceTotal
                    viewModelGetBalanceTotal = promotionRecordViewModel.getBalanceTotal();
                }
                // Points slot 1 at the current balance total LiveData so that its changes reach
                // onTextChanged.
                updateLiveDataRegistration(1, viewModelGetBalanceTotal);


                // If the LiveData or its value is missing, the string stays null and the
                // concatenation renders it as "null", for example "null USD". With "120.50" and
                // "USD" the text is "120.50 USD".
                if (viewModelGetBalanceTotal != null) {
                    // read promotionRecordViewModel.balanceTotal.getValue()
                    stringValueViewModelGetBalanceTotal = viewModelGetBalanceTotal.getValue();
                }


                // read (promotionRecordViewModel.balanceTotal.getValue()) + (" ")
                stringValueAndDiff = (stringValueViewModelGetBalanceTotal) + (" ");
                // read ((promotionRecordViewModel.balanceTotal.getValue()) + (" ")) + (viewModel.currency)
                stringValueAndDiff = (stringValueAndDiff) + (viewModelGetCurrency);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The mask matches the one under which the visibility was computed, so the view is
            // never set from a stale default.
            this.noRecordLayout.setVisibility(viewModelGetLoginStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, viewModelGetAccountWithDomain);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Rebuilt under the same 0x1e mask as the string, so a currency, balance or view model
            // change always reaches durationText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, stringValueAndDiff);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0: viewModel.loginState
        1: promotionRecordViewModel.balanceTotal
        2: viewModel
        3: promotionRecordViewModel
        4: null
        5: viewModel.loginState.getValue() ? View.VISIBLE : View.GONE
        6: viewModel.loginState.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
