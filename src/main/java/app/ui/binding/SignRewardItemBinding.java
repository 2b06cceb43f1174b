/*
 * Binds a reward row: a Reward object supplies a title for rewardText and a formatted amount for
 * statusText. setReward stores the object, marks bit 0x1 and requests a rebind. executeBindings
 * then reads both strings under the 0x3 mask and writes them, and invalidateAll sets 0x2 for a
 * full pass. The root ConstraintLayout is kept in this class as mboundView0.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SignRewardItemBinding extends ItemPromotionSignBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 3 to 5 are looked up by id. Slots 0 to 2 are the root and the two text views
        // whose tags the constructor clears.
        sViewsWithIds.put(com.game6.in.r1.R.id.ivGetNow, 3);
        sViewsWithIds.put(com.game6.in.r1.R.id.icon_money, 4);
        sViewsWithIds.put(com.game6.in.r1.R.id.text_receive_all, 5);
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SignRewardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SignRewardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slot 0, the root, is cast and kept in this class, and its tag is cleared along with
        // those of the two bound text views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Only id 112 is taken, as a Reward; any other id returns false.
        if (112 == variableId) {
            setReward((bbin.mobile.data.api.promotion.SignDetailResponse.Reward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReward(@Nullable bbin.mobile.data.api.promotion.SignDetailResponse.Reward Reward) {
        this.mReward = Reward;
        synchronized(this) {
            // Bit 0x1 lies within the 0x3 mask, so the next pass rewrites both texts.
            mDirtyFlags |= 0x1L;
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
        bbin.mobile.data.api.promotion.SignDetailResponse.Reward reward = mReward;
        java.lang.String rewardFormattedAmount = null;
        java.lang.String rewardTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null reward leaves both strings null, so both text views are set to null text
                // and show nothing.
                if (reward != null) {
                    // read reward.getFormattedAmount()
                    rewardFormattedAmount = reward.getFormattedAmount();
                    // read reward.getTitle()
                    rewardTitle = reward.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a reward with title T and formatted amount A puts T in rewardText and A in
            // statusText. The amount string is shown as given, with no further formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, rewardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, rewardFormattedAmount);
        }
    }
}
