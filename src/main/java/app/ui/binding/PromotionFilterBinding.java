/*
 * Abstract binding for a promotion list with a filter bar. It holds an included TaskDetailBinding,
 * four radio filter buttons in a radio group, a frame container, the root layout and a recycler
 * view, plus two bindable fields: a view model and a filter flag. The constructor links the
 * included binding through setContainedBinding. A concrete subclass implements the two setters,
 * and the getters return the current field values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel;

public abstract class PromotionFilterBinding extends ViewDataBinding {

    @NonNull
    public final TaskDetailBinding autoPromotionRecommendMember;
    @NonNull
    public final RadioButton btnMissionProgressAll;
    @NonNull
    public final RadioButton btnMissionProgressApply;
    @NonNull
    public final RadioButton btnMissionProgressGetItNow;
    @NonNull
    public final RadioButton btnMissionReviewProgress;
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public AutoPromotionViewModel viewModel;
    /**
     * A Boolean rather than a boolean, so it can be null as well as true or false.
     */
    @Bindable
    public Boolean filterEnabled;

    /**
     * radio1 to radio4 are the all, apply, get-it-now and review filters in that order. All four share a type, so a
     * swap still compiles.
     */
    public PromotionFilterBinding(Object bindingComponent, View root, int localFieldCount
            , TaskDetailBinding filterBar
            , RadioButton radio1
            , RadioButton radio2
            , RadioButton radio3
            , RadioButton radio4
            , AppCompatImageView imageView
            , FrameLayout containerFrame
            , ConstraintLayout containerLayout
            , RadioGroup radioGroup
            , RecyclerView recyclerView) {

        super(bindingComponent, root, localFieldCount);

        this.autoPromotionRecommendMember = filterBar;
        // Registering the included binding as contained makes its rebind requests go through this
        // binding.
        setContainedBinding(filterBar);

        this.btnMissionProgressAll = radio1;
        this.btnMissionProgressApply = radio2;
        this.btnMissionProgressGetItNow = radio3;
        this.btnMissionReviewProgress = radio4;
        // The imageView argument is accepted but not stored.
        this.containerFrame = containerFrame;
        // containerLayout is stored under the name rootLayout.
        this.rootLayout = containerLayout;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable AutoPromotionViewModel viewModel);

    public abstract void setFilterEnabled(@Nullable Boolean filtered);

  @Nullable
  public AutoPromotionViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public Boolean getFilterEnabled() {
    return filterEnabled;
  }
}
