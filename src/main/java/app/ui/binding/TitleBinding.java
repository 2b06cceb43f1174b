/*
 * Abstract binding that sets up the superclass from the component, root and index and keeps no
 * field for the title view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    public TitleBinding(Object _bindingComponent, View _root, int index, TextView title) {
        super(_bindingComponent, _root, index);
    }

}
