/*
 * Holds references to the views of a form with address, amount and password inputs, confirm and
 * clear buttons, and message and fee texts, plus a bindable view model whose setter a subclass
 * supplies. The constructor receives every view of the layout in a fixed order and keeps only
 * those that have a field here. Callers read the view fields directly, and the view model is read
 * back through getViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel;

public abstract class DispensingSendBinding4 extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final AppCompatButton btnConfirmRate;
    @NonNull
    public final Button btnCryptoAddWallet;
    @NonNull
    public final ImageButton btnInputClear;
    @NonNull
    public final LinearLayout clCryptoWithdraw;
    /**
     * Returned as is by getViewModel, so it stays null until something assigns it.
     */
    @Bindable
    public DispensingSendViewModel mViewModel;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etWdAmount;
    @NonNull
    public final EditText etWdPwd;
    @NonNull
    public final ImageView imBonusInfo;
    @NonNull
    public final ImageView surchargeInfo;
    @NonNull
    public final LinearLayout llBankAccount;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvAccountMsg;
    @NonNull
    public final TextView tvAddressMsg;
    @NonNull
    public final TextView tvAmountMsg;
    @NonNull
    public final TextView tvBonus;
    @NonNull
    public final TextView tvCryptoCurrency;
    @NonNull
    public final TextView tvCurrencyTxt;
    @NonNull
    public final TextView tvDetailCheckMsg;
    @NonNull
    public final TextView tvHandlingFee;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView tvRealFee;
    @NonNull
    public final TextView tvWdPwdMsg;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Thirty-nine views arrive in this order, and 25 of them are stored. extraButton, outerLayout,
     * firstInformLayout, resultLayout, errorLayout, passwordLayout, backgroundLayout and the seven
     * label views such as balanceLabel and nameLabel are accepted but not kept. Parameter order
     * does not follow field order; for example, rootLayout sits between clCryptoWithdraw and
     * etAddress. Many arguments share the TextView type, so the compiler cannot catch two swapped
     * texts, and each argument must match its position.
     */
    public DispensingSendBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button extraButton, Button btnConfirm, AppCompatButton btnConfirmRate, Button btnCryptoAddWallet,
                                  ImageButton btnInputClear, LinearLayout outerLayout, LinearLayout clCryptoWithdraw,
                                  ConstraintLayout rootLayout, EditText etAddress, EditText etWdAmount,
                                  EditText etWdPwd, ImageView imBonusInfo, ImageView surchargeInfo,
                                  LinearLayout firstInformLayout, LinearLayout llBankAccount,
                                  ConstraintLayout resultLayout, ConstraintLayout errorLayout,
                                  ConstraintLayout passwordLayout, LinearLayout backgroundLayout,
                                  TextView tvAccount, TextView tvAccountMsg, TextView balanceLabel, TextView tvAddressMsg,
                                  TextView limitLabel, TextView tvAmountMsg, TextView feeLabel, TextView tvBonus,
                                  TextView tipLabel, TextView tvCryptoCurrency, TextView tvCurrencyTxt, TextView tvDetailCheckMsg,
                                  TextView amountLabel, TextView tvHandlingFee, AppCompatTextView statusText,
                                  TextView tvNote, TextView tvRealFee, TextView accountLabel, TextView nameLabel,
                                  TextView tvWdPwdMsg) {
        // ViewDataBinding receives only the component, the root and the local field count; none of
        // the views are handed to it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnConfirmRate = btnConfirmRate;
        this.btnCryptoAddWallet = btnCryptoAddWallet;
        this.btnInputClear = btnInputClear;
        this.clCryptoWithdraw = clCryptoWithdraw;
        this.rootLayout = rootLayout;
        this.etAddress = etAddress;
        this.etWdAmount = etWdAmount;
        this.etWdPwd = etWdPwd;
        this.imBonusInfo = imBonusInfo;
        this.surchargeInfo = surchargeInfo;
        this.llBankAccount = llBankAccount;
        this.tvAccount = tvAccount;
        this.tvAccountMsg = tvAccountMsg;
        this.tvAddressMsg = tvAddressMsg;
        this.tvAmountMsg = tvAmountMsg;
        this.tvBonus = tvBonus;
        this.tvCryptoCurrency = tvCryptoCurrency;
        this.tvCurrencyTxt = tvCurrencyTxt;
        this.tvDetailCheckMsg = tvDetailCheckMsg;
        this.tvHandlingFee = tvHandlingFee;
        this.statusText = statusText;
        this.tvNote = tvNote;
        this.tvRealFee = tvRealFee;
        this.tvWdPwdMsg = tvWdPwdMsg;
    }

    /**
     * Abstract, so the subclass decides how a new view model is stored and when the views are
     * refreshed from it.
     */
    public abstract void setViewModel(@Nullable DispensingSendViewModel viewModel);

  @Nullable
  public DispensingSendViewModel getViewModel() {
    return mViewModel;
  }
}
