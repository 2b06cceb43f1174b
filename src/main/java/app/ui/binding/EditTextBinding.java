/*
 * Abstract binding that keeps typed final references to a button, a LinearLayout, an EditText and
 * an AppCompatTextView from its layout. The constructor hands the component, root and
 * observed-field count to ViewDataBinding before storing these views. It declares no bindable
 * variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final AppCompatTextView hintText;

    public EditTextBinding(Object bindingComponent, View root, int localFieldCount
        , Button actionButton
        , LinearLayout formLayout
        , EditText inputField
        , AppCompatTextView hintText
        , TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.formLayout = formLayout;
        this.inputField = inputField;
        this.hintText = hintText;
    }
}
