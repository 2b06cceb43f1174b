/*
 * Binds a quick-pay history row to one bindable input, an Order. The constructor maps nine slots,
 * passes a Guideline, a plain View for the icon and six TextViews to PayQuickHistoryItemBinding,
 * keeps the root LinearLayout and marks everything dirty. setOrder stores the order, sets its bit
 * and schedules a rebind. executeBindings consumes the flags and reads the order, but writes
 * nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.api.deposit.PayQuickEntriesListResponse;

import com.game6.in.r1.R;

/**
 * Binds item_pay_quick_history: each view is found by its id.
 */
public class OrderDetailBinding extends PayQuickHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow the argument order of the super call; keep both in step.
        sViewsWithIds.put(R.id.glTop, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvSubTitle, 4);
        sViewsWithIds.put(R.id.tvAmount, 5);
        sViewsWithIds.put(R.id.tvUnit, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Dirty bits: 0x1 order, 0x2 full refresh. -1 sets every bit, so a new binding reports pending
     * work.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[1]
                , (View) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the mask 0x3 tested in executeBindings.
            mDirtyFlags = 0x2L;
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
        // Only id 84 is routed, to setOrder; any other id returns false, and an object of the
        // wrong type fails the cast.
        if (84 == variableId) {
            setOrder((PayQuickEntriesListResponse.Order) variable);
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
            // Copies and clears the flags in one locked step, so a concurrent setOrder keeps its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        PayQuickEntriesListResponse.Order order = this.mOrder;
        // Both bits reach this branch; for example, flags 0x1 after setOrder enter it just like
        // 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            // The order carries no fields yet, so nothing of it reaches the views.
        }
    }

    @Override
    public void setOrder(@Nullable PayQuickEntriesListResponse.Order order) {
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        // hasPendingBindings stays true until the scheduled pass clears the bit.
        super.requestRebind();
    }
}
