/*
 * Data-binding base for one bank row: the generated subclass passes in views found in the inflated
 * layout, which stay in final fields, and implements setBankName. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_your_bank, and the three-argument form
 * supplies DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Binding for R.layout.item_your_bank. It exposes the ivBank, radio button, root and title views and
 * the bindable bankName.
 */
public abstract class ItemYourBankBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bankItem;

  @NonNull
  public final ImageView ivBank;

  /**
   * getBankName returns this field as stored, so it is null until something assigns it.
   */
  @Bindable
  public String bankName;

  @NonNull
  public final RadioButton ibSelect;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  /**
   * bankItem and root are both ConstraintLayouts, so swapping them at a call site still compiles;
   * argument order must match the parameter list exactly.
   */
  public ItemYourBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bankItem, ConstraintLayout root, RadioButton ibSelect, ImageView ivBank,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankItem = bankItem;
    this.root = root;
    this.ibSelect = ibSelect;
    this.ivBank = ivBank;
    this.title = title;
  }

  public abstract void setBankName(@Nullable String bankName);

  @NonNull
  public static ItemYourBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYourBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The deprecated overload lets a caller pass its own binding component, or null.
    return ViewDataBinding.<ItemYourBankBinding>inflateInternal(inflater, R.layout.item_your_bank, root, attachToParent, component);
  }

  @Nullable
  public String getBankName() {
    return bankName;
  }
}
