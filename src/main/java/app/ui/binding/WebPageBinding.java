/*
 * Holds a layout, two progress bars and a GameWebView as public final fields set once by a
 * subclass. There are no bindable variables, so callers drive the web view and its progress
 * indicators through the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;

  @NonNull
    public final ProgressBar progressBar;

  @NonNull
    public final ProgressBar progressWebView;

  /**
   * Typed as GameWebView, so callers get that class's own methods without a cast.
   */
  @NonNull
    public final bbin.mobile.ui.view.GameWebView wvGame;

  /**
   * progressBar and progressWebView share a type, so swapping them compiles but flips the two bars.
   */
  public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, ProgressBar progressBar, ProgressBar progressWebView,
      bbin.mobile.ui.view.GameWebView wvGame) {
    // Runs first so ViewDataBinding holds the root before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.progressBar = progressBar;
    this.progressWebView = progressWebView;
    this.wvGame = wvGame;
  }

}
