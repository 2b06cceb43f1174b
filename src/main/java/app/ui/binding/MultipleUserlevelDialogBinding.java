/*
 * Abstract data-binding base for a user-level dialog. It exposes the long-term and short-term
 * buttons, the offer containers, the level list and the offer total as final fields. The static
 * bind methods attach an existing view to layout_multiple_userlevel_dialog and return the binding
 * cast to this type.
 */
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

public abstract class MultipleUserlevelDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLongTerm;
    @NonNull
    public final Button btnShortTerm;
    @NonNull
    public final ConstraintLayout clGetOffer;
    @NonNull
    public final ConstraintLayout clOffer;
    @NonNull
    public final ConstraintLayout clUserLevelTitleBtnInfo;
    @NonNull
    public final RecyclerView rvLevels;
    @NonNull
    public final TextView tvOfferTotal;

    public MultipleUserlevelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnLongTerm, Button btnShortTerm, ConstraintLayout layoutHeader, ConstraintLayout clGetOffer,
            ConstraintLayout clOffer, ConstraintLayout clUserLevelTitleBtnInfo, ImageButton imgClose,
            RecyclerView rvLevels, TextView tvOfferTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLongTerm = btnLongTerm;
        this.btnShortTerm = btnShortTerm;
        this.clUserLevelTitleBtnInfo = clUserLevelTitleBtnInfo;
        this.clGetOffer = clGetOffer;
        this.clOffer = clOffer;
        this.rvLevels = rvLevels;
        this.tvOfferTotal = tvOfferTotal;
    }

    /**
     * Uses the component from DataBindingUtil.getDefaultComponent, which is null unless a default
     * has been set.
     */
    public static MultipleUserlevelDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MultipleUserlevelDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding by this layout id, so the cast holds only when
        // the view is the root of layout_multiple_userlevel_dialog.
        return (MultipleUserlevelDialogBinding)bind(component, view, R.layout.layout_multiple_userlevel_dialog);
    }
}
