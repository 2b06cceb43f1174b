/*
 * Binds a middle menu layout made of a root ConstraintLayout and a title TextView, both passed to
 * the SingleLayoutBinding parent. A home view model, a main view model and an entity are accepted
 * through setVariable. executeBindings writes no view, so a bind pass only clears the dirty state
 * that invalidateAll sets and hasPendingBindings reports.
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

import bbin.mobile.data.source.local.config.MiddleMenuEntity;
import bbin.mobile.viewmodel.activity.MainViewModel;
import bbin.mobile.viewmodel.home.HomeViewModel;

import com.game6.in.r1.R;

public class MiddleMenuBinding extends SingleLayoutBinding  {

	@Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIds = new SparseIntArray();
	static {
        viewIds.put(R.id.tvTitle, 1);
    }
	/**
	 * Starts at -1, so every bit is set and hasPendingBindings stays true until the first
	 * executeBindings. The constructor's invalidateAll replaces it with 0x8.
	 */
	public long dirtyFlags = -1L;
	
	public MiddleMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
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
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 44, 70 and 77 are accepted and return true, and any other id returns false.
        if (44 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        }
        else if (70 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else if (77 == variableId) {
            setEntity((MiddleMenuEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public MiddleMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The root's tag is cleared after mapping. setRootTag then records this binding on the
        // root before invalidateAll requests the first bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setEntity(@Nullable MiddleMenuEntity Entity) {
    }
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
    }
    public void setHomeViewModel(@Nullable HomeViewModel HomeViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
