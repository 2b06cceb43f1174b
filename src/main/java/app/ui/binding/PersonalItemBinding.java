/*
 * Declares a personal item row that layout_personal_item reads through four bindable values: a
 * PersonalItem, the main and personal view models, and a click listener. The setters are abstract,
 * so a concrete subclass decides how storing a value schedules a rebind. The getters here only
 * return the public fields. The constructor takes no views beyond the root, so the class keeps no
 * view references.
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

import bbin.mobile.data.model.PersonalItem;
import bbin.mobile.viewmodel.activity.MainViewModel;
import bbin.mobile.viewmodel.member.personal.PersonalViewModel;

import com.game6.in.r1.R;

public abstract class PersonalItemBinding extends ViewDataBinding {
  @Bindable
  public View.OnClickListener clickListener;

  @Bindable
  public MainViewModel mainViewModel;

  @Bindable
  public PersonalItem personalItem;

  @Bindable
  public PersonalViewModel personalViewModel;

  /**
   * _localFieldCount is forwarded unchanged; the base class uses it to size its table of observed
   * local fields.
   */
  public PersonalItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPersonalItem(@Nullable PersonalItem personalItem);

  @Nullable
  public PersonalItem getPersonalItem() {
    // Returns the field as it was last stored, or null before any value is set.
    return personalItem;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mainViewModel;
  }

  public abstract void setPersonalViewModel(@Nullable PersonalViewModel personalViewModel);

  @Nullable
  public PersonalViewModel getPersonalViewModel() {
    return personalViewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static PersonalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for layout_personal_item, typed here as the abstract
    // PersonalItemBinding.
    return ViewDataBinding.<PersonalItemBinding>inflateInternal(inflater, R.layout.layout_personal_item, root, attachToRoot, component);
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the field directly, or null if no listener has been stored.
    return clickListener;
  }
}
