/*
 * Binds item_sign_keep_list, keeping a title and an amount text view, to two bindable values: a
 * SettingSignType and a BonusReward nested in SignDetailResponse.Bonus. Callers inflate the
 * layout, set each value through its abstract setter, which a concrete subclass implements, and
 * read it back through the matching getter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.api.promotion.SettingSignType;
import bbin.mobile.data.api.promotion.SignDetailResponse;

import com.game6.in.r1.R;

public abstract class SignKeepListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView amountText;

  @Bindable
  public SettingSignType settingSignType;

  @Bindable
  public SignDetailResponse.Bonus.BonusReward bonusReward;

  public SignKeepListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, LinearLayout textContainer, AppCompatTextView titleText,
      AppCompatTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.amountText = amountText;
  }

  @NonNull
  public static SignKeepListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignKeepListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_sign_keep_list through data binding and returns it cast to this type.
    return ViewDataBinding.<SignKeepListItemBinding>inflateInternal(inflater, R.layout.item_sign_keep_list, parent, attachToParent, component);
  }

  public abstract void setSettingSignType(@Nullable SettingSignType settingSignType);

  public abstract void setBonusReward(@Nullable SignDetailResponse.Bonus.BonusReward bonusReward);

  @Nullable
  public SettingSignType getSettingSignType() {
    return settingSignType;
  }

  @Nullable
  public SignDetailResponse.Bonus.BonusReward getBonusReward() {
    // Returns the field as it stands, which is null by default.
    return bonusReward;
  }
}
