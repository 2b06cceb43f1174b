/*
 * Abstract item binding that holds the root ConstraintLayout, an image view and a text view, plus
 * a @Bindable SignReward that concrete subclasses set through setSignReward. The static inflate
 * methods create item_promotion_sign_dialy and return it cast to this type. The three-argument
 * form supplies the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.api.promotion.SignDetailResponse;

import com.game6.in.r1.R;

public abstract class ItemPromotionSignDialyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  @Bindable
  public SignDetailResponse.SignReward signReward;

  public ItemPromotionSignDialyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, AppCompatImageView imageView, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Implemented by subclasses. getSignReward returns whatever the field holds, which is null until
   * a reward is set.
   */
  public abstract void setSignReward(@Nullable SignDetailResponse.SignReward signReward);

  @NonNull
  public static ItemPromotionSignDialyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component, for callers that need no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionSignDialyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding class from the layout id, and the cast holds only if
    // that class is a subclass of this type.
    return (ItemPromotionSignDialyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_promotion_sign_dialy, root, attachToRoot, component);
  }

  @Nullable
  public SignDetailResponse.SignReward getSignReward() {
    return signReward;
  }
}
