/*
 * Abstract binding for a loading layout that keeps only its root ConstraintLayout, as clAll. The
 * progress bar, the two state texts and the extra view are taken to match the subclass's argument
 * order but are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAll;

    public LoadingBinding(Object dataBindingComponent
            , View root
            , int localFieldCount
            , ConstraintLayout constraintLayout
            , ProgressBar contentProgressBar
            , TextView contentState
            , TextView computeState
            , View linearLayout) {

        super(dataBindingComponent, root, localFieldCount);
        this.clAll = constraintLayout;
    }
}
