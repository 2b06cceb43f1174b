/*
 * Holds a menu layout's views, located by id in slots 1 to 7, plus the root layout in slot 0. It
 * has no bound variables, so its binding pass only clears the single bit that invalidateAll sets
 * during construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game6.in.r1.R;

public class SideMenuBinding extends RecyclerLayoutBinding {

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final android.util.SparseIntArray viewIdToIndex;

	static {
		viewIdToIndex = new android.util.SparseIntArray();
		viewIdToIndex.put(R.id.clTitle, 1);
		viewIdToIndex.put(R.id.btnLeftClose, 2);
		viewIdToIndex.put(R.id.tvDrawerAccount, 3);
		viewIdToIndex.put(R.id.imGiveBack, 4);
		viewIdToIndex.put(R.id.rvSideMenuContent, 5);
		viewIdToIndex.put(R.id.btnLogout, 6);
		viewIdToIndex.put(R.id.tvBuildDate, 7);
	}

	public long mDirtyFlags = -1L;

	public SideMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills an 8-slot array: the root goes in slot 0 and the seven mapped ids fill
		// slots 1 to 7.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// With nothing to bind, clearing the flag is the whole pass; afterwards
			// hasPendingBindings returns false.
			mDirtyFlags = 0;
		}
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
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns true for any id and value without storing or checking anything.
		return true;
	}

	public SideMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[2]
			, (android.widget.Button) bindings[6]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.widget.ImageView) bindings[4]
			, (androidx.recyclerview.widget.RecyclerView) bindings[5]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[3]
			);
		// Only the root layout's tag is reset before the root is tagged with this binding and the
		// first pass is queued.
		this.clRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
