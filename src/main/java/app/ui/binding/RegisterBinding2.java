/*
 * Holds the views and the RegisterViewModel variable for a registration layout, including a nested
 * ItemCgPayBindingResultBinding. The constructor receives every view in a fixed parameter order
 * and copies a subset into public final fields, several of them under names other than their
 * parameter's. The view model is set through the abstract setViewModel and read back through
 * getViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.login.RegisterViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RegisterBinding2 extends ViewDataBinding {

  @NonNull public final Button btnNext;
  @NonNull public final Button btnBack;
  @NonNull public final ConstraintLayout clRoot;
  @NonNull public final ConstraintLayout clName;
  @NonNull public final ConstraintLayout clCgPayBindingSuccess;
  @NonNull public final ConstraintLayout clQQNumber;
  @NonNull public final ConstraintLayout clNoCGPay;
  @NonNull public final TextInputEditText etName;
  @NonNull public final TextInputEditText etPassword;
  @NonNull public final ImageView ivClear;
  @NonNull public final ImageView ivEye;
  @NonNull public final ImageView ivBack;
  @NonNull public final TextInputLayout tilName;
  @NonNull public final TextInputLayout tilPassword;
  @NonNull public final TextView tvBindingCGPayToggle;
  @NonNull public final AppCompatTextView tvName;
  @NonNull public final TextView tvNoCGPay;
  @NonNull public final TextView tvError;
  @NonNull public final ProgressBar progress;
  @NonNull public final ItemCgPayBindingResultBinding includedTitle;
  @Bindable public RegisterViewModel viewModel;

  public RegisterBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button btnBack, ConstraintLayout clContainer, ConstraintLayout clRoot,
      ConstraintLayout clName, ConstraintLayout clPhone2, ConstraintLayout clBirthday,
      ConstraintLayout clPassword, ConstraintLayout clPhone, ConstraintLayout clZipCode,
      ConstraintLayout clEmail, ConstraintLayout clCode, ConstraintLayout clEmail2,
      TextInputEditText etName, TextInputEditText etPassword, Flow flow, Flow flow2, Flow flow3,
      ItemCgPayBindingResultBinding includedTitle, CircleImageView circleImage,
      ImageView ivClear, ImageView ivEye, ImageView ivBack, CircleImageView circleImage5,
      CircleImageView circleImage6, TextInputLayout tilName, TextInputLayout tilPassword,
      ProgressBar progress, TextView tvTitle, AppCompatTextView tvSubmit, TextView textView24,
      TextView textView25, TextView textView26, TextView tvHint, TextView tvError, TextView textView28,
      TextView textView29, View view4) {
    // Fields are assigned by position. clCgPayBindingSuccess gets the clPassword argument,
    // clQQNumber gets clPhone, clNoCGPay gets clCode, tvBindingCGPayToggle gets tvTitle, tvName
    // gets tvSubmit and tvNoCGPay gets tvHint. A caller must therefore pass views in parameter
    // order, whatever the field names say.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnBack = btnBack;
    this.clRoot = clRoot;
    this.clName = clName;
    this.clCgPayBindingSuccess = clPassword;
    this.clQQNumber = clPhone;
    this.clNoCGPay = clCode;
    this.etName = etName;
    this.etPassword = etPassword;
    this.includedTitle = includedTitle;
    // Links the included binding to this one so that its rebinds are scheduled and run together
    // with this binding's.
    setContainedBinding(this.includedTitle);
    this.ivClear = ivClear;
    this.ivEye = ivEye;
    this.ivBack = ivBack;
    this.tilName = tilName;
    this.tilPassword = tilPassword;
    this.progress = progress;
    this.tvBindingCGPayToggle = tvTitle;
    this.tvName = tvSubmit;
    this.tvNoCGPay = tvHint;
    this.tvError = tvError;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return viewModel;
  }
}
