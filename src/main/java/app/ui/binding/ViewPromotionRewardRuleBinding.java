/*
 * Data-binding base for the reward rule view, keeping its root layout, two ConstraintLayout
 * containers and the title and description text views. item and reward are bindable values with
 * getters, while showRule has only an abstract setter and no stored field here. Both inflate
 * overloads reach ViewDataBinding.inflateInternal, and the shorter one uses DataBindingUtil's
 * default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.api.promotion.RewardListResponse;

import com.game6.in.r1.R;

public abstract class ViewPromotionRewardRuleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout ruleContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  public RewardListResponse.Item item;

  @Bindable
  public RewardListResponse.Reward reward;

  /**
   * content, turnoverRequirementText, drawableRequirementText and gamingTypeText are received but
   * stored in no field; the three ConstraintLayout and five AppCompatTextView parameters share
   * types, so their order must match exactly.
   */
  public ViewPromotionRewardRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, LinearLayout rootLayout, ConstraintLayout ruleContainer,
      ConstraintLayout itemContainer, AppCompatTextView titleText,
      AppCompatTextView descriptionText, AppCompatTextView turnoverRequirementText,
      AppCompatTextView drawableRequirementText, AppCompatTextView gamingTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ruleContainer = ruleContainer;
    this.itemContainer = itemContainer;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setItem(@Nullable RewardListResponse.Item item);

  public abstract void setReward(@Nullable RewardListResponse.Reward reward);

  public abstract void setShowRule(@Nullable Boolean showRule);

  @NonNull
  public static ViewPromotionRewardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPromotionRewardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The layout resource name differs from the class name, so search for
    // view_promotion_your_reward_rule_explanation when editing the layout.
    return ViewDataBinding.<ViewPromotionRewardRuleBinding>inflateInternal(inflater, R.layout.view_promotion_your_reward_rule_explanation, root, attachToParent, component);
  }

  @Nullable
  public RewardListResponse.Item getItem() {
    return item;
  }

  @Nullable
  public RewardListResponse.Reward getReward() {
    return reward;
  }
}
