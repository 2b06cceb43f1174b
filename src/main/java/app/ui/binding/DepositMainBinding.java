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
    public final Button submitButton;
    @NonNull
    public final ConstraintLayout payCompanyPanel;
    @NonNull
    public final Button cancelButton;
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
    public final ConstraintLayout couponPanel;
    @NonNull
    public final ConstraintLayout promoPanel;
    @NonNull
    public final ConstraintLayout bankCardPanel;
    @NonNull
    public final ConstraintLayout otpPanel;
    @NonNull
    public final ConstraintLayout stepPanel;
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
    public final ConstraintLayout tipPanel;
    @NonNull
    public final ConstraintLayout warningPanel;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final EditText bankInput;
    @NonNull
    public final TextInputEditText noteInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText cardInput;
    @NonNull
    public final EditText branchInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText otpInput;
    @NonNull
    public final EditText remarkInput;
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
    public final RadioButton cardRadio;
    @NonNull
    public final RadioButton walletRadio;
    @NonNull
    public final RadioButton qrRadio;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bankLabel;
    @NonNull
    public final TextView accountLabel;
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final TextView feeLabel;
    @NonNull
    public final TextView noteLabel;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView limitText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final TextView cardLabel;
    @NonNull
    public final TextView bankNameText;
    @NonNull
    public final TextView branchText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView otpText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView rateText;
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
    public final TextView extraText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView headerText;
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
        RadioGroup amountRadioGroup, RadioGroup depositTypeGroup, Button submitButton,
        ConstraintLayout payCompanyPanel, Button cancelButton, Button feeArrowIcon,
        ConstraintLayout bankPanel, ConstraintLayout debitOnlyPanel, ConstraintLayout activePanel,
        ConstraintLayout amountPanel, ConstraintLayout cardPanel, ConstraintLayout storesPanel,
        ConstraintLayout accountPanel, ConstraintLayout noteContainer, ConstraintLayout notePanel,
        ConstraintLayout unionpayPanel, ConstraintLayout methodPanel, ConstraintLayout bonusPanel,
        ConstraintLayout inputHintPanel, ConstraintLayout couponPanel, ConstraintLayout cashierPanel,
        ConstraintLayout promoPanel, ConstraintLayout bankCardPanel, View remarkDivider,
        ConstraintLayout pxPanel, ConstraintLayout minAmountPanel, ConstraintLayout otpPanel,
        ConstraintLayout stepPanel, ConstraintLayout maxAmountPanel, ConstraintLayout summaryPanel,
        ConstraintLayout payMethodPanel, ConstraintLayout remarkPanel, ConstraintLayout signPanel,
        ConstraintLayout detailPanel, ConstraintLayout regularPanel, ConstraintLayout footerPanel,
        ConstraintLayout taskPanel, ConstraintLayout headerPanel, ConstraintLayout packagePanel,
        ConstraintLayout infoPanel, ConstraintLayout togglePanel, ConstraintLayout tipPanel,
        ConstraintLayout warningPanel, EditText nameInput,
        EditText accountInput, EditText amountInput, EditText bankInput, TextInputEditText noteInput,
        EditText phoneInput, EditText emailInput, EditText cardInput, EditText branchInput,
        EditText codeInput, EditText otpInput, EditText remarkInput, ImageView bankIcon,
        ImageView cardIcon, ImageView arrowIcon, ImageView infoIcon, ImageView closeIcon,
        ImageView moreIcon, ImageView logoIcon, ImageView nextIcon, ImageView walletIcon,
        ImageView qrIcon, ImageView tipIcon, ImageView deleteIcon, ImageView debitOnlyIcon,
        ImageView activeCheckbox, TextInputLayout inputLayout, LinearLayout benefitsContainer,
        LinearLayout tuitionContainer, ConstraintLayout regularDivider, ItemPayCompanyBonusBinding includedItem,
        LayoutPayCompanyDoneBinding includedFooter, ProgressBar progressBar, RadioButton bankRadio,
        RadioButton cardRadio, RadioButton walletRadio, RadioButton qrRadio,
        HorizontalScrollView faqScroll, ScrollView scrollView, TextView queueIndexText,
        TextView titleText, TextView subtitleText, TextView bankLabel, TextView accountLabel,
        TextView amountLabel, TextView feeLabel, TextView balanceLabel, TextView noteLabel,
        TextView perDayText, TextView hintText, TextView perHourText, TextView statusText,
        TextView balanceText, TextView rateLabel, TextView limitText, TextView packageLabel,
        TextView errorText, TextView activeListText, TextView tipText, TextView historyText,
        TextView totalText, TextView priceText, TextView nameLabel, TextView phoneLabel,
        TextView emailLabel, TextView cardLabel, TextView bankNameText, TextView branchText,
        TextView codeText, TextView otpText, TextView remarkText, TextView dateText,
        TextView epidText, TextView fileText, TextView timeText, TextView countText,
        TextView rateText, TextView valText, TextView typeText, TextView walletIndexText,
        TextView idText, TextView despText, TextView titleLabel, TextView packageCount,
        TextView captionText, TextView cardTypeText, TextView messageText, TextView dayTypeText,
        TextView detailText, TextView extraText, TextView footerText, TextView noticeText,
        TextView headerText, TextView infoText, TextView ruleText) {
        // The base class must be set up before any field is used. _localFieldCount tells it how
        // many observed variables to track, so it has to match what the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.payCompanyPanel = payCompanyPanel;
        this.cancelButton = cancelButton;
        this.bankPanel = bankPanel;
        this.amountPanel = amountPanel;
        // feePanel is filled from the cardPanel argument, not from a fee-named one. To change the
        // view behind feePanel, pass it in the cardPanel position.
        this.feePanel = cardPanel;
        this.accountPanel = accountPanel;
        this.notePanel = notePanel;
        this.methodPanel = methodPanel;
        this.bonusPanel = bonusPanel;
        this.couponPanel = couponPanel;
        this.promoPanel = promoPanel;
        this.bankCardPanel = bankCardPanel;
        this.otpPanel = otpPanel;
        this.stepPanel = stepPanel;
        this.summaryPanel = summaryPanel;
        this.detailPanel = detailPanel;
        this.footerPanel = footerPanel;
        this.headerPanel = headerPanel;
        this.infoPanel = infoPanel;
        this.tipPanel = tipPanel;
        this.warningPanel = warningPanel;
        this.nameInput = nameInput;
        this.accountInput = accountInput;
        this.amountInput = amountInput;
        this.bankInput = bankInput;
        this.noteInput = noteInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.cardInput = cardInput;
        this.branchInput = branchInput;
        this.codeInput = codeInput;
        this.otpInput = otpInput;
        this.remarkInput = remarkInput;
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
        this.cardRadio = cardRadio;
        this.walletRadio = walletRadio;
        this.qrRadio = qrRadio;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bankLabel = bankLabel;
        this.accountLabel = accountLabel;
        this.amountLabel = amountLabel;
        this.feeLabel = feeLabel;
        this.noteLabel = noteLabel;
        this.hintText = hintText;
        this.statusText = statusText;
        this.balanceText = balanceText;
        this.limitText = limitText;
        this.errorText = errorText;
        this.tipText = tipText;
        this.totalText = totalText;
        this.priceText = priceText;
        this.nameLabel = nameLabel;
        this.phoneLabel = phoneLabel;
        this.emailLabel = emailLabel;
        this.cardLabel = cardLabel;
        this.bankNameText = bankNameText;
        this.branchText = branchText;
        this.codeText = codeText;
        this.otpText = otpText;
        this.remarkText = remarkText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.countText = countText;
        this.rateText = rateText;
        this.typeText = typeText;
        this.idText = idText;
        this.titleLabel = titleLabel;
        this.captionText = captionText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.footerText = footerText;
        this.headerText = headerText;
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
