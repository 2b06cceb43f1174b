/*
 * Binds one promotion record row. It keeps the root layout and four value text views, holds the
 * bindable record that layout expressions read, and inflates R.layout.item_promotion_record. The
 * record goes in through the abstract setRecord of a concrete subclass and is read back through
 * getRecord.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.api.promotion.PromotionRecordResponse;

import com.game6.in.r1.R;

public abstract class PromotionRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView statusText;

  /**
   * Nullable record for this row; getRecord returns it as stored, so it is null until assigned.
   */
  @Bindable
  public PromotionRecordResponse.Record record;

  /**
   * Of the eighteen views passed in, only five are stored: rootLayout, dateText, amountText,
   * typeText and statusText. The views named date, amount, type, status, statusOne and statusTwo,
   * and the five LinearLayouts, are dropped.
   */
  public PromotionRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout layoutOne, LinearLayout layoutTwo,
      LinearLayout layoutThree, LinearLayout layoutFour, LinearLayout layoutFive, TextView date,
      TextView dateText, TextView amount, TextView amountText, TextView type, TextView typeText,
      TextView status, TextView statusOne, TextView statusTwo, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dateText = dateText;
    this.amountText = amountText;
    this.typeText = typeText;
    this.statusText = statusText;
  }

  @NonNull
  public static PromotionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_promotion_record; the returned binding's record stays null until it
    // is set.
    return ViewDataBinding.<PromotionRecordItemBinding>inflateInternal(inflater, R.layout.item_promotion_record, root, attachToRoot, component);
  }

  public abstract void setRecord(@Nullable PromotionRecordResponse.Record record);

  @Nullable
  public PromotionRecordResponse.Record getRecord() {
    return record;
  }
}
