/*
 * Exposes the views of a reward list screen, with a radio-group filter and a RecyclerView, and
 * holds two bindable view-model slots. A subclass supplies the views through the constructor and
 * implements both setters. The getters only return what has been stored in the two fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

import bbin.mobile.viewmodel.activity.MainViewModel;
import bbin.mobile.viewmodel.promotion.YourRewardViewModel;

public abstract class YourRewardBinding extends ViewDataBinding {
    /**
     * Backing field for the bindable variable, read back by getYourRewardViewModel.
     */
    @Bindable
    public YourRewardViewModel yourRewardViewModel;

  @Bindable
    public MainViewModel mainViewModel;

  @NonNull
    public final RadioButton radioButton1;

  @NonNull
    public final RadioButton btnGetRewardAlreadyGet;

  @NonNull
    public final RadioButton btnGetRewardGetItNow;

  @NonNull
    public final AppCompatImageView noRewardImage;

  @NonNull
    public final AppCompatImageView imageView1;

  @NonNull
    public final FrameLayout rewardContainer;

  @NonNull
    public final ConstraintLayout customViewLayout;

  @NonNull
    public final RadioGroup radioGroup;

  @NonNull
    public final RecyclerView rewardList;

  @NonNull
    public final AppCompatTextView textReceiveAll;

  /**
   * Parameters follow the layout order. Same-typed neighbours, such as the three RadioButtons and
   * three AppCompatImageViews, can be swapped without a compile error. Only the views assigned
   * below become fields.
   */
  public YourRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton1, RadioButton btnGetRewardAlreadyGet, RadioButton btnGetRewardGetItNow,
      AppCompatImageView image, AppCompatImageView noRewardImage, AppCompatImageView imageView1,
      FrameLayout rewardContainer, ConstraintLayout labelLayout, ConstraintLayout customViewLayout,
      LinearLayout listLayout, RadioGroup radioGroup, RecyclerView rewardList,
      ConstraintLayout titleLayout, AppCompatTextView textReceiveAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton1 = radioButton1;
    this.btnGetRewardAlreadyGet = btnGetRewardAlreadyGet;
    this.btnGetRewardGetItNow = btnGetRewardGetItNow;
    this.noRewardImage = noRewardImage;
    this.imageView1 = imageView1;
    this.rewardContainer = rewardContainer;
    this.customViewLayout = customViewLayout;
    this.radioGroup = radioGroup;
    this.rewardList = rewardList;
    this.textReceiveAll = textReceiveAll;
  }

  /**
   * A subclass implements this; the annotation allows null.
   */
  public abstract void setYourRewardViewModel(@Nullable YourRewardViewModel yourRewardViewModel);

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public YourRewardViewModel getYourRewardViewModel() {
    // Returns the field directly; it is null until a model has been stored.
    return yourRewardViewModel;
  }

  @Nullable
  public MainViewModel getMainViewModel() {
    // Returns the field directly; it is null until a model has been stored.
    return mainViewModel;
  }
}
