/*
 * Keeps a banner layout's left container in step with one nullable Boolean. setShowContainer, or
 * setVariable with id 116, stores the value and sets a dirty bit. requestRebind then schedules
 * executeBindings, which turns the value into VISIBLE or GONE on layoutLeft. dirtyFlags is the
 * only shared state; every read and write takes the object lock. executeBindings snapshots the
 * flags and zeroes them before touching views, so a set that lands mid-pass is kept for the next
 * pass. The constructor calls invalidateAll last, so the first pass always applies the current
 * value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Binds only showContainer, which shows or hides layoutLeft; llFloatView is mapped but never
 * updated here.
 */
public class AdBannerBinding extends FloatGiftBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps five view ids to slots 2 to 6 of the seven-slot array that mapBindings fills; slots
        // 0 and 1 are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.ivVipCountdown, 3);
        sViewsWithIds.put(R.id.ivAwardAdv, 4);
        sViewsWithIds.put(R.id.ivExpand, 5);
        sViewsWithIds.put(R.id.ivCloseAll, 6);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags == 0) { return false; }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // 0x2 alone is enough to force a full pass, because executeBindings tests the 0x3 mask,
        // which covers both this bit and the showContainer bit.
        synchronized(this) {this.dirtyFlags = 0x2L; }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 116 goes to setShowContainer. Other ids return false, and a non-Boolean value throws
        // ClassCastException.
        if(116 == variableId) {
            this.setShowContainer((Boolean) variable);
        }
        else { variableSet = false; }
        return variableSet;
    }

    public AdBannerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AdBannerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[4],(AppCompatImageView)bindings[2],(AppCompatImageView)bindings[6], (AppCompatImageView)bindings[5],(AppCompatImageView)bindings[3], (LinearLayout)bindings[1],(LinearLayout)bindings[0]);
        // Clears the tags that mapBindings used to find these two views, after the superclass has
        // stored them.
        this.layoutLeft.setTag(null);
        this.llFloatView.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    // flag 0x1: showContainer, flag 0x2: invalidate all
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlagsAllBinds;
        synchronized(this) {
            dirtyFlagsAllBinds = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean showContainer  = this.mShowContainer;

        int floatVisibility             = 0;
        boolean safeBoolean    = false;
        // Example: after setShowContainer(true) the snapshot is 0x1, so the mask matches,
        // safeUnbox gives true and layoutLeft becomes VISIBLE; a null value unboxes to false and
        // gives GONE.
        if((dirtyFlagsAllBinds & 0x3L) != 0) {
            safeBoolean = ViewDataBinding.safeUnbox(showContainer);
            if((dirtyFlagsAllBinds & 0x3L) != 0) {
                dirtyFlagsAllBinds |= safeBoolean ? 0x8L : 0x4L;
            }
            floatVisibility = safeBoolean ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlagsAllBinds & 0x3L) != 0) {
            this.layoutLeft.setVisibility(floatVisibility);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setShowContainer(@Nullable final Boolean showContainer){
        this.mShowContainer = showContainer;
        // The bit is set under the lock so a concurrent snapshot in executeBindings cannot lose
        // it; observers are notified before the rebind is requested.
        synchronized(this) { this.dirtyFlags |= 0x1L; }
        super.notifyPropertyChanged(116);
        super.requestRebind();
    }
}
