/*
 * Gives typed access to the views of a deposit bank screen, including a nested pay-bank binding,
 * and holds two bindable view-model slots. A subclass supplies the views through the constructor
 * and implements the setter for the main deposit model. The pay-bank model is reachable here only
 * through its public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.ui.fragment.deposit.view.BankExpandableView;
import bbin.mobile.viewmodel.deposit.DepositMainViewModel;
import bbin.mobile.viewmodel.deposit.PayBankViewModel;

public abstract class DepositBankBinding extends ViewDataBinding {
    @Bindable
    public PayBankViewModel payBankViewModel;

  @Bindable
    public DepositMainViewModel depositMainViewModel;

  @NonNull
    public final BankExpandableView bank;

  @NonNull
    public final LinearLayout buttonLayout;

  @NonNull
    public final LinearLayout containerLayout;

  /**
   * A nested binding for an included layout, not a View.
   */
  @NonNull
    public final DepositPayBankBinding includedPayBank;

  @NonNull
    public final ProgressBar progressBar;

  @NonNull
    public final TextView text;

  public DepositBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BankExpandableView bank, LinearLayout buttonLayout, LinearLayout containerLayout,
      DepositPayBankBinding includedPayBank, ProgressBar progressBar, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bank = bank;
    this.buttonLayout = buttonLayout;
    this.containerLayout = containerLayout;
    this.includedPayBank = includedPayBank;
    // Marks the included binding as contained so this binding drives its rebinds. The field has to
    // be assigned first.
    setContainedBinding(this.includedPayBank);
    this.progressBar = progressBar;
    this.text = text;
  }

  public abstract void setDepositMainViewModel(@Nullable DepositMainViewModel depositMainViewModel);

  @Nullable
  public DepositMainViewModel getDepositMainViewModel() {
    // Returns the stored field as it is, null until a model has been set.
    return depositMainViewModel;
  }
}
