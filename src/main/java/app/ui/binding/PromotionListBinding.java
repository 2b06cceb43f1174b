/*
 * Abstract binding for a promotion list layout that exposes a content row, a recycler view and two
 * texts, plus two protected bindable view models. A concrete subclass implements the two setters.
 * The public getters give read access to the view models from outside this package and its
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.activity.MainViewModel;
import bbin.mobile.viewmodel.promotion.PromotionViewModel;

public abstract class PromotionListBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final RecyclerView rvRecommendMember;
	@NonNull
	public final TextView firstText;
	@NonNull
	public final TextView secondText;

	@Bindable
	protected PromotionViewModel promotionViewModel;
	@Bindable
	protected MainViewModel mainViewModel;

	public PromotionListBinding(Object bindingComponent, View root, int localFieldCount
			, ConstraintLayout rootLayout
			, LinearLayout contentLayout
			, RecyclerView rvRecommendMember
			, TextView firstText
			, TextView secondText) {

		// The rootLayout argument is not stored; the root View given to super is the reference to
		// the top view.
		super(bindingComponent, root, localFieldCount);

		this.contentLayout = contentLayout;
		this.rvRecommendMember = rvRecommendMember;
		this.firstText = firstText;
		this.secondText = secondText;
	}

	public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);
	/**
	 * Implemented by a concrete subclass; getPromotionViewModel reads the protected field.
	 */
	public abstract void setPromotionViewModel(@Nullable PromotionViewModel viewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mainViewModel;
  }

  @Nullable
  public PromotionViewModel getPromotionViewModel() {
    return promotionViewModel;
  }
}
