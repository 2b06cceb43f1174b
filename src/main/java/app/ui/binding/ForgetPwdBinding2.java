/*
 * Holds typed references to the views of a form with account, password and captcha inputs, their
 * wrapping layouts, a captcha image, two buttons and a title. The constructor receives seventeen
 * views but keeps only ten. The three guidelines, the three label texts and the plain view are
 * dropped. A bindable view model field sits beside the views, and this class gives it no setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.login.ForgetPwdViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ForgetPwdBinding2 extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etCaptcha;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final TextInputLayout tilAccount;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilCaptcha;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public ForgetPwdViewModel mViewModel;

  public ForgetPwdBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button btnGetCode, TextInputEditText etAccount, TextInputEditText etPassword,
      TextInputEditText etCaptcha, Guideline glLeft, Guideline glTop, Guideline glRight,
      ImageView ivCaptcha, TextInputLayout tilAccount, TextInputLayout tilPassword,
      TextInputLayout tilCaptcha, TextView tvTitle, TextView tvAccount, TextView tvPassword,
      TextView tvCaptcha, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnGetCode = btnGetCode;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etCaptcha = etCaptcha;
    this.ivCaptcha = ivCaptcha;
    this.tilAccount = tilAccount;
    this.tilPassword = tilPassword;
    this.tilCaptcha = tilCaptcha;
    this.tvTitle = tvTitle;
  }
}
