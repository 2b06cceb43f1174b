/*
 * Declares the typed view references and bindable values for the sign promotion review progress
 * item, and inflates that layout. The constructor keeps the views it is given as public final
 * fields for callers to use. The four @Bindable fields (count, item, mission, signReviewProgress)
 * are set through abstract setters and read back through plain getters. Both inflate overloads end
 * in inflateInternal with R.layout.item_sign_promotion_review_progress, which returns the binding
 * for that layout.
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

import app.promotion.sign.reward.MissionProgressAdapter.MissionStatus;

import bbin.mobile.data.api.promotion.MissionInfo;
import bbin.mobile.data.model.promotion.SignReviewProgress;

import com.game6.in.r1.R;

public abstract class ItemSignPromotionReviewProgressBinding extends ViewDataBinding {

  /**
   * Public and mutable, so a caller can assign it directly. getCount returns whatever it holds,
   * which is null until it is assigned.
   */
  @Bindable public Integer count;
  @Bindable public MissionStatus item;
  @Bindable public MissionInfo mission;
  @Bindable public SignReviewProgress signReviewProgress;
  @NonNull public final AppCompatImageView ivClose;
  @NonNull public final AppCompatImageView ivIcon;
  @NonNull public final AppCompatImageView ivStatus;
  @NonNull public final ConstraintLayout clTop;
  @NonNull public final ConstraintLayout clContent;
  @NonNull public final ConstraintLayout clBottom;
  @NonNull public final AppCompatTextView tvTitle;
  @NonNull public final AppCompatTextView tvDesc;
  @NonNull public final AppCompatTextView tvTime;
  @NonNull public final AppCompatTextView tvAmount;
  @NonNull public final AppCompatTextView tvStatus;

  public ItemSignPromotionReviewProgressBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatImageView ivClose,
      AppCompatImageView ivIcon,
      AppCompatImageView ivStatus,
      ConstraintLayout clTop,
      ConstraintLayout clContent,
      ConstraintLayout clContentRoot,
      ConstraintLayout clBottom,
      AppCompatTextView textView3,
      AppCompatTextView textView7,
      AppCompatTextView textView8,
      AppCompatTextView tvTitle,
      AppCompatTextView tvDesc,
      AppCompatTextView tvTime,
      AppCompatTextView tvAmount,
      AppCompatTextView tvStatus) {
    // _localFieldCount is the number of observable fields the concrete binding watches. It is
    // passed on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivStatus = ivStatus;
    this.clTop = clTop;
    this.clContent = clContent;
    this.clBottom = clBottom;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
  }

  public abstract void setMission(@Nullable MissionInfo mission);

  public abstract void setSignReviewProgress(@Nullable SignReviewProgress signReviewProgress);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setItem(@Nullable MissionStatus item);

  @NonNull
  public static ItemSignPromotionReviewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignPromotionReviewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With a null root, no parent
    // layout params are applied.
    return ViewDataBinding.<ItemSignPromotionReviewProgressBinding>inflateInternal(inflater, R.layout.item_sign_promotion_review_progress, root, attachToRoot, component);
  }

  /**
   * This and the other three getters return their field directly with no default, so callers must
   * handle null.
   */
  @Nullable
  public MissionInfo getMission() {
    return mission;
  }

  @Nullable
  public SignReviewProgress getSignReviewProgress() {
    return signReviewProgress;
  }

  @Nullable
  public Integer getCount() {
    return count;
  }

  @Nullable
  public MissionStatus getItem() {
    return item;
  }
}
