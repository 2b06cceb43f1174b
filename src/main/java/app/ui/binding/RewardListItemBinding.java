/*
 * Binds one reward row: it maps ten views, keeps the row's item and reward, and pushes them into
 * four views through RewardBindingAdapters and a plain text setter. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings then reads those bits and updates only
 * the views that depend on what changed. No observable fields are tracked, so onFieldChange always
 * returns false.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.promotion.switchmap.RewardBindingAdapters;

import com.game6.in.r1.R;

public class RewardListItemBinding extends ViewPromotionRewardRuleBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 9 of the bindings array are filled from these resource ids rather than from
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_view, 5);
        sViewsWithIds.put(R.id.layout_back, 6);
        sViewsWithIds.put(com.game6.in.r1.R.id.title, 7);
        sViewsWithIds.put(R.id.title_not_pass_reason, 8);
        sViewsWithIds.put(R.id.title_explanation, 9);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout2;

    public RewardListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public RewardListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.ruleContainer.setTag(null);
        this.itemContainer.setTag(null);
        // Slot 0 is the root view, and its tag is cleared like those of the other tagged views.
        this.rootLayout2 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the row is filled even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the three ids below are accepted; any other id returns false.
        if (54 == variableId) {
            setItem((bbin.mobile.data.api.promotion.RewardListResponse.Item) variable);
        }
        else if (52 == variableId) {
            setShowRule((java.lang.Boolean) variable);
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
    public void setItem(@Nullable bbin.mobile.data.api.promotion.RewardListResponse.Item Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        // requestRebind posts a bind pass, so several setter calls made before it runs are merged
        // into one pass through the OR'd flags.
        super.requestRebind();
    }
    @Override
    public void setShowRule(@Nullable java.lang.Boolean ShowRule) {
    }
    @Override
    public void setReward(@Nullable bbin.mobile.data.api.promotion.RewardListResponse.Reward Reward) {
        this.reward = Reward;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bbin.mobile.data.api.promotion.RewardListResponse.Item item = this.item;
        bbin.mobile.data.api.promotion.RewardListResponse.Reward reward = this.reward;
        java.lang.String rewardReply = null;

        // 0xd combines the item, reward and full-rebind bits, and 0xc means reward or full rebind.
        // Example: after only setItem the flags are 0x1, so the visibility and reason blocks run,
        // but rewardReply stays null and the title text is left untouched.
        if (((dirtyFlags & 0xdL) != 0)) {
                    // A null reward leaves rewardReply null instead of throwing.
                    if ((dirtyFlags & 0xcL) != 0 && reward != null) {
                        rewardReply = reward.getReply();
                    }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both visibility adapters receive reward and item, either of which may be null.
            RewardBindingAdapters.bindExplanationLayoutVisibility(this.ruleContainer, reward, item);
            RewardBindingAdapters.bindReasonLayoutVisibility(this.itemContainer, reward, item);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, rewardReply);
        }
        // Runs when the item changed or on a full rebind; a reward change alone leaves the
        // description as it is.
        if ((dirtyFlags & 0x9L) != 0) {
            RewardBindingAdapters.bindReasonText(this.descriptionText, item);
        }
    }
    // dirty bits: 0x1 item, 0x4 reward, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
