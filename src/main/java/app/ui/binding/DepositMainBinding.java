/*
 * Holds direct references to every view of the deposit layout: radio groups and buttons, buttons,
 * scroll containers, text inputs with their label and error TextViews, image views and a progress
 * bar, plus two nested bindings. Three bindable fields carry a PayCompanyViewModel, a
 * DepositMainViewModel and an amount string. A concrete subclass implements setDepositMain and
 * setAmountText, and the getters read those fields back. Every view field is final and filled once
 * by the constructor, which also registers both nested bindings with the base class so they
 * execute together with this one.
 */
package app.ui.binding;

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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.deposit.DepositMainViewModel;
import bbin.mobile.viewmodel.deposit.PayCompanyViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DepositMainBinding extends ViewDataBinding {

    /**
     * These bindable fields are public and mutable; assigning them directly bypasses the subclass
     * setters and whatever view updates those setters trigger.
     */
    @Bindable
    public PayCompanyViewModel mPayCompany;
    @Bindable
    public DepositMainViewModel mDepositMain;
    /**
     * A plain String, so null is a legal state; getAmountText returns null until a value has been
     * stored here.
     */
    @Bindable
    public String mAmountText;
    /**
     * Two radio groups; rbBranch, rbCity, rbCounty and rbStreet below are RadioButtons, but which
     * group holds which button is decided by the layout's view hierarchy, not by this class.
     */
    @NonNull
    public final RadioGroup BranchGroup;
    @NonNull
    public final RadioGroup CityGroup;
    @NonNull
    public final Button btnGo2PayCompany;
    /**
     * Declared as ConstraintLayout rather than Button despite the btn prefix, so click listeners
     * attach to the whole layout, and casting it to Button throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout btnGoBank;
    @NonNull
    public final Button btnSend;
    @NonNull
    public final Button button;
    /**
     * Rows such as ATMCode, Branch, CardNum, City, IDNum, Memo, Name, Phone, Province, TradeNum
     * and TransferCode come as an outer ConstraintLayout plus an Inner one; each level is stored
     * separately and can be changed independently.
     */
    @NonNull
    public final ConstraintLayout clATMCode;
    @NonNull
    public final ConstraintLayout clATMCodeInner;
    @NonNull
    public final ConstraintLayout clAllAmount;
    @NonNull
    public final ConstraintLayout clBonus;
    @NonNull
    public final ConstraintLayout clBranch;
    @NonNull
    public final ConstraintLayout clBranchInner;
    @NonNull
    public final ConstraintLayout clCardNum;
    @NonNull
    public final ConstraintLayout clCardNumInner;
    @NonNull
    public final ConstraintLayout clCity;
    @NonNull
    public final ConstraintLayout clCityInner;
    @NonNull
    public final ConstraintLayout clDone;
    @NonNull
    public final ConstraintLayout clIDNum;
    @NonNull
    public final ConstraintLayout clIDNumInner;
    @NonNull
    public final ConstraintLayout clInBank;
    @NonNull
    public final ConstraintLayout clInBankAmount;
    @NonNull
    public final ConstraintLayout clInBankAmountRange;
    @NonNull
    public final ConstraintLayout clInBankInfo;
    /**
     * Typed as a plain View despite the cl prefix; only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View clInBankLine;
    @NonNull
    public final ConstraintLayout clInBankMan;
    @NonNull
    public final ConstraintLayout clInBankNumber;
    @NonNull
    public final ConstraintLayout clInBankPS;
    @NonNull
    public final ConstraintLayout clInBankQR;
    @NonNull
    public final ConstraintLayout clInBankTime;
    @NonNull
    public final ConstraintLayout clMemo;
    @NonNull
    public final ConstraintLayout clMemoInner;
    @NonNull
    public final ConstraintLayout clName;
    @NonNull
    public final ConstraintLayout clNameInner;
    @NonNull
    public final ConstraintLayout clPhone;
    @NonNull
    public final ConstraintLayout clPhoneInner;
    @NonNull
    public final ConstraintLayout clProvince;
    @NonNull
    public final ConstraintLayout clProvinceInner;
    @NonNull
    public final ConstraintLayout clTradeNum;
    @NonNull
    public final ConstraintLayout clTradeNumInner;
    @NonNull
    public final ConstraintLayout clTransferCode;
    @NonNull
    public final ConstraintLayout clTransferCodeInner;
    @NonNull
    public final ConstraintLayout clWay;
    @NonNull
    public final ConstraintLayout clYourBank;
    /**
     * Each EditText pairs by name with a label TextView such as tvATMCode and an error TextView
     * such as tvATMCodeError further down. The class stores all three independently, so keeping
     * them consistent is up to the code that uses the binding.
     */
    @NonNull
    public final EditText etATMCode;
    @NonNull
    public final EditText etBranch;
    @NonNull
    public final EditText etCardNum;
    @NonNull
    public final EditText etCity;
    /**
     * The only input typed as TextInputEditText; the other inputs are plain EditText, so
     * Material-specific calls work here and not on them.
     */
    @NonNull
    public final TextInputEditText etDepositAmount;
    @NonNull
    public final EditText etIDNum;
    @NonNull
    public final EditText etMemo;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etProvince;
    @NonNull
    public final EditText etTradeNum;
    @NonNull
    public final EditText etTransferCode;
    /**
     * imAmount1 to imAmount5 and tvAmount1 to tvAmount5 form five numbered image and text pairs;
     * nothing in this class ties an index to a particular amount.
     */
    @NonNull
    public final ImageView imAmount1;
    @NonNull
    public final ImageView imAmount2;
    @NonNull
    public final ImageView imAmount3;
    @NonNull
    public final ImageView imAmount4;
    @NonNull
    public final ImageView imAmount5;
    @NonNull
    public final ImageView ivInBankCopy;
    @NonNull
    public final ImageView ivInBankGo;
    @NonNull
    public final ImageView ivInBankInfoCopy;
    @NonNull
    public final ImageView ivInBankManCopy;
    @NonNull
    public final ImageView ivInBankNumberCopy;
    @NonNull
    public final ImageView ivInBankPSCopy;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView ivWayGo;
    @NonNull
    public final ImageView ivYourBankGo;
    /**
     * A TextInputLayout, the Material container type, kept apart from etDepositAmount; changes
     * made on one are not mirrored to the other by this class.
     */
    @NonNull
    public final TextInputLayout layoutDepositAmount;
    @NonNull
    public final LinearLayout llAmount;
    @NonNull
    public final LinearLayout llContent;
    /**
     * A ConstraintLayout despite the ll prefix shared with the two LinearLayout fields above, so
     * LinearLayout-specific calls do not apply.
     */
    @NonNull
    public final ConstraintLayout llFastAmount;
    /**
     * Nested binding objects rather than views; the included layout's views are reached through
     * these, and getRoot on each gives its top view.
     */
    @NonNull
    public final ItemPayCompanyBonusBinding payCompanyBonus;
    @NonNull
    public final LayoutPayCompanyDoneBinding payCompanyDone;
    /**
     * A single ProgressBar for the whole layout; showing or hiding it is left to the code holding
     * the binding.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RadioButton rbBranch;
    @NonNull
    public final RadioButton rbCity;
    @NonNull
    public final RadioButton rbCounty;
    @NonNull
    public final RadioButton rbStreet;
    /**
     * svAllAmount is a HorizontalScrollView and svInput a vertical ScrollView, so scrolling calls
     * on each follow its own axis.
     */
    @NonNull
    public final HorizontalScrollView svAllAmount;
    @NonNull
    public final ScrollView svInput;
    @NonNull
    public final TextView tvATMCode;
    @NonNull
    public final TextView tvATMCodeError;
    @NonNull
    public final TextView tvAmount1;
    @NonNull
    public final TextView tvAmount2;
    @NonNull
    public final TextView tvAmount3;
    @NonNull
    public final TextView tvAmount4;
    @NonNull
    public final TextView tvAmount5;
    @NonNull
    public final TextView tvBranch;
    @NonNull
    public final TextView tvBranchError;
    @NonNull
    public final TextView tvCardNum;
    @NonNull
    public final TextView tvCardNumError;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvCityError;
    /**
     * A plain TextView; anything that updates it over time lives outside this class.
     */
    @NonNull
    public final TextView tvCountDown;
    @NonNull
    public final TextView tvDepositAmount;
    @NonNull
    public final TextView tvPayMessage;
    @NonNull
    public final TextView tvIDNum;
    @NonNull
    public final TextView tvIDNumError;
    /**
     * The tvInBank fields share the InBank name part with the clInBank rows and the ivInBank copy
     * icons; label and value come as separate TextViews, such as tvInBankMan and tvInBankManValue,
     * and this class does not link them.
     */
    @NonNull
    public final TextView tvInBankAmount;
    @NonNull
    public final TextView tvInBankAmountHint;
    @NonNull
    public final TextView tvInBankAmountRange;
    @NonNull
    public final TextView tvInBankAmountRangeValue;
    @NonNull
    public final TextView tvInBankAmountValue;
    @NonNull
    public final TextView tvInBankHint;
    @NonNull
    public final TextView tvInBankInfo;
    @NonNull
    public final TextView tvInBankInfoValue;
    @NonNull
    public final TextView tvInBankMan;
    @NonNull
    public final TextView tvInBankManValue;
    @NonNull
    public final TextView tvInBankMore;
    @NonNull
    public final TextView tvInBankNumber;
    @NonNull
    public final TextView tvInBankNumberValue;
    @NonNull
    public final TextView tvInBankPS;
    @NonNull
    public final TextView tvInBankPSValue;
    @NonNull
    public final TextView tvInBankQR;
    @NonNull
    public final TextView tvInBankTime;
    @NonNull
    public final TextView tvInBankTimeValue;
    @NonNull
    public final TextView tvInBankTitle;
    @NonNull
    public final TextView tvInBankValue;
    @NonNull
    public final TextView tvMemo;
    @NonNull
    public final TextView tvMemoError;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameError;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPhoneError;
    @NonNull
    public final TextView tvProvince;
    @NonNull
    public final TextView tvProvinceError;
    @NonNull
    public final TextView tvTradeNum;
    @NonNull
    public final TextView tvTradeNumError;
    @NonNull
    public final TextView tvTransferCode;
    @NonNull
    public final TextView tvTransferCodeError;
    /**
     * tvWay and tvYourBank each have Hint and Title companions, plus a matching clWay or
     * clYourBank row and an ivWayGo or ivYourBankGo icon.
     */
    @NonNull
    public final TextView tvWay;
    @NonNull
    public final TextView tvWayHint;
    @NonNull
    public final TextView tvWayTitle;
    @NonNull
    public final TextView tvYourBank;
    @NonNull
    public final TextView tvYourBankHint;
    @NonNull
    public final TextView tvYourBankTitle;

    /**
     * Every argument is positional and many share a type, in the order of the view ids. Passing two
     * ConstraintLayouts or TextViews in swapped order still compiles and wires the wrong view.
     */
    public DepositMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioGroup BranchGroup, RadioGroup CityGroup, Button btnGo2PayCompany,
        ConstraintLayout btnGoBank, Button btnSend, Button button, ConstraintLayout clATMCode,
        ConstraintLayout clATMCodeInner, ConstraintLayout clAllAmount, ConstraintLayout clBonus,
        ConstraintLayout clBranch, ConstraintLayout clBranchInner, ConstraintLayout clCardNum,
        ConstraintLayout clCardNumInner, ConstraintLayout clCity, ConstraintLayout clCityInner,
        ConstraintLayout clDone, ConstraintLayout clIDNum, ConstraintLayout clIDNumInner,
        ConstraintLayout clInBank, ConstraintLayout clInBankAmount,
        ConstraintLayout clInBankAmountRange, ConstraintLayout clInBankInfo, View clInBankLine,
        ConstraintLayout clInBankMan, ConstraintLayout clInBankNumber, ConstraintLayout clInBankPS,
        ConstraintLayout clInBankQR, ConstraintLayout clInBankTime, ConstraintLayout clMemo,
        ConstraintLayout clMemoInner, ConstraintLayout clName, ConstraintLayout clNameInner,
        ConstraintLayout clPhone, ConstraintLayout clPhoneInner, ConstraintLayout clProvince,
        ConstraintLayout clProvinceInner, ConstraintLayout clTradeNum,
        ConstraintLayout clTradeNumInner, ConstraintLayout clTransferCode,
        ConstraintLayout clTransferCodeInner, ConstraintLayout clWay,
        ConstraintLayout clYourBank, EditText etATMCode, EditText etBranch, EditText etCardNum,
        EditText etCity, TextInputEditText etDepositAmount, EditText etIDNum, EditText etMemo,
        EditText etName, EditText etPhone, EditText etProvince, EditText etTradeNum,
        EditText etTransferCode, ImageView imAmount1, ImageView imAmount2, ImageView imAmount3,
        ImageView imAmount4, ImageView imAmount5, ImageView ivInBankCopy, ImageView ivInBankGo,
        ImageView ivInBankInfoCopy, ImageView ivInBankManCopy, ImageView ivInBankNumberCopy,
        ImageView ivInBankPSCopy, ImageView deleteIcon, ImageView ivWayGo, ImageView ivYourBankGo,
        TextInputLayout layoutDepositAmount, LinearLayout llAmount, LinearLayout llContent,
        ConstraintLayout llFastAmount, ItemPayCompanyBonusBinding payCompanyBonus,
        LayoutPayCompanyDoneBinding payCompanyDone, ProgressBar progressBar, RadioButton rbBranch,
        RadioButton rbCity, RadioButton rbCounty, RadioButton rbStreet,
        HorizontalScrollView svAllAmount, ScrollView svInput, TextView tvATMCode,
        TextView tvATMCodeError, TextView tvAmount1, TextView tvAmount2, TextView tvAmount3,
        TextView tvAmount4, TextView tvAmount5, TextView tvBranch, TextView tvBranchError,
        TextView tvCardNum, TextView tvCardNumError, TextView tvCity, TextView tvCityError,
        TextView tvCountDown, TextView tvDepositAmount, TextView tvPayMessage, TextView tvIDNum,
        TextView tvIDNumError, TextView tvInBankAmount, TextView tvInBankAmountHint,
        TextView tvInBankAmountRange, TextView tvInBankAmountRangeValue,
        TextView tvInBankAmountValue, TextView tvInBankHint, TextView tvInBankInfo,
        TextView tvInBankInfoValue, TextView tvInBankMan, TextView tvInBankManValue,
        TextView tvInBankMore, TextView tvInBankNumber, TextView tvInBankNumberValue,
        TextView tvInBankPS, TextView tvInBankPSValue, TextView tvInBankQR, TextView tvInBankTime,
        TextView tvInBankTimeValue, TextView tvInBankTitle, TextView tvInBankValue,
        TextView tvMemo, TextView tvMemoError, TextView tvName, TextView tvNameError,
        TextView tvPhone, TextView tvPhoneError, TextView tvProvince, TextView tvProvinceError,
        TextView tvTradeNum, TextView tvTradeNumError, TextView tvTransferCode,
        TextView tvTransferCodeError, TextView tvWay, TextView tvWayHint, TextView tvWayTitle,
        TextView tvYourBank, TextView tvYourBankHint, TextView tvYourBankTitle) {
        // Java requires the base constructor first; it receives the binding component, the root
        // view and the local field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.BranchGroup = BranchGroup;
        this.CityGroup = CityGroup;
        this.btnGo2PayCompany = btnGo2PayCompany;
        this.btnGoBank = btnGoBank;
        this.btnSend = btnSend;
        this.button = button;
        this.clATMCode = clATMCode;
        this.clATMCodeInner = clATMCodeInner;
        this.clAllAmount = clAllAmount;
        this.clBonus = clBonus;
        this.clBranch = clBranch;
        this.clBranchInner = clBranchInner;
        this.clCardNum = clCardNum;
        this.clCardNumInner = clCardNumInner;
        this.clCity = clCity;
        this.clCityInner = clCityInner;
        this.clDone = clDone;
        this.clIDNum = clIDNum;
        this.clIDNumInner = clIDNumInner;
        this.clInBank = clInBank;
        this.clInBankAmount = clInBankAmount;
        this.clInBankAmountRange = clInBankAmountRange;
        this.clInBankInfo = clInBankInfo;
        this.clInBankLine = clInBankLine;
        this.clInBankMan = clInBankMan;
        this.clInBankNumber = clInBankNumber;
        this.clInBankPS = clInBankPS;
        this.clInBankQR = clInBankQR;
        this.clInBankTime = clInBankTime;
        this.clMemo = clMemo;
        this.clMemoInner = clMemoInner;
        this.clName = clName;
        this.clNameInner = clNameInner;
        this.clPhone = clPhone;
        this.clPhoneInner = clPhoneInner;
        this.clProvince = clProvince;
        this.clProvinceInner = clProvinceInner;
        this.clTradeNum = clTradeNum;
        this.clTradeNumInner = clTradeNumInner;
        this.clTransferCode = clTransferCode;
        this.clTransferCodeInner = clTransferCodeInner;
        this.clWay = clWay;
        this.clYourBank = clYourBank;
        this.etATMCode = etATMCode;
        this.etBranch = etBranch;
        this.etCardNum = etCardNum;
        this.etCity = etCity;
        this.etDepositAmount = etDepositAmount;
        this.etIDNum = etIDNum;
        this.etMemo = etMemo;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etProvince = etProvince;
        this.etTradeNum = etTradeNum;
        this.etTransferCode = etTransferCode;
        this.imAmount1 = imAmount1;
        this.imAmount2 = imAmount2;
        this.imAmount3 = imAmount3;
        this.imAmount4 = imAmount4;
        this.imAmount5 = imAmount5;
        this.ivInBankCopy = ivInBankCopy;
        this.ivInBankGo = ivInBankGo;
        this.ivInBankInfoCopy = ivInBankInfoCopy;
        this.ivInBankManCopy = ivInBankManCopy;
        this.ivInBankNumberCopy = ivInBankNumberCopy;
        this.ivInBankPSCopy = ivInBankPSCopy;
        this.deleteIcon = deleteIcon;
        this.ivWayGo = ivWayGo;
        this.ivYourBankGo = ivYourBankGo;
        this.layoutDepositAmount = layoutDepositAmount;
        this.llAmount = llAmount;
        this.llContent = llContent;
        this.llFastAmount = llFastAmount;
        this.payCompanyBonus = payCompanyBonus;
        // The field must be assigned before it is registered, because setContainedBinding reads
        // this.payCompanyBonus and would get null if the two lines were swapped. Registration ties
        // the nested binding to this one, so its pending bindings run when this binding executes.
        setContainedBinding(this.payCompanyBonus);
        this.payCompanyDone = payCompanyDone;
        // The same order rule holds for payCompanyDone: assign first, then register.
        setContainedBinding(this.payCompanyDone);
        this.progressBar = progressBar;
        this.rbBranch = rbBranch;
        this.rbCity = rbCity;
        this.rbCounty = rbCounty;
        this.rbStreet = rbStreet;
        this.svAllAmount = svAllAmount;
        this.svInput = svInput;
        this.tvATMCode = tvATMCode;
        this.tvATMCodeError = tvATMCodeError;
        this.tvAmount1 = tvAmount1;
        this.tvAmount2 = tvAmount2;
        this.tvAmount3 = tvAmount3;
        this.tvAmount4 = tvAmount4;
        this.tvAmount5 = tvAmount5;
        this.tvBranch = tvBranch;
        this.tvBranchError = tvBranchError;
        this.tvCardNum = tvCardNum;
        this.tvCardNumError = tvCardNumError;
        this.tvCity = tvCity;
        this.tvCityError = tvCityError;
        this.tvCountDown = tvCountDown;
        this.tvDepositAmount = tvDepositAmount;
        this.tvPayMessage = tvPayMessage;
        this.tvIDNum = tvIDNum;
        this.tvIDNumError = tvIDNumError;
        this.tvInBankAmount = tvInBankAmount;
        this.tvInBankAmountHint = tvInBankAmountHint;
        this.tvInBankAmountRange = tvInBankAmountRange;
        this.tvInBankAmountRangeValue = tvInBankAmountRangeValue;
        this.tvInBankAmountValue = tvInBankAmountValue;
        this.tvInBankHint = tvInBankHint;
        this.tvInBankInfo = tvInBankInfo;
        this.tvInBankInfoValue = tvInBankInfoValue;
        this.tvInBankMan = tvInBankMan;
        this.tvInBankManValue = tvInBankManValue;
        this.tvInBankMore = tvInBankMore;
        this.tvInBankNumber = tvInBankNumber;
        this.tvInBankNumberValue = tvInBankNumberValue;
        this.tvInBankPS = tvInBankPS;
        this.tvInBankPSValue = tvInBankPSValue;
        this.tvInBankQR = tvInBankQR;
        this.tvInBankTime = tvInBankTime;
        this.tvInBankTimeValue = tvInBankTimeValue;
        this.tvInBankTitle = tvInBankTitle;
        this.tvInBankValue = tvInBankValue;
        this.tvMemo = tvMemo;
        this.tvMemoError = tvMemoError;
        this.tvName = tvName;
        this.tvNameError = tvNameError;
        this.tvPhone = tvPhone;
        this.tvPhoneError = tvPhoneError;
        this.tvProvince = tvProvince;
        this.tvProvinceError = tvProvinceError;
        this.tvTradeNum = tvTradeNum;
        this.tvTradeNumError = tvTradeNumError;
        this.tvTransferCode = tvTransferCode;
        this.tvTransferCodeError = tvTransferCodeError;
        this.tvWay = tvWay;
        this.tvWayHint = tvWayHint;
        this.tvWayTitle = tvWayTitle;
        this.tvYourBank = tvYourBank;
        this.tvYourBankHint = tvYourBankHint;
        this.tvYourBankTitle = tvYourBankTitle;
    }

    /**
     * Abstract, so the concrete subclass decides how the view model is stored and which views
     * change when it arrives.
     */
    public abstract void setDepositMain(@Nullable DepositMainViewModel depositMain);

    /**
     * Accepts null, so an implementation must cope with a missing amount when writing it into the
     * views.
     */
    public abstract void setAmountText(@Nullable String amountText);

  /**
   * Returns the field as it stands, which is null before any view model has been stored.
   */
  @Nullable
  public DepositMainViewModel getDepositMain() {
    return mDepositMain;
  }

  /**
   * May return null; callers that format or parse the amount must check for null first.
   */
  @Nullable
  public String getAmountText() {
    return mAmountText;
  }
}
