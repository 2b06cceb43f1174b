/*
 * Abstract data-binding base for an input form layout. Its constructor receives the form's
 * buttons, edit text, guidelines, icon and text views, and passes the component, root view and
 * observed-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {
    public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCancel, Button btnConfirm, EditText editText,
            Guideline guidelineBegin, Guideline guidelineEnd,
            ImageView imgIcon, TextView tvTitle, TextView tvSubtitle, TextView tvWarning) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
