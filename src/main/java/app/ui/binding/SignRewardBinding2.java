/*
 * Binds one sign reward to an item's image view, day text and reward text. setSignReward stores
 * the reward in a superclass field, sets bit 1, notifies listeners and requests a rebind.
 * executeBindings takes the flags and clears them under a lock. When bit 1 or the invalidate bit 2
 * is set, it reads the day and the sign type's icon resource id and writes all three views. A null
 * reward or a null sign type leaves the icon id at 0 and the day text null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.promotion.switchmap.PromotionBindingAdapters;
import bbin.mobile.data.api.promotion.SignDaily;
import bbin.mobile.data.api.promotion.SignDetailResponse;

public class SignRewardBinding2 extends ItemPromotionSignDialyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, none of the four views is looked up by id.
     */
    @Nullable
    public static final SparseIntArray viewIds = null;

    // views
    @NonNull
    public final AppCompatTextView rewardText;
    /**
     * The constructor's invalidateAll replaces this starting value of -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public SignRewardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent, root, 4,
                        includes, viewIds
                )
        );
    }

    @Override
    public void setSignReward(@Nullable SignDetailResponse.SignReward signReward) {
        this.signReward = signReward;
        synchronized (this) {
            // Bit 1 marks the reward as stale and is read through mask 3, which is 2 or 1.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    // runs all the data binding execute
    @Override
    public void executeBindings() {
        long mDirty = 0L;
        int getIconResId = 0;
        SignDetailResponse.SignReward signReward = null;
        SignDaily signDaily = null;
        String getDay1 = null;
        // Reading and clearing the flags together under the setter's lock keeps a reward set after
        // this step for the next pass.
        synchronized (this) {
            mDirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        signReward = this.signReward;

        // For example, right after construction mDirty is 2, and 2 & 3 is 2, so the views are
        // written even while signReward is still null.
        if ((mDirty & 3L) != 0L) {
            if (signReward != null) {
                getDay1 = signReward.getDay();
                signDaily = signReward.getSignType();
            }
            // signDaily is set only inside the reward check, so a null reward also skips this and
            // the icon id stays 0.
            if (signDaily != null)
                getIconResId = signDaily.getIconResId();
        }

        if ((mDirty & 3L) != 0L) {
            // With a null reward or sign type, this step gets resource id 0 and the day text is
            // set to null.
            this.imageView.setImageResource(getIconResId);
            // This adapter gets the whole reward object, which may be null, rather than a value
            // taken from it.
            PromotionBindingAdapters.handleSignDailyItemTxt(rewardText, signReward);
            TextViewBindingAdapter.setText(this.textView, getDay1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _oldBinding, int fieldId) {
        return false;
    }


    public SignRewardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes only the root layout from slot 0, the image from slot 2 and the day
        // text from slot 1, so the reward text in slot 3 is kept by this class.
        super(
                bindingComponent, root, 0,
                (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]
        );

        this.layoutRoot.setTag(null);
        this.imageView.setTag(null);
        this.rewardText = (AppCompatTextView) bindings[3];
        this.rewardText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int index, @Nullable Object object) {
        boolean varSet;
        // Only index 121 is accepted; any other index returns false and leaves the reward
        // unchanged.
        switch (index) {
            case 121:
                setSignReward((SignDetailResponse.SignReward) object);
                varSet = true;
                break;
            default:
                varSet = false;
                break;
        }
        return varSet;
    }

}
