/*
 * Holds typed references to the views of the fragment_italking layout and creates bindings for it.
 * The two inflate methods hand the layout id to inflateInternal, which inflates the layout and
 * returns the binding class that data binding made for it. A subclass must pass each view to the
 * constructor; the fields are final and never reassigned.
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
 * Binding for R.layout.fragment_italking.
 */
public abstract class ITalkingBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnITalking;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clITalkingInfo;

  @NonNull
  public final androidx.cardview.widget.CardView cvITalking;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glBottom;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glLeft;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glRight;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glTop;

  @NonNull
  public final android.widget.ImageView ivITalkingLogo;

  /**
   * The views are passed in the order declared here, and each argument is stored unchanged in the
   * field of the same name. The local field count goes to the base class.
   */
  protected ITalkingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnITalking,
      androidx.constraintlayout.widget.ConstraintLayout clITalkingInfo,
      androidx.cardview.widget.CardView cvITalking,
      androidx.constraintlayout.widget.Guideline glBottom,
      androidx.constraintlayout.widget.Guideline glLeft,
      androidx.constraintlayout.widget.Guideline glRight,
      androidx.constraintlayout.widget.Guideline glTop,
      android.widget.ImageView ivITalkingLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnITalking = btnITalking;
    this.clITalkingInfo = clITalkingInfo;
    this.cvITalking = cvITalking;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.ivITalkingLogo = ivITalkingLogo;
  }

  @NonNull
  public static ITalkingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app's default binding component from DataBindingUtil for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ITalkingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and attaches it only when attachToRoot is true. The component
    // is passed through as given.
    return ViewDataBinding.<ITalkingBindingBase>inflateInternal(inflater, R.layout.fragment_italking, root, attachToRoot, component);
  }
}
