/*
 * Binds a promotion layout to a SignPromotionViewModel. One LiveData of SignDetailResponse from
 * getSignDetail is observed in slot 0, and each rebind pushes its reward list and unreceived info
 * into four radio buttons, a banner, an icon and two text views through PromotionTaskBindings
 * adapters. layoutConstraint is shown only when that list is missing or empty. Bits 0x1 (LiveData
 * changed), 0x2 (view model set) and 0x4 (full invalidation) are set in mDirtyFlags under
 * synchronized(this) and drained by executeBindings. A click on textDescription reaches
 * onPositionClick, which sends the unreceived info's list to the view model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import bbin.mobile.data.api.promotion.SignDetailResponse;

import com.game6.in.r1.R;

public class SignPromotionBinding8 extends PromotionBinding implements app.ui.click.PositionClickListener.PositionClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view ids to slots 10 to 14; slots 0 to 9 are cast from the tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_get_reward, 10);
        sViewsWithIds.put(R.id.radio_group_get_reward, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.img_no_reward, 13);
        sViewsWithIds.put(R.id.layout_custom_view, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 4; its text is set by setReceiveAllDetailText from the unreceived info.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public SignPromotionBinding8(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: ten tagged views plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public SignPromotionBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot (0), used for getSignDetail; each cast throws ClassCastException if
        // the view in that slot is of another type.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RadioGroup) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tag each bound view was located by.
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.radioThird.setTag(null);
        this.radioFourth.setTag(null);
        this.imageBanner.setTag(null);
        this.imageIcon.setTag(null);
        this.layoutConstraint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textDescription.setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new app.ui.click.PositionClickListener(this, 1);
        // Runs after mCallback6 is built, because the first full pass attaches it to
        // textDescription.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is full invalidation: it lies inside the 0x7 mask and is the only bit
                // that attaches the click listener.
                mDirtyFlags = 0x4L;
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
        // Returns true only for id 119; any other id returns false, and a value of another type
        // throws ClassCastException.
        if (119 == variableId) {
            setViewModel((bbin.mobile.viewmodel.promotion.SignPromotionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null: the next pass then unregisters slot 0, passes a null list and null info to
     * every adapter and shows layoutConstraint.
     */
    @Override
    public void setViewModel(@Nullable bbin.mobile.viewmodel.promotion.SignPromotionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in the 0x7 mask, so the next pass fetches getSignDetail from the new
            // view model.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 119 changed.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed LiveData; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onRewardChanged((androidx.lifecycle.LiveData<bbin.mobile.data.api.promotion.SignDetailResponse>) object, fieldId);
        }
        return false;
    }
    public final boolean onRewardChanged(LiveData<SignDetailResponse> ViewModelReward, int fieldId
) {
        // Only fieldId 0 sets the reward bit 0x1; returning true lets the base class request a
        // rebind.
        switch (fieldId) {
            // 0 stands for any property (BR._all)
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so changes that arrive during the pass set
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bbin.mobile.viewmodel.promotion.SignPromotionViewModel viewModel = mViewModel;
        bbin.mobile.data.api.promotion.SignDetailResponse viewModelRewardGetValue = null;
        int viewModelRewardGetValueUnreceivedInfoVISIBLEViewViewGONE = 0;
        androidx.lifecycle.LiveData<bbin.mobile.data.api.promotion.SignDetailResponse> viewModelReward = null;
        java.util.List<bbin.mobile.data.api.promotion.SignDetailResponse.Reward> viewModelRewardGetValueRewardList = null;
        boolean viewModelRewardGetValueRewardListSizeJavaLangObjectNull = false;
        bbin.mobile.data.api.promotion.SignDetailResponse.UnreceivedInfo viewModelRewardGetValueUnreceivedInfo = null;
        java.lang.Integer viewModelRewardGetValueRewardListSize = null;
        int viewModelRewardGetValueRewardListSizeInt0 = 0;
        boolean viewModelRewardGetValueRewardListSizeInt0Integer0_Integer0Int0 = false;

        // 0x7 = 0x4 | 0x2 | 0x1: any full invalidation, new view model or LiveData change rereads
        // the whole response.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.reward
                viewModelReward = viewModel.getSignDetail();
            }
            // Replaces any earlier observer in slot 0; null removes it.
            updateLiveDataRegistration(0, viewModelReward);


            if (viewModelReward != null) {
                // read viewModel.reward.getValue()
                viewModelRewardGetValue = viewModelReward.getValue();
            }


            // With no response both the list and the unreceived info stay null and reach the
            // adapters as null.
            if (viewModelRewardGetValue != null) {
                // read viewModel.reward.getValue().getRewardList()
                viewModelRewardGetValueRewardList = viewModelRewardGetValue.getRewardList();
                // read viewModel.reward.getValue().getUnreceivedInfo()
                viewModelRewardGetValueUnreceivedInfo = viewModelRewardGetValue.getUnreceivedInfo();
            }


            // read viewModel.reward.getValue().getRewardList() != null
            viewModelRewardGetValueRewardListSizeJavaLangObjectNull = (viewModelRewardGetValueRewardList) != (null);


            // read (viewModel.reward.getValue().getRewardList() != null) ? viewModel.reward.getValue().getRewardList().size() : 0
            viewModelRewardGetValueRewardListSize = ((viewModelRewardGetValueRewardListSizeJavaLangObjectNull) ? (viewModelRewardGetValueRewardList.size()) : (0));


            // read ((viewModel.reward.getValue().getRewardList() != null) ? viewModel.reward.getValue().getRewardList().size() : 0) > 0
            viewModelRewardGetValueRewardListSizeInt0 = viewModelRewardGetValueRewardListSize;
            // Example: a list of 3 rewards gives 3 > 0, so layoutConstraint is GONE; a null or
            // empty list gives 0 and makes it VISIBLE.
            viewModelRewardGetValueRewardListSizeInt0Integer0_Integer0Int0 = (viewModelRewardGetValueRewardListSizeInt0) > (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelRewardGetValueRewardListSizeInt0Integer0_Integer0Int0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read ((viewModel.reward.getValue().getRewardList() != null) ? viewModel.reward.getValue().getRewardList().size() : 0) > 0 ? View.GONE : View.VISIBLE
            viewModelRewardGetValueUnreceivedInfoVISIBLEViewViewGONE = ((viewModelRewardGetValueRewardListSizeInt0Integer0_Integer0Int0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Every view in this block takes its value from the same response, so they all update in
        // one pass; each adapter receives the list or info as is, null included.
        if ((dirtyFlags & 0x7L) != 0) {

            // All four radio buttons receive the same list object.
            app.promotion.switchmap.PromotionTaskBindings.setGetRewardRadioButtonText(this.radioFirst, viewModelRewardGetValueRewardList);
            app.promotion.switchmap.PromotionTaskBindings.setGetRewardRadioButtonText(this.radioSecond, viewModelRewardGetValueRewardList);
            app.promotion.switchmap.PromotionTaskBindings.setGetRewardRadioButtonText(this.radioThird, viewModelRewardGetValueRewardList);
            app.promotion.switchmap.PromotionTaskBindings.setGetRewardRadioButtonText(this.radioFourth, viewModelRewardGetValueRewardList);
            app.promotion.switchmap.PromotionTaskBindings.setReceiveAllBackground(this.imageBanner, viewModelRewardGetValueUnreceivedInfo);
            app.promotion.switchmap.PromotionTaskBindings.setReceiveAllTick(this.imageIcon, viewModelRewardGetValueUnreceivedInfo);
            this.layoutConstraint.setVisibility(viewModelRewardGetValueUnreceivedInfoVISIBLEViewViewGONE);
            app.promotion.switchmap.PromotionTaskBindings.setReceiveAllDetailText(this.mboundView4, viewModelRewardGetValueUnreceivedInfo);
            app.promotion.switchmap.PromotionTaskBindings.setReceiveAllTextColor(this.textDescription, viewModelRewardGetValueUnreceivedInfo);
        }
        // The listener is attached only on full invalidation; onPositionClick reads mViewModel at
        // click time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textDescription.setOnClickListener(mCallback6);
        }
    }
    /**
     * Handles clicks from mCallback6 on textDescription, and sourceId is not checked. mViewModel
     * is read once into a local so every check and the final call use the same object.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        bbin.mobile.viewmodel.promotion.SignPromotionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.reward
        androidx.lifecycle.LiveData<bbin.mobile.data.api.promotion.SignDetailResponse> viewModelReward = null;
        // viewModel.reward != null
        boolean viewModelRewardJavaLangObjectNull = false;
        // viewModel.reward.getValue()
        bbin.mobile.data.api.promotion.SignDetailResponse viewModelRewardGetValue = null;
        // viewModel.reward.getValue() != null
        boolean viewModelRewardGetValueJavaLangObjectNull = false;
        // viewModel.reward.getValue().getUnreceivedInfo()
        bbin.mobile.data.api.promotion.SignDetailResponse.UnreceivedInfo viewModelRewardGetValueUnreceivedInfo = null;
        // viewModel.reward.getValue().getUnreceivedInfo() != null
        boolean viewModelRewardGetValueUnreceivedInfoJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Each link of the chain (view model, getSignDetail, its value, getUnreceivedInfo) is
        // checked for null, and the first null ends the click with no effect.
        if (viewModelJavaLangObjectNull) {




            // viewModel.reward
            viewModelReward = viewModel.getSignDetail();
            // viewModel.reward != null
            viewModelRewardJavaLangObjectNull = (viewModelReward) != (null);
            // getSignDetail is called again here, so the click uses the current LiveData value
            // rather than the one from the last binding pass.
            if (viewModelRewardJavaLangObjectNull) {




                // viewModel.reward.getValue()
                viewModelRewardGetValue = viewModelReward.getValue();
                // viewModel.reward.getValue() != null
                viewModelRewardGetValueJavaLangObjectNull = (viewModelRewardGetValue) != (null);
                if (viewModelRewardGetValueJavaLangObjectNull) {




                    // viewModel.reward.getValue().getUnreceivedInfo()
                    viewModelRewardGetValueUnreceivedInfo = viewModelRewardGetValue.getUnreceivedInfo();
                    // viewModel.reward.getValue().getUnreceivedInfo() != null
                    viewModelRewardGetValueUnreceivedInfoJavaLangObjectNull = (viewModelRewardGetValueUnreceivedInfo) != (null);
                    if (viewModelRewardGetValueUnreceivedInfoJavaLangObjectNull) {




                        // Passes the unreceived info's list to commitSignEvents; the list itself
                        // is not checked for null here.
                        viewModel.commitSignEvents(viewModelRewardGetValueUnreceivedInfo.getList());
                    }
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
