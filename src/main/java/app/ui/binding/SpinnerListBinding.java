/*
 * Keeps a list and a spinner from a layout that also has a background container and three texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SpinnerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  /**
   * background, tag, tvDate and tvUnit are accepted but not stored.
   */
  public SpinnerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, RecyclerView recyclerView, Spinner spinner, TextView tag,
      TextView tvDate, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.spinner = spinner;
  }
}
