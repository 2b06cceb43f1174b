/*
 * Renders one promotion reward row from a RewardListResponse.Reward. setReward, or setVariable
 * with id 112, stores the reward and sets bit 0x1. executeBindings then pulls the title, amount,
 * expand state, task status and day-still receive count from it. Plain text goes through
 * TextViewBindingAdapter. Every other view is handed to a RewardBindingAdapter method, some with a
 * single field and some with the whole reward, which may be null. Bit 0x2 from invalidateAll
 * forces the same full pass, and both bits are read and cleared under the object lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.promotion.switchmap.RewardBindingAdapter;

import bbin.mobile.data.api.promotion.RewardListResponse;
import bbin.mobile.data.api.promotion.TaskStatus;

import com.game6.in.r1.R;

public class RewardItemBinding extends PromotionRewardItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in all: 11 to 13 come from these ids, and the rest from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_settle_cycle_left, 11);
        sViewsWithIds.put(R.id.icon_money, 12);
        sViewsWithIds.put(R.id.layout_state, 13);
    }
    @NonNull
    public final AppCompatTextView mboundView3;
    @NonNull
    public final AppCompatTextView receiveCountText;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags == 0) { return false; }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // 0x2 falls inside the 0x3 mask tested in executeBindings, so it redraws every view just
        // as a new reward does.
        synchronized(this) {this.dirtyFlags = 0x2L; }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(112 == variableId) {
            this.setReward((RewardListResponse.Reward) variable);
        }
        else { variableSet = false; }
        return variableSet;
    }

    public RewardItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public RewardItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[12],(AppCompatImageView)bindings[2], (ConstraintLayout)bindings[0], (LinearLayout)bindings[7], (ConstraintLayout)bindings[4], (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[11], (LinearLayout)bindings[13], (RecyclerView)bindings[10], (AppCompatTextView)bindings[6],(AppCompatTextView)bindings[5], (AppCompatTextView)bindings[9]);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.rewardContainer.setTag(null);
        this.itemLayout1.setTag(null);
        this.itemLayout2.setTag(null);
        // Slots 3 and 8 are not passed to the superclass; they are kept here as mboundView3 and
        // receiveCountText.
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.receiveCountText = (AppCompatTextView) bindings[8];
        this.receiveCountText.setTag(null);
        this.recyclerviewSubMission.setTag(null);
        this.state.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    // flag 0x1: reward, flag 0x2: invalidate all
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlagsAllBinds;
        synchronized(this) {
            dirtyFlagsAllBinds = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RewardListResponse.Reward reward         = this.reward;

        java.lang.String     rewardReceiveCount     = null;
        boolean rewardExpand        = false;
        java.lang.String     rewardTitle            = null;
        java.lang.String     rewardAmount           = null;
        RewardListResponse.Reward.DayStill rewardDayStill         = null;
        int i = 0;
        TaskStatus       rewardTaskStatus       = null;
        // Fields are read only when a reward is set. A null reward, or a reward whose day-still is
        // null, still yields a receive count of "0". Example: getLastReceive() returning 3 gives
        // "3".
        if((dirtyFlagsAllBinds & 0x3L) != 0) {
            if(reward != null) {
                rewardExpand = reward.isExpand();
                rewardTitle = reward.getTitle();
                rewardAmount = reward.getAmount();
                rewardDayStill = reward.getDayStill();
                rewardTaskStatus = reward.getTaskStatus();
            }
            if (rewardDayStill != null) {
                i = rewardDayStill.getLastReceive();
            }
            rewardReceiveCount = java.lang.String.valueOf(i);
        }
        if((dirtyFlagsAllBinds & 0x3L) != 0) {
            // All ten calls run on each pass, including when the reward is null. In that case they
            // get null strings, false for expand, and a null reward or task status.
            RewardBindingAdapter.setYourRewardImageExpanded(this.iconView, rewardExpand);
            RewardBindingAdapter.setYourRewardCountDownLayoutVisibility(this.rewardContainer, reward);
            RewardBindingAdapter.setYourRewardVisibility(this.itemLayout1, rewardAmount);
            RewardBindingAdapter.setYourRewardExpanded(this.itemLayout2, rewardExpand);
            TextViewBindingAdapter.setText(this.mboundView3, rewardTitle);
            TextViewBindingAdapter.setText(this.receiveCountText, rewardReceiveCount);
            RewardBindingAdapter.setSubYourRewardMissionVisibility(this.recyclerviewSubMission, reward);
            RewardBindingAdapter.setYourRewardMissionButtonState(this.state, rewardTaskStatus);
            RewardBindingAdapter.setYourReward(this.countText, rewardAmount);
            RewardBindingAdapter.setYourRewardSettleCycleDetail(this.dateText, reward);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setReward(@Nullable final RewardListResponse.Reward reward){
        this.reward = reward;
        // The lock makes the bit visible to the snapshot in executeBindings; requestRebind then
        // schedules that pass.
        synchronized(this) { this.dirtyFlags |= 0x1L; }
        super.notifyPropertyChanged(112);
        super.requestRebind();
    }
}
