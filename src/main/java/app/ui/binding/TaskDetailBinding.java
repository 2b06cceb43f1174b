/*
 * Abstract binding for a task detail layout that holds a TaskDetail. The concrete subclass stores
 * it through setTaskDetail, and getTaskDetail returns it. Six of the layout's views are exposed as
 * public fields for callers to reach directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.api.promotion.TaskDetail;

public abstract class TaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCopyLinkInfo;

  @NonNull
  public final ConstraintLayout clSaveQrCodeInfo;

  @NonNull
  public final AppCompatImageView ivRecommendMemberQRCode;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @Bindable
  public TaskDetail taskDetail;

  /**
   * Field names differ from the parameters they come from: clCopyLinkInfo is layoutTop,
   * clSaveQrCodeInfo is layoutBottom and ivRecommendMemberQRCode is iconImage. layoutContent,
   * titleText and descriptionText keep their own names.
   */
  public TaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, ConstraintLayout layoutTop, ConstraintLayout layoutProgressBar,
      ConstraintLayout layoutStatus, ConstraintLayout layoutBottom, Guideline guideCenter,
      AppCompatImageView arrowImage, AppCompatImageView iconImage, AppCompatImageView iconShufflingImage,
      ConstraintLayout layoutContent, AppCompatTextView btnAction, AppCompatTextView titleText,
      AppCompatTextView descriptionText, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCopyLinkInfo = layoutTop;
    this.clSaveQrCodeInfo = layoutBottom;
    this.ivRecommendMemberQRCode = iconImage;
    this.layoutContent = layoutContent;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * Abstract, so the concrete binding decides how a new task detail reaches the views. Null is
   * allowed.
   */
  public abstract void setTaskDetail(@Nullable TaskDetail taskDetail);

  @Nullable
  public TaskDetail getTaskDetail() {
    return taskDetail;
  }
}
