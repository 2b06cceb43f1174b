/*
 * Exposes four views of a two-button dialog as final fields, each set once in the constructor from
 * its view arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogActionBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout buttonPanel;

    @NonNull
    public final AppCompatTextView messageText;

    public DialogActionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btn_left
            , Button btn_right
            , ConstraintLayout containerLeft
            , AppCompatImageView cardLogo
            , AppCompatTextView cardMessage
            , TextView titleText
            , TextView messageText
            , View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        // Left maps to cancel and right to confirm. messageText is filled from cardMessage, an
        // AppCompatTextView, which is why the field has that type rather than TextView.
        this.cancelButton = btn_left;
        this.confirmButton = btn_right;
        this.buttonPanel = containerLeft;
        this.messageText = cardMessage;
    }
}
