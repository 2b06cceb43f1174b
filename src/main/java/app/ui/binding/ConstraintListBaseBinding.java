/*
 * Holds a ConstraintLayout container and a RecyclerView for a layout, passing the binding setup to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final RecyclerView listView;

    /**
     * contentLayout is stored as containerLayout and newsRv as listView. Subclasses pass them in
     * that order.
     */
    public ConstraintListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     ConstraintLayout contentLayout, RecyclerView newsRv) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = contentLayout;
        this.listView = newsRv;
    }
}
