/*
 * Collects the register screen's views into public final fields, together with the binding of an
 * included layout. The views are buttons, images, text inputs with their TextInputLayout wrappers,
 * spinners, text views, dividers and a GameWebView. A subclass supplies every view through the
 * single long constructor, which calls the base constructor, stores each view it keeps and
 * registers the included binding as contained. registerViewModel is the one bindable value. No
 * static inflate is declared, so instances come only from a concrete subclass.
 */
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

public abstract class RegisterBinding3 extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final CheckBox cbTreaty;

  /**
   * Binding of an included layout, typed RegisterBinding2; the constructor links it to this
   * binding with setContainedBinding.
   */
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
  public final TextInputEditText countryInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText englishNameInput;

  @NonNull
  public final TextInputEditText idCodeInput;

  @NonNull
  public final TextInputEditText referralInput;

  @NonNull
  public final TextInputEditText nicknameInput;

  @NonNull
  public final TextInputEditText inviteInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText qqInput;

  @NonNull
  public final TextInputEditText realNameInput;

  @NonNull
  public final TextInputEditText rmNumInput;

  @NonNull
  public final TextInputEditText wechatInput;

  @NonNull
  public final TextInputEditText multiPwdInput;

  @NonNull
  public final ImageView secureCodeImage;

  @NonNull
  public final ImageView eyeConfirmImage;

  @NonNull
  public final ImageView idCodeTipImage;

  @NonNull
  public final TextInputLayout accountLayout;

  @NonNull
  public final TextInputLayout birthdayLayout;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout englishNameLayout;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputLayout referralLayout;

  @NonNull
  public final TextInputLayout inviteLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout qqLayout;

  @NonNull
  public final TextInputLayout withdrawLayout;

  /**
   * formLayout is a ConstraintLayout even though it sits among the TextInputLayout fields, so it
   * cannot be treated as one of the input wrappers.
   */
  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextInputLayout extraLayout;

  @NonNull
  public final TextInputLayout wechatLayout;

  @NonNull
  public final TextInputLayout multiPwdLayout;

  @NonNull
  public final LinearLayout regAgreement;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final Spinner bankSpinner;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextInputEditText birthdayInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tagText;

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
  public final TextView altHintText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView rmNumTitle;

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
   * Bindable view model. It is public and not final, and no setter is declared in this class, so
   * it is assigned directly or by a subclass.
   */
  @Bindable
  public RegisterViewModel registerViewModel;

  /**
   * Parameters follow their own order, not field order, and many share a type, so a shifted
   * argument still compiles. Seven are taken but not stored: titleStart, titleEnd, footerLayout,
   * errorTitle, footerTitle, dividerFive and dividerSix.
   */
  public RegisterBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ImageView closeImage, CheckBox cbTreaty,
      RegisterBinding2 contentBinding, ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      TextInputEditText accountInput, TextInputEditText passwordInput,
      TextInputEditText countryInput, TextView titleText, TextInputEditText emailInput,
      TextInputEditText englishNameInput, TextInputEditText idCodeInput, TextInputEditText referralInput,
      TextInputEditText nicknameInput, TextInputEditText inviteInput, TextInputEditText phoneInput,
      TextInputEditText qqInput, TextInputEditText realNameInput,
      TextInputEditText rmNumInput, TextInputEditText wechatInput,
      TextInputEditText multiPwdInput, Guideline titleStart, Guideline titleEnd,
      ImageView secureCodeImage, ImageView eyeConfirmImage, ImageView idCodeTipImage,
      TextInputLayout accountLayout, TextInputLayout birthdayLayout,
      TextInputLayout confirmLayout, TextInputLayout countryLayout,
      TextInputLayout emailLayout, TextInputLayout englishNameLayout, TextInputLayout codeLayout,
      TextInputLayout referralLayout, TextInputLayout inviteLayout,
      TextInputLayout addressLayout, TextInputLayout phoneLayout,
      TextInputLayout qqLayout, TextInputLayout withdrawLayout,
      ConstraintLayout formLayout, TextInputLayout extraLayout,
      TextInputLayout wechatLayout, TextInputLayout multiPwdLayout, LinearLayout footerLayout,
      LinearLayout regAgreement, Spinner countrySpinner, Spinner bankSpinner, TextView noticeText,
      TextView linkText, TextInputEditText birthdayInput, TextView hintText, TextView tagText,
      TextView sendCodeText, TextView loginText, TextView agreeText, TextView policyText,
      TextView serviceText, TextView errorTitle, TextView altHintText, TextView messageText,
      TextView rmNumTitle, TextView footerTitle, TextView footerText, View dividerOne, View dividerTwo,
      View dividerFive, View dividerFour, View dividerThree, View dividerSix, GameWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.closeImage = closeImage;
    this.cbTreaty = cbTreaty;
    this.contentBinding = contentBinding;
    // setContainedBinding registers the included binding as a child of this one, so it has to
    // follow the assignment above. Calling it with the field before that line would pass null.
    setContainedBinding(this.contentBinding);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    // The TextInputEditText fields are assigned in parameter order. With so many inputs of one
    // type, each field must take the parameter of the same name, because the compiler cannot catch
    // a swap.
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.countryInput = countryInput;
    this.titleText = titleText;
    this.emailInput = emailInput;
    this.englishNameInput = englishNameInput;
    this.idCodeInput = idCodeInput;
    this.referralInput = referralInput;
    this.nicknameInput = nicknameInput;
    this.inviteInput = inviteInput;
    this.phoneInput = phoneInput;
    this.qqInput = qqInput;
    this.realNameInput = realNameInput;
    this.rmNumInput = rmNumInput;
    this.wechatInput = wechatInput;
    this.multiPwdInput = multiPwdInput;
    // In the parameter list the three ImageViews come right after the two Guideline parameters,
    // which are not stored. Skipping those keeps each image field tied to its own name.
    this.secureCodeImage = secureCodeImage;
    this.eyeConfirmImage = eyeConfirmImage;
    this.idCodeTipImage = idCodeTipImage;
    // TextInputLayout wrappers, stored by name. Their run of parameters is broken by formLayout, a
    // ConstraintLayout, so misplacing formLayout fails to compile, unlike a swap among the
    // wrappers themselves.
    this.accountLayout = accountLayout;
    this.birthdayLayout = birthdayLayout;
    this.confirmLayout = confirmLayout;
    this.countryLayout = countryLayout;
    this.emailLayout = emailLayout;
    this.englishNameLayout = englishNameLayout;
    this.codeLayout = codeLayout;
    this.referralLayout = referralLayout;
    this.inviteLayout = inviteLayout;
    this.addressLayout = addressLayout;
    this.phoneLayout = phoneLayout;
    this.qqLayout = qqLayout;
    this.withdrawLayout = withdrawLayout;
    this.formLayout = formLayout;
    this.extraLayout = extraLayout;
    this.wechatLayout = wechatLayout;
    this.multiPwdLayout = multiPwdLayout;
    // regAgreement takes regAgreement, not footerLayout. Both are LinearLayout, so passing the
    // wrong one compiles and binds the wrong view.
    this.regAgreement = regAgreement;
    // Both spinners share one type and countrySpinner comes first in the list, so swapping them
    // compiles and binds the wrong spinner.
    this.countrySpinner = countrySpinner;
    this.bankSpinner = bankSpinner;
    this.noticeText = noticeText;
    this.linkText = linkText;
    // birthdayInput is a TextInputEditText listed among TextView parameters. A plain TextView
    // passed in its place would not compile, but a TextInputEditText passed to one of the TextView
    // parameters would.
    this.birthdayInput = birthdayInput;
    this.hintText = hintText;
    this.tagText = tagText;
    this.sendCodeText = sendCodeText;
    this.loginText = loginText;
    this.agreeText = agreeText;
    this.policyText = policyText;
    this.serviceText = serviceText;
    // altHintText takes altHintText, not errorTitle. Both are TextView, so a swap goes unnoticed by
    // the compiler.
    this.altHintText = altHintText;
    this.messageText = messageText;
    this.rmNumTitle = rmNumTitle;
    // footerText takes footerText; footerTitle, just before it in the list, is not stored.
    this.footerText = footerText;
    // The divider parameters are listed as One, Two, Five, Four, Three, Six. Match them by name,
    // not by position.
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    // GameWebView is the only parameter of its type, so a misplaced argument here fails to
    // compile.
    this.webView = webView;
  }
}
