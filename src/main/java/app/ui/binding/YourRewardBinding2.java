/*
 * Binds two view models onto a rewards screen. Reward-list state drives three radio buttons and
 * the visibility of a custom view layout. The response's unreceived info drives the receive-all
 * views, and the main view model supplies account text and currency for the header. Three LiveData
 * objects from the reward view model sit in observation slots 0 to 2, each setting its own dirty
 * bit on change. executeBindings reads only the values whose bits are set, re-registers each
 * LiveData it reads, and updates only the views tied to those bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.promotion.switchmap.RewardBindingAdapter;

import bbin.mobile.viewmodel.activity.MainViewModel;
import bbin.mobile.viewmodel.promotion.YourRewardViewModel;

import com.game6.in.r1.R;

public class YourRewardBinding2 extends YourRewardBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 17 are found by id; the root, the bound views and other tagged views fill
        // slots 0 to 10, for eighteen in all.
        sViewsWithIds.put(R.id.llAccountNBalance, 11);
        sViewsWithIds.put(R.id.layout_get_reward, 12);
        sViewsWithIds.put(R.id.tab_root, 13);
        sViewsWithIds.put(R.id.radio_group_get_reward, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.img_no_reward, 16);
        sViewsWithIds.put(R.id.layout_custom_view, 17);
    }
    public long mDirtyFlags = -1L;
    /**
     * These four views are kept in this class rather than the superclass, and each has its tag
     * cleared in the constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final AppCompatTextView emptyHintText;

    public YourRewardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public YourRewardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observation slot each for the reward list, the response and the
        // balance text.
        super(bindingComponent, root, 3
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.RadioButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.FrameLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RadioGroup) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                );
        this.radioButton1.setTag(null);
        this.btnGetRewardGetItNow.setTag(null);
        this.btnGetRewardAlreadyGet.setTag(null);
        this.noRewardImage.setTag(null);
        this.imageView1.setTag(null);
        this.customViewLayout.setTag(null);
        // The root sits in slot 0 and the three text views in slots 1, 2 and 6 of the mapped
        // array.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.headerText = (TextView) bindings[2];
        this.headerText.setTag(null);
        this.emptyHintText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.emptyHintText.setTag(null);
        this.textReceiveAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 reward-list LiveData, 0x2 response LiveData, 0x4 balance-text
                // LiveData, 0x8 main view model, 0x10 reward view model and 0x20 full rebind. Each
                // mask in executeBindings is a union of these; for example, 0x31 means the reward
                // list, the reward view model or everything.
                mDirtyFlags = 0x20L;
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
        // Id 70 selects the main view model and 144 the reward view model; any other id returns
        // false.
        if (70 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else if (144 == variableId) {
            setYourRewardViewModel((YourRewardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x8 reaches the 0x28 subtitle path and the 0x3c header path, but not the
            // reward-list or response paths.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setYourRewardViewModel(@Nullable YourRewardViewModel YourRewardViewModel) {
        this.yourRewardViewModel = YourRewardViewModel;
        synchronized(this) {
            // Bit 0x10 is in every reward-based mask (0x31, 0x32 and 0x3c), since a new view model
            // brings new LiveData to read and observe.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls below: 0 for the reward list, 1
        // for the response and 2 for the balance text. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onRewardsChanged((androidx.lifecycle.MutableLiveData<java.util.List<bbin.mobile.data.api.promotion.RewardListResponse.Reward>>) object, fieldId);
            case 1 :
                return onResponseChanged((androidx.lifecycle.MutableLiveData<bbin.mobile.data.api.promotion.RewardListResponse>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onRewardsChanged(androidx.lifecycle.MutableLiveData<java.util.List<bbin.mobile.data.api.promotion.RewardListResponse.Reward>> MutableLiveData, int fieldId) {
        // LiveData changes arrive with field id 0. Returning true asks the library for a rebind;
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onResponseChanged(androidx.lifecycle.MutableLiveData<bbin.mobile.data.api.promotion.RewardListResponse> MutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A balance change sets 0x4, which only the header mask 0x3c includes.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets changes that land during the pass set
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingViewsGONEViewsVISIBLE = 0;
        java.util.List<bbin.mobile.data.api.promotion.RewardListResponse.Reward> viewModelRewardList = null;
        java.lang.String viewModelTitleGetValue = null;
        bbin.mobile.data.api.promotion.RewardListResponse viewModelResponseGetValue = null;
        java.lang.String javaLangStringViewModelTitleGetValueViewModelMainViewModelCurrent = null;
        java.lang.String mainViewModelAccountWithDomain = null;
        bbin.mobile.data.api.promotion.RewardListResponse.UnreceivedInfo viewModelResponseGetValueGetUnreceivedInfo = null;
        boolean javaLangBooleanViewModelRewardListSizeInt0 = false;

        // Local copies keep the same view model objects in use for the whole pass.
        YourRewardViewModel viewModel = yourRewardViewModel;
        MainViewModel viewModel1 = mainViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<bbin.mobile.data.api.promotion.RewardListResponse.Reward>> viewModelRewardListAndroidxLifecycleMutableLiveDataJavaUtilListBbinMobileDataApiPromotionRewardListResponseReward = null;
        androidx.lifecycle.MutableLiveData<bbin.mobile.data.api.promotion.RewardListResponse> viewModelResponseAndroidxLifecycleMutableLiveDataBbinMobileDataApiPromotionRewardListResponse = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleAndroidxLifecycleLiveDataJavaLangString = null;
        java.lang.String mainViewModelCurrent = null;

        // The currency is read whenever the header may change. The account text needs 0x28, so a
        // balance change alone skips it.
        if ((dirtyFlags & 0x3cL) != 0) {

                if (viewModel1 != null) {
                    // read mainViewModel.currency
                    mainViewModelCurrent = viewModel1.getCurrency();
                }
            if ((dirtyFlags & 0x28L) != 0) {

                    if (viewModel1 != null) {
                        // read mainViewModel.accountWithDomain
                        mainViewModelAccountWithDomain = viewModel1.getAccountWithHall();
                    }
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardList
                        viewModelRewardListAndroidxLifecycleMutableLiveDataJavaUtilListBbinMobileDataApiPromotionRewardListResponseReward = viewModel.getRewardList();
                    }
                    // Registering with a null LiveData, as happens when the reward view model is
                    // null, removes the previous observer in slot 0.
                    updateLiveDataRegistration(0, viewModelRewardListAndroidxLifecycleMutableLiveDataJavaUtilListBbinMobileDataApiPromotionRewardListResponseReward);

                    // read viewModel.rewardList.value
                    viewModelRewardList = viewModelRewardListAndroidxLifecycleMutableLiveDataJavaUtilListBbinMobileDataApiPromotionRewardListResponseReward != null ? viewModelRewardListAndroidxLifecycleMutableLiveDataJavaUtilListBbinMobileDataApiPromotionRewardListResponseReward.getValue() : null;

                    // read viewModel.rewardList.value.size>0
                    javaLangBooleanViewModelRewardListSizeInt0 = (viewModelRewardList != null ? viewModelRewardList.size() : 0) > 0;
                if((dirtyFlags & 0x31L) != 0) {
                    if(javaLangBooleanViewModelRewardListSizeInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.rewardList.value.size>0 ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingViewsGONEViewsVISIBLE = ((javaLangBooleanViewModelRewardListSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The response path runs when the response LiveData changes, the reward view model is
            // set, or on a full rebind; a balance or main view model change skips it.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.response
                        viewModelResponseAndroidxLifecycleMutableLiveDataBbinMobileDataApiPromotionRewardListResponse = viewModel.getRewardResponse();
                    }
                    // Re-registering keeps slot 1 pointed at the response LiveData of the current
                    // view model.
                    updateLiveDataRegistration(1, viewModelResponseAndroidxLifecycleMutableLiveDataBbinMobileDataApiPromotionRewardListResponse);

                    // read viewModel.response.value
                    viewModelResponseGetValue = viewModelResponseAndroidxLifecycleMutableLiveDataBbinMobileDataApiPromotionRewardListResponse != null ? viewModelResponseAndroidxLifecycleMutableLiveDataBbinMobileDataApiPromotionRewardListResponse.getValue() : null;
                    // read viewModel.response.value.unreceivedInfo
                    viewModelResponseGetValueGetUnreceivedInfo = viewModelResponseGetValue != null ? viewModelResponseGetValue.getUnreceivedInfo() : null;
            }
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balanceText
                        viewModelTitleAndroidxLifecycleLiveDataJavaLangString = viewModel.getBalanceText();
                    }
                    updateLiveDataRegistration(2, viewModelTitleAndroidxLifecycleLiveDataJavaLangString);

                    // read viewModel.balanceText.value
                    viewModelTitleGetValue = viewModelTitleAndroidxLifecycleLiveDataJavaLangString != null ? viewModelTitleAndroidxLifecycleLiveDataJavaLangString.getValue() : null;
                    // read viewModel.balanceText.value + " " + mainViewModel.currency
                    javaLangStringViewModelTitleGetValueViewModelMainViewModelCurrent = viewModelTitleGetValue + " " + mainViewModelCurrent;
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // All three radio buttons receive the same list value, null included.
            RewardBindingAdapter.setYourRewardRadioButtonAll(this.radioButton1, viewModelRewardList);
            RewardBindingAdapter.setYourRewarRadioButton(this.btnGetRewardGetItNow, viewModelRewardList);
            RewardBindingAdapter.setGetYourRewardRadioButtonAlreadyGet(this.btnGetRewardAlreadyGet, viewModelRewardList);
            this.customViewLayout.setVisibility(androidxDatabindingViewDataBindingViewsGONEViewsVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The receive-all tag: background, tick, detail text and text colour. All four get the same
            // unreceivedInfo.
            RewardBindingAdapter.setYourRewardImageReceiveAll(this.noRewardImage, viewModelResponseGetValueGetUnreceivedInfo);
            RewardBindingAdapter.setYourRewardImageReceiveAllTick(this.imageView1, viewModelResponseGetValueGetUnreceivedInfo);
            RewardBindingAdapter.setYourRewardTextReceiveAllDetail(this.emptyHintText, viewModelResponseGetValueGetUnreceivedInfo);
            RewardBindingAdapter.setYourRewardTextReceiveAll(this.textReceiveAll, viewModelResponseGetValueGetUnreceivedInfo);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The subtitle shows the main view model's getAccountWithHall result and is touched
            // only when the main view model is set or on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, mainViewModelAccountWithDomain);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // Runs for a balance change, either view model being set, or a full rebind, matching
            // the 0x3c test where the text was built.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, javaLangStringViewModelTitleGetValueViewModelMainViewModelCurrent);
        }
    }
}
