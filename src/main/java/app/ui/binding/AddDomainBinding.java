/*
 * Exposes the five id-bearing views of the add-domain fragment layout and declares one bindable
 * variable, paymentState. Setting it is left abstract, getPaymentState reads mPaymentState back,
 * and both inflate overloads resolve to the same layout through inflateInternal.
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
 * Binding for R.layout.fragment_add_domain.
 */
public abstract class AddDomainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnToolbarBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final android.widget.LinearLayout llQRCode;

  @NonNull
  public final android.widget.TextView tvHint;

  /**
   * Nothing in this class assigns it, so getPaymentState returns null until something sets it.
   */
  @Bindable
  protected app.viewmodel.PaymentState mPaymentState;

  protected AddDomainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancel,
      android.widget.Button btnToolbarBack,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      android.widget.LinearLayout llQRCode,
      android.widget.TextView tvHint) {
    // _localFieldCount is handed to ViewDataBinding unchanged; the views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnToolbarBack = btnToolbarBack;
    this.clTitle = clTitle;
    this.llQRCode = llQRCode;
    this.tvHint = tvHint;
  }

  public abstract void setPaymentState(@Nullable app.viewmodel.PaymentState paymentState);

  @Nullable
  public app.viewmodel.PaymentState getPaymentState() {
    return mPaymentState;
  }

  @NonNull
  public static AddDomainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), so the binding uses whatever default component
    // was set globally, or none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDomainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDomainBinding>inflateInternal(inflater, R.layout.fragment_add_domain, root, attachToRoot, component);
  }
}
