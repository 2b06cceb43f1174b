/*
 * Binds one PromotionActivityCopy into an item row inflated from item_promotion_activity, exposing
 * its root, content layout, image and title views. Four bindable fields hold the activity copy,
 * the item's index, the item count and a selected flag. A concrete subclass implements their
 * setters plus one for PromotionViewModel, and the getters return the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.model.promotion.PromotionActivityCopy;
import bbin.mobile.viewmodel.promotion.PromotionViewModel;

import com.game6.in.r1.R;

public abstract class PromotionActivityItemBinding extends ViewDataBinding {

    @Bindable
    public PromotionActivityCopy mActivityCopy;
    /**
     * The primitive fields start at 0, 0 and false, so before any setter runs an item reads as
     * index 0 of a count of 0 and not selected.
     */
    @Bindable
    public int mItemIndex;
    @Bindable
    public int mItemCount;
    @Bindable
    public boolean mSelected;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView activityImage;
    @NonNull
    public final AppCompatTextView activityTitle;

    /**
     * overlayLayout is stored as contentLayout, posterImage as activityImage and titleText as
     * activityTitle. Keep the argument order, because both layout parameters are ConstraintLayouts
     * and a swap still compiles.
     */
    public PromotionActivityItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout overlayLayout,
        AppCompatImageView posterImage, ImageView statusIcon, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = overlayLayout;
        this.activityImage = posterImage;
        this.activityTitle = titleText;
    }

    public abstract void setItemIndex(int itemIndex);

    public abstract void setActivityCopy(@Nullable PromotionActivityCopy activityCopy);

    public abstract void setPromotionViewModel(@Nullable PromotionViewModel promotionViewModel);

    public abstract void setSelected(boolean selected);

    public abstract void setItemCount(int itemCount);

    @NonNull
    public static PromotionActivityItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PromotionActivityItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PromotionActivityItemBinding>inflateInternal(inflater, R.layout.item_promotion_activity, root, attachToRoot, component);
    }

  /**
   * Returns a primitive int, so the result is never null, and a result of 0 cannot tell index 0
   * apart from no index stored yet.
   */
  @Nullable
  public int getItemIndex() {
    return mItemIndex;
  }

  @Nullable
  public PromotionActivityCopy getActivityCopy() {
    return mActivityCopy;
  }

  @Nullable
  public boolean getSelected() {
    return mSelected;
  }

  @Nullable
  public int getItemCount() {
    return mItemCount;
  }
}
