/*
 * Concrete binding that embeds three included bindings and drives their visibility, titles and
 * details from a SignPromotionViewModel. LiveData flags on the view model are registered as
 * observed local fields, and each change reaches onFieldChange, which ORs in a dirty bit.
 * executeBindings later takes the bits under the lock, re-reads only the flags whose bits are set,
 * and pushes the values into the included bindings before running their bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner reach the same three children, so parent and children
 * stay in step.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bbin.mobile.viewmodel.promotion.SignPromotionViewModel;

import com.game6.in.r1.R;

@SuppressWarnings("unchecked")
public class SignPromotionBindingImpl extends SignPromotionRuleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root FrameLayout, 1 the ConstraintLayout that hosts the includes,
        // 2 to 4 the included layouts, and 5 to 7 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The included layouts sit inside slot 1 and fill slots 2, 3 and 4 in the order listed, so
        // the first two share one layout resource and the third uses the reissue one.
        sIncludes.setIncludes(1,
                    new String[] {"item_sign_promotion_rule", "item_sign_promotion_rule", "item_sign_promotion_rule_reissue"},
                    new int[] {2, 3, 4},
                    new int[] {R.layout.item_sign_promotion_rule,
                        R.layout.item_sign_promotion_rule, R.layout.item_sign_promotion_rule_reissue});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_view, 5);
        sViewsWithIds.put(R.id.layout_back, 6);
        sViewsWithIds.put(com.game6.in.r1.R.id.title, 7);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public SignPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SignPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 matches the onFieldChange switch: ids 0, 4 and 5 are the
        // LiveData flags, and ids 1 to 3 go to the handlers for the included bindings.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (MemberCardBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (StatusBinding) bindings[4]
            , (MemberCardBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the only bit that sets the titles, and it also matches every flag mask
                // in executeBindings, so a full rebind re-reads all three LiveData flags.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated too, so their pending state matches the parent's full
        // rebind.
        signDaily.invalidateAll();
        keepSign.invalidateAll();
        reissueSign.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts, so a caller waiting on this binding also
        // waits for the children.
        if (signDaily.hasPendingBindings()) {
            return true;
        }
        if (keepSign.hasPendingBindings()) {
            return true;
        }
        if (reissueSign.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        // Each child gets the same owner, so LiveData in their own layouts is observed for the
        // same lifecycle.
        super.setLifecycleOwner(owner);
        signDaily.setLifecycleOwner(owner);
        keepSign.setLifecycleOwner(owner);
        reissueSign.setLifecycleOwner(owner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 119: view model, 122: promotion state
        if (119 == variableId) {
            setViewModel((SignPromotionViewModel) variable);
        }
        else if (122 == variableId) {
            setPromotionState((SignPromotionViewModel.SignCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignPromotionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of all three flag masks, so the next executeBindings fetches and
            // registers every LiveData again from the new view model.
            mDirtyFlags |= 0x40L;
        }
        // Observers of property 119 are notified first; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setPromotionState(@Nullable SignPromotionViewModel.SignCategory promotionState) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id under which the object was registered; each handler marks the
        // binding dirty only when fieldId is 0, the whole-object change, and returns true so that
        // a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onRuleChanged((MemberCardBinding) object, fieldId);
            case 2 :
                return onTypeChanged((StatusBinding) object, fieldId);
            case 3 :
                return onOptionChanged((MemberCardBinding) object, fieldId);
            case 4 :
                return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onDailyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 falls in masks 0x171 and 0x141, so only signDaily's visibility is recomputed.
     */
    public final boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSigningFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bits 0x2, 0x4 and 0x8 are in no mask of executeBindings, so they only keep
     * hasPendingBindings true until the next pass clears them; the children refresh through
     * executeBindingsOn.
     */
    public final boolean onRuleChanged(MemberCardBinding signDaily, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTypeChanged(StatusBinding reissueSign, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onOptionChanged(MemberCardBinding keepSign, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 selects mask 0x150: pendingFlag is re-read and pushed to keepSign.setVisible.
     */
    public final boolean onFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPendingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 selects mask 0x160: activeFlag is re-read and pushed to reissueSign.setShowDetails.
     */
    public final boolean onDailyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelActiveFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change flagged during the rest of this
            // method sets a fresh bit and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelActiveFlag = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPendingFlag = null;
        java.lang.Boolean viewModelActiveFlagGetValue = null;
        java.lang.Boolean viewModelSigningFlagGetValue = null;
        java.lang.String viewModelSignCategoryDailyName = null;
        java.lang.Boolean viewModelPendingFlagGetValue = null;
        java.lang.String viewModelSignCategoryKeepName = null;
        SignPromotionViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSigningFlag = null;

        // Worked case: after setViewModel, dirtyFlags is 0x40, and ANDing it with 0x171, 0x141,
        // 0x150 and 0x160 gives nonzero each time, so all three flags are read; a lone pendingFlag
        // change (0x10) passes only 0x171 and 0x150.
        if ((dirtyFlags & 0x171L) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signingFlag
                        viewModelSigningFlag = viewModel.isSigning();
                    }
                    // This runs even when viewModel is null, so the registration for field 0
                    // always follows the LiveData just read.
                    updateLiveDataRegistration(0, viewModelSigningFlag);

                // A missing LiveData or an unset value leaves the Boolean null, and that null is
                // what reaches signDaily.setVisible.
                if (viewModelSigningFlag != null) {
                    // read viewModel.signingFlag.getValue()
                    viewModelSigningFlagGetValue = viewModelSigningFlag.getValue();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pendingFlag
                        viewModelPendingFlag = viewModel.isPending();
                    }
                    updateLiveDataRegistration(4, viewModelPendingFlag);

                if (viewModelPendingFlag != null) {
                    // read viewModel.pendingFlag.getValue()
                    viewModelPendingFlagGetValue = viewModelPendingFlag.getValue();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activeFlag
                        viewModelActiveFlag = viewModel.isActive();
                    }
                    updateLiveDataRegistration(5, viewModelActiveFlag);


                if (viewModelActiveFlag != null) {
                    // read viewModel.activeFlag.getValue()
                    viewModelActiveFlagGetValue = viewModelActiveFlag.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Enum constant names never change, so they are computed only on a full rebind.
            viewModelSignCategoryKeepName = SignPromotionViewModel.SignCategory.Keep.name();
            viewModelSignCategoryDailyName = SignPromotionViewModel.SignCategory.Daily.name();
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.keepSign.setVisible(viewModelPendingFlagGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            this.keepSign.setTitle(viewModelSignCategoryKeepName);
            this.signDaily.setTitle(viewModelSignCategoryDailyName);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            this.reissueSign.setShowDetails(viewModelActiveFlagGetValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.signDaily.setVisible(viewModelSigningFlagGetValue);
        }
        // The children run after the parent has set their values, so they bind with this pass's
        // data together with their own pending bits.
        executeBindingsOn(signDaily);
        executeBindingsOn(keepSign);
        executeBindingsOn(reissueSign);
    }
    // 0x1-0x20: observed fields, 0x40: view model changed, 0x100: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
