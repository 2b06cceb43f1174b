/*
 * Exposes the action button and the linear layout that contains it from a bound layout, with no
 * bindable variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonListBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * The borderContainer argument is what ends up in the buttonContainer field, so the two names
   * refer to the same view.
   */
  public ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout borderContainer, TextView ghostText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.buttonContainer = borderContainer;
  }
}
