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
 * Keeps the button, content layout, list and search field. The guidelines, contact, footer and
 * reset layouts given to the constructor are not stored.
 */
public abstract class LoginSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * Starts null; the constructor does not set it.
   */
  @Bindable
  public LoginSelectViewModel viewModel;

  public LoginSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, Guideline guideline3, Guideline guideline4, ConstraintLayout layoutContact,
      RelativeLayout layoutFooter, RelativeLayout layoutContent, RelativeLayout layoutReset,
      RecyclerView recyclerView, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }
}
