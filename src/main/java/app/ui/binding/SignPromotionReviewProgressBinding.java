/*
 * Abstract data-binding base for the view_sign_promotion_review_progress layout. It exposes ten of
 * the layout's views as final fields and holds a bindable SignReviewProgress, whose setter must
 * come from a subclass. The static inflate methods create the view from that layout and return its
 * binding as this type.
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
import androidx.viewpager2.widget.ViewPager2;

import bbin.mobile.data.model.promotion.SignReviewProgress;

import com.game6.in.r1.R;

public abstract class SignPromotionReviewProgressBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgIcon;
    @NonNull
    public final View viewTop;
    @NonNull
    public final View viewMiddle;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final ConstraintLayout layoutLeft;
    @NonNull
    public final ConstraintLayout layoutRight;
    @NonNull
    public final LinearLayout layoutList;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final ViewPager2 viewPagerProgress;
    @Bindable
    public SignReviewProgress signReviewProgress;

    public abstract void setSignReviewProgress(@Nullable SignReviewProgress p);

    public SignPromotionReviewProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutTop, ConstraintLayout layoutHeader, AppCompatTextView textSign,
            AppCompatImageView imgIcon, View viewTop, View viewMiddle, View viewBottom,
            AppCompatImageView imgBadge, AppCompatImageView imgArrow, ConstraintLayout layoutLeft,
            ConstraintLayout layoutRight,
            LinearLayout layoutList, AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, ViewPager2 viewPagerProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.viewTop = viewTop;
        this.viewMiddle = viewMiddle;
        this.viewBottom = viewBottom;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.layoutList = layoutList;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.viewPagerProgress = viewPagerProgress;
    }

    @NonNull
    public static SignPromotionReviewProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. The root may be null, in which case the
        // view gets no layout params from it and is not attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignPromotionReviewProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates view_sign_promotion_review_progress and returns its binding,
        // which is cast here to this type.
        return (SignPromotionReviewProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_sign_promotion_review_progress, root, attachToRoot,
                component);
    }

  @Nullable
  public SignReviewProgress getSignReviewProgress() {
    // Returns the value last stored in the field, or null until one is set.
    return signReviewProgress;
  }
}
