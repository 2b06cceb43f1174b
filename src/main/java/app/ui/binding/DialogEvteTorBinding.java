/*
 * Holds the views of the golden egg dialog layout and offers two static ways to attach it to an
 * already inflated root view. bind uses the process-wide default binding component and defers to
 * bindWithComponent. bindWithComponent looks up the binding for the dialog_golden_egg layout and
 * casts it to this type.
 */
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
 * Abstract binding for dialog_golden_egg. Only btnClose, clAll, imgMore and rvList
 * are kept as fields.
 */
public abstract class DialogEvteTorBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final ImageView imgMore;

    public DialogEvteTorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton btnClose
            , ConstraintLayout clAll
            , ConstraintLayout dialogLayout
            , ImageView evteTor08
            , ImageView evteTor10
            , ImageView imgMore
            , RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.clAll = clAll;
        this.imgMore = imgMore;
        this.rvList = rvList;
    }

    public static DialogEvteTorBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEvteTorBinding bindWithComponent(@NonNull View root
, @Nullable Object component
    ) {
        // The result is cast, so the binding the library creates for dialog_golden_egg must extend
        // this abstract class.
        return (DialogEvteTorBinding) ViewDataBinding.bind(component, root, R.layout.dialog_golden_egg);    }
}
