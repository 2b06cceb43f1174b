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

/**
 * View holder for the send screen. Every view field is final and marked non-null, so a caller must
 * supply each view. mViewModel stays null until setViewModel is called.
 */
public abstract class DispensingSendBinding4 extends ViewDataBinding {

    @NonNull
    public final Button sendButton;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout amountLayout;
    @Bindable
    public DispensingSendViewModel mViewModel;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView limitText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are matched by position only. Views of the same type sit side by side (three
     * Buttons, long runs of TextViews), so swapping two of them still compiles but silently stores
     * the wrong view in a field. Keep this order in step with every caller.
     */
    public DispensingSendBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button extraButton, Button sendButton, AppCompatButton confirmButton, Button cancelButton,
                                  ImageButton backButton, LinearLayout outerLayout, LinearLayout amountLayout,
                                  ConstraintLayout rootLayout, EditText amountInput, EditText accountInput,
                                  EditText passwordInput, ImageView firstIcon, ImageView secondIcon,
                                  LinearLayout firstInformLayout, LinearLayout buttonLayout,
                                  ConstraintLayout resultLayout, ConstraintLayout errorLayout,
                                  ConstraintLayout passwordLayout, LinearLayout backgroundLayout,
                                  TextView titleText, TextView balanceText, TextView balanceLabel, TextView limitText,
                                  TextView limitLabel, TextView feeText, TextView feeLabel, TextView tipText,
                                  TextView tipLabel, TextView errorText, TextView noticeText, TextView amountText,
                                  TextView amountLabel, TextView totalText, AppCompatTextView statusText,
                                  TextView accountText, TextView nameText, TextView accountLabel, TextView nameLabel,
                                  TextView resultText) {
        // The superclass is constructed first. It records the root view and how many local fields
        // this binding observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.backButton = backButton;
        this.amountLayout = amountLayout;
        this.rootLayout = rootLayout;
        this.amountInput = amountInput;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.buttonLayout = buttonLayout;
        this.titleText = titleText;
        this.balanceText = balanceText;
        this.limitText = limitText;
        this.feeText = feeText;
        this.tipText = tipText;
        this.errorText = errorText;
        this.noticeText = noticeText;
        this.amountText = amountText;
        this.totalText = totalText;
        this.statusText = statusText;
        this.accountText = accountText;
        this.nameText = nameText;
        this.resultText = resultText;
    }

    /**
     * Null is accepted here, as the annotation states.
     */
    public abstract void setViewModel(@Nullable DispensingSendViewModel viewModel);

  @Nullable
  public DispensingSendViewModel getViewModel() {
    return mViewModel;
  }
}
