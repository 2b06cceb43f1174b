/*
 * Abstract data-binding base for a one-text-view item; the constructor only passes component, root
 * and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
    public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSelectTranslateOption) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
