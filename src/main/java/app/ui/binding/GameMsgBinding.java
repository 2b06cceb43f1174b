/*
 * Binds a tab strip and a view pager inside a constraint layout, and accepts one variable whose
 * setter stores nothing. mapBindings resolves the views into a three-slot array and hands them to
 * the superclass. invalidateAll marks the binding dirty and requests a rebind, and executeBindings
 * only clears the flags, so no view property changes during a pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.game6.in.r1.R;
import com.google.android.material.tabs.TabLayout;

public class GameMsgBinding extends TabPagerBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The tab layout and the pager are found by id into slots 1 and 2, and slot 0 holds the
        // root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_game_msg, 1);
        sViewsWithIds.put(R.id.gameMsgViewPager, 2);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public long mDirtyFlags = -1;


    public GameMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    public GameMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager) bindings[2]
                , (TabLayout) bindings[1]);
        // The root layout is kept in this class's own field; it is the slot-0 view and has its tag
        // cleared.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the constructor's View parameter, which shadows the field of the same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 139 is accepted, and the value must be castable to GameMsgViewModel or
        // the cast throws.
        if (139 == variableId) {
            setModel((app.viewmodel.game.GameMsgViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable app.viewmodel.game.GameMsgViewModel Model) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
