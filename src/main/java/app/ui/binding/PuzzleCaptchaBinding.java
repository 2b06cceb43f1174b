/*
 * Concrete binding for a layout with two guidelines and a GameWebView with id wvPuzzleCaptcha,
 * which it passes up to GameWebBinding. It maps the views once with mapBindings, registers itself
 * on the root view and marks itself dirty. executeBindings only clears the dirty flags, because no
 * view depends on a variable and no observable field is watched. The flags are guarded by the
 * binding's own lock.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.ui.view.GameWebView;

public class PuzzleCaptchaBinding extends GameWebBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.game6.in.r1.R.id.glLeft, 1);
        sViewsWithIds.put(com.game6.in.r1.R.id.glRight, 2);
        // These ids map to slots 1 to 3 of the bindings array and the root takes slot 0, hence the
        // count of 4 given to mapBindings.
        sViewsWithIds.put(com.game6.in.r1.R.id.wvPuzzleCaptcha, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PuzzleCaptchaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PuzzleCaptchaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because onFieldChange observes none; the three views are cast from
        // the slots registered above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (GameWebView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 41 is the binding variable id of the game view model
            if (41 == variableId) {
                // Any other id returns false, which tells the caller this binding has no such
                // variable.
                setGameViewModel((bbin.mobile.viewmodel.game.GameViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGameViewModel(@Nullable bbin.mobile.viewmodel.game.GameViewModel GameViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 makes hasPendingBindings return false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
