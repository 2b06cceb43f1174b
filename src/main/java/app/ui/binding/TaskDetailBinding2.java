/*
 * Pushes a TaskProgress and a RewardTask into five tagged views through RewardTaskBindings and
 * TextViewBindingAdapter. Each setter stores its value, sets its bit in dirtyFlags under the
 * object lock and calls requestRebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. invalidateAll sets a separate bit that makes every
 * update run. Views are looked up once in the constructor: mapBindings fills ten slots, slots 5 to
 * 9 through the ids in viewIdMap and the lower slots through binding tags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.promotion.switchmap.RewardTaskBindings;

import bbin.mobile.data.api.promotion.RewardTask;
import bbin.mobile.data.api.promotion.TaskProgress;

import com.game6.in.r1.R;

public class TaskDetailBinding2 extends AutoPromotionRuleBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {

        // Maps view ids to array slots 5 to 9 for views that have no binding tag; mapBindings
        // writes each view it finds into its slot.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cl_view, 5);
        viewIdMap.put(R.id.layout_back, 6);
        viewIdMap.put(com.game6.in.r1.R.id.title, 7);
        viewIdMap.put(R.id.title_not_pass_reason, 8);
        viewIdMap.put(R.id.title_explanation, 9);

    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x8. Bits:
     * 0x2 means taskProgress changed, 0x4 means rewardTask changed, 0x8 means a full rebind.
     */
    public long dirtyFlags = -1L;


    @NonNull
    public final FrameLayout mboundField4;

    public TaskDetailBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 10 is the slot count, one more than the highest index used, which is 9.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includedLayouts, viewIdMap));
    }

    public TaskDetailBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0
                , (ConstraintLayout) objArr[5]
                , (LinearLayout) objArr[6]
                , (ConstraintLayout) objArr[3]
                , (ConstraintLayout) objArr[1]
                , (AppCompatTextView) objArr[4]
                , (AppCompatTextView) objArr[2]
                , (AppCompatTextView) objArr[7]
                , (AppCompatTextView) objArr[9]
                , (AppCompatTextView) objArr[8]
        );
        // The binding tags were only needed for the lookup, so clearing them frees each view's
        // tag.
        this.newbieGiftCollapseLayout.setTag(null);
        this.newbieGiftBottomArea.setTag(null);
        // Slot 0 holds a FrameLayout that is kept only in this class, not in the base.
        this.mboundField4 = (FrameLayout) objArr[0];
        this.mboundField4.setTag(null);
        this.ruleNewbieBonus.setTag(null);
        this.ruleNewbieContent.setTag(null);
        // setRootTag links the root view to this binding so DataBindingUtil.getBinding can find
        // it.
        setRootTag(view);
        // Schedules the first pass, so the views reflect null progress and task until the setters
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending 0x2 or 0x4 bits are replaced. That
            // loses nothing, because 0x8 alone passes all three masks in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is set, that is, between a setter or invalidateAll and the
            // next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id that matches none of the three returns false, telling the caller that this binding
        // has no such variable.
        if (52 == variableId) {
            setFlag((Boolean) variable);
        } else if (130 == variableId) {
            setTaskProgress((TaskProgress) variable);
        } else if (113 == variableId) {
            setRewardTask((RewardTask) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlag(@Nullable Boolean Flag) {
    }

    @Override
    public void setTaskProgress(@Nullable TaskProgress TaskProgress) {
        // The field is written outside the lock and only the flag update is synchronized.
        // executeBindings reads the field only after it has taken the flags.
        this.mTaskProgress = TaskProgress;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers under 130, the same id that setVariable routes to this setter.
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setRewardTask(@Nullable RewardTask RewardTask) {
        this.mRewardTask = RewardTask;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and triggers a later pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TaskProgress taskProgress = this.mTaskProgress;
        java.lang.String taskProgressReply = null;
        RewardTask rewardTask = this.mRewardTask;

        // 0xe is 0x2|0x4|0x8 and 0xa is 0x2|0x8. The reply is read only when progress changed or a
        // full rebind is due, and it stays null if taskProgress is null.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (taskProgress != null) {
                    taskProgressReply = taskProgress.getReply();
                }
            }
        }
        // Both visibility bindings take progress and task, so a change to either, or a full
        // rebind, reruns them. Example: after setRewardTask alone the flags are 0x4, which passes
        // 0xe and 0xc but not 0xa. Visibility and the reason text update, while ruleNewbieBonus
        // keeps its old text.
        if ((dirtyFlags & 0xeL) != 0) {
            RewardTaskBindings.bindExplanationLayoutVisibility(this.newbieGiftCollapseLayout, taskProgress, rewardTask);
            RewardTaskBindings.bindNotPassReasonLayoutVisibility(this.newbieGiftBottomArea, taskProgress, rewardTask);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setText skips the call when the text is unchanged, and a null reply ends up as empty
            // text.
            TextViewBindingAdapter.setText(this.ruleNewbieBonus, taskProgressReply);
        }
        // 0xc is 0x4|0x8, because the reason text depends only on rewardTask.
        if ((dirtyFlags & 0xcL) != 0) {
            RewardTaskBindings.bindNotPassReasonText(this.ruleNewbieContent, rewardTask);
        }
    }
}
