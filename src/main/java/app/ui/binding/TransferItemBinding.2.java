package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.model.TransferItem;

public abstract class TransferItemBinding extends ViewDataBinding {
  /**
   * The subclass setter stores the bound item here. It may be null and is read on each binding
   * pass.
   */
  @Nullable
  protected TransferItem mTransferItem;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final ConstraintLayout rootLayout;

  public abstract void setViewModel(@Nullable bbin.mobile.viewmodel.member.trans.TransViewModel ViewModel);
  public abstract void setTransferItem(@Nullable TransferItem TransferItem);

  /**
   * Arguments are matched by position: root is stored as rootLayout, title as amountText and value
   * as labelText.
   */
  protected TransferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = root;
    this.amountText = title;
    this.labelText = value;
  }

}
