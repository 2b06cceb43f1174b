/*
 * Binding base that keeps one TextView, tvText, taken from its constructor. It declares no bound
 * variables and no inflate helpers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvText;

    public TextBinding(Object bindingComponent, View root, int localFieldCount, TextView tvText) {
        super(bindingComponent, root, localFieldCount);
        this.tvText = tvText;
    }
}
