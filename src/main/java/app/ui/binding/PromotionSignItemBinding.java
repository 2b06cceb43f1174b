/*
 * Binds the item_promotion_sign layout for one SignListResponse.Activity entry and exposes its
 * reward and time containers and four text views. setActivity is abstract, so a subclass stores
 * the value. getActivity returns the public field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.api.promotion.SignListResponse;

import com.game6.in.r1.R;

public abstract class PromotionSignItemBinding extends ViewDataBinding {
  @Bindable
  public SignListResponse.Activity activity;

  @NonNull
  public final AppCompatTextView currency;

  @NonNull
  public final ConstraintLayout clRewardItem;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTriggered;

  /**
   * Two parameters are renamed when stored: layoutReward becomes clRewardItem and layoutStatusTime
   * becomes clTime. container, cl and tvCount are dropped. Several arguments share
   * ConstraintLayout or AppCompatTextView, so passing them out of order still compiles and sends
   * views to the wrong fields.
   */
  public PromotionSignItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout cl, AppCompatTextView currency,
      ConstraintLayout layoutReward, ConstraintLayout layoutStatusTime, AppCompatTextView title,
      AppCompatTextView tvCount, AppCompatTextView tvTime, AppCompatTextView tvTriggered) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currency = currency;
    this.clRewardItem = layoutReward;
    this.clTime = layoutStatusTime;
    this.title = title;
    this.tvTime = tvTime;
    this.tvTriggered = tvTriggered;
  }

  public abstract void setActivity(@Nullable SignListResponse.Activity activity);

  @NonNull
  public static PromotionSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromotionSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromotionSignItemBinding>inflateInternal(inflater, R.layout.item_promotion_sign, root, attachToRoot, component);
  }

  @Nullable
  public SignListResponse.Activity getActivity() {
    // Returns the field directly; it is null until a value is stored.
    return activity;
  }
}
