/*
 * Binds an old-password row made of a root ConstraintLayout, kept in its own field, and the
 * tvOldPwd TextView, handed to the SimpleTextBinding parent. A PwdViewModel is accepted under
 * variable id 85, but executeBindings only clears the dirty flags, so no view is updated from the
 * model.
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

import app.viewmodel.member.password.PwdViewModel;

import com.game6.in.r1.R;

public class OldPasswordBinding2 extends SimpleTextBinding  {

	@Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIds = new SparseIntArray();
	static {
        // tvOldPwd lands at index 1 and the root is index 0, so mapBindings is asked for 2 slots.
        viewIds.put(R.id.tvOldPwd, 1);
    }
    @NonNull
	public final ConstraintLayout rootLayout;
	/**
	 * The value -1 keeps a bind pending until executeBindings first runs, and the constructor's
	 * invalidateAll narrows it to 0x2.
	 */
	public long dirtyFlags = -1L;
	
	public OldPasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 85 is taken, and every other id gets a false result meaning this binding has no
        // such variable.
        if (85 == variableId) {
            setViewModel((PwdViewModel) variable);
        } else {
            variableSet = false;
            }
        return variableSet;
    }
    
    public OldPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // rootLayout is assigned here rather than passed to super, because the parent constructor
        // takes only the TextView.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable PwdViewModel ViewModel) {
    }
}
