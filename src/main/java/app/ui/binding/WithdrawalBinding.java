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
  public final Button btnAddBank;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNoticeConfirm;

  @NonNull
  public final Button btnRecords;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * A nested binding for an included loading layout, not a plain view.
   */
  @NonNull
  public final LoadingBinding loadingContent;

  @NonNull
  public final TextView tipNumber;

  @Bindable
  public WithdrawalViewModel viewModel;

  public WithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddBank, Button btnCancel, Button btnNoticeConfirm, Button btnRecords,
      Button btnWithdraw, ConstraintLayout clView, ConstraintLayout layoutContent,
      LoadingBinding loadingContent, TextView tipNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBank = btnAddBank;
    this.btnCancel = btnCancel;
    this.btnNoticeConfirm = btnNoticeConfirm;
    this.btnRecords = btnRecords;
    this.btnWithdraw = btnWithdraw;
    this.clView = clView;
    this.layoutContent = layoutContent;
    this.loadingContent = loadingContent;
    // Registers the included loading binding with this one, so its rebinds go through this
    // binding. This must come after the field is assigned.
    setContainedBinding(this.loadingContent);this.tipNumber = tipNumber;
  }
}
