/*
 * Abstract data-binding base for a login form with account and password inputs, a remember
 * checkbox, and login, register and forgot buttons. A subclass passes the inflated views to the
 * constructor in a fixed order, and the constructor stores them in the public final fields that
 * screens use to reach the widgets. The form's LoginPasswordTabViewModel is attached through the
 * bindable mViewModel field.
 */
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

public abstract class LoginPasswordTabBinding extends ViewDataBinding {
  /**
   * Starts null until something assigns it; this abstract class has no setter, so assigning the
   * field here triggers no rebind.
   */
  @Bindable
  public LoginPasswordTabViewModel mViewModel;

  @NonNull
  public final Button forgotButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final TextInputEditText accountInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView passwordLabel;

  public LoginPasswordTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button forgotButton, Button loginButton, Button registerButton, CheckBox rememberCheckBox,
      ConstraintLayout checkboxArea, TextInputEditText accountInput,
      TextInputEditText passwordInput, Guideline separatorTopBottom, Guideline startBottom,
      Guideline startBottomSecond, Guideline startTopAdjustment, Guideline topAdjustment,
      ImageView loginImage, TextInputLayout accountArea, TextInputLayout passwordArea,
      TextView accountLabel, TextView passwordLabel, TextView hintLabel, View teritrary,
      View teritrarySeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.forgotButton = forgotButton;
    this.rememberCheckBox = rememberCheckBox;
    this.passwordInput = passwordInput;
    this.accountInput = accountInput;
    this.accountLabel = accountLabel;
    this.passwordLabel = passwordLabel;
    this.hintLabel = hintLabel;
  }
}
