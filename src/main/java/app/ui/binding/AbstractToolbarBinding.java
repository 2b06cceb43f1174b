/*
 * Holds typed references to the views of the toolbar layout and creates instances by inflating
 * that layout through the data binding library. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.layout_toolbar, and the three-argument form
 * supplies DataBindingUtil.getDefaultComponent() as the component. The class declares no binding
 * variables, so it exposes views only; being abstract, it leaves the binding logic to a subclass.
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
 * Binding for R.layout.layout_toolbar.
 */
public abstract class AbstractToolbarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout apiRight;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.Button btnLeftDrawer;

  @NonNull
  public final android.widget.Button btnToolbarBack;

  @NonNull
  public final android.widget.ImageButton btnToolbarClose;

  @NonNull
  public final android.widget.Button btnToolbarHome;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glMiddle;

  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final androidx.appcompat.widget.Toolbar tlMain;

  @NonNull
  public final android.widget.TextView tvApiAccount;

  @NonNull
  public final android.widget.TextView tvApiBalance;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvFullScreen;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The caller passes each view already resolved from the inflated tree; _localFieldCount goes to
   * ViewDataBinding, which sizes its slots for observed fields by it.
   */
  protected AbstractToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout apiRight,
      com.google.android.material.appbar.AppBarLayout appbar,
      android.widget.Button btnLeftDrawer,
      android.widget.Button btnToolbarBack,
      android.widget.ImageButton btnToolbarClose,
      android.widget.Button btnToolbarHome,
      androidx.constraintlayout.widget.Guideline glMiddle,
      android.widget.ImageView ivLogo,
      androidx.appcompat.widget.Toolbar tlMain,
      android.widget.TextView tvApiAccount,
      android.widget.TextView tvApiBalance,
      android.widget.TextView tvBalance,
      android.widget.TextView tvFullScreen,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given in a final field, so a view reference never changes for the
    // life of the binding.
    this.apiRight = apiRight;
    this.appbar = appbar;
    this.btnLeftDrawer = btnLeftDrawer;
    this.btnToolbarBack = btnToolbarBack;
    this.btnToolbarClose = btnToolbarClose;
    this.btnToolbarHome = btnToolbarHome;
    this.glMiddle = glMiddle;
    this.ivLogo = ivLogo;
    this.tlMain = tlMain;
    this.tvApiAccount = tvApiAccount;
    this.tvApiBalance = tvApiBalance;
    this.tvBalance = tvBalance;
    this.tvFullScreen = tvFullScreen;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters, following the usual LayoutInflater rules.
   */
  @NonNull
  public static AbstractToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component; the annotation allows a null
   * component.
   */
  @NonNull
  @Deprecated
  public static AbstractToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbstractToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }
}
