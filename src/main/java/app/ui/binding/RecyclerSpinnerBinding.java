/*
 * Holds a RecyclerView and a Spinner of one layout for data binding, passing the component, root
 * and local field count straight to ViewDataBinding. With no variables, both views are filled and
 * driven from outside.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSpinnerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final Spinner spinnerFilter;

    public RecyclerSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerList, Spinner spinnerFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
        this.spinnerFilter = spinnerFilter;
    }
}
