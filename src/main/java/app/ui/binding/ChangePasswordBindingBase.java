/*
 * Abstract base for the binding of the fragment_dealing_list layout. It holds the tvOldPwd text
 * view and a bindable DealingListViewModel, while a subclass decides how setPasswordState stores
 * the model and triggers a rebind. Both inflate overloads end in inflateInternal for that layout;
 * the shorter one supplies the default binding component.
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
 * Binding for R.layout.fragment_dealing_list.
 */
public abstract class ChangePasswordBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvOldPwd;

  /**
   * Written by the subclass's setPasswordState. getPasswordState returns it as it stands, which is
   * null until a model has been set.
   */
  @Bindable
  protected app.mobile.viewmodel.member.dealinglist.DealingListViewModel mPasswordState;

  protected ChangePasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvOldPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOldPwd = tvOldPwd;
  }

  public abstract void setPasswordState(@Nullable app.mobile.viewmodel.member.dealinglist.DealingListViewModel passwordState);

  @Nullable
  public app.mobile.viewmodel.member.dealinglist.DealingListViewModel getPasswordState() {
    return mPasswordState;
  }

  @NonNull
  public static ChangePasswordBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordBindingBase>inflateInternal(inflater, R.layout.fragment_dealing_list, root, attachToRoot, component);
  }
}
