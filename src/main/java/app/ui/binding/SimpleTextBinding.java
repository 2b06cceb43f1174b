/*
 * Abstract binding that only forwards component, root and observed-field count to ViewDataBinding,
 * keeping no view references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {
    public SimpleTextBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
