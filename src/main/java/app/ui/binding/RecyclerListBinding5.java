/*
 * Keeps one RecyclerView in the final field list. The constructor argument is named recyclerView,
 * but the field is named list.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding5 extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    public RecyclerListBinding5(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = recyclerView;
    }
}
