/*
 * Binds one valid-bet row: a VaildBetItem fills two text views, and a ValidBetViewModel handles
 * taps on the row. Each setter stores its value, sets a bit in mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings later takes and clears the flags and writes only the
 * views whose bits are set. A tap goes through mCallback8 to onPositionClick, which reads item and
 * config at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.betting.validbet.ValidBetViewModel;
import app.ui.click.PositionClickListener;

import bbin.mobile.data.model.VaildBetItem;

import com.game6.in.r1.R;

public class BetItemBinding2 extends VaildBetItemBinding implements PositionClickListener.PositionClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks the item, bit 2 the config and bit 4 a full refresh. Zero means nothing is
     * pending.
     */
    public long mDirtyFlags;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    static {
        sViewsWithIds.put(R.id.ImageView, 3);
    }

    public BetItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four slots. Slots 0 to 2 are the root and the two text views found through
        // their binding tags, and slot 3 is the view listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BetItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        this.mCallback8 = new PositionClickListener(this, 1);
        // Sets mDirtyFlags to 4, so the first executeBindings attaches the click listener and
        // writes both texts even if no item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing, so the next pass runs the bit-4 branch and
            // the mask-5 branch. With no item, both texts are set to null.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 137 routes to setVaildBetItem and 139 to setConfig. Any other id returns false, so
        // the caller knows this binding did not take it.
        if (137 == variableId) {
            setVaildBetItem((VaildBetItem) variable);
        } else if (139 != variableId) {
            return false;
        } else {
            setConfig((ValidBetViewModel) variable);
        }
        return true;
    }

    @Override
    public void setVaildBetItem(@Nullable VaildBetItem vaildBetItem) {
        this.vaildBetItem = vaildBetItem;
        synchronized (this) {
            // With flags then equal to 1, executeBindings rewrites only the two texts and leaves
            // the listener alone.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setConfig(@Nullable ValidBetViewModel config) {
        this.config = config;
        synchronized (this) {
            // Bit 2 is not tested in executeBindings, so a new config changes no view.
            // onPositionClick reads the field directly.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock. A setter running meanwhile sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = null;
        String amount = null;
        VaildBetItem item = this.vaildBetItem;
        // Mask 5 is bits 1 and 4, so the texts refresh after a new item or a full refresh.
        // Example: flags 4 with item null leaves title and amount null.
        if ((5 & dirtyFlags) != 0 && item != null) {
            title = item.getTitle();
            amount = item.getAmount();
        }
        if ((4 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback8);
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
            TextViewBindingAdapter.setText(this.mboundView2, amount);
        }
    }

    @Override
    public final void onPositionClick(int sourcePosition, View source) {
        VaildBetItem item = this.vaildBetItem;
        ValidBetViewModel config = this.config;
        // With no config the tap does nothing. The item passed on may still be null.
        if ((config != null ? 1 : 0) != 0) {
            config.navigateToValidBetAmount(item);
        }
    }
}
