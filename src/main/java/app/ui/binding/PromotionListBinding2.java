/*
 * Abstract binding for a layout with a RecyclerView and two TextViews that carries a MainViewModel
 * and a PromotionViewModel as bindable values. Only the MainViewModel has a declared setter and
 * getter, so the PromotionViewModel is reached through its public field. No inflate helper is
 * declared, so the binding is built elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.activity.MainViewModel;
import bbin.mobile.viewmodel.promotion.PromotionViewModel;

public abstract class PromotionListBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @Bindable
  public MainViewModel mainViewModel;

  @Bindable
  public PromotionViewModel promotionViewModel;

  public PromotionListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, RecyclerView recyclerView, TextView firstTextView,
      TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  /**
   * A concrete subclass implements this setter; getMainViewModel returns the field as it stands.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mainViewModel;
  }
}
