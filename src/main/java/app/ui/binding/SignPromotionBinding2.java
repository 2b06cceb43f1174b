/*
 * Concrete binding for the sign-in promotion layout that feeds two LiveData values from
 * SignPromotionViewModel into its buttons, divider and title. setViewModel and the LiveData
 * callbacks only set dirty bits and request a rebind. executeBindings later takes and clears those
 * bits, re-reads getSignTabData and getSignDetail, re-registers observers on them as local fields
 * 0 and 1, and calls the promotion binding adapters for whichever side is dirty. The section data
 * drives all three buttons and the divider, while the detail drives two buttons and the title
 * text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.promotion.keys.SignInSection;
import app.promotion.switchmap.PromotionBindingAdapters;
import bbin.mobile.data.api.promotion.SignDetailResponse;
import bbin.mobile.viewmodel.promotion.SignPromotionViewModel;

import com.game6.in.r1.R;

@SuppressWarnings("unchecked")
public class SignPromotionBinding2 extends SignPromotionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These four views have ids but no binding expressions. They sit at slots 6 to 9, after
        // the six tagged views in slots 0 to 5, which gives mapBindings its 10 slots.
        sViewsWithIds.put(R.id.layout_bottom, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
        sViewsWithIds.put(R.id.tab_root, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    // dirty bits: 0x1 section data, 0x2 detail, 0x4 view model, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public SignPromotionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public SignPromotionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: one observable slot for the section data and one for the
        // detail.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (View) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[9]
        );
        // Clears the binding tags that mapBindings used to locate these six views.
        this.contentLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit. Both executeBindings masks include it, so the first pass
            // refreshes every bound view.
            mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (119 == variableId) {
            setViewModel((SignPromotionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SignPromotionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model dirties both sides, because 0x4 is in both the 0xd mask and the 0xe
            // mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls in executeBindings: 0 is the
        // section LiveData and 1 is the detail LiveData.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((MutableLiveData<SignInSection>) object, fieldId);
            case 1 :
                return onDetailChanged((LiveData<SignDetailResponse>) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(MutableLiveData<SignInSection> ViewModelData, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData value itself changed. Returning true tells the base
            // class to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onDetailChanged(LiveData<SignDetailResponse> ViewModelDetail, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A change that arrives while views are being
        // updated sets fresh bits and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.promotion.keys.SignInSection data = null;
        bbin.mobile.viewmodel.promotion.SignPromotionViewModel viewModel = this.viewModel;
        bbin.mobile.data.api.promotion.SignDetailResponse detail = null;
        androidx.lifecycle.LiveData<app.promotion.keys.SignInSection> viewModelData = null;
        androidx.lifecycle.LiveData<bbin.mobile.data.api.promotion.SignDetailResponse> viewModelDetail = null;
        bbin.mobile.data.api.promotion.SignDetailResponse.Setting detailSetting = null;
        String detailSettingTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so the section value is re-read when it changed, when the
            // view model changed, or when a full rebind is due. Example: a detail-only change
            // leaves dirtyFlags at 0x2, and 0x2 & 0xd is 0, so this block and the tab adapters
            // below are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelData = viewModel.getSignTabData();
                    }
                    // Passing null when there is no view model drops the old observer for slot 0.
                    // A previous model's LiveData then no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    data = viewModelData.getValue();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, which applies the same rule to the detail side.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelDetail = viewModel.getSignDetail();
                    }
                    updateLiveDataRegistration(1, viewModelDetail);


                if (viewModelDetail != null) {
                    detail = viewModelDetail.getValue();
                }


                // Each step of the detail, setting and title chain is null-checked. A missing
                // piece leaves the title null instead of throwing.
                if (detail != null) {
                    detailSetting = detail.getSetting();
                }


                if (detailSetting != null) {
                    detailSettingTitle = detailSetting.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            PromotionBindingAdapters.handleSignExplanationTab(this.firstButton, data);
            PromotionBindingAdapters.handleSignGetRewardTab(this.secondButton, data);
            PromotionBindingAdapters.handleSignDailyTab(this.thirdButton, data);
            PromotionBindingAdapters.handleSignDailyBackground(this.divider, data);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            PromotionBindingAdapters.handleSignExplanationVisibility(this.firstButton, detail);
            PromotionBindingAdapters.handleSignGetRewardCount(this.secondButton, detail);
            TextViewBindingAdapter.setText(this.titleText, detailSettingTitle);
        }
    }
}
