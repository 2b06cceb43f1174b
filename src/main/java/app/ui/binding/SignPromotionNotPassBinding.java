/*
 * Binding for the view_sign_promotion_not_pass layout, which has no bound variables. It only
 * exposes the root linear layout and the title and message texts for callers to fill. The two
 * inflate methods create it, and the shorter one supplies the default DataBindingComponent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class SignPromotionNotPassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Receives five views but keeps three as fields. layoutParent and titleCheckRecord are only
   * passed in.
   */
  public SignPromotionNotPassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutParent, LinearLayout layoutRoot,
      AppCompatTextView titleText, AppCompatTextView titleCheckRecord,
      AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static SignPromotionNotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignPromotionNotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates view_sign_promotion_not_pass under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<SignPromotionNotPassBinding>inflateInternal(inflater, R.layout.view_sign_promotion_not_pass, root, attachToRoot, component);
  }
}
