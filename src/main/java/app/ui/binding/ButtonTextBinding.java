/*
 * Abstract parent for a binding over a button and a text view; its constructor forwards only the
 * component, root and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {

    public ButtonTextBinding(Object bindingComponent, View root, int localFieldCount, Button button, TextView textView) {
        super(bindingComponent, root, localFieldCount);
    }
}
