/*
 * Keeps the single RecyclerView argument in list; nothing in this class configures it as a grid or
 * sets an adapter on it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerGridBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    public RecyclerGridBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
