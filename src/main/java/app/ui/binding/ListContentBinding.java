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
  public final RecyclerView list;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * listTitle is accepted to match the parameter list but is not kept. Only the container, list
   * and the two side texts are reachable.
   */
  public ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView list, TextView leftText, TextView listTitle,
      TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
