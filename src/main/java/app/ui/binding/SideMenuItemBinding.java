/*
 * Binds item_drawer_side_menu, with its button and title text, to one bindable SideMenuEntity.
 * Callers inflate the layout, pass the entity through setSideMenuEntity, which a concrete subclass
 * implements, and read it back with getSideMenuEntity.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.source.local.config.SideMenuEntity;

import com.game6.in.r1.R;

public abstract class SideMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleText;

  @Bindable
  public SideMenuEntity sideMenuEntity;

  public SideMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = titleText;
  }

  @NonNull
  public static SideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The four-argument form accepts the caller's own binding component, or null, and casts the
    // inflated binding to this type.
    return ViewDataBinding.<SideMenuItemBinding>inflateInternal(inflater, R.layout.item_drawer_side_menu, parent, attachToParent, component);
  }

  public abstract void setSideMenuEntity(@Nullable SideMenuEntity sideMenuEntity);

  @Nullable
  public SideMenuEntity getSideMenuEntity() {
    return sideMenuEntity;
  }
}
