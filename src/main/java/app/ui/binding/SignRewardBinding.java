/*
 * Shows one daily sign-in reward: the reward amount in rewardText and the day number, formatted
 * through a string resource, in dayText. setSignReward stores the reward, sets bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and sets both
 * texts together. The constructor's invalidateAll sets the all bit 0x2, so the texts are filled
 * even before a reward is given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game6.in.r1.R;

public class SignRewardBinding extends SignDailyItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 and 4 are found by view id; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.llAmount, 3);
        sViewsWithIds.put(R.id.icon_money, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SignRewardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, are mapped before the three-argument constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SignRewardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. The base class gets slots 4, 3, 2 and 1, and slot 0 is
        // held in rootLayout here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slot 0 is cast and kept by this class, then its tag is cleared with the other tag-mapped
        // views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dayText.setTag(null);
        this.rewardText.setTag(null);
        setRootTag(root);
        // Must follow the view assignments, since the scheduled pass calls getResources on
        // rewardText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending reward bit; both masks in executeBindings
                // include it anyway.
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
            // Only id 121 is accepted. Any other id returns false, and a wrong type throws
            // ClassCastException.
            if (121 == variableId) {
                setSignReward((bbin.mobile.data.api.promotion.SignDetailResponse.SignReward) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSignReward(@Nullable bbin.mobile.data.api.promotion.SignDetailResponse.SignReward SignReward) {
        // The reward is stored before bit 0x1 is set, so the next pass reads it.
        this.mSignReward = SignReward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change marks this binding dirty.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setSignReward call during this
            // pass gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bbin.mobile.data.api.promotion.SignDetailResponse.SignReward signReward = mSignReward;
        java.lang.String signRewardDay = null;
        java.lang.String rewardTextGetResourcesGetStringRConstantsPromotionSignDaysSignRewardDay = null;
        java.lang.String signRewardAmount = null;
        // 0x3 is signReward 0x1 plus all 0x2, so every pass recomputes both texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null reward, the day and amount stay null. The null day is still passed
                // as the format argument below.
                if (signReward != null) {
                    // read signReward.day
                    signRewardDay = signReward.getDay();
                    // read signReward.amount
                    signRewardAmount = signReward.getAmount();
                }


                // read the promotion_sign_days string formatted with signReward.day
                rewardTextGetResourcesGetStringRConstantsPromotionSignDaysSignRewardDay = rewardText.getResources().getString(R.string.promotion_sign_days, signRewardDay);
        }
        // rewardText receives the amount, and dayText receives the formatted day string.
        // rewardText's resources serve only as the source for getString.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, signRewardAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, rewardTextGetResourcesGetStringRConstantsPromotionSignDaysSignRewardDay);
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signReward
        flag 1 (0x2L): all
    flag mapping end*/
}
