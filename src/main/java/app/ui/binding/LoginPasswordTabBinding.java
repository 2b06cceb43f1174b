package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.login.LoginPasswordTabViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the login tab's buttons, inputs and labels. mViewModel is its bindable variable.
 */
public abstract class LoginPasswordTabBinding extends ViewDataBinding {
  @Bindable
  public LoginPasswordTabViewModel mViewModel;

  @NonNull
  public final Button btnAccountLogin;

  @NonNull
  public final Button btnPrivacy;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final TextInputEditText accountInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView tvDomainCode;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvMsg;

  /**
   * Arguments are matched by position. The guidelines, checkboxArea, accountArea, passwordArea,
   * loginImage and the two plain views are accepted but not kept. Swapping arguments of the same
   * type still compiles.
   */
  public LoginPasswordTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccountLogin, Button btnPrivacy, Button registerButton, CheckBox rememberCheckBox,
      ConstraintLayout checkboxArea, TextInputEditText accountInput,
      TextInputEditText passwordInput, Guideline separatorTopBottom, Guideline startBottom,
      Guideline startBottomSecond, Guideline startTopAdjustment, Guideline topAdjustment,
      ImageView loginImage, TextInputLayout accountArea, TextInputLayout passwordArea,
      TextView tvDomainCode, TextView tvMsg, TextView tvVersionName, View teritrary,
      View teritrarySeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrivacy = btnPrivacy;
    this.registerButton = registerButton;
    this.btnAccountLogin = btnAccountLogin;
    this.rememberCheckBox = rememberCheckBox;
    this.passwordInput = passwordInput;
    this.accountInput = accountInput;
    this.tvDomainCode = tvDomainCode;
    this.tvMsg = tvMsg;
    this.tvVersionName = tvVersionName;
  }
}
