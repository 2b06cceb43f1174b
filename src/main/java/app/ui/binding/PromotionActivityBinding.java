/*
 * Keeps the promotion screen's views in step with a MainViewModel and a PromotionViewModel through
 * one long dirty-bit word, mDirtyFlags. Setting either view model, calling invalidateAll, or a
 * change in any of the fifteen observed LiveData sources ORs a bit into that word under the object
 * lock, and a rebind is then scheduled. executeBindings takes and clears the word, re-reads and
 * re-registers only the sources whose masks are dirty, and writes only the views whose masks are
 * dirty. Bits 0x1 to 0x4000 match local field ids 0 to 14, 0x8000 marks the promotion model,
 * 0x10000 marks the main model and 0x20000 marks a full refresh.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import bbin.mobile.data.api.promotion.ActivityListResponse;
import bbin.mobile.data.api.promotion.SignListResponse;
import bbin.mobile.data.model.promotion.PromotionActivity;
import bbin.mobile.data.model.promotion.PromotionActivityCopy;
import bbin.mobile.data.model.promotion.RecommendMemberInfo;
import bbin.mobile.viewmodel.activity.MainViewModel;
import bbin.mobile.viewmodel.promotion.PromotionViewModel;

import app.promotion.keys.MissionCategory;
import app.promotion.switchmap.PromotionEmptyListBindings;
import app.promotion.switchmap.PromotionTabBindings;
import app.promotion.switchmap.TaskBindingAdapters;

import com.game6.in.r1.R;

import java.util.List;

/**
 * The view fields and the two view model references come from the superclass; this class maps the
 * inflated views onto them and decides, bit by bit, which of them to update on each pass.
 */
public class PromotionActivityBinding extends PromotionMainBinding {

    /**
     * Null because this layout pulls in no other bound layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-bearing views that carry no binding expression to their slots 25 to 40 in the
     * bindings array; the other slots are found by the layout's own tags, giving the 41 slots that
     * mapBindings fills.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clAccountBar, 25);
        sViewsWithIds.put(R.id.clVip, 26);
        sViewsWithIds.put(R.id.clTabs, 27);
        sViewsWithIds.put(R.id.tlLabelTabs, 28);
        sViewsWithIds.put(R.id.btnUnfold, 29);
        sViewsWithIds.put(R.id.vVerticalLine, 30);
        sViewsWithIds.put(R.id.rvTask, 31);
        sViewsWithIds.put(R.id.rvActivity, 32);
        sViewsWithIds.put(R.id.ivNoRecord, 33);
        sViewsWithIds.put(R.id.clUnFold, 34);
        sViewsWithIds.put(R.id.tvLabelHint, 35);
        sViewsWithIds.put(R.id.rvLabels, 36);
        sViewsWithIds.put(R.id.btnFold, 37);
        sViewsWithIds.put(R.id.vBottomLine2, 38);
        sViewsWithIds.put(R.id.vVerticalLine2, 39);
        sViewsWithIds.put(R.id.tvLogin, 40);
    }
    // views
    @NonNull
    public final LinearLayout mboundView7;

    public PromotionActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill a 41-slot array, then hands it to the array constructor
        // so each view is looked up only once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public PromotionActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observed local fields, matching onFieldChange cases 0 to 14. The
        // cast order must follow the superclass constructor's parameters, and each index must
        // match the slot that mapBindings put that view in, or the cast throws ClassCastException.
        super(bindingComponent, root, 15
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[37]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[29]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[39]
            );
        // Clears the tags that were used to find these views during mapping, so they no longer
        // carry binding markers.
        this.rbTab1.setTag(null);
        this.rbTab2.setTag(null);
        this.rbTab3.setTag(null);
        this.rbTab4.setTag(null);
        this.imVip.setTag(null);
        this.clBody.setTag(null);
        this.clFooter.setTag(null);
        this.ivBanner.setTag(null);
        this.ivCoin1.setTag(null);
        this.ivArrow.setTag(null);
        this.llFilter.setTag(null);
        this.ivCoin2.setTag(null);
        // The LinearLayout in slot 7 has no field in the superclass, so it is kept here for the
        // VIP visibility update in executeBindings.
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.radioGroup.setTag(null);
        this.tabActivity.setTag(null);
        this.tabMission.setTag(null);
        this.llBottom.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTime.setTag(null);
        this.tvAmount.setTag(null);
        this.tvAmount2.setTag(null);
        this.tvTips1.setTag(null);
        this.tvRecommendMember.setTag(null);
        this.tvCount.setTag(null);
        // setRootTag ties this binding to its root view. invalidateAll comes last so the first
        // pass runs with every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20000 is set, yet every mask that gates a view write contains it, so one
                // pass rewrites every bound view. Assigning rather than ORing replaces any bits
                // that were set before.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts here, including a full refresh or a view model swap that has not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged. An object
        // of the wrong type for its id throws at the cast. Any other id returns false, telling the
        // caller the variable is not part of this layout.
        if (70 == variableId) {
            setMainViewModel((bbin.mobile.viewmodel.activity.MainViewModel) variable);
        }
        else if (102 == variableId) {
            setPromotionViewModel((bbin.mobile.viewmodel.promotion.PromotionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable bbin.mobile.viewmodel.activity.MainViewModel MainViewModel) {
        // The reference is stored before the bit is marked, so the next pass reads the new model.
        // Its LiveData sources are re-registered inside executeBindings, not here.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setPromotionViewModel(@Nullable bbin.mobile.viewmodel.promotion.PromotionViewModel PromotionViewModel) {
        // 0x8000 is in nearly every mask, so swapping the promotion model re-reads all fourteen of
        // its LiveData sources. The hide-balance source is the exception: it is re-read only when
        // vip is also true.
        this.mPromotionViewModel = PromotionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each source was given in updateLiveDataRegistration, so case n
        // casts to the type registered under n. Returning true marks the change as relevant and
        // leads to a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVipFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHintText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActivities((androidx.lifecycle.MutableLiveData<java.util.List<bbin.mobile.data.api.promotion.ActivityListResponse.Activity>>) object, fieldId);
            case 3 :
                return onChangeSignActivities((androidx.lifecycle.MutableLiveData<java.util.List<bbin.mobile.data.api.promotion.SignListResponse.Activity>>) object, fieldId);
            case 4 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEnabledFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeActivity((androidx.lifecycle.LiveData<bbin.mobile.data.model.promotion.PromotionActivity>) object, fieldId);
            case 7 :
                return onChangeActivityList((androidx.lifecycle.MutableLiveData<bbin.mobile.data.api.promotion.ActivityListResponse>) object, fieldId);
            case 8 :
                return onChangeSelectedFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeTags((androidx.lifecycle.MutableLiveData<java.util.List<bbin.mobile.data.api.promotion.ActivityListResponse.Tag>>) object, fieldId);
            case 10 :
                return onChangeCopies((androidx.lifecycle.MutableLiveData<java.util.List<bbin.mobile.data.model.promotion.PromotionActivityCopy>>) object, fieldId);
            case 11 :
                return onChangeRecommendMembers((androidx.lifecycle.MutableLiveData<java.util.List<bbin.mobile.data.model.promotion.RecommendMemberInfo>>) object, fieldId);
            case 12 :
                return onChangeSuffix((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeStatus((androidx.lifecycle.MutableLiveData<app.promotion.keys.MissionCategory>) object, fieldId);
            case 14 :
                return onChangeLoadingFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means any property of the observed object changed
    public final boolean onChangeVipFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VipFlag, int fieldId) {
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
     * Bit 0x2 drives only the text of tvTime.
     */
    public final boolean onChangeHintText(androidx.lifecycle.MutableLiveData<java.lang.String> HintText, int fieldId) {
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
    /**
     * Bit 0x4 reaches no text directly; it feeds the empty-list layout and the empty-list text.
     */
    public final boolean onChangeActivities(androidx.lifecycle.MutableLiveData<java.util.List<bbin.mobile.data.api.promotion.ActivityListResponse.Activity>> Activities, int fieldId) {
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
    /**
     * Bit 0x8 decides only the visibility of tvCount.
     */
    public final boolean onChangeSignActivities(androidx.lifecycle.MutableLiveData<java.util.List<bbin.mobile.data.api.promotion.SignListResponse.Activity>> SignActivities, int fieldId) {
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
     * Bit 0x10 drives only the text of tvAmount.
     */
    public final boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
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
     * Bit 0x20 decides only the visibility of ivArrow.
     */
    public final boolean onChangeEnabledFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EnabledFlag, int fieldId) {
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
    /**
     * Bit 0x40 is read only by bindActivityVisibility for tabActivity.
     */
    public final boolean onChangeActivity(androidx.lifecycle.LiveData<bbin.mobile.data.model.promotion.PromotionActivity> Activity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 touches the most views: the four radio tabs, the mission tab count, the radio group
     * and both empty-list bindings.
     */
    public final boolean onChangeActivityList(androidx.lifecycle.MutableLiveData<bbin.mobile.data.api.promotion.ActivityListResponse> ActivityList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 has an effect only while vip is true, because the hide-balance source is read only
     * then.
     */
    public final boolean onChangeSelectedFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SelectedFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 decides only the visibility of clFooter.
     */
    public final boolean onChangeTags(androidx.lifecycle.MutableLiveData<java.util.List<bbin.mobile.data.api.promotion.ActivityListResponse.Tag>> Tags, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 feeds only bindNoListLayoutVisibility.
     */
    public final boolean onChangeCopies(androidx.lifecycle.MutableLiveData<java.util.List<bbin.mobile.data.model.promotion.PromotionActivityCopy>> Copies, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 decides only the visibility of tvRecommendMember.
     */
    public final boolean onChangeRecommendMembers(androidx.lifecycle.MutableLiveData<java.util.List<bbin.mobile.data.model.promotion.RecommendMemberInfo>> RecommendMembers, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1000 changes the prefix of the balance text in tvSubtitle.
     */
    public final boolean onChangeSuffix(androidx.lifecycle.LiveData<java.lang.String> Suffix, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2000 feeds the tab selection, the radio group and the empty-list layout.
     */
    public final boolean onChangeStatus(androidx.lifecycle.MutableLiveData<app.promotion.keys.MissionCategory> Status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4000 decides only the visibility of llFilter.
     */
    public final boolean onChangeLoadingFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the word in one locked step means a change that lands during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // visibility values: 0 = View.VISIBLE, 8 = View.GONE
        PromotionViewModel promotionViewModel = mPromotionViewModel;
        MainViewModel mainViewModel = mMainViewModel;
        // Stays null unless the hide-balance source is read; safeUnbox later turns null into
        // false.
        Boolean selectedFlagValue = null;
        int loadingVisibility;
        ActivityListResponse activityListResponse;
        List<PromotionActivityCopy> copiesValue;
        String allTab;
        int signActivitiesVisibility;
        List<ActivityListResponse.Activity> activitiesValue;
        int tagsVisibility;
        int enabledVisibility;
        String suffixPrefix;
        int recommendMembersVisibility;
        String subtitleValue;
        String hintTextValue;
        PromotionActivity activityValue;
        MissionCategory statusValue;
        // 0x3feff is every low bit except 0x100. A pass woken only by the hide-balance flag skips
        // all promotion reads here and takes the defaults in the else branch.
        if ((dirtyFlags & 0x3feffL) != 0L) {
            // Each block below fetches its LiveData from the current model and re-registers it
            // under its fixed local id. This ties the binding's observer to the current model's
            // source rather than one from a replaced model.
            if ((dirtyFlags & 0x28002L) != 0L) {
                LiveData<String> hintText;
                if (promotionViewModel != null) {
                    hintText = promotionViewModel.getRewardButtonText();
                } else {
                    hintText = null;
                }
                updateLiveDataRegistration(1, hintText);
                if (hintText != null) {
                    hintTextValue = hintText.getValue();
                } else {
                    hintTextValue = null;
                }
            } else {
                hintTextValue = null;
            }
            // This mask includes the vip bit 0x1 and the MainViewModel bit because these values
            // feed bindNoListLayoutVisibility together with vip.
            if ((dirtyFlags & 0x3a485L) != 0L) {
                LiveData<List<ActivityListResponse.Activity>> activities;
                LiveData<ActivityListResponse> activityList;
                LiveData<List<PromotionActivityCopy>> copies;
                LiveData<MissionCategory> status;
                if (promotionViewModel != null) {
                    activities = promotionViewModel.getActivities();
                    activityList = promotionViewModel.getActivityListResponse();
                    copies = promotionViewModel.getActivityCopies();
                    // The selected tab read here becomes statusValue, which is shared by the tab,
                    // radio group and empty-list bindings.
                    status = promotionViewModel.getSelectedTab();
                } else {
                    activities = null;
                    activityList = null;
                    copies = null;
                    status = null;
                }
                // All four sources are re-registered even when only one of them changed, which
                // keeps each id tied to the current model's source.
                updateLiveDataRegistration(2, activities);
                updateLiveDataRegistration(7, activityList);
                updateLiveDataRegistration(10, copies);
                updateLiveDataRegistration(13, status);
                activitiesValue = activities != null ? activities.getValue() : null;
                if (activityList != null) {
                    activityListResponse = activityList.getValue();
                } else {
                    activityListResponse = null;
                }
                if (copies != null) {
                    copiesValue = copies.getValue();
                } else {
                    copiesValue = null;
                }
                statusValue = status != null ? status.getValue() : null;
                // The all-tab label depends only on the list response, so it is rebuilt for 0x80
                // but not for activity, copy or status changes that also enter this block.
                if ((dirtyFlags & 0x28080L) != 0L) {
                    List<ActivityListResponse.Activity> activityListItems;
                    if (activityListResponse != null) {
                        activityListItems = activityListResponse.getActivityList();
                    } else {
                        activityListItems = null;
                    }
                    // A null response or null list counts as 0; for a list of 3 items the format
                    // string receives 3.
                    int activityCount = activityListItems != null ? activityListItems.size() : 0;
                    // Resources are taken from rbTab1, the view that shows this label.
                    allTab = this.rbTab1.getResources()
                            .getString(R.string.promotion_inner_task_radio_button_all_format, activityCount);
                } else {
                    allTab = null;
                }
            } else {
                allTab = null;
                activitiesValue = null;
                activityListResponse = null;
                copiesValue = null;
                statusValue = null;
            }
            long signActivitiesDirty = dirtyFlags & 0x28008L;
            if (signActivitiesDirty != 0L) {
                LiveData<List<SignListResponse.Activity>> signActivities;
                if (promotionViewModel != null) {
                    signActivities = promotionViewModel.getSignActivities();
                } else {
                    signActivities = null;
                }
                updateLiveDataRegistration(3, signActivities);
                List<SignListResponse.Activity> signActivitiesValue;
                if (signActivities != null) {
                    signActivitiesValue = signActivities.getValue();
                } else {
                    signActivitiesValue = null;
                }
                boolean signActivitiesEmpty;
                // A null list counts as not empty, so tvCount stays visible until a loaded, empty
                // list arrives.
                if (signActivitiesValue != null) {
                    signActivitiesEmpty = signActivitiesValue.isEmpty();
                } else {
                    signActivitiesEmpty = false;
                }
                if (signActivitiesDirty != 0L) {
                    dirtyFlags |= signActivitiesEmpty ? 137438953472L : 68719476736L;
                }
                if (signActivitiesEmpty) {
                    signActivitiesVisibility = 8;
                } else {
                    signActivitiesVisibility = 0;
                }
            } else {
                signActivitiesVisibility = 0;
            }
            if ((dirtyFlags & 0x28010L) != 0L) {
                LiveData<String> subtitle;
                if (promotionViewModel != null) {
                    subtitle = promotionViewModel.getRewardTitle();
                } else {
                    subtitle = null;
                }
                updateLiveDataRegistration(4, subtitle);
                if (subtitle != null) {
                    subtitleValue = subtitle.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            long enabledDirty = dirtyFlags & 0x28020L;
            if (enabledDirty != 0L) {
                LiveData<Boolean> enabledFlag;
                if (promotionViewModel != null) {
                    enabledFlag = promotionViewModel.getSignRedPoint();
                } else {
                    enabledFlag = null;
                }
                updateLiveDataRegistration(5, enabledFlag);
                // safeUnbox turns a missing model, source or value into false, so ivArrow is GONE
                // until the flag is true.
                boolean enabled = ViewDataBinding.safeUnbox(enabledFlag != null ? enabledFlag.getValue() : null);
                if (enabledDirty != 0L) {
                    dirtyFlags |= enabled ? 33554432L : 16777216L;
                }
                if (!enabled) {
                    enabledVisibility = 8;
                } else {
                    enabledVisibility = 0;
                }
            } else {
                enabledVisibility = 0;
            }
            if ((dirtyFlags & 0x28040L) != 0L) {
                LiveData<PromotionActivity> activity;
                if (promotionViewModel != null) {
                    activity = promotionViewModel.getActivity();
                } else {
                    activity = null;
                }
                updateLiveDataRegistration(6, activity);
                if (activity != null) {
                    activityValue = activity.getValue();
                } else {
                    activityValue = null;
                }
            } else {
                activityValue = null;
            }
            long tagsDirty = dirtyFlags & 0x28200L;
            if (tagsDirty != 0L) {
                LiveData<List<ActivityListResponse.Tag>> tags;
                if (promotionViewModel != null) {
                    tags = promotionViewModel.getTags();
                } else {
                    tags = null;
                }
                updateLiveDataRegistration(9, tags);
                List<ActivityListResponse.Tag> tagsValue;
                if (tags != null) {
                    tagsValue = tags.getValue();
                } else {
                    tagsValue = null;
                }
                // Unlike the sign and recommend lists, a null tag list counts as empty here.
                // clFooter is therefore GONE both before tags load and when there are none.
                boolean noTags = (tagsValue != null ? tagsValue.size() : 0) == 0;
                if (tagsDirty != 0L) {
                    dirtyFlags |= noTags ? 549755813888L : 274877906944L;
                }
                if (noTags) {
                    tagsVisibility = 8;
                } else {
                    tagsVisibility = 0;
                }
            } else {
                tagsVisibility = 0;
            }
            long recommendMembersDirty = dirtyFlags & 0x28800L;
            if (recommendMembersDirty != 0L) {
                LiveData<List<RecommendMemberInfo>> recommendMembers;
                if (promotionViewModel != null) {
                    recommendMembers = promotionViewModel.getRecommendMembers();
                } else {
                    recommendMembers = null;
                }
                updateLiveDataRegistration(11, recommendMembers);
                List<RecommendMemberInfo> recommendMembersValue;
                if (recommendMembers != null) {
                    recommendMembersValue = recommendMembers.getValue();
                } else {
                    recommendMembersValue = null;
                }
                boolean recommendMembersEmpty;
                // As with sign activities, a null list keeps tvTips2 visible; only a non-null empty
                // list hides it.
                if (recommendMembersValue != null) {
                    recommendMembersEmpty = recommendMembersValue.isEmpty();
                } else {
                    recommendMembersEmpty = false;
                }
                if (recommendMembersDirty != 0L) {
                    dirtyFlags |= recommendMembersEmpty ? 524288L : 262144L;
                }
                if (recommendMembersEmpty) {
                    recommendMembersVisibility = 8;
                } else {
                    recommendMembersVisibility = 0;
                }
            } else {
                recommendMembersVisibility = 0;
            }
            // 0x39000 also includes the MainViewModel bit, because the prefix is rebuilt whenever
            // the balance it prefixes is rebuilt.
            if ((dirtyFlags & 0x39000L) != 0L) {
                LiveData<String> suffix;
                if (promotionViewModel != null) {
                    suffix = promotionViewModel.getSuffix();
                } else {
                    suffix = null;
                }
                updateLiveDataRegistration(12, suffix);
                // The space separates suffix from balance: with suffix "X" and balance "12.50",
                // tvSubtitle shows "X 12.50".
                suffixPrefix = (suffix != null ? suffix.getValue() : null) + " ";
            } else {
                suffixPrefix = null;
            }
            long loadingDirty = dirtyFlags & 0x2c000L;
            if (loadingDirty != 0L) {
                LiveData<Boolean> loadingFlag;
                if (promotionViewModel != null) {
                    loadingFlag = promotionViewModel.getLoading();
                } else {
                    loadingFlag = null;
                }
                updateLiveDataRegistration(14, loadingFlag);
                // Visibility follows the flag directly: true gives VISIBLE (0), and false or null
                // gives GONE (8).
                boolean loading = ViewDataBinding.safeUnbox(loadingFlag != null ? loadingFlag.getValue() : null);
                if (loadingDirty != 0L) {
                    dirtyFlags |= loading ? 536870912L : 268435456L;
                }
                loadingVisibility = loading ? 0 : 8;
            } else {
                loadingVisibility = 0;
            }
        } else {
            // Reached when only 0x100 is dirty or no bit is set. In that case the only views
            // written are imVip and ivCoin1, whose values are computed further down, so these
            // defaults reach no view.
            allTab = null;
            suffixPrefix = null;
            subtitleValue = null;
            hintTextValue = null;
            activitiesValue = null;
            activityValue = null;
            activityListResponse = null;
            statusValue = null;
            copiesValue = null;
            loadingVisibility = 0;
            tagsVisibility = 0;
            recommendMembersVisibility = 0;
            enabledVisibility = 0;
            signActivitiesVisibility = 0;
        }
        int nonVipVisibility;
        Drawable avatarDrawable;
        boolean vip;
        int vipVisibility;
        String balanceText;
        String nickName;
        // 0x3b585 is the union of every mask that reads the vip flag, the account or the balance.
        if ((dirtyFlags & 0x3b585L) != 0L) {
            // The vip flag is re-read whenever any consumer of vip is dirty, including
            // promotion-only changes. bindNoListLayoutVisibility, bindNoListText and the avatar
            // pair all take vip as an argument.
            if ((dirtyFlags & 0x3a585L) != 0L) {
                LiveData<Boolean> vipFlag;
                if (mainViewModel != null) {
                    vipFlag = mainViewModel.getLoginResult();
                } else {
                    vipFlag = null;
                }
                updateLiveDataRegistration(0, vipFlag);
                // A null MainViewModel or a null login value gives false, so the screen falls back
                // to its non-VIP state.
                vip = ViewDataBinding.safeUnbox(vipFlag != null ? vipFlag.getValue() : null);
                if ((dirtyFlags & 0x30001L) != 0L) {
                    if (vip) {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x8000000L | 8589934592L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x4000000L | 4294967296L;
                    }
                }
                // Bit 0x80000000 is set only when vip is true, and it alone gates the hide-balance
                // read below, so that source is observed only on passes where vip is true.
                if ((dirtyFlags & 0x38101L) != 0L) {
                    if (vip) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x30001L) != 0L) {
                    vipVisibility = vip ? 0 : 8;
                    if (vip) {
                        avatarDrawable = ViewDataBinding.getDrawableFromResource(this.imVip,
                                R.drawable.icon_photo_no_vip);
                    } else {
                        avatarDrawable = ViewDataBinding.getDrawableFromResource(this.imVip,
                                R.drawable.icon_photo_none);
                    }
                    // vipVisibility and nonVipVisibility are always opposite: ivCoin2,
                    // mboundView7, llBottom and tvTime show for VIP, and tvAmount2 shows otherwise.
                    nonVipVisibility = vip ? 8 : 0;
                } else {
                    avatarDrawable = null;
                    nonVipVisibility = 0;
                    vipVisibility = 0;
                }
            } else {
                avatarDrawable = null;
                nonVipVisibility = 0;
                vip = false;
                vipVisibility = 0;
            }
            // getAccount returns a plain value, not LiveData, so the title changes only when
            // MainViewModel is set again or all bindings are invalidated.
            if ((dirtyFlags & 0x30000L) != 0L && mainViewModel != null) {
                nickName = mainViewModel.getAccount();
            } else {
                nickName = null;
            }
            if ((dirtyFlags & 0x39000L) != 0L) {
                String balance;
                if (mainViewModel != null) {
                    balance = mainViewModel.getBalance();
                } else {
                    balance = null;
                }
                // getBalance is a plain value read, so a balance change alone does not refresh
                // tvSubtitle; a suffix change, a model swap or invalidation does.
                balanceText = suffixPrefix + balance;
            } else {
                balanceText = null;
            }
        } else {
            nickName = null;
            avatarDrawable = null;
            balanceText = null;
            vip = false;
            nonVipVisibility = 0;
            vipVisibility = 0;
        }
        int avatarVisibility;
        if ((dirtyFlags & 0x80000000L) != 0L) {
            LiveData<Boolean> selectedFlag;
            if (promotionViewModel != null) {
                selectedFlag = promotionViewModel.getHideBalance();
            } else {
                selectedFlag = null;
            }
            // Starts at GONE and becomes VISIBLE below unless vip and the hide-balance flag are
            // both true.
            avatarVisibility = 8;
            updateLiveDataRegistration(8, selectedFlag);
            if (selectedFlag != null) {
                // Read only on vip passes; on every other pass selectedFlagValue stays null.
                selectedFlagValue = selectedFlag.getValue();
            }
        } else {
            avatarVisibility = 8;
        }
        // Gates the avatar pair on a full refresh, either model swap, the hide-balance flag or the
        // login flag.
        long selectionDirty = dirtyFlags & 0x38101L;
        int vipSelectedVisibility;
        if (selectionDirty != 0L) {
            // The state counts as VIP-selected only when vip and the selected flag are both true;
            // a null selected flag unboxes to false. ivCoin1 shows in that one case and ivAvatar in
            // every other case, so after this mask is applied the two are never visible together.
            boolean vipSelected = vip ? ViewDataBinding.safeUnbox(selectedFlagValue) : false;
            if (selectionDirty != 0L) {
                if (vipSelected) {
                    dirtyFlags = dirtyFlags | 0x200000L | 34359738368L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000L | 17179869184L;
                }
            }
            vipSelectedVisibility = vipSelected ? 0 : 8;
            if (!vipSelected) {
                avatarVisibility = 0;
            }
        } else {
            vipSelectedVisibility = 0;
            avatarVisibility = 0;
        }
        // Each write below is gated by the union of bits its inputs depend on, plus 0x20000, so a
        // view is touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0x28080L) != 0L) {
            TextViewBindingAdapter.setText(this.rbTab1, allTab);
            // The three status tabs and the mission tab count are each handed the whole response
            // from the same pass.
            TaskBindingAdapters.bindRadioButtonGetItNow(this.rbTab2, activityListResponse);
            TaskBindingAdapters.bindRadioButtonApply(this.rbTab3, activityListResponse);
            TaskBindingAdapters.bindRadioButtonReview(this.rbTab4, activityListResponse);
            PromotionTabBindings.bindMissionCount(this.tabMission, activityListResponse);
        }
        // Runs on a full refresh, a MainViewModel swap or a login-flag change; the promotion model
        // plays no part in these views.
        if ((dirtyFlags & 0x30001L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imVip, avatarDrawable);
            this.ivCoin2.setVisibility(vipVisibility);
            this.mboundView7.setVisibility(vipVisibility);
            this.llBottom.setVisibility(vipVisibility);
            this.tvTime.setVisibility(vipVisibility);
            this.tvAmount2.setVisibility(nonVipVisibility);
            // The log-in link, whose tap logs out to the log-in page, shows only to one not logged in.
            this.tvLogin.setVisibility(nonVipVisibility);
        }
        // Both visibilities come from the same pass as vipSelected. Applying only one of them
        // could leave ivAvatar and ivCoin1 shown at the same time.
        if ((dirtyFlags & 0x38101L) != 0L) {
            this.imVip.setVisibility(avatarVisibility);
            this.ivCoin1.setVisibility(vipSelectedVisibility);
        }
        if ((dirtyFlags & 0x28200L) != 0L) {
            this.clFooter.setVisibility(tagsVisibility);
        }
        if ((dirtyFlags & 0x3a485L) != 0L) {
            // vip, the response, the activities, the copies and the selected tab are passed
            // together, so the empty-list state of clBody is decided in one call.
            PromotionEmptyListBindings.bindNoListLayoutVisibility(this.clBody, vip, activityListResponse, activitiesValue,
                    copiesValue, statusValue);
        }
        if ((dirtyFlags & 0x28020L) != 0L) {
            this.ivArrow.setVisibility(enabledVisibility);
        }
        if ((dirtyFlags & 0x2c000L) != 0L) {
            this.llFilter.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x2a080L) != 0L) {
            // Depends on the response and the selected tab, hence 0x2a080: full refresh, promotion
            // model, status and list.
            TaskBindingAdapters.bindTaskRadioGroupVisibility(this.radioGroup, activityListResponse, statusValue);
        }
        if ((dirtyFlags & 0x2a000L) != 0L) {
            // Both tabs receive the same status, so their selected states always change together.
            PromotionTabBindings.bindActivityTabSelected(this.tabActivity, statusValue);
            PromotionTabBindings.bindMissionTabSelected(this.tabMission, statusValue);
        }
        if ((dirtyFlags & 0x28040L) != 0L) {
            PromotionTabBindings.bindActivityVisibility(this.tabActivity, activityValue);
        }
        if ((dirtyFlags & 0x30000L) != 0L) {
            // tvTitle shows the account name read earlier in this pass.
            TextViewBindingAdapter.setText(this.tvTitle, nickName);
        }
        if ((dirtyFlags & 0x39000L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSubtitle, balanceText);
        }
        if ((dirtyFlags & 0x28002L) != 0L) {
            // tvTime is hidden for non-VIP in the block above, so this text is visible only in the
            // VIP state.
            TextViewBindingAdapter.setText(this.tvTime, hintTextValue);
        }
        if ((dirtyFlags & 0x28010L) != 0L) {
            // tvAmount shows the reward title; unlike tvTime, its visibility is not tied to vip.
            TextViewBindingAdapter.setText(this.tvAmount, subtitleValue);
        }
        if ((dirtyFlags & 0x38085L) != 0L) {
            // Unlike the layout call, this one ignores copies and status, so its mask leaves out
            // 0x400 and 0x2000.
            PromotionEmptyListBindings.bindNoListText(this.tvTips1, vip, activityListResponse, activitiesValue);
        }
        if ((dirtyFlags & 0x28800L) != 0L) {
            this.tvRecommendMember.setVisibility(recommendMembersVisibility);
        }
        if ((dirtyFlags & 0x28008L) != 0L) {
            // tvCount is VISIBLE for a null or non-empty sign list and GONE only for a loaded
            // empty one.
            this.tvCount.setVisibility(signActivitiesVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
