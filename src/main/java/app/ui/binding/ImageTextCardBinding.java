/*
 * Holds typed references to a card's root layout, two inner layouts, two image views and two text
 * views. A subclass supplies them once, and they are exposed as public final fields with no
 * bindable variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a card that shows an ivLeftHand, an ivRightHand, a title and content text.
 */
public abstract class ImageTextCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

  @NonNull
    public final ConstraintLayout clUseLeft;

  @NonNull
    public final ConstraintLayout clUseRight;

  @NonNull
    public final ImageView ivLeftHand;

  @NonNull
    public final ImageView ivRightHand;

  @NonNull
    public final TextView titleText;

  @NonNull
    public final TextView content;

  /**
   * All seven views go straight into same-named fields. Three ConstraintLayouts and two ImageViews
   * share a type, so the argument order must match the parameter list exactly.
   */
  public ImageTextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout clUseLeft, ConstraintLayout clUseRight,
      ImageView ivLeftHand, ImageView ivRightHand, TextView titleText, TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clUseLeft = clUseLeft;
    this.clUseRight = clUseRight;
    this.ivLeftHand = ivLeftHand;
    this.ivRightHand = ivRightHand;
    this.titleText = titleText;
    this.content = content;
  }

}
