/*
 * Attaches the news screen's view tree to the NoSwipeTabBinding fields. The constructor maps four
 * slots, passes the tab panel, the pager and the tab layout to the superclass, and keeps the root
 * LinearLayout for itself. setVariable rejects every id and executeBindings writes to no view, so
 * every rebind just zeroes the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.extension.view.NoSwipePager;
import com.google.android.material.tabs.TabLayout;

import com.game6.in.r1.R;

/**
 * Binds fragment_news: each view is found by its id. The layout declares no variables, so
 * binding only clears the dirty flag.
 */
public class MessageCenterBinding extends NoSwipeTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers match the order of the casts in the private constructor, so an id added
        // here needs a matching argument there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panel_tab, 1);
        sViewsWithIds.put(R.id.noSwipePager, 2);
        sViewsWithIds.put(R.id.tablayout, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public MessageCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus three mapped ids; it must grow with every id added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MessageCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (NoSwipePager) bindings[2]
                , (TabLayout) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because no variable has to be tracked separately.
            mDirtyFlags = 1L;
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
        // Always false: no variable id is recognised, so any value passed in is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply, so the pass only clears the flag, which turns hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
}
