/*
 * Exposes only the action button of a layout built around start and end guidelines.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  /**
   * The guidelines and both text views go no further than the constructor, so the button is the
   * only view reachable through a field.
   */
  public GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, Guideline startGuide, Guideline endGuide, TextView gridText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
