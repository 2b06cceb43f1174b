/*
 * Binds a three-button promotion tab strip to an AutoPromotionViewModel. All three buttons show
 * whether the current MissionSection is selected, and the middle and right buttons also show
 * counts taken from the current TaskDetail. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, then
 * refreshes only the views whose inputs changed. No data appears until a view model is set through
 * setViewModel or setVariable, because each pass reads its LiveData and registers observers on
 * them again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.promotion.keys.MissionSection;
import app.promotion.switchmap.PromotionTabBindings;

import bbin.mobile.data.api.promotion.OfferType;
import bbin.mobile.data.api.promotion.TaskDetail;
import bbin.mobile.data.api.promotion.TaskProgress;
import bbin.mobile.data.api.promotion.UnreceivedInfo;
import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel;

import com.game6.in.r1.R;

import java.util.List;

public class AutoPromotionTabBinding
  extends AutoPromotionPagerBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // Dirty bits: 0x1 task detail, 0x2 selected page, 0x4 view model, 0x8 full rebind
  public long mDirtyFlags = -1L;
  
  /**
   * Views found by id take slots 4 to 9 of the array that mapBindings fills. Slots 0 to 3 hold the
   * tagged container and the three buttons.
   */
  static
  {
    sViewsWithIds.put(R.id.text_title, 4);
    sViewsWithIds.put(R.id.layout_bottom, 5);
    sViewsWithIds.put(R.id.btn_close, 6);
    sViewsWithIds.put(R.id.view_background, 7);
    sViewsWithIds.put(R.id.tab_root, 8);
    sViewsWithIds.put(R.id.view_pager, 9);
  }
  
  public AutoPromotionTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  
  public AutoPromotionTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 2 is the number of observed local fields: slot 0 is the task-detail LiveData and slot 1
    // the selected-page LiveData, the same ids used by updateLiveDataRegistration and
    // onFieldChange.
    super(bindingComponent, root, 2, (AppCompatImageButton)bindings[6], (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[0], (AppCompatButton)bindings[3], (AppCompatButton)bindings[2], (AppCompatButton)bindings[1], (LinearLayout)bindings[8], (AppCompatTextView)bindings[4], (View)bindings[7], (ViewPager2)bindings[9]);
    this.container.setTag(null);
    this.leftButton.setTag(null);
    this.middleButton.setTag(null);
    this.rightButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Handles the selected-page LiveData at local field 1 by setting bit 0x2. Only field id 0, a
   * whole-value change, marks it dirty and returns true; any other id returns false and leaves the
   * flags unchanged.
   */
  public final boolean onChangeProgress(MutableLiveData<MissionSection> selectedPage, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Same pattern for the task-detail LiveData at local field 0, setting bit 0x1.
   */
  public final boolean onChangeTaskDetail(MutableLiveData<TaskDetail> taskDetail, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    // Reading and zeroing the bits in one locked step means a change that arrives while views are
    // updating sets fresh bits and triggers a later pass, so it is not lost.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AutoPromotionViewModel viewModel = this.viewModel;
    OfferType offerType;
    TaskDetail taskDetail;
    String rewardText;
    String progressText;
    MissionSection selectedPage;
    List<TaskProgress> rewardList;
    if ((0xFL & dirtyFlags) != 0L)
    {
      // Mask 0xD covers task detail, view model and full rebind. A new view model or a full rebind
      // can replace the task-detail LiveData, so every one of these reasons re-reads it, together
      // with the offer type.
      if ((dirtyFlags & 0xDL) != 0L)
      {
        LiveData taskDetailData;
        if (viewModel != null)
        {
          taskDetailData = viewModel.getTaskDetail();
          offerType = viewModel.getOfferType();
        }
        else
        {
          taskDetailData = null;
          offerType = null;
        }
        // Moves the slot-0 observer to the current LiveData. A null drops the old registration, so
        // a cleared view model stops sending changes.
        updateLiveDataRegistration(0, taskDetailData);
        if (taskDetailData != null) {
          taskDetail = (TaskDetail)taskDetailData.getValue();
        } else {
          taskDetail = null;
        }
        UnreceivedInfo unreceivedInfo;
        if (taskDetail != null)
        {
          unreceivedInfo = taskDetail.getUnreceivedInfo();
          rewardList = taskDetail.getRewardList();
        }
        else
        {
          unreceivedInfo = null;
          rewardList = null;
        }
        // Missing info or a missing list counts as zero. For example, a detail with 3 rewards and
        // no unreceived info gives middle text formatted with 0 and right text formatted with 3.
        int unreceivedCount = unreceivedInfo != null ? unreceivedInfo.getCount() : 0;
        int rewardCount = rewardList != null ? rewardList.size() : 0;
        rewardText = this.middleButton.getResources().getString(R.string.promotion_tab_get_reward_format, Integer.valueOf(unreceivedCount));
        progressText = this.rightButton.getResources().getString(R.string.promotion_tab_mission_progress_format, Integer.valueOf(rewardCount));
      }
      else
      {
        // These nulls never reach a view, because the same 0xD mask guards the block that applies
        // them.
        taskDetail = null;
        offerType = null;
        rewardText = null;
        progressText = null;
        rewardList = null;
      }
      // Mask 0xE covers selected page, view model and full rebind. With flags of only 0x2, the 0xD
      // branch is skipped and only the three selection adapters run.
      if ((dirtyFlags & 0xEL) != 0L)
      {
        LiveData selectedPageData;
        if (viewModel != null) {
          selectedPageData = viewModel.getSelectedPage();
        } else {
          selectedPageData = null;
        }
        updateLiveDataRegistration(1, selectedPageData);
        if (selectedPageData != null) {
          selectedPage = (MissionSection)selectedPageData.getValue();
        } else {
          selectedPage = null;
        }
      }
      else
      {
        selectedPage = null;
      }
    }
    else
    {
      rewardList = null;
      taskDetail = null;
      offerType = null;
      rewardText = null;
      progressText = null;
      selectedPage = null;
    }
    if ((0xEL & dirtyFlags) != 0L)
    {
      PromotionTabBindings.bindExplanationTabSelected(this.leftButton, selectedPage);
      PromotionTabBindings.bindGetRewardTabSelected(this.middleButton, selectedPage);
      PromotionTabBindings.bindMissionProgressTabSelected(this.rightButton, selectedPage);
    }
    if ((dirtyFlags & 0xDL) != 0L)
    {
      PromotionTabBindings.bindExplanationVisibility(this.leftButton, taskDetail);
      TextViewBindingAdapter.setText(this.middleButton, rewardText);
      TextViewBindingAdapter.setText(this.rightButton, progressText);
      PromotionTabBindings.bindMissionProgressVisibility(this.rightButton, rewardList, offerType);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local field ids match the registration slots: 0 is the task detail and 1 the selected page.
    switch (localFieldId)
    {
    case 0: 
      return onChangeTaskDetail((MutableLiveData)object, fieldId);
    case 1: 
      return onChangeProgress((MutableLiveData)object, fieldId);
    default: 
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean bool = true;
    // Only variable id 7 is accepted; any other id returns false to show the variable does not
    // belong to this layout.
    if (7 == variableId) {
      setViewModel((AutoPromotionViewModel)variable);
    } else {
      bool = false;
    }
    return bool;
  }
  
  public void setViewModel(@Nullable AutoPromotionViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      // Bit 0x4 lies inside both 0xD and 0xE, so a new view model refreshes every bound view on
      // the next pass.
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
}
