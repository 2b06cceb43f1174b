/*
 * Exposes a GameWebView inside a SwipeRefreshLayout, along with two separate progress bars,
 * progressBar and progressWebView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bbin.mobile.ui.view.GameWebView;

public abstract class WebViewBinding2 extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressWebView;

  @NonNull
  public final SwipeRefreshLayout webSwipeRefresh;

  @NonNull
  public final GameWebView wvGame;

  /**
   * Both ProgressBars share a type, so the first argument becomes progressBar and the second
   * becomes progressWebView by position alone.
   */
  public WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ProgressBar progressWebView, SwipeRefreshLayout webSwipeRefresh,
      GameWebView wvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressWebView = progressWebView;
    this.webSwipeRefresh = webSwipeRefresh;
    this.wvGame = wvGame;
  }
}
