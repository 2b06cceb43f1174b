/*
 * Base binding that holds the tvOldPwd view and a bindable PasswordViewModel. A subclass supplies
 * setOldPasswordModel, while getOldPasswordModel reads the stored field back. Both inflate
 * overloads inflate fragment_bank_list through inflateInternal; the three-argument one uses
 * DataBindingUtil's default component.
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
 * Binding for R.layout.fragment_bank_list.
 */
public abstract class OldPasswordBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvOldPwd;

  @Bindable
  protected app.password.PasswordViewModel mOldPasswordModel;

  protected OldPasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvOldPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOldPwd = tvOldPwd;
  }

  public abstract void setOldPasswordModel(@Nullable app.password.PasswordViewModel oldPasswordModel);

  @Nullable
  public app.password.PasswordViewModel getOldPasswordModel() {
    return mOldPasswordModel;
  }

  @NonNull
  public static OldPasswordBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OldPasswordBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast to OldPasswordBaseBinding holds only if the binding class registered for this
    // layout extends this type.
    return ViewDataBinding.<OldPasswordBaseBinding>inflateInternal(inflater, R.layout.fragment_bank_list, root, attachToRoot, component);
  }
}
