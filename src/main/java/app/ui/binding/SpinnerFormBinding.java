/*
 * Holds five views of a form layout for data binding, with no variables or inflate helpers. The
 * constructor stores its parameters under different names, so callers see the field names and
 * argument position decides the mapping: the first EditText becomes etContent, the second
 * etSubTitle, and buttonSubmit becomes btnConfirm.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etSubTitle;
    @NonNull
    public final LinearLayout llChooseImg;
    @NonNull
    public final Spinner spTopicType;

    public SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonSubmit, EditText editFirst, EditText editSecond, LinearLayout layoutForm, Spinner spinnerChoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = buttonSubmit;
        this.etContent = editFirst;
        this.etSubTitle = editSecond;
        this.llChooseImg = layoutForm;
        this.spTopicType = spinnerChoice;
    }
}
