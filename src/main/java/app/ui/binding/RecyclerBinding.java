/*
 * Wraps a layout whose only exposed view is a RecyclerView, stored once in the final field list;
 * no adapter or layout manager is set here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
