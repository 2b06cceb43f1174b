/*
 * Shows a bonus row: the reward amount as text and a title computed from both the reward and a
 * SettingSignType. setBonusReward records bit 1, setSettingSignType bit 2 and invalidateAll bit 4,
 * each followed by a rebind request. executeBindings clears the flags, refreshes amountText when
 * bit 1 or 4 is set and titleText when any of the three is.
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

import bbin.mobile.data.api.promotion.SettingSignType;
import bbin.mobile.data.api.promotion.SignDetailResponse;

import com.game6.in.r1.R;

public class SignDetailBonusBinding extends SignKeepListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // llAmount and icon_money are reached by id only, at slots 3 and 4, and are handed to the
        // parent without data.
        sViewsWithIds.put(R.id.llAmount, 3);
        sViewsWithIds.put(R.id.icon_money, 4);
    }

    // bit set of variables that still have to be bound
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    // ================================================================================
    // Constructors
    // ================================================================================

    public SignDetailBonusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SignDetailBonusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        // bindings[0] is not among the parent arguments, so this class keeps it as mboundView0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // ================================================================================
    // SetDataBinding Overrides and Listeners
    // ================================================================================

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; the casts are unchecked, so a value of the wrong class throws
        // ClassCastException.
        if (16 == variableId) {
            setBonusReward((SignDetailResponse.Bonus.BonusReward) variable);
        } else if (115 == variableId) {
            setSettingSignType((SettingSignType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock keeps a concurrent setter's bit for the next pass
            // instead of wiping it after the read.
            mDirtyFlags = 0;
        }
        // Our Values
        SignDetailResponse.Bonus.BonusReward bonusReward = this.bonusReward;
        // Stays null unless a reward is present, so a null reward sets amountText to null.
        java.lang.String bonusRewardAmount = null;
        SettingSignType settingSignType = this.settingSignType;

        // Values that require binding change
        if ((dirtyFlags & 5) != 0) {
            if (bonusReward != null) {
                bonusRewardAmount = bonusReward.getAmount();
            }
        }

        // Updating Views which depend on Changed Values
        if ((dirtyFlags & 5) != 0) {
            // Example: setBonusReward alone gives flags 1; 1 & 5 is non-zero, so the amount is
            // refreshed, and 1 & 7 refreshes the title too. setSettingSignType alone gives 2,
            // which misses mask 5 and leaves the amount as it was.
            TextViewBindingAdapter.setText(this.amountText, bonusRewardAmount);
        }
        // this.titleText depends on both variables, so any of the three bits refreshes it. The reward
        // passed in may be null.
        if ((dirtyFlags & 7) != 0) {
            app.promotion.switchmap.PromotionBindingAdapters.handleKeepSignRule(this.titleText, settingSignType, bonusReward);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks 5 and 7, so one invalidation refreshes both text views.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // ================================================================================
    // Setters
    // ================================================================================

    @Override
    public void setBonusReward(@Nullable SignDetailResponse.Bonus.BonusReward bonusReward) {
        this.bonusReward = bonusReward;
        synchronized (this) {
            // Bit 1 feeds both the amount text and the title.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSettingSignType(@Nullable SettingSignType settingSignType) {
        this.settingSignType = settingSignType;
        synchronized (this) {
            // Bit 2 feeds only the title, through mask 7.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
}
