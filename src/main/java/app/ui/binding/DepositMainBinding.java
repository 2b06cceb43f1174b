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

/**
 * Holds direct references to the deposit screen's views and the variables its layout binds to.
 * Subclasses supply the setters, and this class keeps only what the constructor hands it. Views
 * are public final fields, so callers can read them once the binding exists but can never swap
 * them.
 */
public abstract class DepositMainBinding extends ViewDataBinding {

    /**
     * Bindable variables stay null until their setter runs, so every layout expression that reads
     * them must handle null on the first pass.
     */
    @Bindable
    public PayCompanyViewModel mPayCompany;
    @Bindable
    public DepositMainViewModel mDepositMain;
    @Bindable
    public String mAmountText;
    @NonNull
    public final Button btnGo2PayCompany;
    @NonNull
    public final ConstraintLayout payCompanyPanel;
    @NonNull
    public final Button btnSend;
    @NonNull
    public final ConstraintLayout bankPanel;
    @NonNull
    public final ConstraintLayout amountPanel;
    @NonNull
    public final ConstraintLayout feePanel;
    @NonNull
    public final ConstraintLayout accountPanel;
    @NonNull
    public final ConstraintLayout notePanel;
    @NonNull
    public final ConstraintLayout methodPanel;
    @NonNull
    public final ConstraintLayout bonusPanel;
    @NonNull
    public final ConstraintLayout clDone;
    @NonNull
    public final ConstraintLayout promoPanel;
    @NonNull
    public final ConstraintLayout bankCardPanel;
    @NonNull
    public final ConstraintLayout otpPanel;
    @NonNull
    public final ConstraintLayout clInBankQR;
    @NonNull
    public final ConstraintLayout summaryPanel;
    @NonNull
    public final ConstraintLayout detailPanel;
    @NonNull
    public final ConstraintLayout footerPanel;
    @NonNull
    public final ConstraintLayout headerPanel;
    @NonNull
    public final ConstraintLayout infoPanel;
    @NonNull
    public final ConstraintLayout loadingPanel;
    @NonNull
    public final ConstraintLayout bonusLayout;
    @NonNull
    public final EditText etATMCode;
    @NonNull
    public final EditText etBranch;
    @NonNull
    public final EditText etCardNum;
    @NonNull
    public final EditText etCity;
    @NonNull
    public final TextInputEditText noteInput;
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
    @NonNull
    public final ImageView bankIcon;
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView logoIcon;
    @NonNull
    public final ImageView nextIcon;
    @NonNull
    public final ImageView walletIcon;
    @NonNull
    public final ImageView qrIcon;
    @NonNull
    public final ImageView tipIcon;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final TextInputLayout inputLayout;
    /**
     * Included layouts are exposed as their own binding objects rather than as plain views; reach
     * their children through these.
     */
    @NonNull
    public final ItemPayCompanyBonusBinding includedItem;
    @NonNull
    public final LayoutPayCompanyDoneBinding includedFooter;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RadioButton bankRadio;
    @NonNull
    public final RadioButton rbCity;
    @NonNull
    public final RadioButton walletRadio;
    @NonNull
    public final RadioButton rbStreet;
    @NonNull
    public final ScrollView svInput;
    @NonNull
    public final TextView titleText;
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
    public final TextView noteLabel;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView tvPayMessage;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView tvInBankAmountValue;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView tvInBankInfo;
    @NonNull
    public final TextView tvInBankInfoValue;
    @NonNull
    public final TextView tvInBankMan;
    @NonNull
    public final TextView tvInBankManValue;
    @NonNull
    public final TextView branchText;
    @NonNull
    public final TextView tvInBankNumber;
    @NonNull
    public final TextView tvInBankNumberValue;
    @NonNull
    public final TextView tvInBankPS;
    @NonNull
    public final TextView tvInBankPSValue;
    @NonNull
    public final TextView tvInBankTimeValue;
    @NonNull
    public final TextView tvInBankTitle;
    @NonNull
    public final TextView tvInBankValue;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView tvWay;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView tvYourBank;
    @NonNull
    public final TextView infoText;

    /**
     * Every argument is positional and many share a type. Passing two ConstraintLayouts or
     * TextViews in swapped order still compiles and wires the wrong view. Arguments with no
     * matching field are accepted but not kept and cannot be reached from this object. These
     * include amountRadioGroup, depositTypeGroup, feeArrowIcon, faqScroll and the extra panels and
     * texts.
     */
    public DepositMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioGroup amountRadioGroup, RadioGroup depositTypeGroup, Button btnGo2PayCompany,
        ConstraintLayout payCompanyPanel, Button btnSend, Button feeArrowIcon,
        ConstraintLayout bankPanel, ConstraintLayout debitOnlyPanel, ConstraintLayout activePanel,
        ConstraintLayout amountPanel, ConstraintLayout cardPanel, ConstraintLayout storesPanel,
        ConstraintLayout accountPanel, ConstraintLayout noteContainer, ConstraintLayout notePanel,
        ConstraintLayout unionpayPanel, ConstraintLayout methodPanel, ConstraintLayout bonusPanel,
        ConstraintLayout inputHintPanel, ConstraintLayout clDone, ConstraintLayout cashierPanel,
        ConstraintLayout promoPanel, ConstraintLayout bankCardPanel, View remarkDivider,
        ConstraintLayout pxPanel, ConstraintLayout minAmountPanel, ConstraintLayout otpPanel,
        ConstraintLayout clInBankQR, ConstraintLayout maxAmountPanel, ConstraintLayout summaryPanel,
        ConstraintLayout payMethodPanel, ConstraintLayout remarkPanel, ConstraintLayout signPanel,
        ConstraintLayout detailPanel, ConstraintLayout regularPanel, ConstraintLayout footerPanel,
        ConstraintLayout taskPanel, ConstraintLayout headerPanel, ConstraintLayout packagePanel,
        ConstraintLayout infoPanel, ConstraintLayout togglePanel, ConstraintLayout loadingPanel,
        ConstraintLayout bonusLayout, EditText etATMCode,
        EditText etBranch, EditText etCardNum, EditText etCity, TextInputEditText noteInput,
        EditText etIDNum, EditText etMemo, EditText etName, EditText etPhone,
        EditText etProvince, EditText etTradeNum, EditText etTransferCode, ImageView bankIcon,
        ImageView cardIcon, ImageView arrowIcon, ImageView infoIcon, ImageView closeIcon,
        ImageView moreIcon, ImageView logoIcon, ImageView nextIcon, ImageView walletIcon,
        ImageView qrIcon, ImageView tipIcon, ImageView deleteIcon, ImageView debitOnlyIcon,
        ImageView activeCheckbox, TextInputLayout inputLayout, LinearLayout benefitsContainer,
        LinearLayout tuitionContainer, ConstraintLayout regularDivider, ItemPayCompanyBonusBinding includedItem,
        LayoutPayCompanyDoneBinding includedFooter, ProgressBar progressBar, RadioButton bankRadio,
        RadioButton rbCity, RadioButton walletRadio, RadioButton rbStreet,
        HorizontalScrollView faqScroll, ScrollView svInput, TextView queueIndexText,
        TextView titleText, TextView tvAmount1, TextView tvAmount2, TextView tvAmount3,
        TextView tvAmount4, TextView tvAmount5, TextView balanceLabel, TextView noteLabel,
        TextView perDayText, TextView hintText, TextView perHourText, TextView statusText,
        TextView balanceText, TextView rateLabel, TextView tvPayMessage, TextView packageLabel,
        TextView errorText, TextView activeListText, TextView tipText, TextView historyText,
        TextView totalText, TextView tvInBankAmountValue, TextView nameLabel, TextView tvInBankInfo,
        TextView tvInBankInfoValue, TextView tvInBankMan, TextView tvInBankManValue, TextView branchText,
        TextView tvInBankNumber, TextView tvInBankNumberValue, TextView tvInBankPS, TextView tvInBankPSValue,
        TextView epidText, TextView fileText, TextView tvInBankTimeValue, TextView tvInBankTitle,
        TextView tvInBankValue, TextView valText, TextView typeText, TextView walletIndexText,
        TextView idText, TextView despText, TextView titleLabel, TextView packageCount,
        TextView captionText, TextView cardTypeText, TextView messageText, TextView dayTypeText,
        TextView detailText, TextView tvWay, TextView footerText, TextView noticeText,
        TextView tvYourBank, TextView infoText, TextView ruleText) {
        // The base class must be set up before any field is used. _localFieldCount tells it how
        // many observed variables to track, so it has to match what the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGo2PayCompany = btnGo2PayCompany;
        this.payCompanyPanel = payCompanyPanel;
        this.btnSend = btnSend;
        this.bankPanel = bankPanel;
        this.amountPanel = amountPanel;
        // feePanel is filled from the cardPanel argument, not from a fee-named one. To change the
        // view behind feePanel, pass it in the cardPanel position.
        this.feePanel = cardPanel;
        this.accountPanel = accountPanel;
        this.notePanel = notePanel;
        this.methodPanel = methodPanel;
        this.bonusPanel = bonusPanel;
        this.clDone = clDone;
        this.promoPanel = promoPanel;
        this.bankCardPanel = bankCardPanel;
        this.otpPanel = otpPanel;
        this.clInBankQR = clInBankQR;
        this.summaryPanel = summaryPanel;
        this.detailPanel = detailPanel;
        this.footerPanel = footerPanel;
        this.headerPanel = headerPanel;
        this.infoPanel = infoPanel;
        this.loadingPanel = loadingPanel;
        this.bonusLayout = bonusLayout;
        this.etATMCode = etATMCode;
        this.etBranch = etBranch;
        this.etCardNum = etCardNum;
        this.etCity = etCity;
        this.noteInput = noteInput;
        this.etIDNum = etIDNum;
        this.etMemo = etMemo;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etProvince = etProvince;
        this.etTradeNum = etTradeNum;
        this.etTransferCode = etTransferCode;
        this.bankIcon = bankIcon;
        this.cardIcon = cardIcon;
        this.arrowIcon = arrowIcon;
        this.infoIcon = infoIcon;
        this.closeIcon = closeIcon;
        this.moreIcon = moreIcon;
        this.logoIcon = logoIcon;
        this.nextIcon = nextIcon;
        this.walletIcon = walletIcon;
        this.qrIcon = qrIcon;
        this.tipIcon = tipIcon;
        this.deleteIcon = deleteIcon;
        this.inputLayout = inputLayout;
        this.includedItem = includedItem;
        // Registering the included binding ties it to this one, so its pending bindings run
        // together with the parent's. The call passes the field rather than the argument, so the
        // assignment above must come first.
        setContainedBinding(this.includedItem);
        this.includedFooter = includedFooter;
        // This registers the footer include the same way. Without it, that include's bindings
        // would not run together with this binding's.
        setContainedBinding(this.includedFooter);
        this.progressBar = progressBar;
        this.bankRadio = bankRadio;
        this.rbCity = rbCity;
        this.walletRadio = walletRadio;
        this.rbStreet = rbStreet;
        this.svInput = svInput;
        this.titleText = titleText;
        this.tvAmount1 = tvAmount1;
        this.tvAmount2 = tvAmount2;
        this.tvAmount3 = tvAmount3;
        this.tvAmount4 = tvAmount4;
        this.tvAmount5 = tvAmount5;
        this.noteLabel = noteLabel;
        this.hintText = hintText;
        this.statusText = statusText;
        this.balanceText = balanceText;
        this.tvPayMessage = tvPayMessage;
        this.errorText = errorText;
        this.tipText = tipText;
        this.totalText = totalText;
        this.tvInBankAmountValue = tvInBankAmountValue;
        this.nameLabel = nameLabel;
        this.tvInBankInfo = tvInBankInfo;
        this.tvInBankInfoValue = tvInBankInfoValue;
        this.tvInBankMan = tvInBankMan;
        this.tvInBankManValue = tvInBankManValue;
        this.branchText = branchText;
        this.tvInBankNumber = tvInBankNumber;
        this.tvInBankNumberValue = tvInBankNumberValue;
        this.tvInBankPS = tvInBankPS;
        this.tvInBankPSValue = tvInBankPSValue;
        this.tvInBankTimeValue = tvInBankTimeValue;
        this.tvInBankTitle = tvInBankTitle;
        this.tvInBankValue = tvInBankValue;
        this.typeText = typeText;
        this.idText = idText;
        this.titleLabel = titleLabel;
        this.captionText = captionText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.tvWay = tvWay;
        this.footerText = footerText;
        this.tvYourBank = tvYourBank;
        this.infoText = infoText;
    }

    /**
     * Null is allowed, so the layout has to render sensibly with no view model set.
     */
    public abstract void setDepositMain(@Nullable DepositMainViewModel depositMain);

    /**
     * Null is allowed and is a different value from an empty string for any expression that tests
     * for null.
     */
    public abstract void setAmountText(@Nullable String amountText);

  @Nullable
  public DepositMainViewModel getDepositMain() {
    return mDepositMain;
  }

  @Nullable
  public String getAmountText() {
    return mAmountText;
  }
}
