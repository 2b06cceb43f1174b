/*
 * Binds a quick-pay main screen made of a root ConstraintLayout, a TabLayout, a View found by the
 * line id and a NoSwipePager, all passed to the TabLayoutPagerBinding parent. A
 * PayQuickMainViewModel is accepted under id 96, but executeBindings only resets the dirty flags
 * and sets no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.extension.view.NoSwipePager;
import bbin.mobile.viewmodel.deposit.PayQuickMainViewModel;

import com.game6.in.r1.R;
import com.google.android.material.tabs.TabLayout;

public class PayQuickMainBinding extends TabLayoutPagerBinding  {

	@Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIds = new SparseIntArray();
	static {
        // Indices 1 to 3 come from these ids and index 0 is the root, which is why mapBindings is
        // given a count of 4.
        viewIds.put(R.id.groupTab, 1);
        viewIds.put(R.id.line, 2);
        viewIds.put(R.id.viewPager, 3);
    }
	/**
	 * Stays -1 until the constructor's invalidateAll sets 0x2, and any nonzero value makes
	 * hasPendingBindings return true.
	 */
	public long dirtyFlags = -1L;
	
	public PayQuickMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

	@Override
    public void executeBindings() {
        synchronized (this) {
			dirtyFlags = 0;
		}
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for id 96, and other ids report false.
        if (96 == variableId) {
            setViewModel((PayQuickMainViewModel) variable);
        } else {
            variableSet = false;
            }
        return variableSet;
    }
    
    public PayQuickMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TabLayout) bindings[1]
            , (View) bindings[2]
            , (NoSwipePager) bindings[3]
            );
        // Only the root has its tag cleared, because the other three views are located through
        // viewIds.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable PayQuickMainViewModel ViewModel) {
    }

    /**
     * No observable fields are registered (local field count 0), so there is never a field change
     * to act on.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
