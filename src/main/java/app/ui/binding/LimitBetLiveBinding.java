/*
 * Binds a row of two text views and inflates it from its layout resource through the data-binding
 * library.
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

public abstract class LimitBetLiveBinding extends ViewDataBinding {
    @NonNull
    public final TextView minText;

  @NonNull
    public final TextView maxText;

  public LimitBetLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView minText, TextView maxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minText = minText;
    this.maxText = maxText;
  }

  @NonNull
  public static LimitBetLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LimitBetLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_limit_bb_live and returns its binding, with the type inferred as this class.
    // attachToRoot follows LayoutInflater's rule: the view is added to root only when it is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_limit_bb_live, root, attachToRoot, component);
  }
}
