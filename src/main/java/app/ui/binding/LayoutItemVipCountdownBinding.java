/*
 * Data-binding base for R.layout.layout_item_vip_countdown, keeping a SeekBar and four TextViews
 * in final fields set by the constructor. Both inflate overloads go through
 * ViewDataBinding.inflateInternal, and the three-argument one adds DataBindingUtil's default
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class LayoutItemVipCountdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartLevel;

  @NonNull
  public final TextView tvEndLevel;

  @NonNull
  public final SeekBar sbVip;

  /**
   * dayTextSymbol and hourTextSymbol are accepted but stored in no field, so callers cannot reach
   * those views through this binding; the four TextView parameters share a type, so their order
   * must be kept.
   */
  public LayoutItemVipCountdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar sbVip, TextView tvCategoryName, TextView tvName,
      TextView tvStartLevel, TextView tvEndLevel, View dayTextSymbol, View hourTextSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbVip = sbVip;
    this.tvCategoryName = tvCategoryName;
    this.tvName = tvName;
    this.tvStartLevel = tvStartLevel;
    this.tvEndLevel = tvEndLevel;
  }

  @NonNull
  public static LayoutItemVipCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemVipCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // This class declares no bindable variables, so after inflation its views are reached only
    // through the fields.
    return ViewDataBinding.<LayoutItemVipCountdownBinding>inflateInternal(inflater, R.layout.layout_item_vip_countdown, root, attachToParent, component);
  }
}
