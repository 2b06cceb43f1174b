/*
 * Maps the countdown dialog's layout onto the parent binding's view fields. A static id table
 * tells the library mapper which array slot each id-bearing view lands in, and the constructor
 * hands those slots to the superclass. Nothing is bound from data, so the dirty-flag cycle has
 * nothing to apply. Construction and invalidateAll mark the binding dirty and schedule a rebind,
 * and executeBindings only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

public class CountdownBinding extends VipCountdownDialogBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Slot table for views found by resource id. Slot 0 is left for the root, so ids take slots 1
     * to 17 and the mapping array must hold 18 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clContent, 1);
        sViewsWithIds.put(R.id.clDay, 2);
        sViewsWithIds.put(R.id.ivDay, 3);
        sViewsWithIds.put(R.id.tvDay, 4);
        sViewsWithIds.put(R.id.clHour, 5);
        sViewsWithIds.put(R.id.ivHour, 6);
        sViewsWithIds.put(R.id.tvHour, 7);
        sViewsWithIds.put(R.id.clMin, 8);
        sViewsWithIds.put(R.id.ivMin, 9);
        sViewsWithIds.put(R.id.tvMin, 10);
        sViewsWithIds.put(R.id.clSec, 11);
        sViewsWithIds.put(R.id.ivSec, 12);
        sViewsWithIds.put(R.id.tvSec, 13);
        sViewsWithIds.put(R.id.rvList, 14);
        sViewsWithIds.put(R.id.ivHeader, 15);
        sViewsWithIds.put(R.id.ivDetail, 16);
        sViewsWithIds.put(R.id.ibClose, 17);
    }

    public CountdownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is the highest slot, 17, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast picks a slot from the id table, and the argument order follows the superclass
     * constructor rather than slot order. For example, ibClose's slot 17 is passed seventh, ahead
     * of ivDay's slot 3.
     */
    public CountdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[11]
            , (ImageButton) bindings[17]
            , (ImageView) bindings[3]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (RecyclerView) bindings[14]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[13]
            );
        // Clears the root view's plain tag once mapping has located it, before setRootTag stores
        // this binding on the view.
        this.cl.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flag word rather than OR-ing into it, so any earlier bits are
                // dropped and only 0x1 stays until executeBindings.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held: any id is reported as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the word to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock invalidateAll uses. A concurrent invalidate is
            // either cleared here or survives for the next pass.
            mDirtyFlags = 0;
        }
    }
}
