package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a web page screen: a GameWebView with a progress bar on each side.
 */
public abstract class WebPageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

  @NonNull
    public final ProgressBar leftProgress;

  @NonNull
    public final ProgressBar rightProgress;

  @NonNull
    public final bbin.mobile.ui.view.GameWebView webView;

  /**
   * leftProgress and rightProgress share a type, so swapping them compiles but flips the two bars.
   */
  public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ProgressBar leftProgress, ProgressBar rightProgress,
      bbin.mobile.ui.view.GameWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.leftProgress = leftProgress;
    this.rightProgress = rightProgress;
    this.webView = webView;
  }

}
