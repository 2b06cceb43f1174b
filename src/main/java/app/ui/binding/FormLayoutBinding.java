/*
 * Exposes the views of dialog_epoint_bank together with a bindable EPointChooseBankViewModel. The
 * views are two radio groups, one for usual against custom type and one for banks in a ScrollView,
 * edit texts for bank name and account, and confirm, cancel and new-bank controls. setViewModel is
 * abstract, and getViewModel returns whatever the subclass stored in mViewModel, or null. The
 * views are final fields filled once by the constructor. The static inflate methods build the
 * binding through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Binding for R.layout.dialog_epoint_bank.
 */
public abstract class FormLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnConfirm;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout formLayout;

  /**
   * Typed as LinearLayout, unlike clCustom, so LinearLayout methods such as setOrientation apply
   * to it and ConstraintLayout methods do not.
   */
  @NonNull
  public final android.widget.LinearLayout clBankAccount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCustom;

  @NonNull
  public final android.widget.EditText etBankAccount;

  @NonNull
  public final android.widget.EditText etBankName;

  @NonNull
  public final android.widget.LinearLayout llUsualAccount;

  @NonNull
  public final android.widget.RadioButton rbCustom;

  @NonNull
  public final android.widget.RadioButton rbUsual;

  /**
   * A RadioGroup keeps at most one of its RadioButtons checked, and getCheckedRadioButtonId
   * returns -1 when none is.
   */
  @NonNull
  public final android.widget.RadioGroup rgBankType;

  /**
   * Same single-choice rule as rgBankType. Any buttons added here at run time need distinct ids so
   * the checked id can be told apart.
   */
  @NonNull
  public final android.widget.RadioGroup rgBanks;

  /**
   * A ScrollView takes a single direct child, so extra content has to go inside that child.
   */
  @NonNull
  public final android.widget.ScrollView svBanks;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvNewBank;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View vLine;

  @Bindable
  protected app.viewmodel.bank.EPointChooseBankViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields. The sixteen view
   * arguments follow in field order and are copied by name. A subclass must keep this order. For
   * example, rbCustom and rbUsual are both RadioButtons, so swapping them compiles but reverses
   * which field points to which choice.
   */
  protected FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnConfirm,
      androidx.constraintlayout.widget.ConstraintLayout formLayout,
      android.widget.LinearLayout clBankAccount,
      androidx.constraintlayout.widget.ConstraintLayout clCustom,
      android.widget.EditText etBankAccount,
      android.widget.EditText etBankName,
      android.widget.LinearLayout llUsualAccount,
      android.widget.RadioButton rbCustom,
      android.widget.RadioButton rbUsual,
      android.widget.RadioGroup rgBankType,
      android.widget.RadioGroup rgBanks,
      android.widget.ScrollView svBanks,
      android.widget.TextView tvCancel,
      android.widget.TextView tvNewBank,
      android.widget.TextView tvTitle,
      android.view.View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.formLayout = formLayout;
    this.clBankAccount = clBankAccount;
    this.clCustom = clCustom;
    this.etBankAccount = etBankAccount;
    this.etBankName = etBankName;
    this.llUsualAccount = llUsualAccount;
    this.rbCustom = rbCustom;
    this.rbUsual = rbUsual;
    this.rgBankType = rgBankType;
    this.rgBanks = rgBanks;
    this.svBanks = svBanks;
    this.tvCancel = tvCancel;
    this.tvNewBank = tvNewBank;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * Abstract; null is allowed and clears the model.
   */
  public abstract void setViewModel(@Nullable app.viewmodel.bank.EPointChooseBankViewModel viewModel);

  @Nullable
  public app.viewmodel.bank.EPointChooseBankViewModel getViewModel() {
    // Null until a subclass has stored a model.
    return mViewModel;
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which gives the same result as the deprecated
    // overload when no custom component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_epoint_bank and returns its binding as this type.
    // The deprecated form is the only one that takes a caller's own component.
    return ViewDataBinding.<FormLayoutBinding>inflateInternal(inflater, R.layout.dialog_epoint_bank, root, attachToRoot, component);
  }
}
