/*
 * Holds the withdrawal layout's payment-method buttons, withdraw button, two containers and a
 * status text. It also holds a nested LoadingBinding for an included layout and a bindable
 * WithdrawalViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.member.withdrawal.WithdrawalViewModel;

public abstract class WithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCGPay;

  @NonNull
  public final Button btnCrypto;

  @NonNull
  public final Button btnEpoint;

  @NonNull
  public final Button btnGouBauPay;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This is a binding for an included layout, not a ProgressBar view; its own views are reached
   * through it.
   */
  @NonNull
  public final LoadingBinding progressBar;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  public WithdrawalViewModel viewModel;

  public WithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCGPay, Button btnCrypto, Button btnEpoint, Button btnGouBauPay,
      Button btnWithdraw, ConstraintLayout clAll, ConstraintLayout clContent,
      LoadingBinding progressBar, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCGPay = btnCGPay;
    this.btnCrypto = btnCrypto;
    this.btnEpoint = btnEpoint;
    this.btnGouBauPay = btnGouBauPay;
    this.btnWithdraw = btnWithdraw;
    this.clAll = clAll;
    this.clContent = clContent;
    this.progressBar = progressBar;
    // setContainedBinding registers the included binding with this one. Its pending bindings then
    // run when this binding's run, and it follows this binding's lifecycle owner.
    setContainedBinding(this.progressBar);this.tvStatus = tvStatus;
  }
}
