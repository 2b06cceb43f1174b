/*
 * Holds typed references to the views of layout_home_right_drawer_content. These include a
 * SwipeRefreshLayout, a balance RecyclerView, a progress bar, text views for total, game and
 * wallet balances, and deposit, transfer and close buttons. It declares no bindable variable and
 * no setter, so it gives view access only. Any value shown comes from the layout itself or from
 * code that writes to these fields. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with this layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Binding for R.layout.layout_home_right_drawer_content.
 */
public abstract class FooterBinding extends ViewDataBinding {
  /**
   * A SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called, so each
   * refresh path has to end with that call.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout balanceSwipeRefresh;

  @NonNull
  public final android.widget.Button btnDeposit;

  @NonNull
  public final android.widget.Button btnFreeTrans;

  @NonNull
  public final android.widget.Button btnCloseDrawer;

  @NonNull
  public final android.widget.Button btnTrans;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBalance;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMiddleFunc;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  /**
   * Typed as RelativeLayout and not as a divider View, so code that reaches it has RelativeLayout
   * methods available.
   */
  @NonNull
  public final android.widget.RelativeLayout line1;

  /**
   * A separate indicator from balanceSwipeRefresh's own spinner, so each must be shown and hidden
   * on its own.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * A RelativeLayout, not a Button, so click handling is set on this container. A cast to Button
   * fails.
   */
  @NonNull
  public final android.widget.RelativeLayout btnRefreshBalance;

  /**
   * Shows no balance rows until a caller gives it an adapter and a layout manager; nothing here
   * sets either.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBalance;

  @NonNull
  public final android.widget.TextView tvInterestWalletContent;

  @NonNull
  public final android.widget.TextView tvInterestWalletTitle;

  @NonNull
  public final android.widget.TextView tvRefreshAllBalance;

  @NonNull
  public final android.widget.TextView tvTotalBalanceContent;

  @NonNull
  public final android.widget.TextView tvTotalBalanceTitle;

  @NonNull
  public final android.widget.TextView tvTotalGameBalanceContent;

  @NonNull
  public final android.widget.TextView tvTotalGameBalanceTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track. The
   * twenty view arguments are copied by name into final fields. A subclass must pass them in this
   * exact order. Buttons and TextViews appear in runs of the same type, so a swap inside a run
   * compiles but attaches each field to the wrong view.
   */
  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout balanceSwipeRefresh,
      android.widget.Button btnDeposit,
      android.widget.Button btnFreeTrans,
      android.widget.Button btnCloseDrawer,
      android.widget.Button btnTrans,
      androidx.constraintlayout.widget.ConstraintLayout clBalance,
      androidx.constraintlayout.widget.ConstraintLayout clMiddleFunc,
      androidx.constraintlayout.widget.ConstraintLayout layoutRoot,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.RelativeLayout line1,
      android.widget.ProgressBar progressBar,
      android.widget.RelativeLayout btnRefreshBalance,
      androidx.recyclerview.widget.RecyclerView rvBalance,
      android.widget.TextView tvInterestWalletContent,
      android.widget.TextView tvInterestWalletTitle,
      android.widget.TextView tvRefreshAllBalance,
      android.widget.TextView tvTotalBalanceContent,
      android.widget.TextView tvTotalBalanceTitle,
      android.widget.TextView tvTotalGameBalanceContent,
      android.widget.TextView tvTotalGameBalanceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceSwipeRefresh = balanceSwipeRefresh;
    this.btnDeposit = btnDeposit;
    this.btnFreeTrans = btnFreeTrans;
    this.btnCloseDrawer = btnCloseDrawer;
    this.btnTrans = btnTrans;
    this.clBalance = clBalance;
    this.clMiddleFunc = clMiddleFunc;
    this.layoutRoot = layoutRoot;
    this.clTitle = clTitle;
    this.line1 = line1;
    this.progressBar = progressBar;
    this.btnRefreshBalance = btnRefreshBalance;
    this.rvBalance = rvBalance;
    this.tvInterestWalletContent = tvInterestWalletContent;
    this.tvInterestWalletTitle = tvInterestWalletTitle;
    this.tvRefreshAllBalance = tvRefreshAllBalance;
    this.tvTotalBalanceContent = tvTotalBalanceContent;
    this.tvTotalBalanceTitle = tvTotalBalanceTitle;
    this.tvTotalGameBalanceContent = tvTotalGameBalanceContent;
    this.tvTotalGameBalanceTitle = tvTotalGameBalanceTitle;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers without a custom component get the
    // same result as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_home_right_drawer_content and returns its binding
    // as this type. The deprecated form is the only one that takes a caller's own component.
    return ViewDataBinding.<FooterBinding>inflateInternal(inflater, R.layout.layout_home_right_drawer_content, root, attachToRoot, component);
  }
}
