/*
 * Holds the views of a reward row in a promotion mission list, together with three bindable
 * values: a reward-list item, a reward and a checked flag. Rows are created through the static
 * inflate methods from the item_promotion_mission_reward_sub_mission layout. Data flows in through
 * the abstract setters, whose effect on the views depends on the concrete subclass, and the
 * getters return the stored fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.api.promotion.RewardListResponse;

import com.game6.in.r1.R;

public abstract class PromotionMissionRewardItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutMission;

  @NonNull
  public final ConstraintLayout mlMain;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvItemType;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvOpenTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValidDate;

  @Bindable
  public RewardListResponse.Item mItem;

  @Bindable
  public RewardListResponse.Reward mReward;

  /**
   * A boxed Boolean, so besides true and false it can be null, which is its value until setChecked
   * is called with a non-null value.
   */
  @Bindable
  public Boolean mChecked;

  /**
   * The mlMid and mlTop layouts are passed in but not stored, while the icon, the two kept layouts
   * and the six text views become final fields.
   */
  public PromotionMissionRewardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon, ConstraintLayout layoutMission,
      ConstraintLayout mlMain, ConstraintLayout mlMid, ConstraintLayout mlTop,
      AppCompatTextView tvCount, AppCompatTextView tvItemType, AppCompatTextView tvMoney,
      AppCompatTextView tvOpenTime, AppCompatTextView tvTitle, AppCompatTextView tvValidDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.layoutMission = layoutMission;
    this.mlMain = mlMain;
    this.tvCount = tvCount;
    this.tvItemType = tvItemType;
    this.tvMoney = tvMoney;
    this.tvOpenTime = tvOpenTime;
    this.tvTitle = tvTitle;
    this.tvValidDate = tvValidDate;
  }

  /**
   * Abstract, so a concrete subclass decides how the item, the reward and the checked flag reach
   * the icon and the text views.
   */
  public abstract void setItem(@Nullable RewardListResponse.Item item);

  public abstract void setReward(@Nullable RewardListResponse.Reward reward);

  public abstract void setChecked(@Nullable Boolean checked);

  @NonNull
  public static PromotionMissionRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers pass only the inflater, the parent and
    // the attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionMissionRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row with the given parent and attach choice and returns it typed as this class.
    return ViewDataBinding.<PromotionMissionRewardItemBinding>inflateInternal(inflater, R.layout.item_promotion_mission_reward_sub_mission, root, attachToRoot, component);
  }

  /**
   * Each getter returns its field as last stored, without copying it or checking it for null.
   */
  @Nullable
  public RewardListResponse.Item getItem() {
    return mItem;
  }

  @Nullable
  public RewardListResponse.Reward getReward() {
    return mReward;
  }

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }
}
