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
 * Binding for R.layout.item_your_bank. It exposes the icon, radio button, root and title views and
 * the bindable bankName.
 */
public abstract class ItemYourBankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  public String bankName;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  /**
   * The container argument is not kept as a field. Only root, radioButton, icon and title are
   * reachable through this binding.
   */
  public ItemYourBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout root, RadioButton radioButton, ImageView icon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.radioButton = radioButton;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Takes a nullable name, so a null bankName must be allowed by whatever reads it.
   */
  public abstract void setBankName(@Nullable String bankName);

  @NonNull
  public static ItemYourBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYourBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemYourBankBinding>inflateInternal(inflater, R.layout.item_your_bank, root, attachToParent, component);
  }

  @Nullable
  public String getBankName() {
    return bankName;
  }
}
