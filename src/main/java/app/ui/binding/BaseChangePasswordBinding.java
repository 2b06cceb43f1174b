/*
 * Declares one id-bearing view, tvOldPwd, and a bindable variable named passwordViewModel of type
 * BetListViewModel, and inflates R.layout.fragment_bet_list. Setting the variable is left
 * abstract; the getter returns the stored field, which is null until assigned.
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
 * Binding for R.layout.fragment_bet_list.
 */
public abstract class BaseChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvOldPwd;

  @Bindable
  protected app.mobile.viewmodel.member.betlist.BetListViewModel mPasswordViewModel;

  protected BaseChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvOldPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOldPwd = tvOldPwd;
  }

  public abstract void setPasswordViewModel(@Nullable app.mobile.viewmodel.member.betlist.BetListViewModel passwordViewModel);

  @Nullable
  public app.mobile.viewmodel.member.betlist.BetListViewModel getPasswordViewModel() {
    return mPasswordViewModel;
  }

  @NonNull
  public static BaseChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the global default component; the four-argument overload takes an explicit one instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_bet_list, root, attachToRoot, component);
  }
}
