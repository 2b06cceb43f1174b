/*
 * Holds the views of the item_bank layout (a root ConstraintLayout, an icon and a name label) plus
 * one bindable PayBank value, and inflates that layout into a typed binding. Callers use inflate,
 * then pass a PayBank through setPayBank, which a concrete subclass implements; getPayBank reads
 * the public field back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.api.deposit.PayBank;

import com.game6.in.r1.R;

public abstract class BankItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final TextView bankName;

  @Bindable
  public PayBank payBank;

  public BankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView bankIcon, TextView bankName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bankIcon = bankIcon;
    this.bankName = bankName;
  }

  @NonNull
  public static BankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload below with the default binding component from
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_bank through data binding and casts the result to this type.
    return ViewDataBinding.<BankItemBinding>inflateInternal(inflater, R.layout.item_bank, parent, attachToParent, component);
  }

  public abstract void setPayBank(@Nullable PayBank payBank);

  @Nullable
  public PayBank getPayBank() {
    return payBank;
  }
}
