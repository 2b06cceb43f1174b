/*
 * Concrete binding for an item whose root ConstraintLayout holds one TextView. Both views are
 * found by tag, since no id table is supplied. Callers set variables directly or through
 * setVariable's id dispatch. Setting the item or the click listener records a dirty bit and
 * requests a rebind. executeBindings later snapshots and clears the flags under the lock, then
 * writes only the parts whose bits are set. Bit 0x1 is the item, 0x4 the listener, and 0x10, set
 * by invalidateAll, forces both writes. The two view-model setters only store their value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bbin.mobile.data.model.PersonalItem;
import bbin.mobile.viewmodel.activity.MainViewModel;
import bbin.mobile.viewmodel.member.personal.PersonalViewModel;

public class PersonalItemBinding2 extends PersonalItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // A null id table leaves mapBindings to find views by their binding tags: slot 0 is the
        // root and slot 1 the TextView.
        sViewsWithIds = null;
    }
    /**
     * -1 keeps the binding dirty until the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public PersonalItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PersonalItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside both masks used by executeBindings, 0x11 and 0x14. The first
                // pass therefore writes the text and the listener even when no variable was set,
                // passing null to both.
                mDirtyFlags = 0x10L;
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
        // Ids 98 and 19 match the ones given to notifyPropertyChanged below. Any id outside the
        // four handled here returns false.
        if (98 == variableId) {
            setPersonalItem((PersonalItem) variable);
        }
        else if (70 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else if (19 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (99 == variableId) {
            setPersonalViewModel((PersonalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonalItem(@Nullable PersonalItem personalItem) {
        this.personalItem = personalItem;
        synchronized(this) {
            // OR-ing keeps bits already pending. For example, if 0x4 is set from the listener, the
            // flags become 0x5 and one pass updates both.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about id 98 before the rebind is scheduled.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel mainViewModel) {
        // Stored without a dirty bit or rebind request, so changing it alone does not update any
        // view.
        this.mainViewModel = mainViewModel;
    }

    @Override
    public void setPersonalViewModel(@Nullable PersonalViewModel personalViewModel) {
        this.personalViewModel = personalViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter running during this pass sets
        // fresh bits for the next pass rather than having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalItem personalItem = this.personalItem;
        String personalItemTitle = null;
        View.OnClickListener clickListener = this.clickListener;

        // Mask 0x11 is the item bit plus the invalidate-all bit. A null item leaves the title
        // null, which then clears the text.
        if ((dirtyFlags & 0x11L) != 0) {
                if (personalItem != null) {
                    personalItemTitle = personalItem.getTitle();
                }
        }
        // Mask 0x14 is the listener bit or invalidate-all. For example, after only
        // setClickListener the flags are 0x4, so this runs and the text write below is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
        // Runs under the same 0x11 condition as the title lookup, so personalItemTitle is always
        // computed before it is written.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, personalItemTitle);
        }
    }
}
