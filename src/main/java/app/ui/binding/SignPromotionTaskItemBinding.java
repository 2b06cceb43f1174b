/*
 * Binding base for one entry of item_sign_promotion_inner_task, with two bindable values: a
 * SignDetailResponse.Reward and a SignDetailResponse.Setting. The constructor keeps two images,
 * seven layouts and seven day text views out of a longer positional list. The two setters are
 * abstract, and the getters return the stored fields.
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

import bbin.mobile.data.api.promotion.SignDetailResponse;

import com.game6.in.r1.R;

public abstract class SignPromotionTaskItemBinding extends ViewDataBinding {
    /**
     * iconLeft takes dayLeftImage and iconRight takes dayRightImage, the third image parameter.
     * dayImage, between them, is dropped.
     */
    @NonNull
    public final AppCompatImageView iconLeft;
    @NonNull
    public final AppCompatImageView iconRight;
    /**
     * layout1 through layout7 mix ConstraintLayout and LinearLayout types; layout3 and layout7 are
     * the LinearLayout ones.
     */
    @NonNull
    public final ConstraintLayout layout1;
    @NonNull
    public final ConstraintLayout layout2;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    public final ConstraintLayout layout4;
    /**
     * innerLayout sits between layout4 and layout5 and is not stored, so layout5 comes from the
     * parameter after it.
     */
    @NonNull
    public final ConstraintLayout layout5;
    @NonNull
    public final ConstraintLayout layout6;
    @NonNull
    public final LinearLayout layout7;
    /**
     * The dayText fields are numbered in order, but labelText comes between dayText2 and dayText3
     * and is dropped.
     */
    @NonNull
    public final AppCompatTextView dayText1;
    @NonNull
    public final AppCompatTextView dayText2;
    @NonNull
    public final AppCompatTextView dayText3;
    @NonNull
    public final AppCompatTextView dayText4;
    @NonNull
    public final AppCompatTextView dayText5;
    @NonNull
    public final AppCompatTextView dayText6;
    @NonNull
    public final AppCompatTextView dayText7;
    /**
     * Both bindable fields start null; the getters return them as stored.
     */
    @Bindable
    public SignDetailResponse.Reward reward;
    @Bindable
    public SignDetailResponse.Setting setting;

    @NonNull
    public static SignPromotionTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default binding component. When z is true, the inflated entry is attached to
        // viewGroup.
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SignPromotionTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds only while this layout is bound to this type.
        return (SignPromotionTaskItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sign_promotion_inner_task, viewGroup, z, obj);
    }

    public SignPromotionTaskItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView dayLeftImage, AppCompatImageView dayImage, AppCompatImageView dayRightImage, ConstraintLayout layout1, ConstraintLayout layout2, LinearLayout layout3, ConstraintLayout layout4, ConstraintLayout innerLayout, ConstraintLayout layout5, ConstraintLayout layout6, LinearLayout layout7, AppCompatTextView dayText1, AppCompatTextView dayText2, AppCompatTextView labelText, AppCompatTextView dayText3, AppCompatTextView dayText4, AppCompatTextView dayText5, AppCompatTextView dayText6, AppCompatTextView dayText7) {
        super(bindingComponent, root, localFieldCount);
        this.iconLeft = dayLeftImage;
        this.iconRight = dayRightImage;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.dayText1 = dayText1;
        this.dayText2 = dayText2;
        this.dayText3 = dayText3;
        this.dayText4 = dayText4;
        this.dayText5 = dayText5;
        this.dayText6 = dayText6;
        this.dayText7 = dayText7;
    }

    /**
     * This class only declares the two setters; the concrete subclass implements them.
     */
    public abstract void setReward(@Nullable SignDetailResponse.Reward reward);

    public abstract void setSetting(@Nullable SignDetailResponse.Setting setting);

  @Nullable
  public SignDetailResponse.Reward getReward() {
    return reward;
  }

  @Nullable
  public SignDetailResponse.Setting getSetting() {
    return setting;
  }
}
