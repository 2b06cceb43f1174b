/*
 * Binds the pay-company deposit screen's views to a deposit main view model, a pay-company view
 * model and an amount string, and sends taps on three rows back to the pay-company view model. The
 * constructor maps 139 view slots from the layout and hands them to the superclass. It then clears
 * the mapping tags, creates three position-tagged click listeners and marks everything dirty.
 * Setters and change callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the object lock, refreshes only the views whose mask matches, then
 * drives the two included layouts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.PayType;
import app.switchmap.DepositBindingAdapters;
import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;

import bbin.mobile.data.api.deposit.PayMsgListResponse;
import bbin.mobile.viewmodel.deposit.DepositMainViewModel;
import bbin.mobile.viewmodel.deposit.PayCompanyViewModel;

import com.game6.in.r1.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements the position-click callback itself, so each listener built in the constructor reports
 * back to this binding's onPositionClick with its own id.
 */
public class DepositPayCompanyBinding extends DepositMainBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 5 hosts the item_pay_company_bonus include, bound into slot 8, and slot 7 hosts
        // layout_pay_company_done, bound into slot 9; 139 is the total slot count that mapBindings
        // fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(139);
        sIncludes.setIncludes(
            5, new String[] { "item_pay_company_bonus" },
                new int[] { 8 },
                new int[] { R.layout.item_pay_company_bonus});
        sIncludes.setIncludes(
            7, new String[] { "layout_pay_company_done" },
                new int[] { 9 },
                new int[] { R.layout.layout_pay_company_done});
        // Maps each view id that has no binding expression to a fixed slot from 10 to 138; slots 0
        // to 9 hold the root, the tagged views and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svInput, 10);
        sViewsWithIds.put(R.id.llAmount, 11);
        sViewsWithIds.put(R.id.tvDepositAmount, 12);
        sViewsWithIds.put(R.id.layoutDepositAmount, 13);
        sViewsWithIds.put(R.id.etDepositAmount, 14);
        sViewsWithIds.put(R.id.llFastAmount, 15);
        sViewsWithIds.put(R.id.svAllAmount, 16);
        sViewsWithIds.put(R.id.clAllAmount, 17);
        sViewsWithIds.put(R.id.tvAmount1, 18);
        sViewsWithIds.put(R.id.imAmount1, 19);
        sViewsWithIds.put(R.id.tvAmount2, 20);
        sViewsWithIds.put(R.id.imAmount2, 21);
        sViewsWithIds.put(R.id.tvAmount3, 22);
        sViewsWithIds.put(R.id.imAmount3, 23);
        sViewsWithIds.put(R.id.tvAmount4, 24);
        sViewsWithIds.put(R.id.imAmount4, 25);
        sViewsWithIds.put(R.id.tvAmount5, 26);
        sViewsWithIds.put(R.id.imAmount5, 27);
        sViewsWithIds.put(R.id.llContent, 28);
        sViewsWithIds.put(R.id.tvYourBankTitle, 29);
        sViewsWithIds.put(R.id.tvYourBank, 30);
        sViewsWithIds.put(R.id.tvYourBankHint, 31);
        sViewsWithIds.put(R.id.ivYourBankGo, 32);
        sViewsWithIds.put(R.id.tvCountDown, 33);
        sViewsWithIds.put(R.id.tvInBankTitle, 34);
        sViewsWithIds.put(R.id.tvInBankValue, 35);
        sViewsWithIds.put(R.id.tvInBankHint, 36);
        sViewsWithIds.put(R.id.tvInBankMore, 37);
        sViewsWithIds.put(R.id.ivInBankCopy, 38);
        sViewsWithIds.put(R.id.ivInBankGo, 39);
        sViewsWithIds.put(R.id.clInBankLine, 40);
        sViewsWithIds.put(R.id.clInBankMan, 41);
        sViewsWithIds.put(R.id.tvInBankMan, 42);
        sViewsWithIds.put(R.id.tvInBankManValue, 43);
        sViewsWithIds.put(R.id.ivInBankManCopy, 44);
        sViewsWithIds.put(R.id.clInBankQR, 45);
        sViewsWithIds.put(R.id.tvInBankQR, 46);
        sViewsWithIds.put(R.id.clInBankInfo, 47);
        sViewsWithIds.put(R.id.tvInBankInfo, 48);
        sViewsWithIds.put(R.id.tvInBankInfoValue, 49);
        sViewsWithIds.put(R.id.ivInBankInfoCopy, 50);
        sViewsWithIds.put(R.id.clInBankAmountRange, 51);
        sViewsWithIds.put(R.id.tvInBankAmountRange, 52);
        sViewsWithIds.put(R.id.tvInBankAmountRangeValue, 53);
        sViewsWithIds.put(R.id.clInBankPS, 54);
        sViewsWithIds.put(R.id.tvInBankPS, 55);
        sViewsWithIds.put(R.id.tvInBankPSValue, 56);
        sViewsWithIds.put(R.id.ivInBankPSCopy, 57);
        sViewsWithIds.put(R.id.clInBankNumber, 58);
        sViewsWithIds.put(R.id.tvInBankNumber, 59);
        sViewsWithIds.put(R.id.tvInBankNumberValue, 60);
        sViewsWithIds.put(R.id.ivInBankNumberCopy, 61);
        sViewsWithIds.put(R.id.clInBankAmount, 62);
        sViewsWithIds.put(R.id.tvInBankAmount, 63);
        sViewsWithIds.put(R.id.tvInBankAmountValue, 64);
        sViewsWithIds.put(R.id.tvInBankAmountHint, 65);
        sViewsWithIds.put(R.id.clInBankTime, 66);
        sViewsWithIds.put(R.id.tvInBankTime, 67);
        sViewsWithIds.put(R.id.tvInBankTimeValue, 68);
        sViewsWithIds.put(R.id.clName, 69);
        sViewsWithIds.put(R.id.clNameInner, 70);
        sViewsWithIds.put(R.id.tvName, 71);
        sViewsWithIds.put(R.id.etName, 72);
        sViewsWithIds.put(R.id.tvNameError, 73);
        sViewsWithIds.put(R.id.tvWayTitle, 74);
        sViewsWithIds.put(R.id.tvWay, 75);
        sViewsWithIds.put(R.id.tvWayHint, 76);
        sViewsWithIds.put(R.id.ivWayGo, 77);
        sViewsWithIds.put(R.id.clProvince, 78);
        sViewsWithIds.put(R.id.clProvinceInner, 79);
        sViewsWithIds.put(R.id.tvProvince, 80);
        sViewsWithIds.put(R.id.etProvince, 81);
        sViewsWithIds.put(R.id.tvProvinceError, 82);
        sViewsWithIds.put(R.id.clCity, 83);
        sViewsWithIds.put(R.id.clCityInner, 84);
        sViewsWithIds.put(R.id.tvCity, 85);
        sViewsWithIds.put(R.id.etCity, 86);
        sViewsWithIds.put(R.id.CityGroup, 87);
        sViewsWithIds.put(R.id.rbCounty, 88);
        sViewsWithIds.put(R.id.rbCity, 89);
        sViewsWithIds.put(R.id.tvCityError, 90);
        sViewsWithIds.put(R.id.clBranch, 91);
        sViewsWithIds.put(R.id.clBranchInner, 92);
        sViewsWithIds.put(R.id.tvBranch, 93);
        sViewsWithIds.put(R.id.etBranch, 94);
        sViewsWithIds.put(R.id.BranchGroup, 95);
        sViewsWithIds.put(R.id.rbBranch, 96);
        sViewsWithIds.put(R.id.rbStreet, 97);
        sViewsWithIds.put(R.id.tvBranchError, 98);
        sViewsWithIds.put(R.id.clIDNum, 99);
        sViewsWithIds.put(R.id.clIDNumInner, 100);
        sViewsWithIds.put(R.id.tvIDNum, 101);
        sViewsWithIds.put(R.id.etIDNum, 102);
        sViewsWithIds.put(R.id.tvIDNumError, 103);
        sViewsWithIds.put(R.id.clPhone, 104);
        sViewsWithIds.put(R.id.clPhoneInner, 105);
        sViewsWithIds.put(R.id.tvPhone, 106);
        sViewsWithIds.put(R.id.etPhone, 107);
        sViewsWithIds.put(R.id.tvPhoneError, 108);
        sViewsWithIds.put(R.id.clTransferCode, 109);
        sViewsWithIds.put(R.id.clTransferCodeInner, 110);
        sViewsWithIds.put(R.id.tvTransferCode, 111);
        sViewsWithIds.put(R.id.etTransferCode, 112);
        sViewsWithIds.put(R.id.tvTransferCodeError, 113);
        sViewsWithIds.put(R.id.clATMCode, 114);
        sViewsWithIds.put(R.id.clATMCodeInner, 115);
        sViewsWithIds.put(R.id.tvATMCode, 116);
        sViewsWithIds.put(R.id.etATMCode, 117);
        sViewsWithIds.put(R.id.tvATMCodeError, 118);
        sViewsWithIds.put(R.id.clTradeNum, 119);
        sViewsWithIds.put(R.id.clTradeNumInner, 120);
        sViewsWithIds.put(R.id.tvTradeNum, 121);
        sViewsWithIds.put(R.id.etTradeNum, 122);
        sViewsWithIds.put(R.id.tvTradeNumError, 123);
        sViewsWithIds.put(R.id.clCardNum, 124);
        sViewsWithIds.put(R.id.clCardNumInner, 125);
        sViewsWithIds.put(R.id.tvCardNum, 126);
        sViewsWithIds.put(R.id.etCardNum, 127);
        sViewsWithIds.put(R.id.tvCardNumError, 128);
        sViewsWithIds.put(R.id.clMemo, 129);
        sViewsWithIds.put(R.id.clMemoInner, 130);
        sViewsWithIds.put(R.id.tvMemo, 131);
        sViewsWithIds.put(R.id.etMemo, 132);
        sViewsWithIds.put(R.id.tvMemoError, 133);
        sViewsWithIds.put(R.id.btnSend, 134);
        sViewsWithIds.put(R.id.btnGoBank, 135);
        sViewsWithIds.put(R.id.button, 136);
        sViewsWithIds.put(R.id.progressBar, 137);
        sViewsWithIds.put(R.id.btnGo2PayCompany, 138);
    }

    /**
     * Slot 0 of the bindings array; its tag is cleared in the constructor like the other tagged
     * views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Listeners for click ids 3, 2 and 1; built once in the constructor and attached in
     * executeBindings under the 0x40 bit.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    // bit set of pending changes; -1 marks everything dirty
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into a 139-slot array using the include and id tables, then delegates
     * to the array constructor.
     */
    public DepositPayCompanyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 139, sIncludes, sViewsWithIds));
    }
    public DepositPayCompanyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the number of observed local fields, matching ids 0 to 2 in onFieldChange,
        // then every mapped view cast to its widget type; a slot holding a different view type
        // fails here with ClassCastException.
        super(bindingComponent, root, 3
            , (RadioGroup) bindings[95]
            , (RadioGroup) bindings[87]
            , (Button) bindings[138]
            , (ConstraintLayout) bindings[135]
            , (Button) bindings[134]
            , (Button) bindings[136]
            , (ConstraintLayout) bindings[114]
            , (ConstraintLayout) bindings[115]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[91]
            , (ConstraintLayout) bindings[92]
            , (ConstraintLayout) bindings[124]
            , (ConstraintLayout) bindings[125]
            , (ConstraintLayout) bindings[83]
            , (ConstraintLayout) bindings[84]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[99]
            , (ConstraintLayout) bindings[100]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[62]
            , (ConstraintLayout) bindings[51]
            , (ConstraintLayout) bindings[47]
            , (View) bindings[40]
            , (ConstraintLayout) bindings[41]
            , (ConstraintLayout) bindings[58]
            , (ConstraintLayout) bindings[54]
            , (ConstraintLayout) bindings[45]
            , (ConstraintLayout) bindings[66]
            , (ConstraintLayout) bindings[129]
            , (ConstraintLayout) bindings[130]
            , (ConstraintLayout) bindings[69]
            , (ConstraintLayout) bindings[70]
            , (ConstraintLayout) bindings[104]
            , (ConstraintLayout) bindings[105]
            , (ConstraintLayout) bindings[78]
            , (ConstraintLayout) bindings[79]
            , (ConstraintLayout) bindings[119]
            , (ConstraintLayout) bindings[120]
            , (ConstraintLayout) bindings[109]
            , (ConstraintLayout) bindings[110]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[117]
            , (EditText) bindings[94]
            , (EditText) bindings[127]
            , (EditText) bindings[86]
            , (TextInputEditText) bindings[14]
            , (EditText) bindings[102]
            , (EditText) bindings[132]
            , (EditText) bindings[72]
            , (EditText) bindings[107]
            , (EditText) bindings[81]
            , (EditText) bindings[122]
            , (EditText) bindings[112]
            , (ImageView) bindings[19]
            , (ImageView) bindings[21]
            , (ImageView) bindings[23]
            , (ImageView) bindings[25]
            , (ImageView) bindings[27]
            , (ImageView) bindings[38]
            , (ImageView) bindings[39]
            , (ImageView) bindings[50]
            , (ImageView) bindings[44]
            , (ImageView) bindings[61]
            , (ImageView) bindings[57]
            , (ImageView) bindings[3]
            , (ImageView) bindings[77]
            , (ImageView) bindings[32]
            , (TextInputLayout) bindings[13]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[28]
            , (ConstraintLayout) bindings[15]
            , (ItemPayCompanyBonusBinding) bindings[8]
            , (LayoutPayCompanyDoneBinding) bindings[9]
            , (ProgressBar) bindings[137]
            , (RadioButton) bindings[96]
            , (RadioButton) bindings[89]
            , (RadioButton) bindings[88]
            , (RadioButton) bindings[97]
            , (HorizontalScrollView) bindings[16]
            , (ScrollView) bindings[10]
            , (TextView) bindings[116]
            , (TextView) bindings[118]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[93]
            , (TextView) bindings[98]
            , (TextView) bindings[126]
            , (TextView) bindings[128]
            , (TextView) bindings[85]
            , (TextView) bindings[90]
            , (TextView) bindings[33]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[101]
            , (TextView) bindings[103]
            , (TextView) bindings[63]
            , (TextView) bindings[65]
            , (TextView) bindings[52]
            , (TextView) bindings[53]
            , (TextView) bindings[64]
            , (TextView) bindings[36]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[37]
            , (TextView) bindings[59]
            , (TextView) bindings[60]
            , (TextView) bindings[55]
            , (TextView) bindings[56]
            , (TextView) bindings[46]
            , (TextView) bindings[67]
            , (TextView) bindings[68]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[131]
            , (TextView) bindings[133]
            , (TextView) bindings[71]
            , (TextView) bindings[73]
            , (TextView) bindings[106]
            , (TextView) bindings[108]
            , (TextView) bindings[80]
            , (TextView) bindings[82]
            , (TextView) bindings[121]
            , (TextView) bindings[123]
            , (TextView) bindings[111]
            , (TextView) bindings[113]
            , (TextView) bindings[75]
            , (TextView) bindings[76]
            , (TextView) bindings[74]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[29]
            );
        // These views were found through layout tags during mapping; the tags are cleared once
        // each view sits in its field.
        this.clYourBank.setTag(null);
        this.clInBank.setTag(null);
        this.clBonus.setTag(null);
        this.clDone.setTag(null);
        this.clWay.setTag(null);
        this.deleteIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPayMessage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Each listener carries the id that onPositionClick switches on; creating them before
        // invalidateAll means the first binding pass attaches non-null listeners.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x40 rather than ORing, and 0x40 is part of every mask tested in
        // executeBindings (0x40, 0x50, 0x6a), so the next pass rewires the listeners and
        // recomputes both bound views.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so a full rebind also refreshes their views.
        payCompanyBonus.invalidateAll();
        payCompanyDone.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits are checked first; otherwise the result comes from the two included
            // bindings, so pending work anywhere in this tree reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (payCompanyBonus.hasPendingBindings()) {
            return true;
        }
        if (payCompanyDone.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 22, 12 and 92 select the deposit main view model, the amount text and the
        // pay-company view model; any other id changes nothing and returns false.
        boolean variableSet = true;
        if (22 == variableId) {
            setDepositMain((DepositMainViewModel) variable);
        }
        else if (12 == variableId) {
            setAmountText((java.lang.String) variable);
        }
        else if (92 == variableId) {
            setPayCompanyViewModel((PayCompanyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDepositMain(@Nullable DepositMainViewModel DepositMain) {
        // Each setter keeps the same order: store the value, set its dirty bit under the lock (0x8
        // here), call notifyPropertyChanged, then request a rebind. A null model is stored as
        // given, and executeBindings skips reading from it.
        this.mDepositMain = DepositMain;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setAmountText(@Nullable java.lang.String amountText) {
        // Bit 0x10 is tested only by the 0x50 mask, so a new amount text refreshes the delete icon
        // and nothing else.
        this.mAmountText = amountText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in the 0x6a mask, so a new pay-company model recomputes the payment message;
     * clicks read mPayCompany when they happen, so they reach the new model even before the rebind
     * runs.
     */
    public void setPayCompanyViewModel(@Nullable PayCompanyViewModel PayCompanyViewModel) {
        this.mPayCompany = PayCompanyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock, so a setter or change callback that runs while
        // views are being updated sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one set of values.
        java.lang.String depositMainAmountText = mAmountText;
        DepositMainViewModel depositMain = mDepositMain;
        PayCompanyViewModel payCompanyViewModel = mPayCompany;
        LiveData<PayMsgListResponse> depositMainPayMsgListResponseData = null;
        PayType payCompanyViewModelPaymentType = null;
        PayMsgListResponse payCompanyViewModelResponseDataValue = null;

        // 0x6a combines 0x40 (full invalidate), 0x20 (pay-company model), 0x8 (deposit main model)
        // and 0x2 (response LiveData changed). For example, a new value on the pay-message
        // LiveData sets 0x2; 0x2 & 0x6a is nonzero, so only this block and the message text are
        // recomputed.
        if ((dirtyFlags & 0x6aL) != 0) {

                if (depositMain != null) {
                    depositMainPayMsgListResponseData = depositMain.getPayMsgList();
                }
            // Registers the current LiveData as local field 1 even when it is null. A replaced or
            // removed deposit main model then stops feeding changes from its old LiveData, and
            // onChangeResponseData hears the new one.
            updateLiveDataRegistration(1, depositMainPayMsgListResponseData);

                if (payCompanyViewModel != null) {
                    payCompanyViewModelPaymentType = payCompanyViewModel.getPaymentType();
                }

                // The response stays null when there is no deposit main model or its LiveData
                // holds no value yet; the message adapter receives that null as it is.
                if (depositMainPayMsgListResponseData != null) {
                    payCompanyViewModelResponseDataValue = depositMainPayMsgListResponseData.getValue();
                }
        }
        // The listeners depend on nothing observable, so they are set only on the full-invalidate
        // bit 0x40, which the constructor's invalidateAll ensures for the first pass.
        if ((dirtyFlags & 0x40L) != 0) {
            // The rows that open the bank and account pickers (your bank 2, receiving account 3,
            // pay method 1); the bonus and done containers only hold their included layouts.
            this.clYourBank.setOnClickListener(mCallback2);
            this.clInBank.setOnClickListener(mCallback3);
            this.clWay.setOnClickListener(mCallback1);
        }
        // 0x50 is 0x40 plus the amount-text bit 0x10; the amount text, possibly null, goes to
        // bindBase64 together with the delete icon.
        if ((dirtyFlags & 0x50L) != 0) {
            BindingAdapters.bindBase64(this.deleteIcon, depositMainAmountText);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            // The payment type and the response may each be null here when their source model is
            // absent.
            DepositBindingAdapters.setPayMessageText(this.tvPayMessage, payCompanyViewModelPaymentType, payCompanyViewModelResponseDataValue);
        }
        // Included bindings are driven after this layout's own views on every pass, whatever bits
        // were set.
        executeBindingsOn(payCompanyBonus);
        executeBindingsOn(payCompanyDone);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is the response LiveData registered in executeBindings, while ids 0 and 2
        // are cast to the done and bonus layout bindings; returning true asks for a rebind, and an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBankLiveFlag((LayoutPayCompanyDoneBinding) object, fieldId);
            case 1 :
                return onChangeResponseData((MutableLiveData<PayMsgListResponse>) object, fieldId);
            case 2 :
                return onChangeDepositObservable((ItemPayCompanyBonusBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 counts as a change and sets bit 0x1; any other property id returns false.
     */
    public final boolean onChangeBankLiveFlag(LayoutPayCompanyDoneBinding BankLiveFlag, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Property id 0 is the LiveData value change; it sets 0x2, and the 0x6a mask turns that into a
     * fresh read of the response and a new payment message.
     */
    public final boolean onChangeResponseData(MutableLiveData<PayMsgListResponse> ResponseData, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 2 follows the same pattern with bit 0x4; other property ids are ignored.
     */
    public final boolean onChangeDepositObservable(ItemPayCompanyBonusBinding DepositObservable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both included bindings, so their LiveData observers follow the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        payCompanyBonus.setLifecycleOwner(lifecycleOwner);
        payCompanyDone.setLifecycleOwner(lifecycleOwner);
    }
    // dispatches a click by the callback id given to its PositionClickListener
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {

        boolean payCompanyViewModelJavaLangObjectNull = false;
        // The view model is read when the click happens, not when the listener was attached, so it
        // reflects the latest setPayCompanyViewModel call; when it is null the click is dropped.
        PayCompanyViewModel payCompanyViewModel = mPayCompany;

        switch(sourceId) {
            // Id 2 is clYourBank, 3 is clInBank and 1 is clWay, as wired in
            // executeBindings. Any other id does nothing.
            case 2: {
                payCompanyViewModelJavaLangObjectNull = (payCompanyViewModel) != (null);
                if (payCompanyViewModelJavaLangObjectNull) {
                    payCompanyViewModel.postRefreshFlag();
                }
                break;
            }
            case 3: {
                payCompanyViewModelJavaLangObjectNull = (payCompanyViewModel) != (null);
                if (payCompanyViewModelJavaLangObjectNull) {
                    payCompanyViewModel.postRecentBankFlag();
                }
                break;
            }
            case 1: {
                payCompanyViewModelJavaLangObjectNull = (payCompanyViewModel) != (null);
                if (payCompanyViewModelJavaLangObjectNull) {
                    payCompanyViewModel.postLoading();
                }
                break;
            }
        }
    }
}
