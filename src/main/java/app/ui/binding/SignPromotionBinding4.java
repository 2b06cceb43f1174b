/*
 * Abstract binding that keeps fourteen views of its layout as final fields, along with a @Bindable
 * SignPromotionViewModel. The views are a LinearLayout, a ConstraintLayout, a FrameLayout, four
 * RecyclerViews and seven AppCompatTextViews. The constructor forwards the binding component, root
 * and observed-field count to ViewDataBinding, then copies the views it keeps from its positional
 * arguments. The view model is written only through the abstract setPromotion, which a subclass
 * implements, and read through getPromotion, which returns the field as it stands.
 */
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

public abstract class SignPromotionBinding4 extends ViewDataBinding {
    @NonNull
    public final LinearLayout hintLayout;
    @NonNull
    public final ConstraintLayout makeupLayout;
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
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatTextView signDayText;
    @NonNull
    public final AppCompatTextView reissueText;
    @NonNull
    public final AppCompatTextView settingText;
    @NonNull
    public final AppCompatTextView finishText;
    @NonNull
    public final AppCompatTextView stateText;
    @NonNull
    public final AppCompatTextView receivedText;
    @Bindable
    public SignPromotionViewModel mPromotion;

    /**
     * Arguments are positional: the image view and the second and third LinearLayout arguments are
     * not stored. Each kept field therefore depends on its argument's position rather than its
     * name.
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
        , AppCompatTextView hintText
        , AppCompatTextView signDayText
        , AppCompatTextView reissueText
        , AppCompatTextView settingText
        , AppCompatTextView finishText
        , AppCompatTextView stateText
        , AppCompatTextView receivedText
        ) {
        super(bindingComponent, root, localFieldCount);
        // hintLayout takes the first LinearLayout argument.
        this.hintLayout = linearLayout;
        // makeupLayout takes the ConstraintLayout named container; the next ConstraintLayout
        // argument is dropped.
        this.makeupLayout = container;
        // From here on, each of the four RecyclerView and seven text arguments maps one to one
        // onto the field of the same name.
        this.bannerFrame = bannerFrame;
        this.rvRedEnvelope = rvRedEnvelope;
        this.rvSignGrid = rvSignGrid;
        this.rvSignNow = rvSignNow;
        this.rvSignPassOrNot = rvSignPassOrNot;
        this.hintText = hintText;
        this.signDayText = signDayText;
        this.reissueText = reissueText;
        this.settingText = settingText;
        this.finishText = finishText;
        this.stateText = stateText;
        this.receivedText = receivedText;
    }
    /**
     * Abstract write path for mPromotion. getPromotion returns null until a subclass
     * implementation assigns the field.
     */
    public abstract void setPromotion(@Nullable SignPromotionViewModel promotion);

  @Nullable
  public SignPromotionViewModel getPromotion() {
    return mPromotion;
  }
}
