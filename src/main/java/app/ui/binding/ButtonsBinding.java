/*
 * Holds a linear button container and its confirm and cancel buttons as final fields, filled once
 * from views a subclass passes to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;

    /**
     * Java requires the superclass to be set up with the component, root and index first, and only
     * then are the three view fields assigned.
     */
    public ButtonsBinding(Object _bindingComponent, View _root, int index, Button confirmButton, Button cancelButton, ConstraintLayout _all, LinearLayout buttonContainer, TextView rock) {
        super(_bindingComponent, _root, index);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.buttonContainer = buttonContainer;
    }

}
