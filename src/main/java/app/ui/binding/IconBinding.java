/*
 * Holds the image view of an icon layout as a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  /**
   * matchLayout, localTitle and englishTitle are accepted but not kept, so iconImage is the only
   * view reachable through this binding.
   */
  public IconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ConstraintLayout matchLayout, Guideline localTitle,
      Guideline englishTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
  }
}
