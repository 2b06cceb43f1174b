/*
 * Accepts a panel's root, icon, title, summary, value and divider views but stores none, so only
 * the base class's root view is reachable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class StatusPanelBinding extends ViewDataBinding {
  public StatusPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, TextView summary, TextView title, TextView value,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
