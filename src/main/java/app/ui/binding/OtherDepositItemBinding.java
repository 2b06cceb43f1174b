/*
 * Binds the item_other_deposit layout, exposing its container and hint text, and inflates it
 * through a pair of inflate methods. The short inflate forwards to the long one, which names the
 * layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class OtherDepositItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtHint;

  /**
   * ivLogo is accepted but not kept, so the logo image cannot be reached through this binding.
   */
  public OtherDepositItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivLogo, TextView txtHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.txtHint = txtHint;
  }

  @NonNull
  public static OtherDepositItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherDepositItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherDepositItemBinding>inflateInternal(inflater, R.layout.item_other_deposit, root, attachToRoot, component);
  }
}
