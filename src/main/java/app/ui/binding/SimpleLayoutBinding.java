/*
 * Binding base with no fields. Its constructor accepts a ConstraintLayout but passes only the
 * component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding extends ViewDataBinding {
    public SimpleLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
    }
}
