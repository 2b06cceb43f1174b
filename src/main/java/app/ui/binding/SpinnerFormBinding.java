package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a form layout with two text fields, a spinner and a submit button. It has no variables.
 */
public abstract class SpinnerFormBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonSubmit;
    @NonNull
    public final EditText editFirst;
    @NonNull
    public final EditText editSecond;
    @NonNull
    public final LinearLayout layoutForm;
    @NonNull
    public final Spinner spinnerChoice;

    /**
     * Parameters come in the order the subclass passes the views, so keep that order when editing.
     */
    public SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonSubmit, EditText editFirst, EditText editSecond, LinearLayout layoutForm, Spinner spinnerChoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSubmit = buttonSubmit;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.layoutForm = layoutForm;
        this.spinnerChoice = spinnerChoice;
    }
}
