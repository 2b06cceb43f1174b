/*
 * Holds the views of an input dialog: two buttons, a text field, a circular progress indicator and
 * a message line. Code that shows the dialog works with these fields directly, since this class
 * declares no bindable variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView messageText;

  /**
   * Of the views passed in, the cancel and confirm buttons, the input field, the progress
   * indicator and the message text are kept as final fields. The container, title, info and
   * warning views are not stored.
   */
  public DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, ConstraintLayout inputContainer,
      EditText inputField, CircularProgressIndicator progressIndicator, TextView titleText,
      TextView infoText, TextView warningText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.inputField = inputField;
    this.progressIndicator = progressIndicator;
    this.messageText = messageText;
  }
}
