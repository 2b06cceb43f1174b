/*
 * Fills a promotion task row from a TaskProgress and an OfferType. setTaskProgress sets bit 1,
 * setOfferType bit 2 and invalidateAll bit 4, each followed by a rebind request. executeBindings
 * clears the flags and reads the expand state, amount and task status from the progress once. It
 * then hands these to PromotionTaskBindings helpers: eight views depend on the progress alone,
 * mask 5, and two settle-cycle texts on both values, mask 7.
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
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.data.api.promotion.OfferType;
import bbin.mobile.data.api.promotion.TaskProgress;
import bbin.mobile.data.api.promotion.TaskStatus;

import com.game6.in.r1.R;

public class TaskProgressBinding extends PromotionInnerTaskBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Three views are located by id only, at slots 11, 12 and 13, and receive no data here.
        sViewsWithIds.put(R.id.layout_settle_cycle_left, 11);
        sViewsWithIds.put(R.id.icon_money, 12);
        sViewsWithIds.put(R.id.layout_state, 13);
    }

    // bit set of variables that still have to be bound
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatTextView mboundView3;
    /**
     * mboundView3 and mboundView8 are not passed to the parent, so this class holds them for the
     * settle-cycle text and the countdown.
     */
    @NonNull
    public final AppCompatTextView mboundView8;

    // ================================================================================
    // Constructors
    // ================================================================================

    public TaskProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 to 13, reach the highest id-only slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public TaskProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed local field count, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[11]
                , (LinearLayout) bindings[13]
                , (RecyclerView) bindings[10]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[9]
        );
        // Tags are cleared on the captured views, including all ten that executeBindings writes
        // to.
        this.iconImage.setTag(null);
        this.taskContainer.setTag(null);
        this.rewardContainer.setTag(null);
        this.progressContainer.setTag(null);
        this.statusContainer.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerviewSubMission.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // ================================================================================
    // SetDataBinding Overrides and Listeners
    // ================================================================================

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids give false; a value of the wrong class for 130 or 83 throws
        // ClassCastException.
        if (130 == variableId) {
            setTaskProgress((TaskProgress) variable);
        } else if (83 == variableId) {
            setOfferType((OfferType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together under the lock, so a setter racing this pass
            // keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        // Our Values
        TaskProgress taskProgress = this.taskProgress;
        // Defaults used when taskProgress is null: not expanded, no amount and no status.
        boolean taskProgressIsExpand = false;
        java.lang.String taskProgressAmount = null;
        TaskStatus taskProgressTaskStatus = null;
        OfferType offerType = this.offerType;

        // Values that require binding change
        if ((dirtyFlags & 5) != 0) {
            // Getters run once per pass and their results are shared by several helpers; with a
            // null progress the helpers still run, receiving the defaults or the null object.
            if (taskProgress != null) {
                taskProgressIsExpand = taskProgress.isExpand();
                taskProgressAmount = taskProgress.getAmount();
                taskProgressTaskStatus = taskProgress.getTaskStatus();
            }
        }

        // Updating Views which depend on Changed Values
        if ((dirtyFlags & 5) != 0) {
            // Example: setTaskProgress alone gives flags 1; 1 & 5 is non-zero so all eight helpers
            // run, and 1 & 7 is non-zero too, so the settle-cycle texts update as well.
            app.promotion.switchmap.PromotionTaskBindings.setExpandedImage(this.iconImage, taskProgressIsExpand);
            app.promotion.switchmap.PromotionTaskBindings.setReciprocalLayoutVisibility(this.rewardContainer, taskProgress);
            app.promotion.switchmap.PromotionTaskBindings.setRewardLayoutVisibility(this.progressContainer, taskProgressAmount);
            app.promotion.switchmap.PromotionTaskBindings.setInnerTaskBackground(this.statusContainer, taskProgressIsExpand);
            app.promotion.switchmap.PromotionTaskBindings.setCountDownDay(this.mboundView8, taskProgress);
            app.promotion.switchmap.PromotionTaskBindings.setSubTaskVisibility(this.recyclerviewSubMission, taskProgress);
            // titleText is driven by the task status here, and descriptionText by the amount on
            // the next line.
            app.promotion.switchmap.PromotionTaskBindings.setInnerTaskButtonState(this.titleText, taskProgressTaskStatus);
            app.promotion.switchmap.PromotionTaskBindings.setRewardText(this.descriptionText, taskProgressAmount);
        }
        // Only this block reacts to bit 2: setOfferType alone gives flags 2, which misses mask 5,
        // so only mboundView3 and statusText are redone.
        if ((dirtyFlags & 7) != 0) {
            app.promotion.switchmap.PromotionTaskBindings.setSettleCycleText(this.mboundView3, taskProgress, offerType);
            app.promotion.switchmap.PromotionTaskBindings.setSettleCycleDetailText(this.statusText, taskProgress, offerType);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks, so the first pass runs all ten helpers.
            mDirtyFlags = 4;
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

    // ================================================================================
    // Setters
    // ================================================================================

    @Override
    public void setTaskProgress(@Nullable TaskProgress taskProgress) {
        this.taskProgress = taskProgress;
        synchronized (this) {
            // Bit 1 reaches every helper through masks 5 and 7.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setOfferType(@Nullable OfferType offerType) {
        this.offerType = offerType;
        synchronized (this) {
            // Bit 2 reaches only the two settle-cycle helpers.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
}
