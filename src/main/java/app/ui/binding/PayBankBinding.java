/*
 * Binds the views of a deposit pay-bank screen to a DepositMainViewModel and a PayBankViewModel,
 * using a bit mask of dirty flags. The LiveData of both view models are observed through twelve
 * numbered slots. A change in a slot calls onFieldChange, which sets that slot's bit, and
 * requestRebind later runs executeBindings. executeBindings takes and clears the mask under the
 * lock, re-reads and re-registers only the LiveData whose bits are set, then calls the
 * DepositBindingAdapters and TextViewBindingAdapter setters guarded by the same masks. Two
 * EditTexts push edits back into the view model through inverse listeners, and four views route
 * clicks through PositionClickListener into onPositionClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.PayType;
import app.switchmap.DepositBindingAdapters;
import app.ui.click.PositionClickListener;
import bbin.mobile.data.api.deposit.PayMsgListResponse;
import bbin.mobile.data.api.deposit.PaymentChannel;
import bbin.mobile.viewmodel.deposit.DepositMainViewModel;
import bbin.mobile.viewmodel.deposit.PayBankViewModel;
import com.game6.in.r1.R;

/**
 * Extends DepositPayBankBinding, which supplies the view fields and the mDepositMainViewModel and
 * mPayBankViewModel fields read here. Implementing PositionClickCallback lets the four
 * PositionClickListener instances below report clicks back to onPositionClick with their sourceId.
 */
public class PayBankBinding extends DepositPayBankBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Null because the layout has no included layouts; it is passed to mapBindings alongside
     * sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view resource id to its index in the bindings array built by mapBindings. The
        // constructor casts the entries at these indices, so an index here must match the cast
        // there: R.id.btnInputClear at 32 is read as the ImageButton at bindings[32]. Indices 25
        // to 66 appear here, and the array size of 67 in the first constructor is one past the
        // largest.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvServiceUnAvailable, 25);
        sViewsWithIds.put(R.id.tvChannelTitle, 26);
        sViewsWithIds.put(R.id.clAmount, 27);
        sViewsWithIds.put(R.id.tvCGPayAmount, 28);
        sViewsWithIds.put(R.id.glFastMoney, 29);
        sViewsWithIds.put(R.id.tvMoneyTitle, 30);
        sViewsWithIds.put(R.id.clMoney, 31);
        sViewsWithIds.put(R.id.btnInputClear, 32);
        sViewsWithIds.put(R.id.tvDescription, 33);
        sViewsWithIds.put(R.id.tvMoneyErr, 34);
        sViewsWithIds.put(R.id.tvEPointBankInfo, 35);
        sViewsWithIds.put(R.id.layoutTransferred, 36);
        sViewsWithIds.put(R.id.tvTransferredTitle, 37);
        sViewsWithIds.put(R.id.clTransferredValue, 38);
        sViewsWithIds.put(R.id.clExchangeRate, 39);
        sViewsWithIds.put(R.id.tvExchangeRateExpiredMsg, 40);
        sViewsWithIds.put(R.id.tvExchangeRateNote, 41);
        sViewsWithIds.put(R.id.clDiscount, 42);
        sViewsWithIds.put(R.id.imGift, 43);
        sViewsWithIds.put(R.id.vDividerDash, 44);
        sViewsWithIds.put(R.id.tvDiscountTitle, 45);
        sViewsWithIds.put(R.id.tvDiscountDes, 46);
        sViewsWithIds.put(R.id.vDividerLine, 47);
        sViewsWithIds.put(R.id.clDiscountAmount, 48);
        sViewsWithIds.put(R.id.tvDiscountTxtWithAmount, 49);
        sViewsWithIds.put(R.id.tvClickToGetOffer, 50);
        sViewsWithIds.put(R.id.clCryptoWallet, 51);
        sViewsWithIds.put(R.id.tvCryptoWalletTxt, 52);
        sViewsWithIds.put(R.id.ivCryptoWalletQRCode, 53);
        sViewsWithIds.put(R.id.tvWalletAddress, 54);
        sViewsWithIds.put(R.id.btnDownloadQRCode, 55);
        sViewsWithIds.put(R.id.btnCopyWalletText, 56);
        sViewsWithIds.put(R.id.tvReceivePaymentDes1, 57);
        sViewsWithIds.put(R.id.tvVerity, 58);
        sViewsWithIds.put(R.id.rgVerityWays, 59);
        sViewsWithIds.put(R.id.rbCGPayPwd, 60);
        sViewsWithIds.put(R.id.rbCGPayScan, 61);
        sViewsWithIds.put(R.id.etCGPayPassword, 62);
        sViewsWithIds.put(R.id.btnSend, 63);
        sViewsWithIds.put(R.id.tvFirstUse, 64);
        sViewsWithIds.put(R.id.tvCryptoWalletAddress, 65);
        sViewsWithIds.put(R.id.tvCryptoWalletAddressHint, 66);
    }
    /**
     * Click listeners created once in the constructor and attached in executeBindings only on a
     * full invalidation; each wraps this binding and a sourceId.
     */
    @Nullable
    public final View.OnClickListener closeClickListener;
    @Nullable
    public final View.OnClickListener fastMoneyClickListener;
    @Nullable
    public final View.OnClickListener sendClickListener;
    @Nullable
    public final View.OnClickListener clearClickListener;
    /**
     * These views have no field in the superclass. The constructor reads them from bindings[1],
     * bindings[18] and bindings[7], and executeBindings sets their visibility.
     */
    @NonNull
    public final LinearLayout secondaryLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout channelLayout;
    /**
     * Two-way binding for etMoney: user edits are pushed into payBankViewModel.getWalletAddress().
     * If the view model or its LiveData is null, the edit is dropped.
     */
    public InverseBindingListener moneyInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of etMoney.getText()
            //         is payBankViewModel.getWalletAddress().setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etMoney);
            // localize variables for thread safety
            // payBankViewModel
            PayBankViewModel payBankViewModel = PayBankBinding.this.mPayBankViewModel;
            // payBankViewModel.getWalletAddress()
            MutableLiveData<String> payBankViewModelVerifyImage = null;
            // payBankViewModel != null
            boolean payBankViewModelJavaLangObjectNull = false;
            // payBankViewModel.getWalletAddress() != null
            boolean payBankViewModelVerifyImageJavaLangObjectNull = false;



            // With no view model bound yet, the typed text stays only in the EditText and nothing
            // else records it.
            payBankViewModelJavaLangObjectNull = (payBankViewModel) != (null);
            if (payBankViewModelJavaLangObjectNull) {



                payBankViewModelVerifyImage = payBankViewModel.getWalletAddress();

                payBankViewModelVerifyImageJavaLangObjectNull = (payBankViewModelVerifyImage) != (null);
                if (payBankViewModelVerifyImageJavaLangObjectNull) {




                    // Setting the value fires slot 11, which marks 0x800 and rebinds etMoney with
                    // the same string. TextViewBindingAdapter.setText leaves the view alone when
                    // the text is unchanged, so the edit does not loop back into this listener.
                    payBankViewModelVerifyImage.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way binding for etAmount: user edits are pushed into
     * payBankViewModel.getInputAmount(). If the view model or its LiveData is null, the edit
     * is dropped.
     */
    public InverseBindingListener amountInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of etAmount.getText()
            //         is payBankViewModel.getInputAmount().setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAmount);
            // localize variables for thread safety
            // payBankViewModel
            PayBankViewModel payBankViewModel = PayBankBinding.this.mPayBankViewModel;
            // payBankViewModel.getInputAmount()
            MutableLiveData<String> payBankViewModelVerifyImageFeed = null;
            // payBankViewModel != null
            boolean payBankViewModelJavaLangObjectNull = false;
            // payBankViewModel.getInputAmount() != null
            boolean payBankViewModelVerifyImageFeedJavaLangObjectNull = false;



            // Same null chain as the etMoney listener: an edit typed before a view model is set is
            // not copied anywhere.
            payBankViewModelJavaLangObjectNull = (payBankViewModel) != (null);
            if (payBankViewModelJavaLangObjectNull) {



                payBankViewModelVerifyImageFeed = payBankViewModel.getInputAmount();

                payBankViewModelVerifyImageFeedJavaLangObjectNull = (payBankViewModelVerifyImageFeed) != (null);
                if (payBankViewModelVerifyImageFeedJavaLangObjectNull) {




                    // This write fires slot 7 (0x80), which rebinds etAmount and also reruns
                    // setCryptoPayHintText and setCheckExchangeRateText, since both take the input
                    // amount.
                    payBankViewModelVerifyImageFeed.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * One bit per reason to rebind: 0x1 to 0x800 follow LiveData slots 0 to 11 in order, 0x1000
     * marks a new DepositMainViewModel, 0x2000 a new PayBankViewModel, and 0x4000 a full
     * invalidation. The field starts with every bit set and is replaced by 0x4000 when the
     * constructor calls invalidateAll. It is read and written under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * Used for an existing root view: mapBindings collects the views, then the three-argument
     * constructor wires them.
     */
    public PayBankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns 67 slots, one per view index, which the
        // other constructor casts to the expected widget types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 67, sIncludedLayouts, sViewsWithIds));
    }
    public PayBankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of LiveData observer slots, matching the slot ids 0 to 11 used in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 12
            , (android.widget.Button) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.Button) bindings[56]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[55]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.Button) bindings[63]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.EditText) bindings[62]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[4]
            , (android.widget.GridLayout) bindings[29]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[60]
            , (android.widget.RadioButton) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RadioGroup) bindings[59]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ToggleButton) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[47]
            );
        // Each bound view's tag was used by mapBindings to place it in the array; it is cleared
        // once the view is held in a field.
        this.btnCancel.setTag(null);
        this.btn00.setTag(null);
        this.btnCopyAccount.setTag(null);
        this.btnCopyName.setTag(null);
        this.llBottomRecord.setTag(null);
        this.llTopButtons.setTag(null);
        this.passwordRowLayout.setTag(null);
        this.qrTransferLayout.setTag(null);
        this.etMoney.setTag(null);
        this.etAmount.setTag(null);
        this.qrcodeTransferSwipeLayout.setTag(null);
        this.qrcodeTransferTypeLayout.setTag(null);
        // secondaryLayout, contentLayout and channelLayout are assigned here because the
        // superclass constructor does not receive them.
        this.secondaryLayout = (android.widget.LinearLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.contentLayout.setTag(null);
        this.channelLayout = (android.widget.LinearLayout) bindings[7];
        this.channelLayout.setTag(null);
        this.rvPreviousRecord.setTag(null);
        this.tvTipContact.setTag(null);
        this.tvTipRules.setTag(null);
        this.tvTransferDateTitle.setTag(null);
        this.tvTransferNameTitle.setTag(null);
        this.tvTransferNotificationContent.setTag(null);
        this.tvTransferTotal.setTag(null);
        this.tvTransferTotalTitle.setTag(null);
        this.tvPhoneErr.setTag(null);
        this.tvWarningRules.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        closeClickListener = new app.ui.click.PositionClickListener(this, 4);
        // The second argument is the sourceId handed back to onPositionClick: 4 close, 1
        // fast money, 3 send, 2 clear. These numbers must match the switch cases there.
        fastMoneyClickListener = new app.ui.click.PositionClickListener(this, 1);
        sendClickListener = new app.ui.click.PositionClickListener(this, 3);
        clearClickListener = new app.ui.click.PositionClickListener(this, 2);
        // Marks the full-invalidation bit and schedules the first executeBindings, which attaches
        // the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which onFieldChange handlers and the setters also write
        // under this lock.
        synchronized(this) {
                // Assignment, not OR: 0x4000 alone is enough because every binding mask in
                // executeBindings includes it, so all views are refreshed on the next pass.
                mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in the mask means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 selects the DepositMainViewModel and id 90 the PayBankViewModel; the setters pass
        // the same ids to notifyPropertyChanged.
        if (22 == variableId) {
            setDepositMainViewModel((bbin.mobile.viewmodel.deposit.DepositMainViewModel) variable);
        }
        else if (90 == variableId) {
            setPayBankViewModel((bbin.mobile.viewmodel.deposit.PayBankViewModel) variable);
        }
        else {
            // An unknown id leaves both fields alone and reports false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDepositMainViewModel(@Nullable bbin.mobile.viewmodel.deposit.DepositMainViewModel DepositMainViewModel) {
        // Only bit 0x1000 is added, so the next pass re-reads payMsgList and payType and redraws
        // tvTransferTotal. No PayBankViewModel binding reruns unless its own bits are set.
        this.mDepositMainViewModel = DepositMainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setPayBankViewModel(@Nullable bbin.mobile.viewmodel.deposit.PayBankViewModel PayBankViewModel) {
        // Bit 0x2000 appears in every binding mask except the listener block. The next pass
        // therefore re-reads all eleven of this view model's LiveData, moves each observer slot to
        // the new instances (or clears them when the argument is null), and reapplies every view.
        this.mPayBankViewModel = PayBankViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // notifyPropertyChanged(90) tells observers of this binding that the variable changed;
        // requestRebind then schedules the pass.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Case 6 is the
        // DepositMainViewModel payMsgList, and the other cases belong to PayBankViewModel
        // LiveData. Each cast relies on its slot always receiving the same LiveData type, and
        // returning true tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onAmountChanged((MutableLiveData<Double>) object, fieldId);
            case 1 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onBooleanChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onIntegerChanged((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onDoubleChanged((MutableLiveData<Double>) object, fieldId);
            case 5 :
                return onChannelChanged((MutableLiveData<PaymentChannel>) object, fieldId);
            case 6 :
                return onPayMsgChanged((MutableLiveData<PayMsgListResponse>) object, fieldId);
            case 7 :
                return onStringChanged((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onErrorMessageChanged((MediatorLiveData<String>) object, fieldId);
            case 9 :
                return onOptionChanged((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onEnabledChanged((MediatorLiveData<Boolean>) object, fieldId);
            case 11 :
                return onCryptoAddressChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers gets a LiveData change with fieldId 0 and sets exactly one bit. Any
     * other fieldId is ignored and returns false, so no rebind is requested.
     */
    public final boolean onAmountChanged(MutableLiveData<Double> AmountChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Slot 0 holds getExchangeRate(). Its bit feeds setCryptoPayHintText and
                        // setCheckExchangeRateText.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds getSelectBankId(); bit 0x2 reaches only setCgPayVerifyVisibility on
     * llTopButtons.
     */
    public final boolean onTitleChanged(MutableLiveData<String> TitleChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 holds getBindingFlag_Yes(); bit 0x4 toggles passwordRowLayout and secondaryLayout in
     * opposite directions.
     */
    public final boolean onBooleanChanged(MutableLiveData<Boolean> BooleanChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds getWaitCountdownTime(); bit 0x8 reruns setSecondsToHhmmss only.
     */
    public final boolean onIntegerChanged(MutableLiveData<Integer> IntegerChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 reruns both exchange-rate texts, since their countdownGetValue argument comes from
     * this slot.
     */
    public final boolean onDoubleChanged(MutableLiveData<Double> DoubleChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Slot 4 holds getOtpBaseRate().
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 holds getSelectedChannel(); bit 0x20 reruns setTransferredLayoutVisibility on
     * channelLayout.
     */
    public final boolean onChannelChanged(MutableLiveData<PaymentChannel> ChannelChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 is the only slot fed by DepositMainViewModel (getPayMsgList()); bit 0x40 redraws
     * tvTransferTotal.
     */
    public final boolean onPayMsgChanged(MutableLiveData<PayMsgListResponse> PayMsgChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 holds getInputAmount(), which amountInputListener also writes; bit 0x80 rebinds
     * etAmount and both exchange-rate texts.
     */
    public final boolean onStringChanged(MutableLiveData<String> StringChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onErrorMessageChanged(MediatorLiveData<String> ErrorMessageChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Slot 8 holds getBankNameLiveData(). Its value becomes errorMessage below.
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 holds getCountdownTime(). Bit 0x200 drives btn00, qrcodeTransferSwipeLayout,
     * tvTransferNotificationContent and setCheckExchangeRateText.
     */
    public final boolean onOptionChanged(MutableLiveData<Integer> OptionChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 holds isBankMatched(); bit 0x400 reruns setTransferredLayoutVisibility together with
     * the selected channel.
     */
    public final boolean onEnabledChanged(MediatorLiveData<Boolean> EnabledChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11 holds getWalletAddress(), which moneyInputListener also writes; bit 0x800 rebinds
     * etMoney only.
     */
    public final boolean onCryptoAddressChanged(MutableLiveData<String> CryptoAddressChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Applies every pending change in one pass: snapshot the mask, read the needed LiveData,
        // then call the view setters whose masks match.
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock before any view work. A LiveData change
        // arriving during the pass then sets a fresh bit and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once into locals, and all later null checks in this pass test
        // these locals.
        DepositMainViewModel depositMainViewModel = this.mDepositMainViewModel;
        PayBankViewModel payBankViewModel = this.mPayBankViewModel;
        // Every value starts as null, 0 or false. Each adapter's mask is contained in the mask of
        // the block that computes its inputs, so an adapter never runs on a value whose block was
        // skipped.
        PayMsgListResponse depositMainViewModelPayMsgListGetValue = null;
        int payListVisibility = 0;
        int secondaryLayoutVisibility = 0;
        boolean errorMessageIsNull = false;
        String verifyImageGetValue = null;
        Integer errorHintGetValue = null;
        String titleGetValue = null;
        int bankListPhoneValue = 0;
        String currency = null;
        int errorHintValue = 0;
        Double countdownGetValue = null;
        String verifyImageFeedGetValue = null;
        int errorHintLayoutVisibility = 0;
        int payButtonVisibility = 0;
        String errorMessageGetValue = null;
        Double exchangeRateLiveGetValue = null;
        PayType payType = null;
        int errorTextVisibility = 0;
        PaymentChannel gameConfigLiveGetValue = null;
        boolean verifyImageFeedAltValue = false;

        // 0x7040 covers a new DepositMainViewModel, a new PayBankViewModel, a full invalidation
        // and a payMsgList change. The result feeds setPayMessageText.
        if ((dirtyFlags & 0x7040L) != 0) {
            LiveData<PayMsgListResponse> depositMainViewModelPayMsgList = null;
            if (depositMainViewModel != null) {
                // read depositMainViewModel.payMsgList
                depositMainViewModelPayMsgList = depositMainViewModel.getPayMsgList();
            }
            // Registering slot 6 each time this block runs keeps the observer on the current
            // LiveData. Passing null when no DepositMainViewModel is set drops the old observer.
            updateLiveDataRegistration(6, depositMainViewModelPayMsgList);
            if (depositMainViewModelPayMsgList != null) {
                // read depositMainViewModel.payMsgList.getValue()
                depositMainViewModelPayMsgListGetValue = depositMainViewModelPayMsgList.getValue();
            }
        }
        // Example: typing into etAmount sets 0x80. The pass then enters the 0x6391, 0x6191 and
        // 0x6291 blocks and the payType read, and reruns etAmount, setCryptoPayHintText and
        // setCheckExchangeRateText; blocks gated only by other slot bits are skipped.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // 0x6391 is the union of the bits of every later consumer of these three values:
            // setCryptoPayHintText (0x6191), setCheckExchangeRateText (0x6291) and etAmount (0x6080).
            // Narrowing it would hand those adapters nulls.
            if ((dirtyFlags & 0x6391L) != 0) {
                LiveData<Double> payBankViewModelExchangeRateLive = null;
                LiveData<Double> payBankViewModelCountdown = null;
                LiveData<String> payBankViewModelVerifyImageFeed = null;
                if (payBankViewModel != null) {
                    payBankViewModelExchangeRateLive = payBankViewModel.getExchangeRate();
                    payBankViewModelCountdown = payBankViewModel.getOtpBaseRate();
                    payBankViewModelVerifyImageFeed = payBankViewModel.getInputAmount();
                }
                // All three slots are re-registered even when only one of them changed, so after
                // this block all three observers point at the current view model's LiveData.
                updateLiveDataRegistration(0, payBankViewModelExchangeRateLive);
                updateLiveDataRegistration(4, payBankViewModelCountdown);
                updateLiveDataRegistration(7, payBankViewModelVerifyImageFeed);
                if (payBankViewModelExchangeRateLive != null) {
                    exchangeRateLiveGetValue = payBankViewModelExchangeRateLive.getValue();
                }
                if (payBankViewModelCountdown != null) {
                    countdownGetValue = payBankViewModelCountdown.getValue();
                }
                if (payBankViewModelVerifyImageFeed != null) {
                    verifyImageFeedGetValue = payBankViewModelVerifyImageFeed.getValue();
                }
            }
            // selectBankId is read only for setCgPayVerifyVisibility.
            if ((dirtyFlags & 0x6002L) != 0) {
                LiveData<String> payBankViewModelTitle = null;
                if (payBankViewModel != null) {
                    // read payBankViewModel.selectBankId
                    payBankViewModelTitle = payBankViewModel.getSelectBankId();
                }
                updateLiveDataRegistration(1, payBankViewModelTitle);
                if (payBankViewModelTitle != null) {
                    titleGetValue = payBankViewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData<Boolean> payBankViewModelHasAccountLive = null;
                if (payBankViewModel != null) {
                    // read payBankViewModel.bindingFlag_Yes
                    payBankViewModelHasAccountLive = payBankViewModel.getBindingFlag_Yes();
                }
                updateLiveDataRegistration(2, payBankViewModelHasAccountLive);
                // safeUnbox turns a missing LiveData or a null value into false.
                boolean hasAccount = ViewDataBinding.safeUnbox(payBankViewModelHasAccountLive != null ? payBankViewModelHasAccountLive.getValue() : null);
                if ((dirtyFlags & 0x6004L) != 0) {
                    if (hasAccount) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // Example: true gives passwordRowLayout VISIBLE and secondaryLayout GONE; false or
                // null gives the reverse.
                payListVisibility = hasAccount ? View.VISIBLE : View.GONE;
                secondaryLayoutVisibility = hasAccount ? View.GONE : View.VISIBLE;
            }
            // payType is read whenever any adapter that takes it may run. 0x77f3 is every bit
            // except bindingFlag_Yes (0x4) and waitCountdownTime (0x8), whose bindings do not use it.
            if ((dirtyFlags & 0x77f3L) != 0 && payBankViewModel != null) {
                // getPayType() is a plain getter with no observer slot. A change to it inside the
                // view model only reaches the views on a pass triggered by some other bit.
                payType = payBankViewModel.getPayType();
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData<Integer> payBankViewModelBankListPhone = null;
                if (payBankViewModel != null) {
                    payBankViewModelBankListPhone = payBankViewModel.getWaitCountdownTime();
                }
                updateLiveDataRegistration(3, payBankViewModelBankListPhone);
                // Null unboxes to 0 before it reaches setSecondsToHhmmss.
                bankListPhoneValue = ViewDataBinding.safeUnbox(payBankViewModelBankListPhone != null ? payBankViewModelBankListPhone.getValue() : null);
            }
            // Currency is also read without a slot, and only when a view model is set or all
            // bindings are invalidated. tvTransferDateTitle therefore shows the value read at that
            // moment.
            if ((dirtyFlags & 0x6000L) != 0 && payBankViewModel != null) {
                currency = payBankViewModel.getCurrency();
            }
            // selectedChannel (0x20) and isBankMatched (0x400) are read together because
            // setTransferredLayoutVisibility takes both.
            if ((dirtyFlags & 0x6420L) != 0) {
                LiveData<PaymentChannel> payBankViewModelGameConfigLive = null;
                LiveData<Boolean> payBankViewModelVerifyImageFeedAlt = null;
                if (payBankViewModel != null) {
                    payBankViewModelGameConfigLive = payBankViewModel.getSelectedChannel();
                    payBankViewModelVerifyImageFeedAlt = payBankViewModel.isBankMatched();
                }
                updateLiveDataRegistration(5, payBankViewModelGameConfigLive);
                updateLiveDataRegistration(10, payBankViewModelVerifyImageFeedAlt);
                if (payBankViewModelGameConfigLive != null) {
                    gameConfigLiveGetValue = payBankViewModelGameConfigLive.getValue();
                }
                // A null or unset isBankMatched becomes false.
                verifyImageFeedAltValue = ViewDataBinding.safeUnbox(payBankViewModelVerifyImageFeedAlt != null ? payBankViewModelVerifyImageFeedAlt.getValue() : null);
            }
            // The bankNameLiveData value is read for both the message views (0x6100) and
            // setCryptoPayHintText (0x6191).
            if ((dirtyFlags & 0x6191L) != 0) {
                LiveData<String> payBankViewModelBankListEPoints = null;
                if (payBankViewModel != null) {
                    payBankViewModelBankListEPoints = payBankViewModel.getBankNameLiveData();
                }
                updateLiveDataRegistration(8, payBankViewModelBankListEPoints);
                if (payBankViewModelBankListEPoints != null) {
                    errorMessageGetValue = payBankViewModelBankListEPoints.getValue();
                }
                // errorMessageIsNull decides below whether the text adapters get the raw value or
                // an empty string.
                errorMessageIsNull = errorMessageGetValue == null;
                if ((dirtyFlags & 0x6191L) != 0) {
                    dirtyFlags |= errorMessageIsNull ? 0x40000L : 0x20000L;
                }
                // Visibility is computed only for the message views. When the exchange rate, OTP
                // rate or input amount alone triggered the pass, tvPhoneErr keeps its current
                // visibility.
                if ((dirtyFlags & 0x6100L) != 0) {
                    boolean errorMessageNotNull = errorMessageGetValue != null;
                    if ((dirtyFlags & 0x6100L) != 0) {
                        dirtyFlags |= errorMessageNotNull ? 0x100000L : 0x80000L;
                    }
                    // Example: a non-null bank name makes tvPhoneErr VISIBLE; a null one makes it
                    // GONE with an empty text.
                    errorTextVisibility = errorMessageNotNull ? View.VISIBLE : View.GONE;
                }
            }
            // The raw countdownTime Integer goes to setCheckExchangeRateText. The visibility pair
            // below is computed only under the narrower 0x6200 mask.
            if ((dirtyFlags & 0x6291L) != 0) {
                LiveData<Integer> payBankViewModelErrorHintLive = null;
                if (payBankViewModel != null) {
                    payBankViewModelErrorHintLive = payBankViewModel.getCountdownTime();
                }
                updateLiveDataRegistration(9, payBankViewModelErrorHintLive);
                if (payBankViewModelErrorHintLive != null) {
                    errorHintGetValue = payBankViewModelErrorHintLive.getValue();
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                    // A null Integer unboxes to 0, which counts the same as having no hint.
                    errorHintValue = ViewDataBinding.safeUnbox(errorHintGetValue);
                    boolean hasErrorHint = errorHintValue != 0;
                    if ((dirtyFlags & 0x6200L) != 0) {
                        if (hasErrorHint) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    // Example: a value of 30 gives hasErrorHint true, so btn00 is GONE and
                    // qrcodeTransferSwipeLayout is VISIBLE; null or 0 gives the reverse.
                    payButtonVisibility = hasErrorHint ? View.GONE : View.VISIBLE;
                    errorHintLayoutVisibility = hasErrorHint ? View.VISIBLE : View.GONE;
                }
            }
            // walletAddress is read only when its own slot, a view model or a full invalidation is
            // dirty, and it feeds etMoney alone.
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData<String> payBankViewModelVerifyImage = null;
                if (payBankViewModel != null) {
                    payBankViewModelVerifyImage = payBankViewModel.getWalletAddress();
                }
                updateLiveDataRegistration(11, payBankViewModelVerifyImage);
                if (payBankViewModelVerifyImage != null) {
                    verifyImageGetValue = payBankViewModelVerifyImage.getValue();
                }
            }
        }
        // a missing message is shown as an empty text
        String errorMessage = null;
        // errorMessageIsNull was set in the block above under the same mask, so it is current
        // whenever this runs.
        if ((dirtyFlags & 0x6191L) != 0) {
            errorMessage = errorMessageIsNull ? "" : errorMessageGetValue;
        }
        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {
            // Listeners and text watchers are attached only on a full invalidation, such as the
            // constructor's; passes triggered by data bits do not reattach them.
            this.btnCancel.setOnClickListener(closeClickListener);
            // btnCopyAccount carries sourceId 1 and btnCopyName sourceId 2, so their clicks reach
            // resetInputs and clearSelection.
            this.btnCopyAccount.setOnClickListener(fastMoneyClickListener);
            this.btnCopyName.setOnClickListener(clearClickListener);
            // The watcher's after-change hook calls moneyInputListener, which is how etMoney edits
            // reach getWalletAddress(); etAmount works the same way with amountInputListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMoney, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, moneyInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountInputListener);
            this.tvTransferNameTitle.setOnClickListener(sendClickListener);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // btn00 and qrcodeTransferSwipeLayout are always set to opposite visibilities.
            this.btn00.setVisibility(payButtonVisibility);
            this.qrcodeTransferSwipeLayout.setVisibility(errorHintLayoutVisibility);
            // setTimeLeftText receives the unboxed countdownTime, which is 0 when the value is
            // null.
            DepositBindingAdapters.setTimeLeftText(this.tvTransferNotificationContent, errorHintValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // Reruns on selectBankId changes; payType here is the value read in this pass.
            DepositBindingAdapters.setCgPayVerifyVisibility(this.llTopButtons, payType, titleGetValue);
        }
        // The two views are set as a pair, one VISIBLE and one GONE, from the same hasAccount
        // value.
        if ((dirtyFlags & 0x6004L) != 0) {
            this.passwordRowLayout.setVisibility(payListVisibility);
            this.secondaryLayout.setVisibility(secondaryLayoutVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // These adapters depend on payType alone, so they rerun only when a view model is set
            // or everything is invalidated.
            DepositBindingAdapters.setEPointVisibility(this.qrTransferLayout, payType);
            DepositBindingAdapters.setLinearVisibleWithDepositMethod(this.qrcodeTransferTypeLayout, payType);
            DepositBindingAdapters.setGouBauRegisterVisibility(this.contentLayout, payType);
            DepositBindingAdapters.setRecyclerVisibleWithDepositMethod(this.rvPreviousRecord, payType);
            // tvTransferDateTitle gets both the currency text and the payType-based
            // setCryptoVisibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferDateTitle, currency);
            DepositBindingAdapters.setCryptoVisibility(this.tvTransferDateTitle, payType);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // Also runs when a new view model is set, replacing the shown text with that model's
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMoney, verifyImageGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // Same as etMoney, but with getInputAmount() from slot 7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, verifyImageFeedGetValue);
        }
        if ((dirtyFlags & 0x6420L) != 0) {
            // channelLayout depends on payType, on isBankMatched (false when null) and on the
            // selected channel, which may be null.
            DepositBindingAdapters.setTransferredLayoutVisibility(this.channelLayout, payType, verifyImageFeedAltValue, gameConfigLiveGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // tvTipContact and tvPhoneErr both receive errorMessage.
            DepositBindingAdapters.setCryptoUnitText(this.tvTipContact, errorMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneErr, errorMessage);
            this.tvPhoneErr.setVisibility(errorTextVisibility);
        }
        if ((dirtyFlags & 0x6191L) != 0) {
            // errorMessage is "" when bankNameLiveData holds null. Each of the four values may
            // still be null if its LiveData or the view model is missing.
            DepositBindingAdapters.setCryptoPayHintText(this.tvTipRules, payType, verifyImageFeedGetValue, exchangeRateLiveGetValue, countdownGetValue, errorMessage);
        }
        if ((dirtyFlags & 0x7040L) != 0) {
            // Runs for a new DepositMainViewModel too, as the only adapter that reads it. payType
            // comes from PayBankViewModel and is null if none is set.
            DepositBindingAdapters.setPayMessageText(this.tvTransferTotal, payType, depositMainViewModelPayMsgListGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // Example: a waitCountdownTime of 90 passes 90 to setSecondsToHhmmss; a missing value
            // passes 0.
            DepositBindingAdapters.setSecondsToHhmmss(this.tvTransferTotalTitle, bankListPhoneValue);
        }
        if ((dirtyFlags & 0x6291L) != 0) {
            // Receives the raw countdownTime Integer, which may be null, rather than the unboxed
            // errorHintValue used for the views above.
            DepositBindingAdapters.setCheckExchangeRateText(this.tvWarningRules, payType, verifyImageFeedGetValue, exchangeRateLiveGetValue, countdownGetValue, errorHintGetValue);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        boolean payBankViewModelJavaLangObjectNull = false;

        // Each case reads mPayBankViewModel at click time and does nothing when it is null, so
        // clicks before a view model is set are dropped. A sourceId outside 1 to 4 matches no
        // case.
        switch(sourceId) {
            case 4: {
                PayBankViewModel payBankViewModel = this.mPayBankViewModel;
                // payBankViewModel != null
                payBankViewModelJavaLangObjectNull = (payBankViewModel) != (null);
                if (payBankViewModelJavaLangObjectNull) {
                    // sourceId 4 comes from btnCancel.
                    payBankViewModel.cancelCountdown();
                }
                break;
            }
            case 1: {
                PayBankViewModel payBankViewModel = this.mPayBankViewModel;
                // payBankViewModel != null
                payBankViewModelJavaLangObjectNull = (payBankViewModel) != (null);
                if (payBankViewModelJavaLangObjectNull) {
                    // sourceId 1 comes from btnCopyAccount.
                    payBankViewModel.resetInputs();
                }
                break;
            }
            case 3: {
                PayBankViewModel payBankViewModel = this.mPayBankViewModel;
                // payBankViewModel != null
                payBankViewModelJavaLangObjectNull = (payBankViewModel) != (null);
                if (payBankViewModelJavaLangObjectNull) {
                    // sourceId 3 comes from tvTransferNameTitle; submitDeposit is called with a
                    // null argument.
                    payBankViewModel.submitDeposit(null);
                }
                break;
            }
            case 2: {
                PayBankViewModel payBankViewModel = this.mPayBankViewModel;
                // payBankViewModel != null
                payBankViewModelJavaLangObjectNull = (payBankViewModel) != (null);
                if (payBankViewModelJavaLangObjectNull) {
                    // sourceId 2 comes from btnCopyName.
                    payBankViewModel.clearSelection();
                }
                break;
            }
        }
    }
}
