/*
 * Binds a drawer-based main container. It maps seven views from the inflated layout, three of them
 * nested bindings for included layouts, and coordinates those nested bindings. Dirty state lives
 * in mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * handle this binding and then forward to the three nested ones, while change callbacks from the
 * nested bindings each set a single bit.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.game6.in.r1.R;

public class HomeDrawerBinding extends MainContainerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings which slots hold included layouts: the view at slot 0 contains the two
        // drawer layouts at slots 3 and 4, and the view at slot 1 contains the toolbar at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_left_drawer_content", "layout_home_right_drawer_content"},
            new int[] {3, 4},
            new int[] {R.layout.layout_home_left_drawer_content,
                R.layout.layout_home_right_drawer_content});
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // Views found by resource id instead of by binding tag, each paired with its slot in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 5);
        sViewsWithIds.put(R.id.btnCloseFullScreen, 6);
    }

    public HomeDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 7 entries indexed by slot,
        // which the next constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HomeDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one per nested binding, matching the
        // localFieldId cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (RecyclerLayoutBinding) bindings[3]
            , (FooterBinding) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (AbstractToolbarBinding) bindings[2]
            );
        this.container.setTag(null);
        this.drawerLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending partial bits are replaced by the
                // full-rebind bit.
                mDirtyFlags = 0x20L;
        }
        this.drawerLeft.invalidateAll();
        this.toolbar.invalidateAll();
        drawerRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding first and then each nested one, returning true at the first that
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.drawerLeft.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (drawerRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each nested binding is given the owner explicitly, so their lifecycle-aware sources are
        // observed with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.drawerLeft.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        drawerRight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two ids handled here. Any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (136 == variableId) {
            setMainViewModel((bbin.mobile.viewmodel.activity.MainViewModel) variable);
        }
        else if (72 == variableId) {
            setMemberViewModel((bbin.mobile.viewmodel.member.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable bbin.mobile.viewmodel.activity.MainViewModel MainViewModel) {
    }
    public void setMemberViewModel(@Nullable bbin.mobile.viewmodel.member.MemberViewModel MemberViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which nested binding changed, and the cast follows that same order.
        // Unknown ids return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onLeftDrawerChanged((RecyclerLayoutBinding) object, fieldId);
            case 1 :
                return onToolbarChanged((AbstractToolbarBinding) object, fieldId);
            case 2 :
                return onRightDrawerChanged((FooterBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onLeftDrawerChanged(RecyclerLayoutBinding LeftDrawer, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks the whole nested binding as changed, so its bit is set and true is
            // returned to request a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onToolbarChanged(AbstractToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onRightDrawerChanged(FooterBinding RightDrawer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested bindings run, so a change raised during them
            // sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.drawerLeft);
        executeBindingsOn(this.toolbar);
        executeBindingsOn(drawerRight);
    }
    // dirty bits: 0x1 left drawer, 0x2 toolbar, 0x4 right drawer, 0x20 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
