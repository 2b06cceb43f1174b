/*
 * Holds the views of the review progress panel in view_auto_promotion_review_progress: left and
 * right panels, three dividers, a progress layout with title, value and description texts, a close
 * icon and a ViewPager2. Beside them sit three bindable values: a ReviewProgress, a
 * ReviewProgressView and a Boolean expanded flag. inflate creates the binding from that layout id.
 * The setters are abstract, and the getters read the fields directly.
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

import bbin.mobile.data.model.promotion.ReviewProgress;
import bbin.mobile.ui.fragment.promotion.autopromotion.ReviewProgressView;

import com.game6.in.r1.R;

public abstract class ReviewProgressBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout leftPanel;
    @NonNull
    public final ConstraintLayout rightPanel;
    @NonNull
    public final View dividerTop;
    /**
     * Despite its name, progressBar is the LinearLayout passed as progressLayout, not an Android
     * ProgressBar, so it has no setProgress of its own.
     */
    @NonNull
    public final LinearLayout progressBar;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerBottom;
    @NonNull
    public final AppCompatTextView descriptionText;
   @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * reviewView and progress have no m prefix, unlike mExpanded; getReviewView and getProgress
     * read them directly.
     */
    @Bindable
    public ReviewProgressView reviewView;
    @Bindable
    public ReviewProgress progress;

    /**
     * Boxed flag, so null means not yet set; unboxing it without a check throws a
     * NullPointerException.
     */
    @Bindable
    public Boolean mExpanded;

    public ReviewProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout reviewProgressPanel
            , ConstraintLayout clMenuIcon
            , AppCompatTextView container
            , AppCompatImageView ivCloseIcon
            , View divider1
            , View divider2
            , View divider3
            , AppCompatImageView iconLeft
            , AppCompatImageView iconRight
            , ConstraintLayout leftPanel
            , ConstraintLayout rightPanel
            , LinearLayout progressLayout
            , AppCompatTextView txtProgressDescription
            , AppCompatTextView txtProgressTitle
            , AppCompatTextView txtProgressValue
            , ViewPager2 viewPager2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.closeIcon = ivCloseIcon;
        // Dividers map in order: divider1 to dividerTop, divider2 to dividerMiddle and divider3 to
        // dividerBottom.
        this.dividerTop = divider1;
        this.dividerMiddle = divider2;
        this.dividerBottom = divider3;
        this.progressBar = progressLayout;
        // The three progress texts are matched by suffix (title, value, description), which is a
        // different order from their arguments.
        this.titleText = txtProgressTitle;
        this.valueText = txtProgressValue;
        this.descriptionText = txtProgressDescription;
        this.viewPager = viewPager2;


    }

    public abstract void setProgress(@Nullable ReviewProgress progress);

    public abstract void setReviewView(@Nullable ReviewProgressView view);

    public abstract void setExpanded(@Nullable Boolean expanded);

    /**
     * Uses the default binding component and delegates to the deprecated overload below.
     */
    @NonNull
    public static ReviewProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReviewProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReviewProgressBinding>inflateInternal(inflater, R.layout.view_auto_promotion_review_progress, root, attachToRoot,
                component);
    }

  @Nullable
  public ReviewProgress getProgress() {
    return progress;
  }

  @Nullable
  public ReviewProgressView getReviewView() {
    return reviewView;
  }

  @Nullable
  public Boolean getExpanded() {
    return mExpanded;
  }
}
