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
    @Bindable
    public YourRewardViewModel yourRewardViewModel;

  @Bindable
    public MainViewModel mainViewModel;

  @NonNull
    public final RadioButton radioFirst;

  @NonNull
    public final RadioButton radioSecond;

  @NonNull
    public final RadioButton radioThird;

  @NonNull
    public final AppCompatImageView imageFirst;

  @NonNull
    public final AppCompatImageView imageSecond;

  @NonNull
    public final FrameLayout frameLayout;

  @NonNull
    public final ConstraintLayout rootLayout;

  @NonNull
    public final RadioGroup radioGroup;

  @NonNull
    public final RecyclerView rewardList;

  @NonNull
    public final AppCompatTextView titleText;

  /**
   * Several parameters share a type: three RadioButtons, three image views, and ConstraintLayouts
   * for the label, root and title. A swap compiles silently, so callers must pass the views in
   * exactly this order, including those not stored.
   */
  public YourRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird,
      AppCompatImageView image, AppCompatImageView imageFirst, AppCompatImageView imageSecond,
      FrameLayout frameLayout, ConstraintLayout labelLayout, ConstraintLayout rootLayout,
      LinearLayout listLayout, RadioGroup radioGroup, RecyclerView rewardList,
      ConstraintLayout titleLayout, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.frameLayout = frameLayout;
    this.rootLayout = rootLayout;
    this.radioGroup = radioGroup;
    this.rewardList = rewardList;
    this.titleText = titleText;
  }

  /**
   * The parameter is nullable, so passing null clears the list view model.
   */
  public abstract void setYourRewardViewModel(@Nullable YourRewardViewModel yourRewardViewModel);

  /**
   * Set separately from the list model. Either one can be null on its own.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public YourRewardViewModel getYourRewardViewModel() {
    return yourRewardViewModel;
  }

  @Nullable
  public MainViewModel getMainViewModel() {
    return mainViewModel;
  }
}
