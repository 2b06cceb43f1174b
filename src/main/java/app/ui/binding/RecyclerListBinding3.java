package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every view the constructor receives is kept, and the fields follow the parameter order.
 */
public abstract class RecyclerListBinding3 extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ConstraintLayout clGameItem;
    @NonNull
    public final EditText etSearchBar;
    @NonNull
    public final ImageView ivGameItem;
    @NonNull
    public final LinearLayout linearGroup;
    @NonNull
    public final LinearLayout linearMessage;
    @NonNull
    public final LinearLayout linearMessage2;
    @NonNull
    public final RecyclerView recyclerGroup;
    @NonNull
    public final TextView tvGameItem;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final View viewBar;

    /**
     * Arguments are matched by position. linearMessage and linearMessage2 share a type, as do
     * tvGameItem and tvMessage, so swapping either pair compiles but binds the wrong view.
     */
    public RecyclerListBinding3(Object bindingComponent, View root, int localFieldCount, Button btnConfirm, ConstraintLayout clGameItem, EditText etSearchBar, ImageView ivGameItem, LinearLayout linearGroup, LinearLayout linearMessage, LinearLayout linearMessage2, RecyclerView recyclerGroup, TextView tvGameItem, TextView tvMessage, View viewBar) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.clGameItem = clGameItem;
        this.etSearchBar = etSearchBar;
        this.ivGameItem = ivGameItem;
        this.linearGroup = linearGroup;
        this.linearMessage = linearMessage;
        this.linearMessage2 = linearMessage2;
        this.recyclerGroup = recyclerGroup;
        this.tvGameItem = tvGameItem;
        this.tvMessage = tvMessage;
        this.viewBar = viewBar;
    }
}
