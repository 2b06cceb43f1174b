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

/**
 * Stores the submit button, the three input fields, the eye icons and their input layouts. The
 * guidelines, tvErrorHint and tvTips are passed in but not kept.
 */
public abstract class ResendEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * A second password field, separate from etPassword.
   */
  @NonNull
  public final TextInputEditText etPassword2;

  @NonNull
  public final ImageView ivEye1;

  @NonNull
  public final ImageView ivEye2;

  @NonNull
  public final TextInputLayout til1;

  @NonNull
  public final TextInputLayout til2;

  @NonNull
  public final TextInputLayout til3;

  /**
   * Starts null; the constructor does not set it.
   */
  @Bindable
  public ResentEmailViewModel viewModel;

  public ResendEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, TextInputEditText etEmail, TextInputEditText etPassword,
      TextInputEditText etPassword2, Guideline guideline, Guideline guideline2, Guideline guideline3,
      ImageView ivEye1, ImageView ivEye2, TextInputLayout til1, TextInputLayout til2,
      TextInputLayout til3, TextView tvErrorHint, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.ivEye1 = ivEye1;
    this.ivEye2 = ivEye2;
    this.til1 = til1;
    this.til2 = til2;
    this.til3 = til3;
  }
}
