/*
 * Exposes two buttons of a layout as public final fields, with no bindable variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGo;

  @NonNull
    public final Button btnSign;

  /**
   * leftButton is stored as btnGo and rightButton as btnSign, so callers must use the field names,
   * not the parameter names.
   */
  public TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = leftButton;
    this.btnSign = rightButton;
  }

}
