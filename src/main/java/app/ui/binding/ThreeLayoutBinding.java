package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the three pay buttons of the go-to-pay page in the order they are passed. Swapping constructor arguments
 * swaps which view each field refers to.
 */
public abstract class ThreeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout btnGo2PayCheck;
    @NonNull
    public final ConstraintLayout btnPayFast;
    @NonNull
    public final ConstraintLayout btnPayQuick;

    public ThreeLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout btnGo2PayCheck, ConstraintLayout btnPayFast, ConstraintLayout btnPayQuick) {
        super(bindingComponent, root, localFieldCount);
        this.btnGo2PayCheck = btnGo2PayCheck;
        this.btnPayFast = btnPayFast;
        this.btnPayQuick = btnPayQuick;
    }
}
