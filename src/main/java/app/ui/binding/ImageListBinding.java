/*
 * Abstract data-binding holder for a layout with one image and one RecyclerView, plus a bindable
 * handler item. The constructor stores both views, saving the recyclerView argument in the field
 * named list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.game.message.GameMessageDetailHandler;

public abstract class ImageListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView list;

    @Bindable
    public GameMessageDetailHandler item;

    public ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.list = recyclerView;
    }

}
