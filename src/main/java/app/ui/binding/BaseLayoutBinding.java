package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The constructor passes only the component, root and observed-field count to ViewDataBinding. It
 * stores no views.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {
    public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOperateLeft, Button btnOperateRight, ImageView imgMain, ConstraintLayout topLayoutRoot, TextView tvTitle, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
