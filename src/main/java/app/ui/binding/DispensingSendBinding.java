/*
 * Abstract data-binding holder that keeps typed references to the views of one screen's layout,
 * plus two nested bindings and a bindable view model. A concrete subclass inflates the layout and
 * passes every view to the constructor in one fixed positional order. The constructor stores them
 * in final fields and registers the two nested bindings with the base class. Screen code then
 * reads these fields directly instead of looking views up, and sets the view model afterwards
 * through mViewModel.
 */
package app.ui.binding;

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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.ui.fragment.withdrawal.DispensingDrawerView;
import bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel;

/**
 * Abstract holder for the dispensing send screen's views. Besides plain views, it holds two
 * included layout bindings, cryptoMiddle and progressBar.
 */
public abstract class DispensingSendBinding extends ViewDataBinding {
    @NonNull
    public final DispensingDrawerView drawerView;
    @NonNull
    public final Button btnAddWallet;

    /** The GouBau download and the CGPay rate-confirm buttons, set by the layout's binding. */
    public Button btnGouBauDown;

    /**
     * Neither this field nor btnGouBauDown is final or assigned by the constructor, so both stay
     * null until other code sets them; check for null before use.
     */
    public Button btnConfirmExchangeRate;
    @NonNull
    public final AppCompatButton btnBalance;
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final AppCompatButton btnEPointsMatch;
    @NonNull
    public final Button clearButton;
    @NonNull
    public final ImageButton btnInputClear;
    @NonNull
    public final Button btnInterest;
    @NonNull
    public final ConstraintLayout clAll;
    /**
     * A nested binding for an included layout, not a view; that layout's views are reached through
     * this object's own fields.
     */
    @NonNull
    public final DispensingSendBinding4 cryptoMiddle;
    @NonNull
    public final EditText etWdAmount;
    @NonNull
    public final EditText etWdPwd;
    @NonNull
    public final EditText etWithdrawalPerson;
    @NonNull
    public final ImageView imAccInfo;
    @NonNull
    public final ImageView imCGInfo;
    @NonNull
    public final ImageView imEPointsInfo;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView imWPInfo;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout layoutCurrency;
    @NonNull
    public final ConstraintLayout cardOne;
    @NonNull
    public final LinearLayout llBankAccount;
    @NonNull
    public final ConstraintLayout llCGFee;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final ConstraintLayout llEPointsFee;
    @NonNull
    public final LinearLayout llMiddle;
    @NonNull
    public final LinearLayout llRealName;
    /**
     * Second nested binding, for the loading layout; like cryptoMiddle it is registered as
     * contained right after it is assigned.
     */
    @NonNull
    public final LoadingBinding progressBar;
    @NonNull
    public final ScrollView slDispensingSend;
    @NonNull
    public final TextView spinnerCurrency;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvAccountMsg;
    @NonNull
    public final TextView tvAccountTitle;
    @NonNull
    public final TextView tvAmountMsg;
    @NonNull
    public final TextView tvCGBonus;
    @NonNull
    public final TextView tvCGFee;
    @NonNull
    public final TextView tvCurrency;
    @NonNull
    public final TextView tvCurrencyTxt;
    @NonNull
    public final TextView tvDetailCheckMsg;
    @NonNull
    public final TextView tvEPointsBankAccount;
    @NonNull
    public final TextView tvEPointsFee;
    @NonNull
    public final TextView labelThirteen;
    @NonNull
    public final TextView tvHandlingFee;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView tvMember;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView hintThree;
    @NonNull
    public final AppCompatTextView balanceText;
    @NonNull
    public final TextView tvWdPwdMsg;
    @NonNull
    public final TextView tvWithdrawalPersonMsg;

    @Bindable
    public DispensingSendViewModel mViewModel;

    /**
     * Arguments are matched only by position, so the subclass must pass views in exactly this
     * order. Many neighbours share a type, such as the long run of TextView parameters, and
     * swapping two of them still compiles but wires the wrong view into a field.
     */
    public DispensingSendBinding(Object _bindingComponent, View _root, int _localFieldCount, DispensingDrawerView drawerView, Button btnAddWallet, AppCompatButton btnBalance, AppCompatButton btnConfirm, AppCompatButton nextButton, AppCompatButton btnEPointsMatch, Button clearButton, ImageButton btnInputClear, Button btnInterest, ConstraintLayout clAll, DispensingSendBinding4 cryptoMiddle, EditText etWdAmount, EditText etWdPwd, EditText etWithdrawalPerson, Guideline guidelineLeft, Guideline guidelineRight, ImageView imAccInfo, ImageView imCGInfo, ImageView imEPointsInfo, ImageView iconFour, ImageView imWPInfo, FrameLayout frameContainer, LinearLayout layoutCurrency, ConstraintLayout cardOne, LinearLayout rowOneLayout, LinearLayout llBankAccount, ConstraintLayout llCGFee, LinearLayout rowThree, ConstraintLayout llEPointsFee, ConstraintLayout rowThreeLayout, LinearLayout llMiddle, ConstraintLayout rowFourLayout, LinearLayout llRealName, LinearLayout rowTwoLayout, LinearLayout rowThreeInnerLayout, LoadingBinding progressBar, ScrollView slDispensingSend, TextView spinnerCurrency, TextView tvAccount, TextView tvAccountMsg, TextView tvAccountTitle, TextView tvAmountMsg, TextView labelIcon, TextView tvCGBonus, TextView tvCGFee, TextView tvCurrency, TextView rowFourLabel, TextView tvCurrencyTxt, TextView tvDetailCheckMsg, TextView tvEPointsBankAccount, TextView rowFiveLabel, TextView rowFiveLabelOne, TextView tvEPointsFee, TextView labelThirteen, TextView tvHandlingFee, AppCompatTextView titleText, TextView tvMember, TextView tvNote, TextView hintTwoSecondary, TextView hintThree, AppCompatTextView balanceText, TextView titleTertiary, TextView tvWdPwdMsg, TextView tvWithdrawalPersonMsg, TextView lastLabel) {
        // The base class must be initialized first; the local field count tells it how many
        // observable fields this layout tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerView = drawerView;
        this.btnAddWallet = btnAddWallet;
        this.btnBalance = btnBalance;
        this.btnConfirm = btnConfirm;
        this.nextButton = nextButton;
        this.btnEPointsMatch = btnEPointsMatch;
        this.clearButton = clearButton;
        this.btnInputClear = btnInputClear;
        this.btnInterest = btnInterest;
        this.clAll = clAll;
        this.cryptoMiddle = cryptoMiddle;
        // Registers the cryptoMiddle as contained in this binding, so its rebind requests are routed
        // through this binding. The field must be assigned first because it is the value
        // registered.
        setContainedBinding(this.cryptoMiddle);
        this.etWdAmount = etWdAmount;
        this.etWdPwd = etWdPwd;
        this.etWithdrawalPerson = etWithdrawalPerson;
        this.imAccInfo = imAccInfo;
        this.imCGInfo = imCGInfo;
        this.imEPointsInfo = imEPointsInfo;
        this.iconFour = iconFour;
        this.imWPInfo = imWPInfo;
        this.frameContainer = frameContainer;
        this.layoutCurrency = layoutCurrency;
        this.cardOne = cardOne;
        this.llBankAccount = llBankAccount;
        this.llCGFee = llCGFee;
        this.rowThree = rowThree;
        this.llEPointsFee = llEPointsFee;
        this.llMiddle = llMiddle;
        this.llRealName = llRealName;
        this.progressBar = progressBar;
        // Must follow the assignment just above, since the value registered is the field itself.
        setContainedBinding(this.progressBar);
        this.slDispensingSend = slDispensingSend;
        this.spinnerCurrency = spinnerCurrency;
        this.tvAccount = tvAccount;
        this.tvAccountMsg = tvAccountMsg;
        this.tvAccountTitle = tvAccountTitle;
        this.tvAmountMsg = tvAmountMsg;
        this.tvCGBonus = tvCGBonus;
        this.tvCGFee = tvCGFee;
        this.tvCurrency = tvCurrency;
        this.tvCurrencyTxt = tvCurrencyTxt;
        this.tvDetailCheckMsg = tvDetailCheckMsg;
        this.tvEPointsBankAccount = tvEPointsBankAccount;
        this.tvEPointsFee = tvEPointsFee;
        this.labelThirteen = labelThirteen;
        this.tvHandlingFee = tvHandlingFee;
        this.titleText = titleText;
        this.tvMember = tvMember;
        this.tvNote = tvNote;
        this.hintThree = hintThree;
        this.balanceText = balanceText;
        this.tvWdPwdMsg = tvWdPwdMsg;
        this.tvWithdrawalPersonMsg = tvWithdrawalPersonMsg;
    }
}
