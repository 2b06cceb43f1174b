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
 * included layout bindings, toolbar and keyboardBinding.
 */
public abstract class DispensingSendBinding extends ViewDataBinding {
    @NonNull
    public final DispensingDrawerView drawerView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final AppCompatButton btnBalance;
    @NonNull
    public final AppCompatButton resendButton;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final Button clearButton;
    @NonNull
    public final ImageButton btnInputClear;
    @NonNull
    public final Button btnInterest;
    @NonNull
    public final ConstraintLayout formLayout;
    /**
     * This is the binding of an included layout, not a View. It is registered as contained in the
     * constructor.
     */
    @NonNull
    public final DispensingSendBinding4 toolbar;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final EditText etWithdrawalPerson;
    @NonNull
    public final ImageView imAccInfo;
    @NonNull
    public final ImageView iconTwo;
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
    public final ConstraintLayout cardTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final ConstraintLayout llEPointsFee;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final LinearLayout llRealName;
    /**
     * Also an included layout binding, typed as LoadingBinding and registered as contained below.
     */
    @NonNull
    public final LoadingBinding keyboardBinding;
    @NonNull
    public final ScrollView scrollView;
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
    public final TextView labelSix;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;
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
    public final TextView hintOne;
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

    /**
     * Bindable layout variable holding the screen's view model.
     */
    @Bindable
    public DispensingSendViewModel mViewModel;

    /**
     * All views are passed positionally, so parameter order must match what subclasses pass. The
     * guidelines, the row layout containers, labelIcon, rowFourLabel, rowFiveLabel,
     * rowFiveLabelOne, hintTwoSecondary, titleTertiary and lastLabel are accepted but not stored.
     */
    public DispensingSendBinding(Object _bindingComponent, View _root, int _localFieldCount, DispensingDrawerView drawerView, Button confirmButton, AppCompatButton btnBalance, AppCompatButton resendButton, AppCompatButton nextButton, AppCompatButton backButton, Button clearButton, ImageButton btnInputClear, Button btnInterest, ConstraintLayout formLayout, DispensingSendBinding4 toolbar, EditText amountInput, EditText accountInput, EditText etWithdrawalPerson, Guideline guidelineLeft, Guideline guidelineRight, ImageView imAccInfo, ImageView iconTwo, ImageView imEPointsInfo, ImageView iconFour, ImageView imWPInfo, FrameLayout frameContainer, LinearLayout layoutCurrency, ConstraintLayout cardOne, LinearLayout rowOneLayout, LinearLayout llBankAccount, ConstraintLayout cardTwo, LinearLayout rowThree, ConstraintLayout llEPointsFee, ConstraintLayout rowThreeLayout, LinearLayout rowFour, ConstraintLayout rowFourLayout, LinearLayout llRealName, LinearLayout rowTwoLayout, LinearLayout rowThreeInnerLayout, LoadingBinding keyboardBinding, ScrollView scrollView, TextView spinnerCurrency, TextView tvAccount, TextView tvAccountMsg, TextView tvAccountTitle, TextView tvAmountMsg, TextView labelIcon, TextView labelSix, TextView labelSeven, TextView labelEight, TextView rowFourLabel, TextView tvCurrencyTxt, TextView tvDetailCheckMsg, TextView tvEPointsBankAccount, TextView rowFiveLabel, TextView rowFiveLabelOne, TextView tvEPointsFee, TextView labelThirteen, TextView tvHandlingFee, AppCompatTextView titleText, TextView hintOne, TextView tvNote, TextView hintTwoSecondary, TextView hintThree, AppCompatTextView balanceText, TextView titleTertiary, TextView tvWdPwdMsg, TextView tvWithdrawalPersonMsg, TextView lastLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerView = drawerView;
        this.confirmButton = confirmButton;
        this.btnBalance = btnBalance;
        this.resendButton = resendButton;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.btnInputClear = btnInputClear;
        this.btnInterest = btnInterest;
        this.formLayout = formLayout;
        this.toolbar = toolbar;
        // Registers the toolbar as contained in this binding, so its rebind requests are routed
        // through this binding. The field must be assigned first because it is the value
        // registered.
        setContainedBinding(this.toolbar);
        this.amountInput = amountInput;
        this.accountInput = accountInput;
        this.etWithdrawalPerson = etWithdrawalPerson;
        this.imAccInfo = imAccInfo;
        this.iconTwo = iconTwo;
        this.imEPointsInfo = imEPointsInfo;
        this.iconFour = iconFour;
        this.imWPInfo = imWPInfo;
        this.frameContainer = frameContainer;
        this.layoutCurrency = layoutCurrency;
        this.cardOne = cardOne;
        this.llBankAccount = llBankAccount;
        this.cardTwo = cardTwo;
        this.rowThree = rowThree;
        this.llEPointsFee = llEPointsFee;
        this.rowFour = rowFour;
        this.llRealName = llRealName;
        this.keyboardBinding = keyboardBinding;
        // Same registration for the keyboard binding. Without it, the included binding would
        // schedule its rebinds on its own.
        setContainedBinding(this.keyboardBinding);
        this.scrollView = scrollView;
        this.spinnerCurrency = spinnerCurrency;
        this.tvAccount = tvAccount;
        this.tvAccountMsg = tvAccountMsg;
        this.tvAccountTitle = tvAccountTitle;
        this.tvAmountMsg = tvAmountMsg;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.tvCurrencyTxt = tvCurrencyTxt;
        this.tvDetailCheckMsg = tvDetailCheckMsg;
        this.tvEPointsBankAccount = tvEPointsBankAccount;
        this.tvEPointsFee = tvEPointsFee;
        this.labelThirteen = labelThirteen;
        this.tvHandlingFee = tvHandlingFee;
        this.titleText = titleText;
        this.hintOne = hintOne;
        this.tvNote = tvNote;
        this.hintThree = hintThree;
        this.balanceText = balanceText;
        this.tvWdPwdMsg = tvWdPwdMsg;
        this.tvWithdrawalPersonMsg = tvWithdrawalPersonMsg;
    }
}
