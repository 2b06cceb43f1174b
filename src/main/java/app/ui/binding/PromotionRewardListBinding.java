/*
 * Binds a promotion reward list screen to an AutoPromotionViewModel and a nullable Boolean filter
 * flag. The screen has a radio group of progress filters with count labels, a no-reward image, and
 * an included recommend-member layout. Local fields 0 to 3 observe the task detail, the selected
 * page, the task progress list and the included binding. Their callbacks, like the setters, only
 * OR bits into mDirtyFlags and request a rebind. executeBindings clears the bits, re-reads only
 * the LiveData the bits call for and updates the matching views, then flushes the included
 * binding. Invalidation, pending checks and the lifecycle owner are passed on to that included
 * binding as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.promotion.keys.MissionSection;
import app.promotion.switchmap.PromotionTaskBindings;

import bbin.mobile.data.api.promotion.TaskDetail;
import bbin.mobile.data.api.promotion.TaskProgress;
import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel;

import com.game6.in.r1.R;

import java.util.List;

public class PromotionRewardListBinding
  extends PromotionFilterBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  // Dirty bits: 0x1 task detail, 0x2 selected page, 0x4 task progress list, 0x8 included layout,
  // 0x10 view model, 0x20 filter flag, 0x40 full rebind
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout rootLayout3;
  
  static
  {
    // The root at slot 0 includes layout_auto_promotion_recommend_member, and that layout's
    // binding is placed in slot 7 of the mapBindings array.
    sIncludes.setIncludes(0, new String[] { "layout_auto_promotion_recommend_member" }, new int[] { 7 }, new int[] { R.layout.layout_auto_promotion_recommend_member });
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 8 to 10; slots 1 to 6 hold tagged views.
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.img_no_reward, 9);
    sViewsWithIds.put(R.id.layout_custom_view, 10);
  }
  
  public PromotionRewardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  
  public PromotionRewardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // 4 observed local fields: 0 is the task detail, 1 the selected page, 2 the task progress list
    // and 3 the included binding.
    super(bindingComponent, root, 4, (TaskDetailBinding)bindings[7], (RadioButton)bindings[2], (RadioButton)bindings[3], (RadioButton)bindings[5], (RadioButton)bindings[4], (AppCompatImageView)bindings[9], (FrameLayout)bindings[10], (ConstraintLayout)bindings[6], (RadioGroup)bindings[1], (RecyclerView)bindings[8]);
    this.btnMissionProgressAll.setTag(null);
    this.btnMissionProgressApply.setTag(null);
    this.btnMissionProgressGetItNow.setTag(null);
    this.btnMissionReviewProgress.setTag(null);
    this.rootLayout.setTag(null);
    this.rootLayout3 = ((ConstraintLayout)bindings[0]);
    this.rootLayout3.setTag(null);
    this.radioGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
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
   * Handles change notices from the included binding at local field 3 by setting 0x8. No mask in
   * executeBindings contains 0x8, so this bit only causes a pass to run, and executeBindingsOn
   * then refreshes the include.
   */
  public final boolean onChangeRecommend(TaskDetailBinding recommendBinding, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles the task progress list at local field 2 by setting 0x4.
   */
  public final boolean onChangeRewardList(MediatorLiveData<List<TaskProgress>> rewardList, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  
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
    synchronized (this)
    {
      // Reading and zeroing the bits under one lock means changes that arrive during the pass set
      // fresh bits for a later pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AutoPromotionViewModel viewModel = this.viewModel;
    Boolean filterEnabled = this.filterEnabled;
    int filterOn = 1;
    int recommendVisibility = 0;
    TaskDetail taskDetail;
    MissionSection selectedPage;
    List taskProgressList;
    String allText;
    List<TaskProgress> rewardList;
    // 0x57 covers every bit except 0x8 and 0x20; either of those bits alone needs no LiveData
    // read.
    if ((0x57L & dirtyFlags) != 0L)
    {
      // 0x53 covers task detail, selected page, view model and full rebind. Both LiveData are
      // fetched and registered again together, because the radio-group visibility needs both
      // values.
      if ((dirtyFlags & 0x53L) != 0L)
      {
        LiveData taskDetailData;
        LiveData selectedPageData;
        if (viewModel != null)
        {
          taskDetailData = viewModel.getTaskDetail();
          selectedPageData = viewModel.getSelectedPage();
        }
        else
        {
          taskDetailData = null;
          selectedPageData = null;
        }
        updateLiveDataRegistration(0, taskDetailData);
        updateLiveDataRegistration(1, selectedPageData);
        if (taskDetailData != null) {
          taskDetail = (TaskDetail)taskDetailData.getValue();
        } else {
          taskDetail = null;
        }
        selectedPage = selectedPageData != null ? (MissionSection)selectedPageData.getValue() : null;
        // 0x51 leaves out the selected-page bit. Flags of 0x2 therefore re-read both values but
        // leave allText null, and the 0x51 block below is skipped, so the label keeps its old
        // text.
        if ((dirtyFlags & 0x51L) != 0L)
        {
          if (taskDetail != null) {
            rewardList = taskDetail.getRewardList();
          } else {
            rewardList = null;
          }
          // A null detail or list counts as zero; a list of 5 rewards formats the "all" label with
          // 5.
          int rewardCount = rewardList != null ? rewardList.size() : 0;
          allText = this.btnMissionProgressAll.getResources().getString(R.string.promotion_inner_task_radio_button_all_format, Integer.valueOf(rewardCount));
        }
        else
        {
          allText = null;
          rewardList = null;
        }
      }
      else
      {
        taskDetail = null;
        selectedPage = null;
        allText = null;
        rewardList = null;
      }
      // 0x54 covers task progress list, view model and full rebind.
      if ((dirtyFlags & 0x54L) != 0L)
      {
        LiveData taskProgressData;
        if (viewModel != null) {
          taskProgressData = viewModel.getTaskProgressList();
        } else {
          taskProgressData = null;
        }
        updateLiveDataRegistration(2, taskProgressData);
        if (taskProgressData != null) {
          taskProgressList = (List)taskProgressData.getValue();
        } else {
          taskProgressList = null;
        }
      }
      else
      {
        taskProgressList = null;
      }
    }
    else
    {
      taskProgressList = null;
      taskDetail = null;
      selectedPage = null;
      rewardList = null;
      allText = null;
    }
    long filterFlags = dirtyFlags & 0x60L;
    if (filterFlags != 0L)
    {
      // safeUnbox turns null into false. A null or false flag gives filterOn 0 and
      // recommendVisibility 8 (View.GONE), while true keeps 0 (View.VISIBLE).
      if (!ViewDataBinding.safeUnbox(filterEnabled)) {
        filterOn = 0;
      }
      if (filterFlags != 0L) {
        dirtyFlags |= filterOn != 0 ? 256L : 128L;
      }
      if (filterOn == 0) {
        recommendVisibility = 8;
      }
    }
    if ((dirtyFlags & 0x60L) != 0L) {
      this.autoPromotionRecommendMember.getRoot().setVisibility(recommendVisibility);
    }
    if ((0x51L & dirtyFlags) != 0L)
    {
      // The task detail is pushed into the included binding, which updates its own views when
      // executeBindingsOn runs below.
      this.autoPromotionRecommendMember.setTaskDetail(taskDetail);
      TextViewBindingAdapter.setText(this.btnMissionProgressAll, allText);
      PromotionTaskBindings.setApplyRadioCount(this.btnMissionProgressApply, rewardList);
      PromotionTaskBindings.setMissionGetItNowRadioCount(this.btnMissionProgressGetItNow, rewardList);
      PromotionTaskBindings.setReviewRadioCount(this.btnMissionReviewProgress, rewardList);
    }
    if ((0x54L & dirtyFlags) != 0L) {
      PromotionTaskBindings.setNoRewardImageVisibility(this.rootLayout, taskProgressList);
    }
    if ((dirtyFlags & 0x53L) != 0L) {
      PromotionTaskBindings.setInnerTaskRadioGroupVisibility(this.radioGroup, selectedPage, taskDetail);
    }
    // Runs on every pass, including one caused only by 0x8, so pending changes in the include are
    // applied.
    ViewDataBinding.executeBindingsOn(this.autoPromotionRecommendMember);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included binding also counts, so a rebind is not skipped while the
    // include is dirty.
    if (this.autoPromotionRecommendMember.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 64L;
    }
    // The include is invalidated too, so a full rebind here also refills its views.
    this.autoPromotionRecommendMember.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    case 0: 
      return onChangeTaskDetail((MutableLiveData)object, fieldId);
    case 1: 
      return onChangeProgress((MutableLiveData)object, fieldId);
    case 2: 
      return onChangeRewardList((MediatorLiveData)object, fieldId);
    case 3: 
      return onChangeRecommend((TaskDetailBinding)object, fieldId);
    default: 
      return false;
    }
  }
  
  @Override
  public void setFilterEnabled(@Nullable Boolean filterEnabled)
  {
    this.filterEnabled = filterEnabled;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on to the include so its LiveData observers follow the same lifecycle owner.
    this.autoPromotionRecommendMember.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Variable id 7 sets the view model and 50 sets the filter flag; any other id returns false.
    if (7 == variableId) {
      setViewModel((AutoPromotionViewModel)variable);
    } else {
      if (50 != variableId) {
        return false;
      }
      setFilterEnabled((Boolean)variable);
    }
    return true;
  }
  
  @Override
  public void setViewModel(@Nullable AutoPromotionViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
}
