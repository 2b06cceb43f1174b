/*
 * Wraps an already inflated dialog view, exposing its content layout, close button, title and web
 * view as fields. The static bind methods turn an existing view tree into this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class PromotionExplainBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final bbin.mobile.ui.view.GameWebView webView;
  /**
   * Only four of the nine views passed in are kept. Several parameters share a type, so the order
   * must match the parameter list.
   */
  public PromotionExplainBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      androidx.constraintlayout.widget.ConstraintLayout footerLayout,
      androidx.appcompat.widget.AppCompatImageButton closeButton,
      androidx.constraintlayout.widget.ConstraintLayout header,
      androidx.appcompat.widget.AppCompatButton promotionAllBtn, android.widget.LinearLayout buttonLayout,
      TextView titleText, android.view.View view,
      bbin.mobile.ui.view.GameWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.webView = webView;
  }

  public static PromotionExplainBinding bind(@NonNull View view) {
    // Uses the default binding component, so the result matches what the library would return for
    // this view without a custom component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static PromotionExplainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view as dialog_promotion_activity_explain. The cast assumes that layout maps to
    // this class; otherwise a ClassCastException is thrown.
    return (PromotionExplainBinding)bind(component, view, R.layout.dialog_promotion_activity_explain);
  }
}
