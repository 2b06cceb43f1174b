/*
 * Holds eleven views of a layout and a bindable SignPromotionViewModel for data binding.
 * setViewModel is abstract, so the concrete subclass decides how the model is stored and shown,
 * while getViewModel returns mViewModel as it stands, null until assigned. The constructor
 * receives thirteen views, stores eleven and renames three of them: layoutContent becomes
 * layoutFrame, layoutRoot becomes layoutConstraint and radioGroupTypes becomes radioGroupOptions.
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

import bbin.mobile.viewmodel.promotion.SignPromotionViewModel;

public abstract class PromotionBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final RadioButton radioThird;
    @NonNull
    public final RadioButton radioFourth;
    @NonNull
    public final AppCompatImageView imageBanner;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final FrameLayout layoutFrame;
    @NonNull
    public final ConstraintLayout layoutConstraint;
    @NonNull
    public final RadioGroup radioGroupOptions;
    @NonNull
    public final RecyclerView recyclerItems;
    @NonNull
    public final AppCompatTextView textDescription;

    @Bindable
    public SignPromotionViewModel mViewModel;

    /**
     * imageBackground and layoutHeader are accepted but stored nowhere, so they cannot be reached
     * through this binding. Anyone matching views to fields must follow the assignments here
     * rather than the parameter names.
     */
    public PromotionBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird, RadioButton radioFourth, AppCompatImageView imageBackground, AppCompatImageView imageBanner, AppCompatImageView imageIcon, FrameLayout layoutContent, ConstraintLayout layoutHeader, ConstraintLayout layoutRoot, RadioGroup radioGroupTypes, RecyclerView recyclerItems, AppCompatTextView textDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioFourth = radioFourth;
        this.imageBanner = imageBanner;
        this.imageIcon = imageIcon;
        this.layoutFrame = layoutContent;
        this.layoutConstraint = layoutRoot;
        this.radioGroupOptions = radioGroupTypes;
        this.recyclerItems = recyclerItems;
        this.textDescription = textDescription;
    }

    public abstract void setViewModel(@Nullable SignPromotionViewModel viewModel);

  /**
   * Returns the field without a null check, so callers get null until the model has been assigned.
   */
  @Nullable
  public SignPromotionViewModel getViewModel() {
    return mViewModel;
  }
}
