/*
 * Holds a button and a label TextView of one layout for data binding. The constructor also
 * receives a Guideline and an extra TextView but stores only button and textLabel, so those two
 * are the only views reachable through this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding2 extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textLabel;

    public ButtonTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button button, Guideline guideline, TextView extraTxt, TextView textLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textLabel = textLabel;
    }
}
