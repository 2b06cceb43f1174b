/*
 * Holds the views of a login-select layout, a login button, a content area, a RecyclerView of user
 * entries and a SearchView, together with a bindable LoginSelectViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.login.LoginSelectViewModel;

/**
 * Keeps the btnLogin, content layout, list and search field. The guidelines, contact, footer and
 * reset layouts given to the constructor are not stored.
 */
public abstract class LoginSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RecyclerView rvUserInfo;

  @NonNull
  public final SearchView searchView;

  @Bindable
  public LoginSelectViewModel viewModel;

  /**
   * layoutContent is the sixth view argument, between layoutFooter and layoutReset. All three are
   * RelativeLayouts, so only their position decides which one is kept.
   */
  public LoginSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, Guideline guideline3, Guideline guideline4, ConstraintLayout layoutContact,
      RelativeLayout layoutFooter, RelativeLayout layoutContent, RelativeLayout layoutReset,
      RecyclerView rvUserInfo, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.layoutContent = layoutContent;
    this.rvUserInfo = rvUserInfo;
    this.searchView = searchView;
  }
}
