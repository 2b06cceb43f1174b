package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.member.offer.OfferViewModel;

/**
 * Holds four action buttons and their container for the offer screen.
 */
public abstract class OfferBinding extends ViewDataBinding {
  @NonNull
  public final Button bFailedReason;

  @NonNull
  public final Button bRecord;

  @NonNull
  public final Button bRepayRemind;

  @NonNull
  public final Button bUnclaim;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Starts null; the constructor does not set it.
   */
  @Bindable
  public OfferViewModel viewModel;

  public OfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bFailedReason, Button bRecord, Button bRepayRemind, Button bUnclaim,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bFailedReason = bFailedReason;
    this.bRecord = bRecord;
    this.bRepayRemind = bRepayRemind;
    this.bUnclaim = bUnclaim;
    this.container = container;
  }
}
