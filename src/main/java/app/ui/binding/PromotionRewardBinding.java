/*
 * Binds an AutoPromotionViewModel to the reward screen, where task detail and task progress
 * LiveData drive the radio counts, the receive-all icon, text and colour, and the no-reward
 * layout's visibility through PromotionTaskBindings. Setting the view model, or a change in either
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, re-reads only the sources whose bits are set, and re-registers the LiveData
 * observers. It then updates only the views that depend on those sources.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.promotion.switchmap.PromotionTaskBindings;

import bbin.mobile.data.api.promotion.TaskDetail;
import bbin.mobile.data.api.promotion.TaskProgress;
import bbin.mobile.data.api.promotion.UnreceivedInfo;
import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel;

import com.game6.in.r1.R;

import java.util.List;

public class PromotionRewardBinding extends AutoPromotionBinding {
  /**
   * No included layouts, so mapBindings has no child bindings to merge.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with ids but no binding expressions, mapped to slots 9 to 13 of the bindings array.
   * Slots 0 to 8 are filled from the views' binding tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout_get_reward, 9);
    sViewsWithIds.put(R.id.radio_group_get_reward, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
    sViewsWithIds.put(R.id.img_no_reward, 12);
    sViewsWithIds.put(R.id.layout_custom_view, 13);
  }
  /**
   * Slot 0 of the bindings array, the layout's root view.
   */
  @NonNull
  public final ConstraintLayout mboundView0;
  /**
   * Slot 4, the text view that setReceiveAllDetailText writes.
   */
  @NonNull
  public final AppCompatTextView mboundView4;

  public PromotionRewardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view tree and returns an array of 14 slots that the other
    // constructor casts into typed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public PromotionRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed local fields, matching slot 0 for task detail and slot 1 for the
    // reward list in onFieldChange.
    super(bindingComponent, root, 2
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[7]
        , (RadioButton) bindings[6]
        , (AppCompatImageView) bindings[12]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (FrameLayout) bindings[13]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[8]
        , (RadioGroup) bindings[10]
        , (RecyclerView) bindings[11]
        , (AppCompatTextView) bindings[3]
        );
    // Clears the binding tags, which are needed only to locate views, once mapping is done.
    this.btnGetRewardAll.setTag(null);
    this.btnGetRewardAlreadyGet.setTag(null);
    this.btnGetRewardGetItNow.setTag(null);
    this.imgReceiveAll.setTag(null);
    this.imgUnreceivedIcon.setTag(null);
    this.layoutNoReward.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvUnreceived.setTag(null);
    // setRootTag links this binding to root so it can be found again from that view. invalidateAll
    // then marks everything dirty so the first rebind fills every view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the flag. 0x8 alone falls inside both masks 0xd and 0xe, so the
        // next executeBindings reads and applies both sources.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any change until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 7 is the viewModel variable id. Any other id returns false, telling the caller that this
      // layout has no such variable.
      if (7 == variableId) {
        setViewModel((AutoPromotionViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AutoPromotionViewModel ViewModel) {
    // The field is written before the flag is set, so the rebind that follows reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies inside both masks, so a new view model makes both LiveData sources be read again
      // and re-registered.
      mDirtyFlags |= 0x4L;
    }
    // Tells property observers that id 7 changed, then schedules the rebind.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is task detail and 1 is the
    // reward list. Any other slot returns false and sets no flag.
    switch (localFieldId) {
      case 0 :
        return onTaskDetailChanged((MutableLiveData<TaskDetail>) object, fieldId);
      case 1 :
        return onRewardListChanged((MediatorLiveData<List<TaskProgress>>) object, fieldId);
    }
    return false;
  }
  public final boolean onTaskDetailChanged(MutableLiveData<TaskDetail> TaskDetail, int fieldId) {
      // fieldId 0 is the whole-object change that a LiveData registration reports. Other ids leave
      // the flags alone and return false.
      if (fieldId == 0) {
        synchronized(this) {
              mDirtyFlags |= 0x1L;
        }
        return true;
      }
    return false;
  }
  public final boolean onRewardListChanged(MediatorLiveData<List<TaskProgress>> RewardList, int fieldId) {
      // Same rule as task detail, but it sets bit 0x2, which only the 0xe mask reacts to.
      if (fieldId == 0) {
        synchronized(this) {
              mDirtyFlags |= 0x2L;
        }
        return true;
      }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A change arriving while views are being set
    // then marks the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
      // Each value starts null and stays null when the view model, a LiveData or its value is
      // missing, so the binding adapters receive null.
      List<TaskProgress> rewardListGetValue = null;
      AutoPromotionViewModel viewModel = mViewModel;
      UnreceivedInfo taskDetailUnreceivedInfo = null;
      List<TaskProgress> taskDetailRewardList = null;
      LiveData<List<TaskProgress>> rewardList = null;
      LiveData<TaskDetail> taskDetail = null;
      TaskDetail taskDetailGetValue = null;

      // 0xf covers all four bits, so nothing is read when no bit is set.
      if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x1, 0x4 and 0x8 combined: a task detail change, a new view model, or invalidate
        // all. A reward list change alone (0x2) gives 0x2 & 0xd = 0 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.taskDetail
                taskDetail = viewModel.getTaskDetail();
            }
            // Runs even when taskDetail is null, so clearing the view model also drops the
            // observer on the old LiveData.
            updateLiveDataRegistration(0, taskDetail);

            if (taskDetail != null) {
                // read viewModel.taskDetail.getValue()
                taskDetailGetValue = taskDetail.getValue();
            }


            if (taskDetailGetValue != null) {
                // read viewModel.taskDetail.getValue().unreceivedInfo
                taskDetailUnreceivedInfo = taskDetailGetValue.getUnreceivedInfo();
                // read viewModel.taskDetail.getValue().rewardList
                taskDetailRewardList = taskDetailGetValue.getRewardList();
            }
        }
        // 0xe is 0x2, 0x4 and 0x8 combined. For example, dirty 0x1 gives 0x1 & 0xe = 0, so the
        // reward list is neither read nor re-registered.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.rewardList
                rewardList = viewModel.getTaskProgressList();
            }
            updateLiveDataRegistration(1, rewardList);

            if (rewardList != null) {
                // read viewModel.rewardList.getValue()
                rewardListGetValue = rewardList.getValue();
            }
        }
    }
    // Uses the same mask as the read above, so these adapters run only when taskDetailRewardList
    // and taskDetailUnreceivedInfo have just been read.
    if ((dirtyFlags & 0xdL) != 0) {
        PromotionTaskBindings.setAllRadioCount(this.btnGetRewardAll, taskDetailRewardList);
        PromotionTaskBindings.setAlreadyGetRadioCount(this.btnGetRewardAlreadyGet, taskDetailRewardList);
        PromotionTaskBindings.setGetItNowRadioCount(this.btnGetRewardGetItNow, taskDetailRewardList);
        PromotionTaskBindings.setReceiveAllBackground(this.imgReceiveAll, taskDetailUnreceivedInfo);
        PromotionTaskBindings.setReceiveAllTickImage(this.imgUnreceivedIcon, taskDetailUnreceivedInfo);
        PromotionTaskBindings.setReceiveAllDetailText(this.mboundView4, taskDetailUnreceivedInfo);
        PromotionTaskBindings.setReceiveAllTextColor(this.tvUnreceived, taskDetailUnreceivedInfo);
    }
    // For example, after invalidateAll, 0x8 & 0xe = 0x8, so the no-reward layout's visibility is
    // set from the current rewardList value.
    if ((dirtyFlags & 0xeL) != 0) {
        PromotionTaskBindings.setNoRewardImageVisibility(this.layoutNoReward, rewardListGetValue);
    }
  }
  // dirty flag: 0x1 task detail, 0x2 reward list, 0x4 view model, 0x8 all
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
