/*
 * Holds one ConstraintLayout for data binding and passes the component, root and local field count
 * on to ViewDataBinding; it has no variables or inflate helpers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;

    public SingleLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
    }
}
