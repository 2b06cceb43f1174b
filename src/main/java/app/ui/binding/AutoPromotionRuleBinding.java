/*
 * Declares the abstract binding for the layout view_auto_promotion_rule_explanation. It keeps five
 * of the views handed to its constructor as final fields, plus two bindable data fields: a
 * TaskProgress and a RewardTask. Both inflate overloads end in ViewDataBinding.inflateInternal,
 * which inflates that layout and returns the concrete subclass instance, so callers work only
 * through this type. The setters are left abstract for that subclass, while the getters read the
 * public fields directly.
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

import bbin.mobile.data.api.promotion.RewardTask;
import bbin.mobile.data.api.promotion.TaskProgress;

import com.game6.in.r1.R;

public abstract class AutoPromotionRuleBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout expandedContentLayout;

  @NonNull
  public final ConstraintLayout newbieGiftBottomArea;

  @NonNull
  public final ConstraintLayout newbieGiftCollapseLayout;

  @NonNull
  public final AppCompatTextView ruleNewbieBonus;

  @NonNull
  public final AppCompatTextView ruleNewbieContent;

  @Bindable
  public TaskProgress mTaskProgress;

  @Bindable
  public RewardTask mRewardTask;

  /**
   * Views arrive by position, so a subclass must pass them in this exact order; several share the
   * AppCompatTextView type, so a swapped pair still compiles but wires the wrong view.
   */
  public AutoPromotionRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout expandLayout, LinearLayout expandedContentLayout,
      ConstraintLayout newbieGiftBottomArea, ConstraintLayout newbieGiftCollapseLayout,
      AppCompatTextView ruleNewbieBonus, AppCompatTextView ruleNewbieContent,
      AppCompatTextView ruleNoticeDetail, AppCompatTextView ruleNoticePreferential,
      AppCompatTextView ruleNoticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandedContentLayout = expandedContentLayout;
    this.newbieGiftBottomArea = newbieGiftBottomArea;
    this.newbieGiftCollapseLayout = newbieGiftCollapseLayout;
    this.ruleNewbieBonus = ruleNewbieBonus;
    this.ruleNewbieContent = ruleNewbieContent;
  }

  public abstract void setTaskProgress(@Nullable TaskProgress taskProgress);

  public abstract void setRewardTask(@Nullable RewardTask rewardTask);

  public abstract void setFlag(@Nullable Boolean flag);

  @NonNull
  public static AutoPromotionRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as the app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoPromotionRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AutoPromotionRuleBinding>inflateInternal(inflater, R.layout.view_auto_promotion_rule_explanation, root, attachToRoot, component);
  }

  @Nullable
  public TaskProgress getTaskProgress() {
    return mTaskProgress;
  }

  @Nullable
  public RewardTask getRewardTask() {
    return mRewardTask;
  }
}
