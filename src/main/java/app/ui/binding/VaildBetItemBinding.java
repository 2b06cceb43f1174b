/*
 * Binds layout_vaildbet_item to two bindable values, a VaildBetItem and a ValidBetViewModel named
 * config, and keeps no view fields. Callers inflate the layout, set both values through the
 * abstract setters that a concrete subclass implements, and read them back through the getters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.betting.validbet.ValidBetViewModel;

import bbin.mobile.data.model.VaildBetItem;

import com.game6.in.r1.R;

public abstract class VaildBetItemBinding extends ViewDataBinding {
  @Bindable
  public VaildBetItem vaildBetItem;

  /**
   * Both bindable fields are null by default and are set independently.
   */
  @Bindable
  public ValidBetViewModel config;

  public VaildBetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView41) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VaildBetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VaildBetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates layout_vaildbet_item through data binding and casts the result to this type.
    return ViewDataBinding.<VaildBetItemBinding>inflateInternal(inflater, R.layout.layout_vaildbet_item, parent, attachToParent, component);
  }

  public abstract void setVaildBetItem(@Nullable VaildBetItem vaildBetItem);

  public abstract void setConfig(@Nullable ValidBetViewModel config);

  @Nullable
  public VaildBetItem getVaildBetItem() {
    return vaildBetItem;
  }

  @Nullable
  public ValidBetViewModel getConfig() {
    return config;
  }
}
