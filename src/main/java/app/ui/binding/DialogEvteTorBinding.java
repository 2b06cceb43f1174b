package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

/**
 * Abstract binding for dialog_golden_egg. Only closeButton, contentLayout, logoImage and eggList
 * are kept as fields.
 */
public abstract class DialogEvteTorBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView eggList;

    @NonNull
    public final ImageView logoImage;

    public DialogEvteTorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton closeButton
            , ConstraintLayout contentLayout
            , ConstraintLayout dialogLayout
            , ImageView evteTor08
            , ImageView evteTor10
            , ImageView logoImage
            , RecyclerView eggList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.eggList = eggList;
    }

    public static DialogEvteTorBinding bind(@NonNull View root) {
        // Binds an already inflated view using the default component held by DataBindingUtil.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEvteTorBinding bindWithComponent(@NonNull View root
, @Nullable Object component
    ) {
        // The cast holds only if root was inflated from dialog_golden_egg, because
        // ViewDataBinding.bind picks the binding class by that layout id.
        return (DialogEvteTorBinding) ViewDataBinding.bind(component, root, R.layout.dialog_golden_egg);    }
}
