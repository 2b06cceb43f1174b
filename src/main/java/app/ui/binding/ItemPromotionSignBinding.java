/*
 * Holds the day, reward and status texts of an item layout and inflates that layout through the
 * data binding library, with a bindable reward whose setter a subclass supplies.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.api.promotion.SignDetailResponse;

import com.game6.in.r1.R;

public abstract class ItemPromotionSignBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView dayText;
    @NonNull
    public final AppCompatTextView rewardText;
    @NonNull
    public final AppCompatTextView statusText;

    @Bindable
    public SignDetailResponse.Reward mReward;

    /**
     * line1 and line2 are accepted but not stored. day, reward and status map to dayText,
     * rewardText and statusText, in that order.
     */
    public ItemPromotionSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatImageView line1, AppCompatImageView line2,
                                    AppCompatTextView day, AppCompatTextView reward, AppCompatTextView status
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayText = day;
        this.rewardText = reward;
        this.statusText = status;
    }

    @NonNull
    public static ItemPromotionSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPromotionSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding is typed as this class, so the layout resource named here must
        // produce a binding that extends it.
        return ViewDataBinding.<ItemPromotionSignBinding>inflateInternal(inflater, R.layout.item_promotion_sign_now, root, attachToRoot, component);
    }

    public abstract void setReward(@Nullable SignDetailResponse.Reward reward);

  /**
   * Returns mReward as stored, which is null until it is assigned.
   */
  @Nullable
  public SignDetailResponse.Reward getReward() {
    return mReward;
  }
}
