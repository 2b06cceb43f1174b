/*
 * Exposes the panel's ConstraintLayout as container and drops the button and icon views given to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button action, ConstraintLayout root, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter named root is the ConstraintLayout; it is not _root, the binding's root view
    // passed to the base class.
    this.container = root;
  }
}
