/*
 * Binds one activity object onto a row of views. The setter stores the object and marks it dirty.
 * A later binding pass reads the object's title and hands the object itself to task adapters that
 * fill three text views. A long bit set guarded by the instance lock records what changed: the
 * setter and invalidateAll add bits, and executeBindings takes and clears them in one step before
 * updating views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.promotion.switchmap.TaskBindingAdapters;

import com.game6.in.r1.R;

public class ActivityItemBinding extends PromotionTaskBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills. Slots 5 to 8 are views with
        // ids but no bound expressions, and the nine slots include the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitleAllInfo, 5);
        sViewsWithIds.put(R.id.clTitleInfo, 6);
        sViewsWithIds.put(R.id.tvDetail, 7);
        sViewsWithIds.put(R.id.layout_state, 8);
    }
    public long mDirtyFlags = -1L;

    public ActivityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );
        // Clears the tags that mapBindings used to locate the bound views.
        this.titleText.setTag(null);
        this.rewardLayout.setTag(null);
        this.rewardText.setTag(null);
        this.statusText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces any pending bits rather than adding to
                // them, which is enough because the 0x3 test in executeBindings covers both bits.
                mDirtyFlags = 0x2L;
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
        // 127 is the only id accepted; any other id returns false so the caller knows the value
        // was not taken.
        if (127 == variableId) {
            setActivity((bbin.mobile.data.api.promotion.ActivityListResponse.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable bbin.mobile.data.api.promotion.ActivityListResponse.Activity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed and falls inside the 0x3 mask tested when
            // binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving while views update sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityTitle = null;
        bbin.mobile.data.api.promotion.ActivityListResponse.Activity activity = this.activity;

        if ((dirtyFlags & 0x3L) != 0) {



                // read activity.title
                activityTitle = activity != null ? activity.getTitle() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TaskBindingAdapters.bindStateCount(this.titleText, activity);
            TaskBindingAdapters.bindTaskButtonState(this.rewardText, activity);
            TaskBindingAdapters.bindActivityTime(this.statusText, activity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, activityTitle);
        }
    }
}
