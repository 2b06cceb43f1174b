package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.promotion.SignPromotionViewModel;

/**
 * Holds the promotion screen's views: a header, a banner, four lists and seven text fields.
 */
public abstract class SignPromotionBinding4 extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout bannerFrame;
    @NonNull
    public final RecyclerView rvRedEnvelope;
    @NonNull
    public final RecyclerView rvSignGrid;
    @NonNull
    public final RecyclerView rvSignNow;
    @NonNull
    public final RecyclerView rvSignPassOrNot;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final AppCompatTextView footerText;
    /**
     * Bound through the abstract setPromotion.
     */
    @Bindable
    public SignPromotionViewModel mPromotion;

    /**
     * The recycler layout, the image view and the LinearLayouts named child and checkbox are
     * accepted but not stored.
     */
    public SignPromotionBinding4(Object bindingComponent, View root, int localFieldCount
        , LinearLayout linearLayout
        , ConstraintLayout container
        , ConstraintLayout recyclerLayout
        , AppCompatImageView imageView
        , FrameLayout bannerFrame
        , LinearLayout child
        , LinearLayout checkbox
        , RecyclerView rvRedEnvelope
        , RecyclerView rvSignGrid
        , RecyclerView rvSignNow
        , RecyclerView rvSignPassOrNot
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , AppCompatTextView amountText
        , AppCompatTextView dateText
        , AppCompatTextView statusText
        , AppCompatTextView noteText
        , AppCompatTextView footerText
        ) {
        super(bindingComponent, root, localFieldCount);
        // headerLayout takes the first LinearLayout argument.
        this.headerLayout = linearLayout;
        // contentLayout takes the ConstraintLayout named container; the next ConstraintLayout
        // argument is dropped.
        this.contentLayout = container;
        this.bannerFrame = bannerFrame;
        this.rvRedEnvelope = rvRedEnvelope;
        this.rvSignGrid = rvSignGrid;
        this.rvSignNow = rvSignNow;
        this.rvSignPassOrNot = rvSignPassOrNot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.footerText = footerText;
    }
    /**
     * Subclasses decide which views react to the model.
     */
    public abstract void setPromotion(@Nullable SignPromotionViewModel promotion);

  @Nullable
  public SignPromotionViewModel getPromotion() {
    return mPromotion;
  }
}
