/*
 * Abstract data-binding holder for the Ralleto verify dialog. A subclass maps the inflated layout
 * and passes all of its views to the constructor, which keeps ten of them as public fields that
 * callers read directly. The static bind methods turn an already inflated root view into a binding
 * by asking the data-binding runtime for the one registered for dialog_ralleto_verify.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Holds the views of the dialog_ralleto_verify layout; a concrete binding supplies the bindings.
 */
public abstract class DialogRalletoVerifyBinding extends ViewDataBinding {

  /**
   * Annotated non-null, so callers use these views without null checks once the binding exists.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton mailHelpButton;

  @NonNull
  public final ImageButton codeHelpButton;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView codeLabelText;

  @NonNull
  public final TextView mailLabelText;

  @NonNull
  public final TextView messageText;

  /**
   * Receives every mapped view in a fixed order; each field takes the parameter of the same name,
   * except messageText, which is filled from the last argument, messageText3.
   */
  public DialogRalletoVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageButton mailHelpButton, ImageButton codeHelpButton,
      Button resendButton, ConstraintLayout contentLayout, EditText codeEditText,
      ImageView mailEyeView, ImageView codeEyeView, TextView mailEditText, TextView codeEditText2,
      TextView messageText2, TextView titleText2, TextView verifyText, TextView label,
      TextView titleText, TextView codeLabelText, TextView mailLabelText, TextView messageText3) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.mailHelpButton = mailHelpButton;
    this.codeHelpButton = codeHelpButton;
    this.resendButton = resendButton;
    this.contentLayout = contentLayout;
    this.codeEditText = codeEditText;
    this.titleText = titleText;
    this.codeLabelText = codeLabelText;
    this.mailLabelText = mailLabelText;
    this.messageText = messageText3;
  }

  /**
   * Passes the component set globally through DataBindingUtil, which is null when none was set.
   */
  public static DialogRalletoVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the single-argument overload supplies the default component and calls this
   * one.
   */
  @Deprecated
  public static DialogRalletoVerifyBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view must be the root of dialog_ralleto_verify; the cast assumes the binding made for
    // that layout is this type.
    return (DialogRalletoVerifyBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.dialog_ralleto_verify);
  }
}
