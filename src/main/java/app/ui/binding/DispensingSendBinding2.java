/*
 * Binds the dispensing-send screen's layout to a DispensingSendViewModel and keeps its views in
 * step with that model's LiveData. Construction maps 68 view slots, wires two included layouts and
 * calls invalidateAll, which sets the full-refresh bit and schedules executeBindings.
 * setViewModel, onFieldChange and invalidateAll each record pending work as bits in mDirtyFlags
 * under the object's lock. executeBindings takes and clears those bits, then updates only the
 * views whose masks they hit. Edits in the two EditTexts flow back to the model through the
 * inverse watchers, and the clear button's click reaches onPositionClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.switchmap.DepositBindingAdapters;
import app.ui.click.PositionClickListener;
import bbin.mobile.ui.fragment.withdrawal.DispensingDrawerView;
import bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel;

/**
 * Implements PositionClickCallback so that the PositionClickListener held in mCallback can route
 * the clear button's click back into onPositionClick.
 */
public class DispensingSendBinding2 extends DispensingSendBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Tells mapBindings which slots host included layouts, so it can build the child bindings at
     * slots 14 and 15.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views found by id rather than by binding tag; the static block
     * fills it and mapBindings reads it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The inner ConstraintLayout from slot 1, held by this class rather than passed to the
     * superclass; it hosts the item_crypto_withdraw_middle include.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A single listener for the clear button; it carries position 1, which onPositionClick does
     * not read.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    // Two-way binding: pushes the edited text back into the view model
    public InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This watcher reads etWdAmount but writes setPhoneNo. With no view model set, the
            // edit stays only in the view.
            String textString = TextViewBindingAdapter.getTextString(etWdAmount);
            DispensingSendViewModel viewModel = DispensingSendBinding2.this.mViewModel;

            if ((viewModel != null) != false) {
                viewModel.setPhoneNo(textString);
            }
        }
    };
    /**
     * Same as amountWatcher, but it carries etWdPwd into setAccountNo.
     */
    public InverseBindingListener feeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This watcher is attached only in the full-refresh block of executeBindings, so edits
            // made before the first pass are not reported.
            String textString = TextViewBindingAdapter.getTextString(etWdPwd);
            DispensingSendViewModel viewModel = DispensingSendBinding2.this.mViewModel;

            if ((viewModel != null) != false) {
                viewModel.setAccountNo(textString);
            }
        }
    };
    /**
     * Pending-work bits: 0x1 through 0x40 mark a change in observed local field 0 to 6 (bit = 1 <<
     * id), 0x80 marks a new view model and 0x100 a full refresh. It starts at -1, but the
     * constructor's invalidateAll replaces it with 0x100 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // There are 68 slots. Slot 0 is the root and slot 1 the inner ConstraintLayout. Slots 2–13
        // are views driven by expressions, 14 and 15 are the included layouts, and 16–67 are views
        // looked up only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(68);
        // Slot 0, the outer root, includes item_progress_words as slot 14; the constructor casts
        // that slot to LoadingBinding, so the layout and the class must agree.
        sIncludes.setIncludes(0, new String[]{"item_progress_words"}, new int[]{14}, new int[]{com.game6.in.r1.R.layout.item_progress_words});
        // Slot 1, the inner ConstraintLayout, includes item_crypto_withdraw_middle as slot 15,
        // which the constructor casts to DispensingSendBinding4.
        sIncludes.setIncludes(1, new String[]{"item_crypto_withdraw_middle"}, new int[]{15}, new int[]{com.game6.in.r1.R.layout.item_crypto_withdraw_middle});
        // Each put ties a view id to the slot index the constructor reads, so renumbering an entry
        // here means renumbering its cast as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.game6.in.r1.R.id.slDispensingSend, 16);
        sViewsWithIds.put(com.game6.in.r1.R.id.glRight, 17);
        sViewsWithIds.put(com.game6.in.r1.R.id.glLeft, 18);
        sViewsWithIds.put(com.game6.in.r1.R.id.llbalance, 19);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvMember, 20);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvCurrency, 21);
        sViewsWithIds.put(com.game6.in.r1.R.id.btnInterest, 22);
        sViewsWithIds.put(com.game6.in.r1.R.id.btnBalance, 23);
        sViewsWithIds.put(com.game6.in.r1.R.id.llMiddle, 24);
        sViewsWithIds.put(com.game6.in.r1.R.id.llAmount, 25);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvAmountMsg, 26);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvAmountTitle, 27);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvCurrencyTxt, 28);
        sViewsWithIds.put(com.game6.in.r1.R.id.btnInputClear, 29);
        sViewsWithIds.put(com.game6.in.r1.R.id.llFee, 30);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvSurcharge, 31);
        sViewsWithIds.put(com.game6.in.r1.R.id.imSurchargeInfo, 32);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvHandlingFee, 33);
        sViewsWithIds.put(com.game6.in.r1.R.id.llCGFee, 34);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvCGBonus, 35);
        sViewsWithIds.put(com.game6.in.r1.R.id.imCGInfo, 36);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvCGFee, 37);
        sViewsWithIds.put(com.game6.in.r1.R.id.llEPointsFee, 38);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvEPointsBonus, 39);
        sViewsWithIds.put(com.game6.in.r1.R.id.imEPointsInfo, 40);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvEPointsFee, 41);
        sViewsWithIds.put(com.game6.in.r1.R.id.llRealFee, 42);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvProceeds, 43);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvDetailCheckMsg, 44);
        sViewsWithIds.put(com.game6.in.r1.R.id.llRealName, 45);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvWithdrawalPersonMsg, 46);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvWithdrawalPersonTitle, 47);
        sViewsWithIds.put(com.game6.in.r1.R.id.imWPInfo, 48);
        sViewsWithIds.put(com.game6.in.r1.R.id.etWithdrawalPerson, 49);
        sViewsWithIds.put(com.game6.in.r1.R.id.llBankAccount, 50);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvAccountMsg, 51);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvAccountTitle, 52);
        sViewsWithIds.put(com.game6.in.r1.R.id.imAccInfo, 53);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvAccount, 54);
        sViewsWithIds.put(com.game6.in.r1.R.id.btnAddWallet, 55);
        sViewsWithIds.put(com.game6.in.r1.R.id.llEPointsBankAccount, 56);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvEPointsBankTitle, 57);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvEPointsBankAccount, 58);
        sViewsWithIds.put(com.game6.in.r1.R.id.layoutCurrency, 59);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvCurrencyTitle, 60);
        sViewsWithIds.put(com.game6.in.r1.R.id.spinnerCurrency, 61);
        sViewsWithIds.put(com.game6.in.r1.R.id.llWithdrawPwd, 62);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvWdPwdMsg, 63);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvNote, 64);
        sViewsWithIds.put(com.game6.in.r1.R.id.bottomDrawer, 65);
        sViewsWithIds.put(com.game6.in.r1.R.id.btnGouBauDown, 66);
        sViewsWithIds.put(com.game6.in.r1.R.id.btnConfirmExchangeRate, 67);
    }

    public DispensingSendBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 68 must match sIncludes, sViewsWithIds and every bindings index used below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the slot array from mapBindings and hands most slots to the superclass; 7 is the
     * number of local field ids this binding observes, matching cases 0 to 6 in onFieldChange.
     */
    public DispensingSendBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7,
                (DispensingDrawerView) bindings[65],
                (Button) bindings[55], (AppCompatButton) bindings[23],
                (AppCompatButton) bindings[12], (AppCompatButton) bindings[8], (AppCompatButton) bindings[11],
                (Button) bindings[5], (ImageButton) bindings[29], (Button) bindings[22],
                (ConstraintLayout) bindings[0], (DispensingSendBinding4) bindings[15], (EditText) bindings[2],
                (EditText) bindings[6], (EditText) bindings[49], (Guideline) bindings[18], (Guideline) bindings[17],
                (ImageView) bindings[53], (ImageView) bindings[36], (ImageView) bindings[40], (ImageView) bindings[32],
                (ImageView) bindings[48], (FrameLayout) bindings[7], (LinearLayout) bindings[59],
                (ConstraintLayout) bindings[9], (LinearLayout) bindings[25], (LinearLayout) bindings[50],
                (ConstraintLayout) bindings[34], (LinearLayout) bindings[56], (ConstraintLayout) bindings[38],
                (ConstraintLayout) bindings[30], (LinearLayout) bindings[24], (ConstraintLayout) bindings[42],
                (LinearLayout) bindings[45], (LinearLayout) bindings[62], (LinearLayout) bindings[19],
                (LoadingBinding) bindings[14], (ScrollView) bindings[16], (TextView) bindings[61],
                (TextView) bindings[54], (TextView) bindings[51], (TextView) bindings[52],
                (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[35],
                (TextView) bindings[37], (TextView) bindings[21], (TextView) bindings[60],
                (TextView) bindings[28], (TextView) bindings[44], (TextView) bindings[58],
                (TextView) bindings[57], (TextView) bindings[39], (TextView) bindings[41],
                (TextView) bindings[13], (TextView) bindings[33], (AppCompatTextView) bindings[10],
                (TextView) bindings[20], (TextView) bindings[64], (TextView) bindings[43],
                (TextView) bindings[3], (AppCompatTextView) bindings[4], (TextView) bindings[31],
                (TextView) bindings[63], (TextView) bindings[46], (TextView) bindings[47]);
        // Views that mapBindings located by their binding tag have that tag cleared once they are
        // mapped.
        this.btnConfirm.setTag(null);
        this.nextButton.setTag(null);
        this.btnEPointsMatch.setTag(null);
        this.clearButton.setTag(null);
        this.clAll.setTag(null);
        this.etWdAmount.setTag(null);
        this.etWdPwd.setTag(null);
        this.frameContainer.setTag(null);
        this.cardOne.setTag(null);
        // Slot 1 is not in the superclass argument list, so it is cast and stored here.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.labelThirteen.setTag(null);
        this.titleText.setTag(null);
        this.hintThree.setTag(null);
        this.balanceText.setTag(null);
        // Slots 66 and 67 are likewise assigned after super instead of being passed to it.
        this.btnGouBauDown = (Button) bindings[66];
        this.btnConfirmExchangeRate = (Button) bindings[67];
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first pass; no view is bound synchronously
        // here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so the next pass rebinds every view;
            // it is also the only bit that attaches the listener and the two text watchers.
            this.mDirtyFlags = 256L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately;
        // executeBindings runs them at the end of the parent's pass.
        this.progressBar.invalidateAll();
        this.cryptoMiddle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use. Pending work in either included binding also
        // counts as pending here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        if (cryptoMiddle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the only variable id this binding accepts, and it is the id setViewModel reports
        // through notifyPropertyChanged; any other id returns false and changes nothing.
        if (26 == variableId) {
            setViewModel((DispensingSendViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DispensingSendViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that sees 0x80 reads the new
        // model. 0x80 is in every mask except the listener one, so all expression-driven views
        // refresh, and the middle binding receives the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used with updateLiveDataRegistration (1, 2, 3, 4 and 6) or one of
        // the included bindings (0 and 5), and each case sets bit 1 << id; for example, a
        // countdown update on id 6 sets 0x40. Returning true lets the base class schedule a pass.
        switch (localFieldId) {
            case 0:
                return onChangeProgressBinding((LoadingBinding) object, fieldId);
            case 1:
                return onChangeViewModelAddress((MediatorLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelBalance((MutableLiveData<Long>) object, fieldId);
            case 3:
                return onChangeViewModelEnabled((MediatorLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelFee((MutableLiveData<Double>) object, fieldId);
            case 5:
                return onChangeMiddleBinding((DispensingSendBinding4) object, fieldId);
            case 6:
                return onChangeViewModelStatus((MutableLiveData<Integer>) object, fieldId);
        }
        // An unknown id returns false, so no bit is set and no pass is requested.
        return false;
    }

    /**
     * Only fieldId 0, the whole-object notice, marks the bit; a change reported for any single
     * property returns false and is dropped.
     */
    public final boolean onChangeProgressBinding(LoadingBinding ProgressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 falls outside every mask in executeBindings; the progress layout refreshes
                // through executeBindingsOn instead.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1 holds the selected-name LiveData; bit 0x2 drives only the balanceText block.
     */
    public final boolean onChangeViewModelAddress(MediatorLiveData<String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2 holds the elapsed-time LiveData; bit 0x4 feeds only the real-fee text.
     */
    public final boolean onChangeViewModelBalance(MutableLiveData<Long> ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3 holds the CG-valid LiveData; bit 0x8 drives the confirm button, frameContainer,
     * labelThirteen and the real-fee text.
     */
    public final boolean onChangeViewModelEnabled(MediatorLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4 holds the exchange-rate LiveData; bit 0x10 reaches only the real-fee text.
     */
    public final boolean onChangeViewModelFee(MutableLiveData<Double> ViewModelFee, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like 0x1, bit 0x20 is outside every mask below; the middle layout rebinds itself through
     * executeBindingsOn.
     */
    public final boolean onChangeMiddleBinding(DispensingSendBinding4 MiddleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6 holds the countdown LiveData; bit 0x40 drives the confirm button, nextButton,
     * cardOne, titleText and the real-fee text.
     */
    public final boolean onChangeViewModelStatus(MutableLiveData<Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registered by this binding and by both included bindings is observed against
        // the same owner; without an owner, LiveData changes do not reach onFieldChange.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
        this.cryptoMiddle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String selectedDigitalName = null;
        String phoneNo = null;
        String accountNo = null;
        String dispensingMethodKey = null;
        Boolean cgDigitalValidLiveData = null;
        Double exchangeRateLiveData = null;
        Integer countdownLiveData = null;

        long elapsedTimeLiveDataUnbox = 0;

        boolean isNameEmpty_value = false;
        int selectedNameVisibility = 0;

        boolean viewModelCgDigitalValidLiveData_boolean = false;
        int viewModelCoundownLiveData = 0;
        int progressBindingGone = 0;
        int progressBindingVisible = 0;

        int nextButtonProgress = 0;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a change that arrives during the
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value below comes from this one model even if setViewModel runs
        // during the pass.
        DispensingSendViewModel dispensingSendViewModel = this.mViewModel;

        // 0x1de covers every source bit except 0x1 and 0x20, which belong to the included
        // bindings.
        if ((dirtyFlags & 0x1deL) != 0L) {

            // Runs for a new model, a full refresh or a change to the selected name (mask 0x182).
            if ((dirtyFlags & 0x182l) != 0) {
                LiveData<String> selectedDigitalNameLiveData = null;
                if (dispensingSendViewModel != null) {
                    selectedDigitalNameLiveData = dispensingSendViewModel.getSelectedDigitalNameLiveData();
                }
                // Registering under local id 1 replaces any earlier LiveData held there, and a
                // null argument drops the old observer, so a cleared model stops delivering
                // updates.
                updateLiveDataRegistration(1, selectedDigitalNameLiveData);
                if (selectedDigitalNameLiveData != null) {
                    selectedDigitalName = selectedDigitalNameLiveData.getValue();
                }
                boolean hasSelectedDigitalName = selectedDigitalName != null;
                // Only null counts as empty: it later turns the text into "" and sets balanceText
                // to GONE, while any non-null name leaves the view VISIBLE.
                isNameEmpty_value = selectedDigitalName == null;
                if ((dirtyFlags & 0x182l) != 0) {
                    dirtyFlags = hasSelectedDigitalName ? dirtyFlags | 0x4000l : dirtyFlags | 0x2000l;
                }
                if ((dirtyFlags & 0x182l) != 0) {
                    dirtyFlags = isNameEmpty_value ? dirtyFlags | 0x400l : dirtyFlags | 0x200l;
                }
                selectedNameVisibility = hasSelectedDigitalName ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // phoneNo and accountNo come from plain getters, not LiveData, so they are reread only
            // when the model is replaced or on a full refresh.
            if ((dirtyFlags & 0x180l) != 0) {
                if (dispensingSendViewModel != null) {
                    phoneNo = dispensingSendViewModel.getPhoneNo();
                    accountNo = dispensingSendViewModel.getAccountNo();
                }
            }
            // dispensingMethodKey is read under 0x1dc, and 0x180 lies inside 0x1dc, so the value
            // is current whenever the 0x180 block uses it.
            if ((dirtyFlags & 0x1dcl) != 0) {
                LiveData<Long> elapsedTimeLiveData = null;
                LiveData<Boolean> cgDigitalValidLiveData1 = null;
                LiveData<Double> exchangeRateLiveData1 = null;
                LiveData<Integer> countdownLiveData1 = null;
                if (dispensingSendViewModel != null) {
                    elapsedTimeLiveData = dispensingSendViewModel.getElapsedTimeLiveData();
                    cgDigitalValidLiveData1 = dispensingSendViewModel.getCgDigitalValidLiveData();
                    exchangeRateLiveData1 = dispensingSendViewModel.getExchangeRateLiveData();
                    countdownLiveData1 = dispensingSendViewModel.getCountdownLiveData();
                    dispensingMethodKey = dispensingSendViewModel.getDispensingMethodKey();
                }
                // Ids 2, 3, 4 and 6 are registered together, so a change in any one of these
                // LiveData rereads all four values; id 5 is left to the middle binding.
                updateLiveDataRegistration(2, elapsedTimeLiveData);
                updateLiveDataRegistration(3, cgDigitalValidLiveData1);
                updateLiveDataRegistration(4, exchangeRateLiveData1);
                updateLiveDataRegistration(6, countdownLiveData1);

                Long elapsedTime = null;
                if (elapsedTimeLiveData != null) {
                    elapsedTime = elapsedTimeLiveData.getValue();
                }
                if (cgDigitalValidLiveData1 != null) {
                    cgDigitalValidLiveData = cgDigitalValidLiveData1.getValue();
                }
                if (exchangeRateLiveData1 != null) {
                    exchangeRateLiveData = exchangeRateLiveData1.getValue();
                }
                if (countdownLiveData1 != null) {
                    countdownLiveData = countdownLiveData1.getValue();
                }

                // safeUnbox maps null to 0 or false; for example, an unset countdown becomes 0, so
                // countdownRunning is false, nextButton stays VISIBLE and cardOne is GONE.
                elapsedTimeLiveDataUnbox = ViewDataBinding.safeUnbox(elapsedTime);
                viewModelCgDigitalValidLiveData_boolean = ViewDataBinding.safeUnbox(cgDigitalValidLiveData);
                viewModelCoundownLiveData = ViewDataBinding.safeUnbox(countdownLiveData);
                if ((dirtyFlags & 0x188l) != 0) {
                    dirtyFlags = viewModelCgDigitalValidLiveData_boolean ? dirtyFlags | 0x40000l : dirtyFlags | 0x20000l;
                }

                if (((dirtyFlags & 0x188l) != 0)) {
                    // VISIBLE only when the CG-valid value is true; a null value unboxes to false
                    // and hides frameContainer and labelThirteen.
                    progressBindingGone = viewModelCgDigitalValidLiveData_boolean ? android.view.View.VISIBLE : android.view.View.GONE;
                } else {
                    progressBindingGone = android.view.View.VISIBLE;
                }

                if ((dirtyFlags & 0x1c0l) != 0) {
                    // Any non-zero countdown counts as running: at 30, nextButton is GONE and
                    // cardOne is VISIBLE, and at 0 the two swap.
                    boolean countdownRunning = viewModelCoundownLiveData != 0;
                    if ((dirtyFlags & 0x1c0l) != 0) {
                        dirtyFlags = countdownRunning ? dirtyFlags | 0x1000l : dirtyFlags | 0x800l;
                    }
                    if ((dirtyFlags & 0x1c0l) != 0) {
                        dirtyFlags = countdownRunning ? dirtyFlags | 0x10000l : dirtyFlags | 0x8000l;
                    }
                    nextButtonProgress = countdownRunning ? android.view.View.GONE : android.view.View.VISIBLE;
                    progressBindingVisible = countdownRunning ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
        }

        String selectedDigitalName1 = null;
        if ((dirtyFlags & 0x182l) != 0) {
            // A null name becomes "", so setText always receives a string; balanceText is GONE in
            // that case anyway.
            selectedDigitalName1 = isNameEmpty_value ? "" : selectedDigitalName;
        }

        if ((dirtyFlags & 0x1c8l) != 0) {
            // Mask 0x1c8 joins the source bits of both arguments: CG-valid (0x8) and countdown
            // (0x40).
            DepositBindingAdapters.setConfirmButtonEnabled(this.btnConfirm, viewModelCgDigitalValidLiveData_boolean, viewModelCoundownLiveData);
        }
        if ((dirtyFlags & 0x1c0l) != 0) {
            // nextButton and cardOne always take opposite visibilities, both derived from the same
            // countdown value.
            this.nextButton.setVisibility(nextButtonProgress);
            this.cardOne.setVisibility(progressBindingVisible);
            DepositBindingAdapters.setTimeLeftText(this.titleText, viewModelCoundownLiveData);
        }
        if ((dirtyFlags & 0x180l) != 0) {
            // Runs only for a new model or a full refresh. Once the watchers are attached, a text
            // change made here also fires them, which writes the value back through setPhoneNo or
            // setAccountNo.
            DepositBindingAdapters.setEPointButtonVisibility(this.btnEPointsMatch, dispensingMethodKey);
            // The model is handed over before executeBindingsOn(cryptoMiddle) runs, so the middle
            // layout binds it in this same pass.
            this.cryptoMiddle.setViewModel(dispensingSendViewModel);
            TextViewBindingAdapter.setText(this.etWdAmount, phoneNo);
            TextViewBindingAdapter.setText(this.etWdPwd, accountNo);
        }
        // Listeners and watchers attach only on a full invalidate. They read this.mViewModel at
        // event time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x100l) != 0) {
            this.clearButton.setOnClickListener(mCallback);
            TextViewBindingAdapter.setTextWatcher(this.etWdAmount, null, null, null, amountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etWdPwd, null, null, null, feeWatcher);
        }
        if ((dirtyFlags & 0x188l) != 0) {
            // Under mask 0x188, the CG-valid value alone decides the visibility of these two
            // views.
            this.frameContainer.setVisibility(progressBindingGone);
            this.labelThirteen.setVisibility(progressBindingGone);
        }
        if ((dirtyFlags & 0x1dcl) != 0) {
            // The real-fee text takes five inputs, whose source bits (0x4, 0x8, 0x10 and 0x40)
            // together with the model bits make up 0x1dc.
            DepositBindingAdapters.setRealFeeText(this.hintThree, dispensingMethodKey, viewModelCoundownLiveData, elapsedTimeLiveDataUnbox, exchangeRateLiveData, viewModelCgDigitalValidLiveData_boolean);
        }
        if ((dirtyFlags & 0x182l) != 0) {
            // Text and visibility change together, and only when the selected name, the model or a
            // full refresh marks 0x182.
            TextViewBindingAdapter.setText(this.balanceText, selectedDigitalName1);
            this.balanceText.setVisibility(selectedNameVisibility);
        }
        // The included bindings run after the parent's views are set, on every pass, whether or
        // not their own bits were marked here.
        ViewDataBinding.executeBindingsOn(progressBar);
        ViewDataBinding.executeBindingsOn(cryptoMiddle);
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View callBack) {
        // Reads the current model at click time, so the listener attached once keeps working after
        // setViewModel; with no model, the click does nothing.
        DispensingSendViewModel dispensingSendViewModel = this.mViewModel;
        if ((dispensingSendViewModel != null) != false) {
            dispensingSendViewModel.clearCryptoAmount();
        }
    }
}
