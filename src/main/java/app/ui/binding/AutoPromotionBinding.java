/*
 * Holds typed references to the views of an auto-promotion screen, plus a bindable
 * AutoPromotionViewModel slot. A subclass passes the views to the constructor in a fixed order and
 * implements setViewModel. Callers read the public final view fields directly and get the model
 * back through getViewModel, which returns only what the subclass stored in mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel;

public abstract class AutoPromotionBinding extends ViewDataBinding {
    /**
     * Backing field for the bindable variable. getViewModel reads it back, and it stays null until
     * a subclass stores a model in it.
     */
    @Bindable
    public AutoPromotionViewModel mViewModel;

  @NonNull
    public final RadioButton btnGetRewardAll;

  @NonNull
    public final RadioButton btnGetRewardAlreadyGet;

  @NonNull
    public final RadioButton btnGetRewardGetItNow;

  @NonNull
    public final AppCompatImageView imgReceiveAll;

  @NonNull
    public final AppCompatImageView imgUnreceivedIcon;

  @NonNull
    public final FrameLayout flReviewContentRoot;

  @NonNull
    public final ConstraintLayout btnRewardGetAll;

  @NonNull
    public final ConstraintLayout layoutNoReward;

  @NonNull
    public final RadioGroup rdGroupRewardFilter;

  @NonNull
    public final RecyclerView recyclerView;

  @NonNull
    public final AppCompatTextView tvUnreceived;

  /**
   * Views arrive by position, so a subclass must pass them in exactly this order. Three
   * RadioButtons and three AppCompatImageViews share a type, so swapping two of them still
   * compiles but wires the wrong widget to the field.
   */
  public AutoPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnGetRewardAll, RadioButton btnGetRewardAlreadyGet, RadioButton btnGetRewardGetItNow,
      AppCompatImageView image, AppCompatImageView imgReceiveAll, AppCompatImageView imgUnreceivedIcon,
      FrameLayout flReviewContentRoot, ConstraintLayout btnRewardGetAll, ConstraintLayout layoutNoReward,
      RadioGroup rdGroupRewardFilter, RecyclerView recyclerView, AppCompatTextView tvUnreceived) {
    // ViewDataBinding keeps the root and uses _localFieldCount to size its slots for observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetRewardAll = btnGetRewardAll;
    this.btnGetRewardAlreadyGet = btnGetRewardAlreadyGet;
    this.btnGetRewardGetItNow = btnGetRewardGetItNow;
    this.imgReceiveAll = imgReceiveAll;
    this.imgUnreceivedIcon = imgUnreceivedIcon;
    this.flReviewContentRoot = flReviewContentRoot;
    this.btnRewardGetAll = btnRewardGetAll;
    this.layoutNoReward = layoutNoReward;
    this.rdGroupRewardFilter = rdGroupRewardFilter;
    this.recyclerView = recyclerView;
    this.tvUnreceived = tvUnreceived;
  }

  public abstract void setViewModel(@Nullable AutoPromotionViewModel viewModel);

  @Nullable
  public AutoPromotionViewModel getViewModel() {
    // Returns mViewModel as it stands, which is null until a model is stored.
    return mViewModel;
  }
}
