/*
 * Abstract binding whose only field is a recycler view passed by a subclass, assigned after the
 * superclass is set up from the component, root and index.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding2(Object _bindingComponent, View _root, int index, RecyclerView _recyclerView) {
        super(_bindingComponent, _root, index);
        this.recyclerView = _recyclerView;
    }

}
