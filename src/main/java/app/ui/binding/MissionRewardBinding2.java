/*
 * Binds a promotion mission reward row from three inputs: a checked flag, a reward list item and a
 * reward. Each setter stores its value, ORs one dirty bit (0x1 checked, 0x2 item, 0x4 reward),
 * notifies observers and requests a rebind; 0x8 is the full-refresh bit. executeBindings takes and
 * clears the bits, works out the primary view's visibility from checked, and reads the item title
 * and the reward task status. It then calls the RewardBindingAdapter methods only for views whose
 * inputs changed. Slot 8 has no superclass field, so this class keeps it as mPrimaryView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class MissionRewardBinding2 extends PromotionMissionRewardItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Untagged layouts take slots 9 to 11 after the tagged slots 0 to 8, which is why mapBindings
     * is given 12 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(com.game6.in.r1.R.id.layout_mission, 9);
        VIEW_IDS.put(com.game6.in.r1.R.id.layout_reward_root, 10);
        VIEW_IDS.put(com.game6.in.r1.R.id.layout_reward, 11);
    }

    /**
     * Its visibility is the only output driven by the checked flag.
     */
    @NonNull
    public final android.view.View mPrimaryView;
    /**
     * Pending-change bits as listed for the setters, plus 0x8 for full refresh; the constructor's
     * invalidateAll replaces the initial all-bits value with 0x8.
     */
    public long mDirtyFlags = -1L;

    // ===========================================================
    // Constructors
    // ===========================================================
    public MissionRewardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }
    public MissionRewardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        this.ivIcon.setTag(null);
        this.mlMain.setTag(null);
        // Slot 8 is cast and stored before its tag is cleared, because the superclass constructor
        // has no parameter for it.
        this.mPrimaryView = (View) bindings[8];
        this.mPrimaryView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvItemType.setTag(null);
        this.tvMoney.setTag(null);
        this.tvOpenTime.setTag(null);
        this.tvValidDate.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x8 is part of every mask tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; an unknown id returns false, and a value of
        // the wrong type fails at the cast.
        if (48 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (125 == variableId) {
            setItem((bbin.mobile.data.api.promotion.RewardListResponse.Item) variable);
        }
        else if (112 == variableId) {
            setReward((bbin.mobile.data.api.promotion.RewardListResponse.Reward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            // Bits from several setter calls build up until the next executeBindings, which
            // handles them in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable bbin.mobile.data.api.promotion.RewardListResponse.Item item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setReward(@Nullable bbin.mobile.data.api.promotion.RewardListResponse.Reward reward) {
        this.mReward = reward;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under one lock keeps a concurrent setter's bit from being lost
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = this.mChecked;
        bbin.mobile.data.api.promotion.RewardListResponse.Item item = this.mItem;
        bbin.mobile.data.api.promotion.RewardListResponse.Reward reward = this.mReward;
        // Zero equals View.VISIBLE, so the view stays shown unless checked is true.
        int primaryViewVisibility = 0;
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset checked flag leaves the view
            // visible.
            boolean checkedInt = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x9L) != 0) {
                if (checkedInt) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // the view is hidden while checked
            if (checkedInt) {
                primaryViewVisibility = android.view.View.GONE;
            }
        }
        bbin.mobile.data.api.promotion.TaskStatus taskStatus = null;
        java.lang.String titleTextItemTitle = null;
        // Mask 0xe is item, reward and full refresh, but the title is read only under 0xa (item or
        // full refresh). On a reward-only change, with flags 0x4, the task status is read but the
        // title stays null and is not written.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0 && item != null) {
                // read item.title
                titleTextItemTitle = item.getTitle();
            }
            if (reward != null) {
                // read reward.taskStatus
                taskStatus = reward.getTaskStatus();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // These adapters use both item and reward data, so they rerun when either one changes,
            // receiving the current value of the other field.
            app.promotion.switchmap.RewardBindingAdapter.setSubYourRewardIconGiftBackground(this.ivIcon, taskStatus, item);
            app.promotion.switchmap.RewardBindingAdapter.setYourRewardSubMissionText(this.tvOpenTime, taskStatus, item);
            app.promotion.switchmap.RewardBindingAdapter.setSubYourRewardMissionStateArrow(this.tvValidDate, item, reward);
            app.promotion.switchmap.RewardBindingAdapter.setSubYourRewardMissionState(this.tvCount, item, reward);
        }
        // Visibility is written only when checked changed or on a full refresh, so the item and
        // reward setters leave it as it is.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mPrimaryView.setVisibility(primaryViewVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Item-only outputs; with a null item tvMoney is set to null text and the amount
            // adapter receives null.
            app.promotion.switchmap.RewardBindingAdapter.setYourRewardSubMissionComplexAmount(this.tvTitle, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, titleTextItemTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Depends only on reward: with flags 0x4, 0x4 & 0xc is nonzero, so only this and the
            // 0xe block above run.
            app.promotion.switchmap.RewardBindingAdapter.setYourRewardComplexTimes(this.tvItemType, reward);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }
}
