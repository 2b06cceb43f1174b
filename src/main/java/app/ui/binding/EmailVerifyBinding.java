/*
 * Gives typed access to the views of fragment_email: two email input fields, hint, error and sent
 * text views, cancel, submit and close buttons, and guidelines. It also holds one bindable
 * EmailViewModel. Callers inflate through a static inflate method and then pass the model to
 * setViewModel, which is abstract and left to the concrete binding. getViewModel reads the
 * protected mViewModel field. Every view reference is final and set once in the constructor, so
 * none can be replaced after inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Binding for R.layout.fragment_email.
 */
public abstract class EmailVerifyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnSubmit;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintBottomLayout;

  /**
   * A Material TextInputEditText, while etEmail2 is a plain EditText. Code that treats the two
   * alike should rely only on EditText methods.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etEmail;

  @NonNull
  public final android.widget.EditText etEmail2;

  /**
   * The five Guideline fields are positioning aids for the ConstraintLayout and draw nothing
   * themselves.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline glBottomBottom;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glLeft;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glLeftBottom;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glRight;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glRightBottom;

  /**
   * An ImageButton, unlike btnCancel and btnSubmit, which are Buttons; a cast to Button fails for
   * it.
   */
  @NonNull
  public final android.widget.ImageButton ibClose;

  /**
   * A Material TextInputLayout. setError on it shows an error under its field, separate from the
   * textErrorMsg views.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layoutEmail;

  /**
   * textErrorMsg and textErrorMsg2 are independent views, so showing or hiding one leaves the
   * other as it was.
   */
  @NonNull
  public final android.widget.TextView textErrorMsg;

  @NonNull
  public final android.widget.TextView textErrorMsg2;

  @NonNull
  public final android.widget.TextView textHint;

  /**
   * The hint lines come in pairs, each text view with a matching Dot view. Code that hides a line
   * has to set both views, or the other one stays visible.
   */
  @NonNull
  public final android.widget.TextView textHint0;

  @NonNull
  public final android.widget.TextView textHint0Dot;

  @NonNull
  public final android.widget.TextView textHint1;

  @NonNull
  public final android.widget.TextView textHint1Dot;

  @NonNull
  public final android.widget.TextView textHint2;

  @NonNull
  public final android.widget.TextView textHint2Dot;

  @NonNull
  public final android.widget.TextView textMsg;

  @NonNull
  public final android.widget.TextView textMsgDot;

  @NonNull
  public final android.widget.TextView textSent;

  @NonNull
  public final android.widget.TextView textSent2;

  @Bindable
  protected bbin.mobile.viewmodel.member.personal.EmailViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track. The
   * twenty-six view arguments follow it and are copied by name. A subclass must keep this order.
   * For example, textHint1 and textHint1Dot are both TextViews, so passing them the other way
   * round compiles but swaps what the two fields point to.
   */
  protected EmailVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancel,
      android.widget.Button btnSubmit,
      androidx.constraintlayout.widget.ConstraintLayout layoutRoot,
      androidx.constraintlayout.widget.ConstraintLayout constraintBottomLayout,
      com.google.android.material.textfield.TextInputEditText etEmail,
      android.widget.EditText etEmail2,
      androidx.constraintlayout.widget.Guideline glBottomBottom,
      androidx.constraintlayout.widget.Guideline glLeft,
      androidx.constraintlayout.widget.Guideline glLeftBottom,
      androidx.constraintlayout.widget.Guideline glRight,
      androidx.constraintlayout.widget.Guideline glRightBottom,
      android.widget.ImageButton ibClose,
      com.google.android.material.textfield.TextInputLayout layoutEmail,
      android.widget.TextView textErrorMsg,
      android.widget.TextView textErrorMsg2,
      android.widget.TextView textHint,
      android.widget.TextView textHint0,
      android.widget.TextView textHint0Dot,
      android.widget.TextView textHint1,
      android.widget.TextView textHint1Dot,
      android.widget.TextView textHint2,
      android.widget.TextView textHint2Dot,
      android.widget.TextView textMsg,
      android.widget.TextView textMsgDot,
      android.widget.TextView textSent,
      android.widget.TextView textSent2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.layoutRoot = layoutRoot;
    this.constraintBottomLayout = constraintBottomLayout;
    this.etEmail = etEmail;
    this.etEmail2 = etEmail2;
    this.glBottomBottom = glBottomBottom;
    this.glLeft = glLeft;
    this.glLeftBottom = glLeftBottom;
    this.glRight = glRight;
    this.glRightBottom = glRightBottom;
    this.ibClose = ibClose;
    this.layoutEmail = layoutEmail;
    this.textErrorMsg = textErrorMsg;
    this.textErrorMsg2 = textErrorMsg2;
    this.textHint = textHint;
    this.textHint0 = textHint0;
    this.textHint0Dot = textHint0Dot;
    this.textHint1 = textHint1;
    this.textHint1Dot = textHint1Dot;
    this.textHint2 = textHint2;
    this.textHint2Dot = textHint2Dot;
    this.textMsg = textMsg;
    this.textMsgDot = textMsgDot;
    this.textSent = textSent;
    this.textSent2 = textSent2;
  }

  public abstract void setViewModel(@Nullable bbin.mobile.viewmodel.member.personal.EmailViewModel viewModel);

  @Nullable
  public bbin.mobile.viewmodel.member.personal.EmailViewModel getViewModel() {
    // Null until a subclass has stored a model.
    return mViewModel;
  }

  @NonNull
  public static EmailVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this call and the deprecated one give the
    // same binding when no custom component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_email and returns its binding as this type. The
    // deprecated form is the only one that accepts a caller's own component.
    return ViewDataBinding.<EmailVerifyBinding>inflateInternal(inflater, R.layout.fragment_email, root, attachToRoot, component);
  }
}
