/*
 * Declares the abstract binding for a saved-user login item. It holds the avatar, container and
 * name views plus two bindable values: the user entry and the login-select view model. Setters for
 * both are left to a concrete subclass, and inflation uses inflateInternal with the user login
 * item layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.source.local.login.UserLoginEntity;
import bbin.mobile.viewmodel.login.LoginSelectViewModel;

import com.game6.in.r1.R;

public abstract class UserLoginItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView nameText;

  @Bindable
  @Nullable
  public UserLoginEntity mUser;

  @Bindable
  @Nullable
  public LoginSelectViewModel mViewModel;

  public UserLoginItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, RelativeLayout container, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.container = container;
    this.nameText = nameText;
  }

  public abstract void setUser(@Nullable UserLoginEntity user);

  public abstract void setViewModel(@Nullable LoginSelectViewModel viewModel);

  @NonNull
  public static UserLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the deprecated four-argument overload, which
    // inflates the item layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserLoginItemBinding>inflateInternal(inflater, R.layout.item_user_login, root, attachToRoot, component);
  }
}
