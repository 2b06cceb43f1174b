/*
 * Holds typed references to a feedback detail dialog's root layout and two image views, and turns
 * an already inflated view into this binding. Both bind overloads end in ViewDataBinding.bind with
 * the dialog_my_feedback_detail layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class DialogMyFeedbackDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView rightImage;

  public DialogMyFeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView ivClose, AppCompatImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.rightImage = rightImage;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which is null unless one has
   * been set.
   */
  public static DialogMyFeedbackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyFeedbackDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from dialog_my_feedback_detail, and the cast assumes that the binding
    // made for that layout is this type.
    return (DialogMyFeedbackDetailBinding)ViewDataBinding.bind(component, view, R.layout.dialog_my_feedback_detail);
  }
}
