/*
 * Declares the abstract binding for the daily sign-in red envelope item. It holds the item's views
 * and a bindable red-envelope model; the setter is left to a concrete subclass, and the getter
 * reads the stored field. Inflation goes through inflateInternal with the promotion red-envelope
 * item layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.model.promotion.SignDailyRedEnvelope;

import com.game6.in.r1.R;

public abstract class SignRedEnvelopeItemBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  public SignDailyRedEnvelope mRedEnvelope;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  public SignRedEnvelopeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView iconImage,
      LinearLayout topLayout, LinearLayout layoutState, AppCompatTextView titleText,
      AppCompatTextView amountText, AppCompatTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.topLayout = topLayout;
    this.layoutState = layoutState;
    this.titleText = titleText;
    this.amountText = amountText;
    this.dateText = dateText;
  }

  /**
   * Implemented by the concrete binding. getRedEnvelope returns only what is held in mRedEnvelope,
   * so it stays null until a value is stored there.
   */
  public abstract void setRedEnvelope(@Nullable SignDailyRedEnvelope redEnvelope);

  @Nullable
  public SignDailyRedEnvelope getRedEnvelope() {
    return mRedEnvelope;
  }

  @NonNull
  public static SignRedEnvelopeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is the same as calling the deprecated overload
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignRedEnvelopeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignRedEnvelopeItemBinding>inflateInternal(inflater, R.layout.item_promotion_sign_red_envelope, root, attachToRoot, component);
  }
}
