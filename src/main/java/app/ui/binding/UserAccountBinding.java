/*
 * Holds the image, info container and account name views of a user account item, plus two bindable
 * values: a user entity and an account selection view model, whose setters a subclass supplies.
 * The static inflate methods create the binding from the item layout through the data binding
 * library, and the getters return the stored fields as they are.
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
import bbin.mobile.viewmodel.member.select.AccountSelectViewModel;

import com.game6.in.r1.R;

public abstract class UserAccountBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPing;
    @NonNull
    public final RelativeLayout rlUserInfo;
    @NonNull
    public final TextView accountName;
    @Bindable
    public UserLoginEntity mUser;
    @Bindable
    public AccountSelectViewModel mAccountViewModel;

    /**
     * Parameter names differ from the field names: profile goes to ivPing, user to rlUserInfo and
     * account to accountName. Callers must pass the views in this order.
     */
    public UserAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView profile, RelativeLayout user, TextView account) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPing = profile;
        this.rlUserInfo = user;
        this.accountName = account;
    }

    @NonNull
    public static UserAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null if none was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the user account item layout and attaches it to root only when attachToRoot is
        // true.
        return ViewDataBinding.<UserAccountBinding>inflateInternal(inflater, R.layout.item_user_account, root, attachToRoot, component);
    }

    /**
     * Abstract, so the subclass decides how a new user reaches the views; getUser only reads
     * mUser.
     */
    public abstract void setUser(@Nullable UserLoginEntity user);

    /**
     * Same arrangement as setUser: the subclass handles the view model, and getAccountViewModel
     * only reads mAccountViewModel.
     */
    public abstract void setAccountViewModel(@Nullable AccountSelectViewModel viewModel);

  @Nullable
  public UserLoginEntity getUser() {
    // Null until mUser is assigned.
    return mUser;
  }

  @Nullable
  public AccountSelectViewModel getAccountViewModel() {
    return mAccountViewModel;
  }
}
