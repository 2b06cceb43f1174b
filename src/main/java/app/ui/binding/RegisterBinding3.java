package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.ui.view.GameWebView;
import bbin.mobile.viewmodel.login.RegisterViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract binding for the registration screen. It holds the view references and the
 * RegisterViewModel variable, and subclasses supply the actual rebinding.
 */
public abstract class RegisterBinding3 extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final CheckBox cbTreaty;

  @NonNull
  public final RegisterBinding2 contentBinding;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextInputEditText accountInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputEditText couponInput;

  @NonNull
  public final TextInputEditText inviteInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText birthdayInput;

  @NonNull
  public final TextInputEditText bankInput;

  @NonNull
  public final TextInputEditText withdrawInput;

  @NonNull
  public final TextInputEditText extraInput;

  @NonNull
  public final TextInputEditText memoInput;

  @NonNull
  public final ImageView eyeImage;

  @NonNull
  public final ImageView eyeConfirmImage;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final TextInputLayout accountLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputLayout referralLayout;

  @NonNull
  public final TextInputLayout inviteLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout birthdayLayout;

  @NonNull
  public final TextInputLayout bankLayout;

  @NonNull
  public final TextInputLayout withdrawLayout;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final TextInputLayout extraLayout;

  @NonNull
  public final TextInputLayout currencyBoxLayout;

  @NonNull
  public final TextInputLayout memoLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final Spinner bankSpinner;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final GameWebView webView;

  /**
   * Read by binding expressions. It stays null until a view model is assigned, so expressions that
   * use it must tolerate null.
   */
  @Bindable
  public RegisterViewModel registerViewModel;

  /**
   * The parameters are positional and many share a type. Inserting, removing or reordering one
   * shifts every later argument without a compile error, so the caller's order must change with
   * it.
   */
  public RegisterBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ImageView closeImage, CheckBox cbTreaty,
      RegisterBinding2 contentBinding, ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      TextInputEditText accountInput, TextInputEditText passwordInput,
      TextInputEditText confirmPasswordInput, TextView titleText, TextInputEditText nameInput,
      TextInputEditText phoneInput, TextInputEditText emailInput, TextInputEditText codeInput,
      TextInputEditText couponInput, TextInputEditText inviteInput, TextInputEditText addressInput,
      TextInputEditText birthdayInput, TextInputEditText bankInput,
      TextInputEditText withdrawInput, TextInputEditText extraInput,
      TextInputEditText memoInput, Guideline titleStart, Guideline titleEnd,
      ImageView eyeImage, ImageView eyeConfirmImage, ImageView refreshImage,
      TextInputLayout accountLayout, TextInputLayout passwordLayout,
      TextInputLayout confirmLayout, TextInputLayout nameLayout,
      TextInputLayout phoneLayout, TextInputLayout emailLayout, TextInputLayout codeLayout,
      TextInputLayout referralLayout, TextInputLayout inviteLayout,
      TextInputLayout addressLayout, TextInputLayout birthdayLayout,
      TextInputLayout bankLayout, TextInputLayout withdrawLayout,
      ConstraintLayout optionLayout, TextInputLayout extraLayout,
      TextInputLayout currencyBoxLayout, TextInputLayout memoLayout, LinearLayout footerLayout,
      LinearLayout bottomLayoutView, Spinner countrySpinner, Spinner bankSpinner, TextView noticeText,
      TextView tipText, TextInputEditText amountInput, TextView hintText, TextView timerText,
      TextView sendCodeText, TextView loginText, TextView agreeText, TextView policyText,
      TextView serviceText, TextView errorTitle, TextView errorText, TextView linkText,
      TextView tagText, TextView footerTitle, TextView footerText, View dividerOne, View dividerTwo,
      View dividerFive, View dividerThree, View dividerFour, View dividerSix, GameWebView webView) {
    // Java requires super() to run first. _localFieldCount tells the base class how many
    // observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.closeImage = closeImage;
    this.cbTreaty = cbTreaty;
    this.contentBinding = contentBinding;
    // This links the included binding to this one, so its rebind requests route through this
    // binding and run in the same pass. It reads the field, so it must follow the assignment
    // above.
    setContainedBinding(this.contentBinding);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.codeInput = codeInput;
    this.couponInput = couponInput;
    this.inviteInput = inviteInput;
    this.addressInput = addressInput;
    this.birthdayInput = birthdayInput;
    this.bankInput = bankInput;
    this.withdrawInput = withdrawInput;
    this.extraInput = extraInput;
    this.memoInput = memoInput;
    this.eyeImage = eyeImage;
    this.eyeConfirmImage = eyeConfirmImage;
    this.refreshImage = refreshImage;
    this.accountLayout = accountLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.emailLayout = emailLayout;
    this.codeLayout = codeLayout;
    this.referralLayout = referralLayout;
    this.inviteLayout = inviteLayout;
    this.addressLayout = addressLayout;
    this.birthdayLayout = birthdayLayout;
    this.bankLayout = bankLayout;
    this.withdrawLayout = withdrawLayout;
    // The field is optionsLayout but the parameter is optionLayout. Keep the names paired when
    // renaming.
    this.optionsLayout = optionLayout;
    this.extraLayout = extraLayout;
    this.currencyBoxLayout = currencyBoxLayout;
    this.memoLayout = memoLayout;
    // bottomBar takes bottomLayoutView, not footerLayout. Both are LinearLayout, so passing the
    // wrong one compiles and binds the wrong view.
    this.bottomBar = bottomLayoutView;
    this.countrySpinner = countrySpinner;
    this.bankSpinner = bankSpinner;
    this.noticeText = noticeText;
    this.tipText = tipText;
    this.amountInput = amountInput;
    this.hintText = hintText;
    this.timerText = timerText;
    this.sendCodeText = sendCodeText;
    this.loginText = loginText;
    this.agreeText = agreeText;
    this.policyText = policyText;
    this.serviceText = serviceText;
    // errorText takes errorText, not errorTitle. Both are TextView, so a swap goes unnoticed by
    // the compiler.
    this.errorText = errorText;
    this.linkText = linkText;
    this.tagText = tagText;
    // footerText takes footerText, not footerTitle, which has the same type.
    this.footerText = footerText;
    // The divider parameters are listed as One, Two, Five, Three, Four, Six. Match them by name,
    // not by position.
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.webView = webView;
  }
}
