/*
 * Holds the views of one promotion activity row, inflated from item_promotion_task, together with
 * the ActivityListResponse.Activity it shows. Callers set the row's activity through the abstract
 * setActivity, implemented by a concrete subclass, and read it back with getActivity. state and
 * rewardText refer to one view, so text written through either field is seen through both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.api.promotion.ActivityListResponse;

import com.game6.in.r1.R;

public abstract class PromotionTaskBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final ConstraintLayout layoutState;

  @NonNull
  public final AppCompatTextView rewardText;

  /** The state's word (rewardText's view): TaskAdapter makes it the apply/claim action. */
  @NonNull
  public final AppCompatTextView state;

  /** The activity's dates, in their own line. */
  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @Bindable
  public ActivityListResponse.Activity activity;

  /**
   * Stores the views callers use by field name. rewardText is assigned to both rewardText and
   * state.
   */
  public PromotionTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutParent, ConstraintLayout layoutContent,
      AppCompatTextView titleText, ConstraintLayout rewardLayout,
      ConstraintLayout layoutState, AppCompatTextView rewardText,
      AppCompatTextView TabContentTitleLabel, AppCompatTextView statusText,
      AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rewardLayout = rewardLayout;
    this.layoutState = layoutState;
    this.rewardText = rewardText;
    this.state = rewardText;
    this.statusText = statusText;
    this.descriptionText = descriptionText;
  }

  /**
   * Abstract, so the concrete binding decides how a new activity reaches the views. A null
   * activity is allowed.
   */
  public abstract void setActivity(@Nullable ActivityListResponse.Activity activity);

  @NonNull
  public static PromotionTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates item_promotion_task under root, attaching only when attachToRoot is true, and
    // returns it typed as this binding.
    return ViewDataBinding.<PromotionTaskBinding>inflateInternal(inflater, R.layout.item_promotion_task, root, attachToRoot, component);
  }

  @Nullable
  public ActivityListResponse.Activity getActivity() {
    return activity;
  }
}
