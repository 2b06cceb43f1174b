/*
 * Exposes a single web view from a bound layout and requires a concrete subclass to accept a
 * promotion view model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.ui.view.GameWebView;
import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel;

public abstract class AutoPromotionBinding2 extends ViewDataBinding {
  @NonNull
  public final GameWebView webView;

  public AutoPromotionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      GameWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * Abstract, so the subclass decides how the model is kept and bound. A null model is allowed.
   */
  public abstract void setViewModel(@Nullable AutoPromotionViewModel viewModel);
}
