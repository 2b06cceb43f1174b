/*
 * Binds a promotion sub-task row to three inputs: a RewardTask, a TaskProgress and a Boolean
 * completed flag. The constructor maps twelve slots, passes the icon, four ConstraintLayouts and
 * six text views to PromotionSubTaskItemBinding, keeps the root LinearLayout and marks everything
 * dirty. Each setter stores its value, ORs in its own bit and schedules a rebind. executeBindings
 * reads all three inputs but writes only the task's title and subtitle, into tvTitle and tvDesc;
 * the other views are not touched there.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bbin.mobile.data.api.promotion.RewardTask;
import bbin.mobile.data.api.promotion.TaskProgress;

import com.game6.in.r1.R;

/**
 * Binds item_promotion_sub_inner_task: each view is found by its id.
 */
public class MissionRewardBinding extends PromotionSubTaskItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 11 follow the argument order of the super call; an id added here needs a cast
        // at the same position there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.clInfo, 2);
        sViewsWithIds.put(R.id.clAction, 3);
        sViewsWithIds.put(R.id.clStep1, 4);
        sViewsWithIds.put(R.id.clStep2, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.tvReward, 8);
        sViewsWithIds.put(R.id.tvStatus, 9);
        sViewsWithIds.put(R.id.tvAction, 10);
        sViewsWithIds.put(R.id.tvDate, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Dirty bits: 0x1 reward task, 0x2 progress, 0x4 completed flag, 0x8 full refresh. -1 sets
     * them all, so a fresh binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    public MissionRewardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MissionRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside the mask 0xf that executeBindings tests, so this alone forces the
            // texts to be rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 113 goes to setRewardTask and id 130 to setTaskProgress; the completed flag has no id
        // here and is reachable only through setTaskCompleted. Other ids return false.
        if (113 == variableId) {
            setRewardTask((RewardTask) variable);
        } else if (130 == variableId) {
            setTaskProgress((TaskProgress) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock so a setter running during the pass keeps its bit
            // for the next one.
            mDirtyFlags = 0;
        }
        RewardTask rewardTask = this.mRewardTask;
        TaskProgress taskProgress = this.mTaskProgress;
        Boolean completed = this.mCompleted;
        // Any of the four bits rewrites both texts. For example, flags 0x2 from setTaskProgress
        // alone still reloads title and subtitle from the current reward task.
        if ((dirtyFlags & 0xfL) != 0) {
            // Both values are read null-safely from the same task, so a null task passes null to
            // tvTitle and tvDesc.
            String title = rewardTask != null ? rewardTask.getTitle() : null;
            String subTitle = rewardTask != null ? rewardTask.getSubTitle() : null;
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvDesc, subTitle);
        }
    }

    @Override
    public void setRewardTask(@Nullable RewardTask rewardTask) {
        this.mRewardTask = rewardTask;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        // Only schedules the update; the texts change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setTaskProgress(@Nullable TaskProgress taskProgress) {
        this.mTaskProgress = taskProgress;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setTaskCompleted(@Nullable Boolean completed) {
        // The boxed Boolean may be null.
        this.mCompleted = completed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
}
