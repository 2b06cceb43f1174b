/*
 * Binds one history row to an order. It keeps the name, amount and date texts and holds the
 * current order, which the abstract setter supplies and the getter reads back. The inflate pair
 * builds the row from its item layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.api.deposit.PayQuickEntriesListResponse;

import com.game6.in.r1.R;

public abstract class PayQuickHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @Bindable
  public PayQuickEntriesListResponse.Order mOrder;

  /**
   * Only tvName, tvAmount and tvDate are stored. glTop, ivIcon, tvSubTitle, tvUnit and tvTime are
   * accepted and dropped.
   */
  public PayQuickHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glTop, View ivIcon, TextView tvName, TextView tvSubTitle, TextView tvAmount,
      TextView tvUnit, TextView tvDate, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
  }

  @NonNull
  public static PayQuickHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayQuickHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.item_pay_quick_history, attaching the row to root only when attachToRoot
    // is true.
    return (PayQuickHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pay_quick_history, root, attachToRoot, bindingComponent);
  }

  public abstract void setOrder(@Nullable PayQuickEntriesListResponse.Order order);

  @Nullable
  public PayQuickEntriesListResponse.Order getOrder() {
    // Returns the field as is, which is null until an order is assigned.
    return mOrder;
  }
}
