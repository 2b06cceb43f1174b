/*
 * Binds a small row made of two text views and a plain View, and inflates it from its layout
 * resource through the data-binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class DispensingBetInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;

  @NonNull
    public final TextView balanceText;

  @NonNull
    public final View line;

  public DispensingBetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView balanceText, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.line = line;
  }

  @NonNull
  public static DispensingBetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, so any app-wide binding component set
    // there is applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DispensingBetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates item_dispensing_bet_info and returns the binding class the library
    // maps to that layout. The return type is inferred as this class, so a different binding type
    // for that layout would end in a ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_dispensing_bet_info, root, attachToRoot, component);
  }
}
