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

/**
 * Base binding for the auto promotion screen. The view model reaches the views only through a
 * subclass's setViewModel.
 */
public abstract class AutoPromotionBinding extends ViewDataBinding {
    @Bindable
    public AutoPromotionViewModel mViewModel;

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
    public final RecyclerView recyclerView;

  @NonNull
    public final AppCompatTextView titleText;

  /**
   * Several parameters share a type (three RadioButtons, three image views, two
   * ConstraintLayouts). A swap compiles silently, so callers must keep this exact order.
   */
  public AutoPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird,
      AppCompatImageView image, AppCompatImageView imageFirst, AppCompatImageView imageSecond,
      FrameLayout frameLayout, ConstraintLayout labelLayout, ConstraintLayout rootLayout,
      RadioGroup radioGroup, RecyclerView recyclerView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.frameLayout = frameLayout;
    this.rootLayout = rootLayout;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * The parameter is nullable, so passing null is allowed to clear the model.
   */
  public abstract void setViewModel(@Nullable AutoPromotionViewModel viewModel);

  @Nullable
  public AutoPromotionViewModel getViewModel() {
    return mViewModel;
  }
}
