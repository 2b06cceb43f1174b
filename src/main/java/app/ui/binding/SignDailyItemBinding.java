/*
 * Binds one SignDetailResponse.SignReward into a row inflated from item_sign_daily_list. inflate
 * builds the instance, a concrete subclass implements setSignReward, and the class keeps two text
 * views, dayText and rewardText.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.api.promotion.SignDetailResponse;

import com.game6.in.r1.R;

public abstract class SignDailyItemBinding extends ViewDataBinding {

    @Bindable
    public SignDetailResponse.SignReward mSignReward;
    @NonNull
    public final AppCompatTextView dayText;
    @NonNull
    public final AppCompatTextView rewardText;

    /**
     * dateText is stored as dayText and logsText as rewardText. Both are AppCompatTextViews, so
     * passing them swapped compiles and wires each field to the other view.
     */
    public SignDailyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView cashBackArrow, LinearLayout panelToggle, AppCompatTextView dateText,
        AppCompatTextView logsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayText = dateText;
        this.rewardText = logsText;
    }

    public abstract void setSignReward(@Nullable SignDetailResponse.SignReward signReward);

    @NonNull
    public static SignDailyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component; the four-argument overload
        // is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SignDailyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SignDailyItemBinding>inflateInternal(inflater, R.layout.item_sign_daily_list, root, attachToRoot, component);
    }

  /**
   * Returns the stored reward unchanged, which is null until one is assigned.
   */
  @Nullable
  public SignDetailResponse.SignReward getSignReward() {
    return mSignReward;
  }
}
