/*
 * Holds the input views of a resend-email form: account, email and secure-code text fields with
 * their TextInputLayouts, a submit button and two eye images. It also carries a bindable
 * ResentEmailViewModel.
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

import bbin.mobile.viewmodel.login.register.ResentEmailViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ResendEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * The secure-code field, separate from etEmail.
   */
  @NonNull
  public final TextInputEditText etSecureCode;

  /**
   * ivEye1 and showPasswordIcon are distinct ImageViews, passed in that order, and both are kept.
   */
  @NonNull
  public final ImageView ivEye1;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final TextInputLayout layoutAccount;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutSecureCode;

  @Bindable
  public ResentEmailViewModel viewModel;

  /**
   * The three guidelines and the tvErrorHint and tvTips TextViews are taken but not stored. The
   * three TextInputEditText arguments share a type, so they must be passed as account, email,
   * secure code to land in the matching fields. The same holds for the three TextInputLayouts.
   */
  public ResendEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, TextInputEditText etAccount, TextInputEditText etEmail,
      TextInputEditText etSecureCode, Guideline guideline, Guideline guideline2, Guideline guideline3,
      ImageView ivEye1, ImageView showPasswordIcon, TextInputLayout layoutAccount, TextInputLayout layoutEmail,
      TextInputLayout layoutSecureCode, TextView tvErrorHint, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etEmail = etEmail;
    this.etSecureCode = etSecureCode;
    this.ivEye1 = ivEye1;
    this.showPasswordIcon = showPasswordIcon;
    this.layoutAccount = layoutAccount;
    this.layoutEmail = layoutEmail;
    this.layoutSecureCode = layoutSecureCode;
  }
}
