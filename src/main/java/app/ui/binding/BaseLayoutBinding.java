/*
 * Abstract data-binding base for a notice layout. Its constructor passes only the binding
 * component, root view and local field count to ViewDataBinding, and keeps none of the six view
 * arguments as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
  protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, ImageView imageView, ConstraintLayout llNoticeBtn,
      TextView tvAlertTxt, TextView tvNoticeNsg) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
