/*
 * Binds item_promotion_inner_task. The layout has an icon, title, description and status text;
 * containers for task, reward, progress, status, action and detail areas; and a nested
 * RecyclerView for sub-missions. Two bindable values drive it, a TaskProgress and an OfferType.
 * Callers inflate the layout, set both values through the abstract setters that a concrete
 * subclass implements, and read them back through the getters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.data.api.promotion.OfferType;
import bbin.mobile.data.api.promotion.TaskProgress;

import com.game6.in.r1.R;

public abstract class PromotionInnerTaskBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout taskContainer;

  @NonNull
  public final LinearLayout rewardContainer;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final LinearLayout detailContainer;

  /**
   * No adapter or layout manager is set here, so the owner must attach them before this nested
   * list shows any items.
   */
  @NonNull
  public final RecyclerView recyclerviewSubMission;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Both bindable values are null by default and are set independently through their own setters.
   */
  @Bindable
  public TaskProgress taskProgress;

  @Bindable
  public OfferType offerType;

  /**
   * Each stored view comes from its matching argument. Arguments of the same type, such as the
   * three AppCompatTextViews or the ConstraintLayouts, must be passed in exactly this order.
   */
  public PromotionInnerTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconPlaceholder, AppCompatImageView iconImage,
      ConstraintLayout taskContainer, LinearLayout rewardContainer,
      ConstraintLayout progressContainer, ConstraintLayout statusContainer,
      ConstraintLayout actionContainer, LinearLayout detailContainer, RecyclerView recyclerviewSubMission,
      AppCompatTextView titleText, AppCompatTextView descriptionText,
      AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.taskContainer = taskContainer;
    this.rewardContainer = rewardContainer;
    this.progressContainer = progressContainer;
    this.statusContainer = statusContainer;
    this.actionContainer = actionContainer;
    this.detailContainer = detailContainer;
    this.recyclerviewSubMission = recyclerviewSubMission;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
  }

  @NonNull
  public static PromotionInnerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionInnerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns it cast to this type.
    return ViewDataBinding.<PromotionInnerTaskBinding>inflateInternal(inflater, R.layout.item_promotion_inner_task, parent, attachToParent, component);
  }

  public abstract void setTaskProgress(@Nullable TaskProgress taskProgress);

  public abstract void setOfferType(@Nullable OfferType offerType);

  @Nullable
  public TaskProgress getTaskProgress() {
    return taskProgress;
  }

  @Nullable
  public OfferType getOfferType() {
    return offerType;
  }
}
