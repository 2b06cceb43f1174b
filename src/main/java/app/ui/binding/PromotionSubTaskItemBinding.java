/*
 * Binds one sub-task row. It keeps the icon, two containers and six texts, and carries three
 * bindable values: a reward task, its progress and a completion flag. Abstract setters supply each
 * value, matching getters read the fields back, and the inflate pair builds the row from its item
 * layout.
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

import bbin.mobile.data.api.promotion.RewardTask;
import bbin.mobile.data.api.promotion.TaskProgress;

import com.game6.in.r1.R;

public abstract class PromotionSubTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutMission;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvDate;

  @Bindable
  public RewardTask mRewardTask;

  @Bindable
  public TaskProgress mTaskProgress;

  /**
   * A boxed Boolean with three states: true, false, and null before anything is assigned. Unboxing
   * a null from isTaskCompleted into a boolean throws NullPointerException.
   */
  @Bindable
  public Boolean mCompleted;

  /**
   * clStep1 and clStep2 are accepted but not stored.
   */
  public PromotionSubTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, ConstraintLayout layoutMission, ConstraintLayout clAction,
      ConstraintLayout clStep1, ConstraintLayout clStep2, AppCompatTextView tvTitle,
      AppCompatTextView tvDesc, AppCompatTextView tvReward, AppCompatTextView tvStatus,
      AppCompatTextView tvAction, AppCompatTextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.layoutMission = layoutMission;
    this.clAction = clAction;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvReward = tvReward;
    this.tvStatus = tvStatus;
    this.tvAction = tvAction;
    this.tvDate = tvDate;
  }

  @NonNull
  public static PromotionSubTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionSubTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.item_promotion_sub_inner_task and casts the result. attachToRoot decides
    // whether the row joins root.
    return (PromotionSubTaskItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_promotion_sub_inner_task, root, attachToRoot, bindingComponent);
  }

  /**
   * Abstract, so how each value is stored and rebound lies with the concrete subclass. Null is
   * allowed for all three setters.
   */
  public abstract void setRewardTask(@Nullable RewardTask rewardTask);

  public abstract void setTaskProgress(@Nullable TaskProgress taskProgress);

  /**
   * This setter and isTaskCompleted share the mCompleted field despite their differing names.
   */
  public abstract void setTaskCompleted(@Nullable Boolean completed);

  @Nullable
  public Boolean isTaskCompleted() {
    return mCompleted;
  }

  @Nullable
  public RewardTask getRewardTask() {
    return mRewardTask;
  }

  @Nullable
  public TaskProgress getTaskProgress() {
    return mTaskProgress;
  }
}
