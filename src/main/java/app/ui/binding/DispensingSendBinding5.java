/*
 * Drives a withdrawal form in which three EditText fields are kept in step with a
 * DispensingSendViewModel in both directions. A countdown LiveData switches between btnConfirmRate
 * and rootLayout and feeds the time-left text. setViewModel and LiveData changes set dirty bits
 * and request a rebind. executeBindings then reads the view model, re-registers the countdown as
 * observed field 0, and writes texts and visibilities. On a full pass it also installs the three
 * inverse listeners as text watchers, which carry each edit back through the view model's setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DispensingSendBinding5 extends DispensingSendBinding4  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 7 because slots 0 to 6 hold the seven views whose tags the constructor
        // clears. mapBindings finds those views by their binding tags rather than through this
        // table.
        sViewsWithIds.put(com.game6.in.r1.R.id.llAmount, 7);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvAmountMsg, 8);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvAmountTitle, 9);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvCurrencyTxt, 10);
        sViewsWithIds.put(com.game6.in.r1.R.id.btnInputClear, 11);
        sViewsWithIds.put(com.game6.in.r1.R.id.llFee, 12);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvSurcharge, 13);
        sViewsWithIds.put(com.game6.in.r1.R.id.imSurchargeInfo, 14);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvHandlingFee, 15);
        sViewsWithIds.put(com.game6.in.r1.R.id.llBonus, 16);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvBonusTitle, 17);
        sViewsWithIds.put(com.game6.in.r1.R.id.imBonusInfo, 18);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvBonus, 19);
        sViewsWithIds.put(com.game6.in.r1.R.id.llRealFee, 20);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvRealFeeTitle, 21);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvRealFee, 22);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvCryptoCurrency, 23);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvDetailCheckMsg, 24);
        sViewsWithIds.put(com.game6.in.r1.R.id.llBankAccount, 25);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvAccountMsg, 26);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvAccountTitle, 27);
        sViewsWithIds.put(com.game6.in.r1.R.id.btnAddWallet, 28);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvAccount, 29);
        sViewsWithIds.put(com.game6.in.r1.R.id.clAddress, 30);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvAddressMsg, 31);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvAddressTitle, 32);
        sViewsWithIds.put(com.game6.in.r1.R.id.btnCryptoAddWallet, 33);
        sViewsWithIds.put(com.game6.in.r1.R.id.llWithdrawPwd, 34);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvWdPwdMsg, 35);
        sViewsWithIds.put(com.game6.in.r1.R.id.btnConfirm, 36);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvExchangeRateNote, 37);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvNote, 38);
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener amountInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way path for etAddress: the typed text goes to setCryptoWalletId. While no view
        // model is set, the edit is not stored anywhere.
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel viewModel = mViewModel;



            // mViewModel is read once into a local, so the null test and the setter call use the
            // same object even if setViewModel replaces it in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCryptoWalletId(textString);
            }
        }
    };
    /**
     * Two-way path for etWdAmount: the text goes to setPhoneNo and is dropped while the view
     * model is null.
     */
    public androidx.databinding.InverseBindingListener accountInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWdAmount);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPhoneNo(textString);
            }
        }
    };
    /**
     * Two-way path for etWdPwd: the text goes to setAccountNo and is dropped while the view
     * model is null.
     */
    public androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // textString
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWdPwd);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAccountNo(textString);
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * Dirty bits used here: 0x1 marks a countdown value change, 0x2 a new view model, and 0x4 a
     * full pass. The field starts at -1 so the binding is pending until the first pass. The count
     * 39 is one more than the highest slot, 38.
     */
    public DispensingSendBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public DispensingSendBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field: the countdown LiveData that executeBindings
        // registers under index 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[36]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.Button) bindings[33]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[35]
            );
        // Clearing these tags removes the binding markers that mapBindings used to find the seven
        // expression-bound views.
        this.btnConfirmRate.setTag(null);
        this.clCryptoWithdraw.setTag(null);
        this.rootLayout.setTag(null);
        this.etAddress.setTag(null);
        this.etWdAmount.setTag(null);
        this.etWdPwd.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both the 0x6 and 0x7 masks, so a full pass rewrites the texts,
            // visibilities and timer text. Only this bit also reinstalls the text watchers.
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
        // Only id 139 is accepted and routed to setViewModel; any other id returns false, so
        // callers know the variable was not taken.
        if (139 == variableId) {
            setViewModel((bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel ViewModel) {
        // The field is assigned before the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the three text values and the countdown
            // LiveData, but it leaves the installed text watchers alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the countdown LiveData, so its callbacks go to onDataChanged.
                return onDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> object, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is what a LiveData change reports. It sets 0x1, which redoes the
            // visibilities and timer text but not the three texts, and returning true signals that
            // a rebind is needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other fieldId is ignored and reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Changes that arrive while the views
            // are being written set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountNo = null;
        bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel viewModel = mViewModel;
        java.lang.String viewModelCryptoWalletId = null;
        java.lang.String viewModelPhoneNo = null;
        java.lang.Integer dataValue = null;
        int dataViewGONEViewVISIBLE = 0;
        int dataViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountdownLiveData = null;
        int androidDatabindingViewDataBindingSafeUnboxData = 0;
        boolean dataIsZero = false;

        // Any of 0x1, 0x2 or 0x4 leads into this block, so the countdown is re-read on a tick, on
        // a new view model, or on a full pass.
        if ((dirtyFlags & 0x7L) != 0) {



                // The three strings are read only when the view model changed or on a full pass. A
                // countdown tick alone (0x1) leaves them null and also skips the setText calls
                // below.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAccountNo()
                            viewModelAccountNo = viewModel.getAccountNo();
                            // read viewModel.getCryptoWalletId()
                            viewModelCryptoWalletId = viewModel.getCryptoWalletId();
                            // read viewModel.getPhoneNo()
                            viewModelPhoneNo = viewModel.getPhoneNo();
                        }
                }
                // The LiveData itself is fetched again on each such pass, so a new view model's
                // countdown replaces the old one.
                if (viewModel != null) {
                    // read viewModel.getCountdownLiveData()
                    viewModelCountdownLiveData = viewModel.getCountdownLiveData();
                }


                // Registering under index 0 routes later value changes to onFieldChange. Passing
                // null, when there is no view model or no LiveData, drops any earlier
                // registration.
                updateLiveDataRegistration(0, viewModelCountdownLiveData);


                // A null LiveData leaves dataValue null, and safeUnbox below turns null into 0. A
                // missing view model, LiveData or value therefore counts as a countdown of zero.
                if (viewModelCountdownLiveData != null) {
                    // read viewModel.getCountdownLiveData().getValue()
                    dataValue = viewModelCountdownLiveData.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCountdownLiveData().getValue())
                    androidDatabindingViewDataBindingSafeUnboxData = androidx.databinding.ViewDataBinding.safeUnbox(dataValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCountdownLiveData().getValue()) == 0
                    dataIsZero = androidDatabindingViewDataBindingSafeUnboxData == 0;
                // Example: a countdown of 0 or null gives btnConfirmRate VISIBLE and rootLayout GONE;
                // a countdown of 45 gives btnConfirmRate GONE and rootLayout VISIBLE.
                if((dirtyFlags & 0x7L) != 0) {
                    // The branch bits set here go only into the local copy and never reach
                    // mDirtyFlags.
                    if(dataIsZero) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCountdownLiveData().getValue()) == 0 ? View.GONE : View.VISIBLE
                    dataViewGONEViewVISIBLE = ((dataIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCountdownLiveData().getValue()) == 0 ? View.VISIBLE : View.GONE
                    dataViewVISIBLEViewGONE = ((dataIsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips a view whose text already matches. A value that
            // came from the user through an inverse listener is therefore not written back onto
            // itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, viewModelCryptoWalletId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWdAmount, viewModelPhoneNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWdPwd, viewModelAccountNo);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Exactly one of the two views is visible at a time, since both values come from the
            // same dataIsZero test.
            this.btnConfirmRate.setVisibility(dataViewVISIBLEViewGONE);
            this.rootLayout.setVisibility(dataViewGONEViewVISIBLE);
            // setTimeLeftText receives the unboxed countdown, so it sees 0 rather than null.
            app.switchmap.DepositBindingAdapters.setTimeLeftText(this.statusText, androidDatabindingViewDataBindingSafeUnboxData);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The three callback slots are null and only the inverse listener is passed. Each edit
            // in etAddress, etWdAmount or etWdPwd therefore reaches its view-model setter through
            // the listener paired with it here.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWdAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWdPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
    }
}
