package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bbin.mobile.ui.view.GameWebView;

/**
 * Holds a web content view with a pull-to-refresh container and two separate progress bars.
 */
public abstract class WebViewBinding2 extends ViewDataBinding {
  @NonNull
  public final ProgressBar mProgress;

  @NonNull
  public final ProgressBar pgbLoading;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final GameWebView webContent;

  /**
   * Every view passed in is stored. None of them can be null.
   */
  public WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mProgress, ProgressBar pgbLoading, SwipeRefreshLayout refreshLayout,
      GameWebView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mProgress = mProgress;
    this.pgbLoading = pgbLoading;
    this.refreshLayout = refreshLayout;
    this.webContent = webContent;
  }
}
