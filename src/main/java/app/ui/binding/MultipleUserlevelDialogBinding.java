package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

/**
 * Typed view holder for layout_multiple_userlevel_dialog. Each exposed view field is non-null once
 * bound.
 */
public abstract class MultipleUserlevelDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textTitle;

    public MultipleUserlevelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCancel, Button btnConfirm, ConstraintLayout layoutHeader, ConstraintLayout layoutBottom,
            ConstraintLayout layoutContent, ConstraintLayout layoutTop, ImageButton buttonClose,
            RecyclerView recyclerView, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
    }

    /**
     * Binds a view that is already inflated, using the process-wide default binding component.
     */
    public static MultipleUserlevelDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MultipleUserlevelDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the binding library which layout the view must come from. The cast
        // assumes that layout maps to this binding type.
        return (MultipleUserlevelDialogBinding)bind(component, view, R.layout.layout_multiple_userlevel_dialog);
    }
}
