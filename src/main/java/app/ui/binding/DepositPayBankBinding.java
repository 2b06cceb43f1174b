/*
 * Declares an abstract holder for a large form. The constructor receives 64 views from a subclass
 * and keeps 46 of them in public final fields, while two bindable fields carry a PayBankViewModel
 * and a DepositMainViewModel. Nothing here inflates a layout or runs a binding pass; subclasses
 * supply the views, implement both setters and do the binding work. The getters only read the
 * public fields, so they reflect whatever was last assigned to them, by a subclass or by any other
 * code.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.deposit.DepositMainViewModel;
import bbin.mobile.viewmodel.deposit.PayBankViewModel;

public abstract class DepositPayBankBinding extends ViewDataBinding {

  @NonNull
  public final Button btn00;

  /**
   * Typed AppCompatButton, unlike the other buttons, so the subclass must pass that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnCopyAccount;

  @NonNull
  public final Button btnCopyBank;

  @NonNull
  public final Button btnCopyName;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Declared as Button rather than ImageButton, so whatever view fills this slot must be a Button.
   */
  @NonNull
  public final Button ibHelp;

  @NonNull
  public final LinearLayout llBottomRecord;

  @NonNull
  public final LinearLayout llTopButtons;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout passwordRowLayout;

  @NonNull
  public final ConstraintLayout previousRecordLayout;

  @NonNull
  public final ConstraintLayout qrBottomButtonsLayout;

  @NonNull
  public final LinearLayout qrTransferLayout;

  @NonNull
  public final EditText qrcodeResultTransferTimeInput;

  /**
   * Three EditText inputs sit side by side here; being the same type, they are easy to swap by
   * accident when passing constructor arguments.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final GridLayout glFastMoney;

  @NonNull
  public final ImageView qrcodeTransferSwipe;

  @NonNull
  public final ImageView qrcodeTransferSwipeIcon;

  @NonNull
  public final ConstraintLayout qrcodeTransferSwipeLayout;

  @NonNull
  public final LinearLayout qrcodeTransferTypeLayout;

  @NonNull
  public final RadioButton rbBankTransfer;

  @NonNull
  public final RecyclerView rvPreviousRecord;

  /**
   * Typed RadioGroup, so code reads the checked choice from it with getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioGroup rvTransferType;

  @NonNull
  public final TextView tvQrcodeTitle;

  /**
   * A ToggleButton, so its checked state flips on each click and can be read with isChecked.
   */
  @NonNull
  public final ToggleButton tvSwitchPass;

  @NonNull
  public final AppCompatTextView tvTipContact;

  @NonNull
  public final AppCompatTextView tvTipRules;

  @NonNull
  public final TextView tvTransferAmount;

  @NonNull
  public final TextView tvTransferDateTitle;

  @NonNull
  public final TextView tvTransferDetailTitle;

  @NonNull
  public final TextView tvTransferFee;

  @NonNull
  public final TextView tvTransferHint;

  @NonNull
  public final AppCompatTextView tvTransferInsufficient;

  @NonNull
  public final TextView tvTransferName;

  @NonNull
  public final TextView tvTransferNameTitle;

  @NonNull
  public final AppCompatTextView tvTransferNotificationContent;

  @NonNull
  public final TextView tvTransferSerial;

  @NonNull
  public final TextView tvTransferTotal;

  @NonNull
  public final TextView tvTransferTotalTitle;

  @NonNull
  public final TextView tvTxtNotificationTitle;

  @NonNull
  public final AppCompatTextView tvPhoneErr;

  @NonNull
  public final AppCompatTextView tvWarningRules;

  @NonNull
  public final TextView tvWarningTip;

  @Bindable
  public PayBankViewModel mPayBankViewModel;

  /**
   * Same contract as mPayBankViewModel, read back through getDepositMainViewModel.
   */
  @Bindable
  public DepositMainViewModel mDepositMainViewModel;

  /**
   * Arguments are matched by position, and most share a type such as TextView or LinearLayout, so
   * a subclass that reorders them still compiles but fills the fields with the wrong views.
   */
  public DepositPayBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn00, AppCompatButton btnCancel, Button btnConfirm, Button btnCopyAccount,
      Button btnCopyBank, Button btnCopyName, ImageButton ibBack, Button ibHelp,
      LinearLayout llAccountRow, LinearLayout llBottomRecord, LinearLayout llTopButtons,
      ConstraintLayout mainLayout, LinearLayout passwordRowLayout,
      ConstraintLayout previousRecordLayout, ConstraintLayout qrAmountLayout,
      ConstraintLayout qrBottomButtonsLayout, ConstraintLayout qrPasswordLayout,
      LinearLayout qrTransferLayout, ConstraintLayout qrcodeResultLayout,
      EditText qrcodeResultTransferTimeInput, EditText etMoney,
      EditText etAmount, GridLayout glFastMoney,
      ImageView qrcodeTransferSwipe, ImageView qrcodeTransferSwipeIcon,
      ConstraintLayout qrcodeTransferSwipeLayout, LinearLayout qrcodeTransferTipLayout,
      LinearLayout qrcodeTransferTypeLayout,
      RadioButton rbBankTransfer, RadioButton rbCardTransfer, RecyclerView rvPreviousRecord,
      RadioGroup rvTransferType, TextView tvQrcodeTitle, TextView tvQrcodeTitleHint,
      ToggleButton tvSwitchPass, AppCompatTextView tvTipContact, AppCompatTextView tvTipRules,
      TextView tvTransferAccountTitle, TextView tvTransferAmount,
      TextView tvTransferClassifyTitle, TextView tvTransferDateTitle,
      TextView tvTransferDetailTitle, TextView tvTransferFee, TextView tvTransferFeeTitle,
      TextView tvTransferHint, AppCompatTextView tvTransferInsufficient,
      TextView tvTransferName, TextView tvTransferNameHint, TextView tvTransferNameLabel,
      TextView tvTransferNameTitle, AppCompatTextView tvTransferNotificationContent,
      TextView tvTransferSerial, TextView tvTransferSerialTitle, TextView tvTransferTotal,
      TextView tvTransferTotalHint, TextView tvTransferTotalTitle,
      TextView tvTxtNotificationTitle, AppCompatTextView tvWarningContact,
      AppCompatTextView tvPhoneErr, AppCompatTextView tvWarningRules,
      TextView tvWarningTitle, TextView tvWarningTip, View vDividerBottom, View vDividerTop) {
    // The ViewDataBinding constructor must run first; it records the component, the root and the
    // number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn00 = btn00;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnCopyAccount = btnCopyAccount;
    this.btnCopyBank = btnCopyBank;
    this.btnCopyName = btnCopyName;
    this.ibBack = ibBack;
    this.ibHelp = ibHelp;
    this.llBottomRecord = llBottomRecord;
    this.llTopButtons = llTopButtons;
    this.mainLayout = mainLayout;
    this.passwordRowLayout = passwordRowLayout;
    this.previousRecordLayout = previousRecordLayout;
    this.qrBottomButtonsLayout = qrBottomButtonsLayout;
    this.qrTransferLayout = qrTransferLayout;
    this.qrcodeResultTransferTimeInput = qrcodeResultTransferTimeInput;
    this.etMoney = etMoney;
    this.etAmount = etAmount;
    this.glFastMoney = glFastMoney;
    this.qrcodeTransferSwipe = qrcodeTransferSwipe;
    this.qrcodeTransferSwipeIcon = qrcodeTransferSwipeIcon;
    this.qrcodeTransferSwipeLayout = qrcodeTransferSwipeLayout;
    this.qrcodeTransferTypeLayout = qrcodeTransferTypeLayout;
    this.rbBankTransfer = rbBankTransfer;
    this.rvPreviousRecord = rvPreviousRecord;
    this.rvTransferType = rvTransferType;
    this.tvQrcodeTitle = tvQrcodeTitle;
    this.tvSwitchPass = tvSwitchPass;
    this.tvTipContact = tvTipContact;
    this.tvTipRules = tvTipRules;
    this.tvTransferAmount = tvTransferAmount;
    this.tvTransferDateTitle = tvTransferDateTitle;
    this.tvTransferDetailTitle = tvTransferDetailTitle;
    this.tvTransferFee = tvTransferFee;
    this.tvTransferHint = tvTransferHint;
    this.tvTransferInsufficient = tvTransferInsufficient;
    this.tvTransferName = tvTransferName;
    this.tvTransferNameTitle = tvTransferNameTitle;
    this.tvTransferNotificationContent = tvTransferNotificationContent;
    this.tvTransferSerial = tvTransferSerial;
    this.tvTransferTotal = tvTransferTotal;
    this.tvTransferTotalTitle = tvTransferTotalTitle;
    this.tvTxtNotificationTitle = tvTxtNotificationTitle;
    this.tvPhoneErr = tvPhoneErr;
    this.tvWarningRules = tvWarningRules;
    this.tvWarningTip = tvWarningTip;
  }

  /**
   * Abstract: the subclass decides whether setting the model also stores it in mPayBankViewModel
   * and schedules a rebind.
   */
  public abstract void setPayBankViewModel(@Nullable PayBankViewModel payBankViewModel);

  /**
   * Same as setPayBankViewModel, for the DepositMainViewModel field.
   */
  public abstract void setDepositMainViewModel(@Nullable DepositMainViewModel depositMainViewModel);

  /**
   * Returns null until something assigns mPayBankViewModel.
   */
  @Nullable
  public PayBankViewModel getPayBankViewModel() {
    return mPayBankViewModel;
  }

  /**
   * Returns the field as is, null if it was never assigned.
   */
  @Nullable
  public DepositMainViewModel getDepositMainViewModel() {
    return mDepositMainViewModel;
  }
}
