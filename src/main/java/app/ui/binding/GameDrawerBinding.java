/*
 * Concrete binding that fills BottomDrawerBinding's views from an eight-slot array: slot 0 is the
 * root, and slots 1 to 7 are found through the id table in sViewsWithIds. It binds no variables.
 * setVariable reports success for every id without using the value, and executeBindings only
 * clears the flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class GameDrawerBinding extends BottomDrawerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here are the indices the second constructor reads. For example, R.id.rv
        // maps to slot 6, which is cast to RecyclerView, and R.id.vLine maps to slot 3, which is
        // passed as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDrawer, 1);
        sViewsWithIds.put(R.id.imgToggleDrawer, 2);
        sViewsWithIds.put(R.id.vLine, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.tabCategory, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.tvHint, 7);
    }
    public long mDirtyFlags = -1L;

    public GameDrawerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }

    public GameDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 0
        // appears fourth and slot 3 last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            );
        // tabContainer is the only view whose tag is cleared before setRootTag links root to this
        // binding.
        this.tabContainer.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single bit 0x1 that marks pending work; executeBindings clears it without
            // binding anything.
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

    /**
     * Returns true for any id and ignores the value, so a caller always sees success here, whereas
     * GameBinding and ImageItemBinding return false for ids they do not know.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
