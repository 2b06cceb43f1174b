package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvDeviceCollection;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBindState;

  /**
   * listTitle is accepted to match the parameter rvDeviceCollection but is not kept. Only the container, rvDeviceCollection
   * and the two side texts are reachable.
   */
  public ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView rvDeviceCollection, TextView tvAccount, TextView listTitle,
      TextView tvBindState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rvDeviceCollection = rvDeviceCollection;
    this.tvAccount = tvAccount;
    this.tvBindState = tvBindState;
  }
}
