/*
 * Binds the fast deposit form to a view model in both directions. Six edit fields show view model
 * strings, and text watchers write the user's edits back through the matching setters. A message
 * text view is filled by DepositBindingAdapters from the pay type and the current value of a pay
 * message LiveData. mDirtyFlags records what changed: 0x1 when the LiveData emits, 0x2 for a new
 * view model, and 0x4 for a full invalidation. executeBindings reads and clears those bits,
 * updates only the views each bit covers, and registers the LiveData observer again on each pass,
 * so a swapped view model brings its own list.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.common.PayType;
import app.switchmap.DepositBindingAdapters;
import bbin.mobile.data.api.deposit.PayMsgListResponse;
import bbin.mobile.viewmodel.deposit.PayExtremelyFastViewModel;

import com.game6.in.r1.R;

public class PayExtremelyFastBinding2 extends PayExtremelyFastBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 8 to 76 are views without expressions and are found by id; indices 0 to 7 (the
        // root, six edit fields and the message text) are found by their layout tags.
        sViewsWithIds.put(R.id.svPayFastDeposit, 8);
        sViewsWithIds.put(R.id.clPayFast, 9);
        sViewsWithIds.put(R.id.glLeft, 10);
        sViewsWithIds.put(R.id.glRight, 11);
        sViewsWithIds.put(R.id.constraintLayout3, 12);
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.tvAccount, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.tvCurrency, 16);
        sViewsWithIds.put(R.id.tvHowuse, 17);
        sViewsWithIds.put(R.id.constraintLayout4, 18);
        sViewsWithIds.put(R.id.imagequickdone, 19);
        sViewsWithIds.put(R.id.tvQuickdone, 20);
        sViewsWithIds.put(R.id.imagequickundone, 21);
        sViewsWithIds.put(R.id.tvQuickundone, 22);
        sViewsWithIds.put(R.id.linearLayout2, 23);
        sViewsWithIds.put(R.id.llBank, 24);
        sViewsWithIds.put(R.id.imBank, 25);
        sViewsWithIds.put(R.id.spBankList, 26);
        sViewsWithIds.put(R.id.llMoney, 27);
        sViewsWithIds.put(R.id.imMoney, 28);
        sViewsWithIds.put(R.id.llDepositUsername, 29);
        sViewsWithIds.put(R.id.imDepositUsername, 30);
        sViewsWithIds.put(R.id.llDepositWay, 31);
        sViewsWithIds.put(R.id.imDepositWay, 32);
        sViewsWithIds.put(R.id.spDepositWayList, 33);
        sViewsWithIds.put(R.id.llProvince, 34);
        sViewsWithIds.put(R.id.llCountry, 35);
        sViewsWithIds.put(R.id.spCountryList, 36);
        sViewsWithIds.put(R.id.llLocation, 37);
        sViewsWithIds.put(R.id.llDepositAcc, 38);
        sViewsWithIds.put(R.id.llDepositNote, 39);
        sViewsWithIds.put(R.id.tvUpText, 40);
        sViewsWithIds.put(R.id.tvOverText, 41);
        sViewsWithIds.put(R.id.clDepositBtn, 42);
        sViewsWithIds.put(R.id.btnResetPayfast, 43);
        sViewsWithIds.put(R.id.btnNext, 44);
        sViewsWithIds.put(R.id.clAbandon, 45);
        sViewsWithIds.put(R.id.btnLast, 46);
        sViewsWithIds.put(R.id.tvRateMax, 47);
        sViewsWithIds.put(R.id.tvAuditComplex, 48);
        sViewsWithIds.put(R.id.btnUnGetAbandon, 49);
        sViewsWithIds.put(R.id.btnGetAbandon, 50);
        sViewsWithIds.put(R.id.cl_confirmPayFastInfo, 51);
        sViewsWithIds.put(R.id.tvBankName, 52);
        sViewsWithIds.put(R.id.tvMoney, 53);
        sViewsWithIds.put(R.id.tvBankUsername, 54);
        sViewsWithIds.put(R.id.tvWayName, 55);
        sViewsWithIds.put(R.id.llATMType, 56);
        sViewsWithIds.put(R.id.tvATMType, 57);
        sViewsWithIds.put(R.id.tvDepositAcc, 58);
        sViewsWithIds.put(R.id.llSdAbandon, 59);
        sViewsWithIds.put(R.id.tvAbandon, 60);
        sViewsWithIds.put(R.id.tvDailyMax, 61);
        sViewsWithIds.put(R.id.btnCancel, 62);
        sViewsWithIds.put(R.id.btnConfirm, 63);
        sViewsWithIds.put(R.id.clHowUse, 64);
        sViewsWithIds.put(R.id.glLeft2, 65);
        sViewsWithIds.put(R.id.glRight2, 66);
        sViewsWithIds.put(R.id.constraintLayout1, 67);
        sViewsWithIds.put(R.id.imHowUseClose, 68);
        sViewsWithIds.put(R.id.constraintLayout2, 69);
        sViewsWithIds.put(R.id.imagequickdone2, 70);
        sViewsWithIds.put(R.id.tvQuickdone2, 71);
        sViewsWithIds.put(R.id.imagequickundone2, 72);
        sViewsWithIds.put(R.id.tvQuickundone2, 73);
        sViewsWithIds.put(R.id.view, 74);
        sViewsWithIds.put(R.id.elNote, 75);
        sViewsWithIds.put(R.id.progressBar, 76);
    }

    public PayExtremelyFastBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 77 slots cover indices 0 through 76, the largest index in the map above plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }

    public PayExtremelyFastBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is the pay message LiveData handled
        // in onFieldChange. The order of these arguments must match the parent constructor's
        // parameter list, so each index and cast belong to one parameter.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[62]
                , (android.widget.Button) bindings[63]
                , (android.widget.Button) bindings[50]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.Button) bindings[44]
                , (android.widget.Button) bindings[43]
                , (android.widget.Button) bindings[49]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (bbin.mobile.extension.utils.SuperExpandableListView) bindings[75]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[65]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[66]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[68]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[70]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[72]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[56]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[59]
                , (android.widget.ProgressBar) bindings[76]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[26]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[36]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[33]
                , (android.widget.ScrollView) bindings[8]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[71]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[73]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[55]
                , (android.view.View) bindings[74]
                , (android.view.View) bindings[15]
        );
        // The eight views found by tag have that tag cleared once they are mapped, which leaves
        // the tag free for other use.
        this.editOne.setTag(null);
        this.editTwo.setTag(null);
        this.editThree.setTag(null);
        this.editFour.setTag(null);
        this.editFive.setTag(null);
        this.editSix.setTag(null);
        this.layoutTwo.setTag(null);
        this.textTen.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // The first pass must run with bit 0x4, because only that bit installs the text watchers
        // in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone is enough, because every mask in executeBindings (0x7, 0x6 and 0x4)
            // includes it, so all outputs and watchers are refreshed.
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
        // Only id 94 is accepted; any other id returns false and leaves the state unchanged.
        if (94 == variableId) {
            setViewModel((PayExtremelyFastViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PayExtremelyFastViewModel ViewModel) {
        // The field is written before the dirty bit is set, so a pass started by the rebind
        // request reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the edit texts and the message text, but it does not install the
            // text watchers again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, and changes reported for any other slot are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeResponse((androidx.lifecycle.MutableLiveData<bbin.mobile.data.api.deposit.PayMsgListResponse>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeResponse(androidx.lifecycle.MutableLiveData<bbin.mobile.data.api.deposit.PayMsgListResponse> Response, int fieldId) {
        // Field id 0 is the whole-value change that a LiveData reports; returning true makes the
        // base class schedule a rebind with bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewModelAccountName = null;
        String viewModelAccountNameBinding = null;
        String viewModelMAmount = null;
        PayType viewModelPayType = null;
        String viewModelReceiptName = null;
        String viewModelProvinceBinding = null;
        String viewModelMobile = null;
        PayMsgListResponse viewModelResponseValue = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and leads to another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        PayExtremelyFastViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // The edit texts are read only for a new model or a full invalidation; a LiveData
                // emission alone (flags 0x1) fails this test and leaves the six fields untouched.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    viewModelAccountName = viewModel.getAmount();
                    viewModelAccountNameBinding = viewModel.getPayerCard();
                    viewModelMAmount = viewModel.getLocation();
                    viewModelReceiptName = viewModel.getUsername();
                    viewModelMobile = viewModel.getCountry();
                    viewModelProvinceBinding = viewModel.getProvince();
                }
                // The LiveData and the pay type are read on every pass that enters this block,
                // including flags 0x1, because the message text depends on both.
                LiveData<PayMsgListResponse> viewModelResponse = null;
                if (viewModel != null) {
                    viewModelResponse = viewModel.getPayMsgList();
                    viewModelPayType = viewModel.getPayType();
                }
            // Registering slot 0 replaces any earlier observer for that slot; when viewModel is
            // null, null is passed, which drops the observation.
            updateLiveDataRegistration(0, viewModelResponse);


                if (viewModelResponse != null) {
                    viewModelResponseValue = viewModelResponse.getValue();
                }
        }
        // Example: a setViewModel call before the first pass turns the flags 0x4 into 0x6. Then
        // 0x6 & 0x6 is nonzero, so all six fields get model values, and 0x6 & 0x4 is also nonzero,
        // so the watchers are installed.
        if ((dirtyFlags & 0x6L) != 0) {

            // Each field maps to one model property: editOne to country, editTwo to payer card,
            // editThree to username, editFour to location, editFive to amount and editSix to
            // province. The listeners below write back to the same properties.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editOne, viewModelMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTwo, viewModelAccountNameBinding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editThree, viewModelReceiptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFour, viewModelMAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFive, viewModelAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSix, viewModelProvinceBinding);
        }
        // Watchers are attached only when the full-invalidation bit is set, which the constructor
        // ensures for the first pass; after a later view model swap they still work, because each
        // listener reads mViewModel when it fires.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-text-changed slot carries a listener; the before-change and on-change
            // hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editOne, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editOneTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTwo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTwoTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editThree, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editThreeTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFour, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editFourTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFive, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editFiveTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSix, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSixTextListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for any of the three bits, so a new message list, a new model or a full
            // refresh all redraw this text; a null model passes null for both the pay type and the
            // response value.
            DepositBindingAdapters.setPayMessageText(this.textTen, viewModelPayType, viewModelResponseValue);
        }
    }
    // Inverse binding: push edited text back into the view model
    public InverseBindingListener editOneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit, reads the current text and copies it to the model's country;
            // if no model is bound yet, the edit is not stored anywhere.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editOne);
            PayExtremelyFastViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCountry((callbackArg_0));
            }
        }
    };
    public InverseBindingListener editTwoTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as editOneTextListener, but it writes to the payer card property.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTwo);
            PayExtremelyFastViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPayerCard((callbackArg_0));
            }
        }
    };
    public InverseBindingListener editThreeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern, but it writes the username field's text to the model's username.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editThree);
            PayExtremelyFastViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setUsername((callbackArg_0));
            }
        }
    };
    public InverseBindingListener editFourTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern, but it writes to the location property.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editFour);
            PayExtremelyFastViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setLocation((callbackArg_0));
            }
        }
    };
    public InverseBindingListener editFiveTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern, but it writes the typed amount to the model's amount property, as
            // text.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editFive);
            PayExtremelyFastViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setAmount((callbackArg_0));
            }
        }
    };
    public InverseBindingListener editSixTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern, but it writes to the province property.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSix);
            PayExtremelyFastViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setProvince((callbackArg_0));
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
