/*
 * Binding base for one reward row from item_promotion_mission_reward. inflate builds it, the
 * constructor keeps eleven of the views, and the reward field holds the bound
 * RewardListResponse.Reward. setReward is left to the concrete subclass, and getReward returns the
 * field.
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
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.data.api.promotion.RewardListResponse;

import com.game6.in.r1.R;

public abstract class PromotionRewardItemBinding extends ViewDataBinding {
    /**
     * Takes the second image parameter. The first, flagImage, is dropped, so swapping the two
     * AppCompatImageView arguments would store the wrong view.
     */
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout rewardContainer;
    /**
     * The three item layouts are consecutive ConstraintLayout parameters and are matched by
     * position.
     */
    @NonNull
    public final ConstraintLayout itemLayout1;
    @NonNull
    public final ConstraintLayout itemLayout2;
    @NonNull
    public final ConstraintLayout itemLayout3;
    @NonNull
    public final LinearLayout layoutState;
    /**
     * Only the reference is stored; no adapter is attached in this class.
     */
    @NonNull
    public final RecyclerView recyclerviewSubMission;
    @NonNull
    public final AppCompatTextView state;
    /**
     * state, countText and dateText are three AppCompatTextView parameters in a row, assigned in
     * that order.
     */
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView dateText;
    /**
     * Null until set; getReward returns it as stored.
     */
    @Bindable
    public RewardListResponse.Reward reward;

    @NonNull
    public static PromotionRewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default binding component. When z is true, the row is attached to viewGroup.
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PromotionRewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds only while this layout is bound to this type.
        return (PromotionRewardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_promotion_mission_reward, viewGroup, z, obj);
    }

    public PromotionRewardItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView flagImage, AppCompatImageView iconView, ConstraintLayout rootLayout, LinearLayout rewardContainer, ConstraintLayout itemLayout1, ConstraintLayout itemLayout2, ConstraintLayout itemLayout3, LinearLayout layoutState, RecyclerView recyclerviewSubMission, AppCompatTextView state, AppCompatTextView countText, AppCompatTextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.rewardContainer = rewardContainer;
        this.itemLayout1 = itemLayout1;
        this.itemLayout2 = itemLayout2;
        this.itemLayout3 = itemLayout3;
        this.layoutState = layoutState;
        this.recyclerviewSubMission = recyclerviewSubMission;
        this.state = state;
        this.countText = countText;
        this.dateText = dateText;
    }

    public abstract void setReward(@Nullable RewardListResponse.Reward reward);

  @Nullable
  public RewardListResponse.Reward getReward() {
    return reward;
  }
}
