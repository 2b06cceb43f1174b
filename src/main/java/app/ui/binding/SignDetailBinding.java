/*
 * Renders a sign-in promotion task row from two inputs, a SignDetailResponse.Setting and a
 * SignDetailResponse.Reward. Each input has its own dirty bit, 0x1 and 0x2, and bit 0x4 requests a
 * full refresh. executeBindings snapshots and clears the bits under the lock. It updates the
 * reward-driven views only when 0x2 or 0x4 is set, and dayText2, the one setting-driven view, only
 * when 0x1 or 0x4 is set. Most of the work is delegated to PromotionTaskBindings.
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

import app.promotion.switchmap.PromotionTaskBindings;
import app.promotion.switchmap.SignBindingAdapters;

import bbin.mobile.data.api.promotion.SignDetailResponse;

import com.game6.in.r1.R;

public class SignDetailBinding extends SignPromotionTaskItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Twenty-one slots: 16 to 20 come from these ids, and the rest from binding tags.
        sViewsWithIds.put(R.id.layout_settle_cycle_left, 16);
        sViewsWithIds.put(R.id.icon_money, 17);
        sViewsWithIds.put(R.id.layout_state, 18);
        sViewsWithIds.put(R.id.text_mission_name, 19);
        sViewsWithIds.put(R.id.layout_reward_root, 20);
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
        // 0x4 is inside both the 0x6 and 0x5 masks, so it redraws the reward views and dayText2
        // together.
        synchronized(this) {this.dirtyFlags = 0x4L; }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 114 and 112 return false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if(114 == variableId) {
            this.setSetting((SignDetailResponse.Setting) variable);
        }
        else if(112 == variableId) {
            this.setReward((SignDetailResponse.Reward) variable);
        }
        else { variableSet = false; }
        return variableSet;
    }

    public SignDetailBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public SignDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[11],(AppCompatImageView)bindings[17],(AppCompatImageView)bindings[2], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[10], (LinearLayout)bindings[7], (ConstraintLayout)bindings[4], (ConstraintLayout)bindings[20], (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[16], (LinearLayout)bindings[18],(AppCompatTextView)bindings[6],(AppCompatTextView)bindings[13],(AppCompatTextView)bindings[19],(AppCompatTextView)bindings[5], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[15]);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        this.layout3.setTag(null);
        this.layout4.setTag(null);
        this.layout5.setTag(null);
        // Slots 3 and 8 are not passed to the superclass; they are kept here as mboundView3 and
        // receiveCountText.
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.receiveCountText = (AppCompatTextView) bindings[8];
        this.receiveCountText.setTag(null);
        this.dayText1.setTag(null);
        this.dayText2.setTag(null);
        this.dayText3.setTag(null);
        this.dayText4.setTag(null);
        this.dayText5.setTag(null);
        this.dayText6.setTag(null);
        this.dayText7.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    // flag 0x1: setting, flag 0x2: reward, flag 0x4: invalidate all
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlagsAllBinds;
        synchronized(this) {
            dirtyFlagsAllBinds = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SignDetailResponse.Setting setting       = this.setting;
        SignDetailResponse.Reward reward         = this.reward;

        java.lang.String     rewardReceiveCount     = null;
        boolean rewardExpand        = false;
        java.lang.String     rewardTitle            = null;
        java.lang.String     rewardAmount           = null;
        SignDetailResponse.Reward.DayStill rewardDayStill         = null;
        int i = 0;
        java.lang.String     rewardFormattedAmount  = null;
        java.lang.String     rewardFormattedAmount2 = null;

        int layoutVisibility = 0;

        // Example: after only setSetting the snapshot is 0x1, so this block and the next are
        // skipped and only dayText2 changes. After only setReward it is 0x2, and every view but
        // dayText2 is redrawn.
        if((dirtyFlagsAllBinds & 0x6L) != 0) {
            // With a null reward every value keeps its default: null strings, expand false, and a
            // receive count of "0".
            if(reward != null) {
                rewardTitle = reward.getTitle();
                rewardDayStill = reward.getDayStill();
                rewardFormattedAmount = reward.getFormattedAmount();
                rewardExpand = reward.isExpand();
                rewardAmount = reward.getAmount();
                rewardFormattedAmount2 = reward.getFormattedAmount();
            }
            if ((dirtyFlagsAllBinds & 0x6L) != 0) {
                dirtyFlagsAllBinds |= rewardExpand ? 0x10L : 0x8L;
            }
            if (rewardDayStill != null) {
                i = rewardDayStill.getLastReceive();
            }
            // the expanded part is only shown while the reward is expanded
            layoutVisibility = rewardExpand ? View.VISIBLE : View.GONE;
            rewardReceiveCount = java.lang.String.valueOf(i);
        }
        if((dirtyFlagsAllBinds & 0x6L) != 0) {
            // The helpers that take the whole reward receive it even when it is null.
            PromotionTaskBindings.applyGiftIconBackground(this.iconLeft, reward);
            PromotionTaskBindings.setExpandedImage(this.iconRight, rewardExpand);
            this.layout2.setVisibility(layoutVisibility);
            PromotionTaskBindings.setCountdownLayoutVisibility(this.layout3, reward);
            PromotionTaskBindings.setTaskAmountVisibility(
            this.layout4, rewardAmount);
            PromotionTaskBindings.setInnerTaskBackground(this.layout5, rewardExpand);
            TextViewBindingAdapter.setText(this.mboundView3, rewardTitle);
            TextViewBindingAdapter.setText(this.receiveCountText, rewardReceiveCount);
            PromotionTaskBindings.applyTaskButtonState(this.dayText1, reward);
            // dayText3 and dayText4 both get the result of getFormattedAmount(), read into two
            // variables. dayText4 is then recoloured from the reward, after its text is set.
            TextViewBindingAdapter.setText(this.dayText3, rewardFormattedAmount2);
            TextViewBindingAdapter.setText(this.dayText4, rewardFormattedAmount);
            PromotionTaskBindings.setRewardTaskRewardColor(this.dayText4, reward);
            PromotionTaskBindings.applySettleCycleText(this.dayText5, reward);
            PromotionTaskBindings.applySubMissionState(this.dayText6, reward);
            PromotionTaskBindings.applySubMissionArrowVisibility(this.dayText7, reward);
        }
        if((dirtyFlagsAllBinds & 0x5L) != 0) {
            // dayText2 is the only view driven by setting, and it receives null when no setting
            // has been set.
            PromotionTaskBindings.setComplexAmountText(this.dayText2, setting);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setSetting(@Nullable final SignDetailResponse.Setting setting){
        this.setting = setting;
        synchronized(this) { this.dirtyFlags |= 0x1L; }
        super.notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setReward(@Nullable final SignDetailResponse.Reward reward){
        this.reward = reward;
        // Only the reward bit is set, so dayText2 keeps its text until a new setting or a full
        // refresh arrives.
        synchronized(this) { this.dirtyFlags |= 0x2L; }
        super.notifyPropertyChanged(112);
        super.requestRebind();
    }
}
