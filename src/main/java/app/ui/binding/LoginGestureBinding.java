/*
 * Binds the gesture-login layout by handing its description texts, lock-pattern view, guideline
 * and forgot-gesture button to the superclass. No binding expression acts on these views:
 * setViewModel keeps nothing, and executeBindings only clears the pending bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import bbin.mobile.extension.view.LockPatternView;
import bbin.mobile.viewmodel.login.LoginGestureViewModel;

public class LoginGestureBinding extends LockPatternBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Only bit 0x2 is ever set, and only by invalidateAll; the constructor's call replaces the
     * initial -1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All five child views are found by id in slots 1 to 5; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(com.game6.in.r1.R.id.descriptionText, 1);
        sViewsWithIds.put(com.game6.in.r1.R.id.subDescriptionText, 2);
        sViewsWithIds.put(com.game6.in.r1.R.id.lockPatternView, 3);
        sViewsWithIds.put(com.game6.in.r1.R.id.glBottom, 4);
        sViewsWithIds.put(com.game6.in.r1.R.id.btnForgotGesture, 5);
    }

    public LoginGestureBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LoginGestureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no local fields are observed, matching onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (TextView) bindings[1]
                , (Guideline) bindings[4]
                , (LockPatternView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        // Id 43 is accepted and returns true, but setViewModel stores nothing, so the call leaves
        // every view as it is.
        if (43 == variableId) {
            setViewModel((LoginGestureViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginGestureViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing the bits is the whole pass; after it, hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
