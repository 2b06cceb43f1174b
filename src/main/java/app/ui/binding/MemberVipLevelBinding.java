/*
 * Drives a member VIP level panel from a MemberViewModel. Four LiveData values from the view model
 * set the visibility of the short and long term buttons, the push tip and the single or multi
 * level views, and five buttons send clicks back to the view model. executeBindings reads each
 * LiveData, registers it in local slots 0 to 3 and maps its Boolean or list size to VISIBLE or
 * GONE. A later change comes back through onFieldChange, sets that slot's bit and triggers another
 * pass. Clicks go through PositionClickListener instances that call onPositionClick with a fixed
 * source id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game6.in.r1.R;

public class MemberVipLevelBinding extends ItemMemberUserLevelBinding implements app.ui.click.PositionClickListener.PositionClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 10 to 24 are found by view id; slots 0 to 9 come from binding tags.
        sViewsWithIds.put(R.id.ibUserLevelIcon, 10);
        sViewsWithIds.put(R.id.tvUserLevelTitle, 11);
        sViewsWithIds.put(R.id.ibArrowRight, 12);
        sViewsWithIds.put(R.id.ivUserLevelOver, 13);
        sViewsWithIds.put(R.id.clVIPSeekBarWithHintInfo, 14);
        sViewsWithIds.put(R.id.tvVipLevelHint, 15);
        sViewsWithIds.put(R.id.clVIPSeekBarInfo, 16);
        sViewsWithIds.put(R.id.tvVipLevelNow, 17);
        sViewsWithIds.put(R.id.sbVip, 18);
        sViewsWithIds.put(R.id.tvVipLevelNext, 19);
        sViewsWithIds.put(R.id.ibUserMultipleLevelIcon, 20);
        sViewsWithIds.put(R.id.tvUserMultipleLevelTitle, 21);
        sViewsWithIds.put(R.id.ibArrow, 22);
        sViewsWithIds.put(R.id.svUserLevels, 23);
        sViewsWithIds.put(R.id.llContent, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCloseCallback;
    /**
     * Built in the constructor with source id 4, so a click on itemButton reaches the setUserLevel
     * case in onPositionClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mItemCallback;
    /**
     * Source id 1, attached to shortTermButton.
     */
    @Nullable
    public final android.view.View.OnClickListener mShortTermCallback;
    /**
     * Source id 5, attached to confirmButton.
     */
    @Nullable
    public final android.view.View.OnClickListener mConfirmCallback;
    /**
     * Source id 2, attached to longTermButton.
     */
    @Nullable
    public final android.view.View.OnClickListener mLongTermCallback;

    public MemberVipLevelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-five slots, 0 to 24, are filled before the views are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public MemberVipLevelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding observes, matching cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.HorizontalScrollView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[1]
            );
        // Clears the binding tags on the tag-mapped views after lookup. The id-mapped views in
        // slots 10 to 24 have none.
        this.itemButton.setTag(null);
        this.longTermButton.setTag(null);
        this.shortTermButton.setTag(null);
        this.confirmButton.setTag(null);
        this.singleLevelView.setTag(null);
        this.pushTipView.setTag(null);
        this.multiLevelView.setTag(null);
        // Slot 0 is held by this class rather than passed to the base constructor.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.pushTipIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCloseCallback = new app.ui.click.PositionClickListener(this, 3);
        // The source ids are 1 short term, 2 long term, 3 close, 4 item and 5 confirm. The
        // listeners are created before invalidateAll so the first pass can attach them.
        mItemCallback = new app.ui.click.PositionClickListener(this, 4);
        mShortTermCallback = new app.ui.click.PositionClickListener(this, 1);
        mConfirmCallback = new app.ui.click.PositionClickListener(this, 5);
        mLongTermCallback = new app.ui.click.PositionClickListener(this, 2);
        // Marks the all bit. The first pass therefore registers all four LiveData values, applies
        // every visibility and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this reruns every read,
                // registration and listener assignment.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including bits that LiveData changes add between passes, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 135 sets the term type and id 72 sets the view model. Other ids return false, and
            // a value of the wrong type throws ClassCastException.
            if (135 == variableId) {
                setTermType((bbin.mobile.viewmodel.member.MemberViewModel.UserLevelTitle) variable);
            }
            else if (72 == variableId) {
                setViewModel((bbin.mobile.viewmodel.member.MemberViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setTermType(@Nullable bbin.mobile.viewmodel.member.MemberViewModel.UserLevelTitle TermType) {
        // The value is stored before bit 0x10 is set.
        this.mTermType = TermType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable bbin.mobile.viewmodel.member.MemberViewModel ViewModel) {
        // Bit 0x20 is in each of the four LiveData masks, so a new view model makes the next pass
        // reread and reregister all four values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot passed to updateLiveDataRegistration. For example,
        // vipInfoLive is registered at slot 3, so its change reaches onVipInfoChanged and sets
        // 0x8.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onVipInfoChanged((androidx.lifecycle.MutableLiveData<bbin.mobile.data.api.member.user.MemberResponse.VipInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 2 holds vipTipVisible. A change with field id 0, held in mDirtyFlagsInverse, sets 0x4,
     * which reruns the long term button's visibility. Returning true tells the base class to
     * schedule a pass; any other id returns false and changes nothing.
     */
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingLiveData, int mDirtyFlagsInverse) {
        if (mDirtyFlagsInverse == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds pushTipVisible. Field id 0 sets 0x2, which reruns the pushTipView and
     * pushTipIcon visibility.
     */
    public final boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleLiveData, int mDirtyFlagsInverse) {
        if (mDirtyFlagsInverse == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds vipInfoLive. Field id 0 sets 0x8, which recomputes the single and multi level
     * visibility from the list size.
     */
    public final boolean onVipInfoChanged(androidx.lifecycle.MutableLiveData<bbin.mobile.data.api.member.user.MemberResponse.VipInfo> ViewModelVipInfoLive, int mDirtyFlagsInverse) {
        if (mDirtyFlagsInverse == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 holds levelTipVisible. Field id 0 sets 0x1, which reruns the short term button's
     * visibility.
     */
    public final boolean onSelectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelectedLiveData, int mDirtyFlagsInverse) {
        if (mDirtyFlagsInverse == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A LiveData change during this pass
            // sets a new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bbin.mobile.viewmodel.member.MemberViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLevelTipVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPushTipVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVipTipVisible = null;
        androidx.lifecycle.LiveData<bbin.mobile.data.api.member.user.MemberResponse.VipInfo> ViewModelVipInfoLive = null;
        // These visibility locals start at 0, which equals View.VISIBLE. Each one is applied only
        // under the same mask that computes it, so that starting value never reaches a view.
        int ViewModelLevelTipVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean ViewModelLevelTipVisibleGetValue = null;
        boolean ViewModelLevelTipVisibleUnboxed = false;
        int ViewModelPushTipVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean ViewModelPushTipVisibleGetValue = null;
        boolean ViewModelPushTipVisibleUnboxed = false;
        int ViewModelVipTipVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean ViewModelVipTipVisibleGetValue = null;
        boolean ViewModelVipTipVisibleUnboxed = false;
        java.util.List<bbin.mobile.data.api.member.user.MemberResponse.MemberLevelInfo> vipInfoList = null;
        bbin.mobile.data.api.member.user.MemberResponse.VipInfo vipInfoGetValue = null;
        int vipInfoListSize = 0;
        boolean vipInfoListSizeIsOne = false;
        int vipInfoListSizeIsOneVisibility = 0;
        boolean vipInfoListSizeAboveOne = false;
        int vipInfoListSizeAboveOneVisibility = 0;
        // 0x6f covers the four LiveData bits, viewModel 0x20 and all 0x40, but not termType 0x10.
        if ((dirtyFlags & 0x6fL) != 0) {

            // 0x61 is levelTipVisible 0x1 plus viewModel 0x20 plus all 0x40.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read ViewModelLevelTipVisible
                    ViewModelLevelTipVisible = viewModel.getLevelTipVisible();
                }
                // Registers the LiveData under slot 0 so its changes reach onFieldChange case 0.
                // Passing null when there is no view model drops any earlier registration for that
                // slot.
                updateLiveDataRegistration(0, ViewModelLevelTipVisible);


                // A null LiveData or a null value unboxes to false through safeUnbox, so the short
                // term button becomes GONE.
                if (ViewModelLevelTipVisible != null) {
                    // read ViewModelLevelTipVisible.getValue()
                    ViewModelLevelTipVisibleGetValue = ViewModelLevelTipVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLevelTipVisibleGetValue)
                ViewModelLevelTipVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLevelTipVisibleGetValue);
            if((dirtyFlags & 0x61L) != 0) {
                if(ViewModelLevelTipVisibleUnboxed) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read ViewModelLevelTipVisibleUnboxed ? View.VISIBLE : View.GONE
                ViewModelLevelTipVisibleViewVISIBLEViewGONE = ((ViewModelLevelTipVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x62 is pushTipVisible 0x2 plus 0x20 plus 0x40. The same read, register and unbox
            // steps run for slot 1.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read ViewModelPushTipVisible
                    ViewModelPushTipVisible = viewModel.getPushTipVisible();
                }
                updateLiveDataRegistration(1, ViewModelPushTipVisible);


                if (ViewModelPushTipVisible != null) {
                    // read ViewModelPushTipVisible.getValue()
                    ViewModelPushTipVisibleGetValue = ViewModelPushTipVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPushTipVisibleGetValue)
                ViewModelPushTipVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPushTipVisibleGetValue);
            if((dirtyFlags & 0x62L) != 0) {
                if(ViewModelPushTipVisibleUnboxed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read ViewModelPushTipVisibleUnboxed ? View.VISIBLE : View.GONE
                ViewModelPushTipVisibleViewVISIBLEViewGONE = ((ViewModelPushTipVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x64 is vipTipVisible 0x4 plus 0x20 plus 0x40. The same steps run for slot 2.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read ViewModelVipTipVisible
                    ViewModelVipTipVisible = viewModel.getVipTipVisible();
                }
                updateLiveDataRegistration(2, ViewModelVipTipVisible);


                if (ViewModelVipTipVisible != null) {
                    // read ViewModelVipTipVisible.getValue()
                    ViewModelVipTipVisibleGetValue = ViewModelVipTipVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelVipTipVisibleGetValue)
                ViewModelVipTipVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelVipTipVisibleGetValue);
            if((dirtyFlags & 0x64L) != 0) {
                if(ViewModelVipTipVisibleUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ViewModelVipTipVisibleUnboxed ? View.VISIBLE : View.GONE
                ViewModelVipTipVisibleViewVISIBLEViewGONE = ((ViewModelVipTipVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x68 is vipInfoLive 0x8 plus 0x20 plus 0x40. The same steps run for slot 3, with a
            // list size in place of a Boolean.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read ViewModelVipInfoLive
                    ViewModelVipInfoLive = viewModel.getVipInfoLive();
                }
                updateLiveDataRegistration(3, ViewModelVipInfoLive);


                if (ViewModelVipInfoLive != null) {
                    // read ViewModelVipInfoLive.getValue()
                    vipInfoGetValue = ViewModelVipInfoLive.getValue();
                }
                // A null value or a null list leaves vipInfoListSize at 0.
                if (vipInfoGetValue != null) {
                    // read ViewModelVipInfoLive.getValue().getList()
                    vipInfoList = vipInfoGetValue.getList();
                }
                // With size 1, singleLevelView is shown and multiLevelView hidden; size 3 does the
                // reverse. Size 0, or any null along the chain, hides both.
                if (vipInfoList != null) {
                    // read ViewModelVipInfoLive.getValue().getList().size()
                    vipInfoListSize = vipInfoList.size();
                }


                // read ViewModelVipInfoLive.getValue().getList().size() == 1
                vipInfoListSizeIsOne = (vipInfoListSize) == (1);
                // read ViewModelVipInfoLive.getValue().getList().size() > 1
                vipInfoListSizeAboveOne = (vipInfoListSize) > (1);
            if((dirtyFlags & 0x68L) != 0) {
                if(vipInfoListSizeIsOne) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x68L) != 0) {
                if(vipInfoListSizeAboveOne) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read ViewModelVipInfoLive.getValue().getList().size() == 1 ? View.VISIBLE : View.GONE
                vipInfoListSizeIsOneVisibility = ((vipInfoListSizeIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModelVipInfoLive.getValue().getList().size() > 1 ? View.VISIBLE : View.GONE
                vipInfoListSizeAboveOneVisibility = ((vipInfoListSizeAboveOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The listeners are final and never change, so they are attached only on a full pass
        // marked by 0x40.
        if ((dirtyFlags & 0x40L) != 0) {

            this.itemButton.setOnClickListener(mItemCallback);
            this.longTermButton.setOnClickListener(mLongTermCallback);
            this.shortTermButton.setOnClickListener(mShortTermCallback);
            this.confirmButton.setOnClickListener(mConfirmCallback);
            this.closeButton.setOnClickListener(mCloseCallback);
        }
        // The long term button follows vipTipVisible.
        if ((dirtyFlags & 0x64L) != 0) {

            this.longTermButton.setVisibility(ViewModelVipTipVisibleViewVISIBLEViewGONE);
        }
        // The short term button follows levelTipVisible.
        if ((dirtyFlags & 0x61L) != 0) {

            this.shortTermButton.setVisibility(ViewModelLevelTipVisibleViewVISIBLEViewGONE);
        }
        // Both level views come from the same list size, so at most one of them is visible.
        if ((dirtyFlags & 0x68L) != 0) {

            this.singleLevelView.setVisibility(vipInfoListSizeIsOneVisibility);
            this.multiLevelView.setVisibility(vipInfoListSizeAboveOneVisibility);
        }
        // pushTipView and pushTipIcon share one visibility value.
        if ((dirtyFlags & 0x62L) != 0) {

            this.pushTipView.setVisibility(ViewModelPushTipVisibleViewVISIBLEViewGONE);
            this.pushTipIcon.setVisibility(ViewModelPushTipVisibleViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackView) {
        // The view model is read at click time, so a click before setViewModel, or after it is set
        // to null, does nothing.
        bbin.mobile.viewmodel.member.MemberViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // An item click passes the clicked view's id to setUserLevel. A null callbackView is
            // ignored.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // callbackView != null
                    boolean callbackViewJavaLangObjectNull = false;



                    callbackViewJavaLangObjectNull = (callbackView) != (null);
                    if (callbackViewJavaLangObjectNull) {



                        viewModel.setUserLevel(callbackView.getId());
                    }
                }
                break;
            }
            // The short term button sets the level title to ShortTerm.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setUserLevelTitle(bbin.mobile.viewmodel.member.MemberViewModel.UserLevelTitle.ShortTerm);
                }
                break;
            }
            // The confirm button calls onLevelClick, as the close button does in case 3.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLevelClick();
                }
                break;
            }
            // The long term button sets the level title to LongTerm.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setUserLevelTitle(bbin.mobile.viewmodel.member.MemberViewModel.UserLevelTitle.LongTerm);
                }
                break;
            }
            // The close button calls onLevelClick.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLevelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.levelTipVisible
        flag 1 (0x2L): viewModel.pushTipVisible
        flag 2 (0x4L): viewModel.vipTipVisible
        flag 3 (0x8L): viewModel.vipInfoLive
        flag 4 (0x10L): termType
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all
    flag mapping end*/
}
