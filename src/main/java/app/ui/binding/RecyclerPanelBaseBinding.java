/*
 * Keeps one RecyclerView as listView after forwarding the binding setup to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;

    /**
     * newsRv is stored as listView.
     */
    public RecyclerPanelBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                    RecyclerView newsRv) {
        super(bindingComponent, root, localFieldCount);
        this.listView = newsRv;
    }
}
