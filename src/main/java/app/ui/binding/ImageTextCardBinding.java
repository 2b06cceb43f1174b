package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a card that shows an icon, an image, a title and content text.
 */
public abstract class ImageTextCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

  @NonNull
    public final ConstraintLayout imageContainer;

  @NonNull
    public final ConstraintLayout container;

  @NonNull
    public final ImageView icon;

  @NonNull
    public final ImageView image;

  @NonNull
    public final TextView titleText;

  @NonNull
    public final TextView content;

  /**
   * Three ConstraintLayouts, two ImageViews and two TextViews share types. A swapped pair compiles
   * but binds the wrong view.
   */
  public ImageTextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout imageContainer, ConstraintLayout container,
      ImageView icon, ImageView image, TextView titleText, TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageContainer = imageContainer;
    this.container = container;
    this.icon = icon;
    this.image = image;
    this.titleText = titleText;
    this.content = content;
  }

}
